/*
 * Supplies the German texts for the logging module's message keys as a table of key and text
 * pairs. Each key is the string form of a constant inherited from LoggingRsrc, and many texts hold
 * numbered placeholders such as {0} and {1} whose values are supplied where the message is used.
 * When the class is initialized, the local table is passed with this class's name and class loader
 * to ResourceBundleHelper.mergeContentsArrays. That merged result is cached, and getContents hands
 * out a copy of it on each call.
 */
package com.raltarex.logging;

import com.raltarex.common.i18n.ResourceBundleHelper;

/**
 * Logging resource bundle (de).
 */
public class LoggingRsrc_de extends LoggingRsrc {

    /**
     * Each row is a two-element array holding the key string and then its text, and the
     * BUNDLE_LOCALE row holds the locale code itself. Umlauts and the sharp s are written as
     * Unicode escapes, which the compiler turns into the real characters, so the source stays
     * ASCII. In the ERR_EVENTID_FORMAT and ERR_GROUPID_FORMAT texts, a doubled apostrophe is how
     * java.text.MessageFormat writes one literal apostrophe, if the text is formatted that way.
     * The English table also has CONFIG_FILE_NOT_NULL, ERR_EVENT_INSTANCE,
     * ERR_MULTIPLE_PARAMETERS, INVALID_OPERATION, MGR_NOT_NULL and RESOURCE_NOT_FOUND, which have
     * no rows here, so this table alone gives no German text for them.
     */
    private static final Object[][] PRIVATE_CONTENTS = {
        {BUNDLE_LOCALE.toString(), "de"},

        {CONFIG_DIR_NOT_DEFINED.toString(), "Die Systemeigenschaft {0} wurde nicht definiert."},
        {CONFIG_FILE_NOT_FOUND.toString(), "Die Konfigurationsdatei f\u00fcr die Protokollierung konnte nicht abgerufen werden."},
        {ERROR_INIT_NAUDIT.toString(), "Fehler beim Initialisieren von Novell Sentinel"},
        {ERROR_INIT_OPEN_XDAS.toString(), "Fehler beim Initialisieren von OpenXDAS Audit."},
        {ERROR_READING_CONFIG_FILE.toString(), "Fehler beim Lesen der Konfigurationsdatei f\u00fcr die Protokollierung."},
        {ERROR_RESETTING_REPO_SELECTOR.toString(), "Fehler beim Zur\u00fccksetzen von log4j RepositorySelector."},
        {ERROR_STOPPING_NAUDIT.toString(), "Fehler beim Stoppen der Novell Sentinel-Protokollierung."},
        {ERROR_STOPPING_OPENXDAS.toString(), "Fehler beim Stoppen der OpenXDAS-Protokollierung."},
        {ERR_ADDING_APPENDER.toString(), "Fehler beim Hinzuf\u00fcgen von Appender {0} zu Logger {1}."},
        {ERR_CERT_MISSING.toString(), "FEHLER: Zertifikat und privater Schl\u00fcssel f\u00fcr Novell Sentinel nicht verf\u00fcgbar. Novell Sentinel-Protokollierung wird deaktiviert."},
        {ERR_CONFIG_FILE.toString(), "Fehler beim Konfigurieren der Protokollierung von Datei {0}"},
        {ERR_CONFIG_INPUT_STREAM.toString(), "Fehler beim Konfigurieren der Protokollierung von InputStream"},
        {ERR_CREATING_LOGEVENT.toString(), "Ausnahme beim Erstellen eines Novell Sentinel-Protokollereignisses. Novell Sentinel-Protokollierung wird deaktiviert."},
        {ERR_DUP_NAUDIT_APPENDER.toString(), "Doppelte Instanz von NAudit Appender {0}"},
        {ERR_DUP_XDAS_APPENDER.toString(), "Doppelte Instanz von XDAS Appender {0}"},
        {ERR_EVENTID_FORMAT.toString(), "Das Format der Ereignis-ID ''{0}'' ist nicht korrekt."},
        {ERR_GROUPID_FORMAT.toString(), "Das Format der Gruppen-ID ''{0}'' ist nicht korrekt."},
        {ERR_IMPL_CLASS_NOT_FOUND.toString(), "Fehler bei der Suche nach einer Klasse zur Implementierung der {0}-Schnittstelle"},
        {ERR_INVALID_APPENDER.toString(), "Ung\u00fcltiger Appender-Verweis: {0} f\u00fcr Logger {1}"},
        {ERR_INVALID_APPENDER_TYPE.toString(), "Ung\u00fcltiger Appender-Typ f\u00fcr Blitz4j (sollte com.netflix.blitz4j.AsyncAppender sein): {0}"},
        {ERR_INVALID_EVENT_ID.toString(), ": LogHelper.getNauditParams: Das Format der Ereignis-ID {0} ist nicht korrekt"},
        {ERR_INVALID_LOG_LEVEL.toString(), "Ung\u00fcltiger Wert f\u00fcr Protokollebene: {0}"},
        {ERR_INVALID_PARAMETER.toString(), "Ung\u00fcltige Parameter-Protokollnachricht; Zeichenfolge oder Ganzzahl erforderlich: {0}"},
        {ERR_LOGGER_EXISTS.toString(), "Logger bereits vorhanden -- kann nicht hinzugef\u00fcgt werden"},
        {ERR_LOGGING.toString(), "Fehler beim Protokollieren in Novell Sentinel."},
        {ERR_LOGOPEN.toString(), "Ausnahme beim \u00d6ffnen des Novell Sentinel-Protokolls. Fehler #{0}. Novell Sentinel-Protokollierung wird deaktiviert."},
        {ERR_MISSING_ROOT_ELEM.toString(), "Ung\u00fcltige Protokollkonfigurationsdatei; Root-Element {0} fehlt"},
        {ERR_MULTI_IMPL_CLASSES_FOUND.toString(), "Mehrere Klassen zur Implementierung der {0} -Schnittstelle gefunden: nur eine zul\u00e4ssig"},
        {ERR_NO_CONFIG_FILE.toString(), "Keine Konfigurationsdatei f\u00fcr die Protokollierung festgelegt. Das Protokollierungs-Framework wurde nicht ordnungsgem\u00e4\u00df konfiguriert."},
        {ERR_NO_LOGGERS.toString(), "Fehler in Konfigurationsdatei: Keine Logger konfiguriert"},
        {ERR_NULL_ARGUMENT.toString(), "Nullwert, der f\u00fcr Methodenargument {0} \u00fcbergeben wurde"},
        {ERR_UNDEFINED_LOGGER.toString(), "Unbestimmter Logger: {0}"},
        {INIT_LOGGING.toString(), "Protokollierung konnte nicht konfiguriert werden."},
        {INIT_RUNTIME.toString(), "Laufzeitausnahme beim Initialisieren des Boot-Servlets."},
        {LOGGING_INITIALIZED.toString(), "Die Protokollierung wurde von Klasse {0} ordnungsgem\u00e4\u00df initialisiert."},
        {MASTERKEY_UNAVAILABLE.toString(), "Masterschl\u00fcssel konnte nicht abgerufen werden."},
        {MSG_INITIALIZING.toString(), "Novell Sentinel wird initialisiert"},
        {NAUDIT_INITIALIZED.toString(), "Die Novell Sentinel-Protokollierung wurde ordnungsgem\u00e4\u00df initialisiert."},
        {NAUDIT_STOPPED.toString(), "Die Novell Sentinel-Protokollierung wurde gestoppt."},
        {OPENXDAS_INITIALIZED.toString(), "Die OpenXDAS-Protokollierung wurde ordnungsgem\u00e4\u00df initialisiert."},
        {OPENXDAS_INIT_EXCEPTION.toString(), "Fehler bei der OpenXDAS-Protokollierung."},
        {OPENXDAS_STOPPED.toString(), "OpenXDAS-Protokollierung gestoppt."},
        {OPENXDAS_XDAS_EXCEPTION.toString(), "Fehler bei der Initialisierung der OpenXDAS-Protokollierung: Status: {0}: Unterstatus: {1}"},
        {SAML_UNAVAILABLE.toString(), "SAML-Unterst\u00fctzung konnte nicht aktiviert werden. Die Installation wurde abgebrochen."},
        {SYSTEMCONFIGLOCAL_UNAVAILABLE.toString(), "Lokale Konfigurationseinstellungen k\u00f6nnen nicht abgerufen werden."},
        {SYSTEMCONFIG_UNAVAILABLE.toString(), "Globale Konfigurationseinstellungen konnten nicht abgerufen werden."},
    };

    /**
     * Static fields are initialized in source order, so PRIVATE_CONTENTS must stay declared above
     * this field; if it were moved below, it would still be null when passed here. The merge runs
     * once, during class initialization. The class name and loader identify the bundle the helper
     * is building for, and whatever the helper adds to the local rows is decided inside
     * ResourceBundleHelper.
     */
    private static final Object[][] CONTENTS = ResourceBundleHelper.mergeContentsArrays(PRIVATE_CONTENTS,
            LoggingRsrc_de.class.getName(), LoggingRsrc_de.class.getClassLoader());

    /**
     * Default constructor.
     */
    public LoggingRsrc_de() {
    }



    /**
     * Returns the contents of this resource bundle.
     *
     * @return the contents
     */
    @Override
    public Object[][] getContents() {
        // clone copies only the outer array. A caller may replace or reorder rows in the array it
        // gets without touching CONTENTS. Each row array is still shared, though, so writing into
        // a row would change the cached table for every later call and every caller.
        return CONTENTS.clone();
    }
}
