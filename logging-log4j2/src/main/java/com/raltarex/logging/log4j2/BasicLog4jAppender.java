package com.raltarex.logging.log4j2;

import com.raltarex.logging.LogConfigurationException;

import java.io.Serializable;

import org.apache.logging.log4j.core.Filter;
import org.apache.logging.log4j.core.Layout;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.apache.logging.log4j.core.config.Property;

/**
 * Minimal appender whose only behaviour is its lifecycle state, which isClosed() reports.
 */
class BasicLog4jAppender extends AbstractAppender {

    /**
     * Constructor.
     *
     * @param name String identifying this appender
     * @param filter I/O filter for this appender
     * @param layout default layout for this appender
     * @param ignoreExceptions If true an exception on appender will be logged and ignored
     * @param properties list of properties that this appender uses
     */
    protected BasicLog4jAppender(final String name, final Filter filter, final Layout<? extends Serializable> layout,
            boolean ignoreExceptions, Property[] properties) {
        super(name, filter, layout, ignoreExceptions, properties);
    }

    @Override
    public void append(LogEvent event) {
        throw new LogConfigurationException("not implemented");
    }

    @Override
    public void stop() {
        // Sets STOPPED directly instead of calling super.stop(), so isClosed() is true as soon as
        // this returns.
        super.setStopped();
    }

    public boolean isClosed() {
        // False for a new or started appender; true only once stop() has run.
        return super.getState() == State.STOPPED;
    }
}
