package com.raltarex.logging;

import com.raltarex.common.i18n.LocalizedIllegalArgumentException;

import java.io.Serializable;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Enumeration representing possible log levels.
 * 
 * Log levels from highest/most to lowest/least:<br />
 * ALL<br />
 * TRACE<br />
 * DEBUG<br />
 * INFO<br />
 * WARN<br />
 * ERROR<br />
 * FATAL<br />
 * OFF<br />
 * NONE
 */
public final class Level implements Serializable {
	/** Serial version ID. */
	private static final long serialVersionUID = 1L;
    
   
    /**
     * Internal integer constant.
     */
    static final Integer ALL_INT = 7;

    /**
     * Internal string constant.
     */
    static final String ALL_STRING = "ALL";
    
	/**
	 * Internal integer constant.
	 */
	static final Integer TRACE_INT = 6;
	
	/**
	 * Internal string constant.
	 */
	static final String TRACE_STRING = "TRACE";

	/**
	 * Internal integer constant.
	 */
	static final Integer DEBUG_INT = 5;
	
	/**
	 * Internal string constant.
	 */
	static final String DEBUG_STRING = "DEBUG";
	
	/**
	 * Internal integer constant.
	 */
	static final Integer INFO_INT = 4;
	
	/**
	 * Internal string constant.
	 */
	static final String INFO_STRING = "INFO";
	
	/**
	 * Internal integer constant.
	 */
	static final Integer WARN_INT = 3;

	/**
	 * Internal string constant.
	 */
	static final String WARN_STRING = "WARN";

	/**
	 * Internal integer constant.
	 */
	static final Integer ERROR_INT = 2;

	/**
	 * Internal string constant.
	 */
	static final String ERROR_STRING = "ERROR";
	
	/**
	 * Internal integer constant.
	 */
	static final Integer FATAL_INT = 1;

	/**
	 * Internal string constant.
	 */
	static final String FATAL_STRING = "FATAL";
   
    /**
     * Internal integer constant.
     */
    static final Integer OFF_INT = 0;

    /**
     * Internal string constant.
     */
    static final String OFF_STRING = "OFF";

	/**
	 * Internal integer constant.
	 */
	static final Integer NONE_INT = -1;

	/**
	 * Internal string constant.
	 */
	static final String NONE_STRING = "NONE";

    /**
     * Mapping of level names to level values.
     */
    static final ConcurrentHashMap<String, Integer> LOG_LEVEL_MAP = new ConcurrentHashMap<String, Integer>(7);
	
	static {
        // The map must be filled before the Level constants below are built, because static
        // initialisers run in textual order and each constructor looks up its name here; with an
        // empty map every constant would be named OFF.
        LOG_LEVEL_MAP.put(ALL_STRING, ALL_INT);
        LOG_LEVEL_MAP.put(TRACE_STRING, TRACE_INT);
	    LOG_LEVEL_MAP.put(DEBUG_STRING, DEBUG_INT);
	    LOG_LEVEL_MAP.put(INFO_STRING, INFO_INT);
	    LOG_LEVEL_MAP.put(WARN_STRING, WARN_INT);
	    LOG_LEVEL_MAP.put(ERROR_STRING, ERROR_INT);
	    LOG_LEVEL_MAP.put(FATAL_STRING, FATAL_INT);
        LOG_LEVEL_MAP.put(OFF_STRING, OFF_INT);
	    LOG_LEVEL_MAP.put(NONE_STRING, NONE_INT);
	}
	
	/**
	 * Most detailed logging level. 
	 */
	public static final Level ALL = new Level(ALL_INT);
	
    /**
     * Diagnostic logging level.
     */
    public static final Level TRACE = new Level(TRACE_INT);

	/**
	 * Debugging logging level.
	 */
	public static final Level DEBUG = new Level(DEBUG_INT);
	
	/**
	 * Informative logging level.
	 */
	public static final Level INFO = new Level(INFO_INT);
	
	/**
	 * Warning logging level.
	 */
	public static final Level WARN = new Level(WARN_INT);

	/**
	 * Error logging level.
	 */
	public static final Level ERROR = new Level(ERROR_INT);

	/**
	 * Fatal logging level.
	 */
	public static final Level FATAL = new Level(FATAL_INT);

	/**
	 * Logging turned off.
	 */
	public static final Level OFF = new Level(OFF_INT);

