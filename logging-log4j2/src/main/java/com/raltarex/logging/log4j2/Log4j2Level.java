/*
 * Translates between the RaltaRex Level and the Log4j 2 Level in both directions, using two lookup
 * tables filled once when the class loads. The static conversion methods can be used on their own,
 * while an instance holds one Log4j level and reports it back in either form. Levels outside the
 * tables fall back to OFF, and RaltaRex NONE corresponds to a null Log4j level.
 */
package com.raltarex.logging.log4j2;

import com.raltarex.logging.Level;

import java.util.concurrent.ConcurrentHashMap;

class Log4j2Level {
  /**
   * Forward table for the eight levels both frameworks share; NONE has no entry here and is
   * handled separately in getLog4j2Level.
   */
  private static ConcurrentHashMap<Level, org.apache.logging.log4j.Level> FRAMEWORK_LEVEL_MAP =
      new ConcurrentHashMap<Level, org.apache.logging.log4j.Level>(9);
  /**
   * Inverse of the forward table, so a round trip such as WARN to Log4j WARN and back yields WARN
   * again for each of the eight levels.
   */
  private static ConcurrentHashMap<org.apache.logging.log4j.Level, Level> FRAMEWORK_LEVEL_REVERSE_MAP;

  static {
    FRAMEWORK_LEVEL_MAP.put(Level.OFF, org.apache.logging.log4j.Level.OFF);
    FRAMEWORK_LEVEL_MAP.put(Level.FATAL, org.apache.logging.log4j.Level.FATAL);
    FRAMEWORK_LEVEL_MAP.put(Level.ERROR, org.apache.logging.log4j.Level.ERROR);
    FRAMEWORK_LEVEL_MAP.put(Level.WARN, org.apache.logging.log4j.Level.WARN);
    FRAMEWORK_LEVEL_MAP.put(Level.INFO, org.apache.logging.log4j.Level.INFO);
    FRAMEWORK_LEVEL_MAP.put(Level.DEBUG, org.apache.logging.log4j.Level.DEBUG);
    FRAMEWORK_LEVEL_MAP.put(Level.TRACE, org.apache.logging.log4j.Level.TRACE);
    FRAMEWORK_LEVEL_MAP.put(Level.ALL, org.apache.logging.log4j.Level.ALL);

    FRAMEWORK_LEVEL_REVERSE_MAP = new ConcurrentHashMap<org.apache.logging.log4j.Level, Level>(9);
    FRAMEWORK_LEVEL_REVERSE_MAP.put(org.apache.logging.log4j.Level.OFF, Level.OFF);
    FRAMEWORK_LEVEL_REVERSE_MAP.put(org.apache.logging.log4j.Level.FATAL, Level.FATAL);
    FRAMEWORK_LEVEL_REVERSE_MAP.put(org.apache.logging.log4j.Level.ERROR, Level.ERROR);
    FRAMEWORK_LEVEL_REVERSE_MAP.put(org.apache.logging.log4j.Level.WARN, Level.WARN);
    FRAMEWORK_LEVEL_REVERSE_MAP.put(org.apache.logging.log4j.Level.INFO, Level.INFO);
    FRAMEWORK_LEVEL_REVERSE_MAP.put(org.apache.logging.log4j.Level.DEBUG, Level.DEBUG);
    FRAMEWORK_LEVEL_REVERSE_MAP.put(org.apache.logging.log4j.Level.TRACE, Level.TRACE);
    FRAMEWORK_LEVEL_REVERSE_MAP.put(org.apache.logging.log4j.Level.ALL, Level.ALL);
  }

  private final org.apache.logging.log4j.Level m_log4jLevel;

  /**
   * Creates a default Log4j2Level object.
   */
  public Log4j2Level() {
    // A null level reads back through getLevel as NONE.
    m_log4jLevel = null;
  }

  /**
   * Creates a Log4j2Level object with a specified framework usage level.
   *
   * @param level RaltaRex level used
   */
  public Log4j2Level(Level level) {
    m_log4jLevel = getLog4j2Level(level);
  }

  /**
   * Creates a Log4j2Level object with a specified framework usage level.
   *
   * @param level the log4j Level, must be one of:  OFF, FATAL, ERROR, WARN, INFO, DEBUG, TRACE, or ALL
   */
  public Log4j2Level(org.apache.logging.log4j.Level level) {
    // Stored without checking, so a level outside the table, such as a custom one, is reported as
    // OFF by getLevel.
    m_log4jLevel = level;
  }

  public org.apache.logging.log4j.Level getFrameworkLogLevel() {
    return m_log4jLevel;
  }

  public Level getLevel() {
    return getRaltaRexLevel(m_log4jLevel);
  }

  static org.apache.logging.log4j.Level getLog4j2Level(Level level) {
    if (FRAMEWORK_LEVEL_MAP.containsKey(level)) {
      return FRAMEWORK_LEVEL_MAP.get(level);
    }
    // NONE maps to null, meaning no Log4j level, and any other unmapped level falls through to
    // OFF. A null argument never gets this far, because ConcurrentHashMap.containsKey throws
    // NullPointerException on a null key.
    if (level.equals(Level.NONE)) {
      return null;
    }
    return org.apache.logging.log4j.Level.OFF;
  }

  static Level getRaltaRexLevel(org.apache.logging.log4j.Level level) {
    // Checked first because the map rejects null keys; it also lets NONE survive a round trip
    // through getLog4j2Level.
    if (level == null) {
      return Level.NONE;
    }
    if (FRAMEWORK_LEVEL_REVERSE_MAP.containsKey(level)) {
      return FRAMEWORK_LEVEL_REVERSE_MAP.get(level);
    }
    return Level.OFF;
  }
}
