package com.raltarex.logging;

import java.util.HashMap;
import java.util.Map;

/**
 *  This class represents the bean for the config file.  This holds
 *  the values in the appender tags.
 */
public final class AppenderBean {
    /**
     * The name of this appender.
     */
    private String m_name;

    /**
     * The class implementing this appender.
     */
    private String m_className;

    /**
     * The parameters of this appender, by name.
     */
    private Map<String, String> m_params = new HashMap<String, String>();

    /**
     * Constructor for AppenderBean objects.
     *<br>
     * @param name
     *        The name of the appender.
     *<br>
     * @param className
     *        The class implementing the appender.
     *<br>
     * @param params
     *        The parameters of the appender, by name.
     */
    public AppenderBean(final String name, final String className, final Map<String, String> params) {
        m_name = name;
        m_className = className;
        // Parameters are copied, so later changes to the caller's map do not show. getParams hands
        // out this bean's own map.
        m_params.putAll(params);
    }

    /**
     * Returns the name of this appender.
     *<br>
     * @return The name of this appender.
     */
    public String getName() {
        return m_name;
    }

    /**
     * Returns the class implementing this appender.
     *<br>
     * @return The class implementing this appender.
     */
    public String getClassName() {
        return m_className;
    }

    /**
     * Returns the parameters of this appender.
     *<br>
     * @return The parameters of this appender, by name.
     */
    public Map<String, String> getParams() {
        return m_params;
    }

    /**
     * Display information about this object.
     *
     * @return A string that displays information about this object.
     */
    @Override
    public String toString() {
        // Only the name, not the class or parameters.
        return getName();
    }
}
