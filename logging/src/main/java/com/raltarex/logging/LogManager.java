package com.raltarex.logging;

import com.raltarex.common.i18n.LocalizationHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The LogManager class is the master controller responsible for all logging within an application. It is responsible
 * for creating a logging framework manager, which is responsible for controlling its respective
 * logging framework.
 */
public final class LogManager {
    /**
     * The name of the file that contains the mapping of logging interfaces to their implementing classes.
     */
    public static final String IMPLEMENTATIONS_FILE = "implementations.properties";

    /**
     * Logging framework manager instance.
     */
    private static volatile ILoggingFrameworkManager g_loggingFrameworkManager = null;

    /**
     * Logger factory instance.
     */
    private static ILoggerFactory g_loggerFactory = null;

    /**
     * Logging configuration file.
     */
    private static LoggingConfigFile g_configFile = null;

    /**
     * Appender factory instance.
     */
    private static IAppenderFactory g_appenderFactory = new AppenderFactory();

    /**
     * Logging prefix for this application.
     */
    private static String g_applicationLoggingPrefix = "";

    /**
     * Default locale for all logging messages for this application.
     */
    private static Locale g_applicationDefaultLocale = Locale.ENGLISH;

    /**
     * Property file containing implementation class names for interfaces.
     */
    private static Properties g_implProps = null;

    /**
     * Names of the classes skipped when a logger looks for the class that called it.
     */
    private static final Set<String> g_ignoredClasses = ConcurrentHashMap.newKeySet();
    
    /**
     * Internal logging level.
     */
    public static Level INTERNAL_lOG_LEVEL;
    
    /**
     * Internal logger.
     */
    private static ILogger LOGGER;
    
    static {
    	// The property name is the package name plus ".logLevel", here
    	// com.raltarex.logging.logLevel. Unset or empty falls back to INFO.
    	String logLevel = System.getProperty(LogManager.class.getPackage().getName() + ".logLevel");
    	
    	if (logLevel != null && !logLevel.isEmpty()) {
    		INTERNAL_lOG_LEVEL = new Level(logLevel);
    	} else {
    		INTERNAL_lOG_LEVEL = Level.INFO;
    	}
    	
    	// The internal logger writes to standard output and exists from class load, so configure
    	// can log before any framework is set up.
    	LOGGER = new StdOutLogger(LogManager.class.getName(), INTERNAL_lOG_LEVEL, true);
    }
    
    /**
     * No public constructor for this class.
     */
    private LogManager() {
        /* Do nothing */
    }

    /**
     * Returns the current LoggingFrameworkManager instance.
     *<br>
     * @return The current LoggingFrameworkManager instance.
     */
    public static synchronized ILoggingFrameworkManager getLoggingFrameworkManager() {
        // Created on first use from implementations.properties and then reused. The class lock
        // keeps two threads from creating two managers.
        if (g_loggingFrameworkManager == null) {
            g_loggingFrameworkManager = (ILoggingFrameworkManager)getImplementingClass(ILoggingFrameworkManager.class);
        }

        return g_loggingFrameworkManager;
    }

    /**
     * Returns the current LoggerFactory instance.
     *<br>
     * @return The current LoggerFactory instance.
     */
    public static synchronized ILoggerFactory getLoggerFactory() {
        if (g_loggerFactory == null) {
            g_loggerFactory = (ILoggerFactory)getImplementingClass(ILoggerFactory.class);
        }

        return g_loggerFactory;
    }

    /**
     * Returns the current AppenderFactory instance.
     *<br>
     * @return The current AppenderFactory instance.
     */
    public static IAppenderFactory getAppenderFactory() {
        if (g_appenderFactory == null) {
            g_appenderFactory = (IAppenderFactory)getImplementingClass(IAppenderFactory.class);
        }

        return g_appenderFactory;
    }

