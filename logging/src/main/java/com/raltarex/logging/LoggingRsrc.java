/*
 * Supplies the default English texts for the logging module's messages as a list resource bundle.
 * Each MsgKey constant names one message, and its type records how many arguments that message
 * takes. PRIVATE_CONTENTS pairs the string form of each key with its English text. During class
 * initialization that table goes, with the bundle name and class loader, to
 * ResourceBundleHelper.mergeContentsArrays, and getContents hands out a copy of the merged result.
 * Locale subclasses such as the Danish one reuse these key constants and supply their own tables.
 */
package com.raltarex.logging;

import com.raltarex.common.i18n.BundleId;
import com.raltarex.common.i18n.MsgKey0Arg;
import com.raltarex.common.i18n.MsgKey1Arg;
import com.raltarex.common.i18n.MsgKey2Arg;
import com.raltarex.common.i18n.ResourceBundleHelper;

import java.util.ListResourceBundle;

/**
 * Because this extends ListResourceBundle, the JDK reads the key/value pairs from getContents when
 * the bundle first answers a lookup. Every key must be a String, and a null key or value makes
 * that load fail with a NullPointerException.
 */
public class LoggingRsrc extends ListResourceBundle {
	/** The resource bundle identifier. */
	public static final BundleId BUNDLE_ID = new BundleId(LoggingRsrc.class
			.getName());

	/**
	 * The digit in each key type's name matches the placeholders in its English text.
	 * MSG_INITIALIZING, a MsgKey0Arg, has none, while LOGGING_INITIALIZED, a MsgKey1Arg, uses {0}.
	 * Keep the type and the texts in step when adding or editing a message.
	 */
	public static final MsgKey0Arg MSG_INITIALIZING = new MsgKey0Arg(
			"MSG_INITIALIZING");
	/**
	 * If two constants produced the same toString value, their rows would collide.
	 * ListResourceBundle keeps only the later row for a repeated key, so one message would
	 * silently replace the other.
	 */
	public static final MsgKey0Arg NAUDIT_INITIALIZED = new MsgKey0Arg(
			"NAUDIT_INITIALIZED");
	public static final MsgKey0Arg ERROR_INIT_NAUDIT = new MsgKey0Arg(
			"ERROR_INIT_NAUDIT");
	public static final MsgKey0Arg NAUDIT_STOPPED = new MsgKey0Arg(
			"NAUDIT_STOPPED");
	public static final MsgKey0Arg OPENXDAS_STOPPED = new MsgKey0Arg(
			"OPENXDAS_STOPPED");
	public static final MsgKey0Arg OPENXDAS_INITIALIZED = new MsgKey0Arg(
			"OPENXDAS_INITIALIZED");
	public static final MsgKey0Arg ERROR_INIT_OPEN_XDAS = new MsgKey0Arg(
			"ERROR_INIT_OPEN_XDAS");
	public static final MsgKey0Arg ERROR_STOPPING_OPENXDAS = new MsgKey0Arg(
			"ERROR_STOPPING_OPENXDAS");
	public static final MsgKey0Arg INIT_RUNTIME = new MsgKey0Arg("INIT_RUNTIME");
	public static final MsgKey0Arg INIT_LOGGING = new MsgKey0Arg("INIT_LOGGING");
	public static final MsgKey1Arg LOGGING_INITIALIZED = new MsgKey1Arg(
			"LOGGING_INITIALIZED");
	public static final MsgKey0Arg ERROR_STOPPING_NAUDIT = new MsgKey0Arg(
			"ERROR_STOPPING_NAUDIT");
	public static final MsgKey0Arg ERROR_RESETTING_REPO_SELECTOR = new MsgKey0Arg(
			"ERROR_RESETTING_REPO_SELECTOR");
	/**
	 * This is a two-argument key filled in order. With "reset" and "Foo" as arguments, the text
	 * reads "Method reset is not valid for class Foo".
	 */
	public static final MsgKey2Arg INVALID_OPERATION = new MsgKey2Arg(
			"INVALID_OPERATION");
	public static final MsgKey0Arg SYSTEMCONFIG_UNAVAILABLE = new MsgKey0Arg(
			"SYSTEMCONFIG_UNAVAILABLE");
	public static final MsgKey0Arg SYSTEMCONFIGLOCAL_UNAVAILABLE = new MsgKey0Arg(
			"SYSTEMCONFIGLOCAL_UNAVAILABLE");
	public static final MsgKey0Arg MASTERKEY_UNAVAILABLE = new MsgKey0Arg(
			"MASTERKEY_UNAVAILABLE");
	public static final MsgKey0Arg SAML_UNAVAILABLE = new MsgKey0Arg(
			"SAML_UNAVAILABLE");
	/**
	 * Per the text, the single argument is the name of the system property that was not defined.
	 */
	public static final MsgKey1Arg CONFIG_DIR_NOT_DEFINED = new MsgKey1Arg(
			"CONFIG_DIR_NOT_DEFINED");
	public static final MsgKey0Arg CONFIG_FILE_NOT_FOUND = new MsgKey0Arg(
			"CONFIG_FILE_NOT_FOUND");

