package com.raltarex.logging;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * Class for creating NAudit calls. This class is only for backward
 * compatibility with custom code and not to be used for new code. The
 * NauditEvent provides a much more generic approach for generating events.
 */
public final class NauditHelper
{
	// Class constants
	public static final Integer NONE                        = 0;
	public static final Integer SLASH_NOTATION              = 1;
	public static final Integer DOT_NOTATION                = 2;
	public static final Integer LDAP_NOTATION               = 3;

	public static final Integer MIME_UNKNOWN                    = 0;
	public static final Integer MIME_TEXT_PLAIN                 = 1;
	public static final Integer MIME_TEXT_HTML                  = 2;
	public static final Integer MIME_TEXT_XML                   = 3;
	public static final Integer MIME_APPLICATION_OCTET_STREAM   = 4;


	/**
	 * These are slot positions in the array built by getParamsArray. Every index from 0 to 18 is
	 * used exactly once, and the array length of 19 depends on that.
	 */
	public static final int ORIGINATOR      = 0;
	public static final int TARGET          = 1;
	public static final int SUBTARGET       = 2;
	public static final int ORIGINATOR_TYPE = 3;
	public static final int TARGET_TYPE     = 4;

	public static final int NUMERICAL_VALUE_1 = 5;
	public static final int NUMERICAL_VALUE_2 = 6;
	public static final int NUMERICAL_VALUE_3 = 7;

	public static final int TEXT_1 = 8;
	public static final int TEXT_2 = 9;
	public static final int TEXT_3 = 10;
	
	public static final int COMPONENT = 11;
	public static final int EVENT_ID  = 12;
	public static final int LOG_LEVEL = 13;

	public static final int MIME_HINT = 14;
	public static final int DATA_SIZE = 15;
	public static final int DATA      = 16;

	public static final int GROUP_ID  = 17;
	
	/**
	 * This is the highest slot index. Any new slot beyond it also needs the "new Object[19]" size
	 * raised in all three getParamsArray overloads, or its setter will throw
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final int JSON_PARAMETER_MAP = 18;
	// parameter keys of NAudit events
	public static final String NAUDIT_EVENT_ID        = "_NAUDIT_EID";
	public static final String NAUDIT_COMPONENT       = "_NAUDIT_COMP";
	public static final String NAUDIT_GROUP_ID        = "_NAUDIT_GID";
	// keys of the JSON parameter map
	public static final String JSON_PARAM_GID  = "gid";
	public static final String JSON_PARAM_DATA = "Data";
	public static final String JSON_PARAM_COMMENT = "Comment";	
	
	/**
	 * Private constructor to prevent object creation.
	 */
	private NauditHelper()
	{
		super();
	}

	/**
	 * {@code getParamsArray} creates an Object array, which can be used
	 * with the log() methods, where the call is done in the NAudit format
	 * (ORIGINATOR, TARGET, SUBTARGET, ORIGINATOR_TYPE, TARGET_TYPE). To
	 * this array can additional data be set like the associated data.
	 * <p>
	 * This constructor defines three strings, a message (text) and a
	 * numerical value.
	 * 
	 * @param originator    The originator of the call.
	 * @param target        The target of the call.
	 * @param subTarget     The subtarget which was accessed within the call.
	 * @param originatorType The definition type (number) defining the
	 *                      originator type.
	 * @param targetType    The definition type (number) defining the target
	 *                      type.
	 * @param text          An additional text field for the message.
	 * @param val           An additional numerical field.
	 * @return              An array of Object which can be used for the
	 *                      logging call NAudit()
	 */
	public static Object[] getParamsArray(final String originator, final String target,
					final String subTarget, final Integer originatorType,
					final Integer targetType,
					final String text, final int val)
	{
		// The length 19 covers slots 0 through JSON_PARAMETER_MAP (18). GROUP_ID (17) is not
		// assigned here, so it stays null until setGroupIdParam is called.
		final Object[] params = new Object[19];
		params[ORIGINATOR]      = originator;
		params[TARGET]          = target;
		params[SUBTARGET]       = subTarget;
		params[ORIGINATOR_TYPE] = originatorType;
		params[TARGET_TYPE]     = targetType;

		params[NUMERICAL_VALUE_1] = null;
		params[NUMERICAL_VALUE_2] = null;
		// The int is autoboxed to Integer. Only the third numerical and text slots are filled;
		// slots 1 and 2 are left for setSubTargetParams.
		params[NUMERICAL_VALUE_3] = val;

		params[TEXT_1] = null;
		params[TEXT_2] = null;
		params[TEXT_3] = text;

		params[COMPONENT] = null;
		params[EVENT_ID]  = null;
		params[LOG_LEVEL] = null;

		params[MIME_HINT] = null;
		params[DATA_SIZE] = null;
		params[DATA]      = null;		
	
		params[JSON_PARAMETER_MAP] = null;
		
		return (params);
	}


