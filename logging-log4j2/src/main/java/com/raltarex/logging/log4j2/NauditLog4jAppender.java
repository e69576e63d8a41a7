/*
 * Bridges log4j2 log events to an audit event sink held by the superclass. append unwraps the
 * logged object. If it is a NauditEvent or LocalizedLogMessage, append resolves per-key settings
 * from a resource bundle, reads positional fields from the event parameters with defaults for
 * missing ones, and calls LogEventExt. Other messages go to LogEventText only when a non-Naudit
 * component and event id are configured. Lifecycle, filter, layout, name and error-handler calls
 * delegate to a wrapped BasicLog4jAppender, and start() must run before append so that
 * getLogEvent() is non-null.
 */
package com.raltarex.logging.log4j2;

import com.raltarex.common.i18n.LocalizationHelper;
import com.raltarex.common.i18n.MsgKeyAbstract;
import com.raltarex.logging.Level;
import com.raltarex.logging.LocalizedLogMessage;
import com.raltarex.logging.LogConfigurationException;
import com.raltarex.logging.LogManager;
import com.raltarex.logging.LoggingRsrc;
import com.raltarex.logging.NauditAppenderSkeleton;
import com.raltarex.logging.NauditEvent;
import com.raltarex.logging.NauditHelper;

import java.io.UnsupportedEncodingException;
import java.util.Map;
import java.util.ResourceBundle;

import org.apache.logging.log4j.core.Appender;
import org.apache.logging.log4j.core.ErrorHandler;
import org.apache.logging.log4j.core.Filter;
import org.apache.logging.log4j.core.Layout;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.config.Property;
import org.apache.logging.log4j.core.filter.ThresholdFilter;
import org.apache.logging.log4j.core.layout.PatternLayout;
import org.apache.logging.log4j.status.StatusLogger;
import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

/**
 * The NAudit Log4j Appender - allows customized events to be logged as NAudit data.
 * <UL>
 * <li>If the message is a NauditEvent or a LocalizedLogMessage, it is written as an extended NAudit event
 * <li>Any other message is written as a NAudit text event only if both a component and an event id for non-NAudit events are set
 * <li>Otherwise the event is not written
 * </UL>
 */

public final class NauditLog4jAppender extends NauditAppenderSkeleton implements Appender
{
	// wrapped Log4j appender holding the name, filters, layout and error handler
	private final BasicLog4jAppender m_log4jAppender;
	/**
	 * Level last given to setThreshold; kept only so getThreshold can report it, while the actual
	 * filtering is done by the filter added to the wrapper.
	 */
	private Level m_threshold;
	private String m_name;
	
	public NauditLog4jAppender()
	{
		super();
		// The threshold filter at ALL accepts every level, so events are narrowed only by filters
		// added later, such as through setThreshold.
		m_log4jAppender = new BasicLog4jAppender("NauditLog4jAppender", ThresholdFilter.createFilter(
				org.apache.logging.log4j.Level.ALL, Filter.Result.ACCEPT, Filter.Result.DENY), PatternLayout.createDefaultLayout(), true, Property.EMPTY_ARRAY);
	}
	
	public NauditLog4jAppender(String name)
	{
		super();
		// Same wrapper setup as the default constructor, but with the caller's name, which getName
		// reports.
		m_log4jAppender = new BasicLog4jAppender(name, ThresholdFilter.createFilter(
				org.apache.logging.log4j.Level.ALL, Filter.Result.ACCEPT, Filter.Result.DENY), PatternLayout.createDefaultLayout(), true, Property.EMPTY_ARRAY);
	}

	/**
	 * Gets the same synchronization as a direct append call, because append itself is
	 * synchronized.
	 */
	public void doAppend(LogEvent event)
	{
        append(event);
	}
    
