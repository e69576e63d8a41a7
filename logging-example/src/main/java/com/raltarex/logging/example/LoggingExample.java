package com.raltarex.logging.example;

import com.raltarex.logging.ILogger;
import com.raltarex.logging.LogManager;
import com.raltarex.logging.LoggingConfigFile;
import com.raltarex.logging.LoggingRsrc;
import com.raltarex.logging.LoggingTestRsrc;
import com.raltarex.logging.NauditEvent;
import com.raltarex.logging.NauditHelper;

import java.io.File;

/**
 * Configures logging from the XML file given as argument and logs a debug line, a localized warning and an
 * audit event through the backend found on the class path.
 */
public final class LoggingExample {

    /**
     * No instances of this class.
     */
    private LoggingExample() {
    }

    /**
     * Runs the example.
     *
     * @param args The logging configuration file.
     */
    public static void main(final String[] args) {
        // Expects the configuration file path as the first argument; without one, args[0] throws
        // ArrayIndexOutOfBoundsException. Configuration is applied before any logger is requested.
        LogManager.configure(new LoggingConfigFile(new File(args[0])));
        final ILogger logger = LogManager.getLoggerFactory().getLogger("com.acme.app");
        logger.debug("Example started");
        // The third argument fills the message's parameter rather than being logged as text.
        logger.warn(LoggingRsrc.BUNDLE_ID, LoggingRsrc.ERR_UNDEFINED_LOGGER, "com.acme.missing");
        logger.info(new NauditEvent(LoggingTestRsrc.BUNDLE_ID, LoggingTestRsrc.LOGIN_SUCCESS,
            NauditHelper.getParamsArray("example-server", "alice")));
    }
}