	/**
	 * {@code getParamsArray} creates an Object array, which can be used
	 * with the log() methods, where the call is done in the NAudit format
	 * (ORIGINATOR, TARGET, SUBTARGET, ORIGINATOR_TYPE, TARGET_TYPE). To
	 * this array can additional data be set like the associated data.
	 * <p>
	 * A typical call to the constructor would look like:
	 * <br>
	 * {@code Object[] param = NauditHelper.getParamsArray("uccx/v6.0/cc/create/user",}
	 * <br>
	 * 						{@code "framework/pb1",}
	 * <br>
	 * 						{@code NauditHelper.SLASH_NOTATION,}
	 * <br>
	 * 						{@code NauditHelper.DOT_NOTATION);}
	 * 
	 * @param originator    The originator of the call.
	 * @param target        The target of the call.
	 * @param originatorType The definition type (number) defining the
	 *                      originator type.
	 * @param targetType    The definition type (number) defining the target
	 *                      type.
	 * @return              An array of Object that can be used for the
	 *                      logging call NAudit()
	 */
	public static Object[] getParamsArray(final String originator, final String target,
						final Integer originatorType,
						final Integer targetType)
	{
		// This array has the same 19-slot layout as the other overloads, so every set* method
		// works on it.
		final Object[] params = new Object[19];
		params[ORIGINATOR]      = originator;
		params[TARGET]          = target;
		params[SUBTARGET]       = null;
		params[ORIGINATOR_TYPE] = originatorType;
		params[TARGET_TYPE]     = targetType;

		params[NUMERICAL_VALUE_1] = null;
		params[NUMERICAL_VALUE_2] = null;
		params[NUMERICAL_VALUE_3] = null;

		params[TEXT_1] = null;
		params[TEXT_2] = null;
		params[TEXT_3] = null;

		params[COMPONENT] = null;
		params[EVENT_ID]  = null;
		params[LOG_LEVEL] = null;
		params[MIME_HINT] = null;
		params[DATA_SIZE] = null;
		params[DATA]      = null;

		params[JSON_PARAMETER_MAP] = null;
		return (params);
	}


	/**
	 * {@code getParamsArray} creates an Object array, which can be used
	 * with the log() methods, where the call is done in the NAudit format
	 * (ORIGINATOR, TARGET, SUBTARGET, ORIGINATOR_TYPE, TARGET_TYPE). To
	 * this array can additional data be set like the associated data.
	 * <p>
	 * The originator and target types are set to {@link #NONE}. For other
	 * notations see the other {@code getParamsArray} definitions.
	 * <p>
	 * A typical call to the constructor would look like:
	 * <br>
	 * {@code Object[] parms = NauditHelper.getParamsArray("framework/pb1",}
	 * <br>
	 * {@code                                              "uccx/v6.0/cc/create/user");}
	 * 
	 * @param target        The target of the call.
	 * @param originator    The originator of the call.
	 * @return              An array of Object that can be used for the
	 *                      logging call NAudit()
	 */
	public static Object[] getParamsArray(final String target, final String originator)
	{
		// The parameter order is (target, originator), the reverse of the other overloads.
		// Swapping the arguments silently swaps the two slots.
		final Object[] params = new Object[19];
		params[ORIGINATOR]      = originator;
		params[TARGET]          = target;

		params[SUBTARGET]       = null;

		// NONE (0) marks both types as having no notation.
		params[ORIGINATOR_TYPE] = NauditHelper.NONE;
		params[TARGET_TYPE]     = NauditHelper.NONE;

		params[NUMERICAL_VALUE_1] = null;
		params[NUMERICAL_VALUE_2] = null;
		params[NUMERICAL_VALUE_3] = null;

		params[TEXT_1] = null;
		params[TEXT_2] = null;
		params[TEXT_3] = null;

		params[COMPONENT] = null;
		params[EVENT_ID]  = null;
		params[LOG_LEVEL] = null;
		params[MIME_HINT] = null;
		params[DATA_SIZE] = null;
		params[DATA]      = null;

		params[JSON_PARAMETER_MAP] = null;
		return (params);
	}