	/**
	 * Least detailed logging level.
	 */
	public static final Level NONE = new Level(NONE_INT);

	
	/**
	 * Level string
	 */
	private String m_levelString;
	
	/**
	 * Level int
	 */
	private Integer m_levelInt;

    /**
     * Constructs a Level from its name.
     *
     * @param levelString
     *        The name of Level encapsulated by this object.
     */
    public Level(final String levelString) {
        // A null or unknown name throws in levelStringToInt before the Integer constructor runs.
        this(levelStringToInt(levelString));
    }

	/**
	 * Constructs a Level with the specified LogLevel.
	 * 
	 * @param levelInt
	 *        The LogLevel of the Level encapsulated by this object.
	 */
	public Level(final Integer levelInt) {
		if (levelInt == null) {
		    throw new LocalizedIllegalArgumentException(LoggingRsrc.BUNDLE_ID, LoggingRsrc.ERR_NULL_ARGUMENT, "levelInt");
		}
		
		// Valid values run from NONE_INT (-1) to ALL_INT (7), a higher value meaning more detail;
		// 8 or -2 is rejected.
		if (levelInt < NONE_INT || levelInt > ALL_INT) {
		    throw new LocalizedIllegalArgumentException(LoggingRsrc.BUNDLE_ID, LoggingRsrc.ERR_INVALID_LOG_LEVEL, levelInt.toString());
		}
		
	    // The name is derived from the number, so the two fields always agree, and any value in
	    // range finds its name.
	    m_levelString = levelIntToString(levelInt);
		m_levelInt = levelInt;
	}
	
	/**
	 * Returns the log level as Integer.
	 *
	 * @return The log level as Integer.
	 */
	public Integer getLevelInt() {
		return m_levelInt;
	}

	/**
	 * Returns the log level as String.
	 * 
	 * @return The log level as String.
	 */
	public String getLevelString() {
		return m_levelString;
	}

	/**
	 * Returns the log level as String in proper case.
	 *
	 * @return The log level as String in proper case.
	 */
	public String getLevelStringProperCase() {
		// For example WARN becomes Warn.
		return m_levelString.substring(0, 1).toUpperCase() + m_levelString.substring(1).toLowerCase();
	}

	@Override
	public String toString() {
	    return m_levelString;
	}
	
	@Override
	public boolean equals(final Object o) {
	    if ( o instanceof Level) {
	        Level oLevel = (Level)o;
	        // Since the name follows from the number, this in effect compares the numbers.
	        return(oLevel.getLevelInt().equals(m_levelInt) && oLevel.getLevelString().equals(m_levelString));
	    } else {
	        return false;
	    }
	}
	
	@Override
	public int hashCode() {
        // Uses the same two fields as equals, so equal levels hash alike.
        int result = (m_levelString != null ? m_levelString.hashCode() : 0);
        result = 31 * result + (m_levelInt != null ? m_levelInt.hashCode() : 0);
        return result;
	}

	/**
	 * Returns the log level as Integer.
     *<br>
     * @param levelString
     *        The String name of the log level.
	 *
	 * @return The log level as Integer.
	 */
	public static Integer levelStringToInt(final String levelString) {
		if (levelString == null) {
		    throw new LocalizedIllegalArgumentException(LoggingRsrc.BUNDLE_ID, LoggingRsrc.ERR_NULL_ARGUMENT, "levelString");
		}
		
		// Lookup ignores case: "debug" and "Debug" both give 5.
		Integer level = LOG_LEVEL_MAP.get(levelString.toUpperCase());
		
		if (level == null) {
			throw new LocalizedIllegalArgumentException(LoggingRsrc.BUNDLE_ID, LoggingRsrc.ERR_INVALID_LOG_LEVEL, levelString);
		}

		return level;
	}

	/**
	 * Returns the log level as String.
	 * 
     * @param levelInt
     *        The Integer level to search for in the mapping.
     *
	 * @return The log level as String.
	 */
	public static String levelIntToString(final Integer levelInt) {
        // Map iteration order is unspecified, but each number appears once, so at most one name
        // can match.
        for (String levelStr : LOG_LEVEL_MAP.keySet()) {
            Integer tempLevel = LOG_LEVEL_MAP.get(levelStr);
            
            // A null or unmapped number matches nothing and falls through to OFF.
            if (tempLevel.equals(levelInt)) {
                return levelStr;
            }
        }
        
        //Default to OFF
        return OFF_STRING;
	}
}