    /**
     * Configures the logging framework.
     *<br>
     * @param configFile
     *        The logging configuration file to use.
     */
    public static synchronized void configure(final LoggingConfigFile configFile) {
        // Uses the JVM default locale rather than the current application default, which this call
        // then overwrites.
        configure(configFile, Locale.getDefault());
    }

    /**
     * Configures the logging framework in the provided locale.
     *<br>
     * @param configFile
     *        The logging configuration file to use.
     *<br>
     * @param loggingLocale
     *        The locale to be used for generating logging messages.
     */
    public static synchronized void configure(final LoggingConfigFile configFile, final Locale loggingLocale) {
        // configFile must not be null; a null one fails here before any state changes.
        LOGGER.debug(LogManager.class.getName() + " configuring logging with file " + configFile.getConfigFile().getName());

        // A second call only warns. It then replaces the file and runs every step again against
        // the same manager and factories.
        if (g_configFile != null) { //This shouldn't happen, but we warn anyway
            LOGGER.warn(LoggingRsrc.BUNDLE_ID, LoggingRsrc.CONFIG_FILE_NOT_NULL, configFile.getConfigFile().getName());
        }

        g_configFile = configFile;

        //Set application default locale to the logging locale
        g_applicationDefaultLocale = loggingLocale;

        // Reads the field directly, before the getter below creates the manager, so this warns
        // only when a manager existed before this call.
        if (g_loggingFrameworkManager != null) {
            LOGGER.warn(LoggingRsrc.BUNDLE_ID, LoggingRsrc.MGR_NOT_NULL,
                configFile.getConfigFile().getName());
        }

        // The repository selector is set up before the framework is configured, and the framework
        // is configured before any appender or logger is added.
        if (getLoggingFrameworkManager().supportsRepositorySelector()) {
            getLoggingFrameworkManager().initializeRepositorySelector();
        }

        getLoggingFrameworkManager().configure(g_configFile);
        
        // Add appenders
        final List<AppenderBean> appenderDefs = g_configFile.getAppenders();

        for (AppenderBean appenderDef : appenderDefs) {
            getAppenderFactory().addAppender(appenderDef);
        }

        // Add loggers
        final List<LoggerBean> loggers = g_configFile.getLoggers();

        // All appenders are added first because each logger attaches its appenders by name.
        for (LoggerBean loggerDef : loggers) {
            ILogger logger = getLoggerFactory().getLogger(loggerDef);

            if (!loggerDef.getAppenderRefs().isEmpty()) {
                for (String appenderRef : loggerDef.getAppenderRefs()) {
                    logger.addAppender(appenderRef);
                }
            }
        }
        
        // Start NAudit and OpenXDAS 
        IAppender nauditAppender = getAppenderFactory().getNauditAppender();
        // An audit appender is started only when some logger refers to it by name; one that no
        // logger uses stays stopped. The isStarted checks keep several loggers, or a repeated
        // configure, from starting it twice.
        IAppender xdasAppender = getAppenderFactory().getXdasAppender();
        
        for (LoggerBean loggerBean : configFile.getLoggers()) {
            for (String appenderName : loggerBean.getAppenderRefs()) {
                if (nauditAppender != null && appenderName.equals(nauditAppender.getName()) && !nauditAppender.isStarted()) {
                    nauditAppender.start();
                    // Printed directly to the console rather than through a logger.
                    System.out.println("[" + new Exception().getStackTrace()[1].getClassName() + "] " + 
                            LocalizationHelper.getString(LoggingRsrc.BUNDLE_ID, LoggingRsrc.NAUDIT_INITIALIZED, getApplicationDefaultLocale()));
                }
                
                if (xdasAppender != null && appenderName.equals(xdasAppender.getName()) && !xdasAppender.isStarted()) {
                    xdasAppender.start();
                    // Element 0 of the stack trace is this method and element 1 is its caller,
                    // which is LogManager itself when entered through the one-argument configure.
                    System.out.println("[" + new Exception().getStackTrace()[1].getClassName() + "] " + 
                            LocalizationHelper.getString(LoggingRsrc.BUNDLE_ID, LoggingRsrc.OPENXDAS_INITIALIZED, getApplicationDefaultLocale()));
                }
            }
        }
        
        // Set the logging prefix
        setApplicationLoggingPrefix(g_configFile.getLoggingPrefix());
    }

