package com.raltarex.logging;

import com.raltarex.common.i18n.BundleId;
import com.raltarex.common.i18n.MsgKey0Arg;
import com.raltarex.common.i18n.MsgKeyAbstract;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

/**
 * This logger implementation outputs the message, prefixed by the logging prefix, to the standard output or error stream. <br>
 * For this logger there is no {@link IAppender} implementations defined.
 */
public final class StdOutLogger extends AbstractLogger
{
	/** The PrintStream to which regular messages are sent. */
	private PrintStream	m_out;
	/** The PrintStream to which error messages are sent. */
	private PrintStream	m_err	= System.err;

	/** Singleton instance of a class implementing the ILoggerFactory-interface. */
	private static StdOutLoggerFactory	g_loggerFactory	= new StdOutLoggerFactory();

	/**
	 * Private inner class implementing the ILoggerFactory-interface. The only instance of this class is created during the initialization of the outer class, where it gets also available as the
	 * static singleton variable {@link StdOutLogger#g_loggerFactory}
	 * 
	 */
	private static class StdOutLoggerFactory extends AbstractLoggerFactory
	{

		/** The instance of the logger returned when requesting one for <i>root</i> */
		private static StdOutLogger	g_rootLogger;

		/**
		 * Creates a new logger for this loggerBean and stores it in the internal logger pool.
		 * 
		 * @param loggerBean The configuration of the logger.
		 * @see AbstractLoggerFactory#addLogger(LoggerBean)
		 */
		@Override
		public void addLogger(final LoggerBean loggerBean)
		{
			// The constructor has already registered the new logger, so this second putIfAbsent
			// changes nothing.
			addLogger(new StdOutLogger(loggerBean));
		}

		/**
		 * Add the logger to the internal map unless a logger with the same name is already present.
		 * 
		 * @param logger The logger to be added.
		 */
		public void addLogger(final ILogger logger)
		{
			// The first logger registered under a name wins. Later instances with the same name
			// are not stored, though they still log normally when used directly.
			getCurrentLoggersMap().putIfAbsent(logger.getName(), logger);
		}

		/**
		 * Rootlogger is by definition available
		 * 
		 * @return An instance of this class for the root logger.
		 * @see com.raltarex.logging.ILoggerFactory#getRootLogger()
		 */
		@Override
		public synchronized ILogger getRootLogger()
		{
			// Created lazily on first request with INFO and additivity off. Its constructor also
			// registers it under "root" unless that name is already taken.
			if (g_rootLogger == null)
				g_rootLogger = new StdOutLogger("root", Level.INFO, false);
			return g_rootLogger;
		}

		/**
		 * Set a different logger as rootlogger.
		 * 
		 * @param rootLogger Another instance of this class.
		 */
		public synchronized void setRootLogger(final StdOutLogger rootLogger)
		{
			// Replaces only the value returned by getRootLogger. Any map entry under "root" is
			// left unchanged.
			g_rootLogger = rootLogger;
		}

	}

	/**
	 * Constructs a new logger with default log level ({@link Level#NONE}) and additivity enabled.
	 * 
	 * @param loggerName The name (most commonly a class) to distinguish the source.
	 */
	public StdOutLogger(final String loggerName)
	{
		this(loggerName, Level.NONE, true);
	}

	/**
	 * Constructs a new logger from the given configuration.
	 * 
	 * @param loggerConfig The configuration providing name, level and additivity of the logger.
	 */
	public StdOutLogger(final LoggerBean loggerConfig)
	{
		this(loggerConfig.getName(), loggerConfig.getLevel(), loggerConfig.getAdditivity());
	}

	/**
	 * Constructs a new logger with regular log output sent to {@link System#out} and registers it with the logger factory.
	 * 
	 * @param loggerName The name (most commonly a class) to distinguish the source.
	 * @param initLevel the enabled log level for this logger
	 * @param initAdditivity is the logger getting all appenders of the logger defined by his name. Typically just the parent logger.
	 */
	public StdOutLogger(final String loggerName, final Level initLevel, final Boolean initAdditivity)
	{
		super(loggerName, initLevel, initAdditivity);
		// m_out is set before the logger is registered, so a logger found through the factory
		// always has its output stream. m_err is fixed to System.err when the fields are
		// initialised.
		m_out = System.out;
		// Every construction registers the logger, so creating one always has a side effect on the
		// shared factory map.
		g_loggerFactory.addLogger(this);
	}

