/*
 * Supplies the Swedish (sv) message table for the logging keys this class inherits, as {key,
 * value} rows whose key is the constant's toString() form and whose first row records the locale
 * code. Letters outside ASCII are written as Unicode escapes, so the compiled strings do not
 * depend on the source file's encoding. While the class initializes, the table, the class name and
 * its class loader go to ResourceBundleHelper.mergeContentsArrays, and getContents hands out
 * copies of its result. An unchecked exception from that merge leaves the class unable to
 * initialize, so no instance can be created.
 */
package com.raltarex.logging;

import com.raltarex.common.i18n.ResourceBundleHelper;

/**
 * Logging resources.
 */
public class LoggingRsrc_sv extends LoggingRsrc {
    // -----------------------------------------------------------------------------------------------------------------
    // Static Data Members
    // -----------------------------------------------------------------------------------------------------------------

    /** An array holding {key, value} pairs. */
    private static final Object[][] PRIVATE_CONTENTS = {
        { BUNDLE_LOCALE.toString(), "sv" },
        { CONFIG_DIR_NOT_DEFINED.toString(), "Systemegenskapen {0} definierades inte." },
        { CONFIG_FILE_NOT_FOUND.toString(), "Det gick inte att h\u00e4mta loggningskonfigurationsfilen." },
        { ERROR_INIT_NAUDIT.toString(), "Fel vid initiering av Novell Sentinel." },
        { ERROR_INIT_OPEN_XDAS.toString(), "Det uppstod ett fel n\u00e4r OpenXDAS Audit initierades." },
        { ERROR_READING_CONFIG_FILE.toString(), "Det gick inte att l\u00e4sa loggningskonfigurationsfilen." },
        { ERROR_RESETTING_REPO_SELECTOR.toString(), "Fel vid \u00e5terst\u00e4llning av log4j RepositorySelector." },
        { ERROR_STOPPING_NAUDIT.toString(), "Fel n\u00e4r Novell Sentinel-loggning skulle stoppas." },
        { ERROR_STOPPING_OPENXDAS.toString(), "Fel n\u00e4r OpenXDAS-loggning stoppades." },
        { ERR_ADDING_APPENDER.toString(), "Fel n\u00e4r appender {0} lades till loggare {1}." },
        { ERR_CERT_MISSING.toString(), "Fel: Novell Sentinel Cert och PKEY \u00e4r inte tillg\u00e4ngliga. Inaktiverar Novell Sentinel-loggning." },
        { ERR_CONFIG_FILE.toString(), "Fel vid konfigurering av loggning fr\u00e5n filen {0}" },
        { ERR_CONFIG_INPUT_STREAM.toString(), "Fel vid konfigurering av loggning fr\u00e5n InputStream" },
        { ERR_CREATING_LOGEVENT.toString(), "Fel n\u00e4r Novell Sentinel LogEvent skulle skapas. Inaktiverar Novell Sentinel-loggning." },
        { ERR_DUP_NAUDIT_APPENDER.toString(), "Dubbel instans av NAudit Appender {0}" },
        { ERR_DUP_XDAS_APPENDER.toString(), "Dubbel instans av XDAS Appender {0}" },
        { ERR_EVENTID_FORMAT.toString(), "Formatet p\u00e5 h\u00e4ndelse-ID:t, {0}, \u00e4r felaktigt." },
        { ERR_GROUPID_FORMAT.toString(), "Formatet p\u00e5 grupp-ID:t, {0}, \u00e4r felaktigt." },
        { ERR_IMPL_CLASS_NOT_FOUND.toString(), "Det gick inte att hitta en klass som implementerar {0}-gr\u00e4nssnittet" },
        { ERR_INVALID_APPENDER.toString(), "Ogiltig Appender-referens: {0} f\u00f6r loggare {1}" },
        { ERR_INVALID_APPENDER_TYPE.toString(), "Felaktig appendertyp f\u00f6r Blitz4j (ska vara com.netflix.blitz4j.AsyncAppender): {0}" },
        { ERR_INVALID_EVENT_ID.toString(), ": LogHelper.getNauditParams: Formatet f\u00f6r h\u00e4ndelse-ID: {0} \u00e4r inte korrekt" },
        { ERR_INVALID_LOG_LEVEL.toString(), "Ogiltigt v\u00e4rde f\u00f6r loggningsniv\u00e5: {0}" },
        { ERR_INVALID_PARAMETER.toString(), "Ogiltigt parameterloggmeddelande - m\u00e5ste vara String eller Integer: {0}" },
        { ERR_LOGGER_EXISTS.toString(), "Loggare finns redan -- kan inte l\u00e4gga till" },
        { ERR_LOGGING.toString(), "Loggning till Novell Sentinel misslyckades." },
        { ERR_LOGOPEN.toString(), "Undantag i Novell Sentinel LogOpen. Fel #{0}. Inaktiverar Novell Sentinel-loggning." },
        { ERR_MISSING_ROOT_ELEM.toString(), "Felaktig loggkonfigurationsfil, saknat rotelement: {0}" },
        { ERR_MULTI_IMPL_CLASSES_FOUND.toString(), "Hittade flera klasser som implementerar {0}-gr\u00e4nssnittet; endast en till\u00e5ts" },
        { ERR_NO_CONFIG_FILE.toString(), "Konfigurationsfil f\u00f6r loggning ej angiven. Loggningsramverket har inte konfigurerats korrekt." },
        { ERR_NO_LOGGERS.toString(), "Fel i konfigurationsfil: inga loggare konfigurerade" },
        { ERR_NULL_ARGUMENT.toString(), "Null-v\u00e4rde skickades f\u00f6r metodargument: {0}" },
        { ERR_UNDEFINED_LOGGER.toString(), "Odefinierad loggare: {0}" },
        { INIT_LOGGING.toString(), "Det gick inte att konfigurera loggning." },
        { INIT_RUNTIME.toString(), "Ett k\u00f6rtidsundantag intr\u00e4ffade n\u00e4r uppstartsservleten skulle initieras." },
        { LOGGING_INITIALIZED.toString(), "Loggning initierades f\u00f6r klass {0}." },
        { MASTERKEY_UNAVAILABLE.toString(), "Det gick inte att h\u00e4mta huvudnyckeln." },
        { MSG_INITIALIZING.toString(), "Initierar Novell Sentinel" },
        { NAUDIT_INITIALIZED.toString(), "Novell Sentinel-loggning har initierats." },
        { NAUDIT_STOPPED.toString(), "Novell Sentinel-loggning stoppades." },
        { OPENXDAS_INITIALIZED.toString(), "Loggning f\u00f6r OpenXDAS initierades." },
        { OPENXDAS_INIT_EXCEPTION.toString(), "OpenXDAS-loggning kunde inte initieras" },
        { OPENXDAS_STOPPED.toString(), "OpenXDAS-loggning stoppades." },
        { OPENXDAS_XDAS_EXCEPTION.toString(), "OpenXDAS-loggning kunde inte initieras: status: {0}: mindre status: {1}" },
        { SAML_UNAVAILABLE.toString(), "Det gick inte att aktivera st\u00f6d f\u00f6r SAML. Installationen \u00e4r skadad." },
        { SYSTEMCONFIGLOCAL_UNAVAILABLE.toString(), "Det gick inte att h\u00e4mta lokala konfigureringsinst\u00e4llningar." },
        { SYSTEMCONFIG_UNAVAILABLE.toString(), "Det gick inte att h\u00e4mta globala konfigureringsinst\u00e4llningar." }
    };

    /** An array holding the merged {key, value} pairs. */
    private static final Object[][] CONTENTS =
        ResourceBundleHelper.mergeContentsArrays(PRIVATE_CONTENTS, LoggingRsrc_sv.class.getName(),
                                                 LoggingRsrc_sv.class.getClassLoader());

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
        // clone() copies only the outer array. A caller that sorts, reorders or nulls out slots of
        // the returned array leaves CONTENTS as it was, while writing into a row, e.g.
        // result[0][1] = "x", changes the row that every later call returns too. Each call builds
        // a fresh outer array of the merged table's length. If the merge returned just the 47
        // local rows, that is 47 new slots pointing at the same 47 two-element rows, with the key
        // at index 0 and the text at index 1.
        return CONTENTS.clone();
    }
}
