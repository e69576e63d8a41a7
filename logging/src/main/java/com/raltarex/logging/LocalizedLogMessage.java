package com.raltarex.logging;

import com.raltarex.common.i18n.BundleId;
import com.raltarex.common.i18n.LocalizedString;
import com.raltarex.common.i18n.MsgKey0Arg;
import com.raltarex.common.i18n.MsgKey1Arg;
import com.raltarex.common.i18n.MsgKey2Arg;
import com.raltarex.common.i18n.MsgKey3Arg;
import com.raltarex.common.i18n.MsgKey4Arg;
import com.raltarex.common.i18n.MsgKey5Arg;
import com.raltarex.common.i18n.MsgKey6Arg;
import com.raltarex.common.i18n.MsgKey7Arg;
import com.raltarex.common.i18n.MsgKey8Arg;
import com.raltarex.common.i18n.MsgKey9Arg;
import com.raltarex.common.i18n.MsgKeyAbstract;

import java.io.Serializable;
import java.util.Locale;

/**
 * Class that represents a localized message that may contain placeholders for parameters.<p>
 *
 * This class supports up to 9 parameters as strings. For more, use the variable length param constructor.
 */
public final class LocalizedLogMessage implements Serializable {
    /** Serial version ID. */
    private static final long serialVersionUID = 1L;

    /**
     * The localized message.
     */
    private LocalizedString m_localizedString;

    /**
     * Creates an instance of <code>LocalizedLogMessage</code> with the
     * specified id and parameters.
     *
     * @param bundleId
     * Bundle identifier.
     *
     * @param key
     * Message identifier.
     *
     * @param params
     * Parameters to insert into the localized message, if any.
     */
    public LocalizedLogMessage(final BundleId bundleId, final MsgKeyAbstract key, final Object[] params) {
        // Parameters go into the LocalizedString as given. Nothing here checks their count against
        // the key, unlike the typed constructors below that take MsgKey0Arg to MsgKey9Arg.
        m_localizedString = new LocalizedString(bundleId, key, params);
    }

    /**
     * Creates an instance of <code>LocalizedLogMessage</code> with the
     * specified id and parameters.
     *
     * @param bundleId
     * Bundle identifier.
     *
     * @param keyObj
     * The key for this message.
     *
     * @param params
     * Parameters to insert into the localized message, if any.
     */
    public LocalizedLogMessage(final BundleId bundleId, final MsgKeyAbstract keyObj, final String... params) {
        // A String[] argument binds to this constructor rather than the Object[] one, since
        // String[] is the more specific type. Calling it with no parameters passes an empty array.
        m_localizedString = new LocalizedString(bundleId, keyObj, params);
    }

    /**
     * Creates an instance of <code>LocalizedLogMessage</code> with the
     * specified key and 0 parameters.
     *
     * @param bundleId The bundle identifier.
     *
     * @param key The message key.
     */
    public LocalizedLogMessage(final BundleId bundleId, final MsgKey0Arg key) {
        // An empty array rather than null, so a key with no parameters still hands LocalizedString
        // an array. Being a String[], it resolves to the varargs constructor.
        this(bundleId, key, new String[] {   });
    }

    /**
     * Creates an instance of <code>LocalizedLogMessage</code> with the
     * specified key and 1 parameter.
     *
     * @param bundleId The bundle identifier.
     *
     * @param key The message key.
     * @param param1 The first parameter.
     */
    public LocalizedLogMessage(final BundleId bundleId, final MsgKey1Arg key, final String param1) {
        // The key type fixes the number of strings at compile time: a MsgKey1Arg key needs exactly
        // one, a MsgKey2Arg key two, and so on up to nine. A null parameter is placed in the array
        // as is.
        this(bundleId, key, new String[] { param1 });
    }

    /**
     * Creates an instance of <code>LocalizedLogMessage</code> with the
     * specified key and 2 parameters.
     *
     * @param bundleId The bundle identifier.
     *
     * @param key The message key.
     * @param param1 The first parameter.
     * @param param2 The second parameter.
     */
    public LocalizedLogMessage(final BundleId bundleId, final MsgKey2Arg key, final String param1, final String param2) {
        this(bundleId, key, new String[] { param1, param2 });
    }

