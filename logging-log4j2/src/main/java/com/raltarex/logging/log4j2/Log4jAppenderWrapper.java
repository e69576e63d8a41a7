package com.raltarex.logging.log4j2;

import com.raltarex.logging.IAppender;
import com.raltarex.logging.Level;
import com.raltarex.logging.LogConfigurationException;

import java.io.Serializable;

import org.apache.logging.log4j.core.Appender;
import org.apache.logging.log4j.core.ErrorHandler;
import org.apache.logging.log4j.core.Layout;
import org.apache.logging.log4j.core.LogEvent;

/**
 * This class wraps an instance of Log4j's Appender interface and implements the
 * RaltaRex Appender interface.
 */
public final class Log4jAppenderWrapper implements IAppender, Appender {
  /**
   * Every Log4j Appender call on this wrapper is forwarded to this instance.
   */
  private final Appender m_log4jAppender;
  /**
   * Kept only by this wrapper. append() forwards every event without consulting it, and the
   * wrapped appender never sees it.
   */
  private Level m_threshold;

  public Log4jAppenderWrapper(final Appender log4j2Appender) {
    // Threshold in effect until setThreshold() is called.
    m_threshold = Level.INFO;
    m_log4jAppender = log4j2Appender;
  }

  /**
   * Gets the RaltaRex implementation specific underlying appender (Log4j)
   *
   * @return The underlying concrete Appender object.
   */
  @Override
  public Object getImplSpecificAppender() {
    // Returns the wrapped appender itself, so callers can cast it back to its concrete Log4j type.
    return m_log4jAppender;
  }

  @Override
  public String getName() {
    return m_log4jAppender.getName();
  }

  @Override
  public void setName(String name) {
    // Log4j Appender does not implement this so we don't need it.
    throw new UnsupportedOperationException();
  }

  @Override
  public void start() throws LogConfigurationException {
    m_log4jAppender.start();
  }

  @Override
  public void stop() {
    m_log4jAppender.stop();
  }

  @Override
  public boolean isStarted() {
    // Reads the wrapped appender's state, so start() or stop() called on either the wrapper or the
    // wrapped appender is reflected here.
    return getState().equals(State.STARTED);
  }

  /**
   * Sets the appender's logging threshold level.
   *
   * @param level threshold level to be used for filtering log entries being appended by this appender
   */
  @Override
  public void setThreshold(Level level) {
    // Stored as given, including null; nothing here validates it.
    m_threshold = level;
  }

  /**
   * Returns the appender's logging threshold level.
   *
   * @return the threshold level that can be used to filter log entries that are appended by this appender
   */
  @Override
  public Level getThreshold(){
    return m_threshold;
  }

  // //////////////////////////////////////////////////////////////////////////////////
  // ******* Code below delegates functionality to the wrapped Log4j appender. *****
  // //////////////////////////////////////////////////////////////////////////////////

  @Override
  public void append(LogEvent event) {
    m_log4jAppender.append(event);
  }

  @Override
  public Layout<? extends Serializable> getLayout() {
    return m_log4jAppender.getLayout();
  }

  @Override
  public boolean ignoreExceptions() {
    return m_log4jAppender.ignoreExceptions();
  }

  @Override
  public ErrorHandler getHandler() {
    return m_log4jAppender.getHandler();
  }

  @Override
  public void setHandler(ErrorHandler handler) {
    m_log4jAppender.setHandler(handler);
  }

  @Override
  public State getState() {
    return m_log4jAppender.getState();
  }

  @Override
  public void initialize() {
    m_log4jAppender.initialize();
  }

  @Override
  public boolean isStopped() {
    return m_log4jAppender.isStopped();
  }
}
