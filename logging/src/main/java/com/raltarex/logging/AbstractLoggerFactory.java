package com.raltarex.logging;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Base class of the logger factories: keeps the loggers by name and creates the missing ones through
 * {@link #addLogger(LoggerBean)}.
 */
public abstract class AbstractLoggerFactory implements ILoggerFactory {

    /**
     * The loggers created so far, by name.
     */
    private final ConcurrentMap<String, ILogger> m_loggers = new ConcurrentHashMap<String, ILogger>();

    @Override
    public ConcurrentMap<String, ILogger> getCurrentLoggersMap() {
        return m_loggers;
    }

    /**
     * Returns the logger of that name, created with level {@link Level#NONE} and additivity when there is none yet.
     */
    @Override
    public ILogger getLogger(final String name) {
        // The bean is used only when no logger has that name; an existing logger keeps its level
        // and additivity.
        return getLogger(new LoggerBean(name, Level.NONE, true));
    }

    @Override
    public ILogger getLogger(final LoggerBean loggerBean) {
        // addLogger must store the new logger under the bean's name, or the get below returns
        // null.
        if (!m_loggers.containsKey(loggerBean.getName())) {
            addLogger(loggerBean);
        }
        return m_loggers.get(loggerBean.getName());
    }

    @Override
    public ILogger getCurrentLogger(final String name) {
        return m_loggers.get(name);
    }

    /**
     * Returns the appender of that name registered with the appender factory.
     */
    @Override
    public Object getAppender(final String appenderName) {
        return LogManager.getAppenderFactory().getAppender(appenderName);
    }

    /**
     * Returns the names of the appenders attached to the loggers of this factory.
     */
    @Override
    public Set<String> getAppenderRefs() {
        // A set, so an appender attached to several loggers is listed once.
        final Set<String> appenderRefs = new HashSet<String>();
        for (ILogger logger : m_loggers.values()) {
            appenderRefs.addAll(logger.getAllAppenderRefs());
        }
        return appenderRefs;
    }
}