    /**
     * Creates an instance of <code>LocalizedLogMessage</code> with the
     * specified key and 3 parameters.
     *
     * @param bundleId The bundle identifier.
     *
     * @param key The message key.
     * @param param1 The first parameter.
     * @param param2 The second parameter.
     * @param param3 The third parameter.
     */
    public LocalizedLogMessage(final BundleId bundleId, final MsgKey3Arg key, final String param1, final String param2,
                               final String param3) {
        this(bundleId, key, new String[] { param1, param2, param3 });
    }

    /**
     * Creates an instance of <code>LocalizedLogMessage</code> with the
     * specified key and 4 parameters.
     *
     * @param bundleId The bundle identifier.
     *
     * @param key The message key.
     * @param param1 The first parameter.
     * @param param2 The second parameter.
     * @param param3 The third parameter.
     * @param param4 The fourth parameter.
     */
    public LocalizedLogMessage(final BundleId bundleId, final MsgKey4Arg key, final String param1, final String param2,
                               final String param3, final String param4) {
        this(bundleId, key, new String[] { param1, param2, param3, param4 });
    }

    /**
     * Creates an instance of <code>LocalizedLogMessage</code> with the
     * specified key and 5 parameters.
     *
     * @param bundleId The bundle identifier.
     *
     * @param key The message key.
     * @param param1 The first parameter.
     * @param param2 The second parameter.
     * @param param3 The third parameter.
     * @param param4 The fourth parameter.
     * @param param5 The fifth parameter.
     */
    public LocalizedLogMessage(final BundleId bundleId, final MsgKey5Arg key, final String param1, final String param2,
                               final String param3, final String param4, final String param5) {
        this(bundleId, key, new String[] { param1, param2, param3, param4, param5 });
    }

    /**
     * Creates an instance of <code>LocalizedLogMessage</code> with the
     * specified key and 6 parameters.
     *
     * @param bundleId The bundle identifier.
     *
     * @param key The message key.
     * @param param1 The first parameter.
     * @param param2 The second parameter.
     * @param param3 The third parameter.
     * @param param4 The fourth parameter.
     * @param param5 The fifth parameter.
     * @param param6 The sixth parameter.
     */
    public LocalizedLogMessage(final BundleId bundleId, final MsgKey6Arg key, final String param1, final String param2,
                               final String param3, final String param4, final String param5,
                               final String param6) {
        this(bundleId, key, new String[] { param1, param2, param3, param4, param5, param6 });
    }

    /**
     * Creates an instance of <code>LocalizedLogMessage</code> with the
     * specified key and 7 parameters.
     *
     * @param bundleId The bundle identifier.
     *
     * @param key The message key.
     * @param param1 The first parameter.
     * @param param2 The second parameter.
     * @param param3 The third parameter.
     * @param param4 The fourth parameter.
     * @param param5 The fifth parameter.
     * @param param6 The sixth parameter.
     * @param param7 The seventh parameter.
     */
    public LocalizedLogMessage(final BundleId bundleId, final MsgKey7Arg key, final String param1, final String param2,
                               final String param3, final String param4, final String param5, final String param6,
                               final String param7) {
        this(bundleId, key, new String[] { param1, param2, param3, param4, param5, param6, param7 });
    }

    /**
     * Creates an instance of <code>LocalizedLogMessage</code> with the
     * specified key and 8 parameters.
     *
     * @param bundleId The bundle identifier.
     *
     * @param key The message key.
     * @param param1 The first parameter.
     * @param param2 The second parameter.
     * @param param3 The third parameter.
     * @param param4 The fourth parameter.
     * @param param5 The fifth parameter.
     * @param param6 The sixth parameter.
     * @param param7 The seventh parameter.
     * @param param8 The eighth parameter.
     */
    public LocalizedLogMessage(final BundleId bundleId, final MsgKey8Arg key, final String param1, final String param2,
                               final String param3, final String param4, final String param5, final String param6,
                               final String param7, final String param8) {
        this(bundleId, key, new String[] { param1, param2, param3, param4, param5, param6, param7, param8 });
    }

