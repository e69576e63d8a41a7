package com.raltarex.logging.log4j2;

import com.raltarex.common.i18n.BundleId;
import com.raltarex.common.i18n.MsgKeyAbstract;
import com.raltarex.logging.AbstractLogger;
import com.raltarex.logging.IAppender;
import com.raltarex.logging.ILogger;
import com.raltarex.logging.LocalizedLogMessage;
import com.raltarex.logging.LogConfigurationException;
import com.raltarex.logging.LogManager;
import com.raltarex.logging.LoggerBean;
import com.raltarex.logging.LoggingRsrc;
import com.raltarex.logging.NAuditEvent;
import com.raltarex.logging.NauditEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.core.Appender;
import org.apache.logging.log4j.core.config.Configurator;
import org.apache.logging.log4j.simple.SimpleLogger;
import org.apache.logging.log4j.status.StatusLogger;

/**
 * The Log4jLogger class wraps instances of the Logger classes.
 * <p>
 * This class wraps instances of Log4j Logger objects.
 *
 */
public final class Log4jLogger extends AbstractLogger implements ILogger {

    /**
     * Several methods cast this to the log4j-core Logger and throw ClassCastException for any
     * other implementation.
     */
    private final Logger m_logger;

    private static final org.apache.logging.log4j.Level L4J_FATAL = org.apache.logging.log4j.Level.FATAL;
    private static final org.apache.logging.log4j.Level L4J_ERROR = org.apache.logging.log4j.Level.ERROR;
    private static final org.apache.logging.log4j.Level L4J_WARN = org.apache.logging.log4j.Level.WARN;
    private static final org.apache.logging.log4j.Level L4J_INFO = org.apache.logging.log4j.Level.INFO;
    private static final org.apache.logging.log4j.Level L4J_DEBUG = org.apache.logging.log4j.Level.DEBUG;
    private static final org.apache.logging.log4j.Level L4J_TRACE = org.apache.logging.log4j.Level.TRACE;

    /**
     * Creates a new Logger that wraps an existing Log4j Logger.
     *
     * @param logger The Log4j Logger object to be wrapped
     */
    Log4jLogger(final Logger logger) {
        // Takes over the wrapped logger's current level; additivity is always true here.
        this(logger, Log4j2Level.getRaltaRexLevel(logger.getLevel()), true);
    }

    /**
     * Creates a new Logger that wraps an existing Log4j Logger.
     *
     * @param log4j2Logger A Log4j Logger object to be wrapped
     * @param l7dLevel    The RaltaRex Level of the Logger being created
     * @param additivity  The additivity flag of the Logger being created
     */
    Log4jLogger(Logger log4j2Logger, com.raltarex.logging.Level l7dLevel, Boolean additivity) {
        super(log4j2Logger.getName(), l7dLevel, additivity);
        m_logger = log4j2Logger;
        // Pushes the RaltaRex level into Log4j at construction, so both sides start equal; an
        // unsupported Logger type throws here.
        setLog4j2LoggerLevel(Log4j2Level.getLog4j2Level(l7dLevel));
    }

    // ////////////////////////////////////////////////// //
    // ////////////// ILogger implementation //////////////
    // ////////////////////////////////////////////////// //

    // ************** Exception logging methods **************

