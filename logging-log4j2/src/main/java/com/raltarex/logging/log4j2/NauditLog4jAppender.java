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
import java.util.Set;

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
	private Level m_threshold;
	private String m_name;
	
	public NauditLog4jAppender()
	{
		super();
		m_log4jAppender = new BasicLog4jAppender("NauditLog4jAppender", ThresholdFilter.createFilter(
				org.apache.logging.log4j.Level.ALL, Filter.Result.ACCEPT, Filter.Result.DENY), PatternLayout.createDefaultLayout(), true, Property.EMPTY_ARRAY);
	}
	
	public NauditLog4jAppender(String name)
	{
		super();
		m_log4jAppender = new BasicLog4jAppender(name, ThresholdFilter.createFilter(
				org.apache.logging.log4j.Level.ALL, Filter.Result.ACCEPT, Filter.Result.DENY), PatternLayout.createDefaultLayout(), true, Property.EMPTY_ARRAY);
	}

	public void doAppend(LogEvent event)
	{
        append(event);
	}
    
    @Override
    public synchronized void append(LogEvent event)
	{
		String m_messageTxt;

		StatusLogger.getLogger().debug("In NauditLog4jAppender:append");

		if (!getNauditEnabled())
		{
			StatusLogger.getLogger().debug("Naudit was not enabled");
			StatusLogger.getLogger().debug("m_nauditEnabled is false");
			return;
		}

		if (getLogEvent() == null)
		{
			StatusLogger.getLogger().debug("getLogEvent() is null... Call start()");
			throw new LogConfigurationException(LoggingRsrc.BUNDLE_ID, LoggingRsrc.ERR_LOGGING);
		}

		NauditEvent nEvent = null;
		// the object that Log4jLogger logged is the one parameter of the message log4j2 wraps it in
		Object[] logged = event.getMessage().getParameters();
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
			String component = ((params.length - 1 >= 11) && (params[11] != null)) ?
					(String)params[11] : getComponent();
			int groupId = ((params.length - 1 >= 17) && (params[17] != null)) ?
					(Integer)params[17] : getGroupId();
			
			int mimeHint = ((params.length - 1 >= 14) && (params[14] != null)) ?
					(Integer)params[14] : 0;
			int dataLength = ((params.length - 1 >= 15) && (params[15] != null)) ?
					(Integer)params[15] : 0;
			byte[] dataBytes = ((params.length - 1 >= 16) && (params[16] != null)) ?
					(byte[])params[16] : null;
			Object jsonMapObject = ((params.length - 1 >= 18) && (params[18] != null)) ?
					(Object)params[18] : null;
					
			if( jsonMapObject != null && jsonMapObject instanceof Map )
			{
				@SuppressWarnings("unchecked")
				Map<String,String> jsonMap = (Map<String,String>) params[ 18 ];
				JSONObject jsonDataObject = new JSONObject();
				if( jsonMap.size() > 0 )
				{
					try
					{
						Set<Map.Entry<String,String>> jsonEntries = jsonMap.entrySet();
						for (Map.Entry<String,String> jsonEntry : jsonEntries )
						{
							jsonDataObject.put( jsonEntry.getKey(), jsonEntry.getValue() );
						}
						if( dataBytes != null )
						{
							jsonDataObject.put( "Data", new String( dataBytes, "UTF-8" ) );
						}
						dataBytes = jsonDataObject.toString().getBytes( "UTF-8" );
						dataLength = dataBytes.length;
						mimeHint = NauditHelper.MIME_TEXT_PLAIN;
					}
					catch (JSONException e)
					{
						; // Keep going
					}
					catch (UnsupportedEncodingException e)
					{
						; // Won't happen for this already supported encoding
					}
				}
			}

			String originator = ((params.length - 1 >= 0) && (params[0] != null)) ?
					(String)params[0] : null;
			Integer originatorType = ((params.length - 1 >= 3) && (params[3] != null)) ?
					(Integer)params[3] : 0;
			
			String target = ((params.length - 1 >= 1) && (params[1] != null)) ?
					(String)params[1] : null;
			Integer targetType = ((params.length - 1 >= 4) && (params[4] != null)) ?
					(Integer)params[4] : 0;
			
			String subTarget = ((params.length - 1 >= 2) && (params[2] != null)) ?
					(String)params[2] : null;
			String text1 = ((params.length - 1 >= 8) && (params[8] != null)) ?
					(String)params[8] : null;
			String text2 = ((params.length - 1 >= 9) && (params[9] != null)) ?
					(String)params[9] : null;
			String text3 = ((params.length - 1 >= 10) && (params[10] != null)) ?
					(String)params[10] : null;
			
			Integer numericalValue1 = ((params.length - 1 >= 5) && (params[5] != null)) ?
					(Integer)params[5] : 0;
			Integer numericalValue2 = ((params.length - 1 >= 6) && (params[6] != null)) ?
					(Integer)params[6] : 0;
			Integer numericalValue3 = ((params.length - 1 >= 7) && (params[7] != null)) ?
					(Integer)params[7] : 0;

			boolean success = getLogEvent().LogEventExt(
				component, getEventId(), 
				(level.intLevel() + 1), 
				groupId, 
				0, originator, originatorType, target, targetType, subTarget, text1, text2, text3, numericalValue1, numericalValue2, numericalValue3, mimeHint, dataLength, dataBytes);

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
			m_messageTxt = event.getMessage().getFormattedMessage();

			if (m_messageTxt == null)
				return;

			if (getLogEvent().LogEventText(getNoneNauditComponent(), Integer.parseInt(getNoneNauditEventId(), 16), level.intLevel(), 0, m_messageTxt, null))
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
		start();
	}

	public void close()
	{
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
		m_log4jAppender.addFilter(ThresholdFilter.createFilter(Log4j2Level.getLog4j2Level(m_threshold), Filter.Result.ACCEPT, Filter.Result.DENY));
	}

	public com.raltarex.logging.Level getThreshold()
	{
		return m_threshold;
	}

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
		start();
	}

	@Override
	public boolean isStopped() {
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
