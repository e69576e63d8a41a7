/*
 * Gives AppenderFactory a class to instantiate and fill from configuration: setName, setHost and
 * setPort store what they get, while setEndpoint, with two values, and setThreshold, with a Level,
 * are setters the factory refuses.
 */
package com.raltarex.logging;

/**
 * An XDAS appender as a library's caller supplies one; it only records what it is given.
 */
public class XdasTestAppender extends XDasAppenderSkeleton {
    private String m_name;
    private String m_host;
    private int m_port;
    private boolean m_started;

    public String getName() { return m_name; }
    public void setName(String name) { m_name = name; }
    public String getHost() { return m_host; }
    public void setHost(String host) { m_host = host; }
    public int getPort() { return m_port; }
    public void setPort(int port) { m_port = port; }
    public void setEndpoint(String host, int port) { m_host = host; m_port = port; }
    public void start() { m_started = true; }
    public void stop() { m_started = false; }
    public boolean isStarted() { return m_started; }
    public void setThreshold(Level level) { }
    public Level getThreshold() { return Level.ALL; }
    /**
     * Answers itself, as no other appender sits behind it.
     */
    public Object getImplSpecificAppender() { return this; }
}