    /**
     * Creates an instance of <code>LocalizedLogMessage</code> with the
     * specified key and 9 parameters.
     *
     * @param bundleId The bundle identifier.
     *
     * @param key The message key.
     * @param param1 The first parameter.
     * @param param2 The second parameter.
     * @param param3 The third parameter.
     * @param param4 The fourth parameter.
     * @param param5 The fifth parameter.
     * @param param6 The sixth parameter.
     * @param param7 The seventh parameter.
     * @param param8 The eighth parameter.
     * @param param9 The ninth parameter.
     */
    public LocalizedLogMessage(final BundleId bundleId, final MsgKey9Arg key, final String param1, final String param2,
                               final String param3, final String param4, final String param5, final String param6,
                               final String param7, final String param8, final String param9) {
        // Nine is the most a typed constructor takes. More parameters go through the varargs or
        // Object[] constructor with a plain MsgKeyAbstract.
        this(bundleId, key, new String[] { param1, param2, param3, param4, param5, param6, param7, param8, param9 });
    }

    /**
     * Constructor.
     *
     * @param msg The localized message.
     */
    public LocalizedLogMessage(final LocalizedString msg) {
        // A new LocalizedString is built from the bundle, key and parameters of msg, and msg
        // itself is not kept. getParams is Object[], so this resolves to the Object[] constructor.
        // A null msg throws NullPointerException.
        this(msg.getBundleId(), msg.getKey(), msg.getParams());
    }

    /**
     * Returns the id of the ResourceBundle containing this message's localized text.
     *
     * @return The id of the ResourceBundle containing this message's localized text.
     */
    public BundleId getBundleId() {
        return m_localizedString.getBundleId();
    }

    /**
     * Returns the key.
     *
     * @return The key.
     */
    public MsgKeyAbstract getKey() {
        return m_localizedString.getKey();
    }

    /**
     * Returns an array containing the parameters, if any.
     *
     * @return An array containing the parameters, if any.
     */
    public Object[] getParams() {
        return m_localizedString.getParams();
    }

    /**
     * Returns the message text in the given locale.
     *
     * @param locale
     * The locale to use.
     *
     * @return The message text in the given locale.
     */
    public String getLocalizedMessage(final Locale locale) {
        return m_localizedString.getLocalizedMessage(locale);

    }

    /**
    * Returns the message in the application default locale, preceded by the
    * application logging prefix if one is set.
    *
    * @return The message text in the application default locale.
    */
    @Override
    public String toString() {
        // The prefix comes from LogManager, which sets it from the configuration file at the end
        // of configure. An empty prefix gives the bare text; otherwise one space separates them,
        // so prefix "APP" and text "Started" give "APP Started". A null prefix makes isEmpty throw
        // NullPointerException.
        if(LogManager.getApplicationLoggingPrefix().isEmpty()) {
            // The locale is the application default, which is Locale.ENGLISH until configure or
            // setApplicationDefaultLocale changes it.
            return getLocalizedMessage(LogManager.getApplicationDefaultLocale());
        } else {
            return LogManager.getApplicationLoggingPrefix() + " " + getLocalizedMessage(LogManager.getApplicationDefaultLocale());
        }
    }

    /**
     * Returns <code>true</code> if the specified object is a
     * <code>LocalizedLogMessage</code> holding an equal localized string.
     *
     * @param o
     * The object to compare this instance with.
     *
     * @return <code>true</code> if the object is the same as this object;
     *         <code>false</code> if different.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        } else {
            // The class is final, so comparing classes gives the same result as an instanceof
            // test. Equality then rests wholly on LocalizedString.equals.
            if (o == null || getClass() != o.getClass()) {
                return false;
            } else {
                final LocalizedLogMessage that = (LocalizedLogMessage) o;

                if (!m_localizedString.equals(that.m_localizedString)) {
                    return false;
                } else {
                    return true;
                }
            }
        }
    }

    /**
     * Compute and return the hash code for this object.
     *
     * @return The hash code.
     */
    @Override
    public int hashCode() {
        // Delegates to the same field as equals, so equal messages get equal hash codes.
        return m_localizedString.hashCode();
    }
}
