package com.raltarex.logging;

/**
 * Controls the logging framework that the loggers of a backend write to.
 */
public interface ILoggingFrameworkManager {

    /**
     * @return Whether the framework supports a repository selector; by default it does not.
     */
    default boolean supportsRepositorySelector() {
        return false;
    }

    /**
     * Initializes the repository selector of the framework.
     *
     * @throws LogConfigurationException by default, as the call is not valid without a repository selector.
     */
    default void initializeRepositorySelector() {
        // LogManager.configure calls this only when supportsRepositorySelector returns true, so a
        // manager that returns true there must also override this method, or configuring fails
        // here.
        throw new LogConfigurationException(LoggingRsrc.BUNDLE_ID, LoggingRsrc.INVALID_OPERATION,
            "initializeRepositorySelector", getClass().getName());
    }

    /**
     * Configures the framework before the appenders and loggers of the configuration file are added.
     *
     * @param configFile The logging configuration file.
     */
    void configure(LoggingConfigFile configFile);
}