    @Override
    public synchronized void append(LogEvent event)
	{
		String messageTxt;

		StatusLogger.getLogger().debug("In NauditLog4jAppender:append");

		// A disabled appender drops every event before the start check, so it never throws here.
		if (!getNauditEnabled())
		{
			StatusLogger.getLogger().debug("Naudit was not enabled");
			StatusLogger.getLogger().debug("m_nauditEnabled is false");
			return;
		}

		// getLogEvent() stays null until start() has run; throwing makes the misconfiguration
		// visible instead of silently losing events.
		if (getLogEvent() == null)
		{
			StatusLogger.getLogger().debug("getLogEvent() is null... Call start()");
			throw new LogConfigurationException(LoggingRsrc.BUNDLE_ID, LoggingRsrc.ERR_LOGGING);
		}

		NauditEvent nEvent = null;
		// the object that Log4jLogger logged is the one parameter of the message log4j2 wraps it in
		Object[] logged = event.getMessage().getParameters();
		// A message whose only parameter is a NauditEvent yields that event. A message with zero
		// or several parameters is tested as the message object itself, which normally leads to
		// the text path.
		Object message = (logged != null && logged.length == 1) ? logged[0] : event.getMessage();
		org.apache.logging.log4j.Level level = event.getLevel();

		if (message instanceof NauditEvent)
		{
			nEvent = (NauditEvent) message;
		}

		else if (message instanceof LocalizedLogMessage)
		{
			LocalizedLogMessage msg = (LocalizedLogMessage) message;
			// create a NauditEvent based on the LocalizedLogMessage info
			nEvent = new NauditEvent(msg.getBundleId(), msg.getKey(), msg.getParams());
		}
		
		if (nEvent != null)
		{
			ResourceBundle rb = LocalizationHelper.getBundle(nEvent.getBundleId(), LogManager.getApplicationDefaultLocale());
			MsgKeyAbstract key = nEvent.getKey();

			// look up the NAudit parameters for this key in the bundle
			if (! getNauditParams(rb, key))
			{
				StatusLogger.getLogger().debug(
					"Parameters not found for NauditEvent " + nEvent + " for bundle " + rb.getClass().getName() + " and key " + key);
				return;
			}

			Object[] params = nEvent.getParams();
			if (params == null)
				params = NauditHelper.getParamsArray(null, null);
			// Every field below uses the same test: the index must lie inside the array and the
			// slot must be non-null, or else a default is used. Component and group id fall back
			// to the appender settings, and the numeric fields fall back to 0. For example, a
			// 3-element array gives defaults for every index of 3 or more. A slot holding the
			// wrong type throws ClassCastException.
			String component = ((params.length - 1 >= NauditHelper.COMPONENT) && (params[NauditHelper.COMPONENT] != null)) ?
					(String)params[NauditHelper.COMPONENT] : getComponent();
			int groupId = ((params.length - 1 >= NauditHelper.GROUP_ID) && (params[NauditHelper.GROUP_ID] != null)) ?
					(Integer)params[NauditHelper.GROUP_ID] : getGroupId();
			
			int mimeHint = ((params.length - 1 >= NauditHelper.MIME_HINT) && (params[NauditHelper.MIME_HINT] != null)) ?
					(Integer)params[NauditHelper.MIME_HINT] : 0;
			int dataLength = ((params.length - 1 >= NauditHelper.DATA_SIZE) && (params[NauditHelper.DATA_SIZE] != null)) ?
					(Integer)params[NauditHelper.DATA_SIZE] : 0;
			byte[] dataBytes = ((params.length - 1 >= NauditHelper.DATA) && (params[NauditHelper.DATA] != null)) ?
					(byte[])params[NauditHelper.DATA] : null;
			Object jsonMapObject = ((params.length - 1 >= NauditHelper.JSON_PARAMETER_MAP) && (params[NauditHelper.JSON_PARAMETER_MAP] != null)) ?
					params[NauditHelper.JSON_PARAMETER_MAP] : null;
					
			// A non-empty map replaces the payload. Each entry becomes a JSON field, any existing
			// data bytes are decoded as UTF-8 and added under JSON_PARAM_DATA, and the JSON text
			// becomes the new data with a plain-text mime hint. An empty map leaves data, length
			// and hint unchanged.
			if( jsonMapObject != null && jsonMapObject instanceof Map )
			{
				@SuppressWarnings("unchecked")
				Map<String,String> jsonMap = (Map<String,String>) params[NauditHelper.JSON_PARAMETER_MAP];
				JSONObject jsonDataObject = new JSONObject();
				if( jsonMap.size() > 0 )
				{
					try
					{
						for (Map.Entry<String,String> jsonEntry : jsonMap.entrySet() )
						{
							jsonDataObject.put( jsonEntry.getKey(), jsonEntry.getValue() );
						}
						if( dataBytes != null )
						{
							jsonDataObject.put( NauditHelper.JSON_PARAM_DATA, new String( dataBytes, "UTF-8" ) );
						}
						// The length is counted in encoded bytes, not characters, so a value such
						// as "é" adds 2 to dataLength.
						dataBytes = jsonDataObject.toString().getBytes( "UTF-8" );
						dataLength = dataBytes.length;
						mimeHint = NauditHelper.MIME_TEXT_PLAIN;
					}
					catch (JSONException e)
					{
						// Because dataBytes, dataLength and mimeHint are assigned only after every
						// put succeeds, a JSONException leaves all three as they were before the
						// map was processed.
						; // Keep going
					}
					catch (UnsupportedEncodingException e)
					{
						; // Won't happen for this already supported encoding
					}
				}
			}

			// Originator, target, subtarget and text fields default to null, and their type and
			// numeric companions default to 0.
			String originator = ((params.length - 1 >= NauditHelper.ORIGINATOR) && (params[NauditHelper.ORIGINATOR] != null)) ?
					(String)params[NauditHelper.ORIGINATOR] : null;
			Integer originatorType = ((params.length - 1 >= NauditHelper.ORIGINATOR_TYPE) && (params[NauditHelper.ORIGINATOR_TYPE] != null)) ?
					(Integer)params[NauditHelper.ORIGINATOR_TYPE] : 0;
			
			String target = ((params.length - 1 >= NauditHelper.TARGET) && (params[NauditHelper.TARGET] != null)) ?
					(String)params[NauditHelper.TARGET] : null;
			Integer targetType = ((params.length - 1 >= NauditHelper.TARGET_TYPE) && (params[NauditHelper.TARGET_TYPE] != null)) ?
					(Integer)params[NauditHelper.TARGET_TYPE] : 0;
			
			String subTarget = ((params.length - 1 >= NauditHelper.SUBTARGET) && (params[NauditHelper.SUBTARGET] != null)) ?
					(String)params[NauditHelper.SUBTARGET] : null;
			String text1 = ((params.length - 1 >= NauditHelper.TEXT_1) && (params[NauditHelper.TEXT_1] != null)) ?
					(String)params[NauditHelper.TEXT_1] : null;
			String text2 = ((params.length - 1 >= NauditHelper.TEXT_2) && (params[NauditHelper.TEXT_2] != null)) ?
					(String)params[NauditHelper.TEXT_2] : null;
			String text3 = ((params.length - 1 >= NauditHelper.TEXT_3) && (params[NauditHelper.TEXT_3] != null)) ?
					(String)params[NauditHelper.TEXT_3] : null;
			
			Integer numericalValue1 = ((params.length - 1 >= NauditHelper.NUMERICAL_VALUE_1) && (params[NauditHelper.NUMERICAL_VALUE_1] != null)) ?
					(Integer)params[NauditHelper.NUMERICAL_VALUE_1] : 0;
			Integer numericalValue2 = ((params.length - 1 >= NauditHelper.NUMERICAL_VALUE_2) && (params[NauditHelper.NUMERICAL_VALUE_2] != null)) ?
					(Integer)params[NauditHelper.NUMERICAL_VALUE_2] : 0;
			Integer numericalValue3 = ((params.length - 1 >= NauditHelper.NUMERICAL_VALUE_3) && (params[NauditHelper.NUMERICAL_VALUE_3] != null)) ?
					(Integer)params[NauditHelper.NUMERICAL_VALUE_3] : 0;

			// Severity is the log4j2 intLevel plus one, for example ERROR (200) becomes 201. The
			// event id comes from appender state set during the parameter lookup, not from the
			// event.
			boolean success = getLogEvent().LogEventExt(
				component, getEventId(), 
				(level.intLevel() + 1), 
				groupId, 
				0, originator, originatorType, target, targetType, subTarget, text1, text2, text3, numericalValue1, numericalValue2, numericalValue3, mimeHint, dataLength, dataBytes);

			// A failed write is reported to the wrapper's error handler as well as to the status
			// logger.
			if (success)
				StatusLogger.getLogger().debug("Logging to Novell Audit Success");
			else
			{
				String msg = LocalizationHelper.getString(LoggingRsrc.BUNDLE_ID, LoggingRsrc.ERR_LOGGING, LogManager.getApplicationDefaultLocale());
				getErrorHandler().error(msg);
				StatusLogger.getLogger().error(msg);
			}
		}

		else if ((getNoneNauditComponent() != null) && (getNoneNauditEventId() != null))
		{
			messageTxt = event.getMessage().getFormattedMessage();

			if (messageTxt == null)
				return;

			if (getLogEvent().LogEventText(getNoneNauditComponent(), Integer.parseInt(getNoneNauditEventId(), 16), level.intLevel(), 0, messageTxt, null))
				StatusLogger.getLogger().debug("Logging to Novell Audit Success");
			else
			{
				String errMsg = LocalizationHelper.getString(LoggingRsrc.BUNDLE_ID, LoggingRsrc.ERR_LOGGING, LogManager.getApplicationDefaultLocale());
				StatusLogger.getLogger().error(errMsg);
			}
		}
		else
			StatusLogger.getLogger().debug("Not Naudit Event");
		return;
	}