    /**
     * Returns a reference to the logging configuration file.
     *<br>
     * @return A reference to the logging configuration file.
     */
    public static synchronized LoggingConfigFile getConfigFile() {
        // Before configure has run, this throws rather than returning null.
        if (g_configFile != null) {
            return g_configFile;
        } else {
            throw new LogConfigurationException(LoggingRsrc.BUNDLE_ID, LoggingRsrc.ERR_NO_CONFIG_FILE);
        }
    }

    /**
     * Sets the logging prefix for this application.
     *<br>
     * @param applicationLoggingPrefix
     *        The logging prefix for this application.
     */
    public static void setApplicationLoggingPrefix(final String applicationLoggingPrefix) {
        g_applicationLoggingPrefix = applicationLoggingPrefix;
    }

    /**
     * Returns the logging prefix for this application.
     *<br>
     * @return The logging prefix for this application.
     */
    public static String getApplicationLoggingPrefix() {
        return g_applicationLoggingPrefix;
    }

    /**
     * Sets the default logging locale.
     *<br>
     * @param applicationDefaultLocale 
     *        The default locale for logging messages.
     */
    public static void setApplicationDefaultLocale(final Locale applicationDefaultLocale) {
        g_applicationDefaultLocale = applicationDefaultLocale;
    }

    /**
     * Returns the default logging locale.
     *
     * @return The default logging locale.
     */
    public static Locale getApplicationDefaultLocale() {
        return g_applicationDefaultLocale;
    }

    /**
     * Returns the names of the classes skipped when a logger looks for the class that called it; callers may add to it.
     *
     * @return The names of the skipped classes.
     */
    public static Set<String> getIgnoredClasses() {
        // The set itself is returned, not a copy. It is concurrent, so threads may add to it while
        // others read it.
        return g_ignoredClasses;
    }

    /**
     * Returns an instance of the class implementing the specified interface.
     *<br>
     * @param intrfc
     *        The interface whose implementing class is looked up.
     *<br>
     * @return An instance of the class implementing the specified interface.
     */
    private static synchronized Object getImplementingClass(final Class intrfc) throws LogConfigurationException {
        try {
            // The properties are loaded once and cached. They are stored only after a full load,
            // so a failed load leaves the field null and the next call tries again.
            if (g_implProps == null) {
                final Properties implProps = new Properties();
                final InputStream is =
                    LogManager.class.getClassLoader().getResourceAsStream(IMPLEMENTATIONS_FILE);

                // getResourceAsStream returns null when the file is not on the class path of this
                // class's loader.
                if (is == null) {
                    throw new LogConfigurationException(LoggingRsrc.BUNDLE_ID,
                        LoggingRsrc.RESOURCE_NOT_FOUND, IMPLEMENTATIONS_FILE);
                }

                try {
                    implProps.load(is);
                } finally {
                    is.close();
                }
                g_implProps = implProps;
            }

            String implName = g_implProps.getProperty(intrfc.getName());
            if (implName == null) {
                throw new LogConfigurationException(LoggingRsrc.BUNDLE_ID,
                    LoggingRsrc.ERR_IMPL_CLASS_NOT_FOUND, intrfc.getName());
            }
            // The named class needs an accessible no-argument constructor. Each call makes a new
            // instance; the getters above keep the first one.
            return Class.forName(implName).newInstance();
        } catch (IOException | InstantiationException | IllegalAccessException | ClassNotFoundException e) {
            // Checked failures are wrapped. A LogConfigurationException thrown above is not in
            // this list and passes through unchanged.
            throw new LogConfigurationException(e);
        }
    }
}