	/**
	 * Log the give message object at level {@link Level#DEBUG} using its <code>toString</code> method.
	 * 
	 * @param object the object to be logged
	 */
	@Override
	public final void debug(final Object object)
	{
		// String.valueOf turns a null object into "null" rather than failing.
		if (isDebugEnabled()) printMessage(String.valueOf(object), m_out);
	}

	/**
	 * Log a message object with the {@link Level#DEBUG} level.
	 * <p>
	 * This method first checks if this logger is <code>DEBUG</code> enabled by comparing the level of this logger with the {@link Level#DEBUG} level. If this logger is <code>DEBUG</code> enabled,
	 * the message is printed to the output stream.
	 * 
	 * @param message the message string to log
	 */
	@Override
	public final void debug(final String message)
	{
		if (isDebugEnabled())
		{
			printMessage(message, m_out);
		}
	}

	/**
	 * Log the stack trace of the <code>throwable</code> along with the specified <code>message</code> at the {@link Level#DEBUG DEBUG} level.
	 * 
	 * @param message the message object to log.
	 * @param throwable the exception to log, including its stack trace.
	 */
	@Override
	public final void debug(final String message, final Throwable throwable)
	{
		if (isDebugEnabled())
		{
			printMessage(message, m_out);
			printThrowable(throwable, m_out);
		}
	}

	/**
	 * Log the stack trace of the <code>throwable</code> at the {@link Level#DEBUG DEBUG} level.
	 * 
	 * @param throwable the exception to log, including its stack trace.
	 */
	@Override
	public final void debug(final Throwable throwable)
	{
		if (isDebugEnabled())
		{
			printThrowable(throwable, m_out);
		}
	}

	/**
	 * Log the stack trace of the <code>throwable</code> in case the logger is enabled for this <code>debugLevel</code>.
	 * 
	 * @param throwable the exception to log, including its stack trace.
	 * @param debugLevel The level with which the stack trace is logged.
	 */
	@Override
	public final void debug(final Throwable throwable, final Level debugLevel)
	{
		// Unlike debug(Throwable), this checks the supplied level rather than DEBUG.
		if (isLogLevelEnabled(debugLevel))
		{
			printThrowable(throwable, m_out);
		}
	}

	/**
	 * Log the given message object at level {@link Level#TRACE} using its <code>toString</code> method.
	 * 
	 * @param object the object to be logged
	 */
	@Override
	public final void trace(final Object object)
	{
		if (isTraceEnabled()) printMessage(String.valueOf(object), m_out);
	}

	/**
	 * Log a message object with the {@link Level#TRACE} level.
	 * <p>
	 * This method first checks if this logger is <code>TRACE</code> enabled by comparing the level of this logger with the {@link Level#TRACE} level. If this logger is <code>TRACE</code> enabled,
	 * the message is printed to the output stream.
	 * 
	 * @param message the message string to log
	 */
	@Override
	public final void trace(final String message)
	{
		if (isTraceEnabled())
		{
			printMessage(message, m_out);
		}
	}

	/**
	 * Log the stack trace of the <code>throwable</code> along with the specified <code>message</code> at the {@link Level#TRACE TRACE} level.
	 * 
	 * @param message the message object to log.
	 * @param throwable the exception to log, including its stack trace.
	 */
	@Override
	public final void trace(final String message, final Throwable throwable)
	{
		if (isTraceEnabled())
		{
			printMessage(message, m_out);
			printThrowable(throwable, m_out);
		}
	}

	/**
	 * Log the stack trace of the <code>throwable</code> at the {@link Level#TRACE TRACE} level.
	 * 
	 * @param throwable the exception to log, including its stack trace.
	 */
	@Override
	public final void trace(final Throwable throwable)
	{
		if (isTraceEnabled())
		{
			printThrowable(throwable, m_out);
		}
	}

