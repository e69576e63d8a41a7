package com.raltarex.logging.log4j2;

import com.raltarex.logging.ILoggingFrameworkManager;
import com.raltarex.logging.LogManager;
import com.raltarex.logging.LoggingConfigFile;

import org.apache.logging.log4j.core.Appender;
import org.apache.logging.log4j.core.LoggerContext;

/**
 * Controls Log4j 2 for the Log4j 2 backend.
 */
public class Log4jRepository implements ILoggingFrameworkManager {

    /**
     * Registers each appender of the Log4j 2 configuration, wrapped in a {@link Log4jAppenderWrapper}, with the
     * appender factory, so that the loggers of the configuration file can refer to it by name.
     *
     * @param configFile the logging configuration file
     */
    @Override
    public void configure(final LoggingConfigFile configFile) {
        // The cast assumes Log4j Core is the active implementation; any other context type fails
        // here with a ClassCastException. With false, the context is the one for this caller
        // rather than a single shared one.
        LoggerContext context = (LoggerContext) org.apache.logging.log4j.LogManager.getContext(false);
        // Appenders come from the configuration Log4j already loaded, not from configFile. Every
        // configured appender is registered, including ones no logger refers to.
        for (Appender appender : context.getConfiguration().getAppenders().values()) {
            LogManager.getAppenderFactory().addAppender(new Log4jAppenderWrapper(appender));
        }
    }
}
