package com.raltarex.logging;

import com.raltarex.common.i18n.BundleId;
import com.raltarex.common.i18n.ILocalizedException;
import com.raltarex.common.i18n.MsgKey0Arg;
import com.raltarex.common.i18n.MsgKey1Arg;
import com.raltarex.common.i18n.MsgKey2Arg;

import java.util.Locale;

/**
 * Exception to indicate that a problem has occurred during
 * logging configuration, such as invalid configuration data or configuration files not found.
 */
public final class LogConfigurationException extends RuntimeException implements ILocalizedException {
	/** Serial version ID. */
	private static final long serialVersionUID = 1L;
    
    /**
     * This is the message given to this exception.  However, we might have constructed it using
     * LocalizedLogMessage framework so we save the object so we can localize the message when
     * the exception is rendered.
     */
    private LocalizedLogMessage m_message;
    
    /**
	 * @param message The exception message.
	 */
	public LogConfigurationException(final String message) {
	    // The plain String and cause constructors leave m_message null, so getLocalizedMessage
	    // falls back to getMessage.
	    super(message);
	}
	
	/**
	 * @param cause The exception that caused this exception to be thrown.
	 */
	public LogConfigurationException(final Throwable cause) {
	    // The message becomes cause.toString(), or null when cause is null.
	    super(cause);
	}
	
	/**
	 * @param message The exception message.
	 * @param cause The exception that caused this exception to be thrown.
	 */
	public LogConfigurationException(final String message, final Throwable cause) {
	    super(message, cause);
	}

    /**
     * Use this constructor for exceptions with 0 parameters.
     *
     * @param bundleId A bundle identifier.
     * @param key A key to a localized message string.
     */
    public LogConfigurationException(final BundleId bundleId, final MsgKey0Arg key) {
        // The message is rendered here once in the application default locale so getMessage has
        // text; a second LocalizedLogMessage is built below because the super call must come first
        // and cannot share a local.
        super((new LocalizedLogMessage(bundleId, key)).getLocalizedMessage(LogManager.getApplicationDefaultLocale()));
        // Keeping the message object lets getLocalizedMessage render it again in whatever locale
        // is asked for later.
        m_message = new LocalizedLogMessage(bundleId, key);
    }

    /**
     * Use this constructor for exceptions with 0 parameters.
     *
     * @param bundleId A bundle identifier.
     * @param key A key to a localized message string.
     * @param cause   The exception that caused this thrown exception
     */
    public LogConfigurationException(final BundleId bundleId, final MsgKey0Arg key, final Throwable cause) {
        // Same two-step build as the constructor above, with the cause attached.
        super((new LocalizedLogMessage(bundleId, key)).getLocalizedMessage(LogManager.getApplicationDefaultLocale()),
            cause);
        m_message = new LocalizedLogMessage(bundleId, key);
    }

    /**
     * Use this constructor for exceptions with 1 parameter.
     *
     * @param bundleId A bundle identifier.
     * @param key A key to a localized message string.
     * @param param1 The first parameter.
     */
    public LogConfigurationException(
            final BundleId bundleId,
            final MsgKey1Arg key,
            final String param1) {
        super((new LocalizedLogMessage(bundleId, key, param1))
            .getLocalizedMessage(LogManager.getApplicationDefaultLocale()));
        m_message = new LocalizedLogMessage(bundleId, key, param1);
    }

    /**
     * Use this constructor for exceptions with 1 parameter.
     *
     * @param bundleId A bundle identifier.
     * @param key A key to a localized message string.
     * @param param1 The first string parameter.
     * @param cause   The exception that caused this thrown exception
     */
    public LogConfigurationException(
        final BundleId bundleId,
        final MsgKey1Arg key,
        final String param1,
        final Throwable cause) {
        super((new LocalizedLogMessage(bundleId, key, param1))
                  .getLocalizedMessage(LogManager.getApplicationDefaultLocale()),
              cause);
        m_message = new LocalizedLogMessage(bundleId, key, param1);
    }

    /**
     * Use this constructor for exceptions with 2 parameters.
     *
     * @param bundleId A bundle identifier.
     * @param key A key to a localized message string.
     * @param param1 The first string parameter.
     * @param param2 The second string parameter.
     */
    public LogConfigurationException(
        final BundleId bundleId,
        final MsgKey2Arg key,
        final String param1,
        final String param2) {
        super((new LocalizedLogMessage(bundleId, key, param1, param2))
            .getLocalizedMessage(LogManager.getApplicationDefaultLocale()));
        m_message = new LocalizedLogMessage(bundleId, key, param1, param2);
    }
    
    /**
     * Returns the message that this exception has been passed.<p>
     **/
    @Override
    public final String getLocalizedMessage(final Locale loc) {
        /**
         * We've used a LocalizedLogMessage so we have to grab the localizedMessage in order
         * to render the exception properly.
         */
        if (m_message != null) {
            // Rendered in the requested locale, which may differ from the default locale used for
            // getMessage.
            return m_message.getLocalizedMessage(loc);
        } else {
            // The locale is ignored here: plain messages are returned as given.
            return super.getMessage();
        }
    }
}