	/**
	 * Log the message of the event with the {@link Level#INFO} level.
	 * 
	 * @param event the NAudit event to log
	 */
	@Override
	public void info(final NAuditEvent event)
	{
		if (isInfoEnabled()) printMessage(event.getLocalizedMessage(), m_out);
	}

	/**
	 * Log the message of the event with the {@link Level#INFO} level.
	 * 
	 * @param event the NAudit event to log
	 */
	@Override
	public void info(final NauditEvent event)
	{
		if (isInfoEnabled()) printMessage(event.getLocalizedMessage(), m_out);
	}

	/**
	 * Log the message declared in the event and the stack trace of the throwable with <i>INFO</i> level.
	 * 
	 * @param event The NAudit event to log.
	 * @param throwable The throwable related to this event.
	 * @see #info(NauditEvent)
	 */
	@Override
	public void info(final NauditEvent event, final Throwable throwable)
	{
		if (isInfoEnabled())
		{
			printMessage(event.getLocalizedMessage(), m_out);
			printThrowable(throwable, m_out);
		}
	}

	/**
	 * Log a localized message with the {@link Level#INFO} level. The throwable is not printed.
	 * 
	 * @param bundleId the bundleId of the message
	 * @param key the key of the message
	 * @param throwable the throwable related to the message
	 */
	@Override
	public final void info(final BundleId bundleId, final MsgKey0Arg key, final Throwable throwable)
	{
		if (isInfoEnabled())
		{
			printMessage(new LocalizedLogMessage(bundleId, key), m_out);
		}
	}

	/**
	 * Log the message of the event with the {@link Level#ERROR} level.
	 * <p>
	 * To print a stack trace use the {@link #error(NAuditEvent, Throwable)} form instead.
	 * 
	 * @param event the NAudit event to log
	 */
	@Override
	public void error(final NAuditEvent event)
	{
		if (isErrorEnabled())
		{
			printMessage(event.getLocalizedMessage(), m_err);
		}
	}

	/**
	 * Log the message declared in the event and the stack trace of the throwable with <i>ERROR</i> level.
	 * 
	 * @param event The NAudit event to log.
	 * @param throwable The throwable related to this event.
	 * @see #error(NAuditEvent, Throwable, Level)
	 */
	@Override
	public void error(final NAuditEvent event, final Throwable throwable)
	{
		if (isErrorEnabled())
		{
			printMessage(event.getLocalizedMessage(), m_err);
			printThrowable(throwable, m_err);
		}
	}

	/**
	 * Log the message declared in the event and the stack trace of the throwable with <i>ERROR</i> level.
	 * 
	 * @param event The NAudit event to log.
	 * @param throwable The throwable related to this event.
	 * @see #error(NauditEvent)
	 */
	@Override
	public void error(final NauditEvent event, final Throwable throwable)
	{
		if (isErrorEnabled())
		{
			printMessage(event.getLocalizedMessage(), m_err);
			printThrowable(throwable, m_err);
		}
	}

	/**
	 * Log the message declared in the event with <i>ERROR</i> level.
	 * 
	 * @param event The NAudit event to log.
	 * @see #error(NauditEvent, Throwable)
	 */
	@Override
	public void error(final NauditEvent event)
	{
		if (isErrorEnabled())
		{
			printMessage(event.getLocalizedMessage(), m_err);
		}
	}

	/**
	 * Log the message declared in the event with <i>ERROR</i> level and the stack trace if the logger is enabled for the given level.
	 * 
	 * @param event The NAudit event to log.
	 * @param throwable The throwable related to this event.
	 * @param stkEnabledLevel The level of the stack trace, if the enabled level of the logger is at that level or higher the stack trace is logged.
	 * @see #error(NAuditEvent, Throwable)
	 */
	@Override
	public void error(final NAuditEvent event, final Throwable throwable, final Level stkEnabledLevel)
	{
		if (isErrorEnabled())
		{
			printMessage(event.getLocalizedMessage(), m_err);
		}
		// The two checks are independent, so the stack trace is printed whenever stkEnabledLevel
		// is enabled, even if the ERROR message itself was suppressed.
		if (isLogLevelEnabled(stkEnabledLevel))
		{
			printThrowable(throwable, m_err);
		}
	}

