package com.raltarex.logging.jdk;

import com.raltarex.common.i18n.BundleId;
import com.raltarex.common.i18n.LocalizationHelper;
import com.raltarex.common.i18n.LocalizedString;
import com.raltarex.common.i18n.MsgKeyAbstract;
import com.raltarex.logging.AbstractLogger;
import com.raltarex.logging.ILogger;
import com.raltarex.logging.Level;
import com.raltarex.logging.LoggingRsrc;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.ResourceBundle;
import java.util.logging.ConsoleHandler;
import java.util.logging.FileHandler;
import java.util.logging.Filter;
import java.util.logging.Formatter;
import java.util.logging.Handler;
import java.util.logging.LogManager;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.logging.MemoryHandler;
import java.util.logging.SocketHandler;
import java.util.logging.StreamHandler;

/**
 * Creates a logger compatible with the JDK Logging framework
 */
public class JdkLogger extends AbstractLogger implements ILogger {

	private final Logger m_logger;

	/**
	 * The class name prefixes the three property keys, names this class's own JUL logger and marks
	 * frames skipped when the caller is looked for.
	 */
	private static final String FQCN = JdkLogger.class.getName();
	
	/**
	 * For example, com.raltarex.logging.jdk.JdkLogger.useFQCN=false in the java.util.logging
	 * configuration selects short class names.
	 */
	private static final String USE_FQCN_KEY = FQCN + ".useFQCN";
	
	private static final String INCL_SRC_METHOD_KEY = FQCN + ".includeSourceMethod";
	
	private static final String INCL_SRC_LINE_KEY = FQCN + ".includeSourceLine";
	
	/**
	 * Defaults: full class names and method names are written, line numbers are not.
	 */
	private static Boolean g_useFQCN = true;
	
	private static Boolean g_includeSrcMethod = true;
	
	private static Boolean g_includeSrcLine = false;
		
	static {
		
		// The keys are read once, when the class is loaded, from the java.util.logging LogManager;
		// later configuration changes reach these flags only through the static setters.
		Logger julLogger = Logger.getLogger(FQCN);
		
		String useFQCN = LogManager.getLogManager().getProperty(JdkLogger.USE_FQCN_KEY);
		
		// An absent or empty value keeps the default; any value other than "true", ignoring case,
		// gives false.
		if (null != useFQCN && !useFQCN.isEmpty()) {
			
			g_useFQCN = Boolean.valueOf(useFQCN);	
			
			julLogger.fine("Use FQCN: " + useFQCN);
		}
		
		String inclSrcMethod = LogManager.getLogManager().getProperty(JdkLogger.INCL_SRC_METHOD_KEY);
		
		if (null != inclSrcMethod && !inclSrcMethod.isEmpty()) {
			
			g_includeSrcMethod = Boolean.valueOf(inclSrcMethod);
			
			julLogger.fine("Include source method: " + inclSrcMethod);
		}
		
		String inclSrcLine = LogManager.getLogManager().getProperty(JdkLogger.INCL_SRC_LINE_KEY);
		
		if (null != inclSrcLine && !inclSrcLine.isEmpty()) {
		
			g_includeSrcLine = Boolean.valueOf(inclSrcLine);
			
			julLogger.fine("Include source line: " + inclSrcLine);
		}				
	}
	
	/**
	 * Creates a logger based on the JDK logger
	 * 
	 * @param logger
	 *            the JDK logger to wrap
	 */
	protected JdkLogger(Logger logger) {
		// A JUL logger without its own level is wrapped with level NONE.
		this(logger.getName(), JdkLevel.getRaltaRexLevel(logger.getLevel()), logger.getUseParentHandlers());
	}

	/**
	 * Creates a new JDK logger.
	 * 
	 * @param name
	 *            the name of the logger to create
	 * @param level
	 *            this logger's local level
	 * @param additivity
	 *            whether this logger is additive, determining whether logged
	 *            messages will be passed up to parent loggers
	 */
	protected JdkLogger(String name, Level level, Boolean additivity) {
		this(name, level, additivity, new ArrayList<String>());
	}