	@Override
	public void stop()
	{
		// The wrapper is stopped only if it is still open, and the sink is closed only if it was
		// opened. Disabling afterwards makes later append calls return at once.
		if (!m_log4jAppender.isClosed() )
		{
			m_log4jAppender.stop();
		}
		if (getLogEvent() != null)
		{
			getLogEvent().LogClose();
		}

		setNauditEnabled(false);
	}

	public synchronized void activateOptions()
	{
		// Maps the older activation hook onto start(), which prepares the event sink that append
		// requires.
		start();
	}

	public void close()
	{
		// Unlike stop(), this stops only the wrapper; the event sink stays open and auditing stays
		// enabled.
		m_log4jAppender.stop();
	}

	public boolean requiresLocation()
	{
		return m_log4jAppender.requiresLocation();
	}

	public ErrorHandler getErrorHandler()
	{
		return m_log4jAppender.getHandler();
	}

	public void setErrorHandler(ErrorHandler handler)
	{
		m_log4jAppender.setHandler(handler);
	}

	public Filter getFilter()
	{
		return m_log4jAppender.getFilter();
	}

	public void clearFilters()
	{
		m_log4jAppender.removeFilter(getFilter());
	}

	public void addFilter(Filter newFilter)
	{
		m_log4jAppender.addFilter(newFilter);
	}

