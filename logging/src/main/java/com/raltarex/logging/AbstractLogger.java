package com.raltarex.logging;

import com.raltarex.common.i18n.BundleId;
import com.raltarex.common.i18n.MsgKey0Arg;
import com.raltarex.common.i18n.MsgKey1Arg;
import com.raltarex.common.i18n.MsgKeyAbstract;

import java.util.List;

/**
 * Base class of the loggers: keeps the name, level and additivity, works out the effective level, and passes the
 * localized and event forms on to the protected {@link #log} methods of the logger.
 */
public abstract class AbstractLogger implements ILogger {

    /**
     * The name of this logger.
     */
    private final String m_name;

    /**
     * The level of this logger.
     */
    private Level m_level;

    /**
     * The additivity of this logger.
     */
    private Boolean m_additivity;

    /**
     * Constructs a logger.
     *
     * @param name The name of the logger.
     * @param level The level of the logger; {@link Level#NONE} takes the parent's.
     * @param additivity Whether events go on to the appenders of the parent logger.
     */
    protected AbstractLogger(final String name, final Level level, final Boolean additivity) {
        m_name = name;
        m_level = level;
        m_additivity = additivity;
    }

    @Override
    public String getName() {
        return m_name;
    }

    @Override
    public Level getLevel() {
        return m_level;
    }

    @Override
    public void setLevel(final Level level) {
        m_level = level;
    }

    @Override
    public Boolean getAdditivity() {
        return m_additivity;
    }

    @Override
    public void setAdditivity(final Boolean additivity) {
        m_additivity = additivity;
    }

    @Override
    public Level getEffectiveLevel() {
        // Any level other than NONE is this logger's own and is used as is.
        if (!Level.NONE.equals(getLevel())) {
            return getLevel();
        }
        final ILogger parent = getParent();
        // The root logger is its own parent; this ends the walk up. A root left at NONE yields
        // NONE.
        return parent == this ? getLevel() : parent.getEffectiveLevel();
    }

    /**
     * Tells whether this logger logs at a level.
     *
     * @param level The level.
     * @return <code>true</code> if the effective level of this logger is at that level or higher.
     */
    protected boolean isLogLevelEnabled(final Level level) {
        // A level is enabled when its number is no greater than that of the effective level.
        return getEffectiveLevel().getLevelInt() >= level.getLevelInt();
    }

    @Override
    public boolean isTraceEnabled() {
        return isLogLevelEnabled(Level.TRACE);
    }

    @Override
    public boolean isDebugEnabled() {
        return isLogLevelEnabled(Level.DEBUG);
    }

    @Override
    public boolean isInfoEnabled() {
        return isLogLevelEnabled(Level.INFO);
    }

    @Override
    public boolean isWarnEnabled() {
        return isLogLevelEnabled(Level.WARN);
    }

    @Override
    public boolean isErrorEnabled() {
        return isLogLevelEnabled(Level.ERROR);
    }

    @Override
    public boolean isFatalEnabled() {
        return isLogLevelEnabled(Level.FATAL);
    }

    @Override
    public void setTraceLevel() {
        m_level = Level.TRACE;
    }

    @Override
    public void setDebugLevel() {
        m_level = Level.DEBUG;
    }

    @Override
    public void setInfoLevel() {
        m_level = Level.INFO;
    }

    @Override
    public void setWarnLevel() {
        m_level = Level.WARN;
    }

    @Override
    public void setErrorLevel() {
        m_level = Level.ERROR;
    }

    @Override
    public void setFatalLevel() {
        m_level = Level.FATAL;
    }

    /**
     * Logs the message of the throwable at TRACE, with its stack trace where the throwable's level is enabled.
     */
    @Override
    public void trace(final Throwable throwable, final Level throwableLevel) {
        // The message always goes out at TRACE. The throwable's level only decides whether the
        // whole throwable goes with it.
        if (isLogLevelEnabled(throwableLevel)) {
            trace(throwable);
        } else {
            trace(getThrowableMessage(throwable));
        }
    }

    @Override
    public void info(final NAuditEvent event) {
        // No throwable, and no level of its own for one.
        log(Level.INFO, null, null, event);
    }

    @Override
    public void error(final NAuditEvent event) {
        log(Level.ERROR, null, null, event);
    }

    @Override
    public void error(final NAuditEvent event, final Throwable throwable) {
        log(Level.ERROR, throwable, null, event);
    }

    @Override
    public void error(final NAuditEvent event, final Throwable throwable, final Level throwableLevel) {
        log(Level.ERROR, throwable, throwableLevel, event);
    }

    @Override
    public void info(final NauditEvent event) {
        log(Level.INFO, null, null, event);
    }

    @Override
    public void info(final NauditEvent event, final Throwable throwable) {
        log(Level.INFO, throwable, null, event);
    }

    @Override
    public void warn(final NauditEvent event) {
        log(Level.WARN, null, null, event);
    }