	/**
	 * Constructs a JDK logger for the target logger
	 * 
	 * @param name
	 *            the name of the logger
	 * @param level
	 *            the level to apply to the logger
	 * @param additivity
	 *            whether the logger queries parent loggers for their appenders
	 * @param appenderRefs
	 *            the name of the appenders (handlers) associated with this
	 *            logger
	 */
	protected JdkLogger(String name, Level level, Boolean additivity, List<String> appenderRefs) {
		super(name, level, additivity);
		// Logger.getLogger returns the JUL logger shared by everything using this name, so the
		// level and handler settings below affect all of them.
		m_logger = Logger.getLogger(name);
		m_logger.setUseParentHandlers(additivity);
		// A level already set on the JUL logger, other than OFF, wins only when the framework has
		// no logger of this name yet; it is then copied into the framework level. Otherwise the
		// given level is pushed to JUL.
		if (m_logger.getLevel() != null && !m_logger.getLevel().equals(java.util.logging.Level.OFF)) {
			if (com.raltarex.logging.LogManager.getLoggerFactory().getCurrentLogger(name) == null) {
				super.setLevel(JdkLevel.getRaltaRexLevel(m_logger.getLevel()));
			} else {
				if (level.equals(Level.NONE)) {
					// null makes the JUL logger inherit its parent's level.
					m_logger.setLevel(null);
				} else {
					m_logger.setLevel(JdkLevel.getJdkLogLevel(level));
				}
			}
		} else if (level.equals(Level.NONE)) {
			m_logger.setLevel(null);
		} else {
			m_logger.setLevel(JdkLevel.getJdkLogLevel(level));
		}
		// Each referenced handler is attached through addAppender; a second handler of an already
		// attached class is ignored.
		for (String appenderName : appenderRefs) {
			addAppender(appenderName);
		}
	}

	/**
	 * Logs message object with the TRACE level.
	 * 
	 * @param msg
	 *            the message to be logged
	 */
	@Override
	public void trace(Object msg) {
		if (!isTraceEnabled()) {
			return;
		}
		// A null message passes through as null; any other non-String object triggers a warning on
		// this class's own logger and is logged through toString().
		if (msg == null || msg instanceof String) {
			m_logger.log(createLogRecord(Level.TRACE, addLoggingPrefix((String) msg), null, null));
		} else {
			getJulLogger().warning(LocalizationHelper.getFormattedString(LoggingRsrc.BUNDLE_ID,
					LoggingRsrc.OBJECT_NOT_STRING, com.raltarex.logging.LogManager.getApplicationDefaultLocale(),
					msg.getClass().getName()));
			m_logger.log(createLogRecord(Level.TRACE, addLoggingPrefix(msg.toString()), null, null));
		}
	}

	/**
	 * Log the specified message at the TRACE level.
	 * 
	 * @param msg
	 *            the message to log
	 */
	@Override
	public void trace(String msg) {
		if (isTraceEnabled()) {
			m_logger.log(createLogRecord(Level.TRACE, addLoggingPrefix(msg), null, null));
		}
	}

	/**
	 * Log the specified message at the TRACE level.
	 * 
	 * @param msg
	 *            the message to log
	 * @param t
	 *            the Throwable to log
	 */
	@Override
	public void trace(String msg, Throwable t) {
		if (isTraceEnabled()) {
			m_logger.log(createLogRecord(Level.TRACE, addLoggingPrefix(msg), t, null));
		}
	}

	/**
	 * Log t at the TRACE level.
	 * 
	 * @param t
	 *            the Throwable to log
	 * @param level
	 *            the level to be used when logging the Throwable t
	 */
	@Override
	public void trace(Throwable t, Level level) {
		if (isTraceEnabled()) {
			// The message is t.getMessage(), which may be null; the given level decides whether t
			// itself is attached, see createLogRecord.
			m_logger.log(createLogRecord(Level.TRACE, addLoggingPrefix(t.getMessage()), t, level));
		}
	}

	/**
	 * Log t at the TRACE level.
	 * 
	 * @param t
	 *            the Throwable to log
	 */
	@Override
	public void trace(Throwable t) {
		if (isTraceEnabled()) {
			m_logger.log(createLogRecord(Level.TRACE, addLoggingPrefix(t.getMessage()), t, null));
		}
	}

	/**
	 * Log message object with the DEBUG level.
	 * 
	 * @param msg
	 *            the message to log
	 */
	@Override
	public void debug(Object msg) {
		if (isDebugEnabled()) {
			if (msg != null && !(msg instanceof String)) {
				getJulLogger().warning(LocalizationHelper.getFormattedString(LoggingRsrc.BUNDLE_ID,
						LoggingRsrc.OBJECT_NOT_STRING, com.raltarex.logging.LogManager.getApplicationDefaultLocale(),
						msg.getClass().getName()));
			}
			// Unlike trace(Object), a null message is logged as the text "null".
			m_logger.log(createLogRecord(Level.DEBUG, addLoggingPrefix(String.valueOf(msg)), null, null));
		}
	}

