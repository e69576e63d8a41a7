package com.raltarex.logging.jdk;

import com.raltarex.logging.Level;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Maps the levels of the logging framework to those of java.util.logging and back.
 */
final class JdkLevel {

	private static final ConcurrentHashMap<Level, java.util.logging.Level> FRAMEWORK_LEVEL_MAP =
			new ConcurrentHashMap<Level, java.util.logging.Level>(9);

	private static final ConcurrentHashMap<java.util.logging.Level, Level> FRAMEWORK_LEVEL_REVERSE_MAP =
			new ConcurrentHashMap<java.util.logging.Level, Level>(9);

	static {
		FRAMEWORK_LEVEL_MAP.put(Level.OFF, java.util.logging.Level.OFF);
		// FATAL and ERROR both map to SEVERE, so the reverse map can only return ERROR: a FATAL
		// level read back from java.util.logging becomes ERROR.
		FRAMEWORK_LEVEL_MAP.put(Level.FATAL, java.util.logging.Level.SEVERE);
		FRAMEWORK_LEVEL_MAP.put(Level.ERROR, java.util.logging.Level.SEVERE);
		FRAMEWORK_LEVEL_MAP.put(Level.WARN, java.util.logging.Level.WARNING);
		FRAMEWORK_LEVEL_MAP.put(Level.INFO, java.util.logging.Level.INFO);
		FRAMEWORK_LEVEL_MAP.put(Level.DEBUG, java.util.logging.Level.FINE);
		FRAMEWORK_LEVEL_MAP.put(Level.TRACE, java.util.logging.Level.FINEST);
		FRAMEWORK_LEVEL_MAP.put(Level.ALL, java.util.logging.Level.ALL);

		FRAMEWORK_LEVEL_REVERSE_MAP.put(java.util.logging.Level.OFF, Level.OFF);
		FRAMEWORK_LEVEL_REVERSE_MAP.put(java.util.logging.Level.SEVERE, Level.ERROR);
		FRAMEWORK_LEVEL_REVERSE_MAP.put(java.util.logging.Level.WARNING, Level.WARN);
		FRAMEWORK_LEVEL_REVERSE_MAP.put(java.util.logging.Level.INFO, Level.INFO);
		// CONFIG and FINER have no framework level of their own and fold into INFO and DEBUG.
		FRAMEWORK_LEVEL_REVERSE_MAP.put(java.util.logging.Level.CONFIG, Level.INFO);
		FRAMEWORK_LEVEL_REVERSE_MAP.put(java.util.logging.Level.FINE, Level.DEBUG);
		FRAMEWORK_LEVEL_REVERSE_MAP.put(java.util.logging.Level.FINER, Level.DEBUG);
		FRAMEWORK_LEVEL_REVERSE_MAP.put(java.util.logging.Level.FINEST, Level.TRACE);
		FRAMEWORK_LEVEL_REVERSE_MAP.put(java.util.logging.Level.ALL, Level.ALL);
	}

	private JdkLevel() {
	}

	/**
	 * Returns the java.util.logging level of a framework level.
	 * 
	 * @param level
	 *            the framework level
	 * @return the java.util.logging level; null for NONE, which takes the parent's level
	 */
	static java.util.logging.Level getJdkLogLevel(Level level) {
		if (FRAMEWORK_LEVEL_MAP.containsKey(level)) {
			return FRAMEWORK_LEVEL_MAP.get(level);
		}
		// NONE yields null, which on a java.util.logging Logger means inheriting the parent's
		// level; any other unmapped level becomes OFF.
		if (level.equals(Level.NONE)) {
			return null;
		}
		return java.util.logging.Level.OFF;
	}

	/**
	 * Returns the framework level of a java.util.logging level.
	 * 
	 * @param level
	 *            the java.util.logging level, null when the logger takes its parent's
	 * @return the framework level; NONE for null
	 */
	static Level getRaltaRexLevel(java.util.logging.Level level) {
		if (level == null) {
			return Level.NONE;
		}
		if (FRAMEWORK_LEVEL_REVERSE_MAP.containsKey(level)) {
			return FRAMEWORK_LEVEL_REVERSE_MAP.get(level);
		}
		// Levels outside the map, such as custom java.util.logging levels, read as OFF.
		return Level.OFF;
	}
}
