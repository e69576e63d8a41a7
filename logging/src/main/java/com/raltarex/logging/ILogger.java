package com.raltarex.logging;

import com.raltarex.common.i18n.BundleId;
import com.raltarex.common.i18n.MsgKey0Arg;
import com.raltarex.common.i18n.MsgKey1Arg;

import java.util.List;

/**
 * A named logger of the logging framework.
 */
public interface ILogger {

    /**
     * @return The name of this logger.
     */
    String getName();

    /**
     * @return The level of this logger; {@link Level#NONE} when it takes its parent's.
     */
    Level getLevel();

    /**
     * @param level The level of this logger.
     */
    void setLevel(Level level);

    /**
     * @return The level this logger logs at: its own, or else the nearest ancestor's.
     */
    Level getEffectiveLevel();

    /**
     * @return Whether events go on to the appenders of the parent logger.
     */
    Boolean getAdditivity();

    /**
     * @param additivity Whether events go on to the appenders of the parent logger.
     */
    void setAdditivity(Boolean additivity);

    /**
     * @return The parent logger, or the root logger.
     */
    ILogger getParent();

    /**
     * @return The configuration of this logger: name, level, additivity and appenders.
     */
    LoggerBean getLoggerConfiguration();

    /**
     * @return Whether TRACE events are logged.
     */
    boolean isTraceEnabled();

    /**
     * @return Whether DEBUG events are logged.
     */
    boolean isDebugEnabled();

    /**
     * @return Whether INFO events are logged.
     */
    boolean isInfoEnabled();

    /**
     * @return Whether WARN events are logged.
     */
    boolean isWarnEnabled();

    /**
     * @return Whether ERROR events are logged.
     */
    boolean isErrorEnabled();

    /**
     * @return Whether FATAL events are logged.
     */
    boolean isFatalEnabled();

    /**
     * Sets the level to TRACE.
     */
    void setTraceLevel();

    /**
     * Sets the level to DEBUG.
     */
    void setDebugLevel();

    /**
     * Sets the level to INFO.
     */
    void setInfoLevel();

    /**
     * Sets the level to WARN.
     */
    void setWarnLevel();

    /**
     * Sets the level to ERROR.
     */
    void setErrorLevel();

    /**
     * Sets the level to FATAL.
     */
    void setFatalLevel();

    /**
     * @param object The object to log at TRACE.
     */
    void trace(Object object);

    /**
     * @param message The message to log at TRACE.
     */
    void trace(String message);

    /**
     * @param message The message to log at TRACE.
     * @param throwable The throwable to log with it.
     */
    void trace(String message, Throwable throwable);

    /**
     * @param throwable The throwable to log at TRACE.
     */
    void trace(Throwable throwable);

    /**
     * @param throwable The throwable whose message is logged at TRACE.
     * @param throwableLevel The level at which the stack trace is logged too.
     */
    void trace(Throwable throwable, Level throwableLevel);

    /**
     * @param object The object to log at DEBUG.
     */
    void debug(Object object);

    /**
     * @param message The message to log at DEBUG.
     */
    void debug(String message);

    /**
     * @param message The message to log at DEBUG.
     * @param throwable The throwable to log with it.
     */
    void debug(String message, Throwable throwable);

    /**
     * @param throwable The throwable to log at DEBUG.
     */
    void debug(Throwable throwable);

    /**
     * @param throwable The throwable whose message is logged at DEBUG.
     * @param throwableLevel The level at which the stack trace is logged too.
     */
    void debug(Throwable throwable, Level throwableLevel);

    /**
     * @param event The event to log at INFO.
     */
    void info(NAuditEvent event);

    /**
     * @param event The event to log at ERROR.
     */
    void error(NAuditEvent event);

    /**
     * @param event The event to log at ERROR.
     * @param throwable The throwable to log with it.
     */
    void error(NAuditEvent event, Throwable throwable);

    /**
     * @param event The event to log at ERROR.
     * @param throwable The throwable to log with it.
     * @param throwableLevel The level at which the throwable is logged.
     */
    void error(NAuditEvent event, Throwable throwable, Level throwableLevel);

    /**
     * @param event The event to log at INFO.
     */
    void info(NauditEvent event);

    /**
     * @param event The event to log at INFO.
     * @param throwable The throwable to log with it.
     */
    void info(NauditEvent event, Throwable throwable);

    /**
     * @param event The event to log at WARN.
     */
    void warn(NauditEvent event);

    /**
     * @param event The event to log at ERROR.
     */
    void error(NauditEvent event);

    /**
     * @param event The event to log at ERROR.
     * @param throwable The throwable to log with it.
     */
    void error(NauditEvent event, Throwable throwable);

    /**
     * @param event The event to log at ERROR.
     * @param throwable The throwable to log with it.
     * @param throwableLevel The level at which the throwable is logged.
     */
    void error(NauditEvent event, Throwable throwable, Level throwableLevel);

    /**
     * @param event The event to log at FATAL.
     */
    void fatal(NauditEvent event);

    /**
     * Logs a localized message at INFO.
     *
     * @param bundleId The bundle of the message.
     * @param key The key of the message.
     * @param throwable The throwable related to the message.
     */
    void info(BundleId bundleId, MsgKey0Arg key, Throwable throwable);

    /**
     * Logs a localized message at WARN.
     *
     * @param bundleId The bundle of the message.
     * @param key The key of the message.
     * @param param1 The parameter of the message.
     */
    void warn(BundleId bundleId, MsgKey1Arg key, String param1);

    /**
     * @param appenderName The name of the appender to attach to this logger.
     */
    void addAppender(String appenderName);

    /**
     * @param appenderName The name of the appender to detach from this logger.
     */
    void removeAppender(String appenderName);

    /**
     * @param appenderName The name of an appender.
     * @return Whether the appender is attached to this logger.
     */
    boolean isAppenderAttached(String appenderName);

    /**
     * @return The names of the appenders attached to this logger.
     */
    List<String> getAllAppenderRefs();

    /**
     * @return The names of the appenders attached to this logger.
     */
    List<String> getAppenderRefs();

    /**
     * @param appenderName The name of an appender.
     * @return The framework's appender of that name attached to this logger, or <code>null</code>.
     */
    Object getAppender(String appenderName);
}