	/**
	 * Sets sub target related parameters with integer values.
	 * 
	 * @param params      The parameter array to be updated.
	 * @param subTarget   The string representing the sub target.
	 * @param newValue    Integer used for value 1.
	 * @param priorValue  Integer used for value 2.
	 * @return            The updated parameter array.
	 */
	public static Object[] setSubTargetParams(final Object[] params,
						   final String subTarget, final int newValue,
						   final int priorValue)
	{
		// Like every setter here, this writes into the caller's array and returns that same array,
		// so calls can be chained. The array must have at least 19 slots.
		params[SUBTARGET]         = subTarget;

		// The ints are autoboxed. This overwrites anything in numerical slots 1 and 2, but slot 3
		// is left alone.
		params[NUMERICAL_VALUE_1] = newValue;
		params[NUMERICAL_VALUE_2] = priorValue;
		return (params);
	}

	/**
	 * Sets sub target related parameters with string values.
	 * 
	 * @param params      The parameter array to be updated.
	 * @param subTarget    The string representing the sub target.
	 * @param newValue    The new string value for the sub target.
	 * @param priorValue   The prior string value for the sub target.
	 * @return             The updated parameter array.
	 */
	public static Object[] setSubTargetParams(final Object[] params,
						   final String subTarget,
						   final String newValue,
						   final String priorValue)
	{
		// These are the text counterparts of the int overload. They fill text slots 1 and 2 and
		// leave slot 3 alone.
		params[SUBTARGET] = subTarget;
		params[TEXT_1]    = newValue;
		params[TEXT_2]    = priorValue;
		return (params);
	}

	/**
	 * Sets the mime hint and associated data.
	 * 
	 * @param params    The parameter array to be updated.
	 * @param mimeHint The mime hint to be used.
	 * @param data      The data to be logged.
	 * @return          The updated parameter array.
	 */
	public static Object[] setDataParams(final Object[] params, 
						  final Integer mimeHint,
						  final byte[] data)
	{
		// Passing a null data array throws NullPointerException at data.length, after the mime
		// hint has already been written.
		params[MIME_HINT] = mimeHint;
		// The size is in bytes, not characters. The array itself is stored by reference, so later
		// changes to it show up in the logged data.
		params[DATA_SIZE] = data.length;
		params[DATA]      = data;
		return (params);
	}


	/**
	 * Sets the mime hint as MIME_TEXT_PLAIN and the associated data as
	 * the bytes from the string assuming UTF-8 as encoding.
	 * 
	 * @param params   The parameter array to be updated.
	 * @param string   The string to be logged.
	 * @return         The updated parameter array.
	 */
	public static Object[] setDataParams(final Object[] params,
						  final String string)
	{
		byte[] data;
		try
		{
			// The byte count can exceed the string length. For example, "é" gives 2 bytes under
			// UTF-8. A null string throws NullPointerException.
			data = string.getBytes("UTF-8");
		} catch (UnsupportedEncodingException e)
		{
			// Every Java platform must support UTF-8, so this branch is not expected to run.
			throw new LogConfigurationException(e);
		}
		return (setDataParams(params, MIME_TEXT_PLAIN, data));
	}

	/**
	 * Sets the mime hint as MIME_TEXT_PLAIN and the associated data as
	 * the text of the stack trace of the exception.
	 * 
	 * @param params   The parameter array to be updated.
	 * @param error    The exception to be logged with the stack trace.
	 * @return         The updated parameter array.
	 */
	public static Object[] setDataParams(final Object[] params,
						  final Throwable error)
	{
		final StringWriter stack = new StringWriter();
		// The full stack trace, including causes, is rendered to text and then stored through the
		// String overload as UTF-8 plain text.
		error.printStackTrace(new PrintWriter(stack));
		return (setDataParams(params, stack.toString()));
	}

	/**
	 * Sets the third text field.
	 * 
	 * @param params  The parameter array to be updated.
	 * @param text    The text to be added to the parameter list.
	 * @return        The updated parameter array.
	 */
	public static Object[] setTextParam(final Object[] params, final String text)
	{
		// Only text slot 3 is replaced. Slots 1 and 2 keep whatever setSubTargetParams or
		// setTextParams put there.
		params[TEXT_3] = text;
		return (params);
	}   

	/**
	 * Sets all three text fields.
	 * 
	 * @param params  The parameter array to be updated.
	 * @param text1   The text to be added to text field 1.
	 * @param text2   The text to be added to text field 2.
	 * @param text3   The text to be added to text field 3.
	 * @return        The updated parameter array.
	 */
	public static Object[] setTextParams(final Object[] params,
						   final String text1, final String text2,
						   final String text3)
	{
		params[TEXT_1] = text1;
		params[TEXT_2] = text2;
		params[TEXT_3] = text3;
		return (params);
	}   

