package com.raltarex.common.i18n;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Locale;

/**
 * A message of a resource bundle with its parameters, rendered in the locale asked for.
 */
public final class LocalizedString implements Serializable {
    /** Serial version ID. */
    private static final long serialVersionUID = 1L;

    /**
     * The bundle holding the message.
     */
    private final BundleId m_bundleId;

    /**
     * The key of the message.
     */
    private final MsgKeyAbstract m_key;

    /**
     * The parameters of the message.
     */
    private final Object[] m_params;

    /**
     * Creates a localized string.
     *
     * @param bundleId The bundle holding the message.
     * @param key The key of the message.
     * @param params The parameters of the message, if any.
     */
    public LocalizedString(final BundleId bundleId, final MsgKeyAbstract key, final Object[] params) {
        // The array is stored as given, not copied, so later changes to it change the rendered
        // text, equality and hash.
        m_bundleId = bundleId;
        m_key = key;
        m_params = params;
    }

    /**
     * Returns the bundle holding the message.
     *
     * @return The bundle holding the message.
     */
    public BundleId getBundleId() {
        return m_bundleId;
    }

    /**
     * Returns the key of the message.
     *
     * @return The key of the message.
     */
    public MsgKeyAbstract getKey() {
        return m_key;
    }

    /**
     * Returns the parameters of the message.
     *
     * @return The parameters of the message, if any.
     */
    public Object[] getParams() {
        return m_params;
    }

    /**
     * Returns the message text with its parameters in the given locale.
     *
     * @param locale The locale to use.
     * @return The message text in the given locale.
     */
    public String getLocalizedMessage(final Locale locale) {
        // The text is formatted on every call, in the locale passed, so one instance serves any
        // number of locales.
        return LocalizationHelper.getFormattedString(m_bundleId, m_key, locale, m_params);
    }

    @Override
    public boolean equals(final Object o) {
        if (!(o instanceof LocalizedString)) {
            return false;
        }
        final LocalizedString that = (LocalizedString) o;
        // Parameters are compared element by element, so separate arrays with equal contents
        // match. The bundle and key must be non-null.
        return m_bundleId.equals(that.m_bundleId) && m_key.equals(that.m_key) && Arrays.equals(m_params, that.m_params);
    }

    @Override
    public int hashCode() {
        // Built from the same three parts as equals, so equal strings hash alike. Null parameters
        // add 0.
        return 31 * (31 * m_bundleId.hashCode() + m_key.hashCode()) + Arrays.hashCode(m_params);
    }
}
