package com.raltarex.logging;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * The AppenderFactory creates the appenders of the logging configuration file and keeps every appender by name,
 * among them at most one NAudit and one XDAS appender.
 */
public final class AppenderFactory implements IAppenderFactory {
    /**
     * The appenders, by name.
     */
    private final ConcurrentMap<String, IAppender> m_appenders = new ConcurrentHashMap<String, IAppender>();

    /**
     * The NAudit appender.
     */
    private IAppender m_nauditAppender = null;

    /**
     * The XDAS appender.
     */
    private IAppender m_xdasAppender = null;

    /**
     * Creates the appender class named in the configuration under the configured name: through its constructor
     * taking the name, or else its constructor without arguments and <code>setName</code>. Each parameter
     * <code>X</code> is applied through the one-argument setter <code>setX</code>, taking a String or an Integer.
     *
     * @param appenderBean The configuration of the appender.
     */
    @Override
    public void addAppender(final AppenderBean appenderBean) {
        IAppender appender;
        try {
            final Class<?> appenderClass = Class.forName(appenderBean.getClassName());
            try {
                // The constructor taking the name is tried first. Its absence falls back to the
                // one without arguments.
                appender = (IAppender) appenderClass.getConstructor(String.class).newInstance(appenderBean.getName());
            } catch (NoSuchMethodException e) {
                appender = (IAppender) appenderClass.getConstructor().newInstance();
                appender.setName(appenderBean.getName());
            }
            for (Map.Entry<String, String> param : appenderBean.getParams().entrySet()) {
                setParameter(appender, param.getKey(), param.getValue());
            }
        } catch (ReflectiveOperationException e) {
            // Class, constructor and setter lookup failures and exceptions thrown inside
            // constructors or setters end up here. A non-numeric value for an Integer setter
            // throws NumberFormatException, which is not wrapped.
            throw new LogConfigurationException(e);
        }
        // Registered only after every parameter is set, so an appender that failed to configure is
        // never registered.
        addAppender(appender);
    }

    /**
     * Registers an appender by its name.
     *
     * @param appender The appender.
     * @throws LogConfigurationException if it is a second NAudit or XDAS appender.
     */
    @Override
    public synchronized void addAppender(final IAppender appender) {
        // Synchronized so the check and the setting of each single-appender slot happen together
        // across threads. One appender may fill both slots.
        if (appender instanceof INauditAppender) {
            if (m_nauditAppender != null) {
                throw new LogConfigurationException(LoggingRsrc.BUNDLE_ID, LoggingRsrc.ERR_DUP_NAUDIT_APPENDER,
                    appender.getName());
            }
            m_nauditAppender = appender;
        }
        if (appender instanceof IXdasAppender) {
            if (m_xdasAppender != null) {
                throw new LogConfigurationException(LoggingRsrc.BUNDLE_ID, LoggingRsrc.ERR_DUP_XDAS_APPENDER,
                    appender.getName());
            }
            m_xdasAppender = appender;
        }
        // A second appender with the same name replaces the first in the map.
        m_appenders.put(appender.getName(), appender);
    }

    @Override
    public IAppender getAppender(final String name) {
        return m_appenders.get(name);
    }

    @Override
    public IAppender getNauditAppender() {
        return m_nauditAppender;
    }

    @Override
    public IAppender getXdasAppender() {
        return m_xdasAppender;
    }

    private static void setParameter(final IAppender appender, final String name, final String value)
        throws ReflectiveOperationException {
        // The name is used as is: "File" gives "setFile", while "file" gives "setfile".
        final String setterName = "set" + name;
        Method setter = null;
        for (Method method : appender.getClass().getMethods()) {
            // Among the public methods of that name, one with one parameter is preferred.
            // Otherwise the first one found is kept and rejected below.
            if (method.getName().equals(setterName) && (setter == null || method.getParameterCount() == 1)) {
                setter = method;
            }
        }
        if (setter == null) {
            throw new NoSuchMethodException(appender.getClass().getName() + "." + setterName);
        }
        if (setter.getParameterCount() != 1) {
            throw new LogConfigurationException(LoggingRsrc.BUNDLE_ID, LoggingRsrc.ERR_MULTIPLE_PARAMETERS, setterName);
        }
        // Only String, Integer and int parameters are accepted.
        final Class<?> type = setter.getParameterTypes()[0];
        if (type == String.class) {
            setter.invoke(appender, value);
        } else if (type == Integer.class || type == int.class) {
            setter.invoke(appender, Integer.valueOf(value));
        } else {
            throw new LogConfigurationException(LoggingRsrc.BUNDLE_ID, LoggingRsrc.ERR_INVALID_PARAMETER, name);
        }
    }
}