	public static final MsgKey0Arg OPENXDAS_INIT_EXCEPTION = new MsgKey0Arg(
			"OPENXDAS_INIT_EXCEPTION");

	/**
	 * {0} takes the status and {1} the minor status, in that order in the English text.
	 */
	public static final MsgKey2Arg OPENXDAS_XDAS_EXCEPTION = new MsgKey2Arg(
			"OPENXDAS_XDAS_EXCEPTION");

	public static final MsgKey1Arg ERR_DUP_XDAS_APPENDER = new MsgKey1Arg(
			"ERR_DUP_XDAS_APPENDER");

	public static final MsgKey1Arg ERR_DUP_NAUDIT_APPENDER = new MsgKey1Arg(
			"ERR_DUP_NAUDIT_APPENDER");

	public static final MsgKey1Arg ERR_INVALID_APPENDER_TYPE = new MsgKey1Arg(
			"ERR_INVALID_APPENDER_TYPE");

	public static final MsgKey1Arg ERR_NULL_ARGUMENT = new MsgKey1Arg(
			"ERR_NULL_ARGUMENT");
	public static final MsgKey0Arg ERR_CONFIG_INPUT_STREAM = new MsgKey0Arg(
			"ERR_CONFIG_INPUT_STREAM");
	public static final MsgKey1Arg ERR_CONFIG_FILE = new MsgKey1Arg(
			"ERR_CONFIG_FILE");
	public static final MsgKey0Arg ERR_NO_CONFIG_FILE = new MsgKey0Arg(
			"ERR_NO_CONFIG_FILE");
	public static final MsgKey0Arg ERROR_READING_CONFIG_FILE = new MsgKey0Arg(
			"ERROR_READING_CONFIG_FILE");
	public static final MsgKey1Arg ERR_MISSING_ROOT_ELEM = new MsgKey1Arg(
			"ERR_MISSING_ROOT_ELEM");
	/**
	 * {0} is the appender reference and {1} the logger. ERR_ADDING_APPENDER below keeps the same
	 * order, appender first and logger second.
	 */
	public static final MsgKey2Arg ERR_INVALID_APPENDER = new MsgKey2Arg(
			"ERR_INVALID_APPENDER");
	public static final MsgKey1Arg ERR_INVALID_LOG_LEVEL = new MsgKey1Arg(
			"ERR_INVALID_LOG_LEVEL");
	public static final MsgKey1Arg ERR_UNDEFINED_LOGGER = new MsgKey1Arg(
			"ERR_UNDEFINED_LOGGER");
	public static final MsgKey0Arg ERR_NO_LOGGERS = new MsgKey0Arg(
			"ERR_NO_LOGGERS");

	public static final MsgKey2Arg ERR_ADDING_APPENDER = new MsgKey2Arg(
			"ERR_ADDING_APPENDER");

	public static final MsgKey1Arg CONFIG_FILE_NOT_NULL = new MsgKey1Arg(
			"CONFIG_FILE_NOT_NULL");
	public static final MsgKey1Arg MGR_NOT_NULL = new MsgKey1Arg("MGR_NOT_NULL");
	public static final MsgKey0Arg ERR_LOGGER_EXISTS = new MsgKey0Arg(
			"ERR_LOGGER_EXISTS");
	public static final MsgKey0Arg ERR_CREATING_LOGEVENT = new MsgKey0Arg(
			"ERR_CREATING_LOGEVENT");

	/**
	 * Both arguments are type names, shown as the two alternatives the event was expected to be an
	 * instance of.
	 */
	public static final MsgKey2Arg ERR_EVENT_INSTANCE = new MsgKey2Arg(
			"ERR_EVENT_INSTANCE");
	/**
	 * Although the message is about multiple values, the key takes only one argument, the method
	 * name in {0}.
	 */
	public static final MsgKey1Arg ERR_MULTIPLE_PARAMETERS = new MsgKey1Arg(
			"ERR_MULTIPLE_PARAMETERS");

	public static final MsgKey1Arg ERR_INVALID_PARAMETER = new MsgKey1Arg(
			"ERR_INVALID_PARAMETER");

	public static final MsgKey1Arg ERR_LOGOPEN = new MsgKey1Arg("ERR_LOGOPEN");

	public static final MsgKey1Arg ERR_IMPL_CLASS_NOT_FOUND = new MsgKey1Arg(
			"ERR_IMPL_CLASS_NOT_FOUND");

