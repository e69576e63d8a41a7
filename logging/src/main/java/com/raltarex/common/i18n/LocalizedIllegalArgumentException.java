package com.raltarex.common.i18n;

import java.util.Locale;

/**
 * An IllegalArgumentException whose message is a localized text.
 */
public class LocalizedIllegalArgumentException extends IllegalArgumentException implements ILocalizedException {
    /** Serial version ID. */
    private static final long serialVersionUID = 1L;

    /**
     * The message of this exception.
     */
    private final LocalizedString m_message;

    /**
     * Creates the exception with a message of one parameter; its message is the text in the default locale.
     *
     * @param bundleId The bundle holding the message.
     * @param key The key of the message.
     * @param param1 The parameter of the message.
     */
    public LocalizedIllegalArgumentException(final BundleId bundleId, final MsgKey1Arg key, final String param1) {
        // The single parameter becomes a one-element argument array.
        this(new LocalizedString(bundleId, key, new Object[] {param1}));
    }

    private LocalizedIllegalArgumentException(final LocalizedString message) {
        // getMessage() is fixed in the default locale at construction. getLocalizedMessage(Locale)
        // formats anew for each locale.
        super(message.getLocalizedMessage(Locale.getDefault()));
        m_message = message;
    }

    @Override
    public String getLocalizedMessage(final Locale locale) {
        return m_message.getLocalizedMessage(locale);
    }
}
