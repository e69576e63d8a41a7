package com.raltarex.logging;

import com.raltarex.common.i18n.ResourceBundleHelper;

/**
 * Traditional Chinese logging message resources.
 *
 */
public class LoggingRsrc_zh_TW extends LoggingRsrc {
	
	/** An array with the error message id key and the messages stored for the particular resource bundle. */
    private static final Object[][] PRIVATE_CONTENTS = {
              {LoggingRsrc_zh_TW.BUNDLE_LOCALE.toString(), "zh_TW"}
            , {LoggingRsrc_zh_TW.CONFIG_DIR_NOT_DEFINED.toString(), "未定義系統內容 {0}。"}
            , {LoggingRsrc_zh_TW.CONFIG_FILE_NOT_FOUND.toString(), "無法擷取記錄組態檔案。"}
            , {LoggingRsrc_zh_TW.ERROR_INIT_NAUDIT.toString(), "啟始化 RaltaRex Sentinel 時發生錯誤。"}
            , {LoggingRsrc_zh_TW.ERROR_INIT_OPEN_XDAS.toString(), "啟始化 OpenXDAS Audit 時發生錯誤。"}
            , {LoggingRsrc_zh_TW.ERROR_READING_CONFIG_FILE.toString(), "讀取記錄組態檔案時發生錯誤。"}
            , {LoggingRsrc_zh_TW.ERROR_RESETTING_REPO_SELECTOR.toString(), "重設 log4j RepositorySelector 時發生錯誤。"}
            , {LoggingRsrc_zh_TW.ERROR_STOPPING_NAUDIT.toString(), "停止 RaltaRex Sentinel 記錄時發生錯誤。"}
            , {LoggingRsrc_zh_TW.ERROR_STOPPING_OPENXDAS.toString(), "停止 OpenXDAS 記錄時發生錯誤。"}
            , {LoggingRsrc_zh_TW.ERR_ADDING_APPENDER.toString(), "將附加器 {0} 新增至記錄器 {1} 時發生錯誤。"}
            , {LoggingRsrc_zh_TW.ERR_CERT_MISSING.toString(), "錯誤︰RaltaRex Sentinel 證書與 PKEY 不可用。將停用 RaltaRex Sentinel 記錄。"}
            , {LoggingRsrc_zh_TW.ERR_CONFIG_FILE.toString(), "從檔案 {0} 設定記錄時發生錯誤"}
            , {LoggingRsrc_zh_TW.ERR_CONFIG_INPUT_STREAM.toString(), "從 InputStream 設定記錄時發生錯誤"}
            , {LoggingRsrc_zh_TW.ERR_CREATING_LOGEVENT.toString(), "建立 RaltaRex Sentinel LogEvent 時發生例外。將停用 RaltaRex Sentinel 記錄。"}
            , {LoggingRsrc_zh_TW.ERR_DUP_NAUDIT_APPENDER.toString(), "NAudit 附加器 {0} 的例項重複"}
            , {LoggingRsrc_zh_TW.ERR_DUP_XDAS_APPENDER.toString(), "XDAS 附加器 {0} 的例項重複"}
            , {LoggingRsrc_zh_TW.ERR_EVENTID_FORMAT.toString(), "事件 ID {0} 的格式不正確。"}
            , {LoggingRsrc_zh_TW.ERR_GROUPID_FORMAT.toString(), "群組 ID {0} 的格式不正確。"}
            , {LoggingRsrc_zh_TW.ERR_IMPL_CLASS_NOT_FOUND.toString(), "找不到實作 {0} 介面的類別"}
            , {LoggingRsrc_zh_TW.ERR_INVALID_APPENDER.toString(), "記錄器 {1} 的附加器參考 {0} 無效"}
            , {LoggingRsrc_zh_TW.ERR_INVALID_APPENDER_TYPE.toString(), "Blitz4j 的附加器類型無效 (應為 com.netflix.blitz4j.AsyncAppender)︰{0}"}
            , {LoggingRsrc_zh_TW.ERR_INVALID_EVENT_ID.toString(), "︰LogHelper.getNauditParams︰事件 ID {0} 的格式不正確"}
            , {LoggingRsrc_zh_TW.ERR_INVALID_LOG_LEVEL.toString(), "記錄層級 {0} 的值無效"}
            , {LoggingRsrc_zh_TW.ERR_INVALID_PARAMETER.toString(), "參數記錄訊息無效，應為字串或整數︰{0}"}
            , {LoggingRsrc_zh_TW.ERR_LOGGER_EXISTS.toString(), "記錄器已存在 -- 無法新增"}
            , {LoggingRsrc_zh_TW.ERR_LOGGING.toString(), "無法記錄至 RaltaRex Sentinel。"}
            , {LoggingRsrc_zh_TW.ERR_LOGOPEN.toString(), "RaltaRex Sentinel LogOpen 中發生例外。錯誤︰#{0}。將停用 RaltaRex Sentinel 記錄。"}
            , {LoggingRsrc_zh_TW.ERR_MISSING_ROOT_ELEM.toString(), "記錄組態檔案無效，缺少根元素︰{0}"}
            , {LoggingRsrc_zh_TW.ERR_MULTI_IMPL_CLASSES_FOUND.toString(), "找到多個實作 {0} 介面的類別；但只允許使用一個"}
            , {LoggingRsrc_zh_TW.ERR_NO_CONFIG_FILE.toString(), "未設定記錄組態檔案。記錄架構未正確設定。"}
            , {LoggingRsrc_zh_TW.ERR_NO_LOGGERS.toString(), "組態檔案錯誤︰未設定記錄器"}
            , {LoggingRsrc_zh_TW.ERR_NULL_ARGUMENT.toString(), "為方法引數 {0} 傳遞的值為 Null"}
            , {LoggingRsrc_zh_TW.ERR_UNDEFINED_LOGGER.toString(), "未定義的記錄器︰{0}"}
            , {LoggingRsrc_zh_TW.INIT_LOGGING.toString(), "無法設定記錄。"}
            , {LoggingRsrc_zh_TW.INIT_RUNTIME.toString(), "啟始化開機伺服器常式時發生執行時期例外。"}
            , {LoggingRsrc_zh_TW.LOGGING_INITIALIZED.toString(), "類別 {0} 已成功啟始化記錄。"}
            , {LoggingRsrc_zh_TW.MASTERKEY_UNAVAILABLE.toString(), "無法擷取萬能金鑰。"}
            , {LoggingRsrc_zh_TW.MSG_INITIALIZING.toString(), "正在啟始化 RaltaRex Sentinel"}
            , {LoggingRsrc_zh_TW.NAUDIT_INITIALIZED.toString(), "已成功啟始化 RaltaRex Sentinel 記錄。"}
            , {LoggingRsrc_zh_TW.NAUDIT_STOPPED.toString(), "RaltaRex Sentinel 記錄已停止。"}
            , {LoggingRsrc_zh_TW.OPENXDAS_INITIALIZED.toString(), "已成功啟始化 OpenXDAS 記錄。"}
            , {LoggingRsrc_zh_TW.OPENXDAS_INIT_EXCEPTION.toString(), "OpenXDAS 記錄無法啟始化"}
            , {LoggingRsrc_zh_TW.OPENXDAS_STOPPED.toString(), "OpenXDAS 記錄已停止。"}
            , {LoggingRsrc_zh_TW.OPENXDAS_XDAS_EXCEPTION.toString(), "OpenXDAS 記錄無法啟始化︰狀態︰{0}︰次要狀態︰{1}"}
            , {LoggingRsrc_zh_TW.SAML_UNAVAILABLE.toString(), "無法啟用 SAML 支援。安裝已損毀。"}
            , {LoggingRsrc_zh_TW.SYSTEMCONFIGLOCAL_UNAVAILABLE.toString(), "無法擷取本機組態設定。"}
            , {LoggingRsrc_zh_TW.SYSTEMCONFIG_UNAVAILABLE.toString(), "無法擷取全域組態設定。"}
	};

	/** Merges the private bundle contents with the contents of the base bundle. **/
    private static final Object[][] CONTENTS = ResourceBundleHelper.mergeContentsArrays(
        LoggingRsrc_zh_TW.PRIVATE_CONTENTS, LoggingRsrc_zh_TW.class.getName(), LoggingRsrc_zh_TW.class.getClassLoader());

    /**
     * Returns the handle to the bundle contents.
     * @return Object[][] contents of the bundle.
     */
    @Override
    public Object[][] getContents() { return LoggingRsrc_zh_TW.CONTENTS.clone(); }
}