	/**
	 * Log the specified message at the DEBUG level.
	 * 
	 * @param msg
	 *            the message te log
	 */
	@Override
	public void debug(String msg) {
		if (isDebugEnabled()) {
			m_logger.log(createLogRecord(Level.DEBUG, addLoggingPrefix(msg), null, null));
		}
	}

	/**
	 * Log the specified message at the DEBUG level.
	 * 
	 * @param msg
	 *            the message to log
	 * @param t
	 *            the Throwable to log
	 */
	@Override
	public void debug(String msg, Throwable t) {
		if (isDebugEnabled()) {
			m_logger.log(createLogRecord(Level.DEBUG, addLoggingPrefix(msg), t, null));
		}
	}

	/**
	 * Logs t at the DEBUG level.
	 * 
	 * @param t
	 *            the Throwable to log
	 */
	@Override
	public void debug(Throwable t) {
		if (isDebugEnabled()) {
			m_logger.log(createLogRecord(Level.DEBUG, addLoggingPrefix(t.getMessage()), t, null));
		}
	}

	@Override
	public void debug(Throwable t, Level level) {
		if (isDebugEnabled()) {
			m_logger.log(createLogRecord(Level.DEBUG, addLoggingPrefix(t.getMessage()), t, level));
		}
	}

	/**
	 * Log the specified level, throwable log level, and message to the com.raltarex.logging framework.
	 * 
	 * @param logLevel
	 *            the level to be used when logging the message
	 * @param t
	 *            the Throwable to log (can be null)
	 * @param tLevel
	 *            the level to be used when logging the Throwable t
	 * @param message
	 *            the LocalizedString containing the message to be logged in
	 *            properties format
	 */
	public void log(Level logLevel, Throwable t, Level tLevel, LocalizedString message) {
		// OFF and NONE are thresholds, not levels a message can be logged at, so such calls are
		// dropped.
		if (logLevel.equals(Level.OFF) || logLevel.equals(Level.NONE)) {
			return;
		}
		// Check to be sure the logger is enabled for the level specified. If it isn't, then do nothing
		// and return
		if (!isLogLevelEnabled(logLevel)) {
			return;
		}
		// Get the resource bundle associated with message.bundleId
		ResourceBundle rb = LocalizationHelper.getBundle(message.getBundleId(),
				com.raltarex.logging.LogManager.getApplicationDefaultLocale());
		// Apply the properties table to the message string using message.key
		String msg = rb.getString(message.getKey().toString());
		LogRecord record = createLogRecord(logLevel, addLoggingPrefix(msg), t, tLevel);
		if (null != message.getParams()) {
			record.setParameters(message.getParams());
		}
		// Log the formatted message using JDK Logger
		m_logger.log(record);
	}

	@Override
	protected void log(Level logLevel, Throwable t, Level tLevel, BundleId bundleId, MsgKeyAbstract key, String... params) {
		// Both varargs overloads wrap their arguments into a LocalizedString and share the path
		// above.
		log(logLevel, t, tLevel, new LocalizedString(bundleId, key, params));
	}

	@Override
	protected void log(Level logLevel, Throwable t, Level tLevel, BundleId bundleId, MsgKeyAbstract key, Object... params) {
		log(logLevel, t, tLevel, new LocalizedString(bundleId, key, params));
	}