	public static final MsgKey1Arg ERR_MULTI_IMPL_CLASSES_FOUND = new MsgKey1Arg(
			"ERR_MULTI_IMPL_CLASSES_FOUND");

	public static final MsgKey0Arg ERR_LOGGING = new MsgKey0Arg("ERR_LOGGING");
	public static final MsgKey0Arg ERR_CERT_MISSING = new MsgKey0Arg(
			"ERR_CERT_MISSING");

	public static final MsgKey1Arg RESOURCE_NOT_FOUND = new MsgKey1Arg(
			"RESOURCE_NOT_FOUND");
	public static final MsgKey1Arg ERR_EVENTID_FORMAT = new MsgKey1Arg(
			"ERR_EVENTID_FORMAT");
	public static final MsgKey1Arg ERR_GROUPID_FORMAT = new MsgKey1Arg(
			"ERR_GROUPID_FORMAT");
	/**
	 * Unlike ERR_EVENTID_FORMAT, which takes the same single {0} for the event id, this text
	 * starts with a colon and a method name instead of a capital letter.
	 */
	public static final MsgKey1Arg ERR_INVALID_EVENT_ID = new MsgKey1Arg(
			"ERR_INVALID_EVENT_ID");
	public static final MsgKey1Arg OBJECT_NOT_STRING = new MsgKey1Arg(
			"OBJECT_NOT_STRING");
	public static final MsgKey1Arg UNSUPPORTED_HANDLER = new MsgKey1Arg(
			"UNSUPPORTED_HANDLER");
	public static final MsgKey1Arg ERROR_LOADING = new MsgKey1Arg(
			"ERROR_LOADING");

	/**
	 * This is a plain String, not a MsgKey, so calling toString() on it in the tables returns the
	 * same string. Each bundle maps it to its own language tag, "en" here, so looking it up shows
	 * which locale's table actually answered.
	 */
	public static final String BUNDLE_LOCALE = "BUNDLE_LOCALE";

