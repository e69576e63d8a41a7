/*
 * Supplies the English texts for the logging module's message keys as key and text rows, where
 * each key is the string form of a constant inherited from LoggingRsrc. When the class is
 * initialized, the local rows are merged through ResourceBundleHelper.mergeContentsArrays, using
 * this class's name and class loader. The merged table is held once, and getContents returns a
 * fresh outer copy of it on every call.
 */
package com.raltarex.logging;

import com.raltarex.common.i18n.ResourceBundleHelper;

/**
 * Logging resource bundle (en).
 */
public class LoggingRsrc_en extends LoggingRsrc {

    /**
     * This table has every key that the German table has, plus CONFIG_FILE_NOT_NULL,
     * ERR_EVENT_INSTANCE, ERR_MULTIPLE_PARAMETERS, INVALID_OPERATION, MGR_NOT_NULL and
     * RESOURCE_NOT_FOUND. A key added here therefore shows up in the German table only if a row is
     * added there as well. The placeholder numbers carry meaning: in ERR_ADDING_APPENDER and
     * ERR_INVALID_APPENDER, {0} is the appender and {1} the logger. In OPENXDAS_XDAS_EXCEPTION,
     * {0} is the status and {1} the minor status. A translation may change the word order but must
     * keep each number tied to the same value.
     */
    private static final Object[][] PRIVATE_CONTENTS = {
        {BUNDLE_LOCALE.toString(), "en"},

        {CONFIG_DIR_NOT_DEFINED.toString(), "System property {0} was not defined."},
        {CONFIG_FILE_NOT_FOUND.toString(), "Unable to retrieve logging configuration file."},
        {CONFIG_FILE_NOT_NULL.toString(), "Logging config file is not null, attempting to configure logging with file {0}"},
        {ERROR_INIT_NAUDIT.toString(), "Error Initializing RaltaRex Sentinel."},
        {ERROR_INIT_OPEN_XDAS.toString(), "Error Initializing OpenXDAS Audit."},
        {ERROR_READING_CONFIG_FILE.toString(), "Error Reading Logging Configuration File."},
        {ERROR_RESETTING_REPO_SELECTOR.toString(), "Error resetting log4j RepositorySelector."},
        {ERROR_STOPPING_NAUDIT.toString(), "Error stopping RaltaRex Sentinel Logging."},
        {ERROR_STOPPING_OPENXDAS.toString(), "Error stopping OpenXDAS Logging."},
        {ERR_ADDING_APPENDER.toString(), "Error adding Appender {0} to Logger {1}"},
        {ERR_CERT_MISSING.toString(), "ERROR: RaltaRex Sentinel Cert and PKEY are not available. Disabling RaltaRex Sentinel Logging."},
        {ERR_CONFIG_FILE.toString(), "Error configuring logging from file {0}"},
        {ERR_CONFIG_INPUT_STREAM.toString(), "Error configuring logging from InputStream"},
        {ERR_CREATING_LOGEVENT.toString(), "Exception creating RaltaRex Sentinel LogEvent. Disabling RaltaRex Sentinel Logging."},
        {ERR_DUP_NAUDIT_APPENDER.toString(), "Duplicate instance of NAudit Appender {0}"},
        {ERR_DUP_XDAS_APPENDER.toString(), "Duplicate instance of XDAS Appender {0}"},
        {ERR_EVENTID_FORMAT.toString(), "The format of event Id: {0} is not correct."},
        {ERR_EVENT_INSTANCE.toString(), "Parameter event is not an instance of {0} or {1}"},
        {ERR_GROUPID_FORMAT.toString(), "The format of group Id: {0} is not correct."},
        {ERR_IMPL_CLASS_NOT_FOUND.toString(), "Failed to locate a class implementing {0} interface"},
        {ERR_INVALID_APPENDER.toString(), "Invalid Appender Reference: {0} for Logger {1}"},
        {ERR_INVALID_APPENDER_TYPE.toString(), "Invalid appender type for Blitz4j (should be com.netflix.blitz4j.AsyncAppender): {0}"},
        {ERR_INVALID_EVENT_ID.toString(), ": LogHelper.getNauditParams: The format of event Id: {0} is not correct"},
        {ERR_INVALID_LOG_LEVEL.toString(), "Invalid value for Logging Level: {0}"},
        {ERR_INVALID_PARAMETER.toString(), "Invalid parameter logging message, should be String or Integer: {0}"},
        {ERR_LOGGER_EXISTS.toString(), "Logger already exists -- can't add"},
        {ERR_LOGGING.toString(), "Logging to RaltaRex Sentinel failed."},
        {ERR_LOGOPEN.toString(), "Exception in RaltaRex Sentinel LogOpen. Error #{0}. Disabling RaltaRex Sentinel Logging."},
        {ERR_MISSING_ROOT_ELEM.toString(), "Invalid log configuration file, missing root element: {0}"},
        {ERR_MULTIPLE_PARAMETERS.toString(), "Method {0} requires more than one value but Appender parameters are limited to a single value"},
        {ERR_MULTI_IMPL_CLASSES_FOUND.toString(), "Found multiple classes implementing {0} interface; only one is allowed"},
        {ERR_NO_CONFIG_FILE.toString(), "Logging configuration file not set. Logging Framework has not been properly configured."},
        {ERR_NO_LOGGERS.toString(), "Configuration file error: no loggers configured"},
        {ERR_NULL_ARGUMENT.toString(), "Null value passed for method argument: {0}"},
        {ERR_UNDEFINED_LOGGER.toString(), "Undefined logger: {0}"},
        {INIT_LOGGING.toString(), "Unable to configure logging."},
        {INIT_RUNTIME.toString(), "Runtime exception initializing boot servlet."},
        {INVALID_OPERATION.toString(), "Method {0} is not valid for class {1}"},
        {LOGGING_INITIALIZED.toString(), "Logging successfully initialized by class {0}."},
        {MASTERKEY_UNAVAILABLE.toString(), "Unable to retrieve master key."},
        {MGR_NOT_NULL.toString(), "Logging framework manager is not null, attempting to configure logging with file {0}"},
        {MSG_INITIALIZING.toString(), "Initializing RaltaRex Sentinel"},
        {NAUDIT_INITIALIZED.toString(), "RaltaRex Sentinel Logging successfully initialized."},
        {NAUDIT_STOPPED.toString(), "RaltaRex Sentinel Logging stopped."},
        {OPENXDAS_INITIALIZED.toString(), "OpenXDAS Logging successfully initialized."},
        {OPENXDAS_INIT_EXCEPTION.toString(), "OpenXDAS Logging failed to initialize"},
        {OPENXDAS_STOPPED.toString(), "OpenXDAS Logging stopped."},
        {OPENXDAS_XDAS_EXCEPTION.toString(), "OpenXDAS Logging failed to initialize: status: {0}: minor status: {1}"},
        {RESOURCE_NOT_FOUND.toString(), "Failed to find resource {0}"},
        {SAML_UNAVAILABLE.toString(), "Unable to enable SAML support. The installation is broken."},
        {SYSTEMCONFIGLOCAL_UNAVAILABLE.toString(), "Unable to retrieve local configuration settings."},
        {SYSTEMCONFIG_UNAVAILABLE.toString(), "Unable to retrieve global configuration settings."},
    };

    /**
     * Because static fields are initialized in textual order, PRIVATE_CONTENTS has to be declared
     * above this field, or it would be passed here as null. The helper receives this class's own
     * name and loader, so copying this line into another locale class also needs both class
     * literals changed. Otherwise that class would merge against the English bundle's identity.
     */
    private static final Object[][] CONTENTS = ResourceBundleHelper.mergeContentsArrays(PRIVATE_CONTENTS,
            LoggingRsrc_en.class.getName(), LoggingRsrc_en.class.getClassLoader());

    /**
     * Default constructor.
     */
    public LoggingRsrc_en() {
    }



    /**
     * Returns the contents of this resource bundle.
     *
     * @return the contents
     */
    @Override
    public Object[][] getContents() {
        // Returning a clone keeps callers from swapping rows in the cached CONTENTS array. The
        // copy is shallow, so every returned array shares the same row arrays, and writing into
        // one of those rows would change the text for all later lookups.
        return CONTENTS.clone();
    }
}
