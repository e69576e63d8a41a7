package com.raltarex.logging;

/**
 * Creates the appenders of the configuration file and keeps all appenders by name.
 */
public interface IAppenderFactory {

    /**
     * Creates the appender of a configuration and registers it.
     *
     * @param appenderBean The configuration of the appender.
     */
    void addAppender(AppenderBean appenderBean);

    /**
     * Registers an appender by its name.
     *
     * @param appender The appender.
     */
    void addAppender(IAppender appender);

    /**
     * @param name The name of an appender.
     * @return The appender of that name, or <code>null</code>.
     */
    IAppender getAppender(String name);

    /**
     * @return The NAudit appender, or <code>null</code>.
     */
    IAppender getNauditAppender();

    /**
     * @return The XDAS appender, or <code>null</code>.
     */
    IAppender getXdasAppender();
}
