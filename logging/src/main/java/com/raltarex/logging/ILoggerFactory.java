package com.raltarex.logging;

import java.util.Set;
import java.util.concurrent.ConcurrentMap;

/**
 * Creates the loggers of a logging framework and keeps track of them.
 */
public interface ILoggerFactory {

    /**
     * @return The loggers created so far, by name.
     */
    ConcurrentMap<String, ILogger> getCurrentLoggersMap();

    /**
     * @param name The name of a logger.
     * @return The logger of that name, created when there is none yet.
     */
    ILogger getLogger(String name);

    /**
     * @param loggerBean The configuration of a logger.
     * @return The logger of that name, created from the configuration when there is none yet.
     */
    ILogger getLogger(LoggerBean loggerBean);

    /**
     * @param name The name of a logger.
     * @return The logger of that name, or <code>null</code> when there is none yet.
     */
    ILogger getCurrentLogger(String name);

    /**
     * @return The root logger.
     */
    ILogger getRootLogger();

    /**
     * Creates a logger from its configuration and keeps it.
     *
     * @param loggerBean The configuration of the logger.
     */
    void addLogger(LoggerBean loggerBean);

    /**
     * @param appenderName The name of an appender.
     * @return The framework's appender of that name, or <code>null</code>.
     */
    Object getAppender(String appenderName);

    /**
     * @return The names of the appenders in use.
     */
    Set<String> getAppenderRefs();
}
