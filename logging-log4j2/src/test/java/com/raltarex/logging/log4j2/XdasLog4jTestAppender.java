/*
 * Keeps the Log4j 2 lifecycle in one flag: start and stop set it, and isStarted, isStopped and
 * getState read it, so the state is only ever STARTED or STOPPED. append drops each event, no
 * layout or error handler is held, and getThreshold answers ALL while setThreshold ignores its
 * argument, so no level is filtered.
 */
package com.raltarex.logging.log4j2;

import com.raltarex.logging.Level;
import com.raltarex.logging.XDasAppenderSkeleton;

import java.io.Serializable;

import org.apache.logging.log4j.core.Appender;
import org.apache.logging.log4j.core.ErrorHandler;
import org.apache.logging.log4j.core.Layout;
import org.apache.logging.log4j.core.LogEvent;

/**
 * An XDAS appender for Log4j 2 as a library's caller supplies one; it writes nothing.
 */
public class XdasLog4jTestAppender extends XDasAppenderSkeleton implements Appender {
    private String m_name;
    private boolean m_started;

    public String getName() { return m_name; }
    public void setName(String name) { m_name = name; }
    public void start() { m_started = true; }
    public void stop() { m_started = false; }
    public boolean isStarted() { return m_started; }
    public boolean isStopped() { return !m_started; }
    public State getState() { return m_started ? State.STARTED : State.STOPPED; }
    public void initialize() { }
    public void setThreshold(Level level) { }
    public Level getThreshold() { return Level.ALL; }
    public Object getImplSpecificAppender() { return this; }
    public void append(LogEvent event) { }
    public Layout<? extends Serializable> getLayout() { return null; }
    public boolean ignoreExceptions() { return true; }
    public ErrorHandler getHandler() { return null; }
    public void setHandler(ErrorHandler handler) { }
}
