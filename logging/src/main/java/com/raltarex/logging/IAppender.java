package com.raltarex.logging;

/**
 * An appender of the logging framework, to which loggers send their events.
 */
public interface IAppender {

    /**
     * @return The name of this appender.
     */
    String getName();

    /**
     * @param name The name of this appender.
     */
    void setName(String name);

    /**
     * Starts this appender.
     *
     * @throws LogConfigurationException if it cannot start.
     */
    void start() throws LogConfigurationException;

    /**
     * Stops this appender.
     */
    void stop();

    /**
     * @return Whether this appender is started.
     */
    boolean isStarted();

    /**
     * @param level The lowest level of the events this appender writes.
     */
    void setThreshold(Level level);

    /**
     * @return The lowest level of the events this appender writes.
     */
    Level getThreshold();

    /**
     * @return The appender of the underlying logging framework.
     */
    Object getImplSpecificAppender();
}