	/**
	 * Sets the third numerical field.
	 * 
	 * @param params  The parameter array to be updated.
	 * @param value   The numerical value to be added to parameter list.
	 * @return        The updated parameter array.
	 */
	public static Object[] setIntegerParam(final Object[] params, final int value)
	{
		// Only numerical slot 3 is replaced. Slots 1 and 2 keep any values set earlier.
		params[NUMERICAL_VALUE_3] = value;
		return (params);
	}   

	/**
	 * Sets all three numerical fields.
	 * 
	 * @param params  The parameter array to be updated.
	 * @param value1  The numerical value to be added to value field 1.
	 * @param value2  The numerical value to be added to value field 2.
	 * @param value3  The numerical value to be added to value field 3.
	 * @return        The updated parameter array.
	 */
	public static Object[] setIntegerParams(final Object[] params,
						 final int value1, final int value2,
						 final int value3)
	{
		// This overwrites any values that setSubTargetParams put into slots 1 and 2.
		params[NUMERICAL_VALUE_1] = value1;
		params[NUMERICAL_VALUE_2] = value2;
		params[NUMERICAL_VALUE_3] = value3;
		return (params);
	}

	/**
	 * Sets the component to be used to define the event.
	 *
	 * @param params    The parameter array to be updated.
	 * @param component The component to which the event is to be assigned.
	 * @return          The updated parameter array.
	 */
	public static Object[] setComponentParam(final Object[] params,
						  final String component)
	{
		params[COMPONENT] = component;
		return (params);
	}

	/**
	 * Sets Group ID for the NAudit Event
	 *
	 * @param params    The parameter array to be updated.
	 * @param groupId	The Group Id used to identify events which must be grouped together.
	 * @return         The updated parameter array.
	 */
	public static Object[] setGroupIdParam(final Object[] params,
						  final int groupId)
	{
		// This is the only place the GROUP_ID slot is filled; the factories leave it null.
		params[GROUP_ID] = groupId;
		return (params);
	}   
	
	/**
	 * Set the Global Correlation ID for the current NAuditEvent in the JSON parameter map,
	 * using the {@link #JSON_PARAM_GID} key.
	 * @param globalCorrelationId if this value is null or an empty string,
	 * the update is ignored.
	 * @return  The updated parameter array.
	 */
	public static Object[] setGlobalCorrelationId(Object[] params, String globalCorrelationId ){
		// A whitespace-only id is treated as empty and ignored. A non-blank id is stored as given,
		// without trimming.
		if ( (globalCorrelationId == null) || 
			"".equals(globalCorrelationId.trim()) )
			return params;
		Map<String, String> jsonMap = null;
		Object jsonMapObject = params[JSON_PARAMETER_MAP];
		// An existing map is reused and changed in place, so the correlation id and the workflow
		// comment can share one map. Any non-Map value in this slot is replaced.
		if (jsonMapObject != null && jsonMapObject instanceof Map) {
			// This cast is unchecked. Entries already in a caller-supplied map are not
			// type-checked here.
			jsonMap = (Map<String, String>)params[JSON_PARAMETER_MAP];
		} else {
		    jsonMap = new HashMap<String, String>();
		    params[JSON_PARAMETER_MAP] = jsonMap;
		}
		// Calling this again replaces the earlier id under the same key.
		jsonMap.put(JSON_PARAM_GID, globalCorrelationId);
		return params;
	}

	/**
	 * Set the Workflow User Comment for the current NAuditEvent in the JSON parameter map,
	 * using the {@link #JSON_PARAM_COMMENT} key.
	 * @param comment if this is blank or null, the update is ignored.
	 * @return   The updated parameter array.
	 */
	public static Object[] setWorkflowUserComment(Object[] params, String comment ) {
		// A null, empty or whitespace-only comment leaves the array untouched. A non-blank comment
		// is stored untrimmed.
		if ((comment == null) || comment.trim().length() <= 0)
			return params;
		Map<String, String> jsonMap = null;
		Object jsonMapObject = params[JSON_PARAMETER_MAP];
		// This follows the same reuse-or-create rule as setGlobalCorrelationId, so the order of
		// the two calls does not matter.
		if (jsonMapObject != null && jsonMapObject instanceof Map) {
			jsonMap = (Map<String, String>) params[JSON_PARAMETER_MAP];
		} else {
		    jsonMap = new HashMap<String, String>();
		    params[JSON_PARAMETER_MAP] = jsonMap;
		}
		// A second call replaces the earlier comment.
		jsonMap.put(JSON_PARAM_COMMENT, comment);
		return params;
	}	
}
