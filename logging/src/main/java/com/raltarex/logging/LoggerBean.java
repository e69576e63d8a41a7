package com.raltarex.logging;

import java.util.ArrayList;
import java.util.List;

/**
 *  This class represents the bean for the config file.  This holds
 *  the values in the logger tags.
 */
public final class LoggerBean {
	/**
	 * The name of this logger.
	 */
    private String m_name;

    /**
     * The additivity of this logger.
     */
    private Boolean m_additivity;

    /**
     * The appender references for this logger.
     */
    private List<String> m_appenderRefs = new ArrayList<String>();

    /**
     * The logging level of this logger.
     */
    private Level m_level;

    /**
     * Constructor for LoggerBean objects.
     *<br> 
     * @param name
     *        The name of the logger.
     *<br> 
     * @param level
     *        The level of the logger.
     *<br>  
     * @param additivity
     *        The additivity of the logger.
     */
    public LoggerBean(final String name, final Level level, final Boolean additivity) {
        // The appender list stays empty here; name, level and additivity are stored as given, null
        // included.
        m_additivity = additivity;
        m_level = level;
        m_name = name;
    }

    /**
     * Constructor for LoggerBean objects.
     *<br> 
     * @param name
     *        The name of the logger.
     *<br> 
     * @param level
     *        The level of the logger.
     *<br> 
     * @param additivity
     *        The additivity of the logger.
     *<br>
     * @param appenderRefs
     *        The appenders to be used by this logger.
     */
    public LoggerBean(final String name, final Level level, final Boolean additivity, final List<String> appenderRefs) {
        m_name = name;
        m_level = level;
        m_additivity = additivity;
        // Copies the entries, so later changes to the caller's list do not reach this bean; a null
        // list throws NullPointerException here.
        m_appenderRefs.addAll(appenderRefs);
    }

    /**
     * Returns the additivity of this logger.
     *<br> 
     * @return The additivity of this logger. 
     */
    public Boolean getAdditivity() {
        return m_additivity;
    }

    /**
     * Returns the appenders for this logger.
     *<br> 
     * @return The appenders for this logger. 
     */
    public List<String> getAppenderRefs() {
        // Returns the bean's own list, so callers that add or remove entries change this logger's
        // appenders.
        return m_appenderRefs;
    }

    /**
     * Returns the level of this logger.
     *<br> 
     * @return The level of this logger. 
     */
    public Level getLevel() {
        return m_level;
    }

    /**
     * Returns the name of this logger.
     *<br> 
     * @return The name of this logger. 
     */
    public String getName() {
        return m_name;
    }

    /**
     * Display information about this object.
     * 
     * @return A string that displays information about this object.
     */
    @Override
    public String toString() {
        // Null when the bean was built with a null name.
        return getName();
    }
}