	/**
	 * Log the message declared in the event with <i>ERROR</i> level and the stack trace if the logger is enabled for the given level.
	 * 
	 * @param event The NAudit event to log.
	 * @param throwable The throwable related to this event.
	 * @param stkEnabledLevel The level of the stack trace, if the enabled level of the logger is at that level or higher the stack trace is logged.
	 * @see #error(NauditEvent, Throwable)
	 */
	@Override
	public void error(final NauditEvent event, final Throwable throwable, final Level stkEnabledLevel)
	{
		if (isErrorEnabled())
		{
			printMessage(event.getLocalizedMessage(), m_err);
		}
		// Same independent checks as the NAuditEvent overload: the trace can appear without its
		// message.
		if (isLogLevelEnabled(stkEnabledLevel))
		{
			printThrowable(throwable, m_err);
		}
	}

	/**
	 * Log the message of the event with the {@link Level#WARN} priority.
	 * <p>
	 * This method first checks if this logger is <code>WARN</code> enabled by comparing the level of this logger with the {@link Level#WARN} level.
	 * 
	 * @param event The NAudit event to log.
	 */
	@Override
	public void warn(final NauditEvent event)
	{
		if (isWarnEnabled())
		{
			// Warnings go to the regular stream, while error and fatal messages go to m_err.
			printMessage(event.getLocalizedMessage(), m_out);
		}
	}

	/**
	 * Log the message of the event with the {@link Level#FATAL} priority.
	 * <p>
	 * This method first checks if this logger is <code>FATAL</code> enabled by comparing the level of this logger with the {@link Level#FATAL} level.
	 * 
	 * @param event The NAudit event to log.
	 */
	@Override
	public void fatal(final NauditEvent event)
	{
		if (isFatalEnabled())
		{
			printMessage(event.getLocalizedMessage(), m_err);
		}
	}

	/**
	 * Log a throwable with logger log level. The stacktrace is logged with the additional given level, at the same time.
	 * 
	 * @param logLevel the level to determine where the message (resolved based on the locale provided) is logged
	 * @param t the throwable
	 * @param tLevel if the logger log level is high enough for this level, the stacktrace is logged. If this is <code>null</code> the stacktrace is not logged.
	 * @param bundleId the bundleId of the message
	 * @param key the key of the message
	 * @param params the parameters for the message
	 */
	@Override
	protected void log(final Level logLevel, final Throwable t, final Level tLevel, final BundleId bundleId, final MsgKeyAbstract key, final String... params)
	{
		if (isLogLevelEnabled(logLevel))
		{
			// The stream is chosen once so that the message and its stack trace go to the same
			// stream, message first.
			final PrintStream targetStream = (logLevel.getLevelInt() >= Level.WARN.getLevelInt()) ? m_out : m_err;
			printMessage(new LocalizedLogMessage(bundleId, key, params), targetStream);
			// A null tLevel suppresses the trace regardless of the logger's level.
			if ((tLevel != null) && isLogLevelEnabled(tLevel)) printThrowable(t, targetStream);
		}
	}

	/**
	 * Log a throwable with logger log level. The stacktrace is logged with the additional given level, at the same time.
	 * 
	 * @param logLevel the level to determine where the message (resolved based on the locale provided) is logged
	 * @param t the throwable
	 * @param tLevel if the logger log level is high enough for this level, the stacktrace is logged. If this is <code>null</code> the stacktrace is not logged.
	 * @param bundleId the bundleId of the message
	 * @param key the key of the message
	 * @param params the parameters for the message
	 */
	@Override
	protected void log(final Level logLevel, final Throwable t, final Level tLevel, final BundleId bundleId, final MsgKeyAbstract key, final Object... params)
	{
		if (isLogLevelEnabled(logLevel))
		{
			final PrintStream targetStream = (logLevel.getLevelInt() >= Level.WARN.getLevelInt()) ? m_out: m_err;
			printMessage(new LocalizedLogMessage(bundleId, key, params), targetStream);
			if ((tLevel != null) && isLogLevelEnabled(tLevel)) printThrowable(t, targetStream);
		}
	}