	/* Traceability methods */

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setTraceLevel() {
		super.setTraceLevel();
		// Each setter keeps the JUL logger's level in step with the framework level, since the
		// is...Enabled checks read only the JUL side.
		m_logger.setLevel(java.util.logging.Level.FINEST);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setDebugLevel() {
		super.setDebugLevel();
		m_logger.setLevel(java.util.logging.Level.FINE);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setInfoLevel() {
		super.setInfoLevel();
		m_logger.setLevel(java.util.logging.Level.INFO);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setWarnLevel() {
		super.setWarnLevel();
		m_logger.setLevel(java.util.logging.Level.WARNING);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setErrorLevel() {
		super.setErrorLevel();
		m_logger.setLevel(java.util.logging.Level.SEVERE);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setFatalLevel() {
		super.setFatalLevel();
		// FATAL and ERROR share SEVERE in JUL, so isFatalEnabled and isErrorEnabled always give
		// the same answer.
		m_logger.setLevel(java.util.logging.Level.SEVERE);
	}

	@Override
	public void setLevel(Level level) {
		super.setLevel(level);
		// NONE maps to null, making the JUL logger inherit its parent's level.
		m_logger.setLevel(JdkLevel.getJdkLogLevel(level));
	}

	@Override
	public Boolean getAdditivity() {
		// Additivity is held by the JUL logger's use-parent-handlers flag; the setter below does
		// not call the superclass.
		return m_logger.getUseParentHandlers();
	}

	@Override
	public void setAdditivity(Boolean additivity) {
		m_logger.setUseParentHandlers(additivity);
	}

	@Override
	public boolean isAppenderAttached(String name) {
		// Appenders are identified by the fully qualified class name of their handler, so a logger
		// holds at most one handler per class through addHandler.
		for (Handler handler : m_logger.getHandlers()) {
			if (handler.getClass().getName().equals(name)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getName() {
		return m_logger.getName();
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof JdkLogger)) {
			return false;
		}
		JdkLogger that = (JdkLogger) o;

		// Handlers are compared per class name with Handler.equals, which is identity unless the
		// handler class overrides it.
		if (getName().equals(that.getName()) && getLevel().equals(that.getLevel())
				&& getEffectiveLevel().equals(that.getEffectiveLevel())
				&& getAdditivity().equals(that.getAdditivity())) {
			for (String handlerName : getAppenderRefs()) {
				Handler handler1 = getHandler(handlerName);
				Handler handler2 = that.getHandler(handlerName);
				if (handler1 != null && handler2 != null) {
					if (!handler1.equals(handler2)) {
						return false;
					}
				} else {
					return false;
				}
			}
			return true;
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Wrappers of the same name hold the same JUL logger instance, so objects that are equal
		// hash alike.
		return 31 * m_logger.hashCode();
	}

	/**
	 * Support method for AbstractLogger to create the handler from the
	 * appenderRef and add it to the target logger.
	 * 
	 * @param appenderName
	 *            the handler to be loaded
	 */
	@Override
	public void addAppender(String appenderName) {
		getJulLogger().fine("Adding appender " + appenderName + " to Logger " + getName());
		// A missing or unsupported handler is logged by loadHandler and leaves the logger
		// unchanged.
		Handler handler = loadHandler(appenderName);
		if (handler != null) {
			addHandler(handler);
		}
	}

	@Override
	public void removeAppender(String appenderName) {
		getJulLogger().fine("Removing appender " + appenderName + " from Logger " + getName());
		Handler handler = getHandler(appenderName);
		if (handler != null) {
			m_logger.removeHandler(handler);
		}
	}

	protected Handler loadHandler(String handlerName) {
		Handler loadedHandler;
		JdkLoggerFactory loggerFactory = (JdkLoggerFactory) com.raltarex.logging.LogManager.getLoggerFactory();
		// A handler already registered with the factory under this name is reused, so loggers
		// referring to the same name share one instance.
		Handler handler = loggerFactory.getHandler(handlerName);
		if (handler != null) {
			return handler;
		}
		getJulLogger().fine("Attempting to load handler " + handlerName);
		// Only the five standard JDK handler classes can be created here; any other name is logged
		// as SEVERE and yields null.
		if (handlerName.equals(ConsoleHandler.class.getName())) {
			loadedHandler = loadConsoleHandler();
		} else if (handlerName.equals(FileHandler.class.getName())) {
			loadedHandler = loadFileHandler();
		} else if (handlerName.equals(MemoryHandler.class.getName())) {
			loadedHandler = loadMemoryHandler();
		} else if (handlerName.equals(SocketHandler.class.getName())) {
			loadedHandler = loadSocketHandler();
		} else if (handlerName.equals(StreamHandler.class.getName())) {
			loadedHandler = loadStreamHandler();
		} else {
			getJulLogger().severe(LocalizationHelper.getFormattedString(LoggingRsrc.BUNDLE_ID,
					LoggingRsrc.UNSUPPORTED_HANDLER, com.raltarex.logging.LogManager.getApplicationDefaultLocale(),
					handlerName));
			loadedHandler = null;
		}
		return loadedHandler;
	}

	public void addHandler(Handler handler) {
		String handlerName = handler.getClass().getName();
		Handler[] handlers = m_logger.getHandlers();
		// The first handler of a class stays; a later one of the same class is dropped, not
		// swapped in.
		for (Handler eHandler : handlers) {
			if (eHandler.getClass().getName().equals(handlerName)) {
				getJulLogger().fine("Logger " + getName() + " already has handler " + handlerName);
				return;
			}
		}
		m_logger.addHandler(handler);
		getJulLogger().fine("Added handler " + handlerName + " to logger " + getName());
	}

	@Override
	public Object getAppender(String appenderName) {
		return getHandler(appenderName);
	}

	private Handler getHandler(String handlerName) {
		Handler[] handlers = m_logger.getHandlers();
		for (Handler handler : handlers) {
			if (handler.getClass().getName().equals(handlerName)) {
				return handler;
			}
		}
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<String> getAppenderRefs() {
		// The list is rebuilt from the JUL handlers on every call; changing it does not touch the
		// logger.
		List<String> handlerList = new ArrayList<String>(2);
		Handler[] handlers = m_logger.getHandlers();
		for (Handler handler : handlers) {
			handlerList.add(handler.getClass().getName());
		}
		return handlerList;
	}

	/**
	 * Determine the calling class and method of the caller, constructing the
	 * log record accordingly. Log records that have not only a log level but
	 * also a Throwable and it's log level have the following behavior:
	 * 
	 * 1. If the Throwable log level is not specified (is null) it defaults to
	 * Level.NONE 2. If the Logger's effective log level is greater than or equal
	 * to the Throwable's log level the Throwable is added to the LogRecord 3. If
	 * the Logger's effective log level is less than the Throwable's log level,
	 * the Throwable is NOT added to the LogRecord
	 * 
	 * @param level
	 *            The level of the log record
	 * @param message
	 *            The formatted message to log
	 * @param t
	 *            The exception to log
	 * @param exceptionLogLevel
	 *            A.K.A the Throwable's log level
	 * @return the log record
	 */
	LogRecord createLogRecord(Level level, String message, Throwable t, Level exceptionLogLevel) {
		String callingClass = this.getClass().getName();
		// If every frame is skipped, callingClass ends as the class of the last frame examined and
		// the method stays "N/A".
		String callingMethod = "N/A";
		int callingLineNumber = 0;
		// Frames of the logging machinery are skipped so the source shown is the first frame
		// outside it. Any class whose name contains "Formatter" and any class listed by
		// LogManager.getIgnoredClasses() is skipped too.
		StackTraceElement[] callers = new Exception().getStackTrace();
		for (StackTraceElement caller : callers) {
			callingClass = caller.getClassName();
			if (callingClass.equals(FQCN)
					|| callingClass.equals(JdkLogRecord.class.getName())
					|| callingClass.equals(AbstractLogger.class.getName())
					|| callingClass.startsWith("java.util.logging")
					|| callingClass.startsWith("java.util.logging.LoggingProxyImpl")
					|| callingClass.startsWith("sun.util.logging.")
					|| callingClass.contains("Formatter")
					|| callingClass.startsWith("java.lang.reflect.")
					|| callingClass.startsWith("sun.reflect.")
					|| com.raltarex.logging.LogManager.getIgnoredClasses().contains(callingClass)) {
				continue;
			} else /* found the caller */ {
				callingLineNumber = caller.getLineNumber();				
				if (!g_useFQCN) {
					// For example, com.acme.app.Main becomes Main.
					callingClass = callingClass.substring(callingClass.lastIndexOf(".") + 1);
				}
				if (g_includeSrcLine) {
					// With line numbers on, the class becomes, say, Main:42; the number rides
					// inside the class name, as LogRecord has no line field.
					callingClass += ":" + callingLineNumber;
				}
				if (g_includeSrcMethod) {
					callingMethod = caller.getMethodName();
				} else {
					// An excluded method is written as an empty string, unlike the "N/A" of a
					// caller that was never found.
					callingMethod = "";
				}
				break;
			}
		}
		// The record level comes from JdkLevel, so FATAL and ERROR records both carry SEVERE.
		LogRecord record = new JdkLogRecord(JdkLevel.getJdkLogLevel(level), message);
		record.setMessage(message);
		record.setLoggerName(getName());
		record.setSourceClassName(callingClass);
		record.setSourceMethodName(callingMethod);
		// Attach the exception depending on the exception log level
		if (t != null) {
			Level effectiveExcLogLevel;
			// A null throwable level counts as NONE.
			if (exceptionLogLevel == null) {
				effectiveExcLogLevel = Level.NONE;
			} else {
				effectiveExcLogLevel = exceptionLogLevel;
			}
			// If the Logger's effective level >= the Throwable's level then
			// log the Exception with the LogRecord
			if (getEffectiveLevel().getLevelInt() >= effectiveExcLogLevel.getLevelInt()) {
				record.setThrown(t);
				// The diagnostic text is built only when FINE is loggable, sparing the
				// concatenation on every call.
				if (getJdkLogger().isLoggable(java.util.logging.Level.FINE)) {
					getJulLogger().fine(
							"Logger "
									+ getName()
									+ " adding exception "
									+ t.getClass().getName()
									+ " to the log record as the logger's effective level, "
									+ getEffectiveLevel().getLevelString()
									+ " is greater than or equal to the exception log level, "
									+ effectiveExcLogLevel.getLevelString() + "(at "
									+ (g_includeSrcLine ? callingClass : callingClass + ":" + callingLineNumber)
									+ ")");
				}
			}
			// If the Logger's effective level < the Throwable's level then do
			// NOT log the Exception with the LogRecord
			else {
				if (getJdkLogger().isLoggable(java.util.logging.Level.FINE)) {
					getJulLogger().fine(
							"Logger "
									+ getName()
									+ " NOT adding exception "
									+ t.getClass().getName()
									+ " to the log record as the logger's effective level, "
									+ getEffectiveLevel().getLevelString()
									+ " is less than the exception log level, "
									+ effectiveExcLogLevel.getLevelString()
									+ "(at "
									+ (g_includeSrcLine ? callingClass : callingClass + ":" + callingLineNumber)
									+ ")");
				}
			}
		}
		return record;
	}

	/*
	 * Is debug enabled? If the log level of the logger is the same as or less
	 * than FINE (which includes TRACE) debug is enabled
	 */
	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isDebugEnabled() {
		// isLoggable uses the JUL logger's effective level, inherited from parents when its own is
		// null, not the framework level.
		return m_logger.isLoggable(java.util.logging.Level.FINE);
	}

	/**
	 * Is trace enabled? If the log level of the logger is the same as or less
	 * than FINEST, trace is enabled
	 */
	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isTraceEnabled() {
		return m_logger.isLoggable(java.util.logging.Level.FINEST);
	}

	/**
	 * Is info enabled? If the log level of the logger is the same as or less
	 * than INFO, info is enabled
	 */
	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isInfoEnabled() {
		return m_logger.isLoggable(java.util.logging.Level.INFO);
	}

	/**
	 * Is warning enabled? If the log level of the logger is the same as or less
	 * than WARNING, warning (warn) is enabled
	 */
	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isWarnEnabled() {
		return m_logger.isLoggable(java.util.logging.Level.WARNING);
	}

	/**
	 * Is error enabled? If the log level of the logger is the same as or less
	 * than SEVERE, error is enabled
	 */
	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isErrorEnabled() {
		return m_logger.isLoggable(java.util.logging.Level.SEVERE);
	}

	/**
	 * Is fatal enabled? If the log level of the logger is the same as or less
	 * than SEVERE, fatal is enabled
	 */
	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isFatalEnabled() {
		return m_logger.isLoggable(java.util.logging.Level.SEVERE);
	}

	/**
	 * Returns the underlying JDK logger associated with this JDK logger
	 * 
	 * @return the JDK Logger
	 */
	protected Logger getJdkLogger() {
		return m_logger;
	}

	/**
	 * Returns the java.util.logging logger of this class, to which it reports its own work
	 * 
	 * @return the JDK Logger of this class
	 */
	private static Logger getJulLogger() {
		// Logger.getLogger returns the same registered instance on every call for this name.
		return Logger.getLogger(FQCN);
	}

	/* Helper methods for loading handlers */

	/**
	 * Load a console handler (console, system.err)
	 * 
	 * @return the console handler
	 */
	private Handler loadConsoleHandler() {
		ConsoleHandler handler = new ConsoleHandler();
		String handlerName = handler.getClass().getName();
		getJulLogger().fine("Created new instance of " + ConsoleHandler.class.getName());
		// Level, formatter, encoding and filter all come from properties named after the handler
		// class, for example java.util.logging.ConsoleHandler.level.
		setHandlerLevel(handler, handlerName); // setting level
		setHandlerFormatter(handler, handlerName); // setting formatter
		setHandlerEncoding(handler, handlerName); // setting encoding
		setHandlerFilter(handler, handlerName); // setting filter
		return handler;
	}

	/**
	 * Load a file handler
	 * 
	 * @return the file handler
	 */
	private Handler loadFileHandler() {
		LogManager manager = LogManager.getLogManager();
		FileHandler handler;
		String handlerName = FileHandler.class.getName();
		String limit = manager.getProperty(handlerName + ".limit");
		String count = manager.getProperty(handlerName + ".count");
		String pattern = manager.getProperty(handlerName + ".pattern");
		String append = manager.getProperty(handlerName + ".append");
		try {
			// The constructor is chosen by which properties exist: limit and count are used only
			// as a pair, append is optional, and without a pattern FileHandler configures itself
			// from the LogManager.
			if (pattern != null) {
				if (limit != null && count != null) {
					if (append != null) {
						handler = new FileHandler(pattern, Integer.valueOf(limit).intValue(), Integer.valueOf(count)
								.intValue(), Boolean.valueOf(append).booleanValue());
					} else {
						handler = new FileHandler(pattern, Integer.valueOf(limit).intValue(), Integer.valueOf(count)
								.intValue());
					}
				} else {
					if (append != null) {
						handler = new FileHandler(pattern, Boolean.valueOf(append).booleanValue());
					} else {
						handler = new FileHandler(pattern);
					}
				}
			} else {
				handler = new FileHandler();
			}
		} catch (IOException e) {
			// A file that cannot be opened is logged and null returned, so no handler is attached.
			getJulLogger().severe(
					LocalizationHelper.getFormattedString(LoggingRsrc.BUNDLE_ID, LoggingRsrc.ERROR_LOADING,
							com.raltarex.logging.LogManager.getApplicationDefaultLocale(), handlerName));
			return null;
		}
		getJulLogger().fine("Created new instance of " + handler.getClass().getName());
		setHandlerLevel(handler, handlerName);
		setHandlerFormatter(handler, handlerName);
		setHandlerEncoding(handler, handlerName);
		setHandlerFilter(handler, handlerName);
		return handler;
	}

	/**
	 * Load memory handler. Requires a target handler and constructor args of
	 * FQN, buffer size and push level.
	 * 
	 * @return the memory handler
	 */
	private Handler loadMemoryHandler() {
		MemoryHandler handler;
		String handlerName = MemoryHandler.class.getName();
		LogManager manager = LogManager.getLogManager();
		// The target class name, buffer size and push level are all required; the target is
		// created through its public no-arg constructor.
		String target = manager.getProperty(handlerName + ".target");
		String size = manager.getProperty(handlerName + ".size");
		String pushLevel = manager.getProperty(handlerName + ".push");
		try {
			Handler targetHandler = (Handler) Class.forName(target).newInstance();
			handler = new MemoryHandler(targetHandler, Integer.valueOf(size).intValue(), java.util.logging.Level
					.parse(pushLevel));
			getJulLogger().fine("Created instance of " + MemoryHandler.class.getName());
			setHandlerLevel(handler, handlerName);
			setHandlerFormatter(handler, handlerName);
			setHandlerEncoding(handler, handlerName);
			setHandlerFilter(handler, handlerName);
			return handler;
		} catch (InstantiationException | IllegalAccessException | ClassNotFoundException e) {
			getJulLogger().log(java.util.logging.Level.SEVERE,
					LocalizationHelper.getFormattedString(LoggingRsrc.BUNDLE_ID, LoggingRsrc.ERROR_LOADING,
							com.raltarex.logging.LogManager.getApplicationDefaultLocale(), handlerName), e);
		}
		return null;
	}

	/**
	 * Load socket handler
	 * 
	 * @return the socket handler
	 */
	private Handler loadSocketHandler() {
		SocketHandler handler;
		String handlerName = SocketHandler.class.getName();
		LogManager manager = LogManager.getLogManager();
		String host = manager.getProperty(handlerName + ".host");
		String port = manager.getProperty(handlerName + ".port");
		try {
			// SocketHandler connects in its constructor; a failed connection is logged and yields
			// null.
			handler = new SocketHandler(host, Integer.valueOf(port).intValue());
			getJulLogger().fine("Created instance of " + SocketHandler.class.getName());
		} catch (IOException e) {
			getJulLogger().log(java.util.logging.Level.SEVERE,
					LocalizationHelper.getFormattedString(LoggingRsrc.BUNDLE_ID, LoggingRsrc.ERROR_LOADING,
							com.raltarex.logging.LogManager.getApplicationDefaultLocale(), handlerName), e);
			return null;
		}
		setHandlerLevel(handler, handlerName);
		setHandlerFormatter(handler, handlerName);
		setHandlerEncoding(handler, handlerName);
		setHandlerFilter(handler, handlerName);
		return handler;
	}

	/**
	 * Load stream handler
	 * 
	 * @return the stream handler
	 */
	private Handler loadStreamHandler() {
		String handlerName = StreamHandler.class.getName();
		StreamHandler handler = new StreamHandler();
		getJulLogger().fine("Created instance of " + StreamHandler.class.getName());
		setHandlerLevel(handler, handlerName);
		setHandlerFormatter(handler, handlerName);
		setHandlerEncoding(handler, handlerName);
		setHandlerFilter(handler, handlerName);
		return handler;
	}

	protected void setHandlerFormatter(Handler handler, String handlerName) {
		LogManager manager = LogManager.getLogManager();
		String formatterName = manager.getProperty(handlerName + ".formatter");
		if (formatterName != null && !formatterName.isEmpty()) {
			// Retrieve any instance of the formatter already associated with the logging framework
			JdkLoggerFactory loggerFactory = (JdkLoggerFactory) com.raltarex.logging.LogManager.getLoggerFactory();
			// A formatter of the same class already used by any factory-registered handler is
			// shared rather than created again.
			Collection<Handler> handlers = loggerFactory.getHandlers().values();
			for (Handler eHandler : handlers) {
				String eFormatterName = eHandler.getFormatter() == null ? null : eHandler.getFormatter().getClass().getName();
				if (formatterName.equals(eFormatterName)) {
					handler.setFormatter(eHandler.getFormatter());
					getJulLogger().fine("Set handler formatter to " + formatterName);
					return;
				}
			}
			// A handler whose constructor already installed a formatter keeps it; reflection runs
			// only when it has none.
			if (handler.getFormatter() == null) {
				try {
					Formatter formatter = (Formatter) Class.forName(formatterName).newInstance();
					handler.setFormatter(formatter);
				} catch (InstantiationException | IllegalAccessException | ClassNotFoundException e) {
					getJulLogger().log(java.util.logging.Level.SEVERE,
							LocalizationHelper.getFormattedString(LoggingRsrc.BUNDLE_ID, LoggingRsrc.ERROR_LOADING,
									com.raltarex.logging.LogManager.getApplicationDefaultLocale(), formatterName), e);
				}
			}
		}
	}

	protected void setHandlerLevel(Handler handler, String handlerName) {
		LogManager manager = LogManager.getLogManager();
		String level = manager.getProperty(handlerName + ".level");
		if (level != null && !level.isEmpty()) {
			// Names are upper-cased first, so "fine" works; Level.parse throws
			// IllegalArgumentException for an unknown name.
			handler.setLevel(java.util.logging.Level.parse(level.toUpperCase()));
			getJulLogger().fine("Set handler " + handlerName + "level to " + level);
		}
	}

	protected void setHandlerFilter(Handler handler, String handlerName) {
		LogManager manager = LogManager.getLogManager();
		String filterName = manager.getProperty(handlerName + ".filter");
		if (filterName != null && !filterName.isEmpty()) {
			getJulLogger().fine("Found Filter " + filterName);
			try {
				// The filter class needs a public no-arg constructor; on failure the handler stays
				// without the filter.
				Filter filter = (Filter) Class.forName(filterName).newInstance();
				handler.setFilter(filter);
			} catch (InstantiationException | IllegalAccessException | ClassNotFoundException e) {
				getJulLogger().log(java.util.logging.Level.SEVERE,
						LocalizationHelper.getFormattedString(LoggingRsrc.BUNDLE_ID, LoggingRsrc.ERROR_LOADING,
								com.raltarex.logging.LogManager.getApplicationDefaultLocale(), filterName), e);
			}
		}
	}

	protected void setHandlerEncoding(Handler handler, String handlerName) {
		LogManager manager = LogManager.getLogManager();
		String encoding = manager.getProperty(handlerName + ".encoding");
		try {
			if (encoding != null && !encoding.isEmpty()) {
				// An unsupported encoding is logged and the handler keeps its previous encoding.
				handler.setEncoding(encoding);
				getJulLogger().fine("Set handler encoding to " + encoding);
			}
		} catch (SecurityException | UnsupportedEncodingException e) {
			getJulLogger().log(
					java.util.logging.Level.SEVERE,
					LocalizationHelper.getFormattedString(LoggingRsrc.BUNDLE_ID, LoggingRsrc.ERROR_LOADING,
							com.raltarex.logging.LogManager.getApplicationDefaultLocale(), encoding), e);
		}
	}
	
	static Boolean useFQCN() {
		return g_useFQCN;
	}
	
	/**
	 * These flags are static, so setting one changes the output of every JdkLogger at once.
	 */
	static void setUseFQCN(Boolean useFQCN) {
		g_useFQCN = useFQCN;
	}
	
	static Boolean includeSrcMethod() {
		return g_includeSrcMethod;
	}
	
	static void setIncludeSrcMethod(Boolean includeSrcMethod) {
		g_includeSrcMethod = includeSrcMethod;
	}
	
	static Boolean includeSrcLine() {
		return g_includeSrcLine;
	}
	
	static void setIncludeSrcLine(Boolean includeSrcLine) {
		g_includeSrcLine = includeSrcLine;
	}
}