    /**
     * {@inheritDoc}
     */
    @Override
    public void trace(final Object pObject) {
        // Only Strings get the logging prefix; other objects, null included, go to Log4j as the
        // message object without a prefix.
        if (pObject instanceof String) {
            m_logger.log(L4J_TRACE, addLoggingPrefix((String) pObject));
        } else {
            m_logger.log(L4J_TRACE, pObject, null);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void trace(final String pString) {
        m_logger.log(L4J_TRACE, addLoggingPrefix(pString));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void trace(final String pString, final Throwable pThrowable) {
        m_logger.log(L4J_TRACE, addLoggingPrefix(pString), pThrowable);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void trace(final Throwable pThrowable) {
        // The text is taken from the throwable itself, so a throwable without a message still
        // yields a line.
        m_logger.log(L4J_TRACE, addLoggingPrefix(getThrowableMessage(pThrowable)), pThrowable);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void debug(final Object pObject) {
        if (pObject instanceof String) {
            m_logger.log(L4J_DEBUG, addLoggingPrefix((String) pObject));
        } else {
            m_logger.log(L4J_DEBUG, pObject, null);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void debug(final String pString) {
        m_logger.log(L4J_DEBUG, addLoggingPrefix(pString));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void debug(final String pString, final Throwable pThrowable) {
        m_logger.log(L4J_DEBUG, addLoggingPrefix(pString), pThrowable);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void debug(final Throwable pThrowable) {
        m_logger.log(L4J_DEBUG, addLoggingPrefix(getThrowableMessage(pThrowable)), pThrowable);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void debug(Throwable pThrowable, com.raltarex.logging.Level throwableLogLevel) {
        // The message is always logged at DEBUG; the throwable is attached only when
        // throwableLogLevel is enabled for this logger.
        m_logger.log(L4J_DEBUG, addLoggingPrefix(getThrowableMessage(pThrowable)),
                (isLogLevelEnabled(throwableLogLevel)) ? pThrowable : null);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void info(NAuditEvent pEvent) {
        // Events are handed to Log4j as message objects, without the logging prefix.
        m_logger.log(L4J_INFO, pEvent, null);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void error(NAuditEvent pEvent) {
        m_logger.log(L4J_ERROR, pEvent, null);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void fatal(NauditEvent pEvent) {
        m_logger.log(L4J_FATAL, pEvent, null);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void error(NAuditEvent pEvent, Throwable pThrowable) {
        m_logger.log(L4J_ERROR, pEvent, pThrowable);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void error(NAuditEvent pEvent, Throwable pThrowable, com.raltarex.logging.Level throwableLogLevel) {
        m_logger.log(L4J_ERROR, pEvent, (isLogLevelEnabled(throwableLogLevel)) ? pThrowable : null);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void warn(NauditEvent pEvent) {
        m_logger.log(L4J_WARN, pEvent, null);
    }

    /**
     * NauditEvent and NAuditEvent are distinct types, each with its own set of overloads.
     */
    @Override
    public void info(NauditEvent pEvent) {
        m_logger.log(L4J_INFO, pEvent, null);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void error(NauditEvent pEvent) {
        m_logger.log(L4J_ERROR, pEvent, null);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void info(NauditEvent pEvent, Throwable pThrowable) {
        m_logger.log(L4J_INFO, pEvent, pThrowable);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void error(NauditEvent pEvent, Throwable pThrowable) {
        m_logger.log(L4J_ERROR, pEvent, pThrowable);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void error(NauditEvent pEvent, Throwable pThrowable, com.raltarex.logging.Level throwableLogLevel) {
        m_logger.log(L4J_ERROR, pEvent, (isLogLevelEnabled(throwableLogLevel)) ? pThrowable : null);
    }

    // ************** Localized logging methods **************

    /**
     * Logs a localized message with an optional exception if the specified log level is enabled.
     *
     * @param logLevel the log level to be checked
     * @param pThrowable the exception
     * @param throwableLogLevel the log level to be checked for the exception logging
     * @param bundleId the bundle id for the message
     * @param key the key for the message
     * @param pMsgArgs optional message parameters
     */
    @Override
    protected void log(com.raltarex.logging.Level logLevel, final Throwable pThrowable,
            final com.raltarex.logging.Level throwableLogLevel, final BundleId bundleId,
            final MsgKeyAbstract key, final String... pMsgArgs) {
        // With no throwableLogLevel the throwable is passed as given, even when it is null.
        if (isLogLevelEnabled(logLevel)) {
            if (throwableLogLevel == null) {
                m_logger.log(Log4j2Level.getLog4j2Level(logLevel),
                        new LocalizedLogMessage(bundleId, key, pMsgArgs), pThrowable);
            } else {
                m_logger.log(Log4j2Level.getLog4j2Level(logLevel),
                        new LocalizedLogMessage(bundleId, key, pMsgArgs),
                        isLogLevelEnabled(throwableLogLevel) ? pThrowable : null);
            }
        }
    }

    /**
     * Logs a localized message with an optional exception if the specified log level is enabled.
     *
     * @param logLevel the log level to be checked
     * @param pThrowable the exception
     * @param throwableLogLevel the log level to be checked for the exception logging
     * @param bundleId the bundle id for the message
     * @param key the key for the message
     * @param pMsgArgs optional message parameters
     */
    @Override
    protected void log(com.raltarex.logging.Level logLevel, final Throwable pThrowable,
            final com.raltarex.logging.Level throwableLogLevel, final BundleId bundleId,
            final MsgKeyAbstract key, final Object... pMsgArgs) {
        // A null throwable takes the two-argument log call, so no throwable parameter is passed at
        // all.
        if (isLogLevelEnabled(logLevel)) {
            if (pThrowable == null) {
                m_logger.log(Log4j2Level.getLog4j2Level(logLevel),
                        new LocalizedLogMessage(bundleId, key, pMsgArgs));

            } else if (throwableLogLevel == null) {
                m_logger.log(Log4j2Level.getLog4j2Level(logLevel),
                        new LocalizedLogMessage(bundleId, key, pMsgArgs), pThrowable);

            } else {
                if (isLogLevelEnabled(throwableLogLevel)) {
                    m_logger.log(Log4j2Level.getLog4j2Level(logLevel),
                            new LocalizedLogMessage(bundleId, key, pMsgArgs), pThrowable);
                } else {
                    m_logger.log(Log4j2Level.getLog4j2Level(logLevel),
                            new LocalizedLogMessage(bundleId, key, pMsgArgs));
                }
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setTraceLevel() {
        // The base class records the level first, then the same level is pushed into Log4j.
        super.setTraceLevel();
        setLog4j2LoggerLevel(L4J_TRACE);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setDebugLevel() {
        super.setDebugLevel();
        setLog4j2LoggerLevel(L4J_DEBUG);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setInfoLevel() {
        super.setInfoLevel();
        setLog4j2LoggerLevel(L4J_INFO);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setWarnLevel() {
        super.setWarnLevel();
        setLog4j2LoggerLevel(L4J_WARN);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setErrorLevel() {
        super.setErrorLevel();
        setLog4j2LoggerLevel(L4J_ERROR);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setFatalLevel() {
        super.setFatalLevel();
        setLog4j2LoggerLevel(L4J_FATAL);
    }

    /**
     * {@inheritDoc}
     */
    public void setLevel(final com.raltarex.logging.Level level) {
        super.setLevel(level);
        setLog4j2LoggerLevel(Log4j2Level.getLog4j2Level(level));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void addAppender(final String name) {
        // Only a log4j-core Appender is accepted; any other result, null included, throws.
        IAppender appender = LogManager.getAppenderFactory().getAppender(name);
        if (appender instanceof Appender) {
            ((org.apache.logging.log4j.core.Logger) m_logger).addAppender((Appender) appender);
            return;
        }
        throw new LogConfigurationException(LoggingRsrc.BUNDLE_ID, LoggingRsrc.ERR_INVALID_APPENDER, name, this.getName());
    }

    /**
     * Attaches a Log4j appender to this logger.
     *
     * @param log4jAppender the appender to attach
     */
    public void addAppender(final Appender log4jAppender) {
        if (log4jAppender != null) {
            ((org.apache.logging.log4j.core.Logger) m_logger).addAppender(log4jAppender);
            return;
        }
        throw new LogConfigurationException(LoggingRsrc.BUNDLE_ID, LoggingRsrc.ERR_NULL_ARGUMENT, "appender");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<String> getAllAppenderRefs() {
        // Names come from the appenders attached directly to this logger.
        Map<String, Appender> appenders = ((org.apache.logging.log4j.core.Logger) m_logger).getAppenders();
        List<String> appenderRefs = new ArrayList<String>();
        for (Appender appender : appenders.values()) {
            appenderRefs.add(appender.getName());
        }
        return appenderRefs;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Boolean getAdditivity() {
        return ((org.apache.logging.log4j.core.Logger) m_logger).isAdditive();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setAdditivity(final Boolean bool) {
        ((org.apache.logging.log4j.core.Logger) m_logger).setAdditive(bool);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isAppenderAttached(final String name) {
        Map<String, Appender> appenders = ((org.apache.logging.log4j.core.Logger) m_logger).getAppenders();
        // The appender map is keyed by appender name.
        return appenders.get(name) != null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getName() {
        return m_logger.getName();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public LoggerBean getLoggerConfiguration() {
        return new LoggerBean(this.getName(), this.getLevel(), this.getAdditivity(), this.getAllAppenderRefs());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Log4jLogger)) {
            return false;
        }
        Log4jLogger that = (Log4jLogger) obj;
        // Equal when name, own and effective level, additivity, and the set of appender names all
        // match.
        if (this.getName().equals(that.getName()) && this.getLevel().equals(that.getLevel())
                && this.getEffectiveLevel().equals(that.getEffectiveLevel())
                && this.getAdditivity().equals(that.getAdditivity())
                && this.getAllAppenderRefs().size() == that.getAllAppenderRefs().size()) {
            // both loggers have as many appenders, and every appender of this logger is also attached to the other
            for (String appenderName : this.getAllAppenderRefs()) {
                if (that.getAppender(appenderName) == null) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return 31 * m_logger.hashCode();
    }

    /**
     * Returns an Appender with the specified name.
     *
     * @param name name of the appender
     *
     * @return appender with the given name if it is associated to this logger and null otherwise
     */
    public Appender getAppender(final String name) {
        Map<String, Appender> appenders = ((org.apache.logging.log4j.core.Logger) m_logger).getAppenders();
        return appenders.get(name);
    }

    /**
     * Remove an appender from this logger.
     *
     * @param name name of the appender
     */
    public void removeAppender(final String name) {
        Appender appender = getAppender(name);
        if (appender != null) {
            ((org.apache.logging.log4j.core.Logger) m_logger).removeAppender(appender);
        }
    }

    /**
     * Returns parent of this logger.
     *
     * @return parent logger
     */
    public ILogger getParent() {
        // The parent is found by dropping the last dotted segment, e.g. "a.b.c" gives "a.b"; a
        // name with no dot, the root included, gives the root.
        int lastIndex = this.getName().lastIndexOf(".");
        if (lastIndex == -1) {
            return LogManager.getLoggerFactory().getRootLogger();
        }
        return LogManager.getLoggerFactory().getLogger(this.getName().substring(0, lastIndex));
    }

    /**
     * SimpleLogger and StatusLogger take the level directly; a core Logger also passes it through
     * Configurator; any other type throws.
     */
    private void setLog4j2LoggerLevel(Level level) {
        if (m_logger instanceof SimpleLogger) {
            ((SimpleLogger) m_logger).setLevel(level);
        } else if (m_logger instanceof StatusLogger) {
            ((StatusLogger) m_logger).setLevel(level);
        } else if (m_logger instanceof org.apache.logging.log4j.core.Logger) {
            // Change level for this specific Logger.
            ((org.apache.logging.log4j.core.Logger) m_logger).setLevel(level);
            // Change the level of any children that have no level of their own.
            Configurator.setLevel(this.getName(), level);
        } else {
            throw new UnsupportedOperationException();
        }
    }
}