	/**
	 * Externally the attachment of an appender is NOT supported
	 * 
	 * @param appenderName The name of the appender. In reality the name of the class implementing the appender.
	 * @return In any case this availability request is rejected.
	 * @see com.raltarex.logging.ILogger#isAppenderAttached(String)
	 */
	@Override
	public final boolean isAppenderAttached(final String appenderName)
	{
		// No appender is ever attached to this logger, so this is false for every name.
		return false;
	}

	/**
	 * Externally the attachment of an appender is NOT allowed to the StdOutLogger
	 * 
	 * @param appenderName the appender to get attached to this logger
	 * @see com.raltarex.logging.ILogger#addAppender(java.lang.String)
	 */
	@Override
	public final void addAppender(final String appenderName)
	{
		// Always throws, because appenders cannot be attached here.
		throw new LogConfigurationException(LoggingRsrc.BUNDLE_ID, LoggingRsrc.ERR_ADDING_APPENDER, appenderName, getName());
	}

	/**
	 * Any correlation with a non-existing appender will result in this nop.
	 * 
	 * @param appenderName The <i>name</i> of the appender
	 * @see com.raltarex.logging.ILogger#removeAppender(java.lang.String)
	 */
	@Override
	public final void removeAppender(final String appenderName)
	{
		// do nothing
	}

	/**
	 * @return An empty list
	 * @see com.raltarex.logging.ILogger#getAllAppenderRefs()
	 */
	@Override
	public final List<String> getAllAppenderRefs()
	{
		// A fresh list on each call, so changes by the caller have no effect on the logger.
		return new ArrayList<String>();
	}

	/**
	 * @return A logger configuration for this particular instance of the logger, built from its name, level and additivity.
	 * @see com.raltarex.logging.ILogger#getLoggerConfiguration()
	 */
	@Override
	public final LoggerBean getLoggerConfiguration()
	{
		// A new bean on each call, so changing it does not reconfigure this logger.
		return new LoggerBean(getName(), getLevel(), getAdditivity());
	}

	/** @return Returns the parent logger or - if no parent is defined - the root logger as defined in this class. */
	@Override
	public ILogger getParent()
	{
		// Only the last name segment is stripped, so "com.raltarex.logging" gives the parent
		// "com.raltarex". A name without a dot, including the empty name, resolves to the
		// factory's root logger. A trailing dot, as in "a.", yields "a".
		final int lastIndex = getName().lastIndexOf(".");
		if (lastIndex == -1) return g_loggerFactory.getRootLogger();
		final String parentName = getName().substring(0, lastIndex);
		return g_loggerFactory.getLogger(parentName);
	}

	/**
	 * Output a locale based message
	 * 
	 * @param locMsg The message, localized with the application default locale.
	 * @param targetStream The stream to which the output to be sent.
	 */
	private void printMessage(final LocalizedLogMessage locMsg, final PrintStream targetStream)
	{
		// Resolved with the application default locale at print time.
		printMessage(locMsg.getLocalizedMessage(LogManager.getApplicationDefaultLocale()), targetStream);
	}

	/**
	 * Output a message with the logging prefix.
	 * 
	 * @param logLine The string to be logged.
	 * @param targetStream The stream to which the output to be sent.
	 */
	private void printMessage(final String logLine, final PrintStream targetStream)
	{
	    // Every line gets the logging prefix, and println ends it with the platform line
	    // separator.
	    targetStream.println(addLoggingPrefix(logLine));
	}

	/**
	 * Print the stack-trace on the given stream
	 * 
	 * @param t The exception with or without a nested exception.
	 * @param targetStream The stream to which the output to be sent.
	 */
	private void printThrowable(final Throwable t, final PrintStream targetStream)
	{
		// t must not be null, or this throws NullPointerException.
		t.printStackTrace(targetStream);
	}

}