	/**
	 * Rows are {key string, text} pairs, and each {n} marks where the key's n-th argument goes.
	 * This field must stay declared above CONTENTS. Static initializers run in source order, and
	 * CONTENTS reads this array while initializing; placed below it, the array would still be null
	 * when the merge runs.
	 */
	private static final Object[][] PRIVATE_CONTENTS = {

	{ BUNDLE_LOCALE.toString(), "en" },

	{ MSG_INITIALIZING.toString(), "Initializing RaltaRex Sentinel" },
			{ NAUDIT_INITIALIZED.toString(),
					"RaltaRex Sentinel Logging successfully initialized." },
			{ ERROR_INIT_NAUDIT.toString(), "Error Initializing RaltaRex Sentinel." },
			{ NAUDIT_STOPPED.toString(), "RaltaRex Sentinel Logging stopped." },
			{ OPENXDAS_STOPPED.toString(), "OpenXDAS Logging stopped." },
			{ OPENXDAS_INITIALIZED.toString(),
					"OpenXDAS Logging successfully initialized." },
			{ ERROR_INIT_OPEN_XDAS.toString(), "Error Initializing OpenXDAS Audit." },
			{ ERROR_STOPPING_OPENXDAS.toString(), "Error stopping OpenXDAS Logging." },
			{ INIT_RUNTIME.toString(), "Runtime exception initializing boot servlet." },
			{ INIT_LOGGING.toString(), "Unable to configure logging." },
			{ LOGGING_INITIALIZED.toString(),
					"Logging successfully initialized by class {0}." },
			{ ERROR_STOPPING_NAUDIT.toString(), "Error stopping RaltaRex Sentinel Logging." },
			{ ERROR_RESETTING_REPO_SELECTOR.toString(),
					"Error resetting log4j RepositorySelector." },
			{ INVALID_OPERATION.toString(),
					"Method {0} is not valid for class {1}" },
			{ SYSTEMCONFIG_UNAVAILABLE.toString(),
					"Unable to retrieve global configuration settings." },
			{ SYSTEMCONFIGLOCAL_UNAVAILABLE.toString(),
					"Unable to retrieve local configuration settings." },
			{ MASTERKEY_UNAVAILABLE.toString(),
					"Unable to retrieve master key." },
			{ SAML_UNAVAILABLE.toString(),
					"Unable to enable SAML support. The installation is broken." },
			{ CONFIG_DIR_NOT_DEFINED.toString(),
					"System property {0} was not defined." },
			{ CONFIG_FILE_NOT_FOUND.toString(),
					"Unable to retrieve logging configuration file." },

			{ OPENXDAS_INIT_EXCEPTION.toString(),
					"OpenXDAS Logging failed to initialize" },
			{ OPENXDAS_XDAS_EXCEPTION.toString(),
					"OpenXDAS Logging failed to initialize: status: {0}: minor status: {1}" },

			{ ERR_DUP_XDAS_APPENDER.toString(),
					"Duplicate instance of XDAS Appender {0}" },

			{ ERR_DUP_NAUDIT_APPENDER.toString(),
					"Duplicate instance of NAudit Appender {0}" },
			{ ERR_INVALID_APPENDER_TYPE.toString(),
					"Invalid appender type for Blitz4j (should be com.netflix.blitz4j.AsyncAppender): {0}" },
			{ ERR_NULL_ARGUMENT.toString(),
					"Null value passed for method argument: {0}" },
			{ ERR_CONFIG_INPUT_STREAM.toString(),
					"Error configuring logging from InputStream" },
			{ ERR_CONFIG_FILE.toString(),
					"Error configuring logging from file {0}" },
			{ ERR_NO_CONFIG_FILE.toString(),
					"Logging configuration file not set. "
							+ "Logging Framework has not been properly configured." },
			{ ERROR_READING_CONFIG_FILE.toString(),
					"Error Reading Logging Configuration File." },
			{ ERR_MISSING_ROOT_ELEM.toString(),
					"Invalid log configuration file, missing root element: {0}" },
			{ ERR_INVALID_APPENDER.toString(),
					"Invalid Appender Reference: {0} for Logger {1}" },
			{ ERR_INVALID_LOG_LEVEL.toString(),
					"Invalid value for Logging Level: {0}" },
			{ ERR_UNDEFINED_LOGGER.toString(), "Undefined logger: {0}" },
			{ ERR_NO_LOGGERS.toString(), "Configuration file error: no loggers configured" },

			{ ERR_ADDING_APPENDER.toString(),
					"Error adding Appender {0} to Logger {1}" },
			{ CONFIG_FILE_NOT_NULL.toString(),
					"Logging config file is not null, "
							+ "attempting to configure logging with file {0}" },
			{ MGR_NOT_NULL.toString(),
					"Logging framework manager is not null, "
							+ "attempting to configure logging with file {0}" },
			{ ERR_LOGGER_EXISTS.toString(),
					"Logger already exists -- can't add" },
			{ ERR_CREATING_LOGEVENT.toString(),
					"Exception creating RaltaRex Sentinel LogEvent. Disabling RaltaRex Sentinel Logging." },

			{ ERR_EVENT_INSTANCE.toString(),
					"Parameter event is not an instance of {0} or {1}" },
			{ ERR_MULTIPLE_PARAMETERS.toString(),
					"Method {0} requires more than one value but Appender parameters are limited to a single value" },
			{ ERR_INVALID_PARAMETER.toString(),
					"Invalid parameter logging message, should be String or Integer: {0}" },
			{ ERR_LOGOPEN.toString(),
					"Exception in RaltaRex Sentinel LogOpen. Error #{0}. Disabling RaltaRex Sentinel Logging." },
			{ ERR_IMPL_CLASS_NOT_FOUND.toString(),
					"Failed to locate a class implementing {0} interface" },
			{ ERR_MULTI_IMPL_CLASSES_FOUND.toString(),
					"Found multiple classes implementing {0} interface; only one is allowed" },
			{ ERR_LOGGING.toString(), "Logging to RaltaRex Sentinel failed." },

			{ ERR_CERT_MISSING.toString(),
					"ERROR: RaltaRex Sentinel Cert and PKEY are not available. Disabling RaltaRex Sentinel Logging." },

			{ RESOURCE_NOT_FOUND.toString(), "Failed to find resource {0}" },

			{ ERR_EVENTID_FORMAT.toString(), "The format of event Id: {0} is not correct." },
			{ ERR_GROUPID_FORMAT.toString(), "The format of group Id: {0} is not correct." },
			{ ERR_INVALID_EVENT_ID.toString(),
					": LogHelper.getNauditParams: The format of event Id: {0} is not correct" },
			{ OBJECT_NOT_STRING.toString(),
					"Logging an object of class {0} that is not a String" },
			{ UNSUPPORTED_HANDLER.toString(), "Unsupported handler: {0}" },
			{ ERROR_LOADING.toString(), "Error loading {0}" }

	};

	/**
	 * The own messages of this bundle merged with those found for the same
	 * bundle name.
	 */
	private static final Object[][] CONTENTS = ResourceBundleHelper
			.mergeContentsArrays(PRIVATE_CONTENTS, LoggingRsrc.class.getName(),
					LoggingRsrc.class.getClassLoader());

	/**
	 * Get the message ids and their values.
	 * 
	 * @return The message ids and values for this resource bundle.
	 */
	@Override
	public Object[][] getContents() {
		// clone() copies only the outer array. A caller can reorder or replace rows in the result
		// without touching CONTENTS, but the two-element row arrays and their strings stay shared
		// with it.
		return CONTENTS.clone();
	}
}
