package com.raltarex.common.i18n;

import java.util.Locale;

/**
 * An exception whose message can be rendered in any locale.
 */
public interface ILocalizedException {

    /**
     * Returns the message of the exception in the given locale.
     *
     * @param locale The locale to use.
     * @return The message in the given locale.
     */
    String getLocalizedMessage(Locale locale);
}
