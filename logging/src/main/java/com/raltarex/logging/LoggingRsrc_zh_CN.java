/*
 * Provides the zh_CN message table for the same inherited logging keys, built as {key, value} rows
 * keyed by each constant's toString() and opened by a row holding the locale code. Message text
 * outside ASCII is written as Unicode escapes, which the compiler turns into characters before
 * parsing, so the file can stay plain ASCII. The {0} and {1} placeholders and a few ASCII words
 * stay literal. Class initialization passes this table, this class's own name and its class loader
 * to ResourceBundleHelper.mergeContentsArrays, and getContents returns copies of the merged array.
 */
package com.raltarex.logging;

import com.raltarex.common.i18n.ResourceBundleHelper;

/**
 * Logging resources.
 */
public class LoggingRsrc_zh_CN extends LoggingRsrc {
    // -----------------------------------------------------------------------------------------------------------------
    // Static Data Members
    // -----------------------------------------------------------------------------------------------------------------

    /** An array holding {key, value} pairs. */
    private static final Object[][] PRIVATE_CONTENTS = {
        { BUNDLE_LOCALE.toString(), "zh_CN" },
        { CONFIG_DIR_NOT_DEFINED.toString(), "\u7cfb\u7edf\u5c5e\u6027 {0} \u672a\u5b9a\u4e49\u3002" },
        { CONFIG_FILE_NOT_FOUND.toString(), "\u65e0\u6cd5\u68c0\u7d22\u65e5\u5fd7\u8bb0\u5f55\u914d\u7f6e\u6587\u4ef6\u3002" },
        { ERROR_INIT_NAUDIT.toString(), "\u521d\u59cb\u5316 Novell Sentinel \u65f6\u51fa\u9519\u3002" },
        { ERROR_INIT_OPEN_XDAS.toString(), "\u521d\u59cb\u5316 OpenXDAS Audit \u65f6\u51fa\u9519\u3002" },
        { ERROR_READING_CONFIG_FILE.toString(), "\u8bfb\u65e5\u5fd7\u8bb0\u5f55\u914d\u7f6e\u6587\u4ef6\u65f6\u51fa\u9519\u3002" },
        { ERROR_RESETTING_REPO_SELECTOR.toString(), "\u91cd\u8bbe\u7f6e log4j RepositorySelector \u65f6\u51fa\u9519\u3002" },
        { ERROR_STOPPING_NAUDIT.toString(), "\u505c\u6b62 Novell Sentinel \u65e5\u5fd7\u8bb0\u5f55\u65f6\u51fa\u9519\u3002" },
        { ERROR_STOPPING_OPENXDAS.toString(), "\u505c\u6b62 OpenXDAS \u8bb0\u5f55\u65f6\u53d1\u751f\u9519\u8bef\u3002" },
        { ERR_ADDING_APPENDER.toString(), "\u5c06\u9644\u52a0\u5668 {0} \u6dfb\u52a0\u5230\u8bb0\u5f55\u5668 {1} \u65f6\u51fa\u9519\u3002" },
        { ERR_CERT_MISSING.toString(), "\u9519\u8bef\uff1aNovell Sentinel \u8bc1\u4e66\u548c PKEY \u4e0d\u53ef\u7528\u3002\u6b63\u5728\u7981\u7528 Novell Sentinel \u65e5\u5fd7\u8bb0\u5f55\u3002" },
        { ERR_CONFIG_FILE.toString(), "\u4ece\u6587\u4ef6 {0} \u914d\u7f6e\u8bb0\u5f55\u65f6\u51fa\u9519" },
        { ERR_CONFIG_INPUT_STREAM.toString(), "\u4ece InputStream \u914d\u7f6e\u8bb0\u5f55\u65f6\u51fa\u9519" },
        { ERR_CREATING_LOGEVENT.toString(), "\u521b\u5efa Novell Sentinel LogEvent \u65f6\u51fa\u73b0\u5f02\u5e38\u3002\u6b63\u5728\u7981\u7528 Novell Sentinel \u65e5\u5fd7\u8bb0\u5f55\u3002" },
        { ERR_DUP_NAUDIT_APPENDER.toString(), "NAudit \u9644\u52a0\u5668 {0} \u7684\u5b9e\u4f8b\u91cd\u590d" },
        { ERR_DUP_XDAS_APPENDER.toString(), "XDAS \u9644\u52a0\u5668 {0} \u7684\u5b9e\u4f8b\u91cd\u590d" },
        { ERR_EVENTID_FORMAT.toString(), "\u4e8b\u4ef6 ID {0} \u7684\u683c\u5f0f\u9519\u8bef\u3002" },
        { ERR_GROUPID_FORMAT.toString(), "\u7ec4 ID {0} \u7684\u683c\u5f0f\u9519\u8bef\u3002" },
        { ERR_IMPL_CLASS_NOT_FOUND.toString(), "\u627e\u4e0d\u5230\u7528\u4e8e\u5b9e\u65bd {0} \u63a5\u53e3\u7684\u7c7b" },
        { ERR_INVALID_APPENDER.toString(), "\u8bb0\u5f55\u5668 {1} \u7684\u9644\u52a0\u5668\u53c2\u7167 {0} \u65e0\u6548" },
        { ERR_INVALID_APPENDER_TYPE.toString(), "Blitz4j \u7684\u9644\u52a0\u5668\u7c7b\u578b {0} \u65e0\u6548\uff08\u5e94\u4e3a com.netflix.blitz4j.AsyncAppender\uff09" },
        { ERR_INVALID_EVENT_ID.toString(), "\uff1aLogHelper.getNauditParams\uff1a\u4e8b\u4ef6 ID {0} \u7684\u683c\u5f0f\u4e0d\u6b63\u786e" },
        { ERR_INVALID_LOG_LEVEL.toString(), "\u65e5\u5fd7\u8bb0\u5f55\u7ea7\u522b {0} \u7684\u503c\u65e0\u6548" },
        { ERR_INVALID_PARAMETER.toString(), "\u53c2\u6570\u65e5\u5fd7\u8bb0\u5f55\u8baf\u606f\u65e0\u6548\uff0c\u5e94\u4e3a\u5b57\u7b26\u4e32\u6216\u6574\u6570\uff1a{0}" },
        { ERR_LOGGER_EXISTS.toString(), "\u8bb0\u5f55\u5668\u5df2\u5b58\u5728 - \u65e0\u6cd5\u6dfb\u52a0" },
        { ERR_LOGGING.toString(), "\u767b\u5f55 Novell Sentinel \u5931\u8d25\u3002" },
        { ERR_LOGOPEN.toString(), "Novell Sentinel LogOpen \u4e2d\u51fa\u73b0\u5f02\u5e38\u3002\u9519\u8bef\u53f7 {0}\u3002\u6b63\u5728\u7981\u7528 Novell Sentinel \u65e5\u5fd7\u8bb0\u5f55\u3002" },
        { ERR_MISSING_ROOT_ELEM.toString(), "\u65e5\u5fd7\u914d\u7f6e\u6587\u4ef6\u65e0\u6548\uff0c\u7f3a\u5c11\u6839\u5143\u7d20 {0}" },
        { ERR_MULTI_IMPL_CLASSES_FOUND.toString(), "\u627e\u5230\u591a\u4e2a\u7528\u4e8e\u5b9e\u65bd {0} \u63a5\u53e3\u7684\u7c7b\uff1b\u4f46\u53ea\u5141\u8bb8\u4f7f\u7528\u4e00\u4e2a\u7c7b" },
        { ERR_NO_CONFIG_FILE.toString(), "\u672a\u8bbe\u7f6e\u8bb0\u5f55\u914d\u7f6e\u6587\u4ef6\u3002\u672a\u6b63\u786e\u914d\u7f6e\u8bb0\u5f55\u6846\u67b6\u3002" },
        { ERR_NO_LOGGERS.toString(), "\u914d\u7f6e\u6587\u4ef6\u9519\u8bef\uff1a\u672a\u914d\u7f6e\u8bb0\u5f55\u5668" },
        { ERR_NULL_ARGUMENT.toString(), "\u4f20\u9012\u7ed9\u65b9\u6cd5\u81ea\u53d8\u91cf {0} \u7684\u503c\u4e3a\u7a7a" },
        { ERR_UNDEFINED_LOGGER.toString(), "\u8bb0\u5f55\u5668 {0} \u672a\u5b9a\u4e49" },
        { INIT_LOGGING.toString(), "\u65e0\u6cd5\u914d\u7f6e\u65e5\u5fd7\u8bb0\u5f55\u3002" },
        { INIT_RUNTIME.toString(), "\u521d\u59cb\u5316\u5f15\u5bfc servlet \u65f6\u53d1\u751f\u8fd0\u884c\u65f6\u5f02\u5e38\u3002" },
        { LOGGING_INITIALIZED.toString(), "\u7c7b {0} \u521d\u59cb\u5316\u65e5\u5fd7\u8bb0\u5f55\u6210\u529f\u3002" },
        { MASTERKEY_UNAVAILABLE.toString(), "\u68c0\u7d22\u4e0d\u5230\u4e3b\u5bc6\u94a5\u3002" },
        { MSG_INITIALIZING.toString(), "\u6b63\u5728\u521d\u59cb\u5316 Novell Sentinel" },
        { NAUDIT_INITIALIZED.toString(), "\u5df2\u6210\u529f\u521d\u59cb\u5316 Novell Sentinel \u65e5\u5fd7\u8bb0\u5f55\u3002" },
        { NAUDIT_STOPPED.toString(), "\u5df2\u505c\u6b62 Novell Sentinel \u65e5\u5fd7\u8bb0\u5f55\u3002" },
        { OPENXDAS_INITIALIZED.toString(), "OpenXDAS \u65e5\u5fd7\u8bb0\u5f55\u521d\u59cb\u5316\u6210\u529f\u3002" },
        { OPENXDAS_INIT_EXCEPTION.toString(), "OpenXDAS \u8bb0\u5f55\u65e0\u6cd5\u521d\u59cb\u5316" },
        { OPENXDAS_STOPPED.toString(), "\u5df2\u505c\u6b62 OpenXDAS \u8bb0\u5f55\u3002" },
        { OPENXDAS_XDAS_EXCEPTION.toString(), "OpenXDAS \u8bb0\u5f55\u65e0\u6cd5\u521d\u59cb\u5316\uff1a\u72b6\u6001\uff1a{0}\uff1a\u6b21\u8981\u72b6\u6001\uff1a{1}" },
        { SAML_UNAVAILABLE.toString(), "\u65e0\u6cd5\u542f\u7528 SAML \u652f\u6301\u3002\u5b89\u88c5\u5df2\u4e2d\u65ad\u3002" },
        { SYSTEMCONFIGLOCAL_UNAVAILABLE.toString(), "\u68c0\u7d22\u4e0d\u5230\u672c\u5730\u914d\u7f6e\u8bbe\u7f6e\u3002" },
        { SYSTEMCONFIG_UNAVAILABLE.toString(), "\u65e0\u6cd5\u68c0\u7d22\u5168\u5c40\u914d\u7f6e\u8bbe\u7f6e\u3002" }
    };

    /** An array holding the merged {key, value} pairs. */
    private static final Object[][] CONTENTS =
        ResourceBundleHelper.mergeContentsArrays(PRIVATE_CONTENTS, LoggingRsrc_zh_CN.class.getName(),
                                                 LoggingRsrc_zh_CN.class.getClassLoader());

    // -----------------------------------------------------------------------------------------------------------------
    // Public Instance Methods
    // -----------------------------------------------------------------------------------------------------------------

    /**
     * Returns the contents to be used for the bundle. The return value contains {key, value} pairs.
     *
     * @return  the contents of the bundle.
     *
     * @see  ListResourceBundle#getContents()
     */
    @Override
    public Object[][] getContents() {
        // Under MessageFormat-style formatting, a placeholder's index, not its place in the
        // sentence, picks the argument. In ERR_INVALID_APPENDER here {1} comes before {0}, so
        // arguments still bind by index whatever the sentence order, and an edited translation
        // keeps both indices. The merge call above names LoggingRsrc_zh_CN.class in both of its
        // class arguments, so a copy made for another locale has to change both. As with any clone
        // of an Object[][], only the outer array is new, and a caller writing result[i][1] alters
        // the shared row seen by later calls.
        return CONTENTS.clone();
    }
}