    @Override
    public void error(final NauditEvent event) {
        log(Level.ERROR, null, null, event);
    }

    @Override
    public void error(final NauditEvent event, final Throwable throwable) {
        log(Level.ERROR, throwable, null, event);
    }

    @Override
    public void error(final NauditEvent event, final Throwable throwable, final Level throwableLevel) {
        log(Level.ERROR, throwable, throwableLevel, event);
    }

    @Override
    public void fatal(final NauditEvent event) {
        log(Level.FATAL, null, null, event);
    }

    @Override
    public void info(final BundleId bundleId, final MsgKey0Arg key, final Throwable throwable) {
        // An empty String array makes the call use the String... overload and gives the message no
        // parameters.
        log(Level.INFO, throwable, null, bundleId, key, new String[0]);
    }

    @Override
    public void warn(final BundleId bundleId, final MsgKey1Arg key, final String param1) {
        // A String argument makes the call use the String... overload.
        log(Level.WARN, null, null, bundleId, key, param1);
    }

    /**
     * Logs a localized message with a throwable whose stack trace is logged where its level is enabled.
     *
     * @param logLevel The level of the message.
     * @param t The throwable, or <code>null</code>.
     * @param tLevel The level of the throwable; <code>null</code> logs it with the message.
     * @param bundleId The bundle of the message.
     * @param key The key of the message.
     * @param params The parameters of the message.
     */
    protected abstract void log(Level logLevel, Throwable t, Level tLevel, BundleId bundleId, MsgKeyAbstract key,
                                String... params);

    /**
     * Logs a localized message with a throwable whose stack trace is logged where its level is enabled.
     *
     * @param logLevel The level of the message.
     * @param t The throwable, or <code>null</code>.
     * @param tLevel The level of the throwable; <code>null</code> logs it with the message.
     * @param bundleId The bundle of the message.
     * @param key The key of the message.
     * @param params The parameters of the message.
     */
    protected abstract void log(Level logLevel, Throwable t, Level tLevel, BundleId bundleId, MsgKeyAbstract key,
                                Object... params);

    /**
     * Unpacks the event's localized message, so events end in the same abstract log methods as
     * direct messages.
     */
    private void log(final Level logLevel, final Throwable t, final Level tLevel, final NAuditEvent event) {
        final LocalizedLogMessage message = event.getLocalizedMessage();
        log(logLevel, t, tLevel, message.getBundleId(), message.getKey(), message.getParams());
    }

    private void log(final Level logLevel, final Throwable t, final Level tLevel, final NauditEvent event) {
        // This event type carries bundle, key and text parameters itself.
        log(logLevel, t, tLevel, event.getBundleId(), event.getKey(), event.getTextParams());
    }

    /**
     * Returns the parent logger: the logger named by this name up to its last dot, or the root logger.
     */
    @Override
    public ILogger getParent() {
        // The parent of "a.b.c" is "a.b". A name without a dot, such as "a", has the root as
        // parent.
        final int lastIndex = getName().lastIndexOf('.');
        if (lastIndex == -1) {
            return LogManager.getLoggerFactory().getRootLogger();
        }
        return LogManager.getLoggerFactory().getLogger(getName().substring(0, lastIndex));
    }

    @Override
    public LoggerBean getLoggerConfiguration() {
        // A new bean built from the current values each call.
        return new LoggerBean(getName(), getLevel(), getAdditivity(), getAppenderRefs());
    }

    /**
     * Returns the names of the attached appenders; a logger overrides this or {@link #getAppenderRefs()}.
     */
    @Override
    public List<String> getAllAppenderRefs() {
        return getAppenderRefs();
    }

    /**
     * Returns the names of the attached appenders; a logger overrides this or {@link #getAllAppenderRefs()}.
     */
    @Override
    public List<String> getAppenderRefs() {
        return getAllAppenderRefs();
    }

    @Override
    public Object getAppender(final String appenderName) {
        // Null unless attached to this logger, even when the factory knows the name.
        return isAppenderAttached(appenderName) ? LogManager.getLoggerFactory().getAppender(appenderName) : null;
    }

    /**
     * Puts the application logging prefix in front of a text.
     *
     * @param text The text.
     * @return The prefix, a space and the text; the text alone when there is no prefix or it already starts with it.
     */
    protected String addLoggingPrefix(final String text) {
        final String prefix = LogManager.getApplicationLoggingPrefix();
        // With prefix "APP", "x" becomes "APP x" and "APP x" stays as it is. An empty prefix
        // leaves every text unchanged.
        return prefix.isEmpty() || (text != null && text.startsWith(prefix)) ? text : prefix + " " + text;
    }

    /**
     * Returns the message of a throwable.
     *
     * @param throwable The throwable.
     * @return Its message, or its description when it has none.
     */
    protected String getThrowableMessage(final Throwable throwable) {
        // A throwable without a message gives its toString, such as the bare class name.
        return throwable.getMessage() == null ? throwable.toString() : throwable.getMessage();
    }
}
