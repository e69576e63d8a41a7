package com.raltarex.logging.log4j2;

import com.raltarex.logging.AbstractLoggerFactory;
import com.raltarex.logging.ILogger;
import com.raltarex.logging.LogConfigurationException;
import com.raltarex.logging.LoggerBean;
import com.raltarex.logging.LoggingRsrc;

import org.apache.logging.log4j.core.Logger;
import org.apache.logging.log4j.core.LoggerContext;
import org.apache.logging.log4j.core.config.LoggerConfig;

/**
 * The LoggerFactory class is the interface for adding new Logger objects. It also
 * keeps track of the RaltaRex loggers it creates.
 *
 */
public final class Log4jLoggerFactory extends AbstractLoggerFactory {

    /**
     * Created lazily and guarded by the synchronized getRootLogger.
     */
    private Log4jLogger m_rootLogger;

    /**
     * {@inheritDoc}
     */
    @Override
    public void addLogger(final LoggerBean loggerConfig) {
        // register a Log4j logger configuration with the specified parameters
        Logger newLogger = (Logger) org.apache.logging.log4j.LogManager.getLogger(loggerConfig.getName());
        // The LoggerConfig is added to the active configuration, and updateLoggers applies it
        // before the wrapper sets its level.
        LoggerConfig log4jLoggerConf = new LoggerConfig(loggerConfig.getName(),
                Log4j2Level.getLog4j2Level(loggerConfig.getLevel()), loggerConfig.getAdditivity());
        // The cast assumes the logger comes from a log4j-core context.
        LoggerContext context = (LoggerContext) newLogger.getContext();
        context.getConfiguration().addLogger(loggerConfig.getName(), log4jLoggerConf);
        context.updateLoggers();
        Log4jLogger l7dlogger = new Log4jLogger(newLogger, loggerConfig.getLevel(), loggerConfig.getAdditivity());

        // Attach to the logger all appenders specified in the logger bean
        for (final String appenderName : loggerConfig.getAppenderRefs()) {
            // An unknown appender name throws here, before the wrapper is put into the map, while
            // the LoggerConfig added above stays in the configuration.
            l7dlogger.addAppender(appenderName);
        }

        // If the RaltaRex logger was already present for some reason then we make sure the newly created
        // does match the other one. Otherwise, we throw an exception
        Log4jLogger prevLogger = (Log4jLogger) this.getCurrentLoggersMap().putIfAbsent(loggerConfig.getName(),
                l7dlogger);
        // For a name already present the earlier wrapper is kept; an equal new one is dropped
        // silently, a differing one throws.
        if ((prevLogger != null) && !l7dlogger.equals(prevLogger)) {
            throw new LogConfigurationException(LoggingRsrc.BUNDLE_ID, LoggingRsrc.ERR_LOGGER_EXISTS);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public synchronized ILogger getRootLogger() {
        if (m_rootLogger == null) {
            m_rootLogger = new Log4jLogger(org.apache.logging.log4j.LogManager.getRootLogger());
        }

        return m_rootLogger;
    }

}
