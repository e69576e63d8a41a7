package com.raltarex.common.i18n;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Looks up the texts of resource bundles and fills in their parameters.
 */
public final class LocalizationHelper {

    /**
     * No instances of this class.
     */
    private LocalizationHelper() {
    }

    /**
     * Returns the resource bundle for a locale.
     *
     * @param bundleId The bundle to look up.
     * @param locale The locale to use.
     * @return The resource bundle.
     */
    public static ResourceBundle getBundle(final BundleId bundleId, final Locale locale) {
        // Throws MissingResourceException when no bundle with this base name exists. The locale
        // falls back along the usual ResourceBundle chain.
        return ResourceBundle.getBundle(bundleId.getName(), locale);
    }

    /**
     * Returns the text of a message without parameters.
     *
     * @param bundleId The bundle holding the message.
     * @param key The key of the message.
     * @param locale The locale to use.
     * @return The text, or <code>null</code> when the bundle holds no such key.
     */
    public static String getString(final BundleId bundleId, final MsgKey0Arg key, final Locale locale) {
        return getFormattedString(bundleId, key, locale);
    }

    /**
     * Returns the text of a message with its parameters filled in by {@link MessageFormat}.
     *
     * @param bundleId The bundle holding the message.
     * @param key The key of the message.
     * @param locale The locale to use.
     * @param params The parameters of the message; without any the text is returned as it stands.
     * @return The text, or <code>null</code> when the bundle holds no such key.
     */
    public static String getFormattedString(final BundleId bundleId, final MsgKeyAbstract key, final Locale locale,
                                            final Object... params) {
        final String pattern;
        try {
            // A missing bundle and a missing key both end here and give null. The key's toString()
            // is the bundle key.
            pattern = getBundle(bundleId, locale).getString(key.toString());
        } catch (MissingResourceException e) {
            return null;
        }
        // Without parameters the pattern is not run through MessageFormat, so quotes stay doubled.
        // With "a", "it''s {0}" gives "it's a"; without parameters it stays "it''s {0}".
        if (params == null || params.length == 0) {
            return pattern;
        }
        return new MessageFormat(pattern, locale).format(params);
    }

    /**
     * Tells whether a resource bundle holds a key.
     *
     * @param bundle The resource bundle.
     * @param key The key.
     * @return <code>true</code> if the bundle holds the key.
     */
    public static boolean containsKey(final ResourceBundle bundle, final MsgKey0Arg key) {
        return bundle.containsKey(key.toString());
    }

    /**
     * Returns the text of a key of a resource bundle.
     *
     * @param bundle The resource bundle.
     * @param key The key.
     * @return The text.
     */
    public static String getString(final ResourceBundle bundle, final MsgKey0Arg key) {
        // Unlike getFormattedString, a missing key throws MissingResourceException rather than
        // returning null.
        return bundle.getString(key.toString());
    }
}