	@Override
	public Layout<?> getLayout()
	{
		return m_log4jAppender.getLayout();
	}

	public void setThreshold(com.raltarex.logging.Level threshold)
	{
		m_threshold = threshold;
		// The custom level is converted to a log4j2 level, giving a filter that accepts events at
		// that level or more severe and denies the rest.
		m_log4jAppender.addFilter(ThresholdFilter.createFilter(Log4j2Level.getLog4j2Level(m_threshold), Filter.Result.ACCEPT, Filter.Result.DENY));
	}

	public com.raltarex.logging.Level getThreshold()
	{
		return m_threshold;
	}

	/**
	 * Returns this object rather than the wrapper, because this is the Appender that log4j2 calls.
	 */
	public Object getImplSpecificAppender()
	{
		// this is our wrapper
		return this;
	}
	
	@Override
	public String getName() {
		return m_log4jAppender.getName();
	}

	// the name is fixed by the wrapped appender
	public void setName(String name) {
		
	}

	@Override
	public State getState() {
		return m_log4jAppender.getState();
	}

	@Override
	public void initialize() {
		// Maps the log4j2 lifecycle hook onto the same start() used by activateOptions.
		start();
	}

	@Override
	public boolean isStopped() {
		// The stopped state is taken from the wrapper's closed flag, so it does not reflect
		// whether the event sink was closed.
		return m_log4jAppender.isClosed();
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
}
