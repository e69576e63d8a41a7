/*
 * Supplies Dutch texts for the logging module's message keys. Each entry is a key-value row, and
 * the rows are passed to ResourceBundleHelper.mergeContentsArrays together with this class's name
 * and class loader. The returned table is kept in a static field. Both static arrays are built
 * once, in declaration order, during class initialisation, so the merge call only ever sees the
 * finished PRIVATE_CONTENTS. getContents is the only instance-level way to reach the data, and it
 * gives each caller a fresh outer array over the merged rows.
 */
package com.raltarex.logging;

import com.raltarex.common.i18n.ResourceBundleHelper;

/**
 * The key constants such as BUNDLE_LOCALE and ERR_NULL_ARGUMENT are used by simple name and are
 * reached through LoggingRsrc. Apart from the two static tables, this class declares only
 * getContents, so every instance serves the same data.
 */
public class LoggingRsrc_nl extends LoggingRsrc
{
   private static final Object[][] PRIVATE_CONTENTS =
   {
      { BUNDLE_LOCALE.toString(), "nl" },
      { CONFIG_DIR_NOT_DEFINED.toString(), "Systeemeigenschap {0} is niet gedefinieerd." },
      { CONFIG_FILE_NOT_FOUND.toString(), "Kan configuratiebestand voor vastleggen niet ophalen." },
      { ERROR_INIT_NAUDIT.toString(), "Fout bij initialiseren van Novell Sentinel." },
      { ERROR_INIT_OPEN_XDAS.toString(), "Fout bij het initialiseren van OpenXDAS Audit." },
      { ERROR_READING_CONFIG_FILE.toString(), "Fout bij lezen configuratiebestand voor vastleggen." },
      { ERROR_RESETTING_REPO_SELECTOR.toString(), "Fout bij opnieuw instellen log4j RepositorySelector." },
      { ERROR_STOPPING_NAUDIT.toString(), "Fout bij het stoppen van vastleggen in logboek van Novell Sentinell." },
      { ERROR_STOPPING_OPENXDAS.toString(), "Fout bij stoppen van OpenXDAS vastleggen." },
      { ERR_ADDING_APPENDER.toString(), "Fout bij toevoegen van aanhangsel {0} aan vastlegger {1}." },
      { ERR_CERT_MISSING.toString(), "FOUT: Novell Sentinel Cert en PKEY zijn niet beschikbaar. Vastleggen in logboek van Novell Sentinel wordt uitgeschakeld." },
      { ERR_CONFIG_FILE.toString(), "Fout bij configureren van vastleggen uit bestand {0}" },
      { ERR_CONFIG_INPUT_STREAM.toString(), "Fout bij configureren van vastleggen uit InputStream" },
      { ERR_CREATING_LOGEVENT.toString(), "Uitzondering bij het maken van Novell Sentinel LogEvent. Vastleggen in logboek van Novell Sentinel wordt uitgeschakeld." },
      { ERR_DUP_NAUDIT_APPENDER.toString(), "Dubbele vermelding van NAudit-aanhangsel {0}" },
      { ERR_DUP_XDAS_APPENDER.toString(), "Dubbele vermelding van XDAS-aanhangsel {0}" },
      { ERR_EVENTID_FORMAT.toString(), "De indeling van gebeurtenis-id {0} is onjuist." },
      { ERR_GROUPID_FORMAT.toString(), "De indeling van groeps-id {0} is onjuist." },
      { ERR_IMPL_CLASS_NOT_FOUND.toString(), "Kan geen klasse vinden bij implementeren van {0}-interface" },
      { ERR_INVALID_APPENDER.toString(), "Ongeldige verwijzing naar aanhangsel {0} voor vastlegger {1}" },
      { ERR_INVALID_APPENDER_TYPE.toString(), "Ongeldig aanhangseltype voor Blitz4j (moet com.netflix.blitz4j.AsyncAppender zijn): {0}" },
      { ERR_INVALID_EVENT_ID.toString(), ": LogHelper.getNauditParams: de indeling van gebeurtenis-id {0} is onjuist" },
      { ERR_INVALID_LOG_LEVEL.toString(), "Ongeldige waarde niveau voor vastleggen: {0}" },
      { ERR_INVALID_PARAMETER.toString(), "Ongeldig logbericht voor parameter, moet een reeks of een geheel getal zijn: {0}" },
      { ERR_LOGGER_EXISTS.toString(), "Vastlegger bestaat al -- kan niet toevoegen" },
      { ERR_LOGGING.toString(), "Vastleggen in logboek van Novell Sentinel is mislukt." },
      { ERR_LOGOPEN.toString(), "Uitzondering in Novell Sentinel LogOpen. Fout #{0}. Vastleggen in logboek van Novell Sentinel wordt uitgeschakeld." },
      { ERR_MISSING_ROOT_ELEM.toString(), "Ongeldig logboekconfiguratiebestand, hoofdelement {0} ontbreekt" },
      { ERR_MULTI_IMPL_CLASSES_FOUND.toString(), "Meerdere klassen gevonden bij implementeren van {0}-interface; er is slechts \u00e9\u00e9n toegestaan" },
      { ERR_NO_CONFIG_FILE.toString(), "Configuratiebestand voor vastleggen staat niet vast. Het framework voor vastleggen is niet juist geconfigureerd." },
      { ERR_NO_LOGGERS.toString(), "Fout in configuratiebestand: geen vastleggers geconfigureerd" },
      { ERR_NULL_ARGUMENT.toString(), "Waarde nul gepasseerde voor methodeargument: {0}" },
      { ERR_UNDEFINED_LOGGER.toString(), "Ongedefinieerde vastlegger: {0}" },
      { INIT_LOGGING.toString(), "Kan vastleggen niet configureren." },
      { INIT_RUNTIME.toString(), "Runtime-uitzondering bij initialiseren opstartservlet." },
      { LOGGING_INITIALIZED.toString(), "Vastleggen is ge\u00efnitialiseerd door klasse {0}." },
      { MASTERKEY_UNAVAILABLE.toString(), "De hoofdsleutel kan niet worden opgehaald." },
      { MSG_INITIALIZING.toString(), "Novell Sentinel initialiseren." },
      { NAUDIT_INITIALIZED.toString(), "Vastleggen in logboek van Novell Sentinel is geinitialiseerd." },
      { NAUDIT_STOPPED.toString(), "Vastleggen in logboek van Novell Sentinel is gestopt." },
      { OPENXDAS_INITIALIZED.toString(), "Vastleggen in OpenXDAS is ge\u00efnitialiseerd." },
      { OPENXDAS_INIT_EXCEPTION.toString(), "Initialiseren van OpenXDAS vastleggen mislukt" },
      { OPENXDAS_STOPPED.toString(), "OpenXDAS vastleggen gestopt." },
      { OPENXDAS_XDAS_EXCEPTION.toString(), "\u00cfnitialiseren van OpenXDAS vastleggen mislukt: status: {0}: minor status: {1}" },
      { SAML_UNAVAILABLE.toString(), "Kan SAML-ondersteuning niet inschakelen. De installatie is ongeldig." },
      { SYSTEMCONFIGLOCAL_UNAVAILABLE.toString(), "Kan lokale configuratie-instellingen niet ophalen." },
      { SYSTEMCONFIG_UNAVAILABLE.toString(), "Kan globale configuratie-instellingen niet ophalen." }
   };

   /**
    * This field must stay below PRIVATE_CONTENTS. Static initialisers run top to bottom, and
    * naming PRIVATE_CONTENTS before its declaration would be rejected as an illegal forward
    * reference. The name and loader passed in belong to this subclass, so the helper receives the
    * Dutch bundle's identity rather than that of LoggingRsrc. The helper's result is computed once
    * per class load and reused by every getContents call.
    */
   private static final Object[][] CONTENTS =
      ResourceBundleHelper.mergeContentsArrays(PRIVATE_CONTENTS, LoggingRsrc_nl.class.getName(), LoggingRsrc_nl.class.getClassLoader());

   /**
    * clone copies only the outer array. A caller that replaces or reorders slots in the result
    * leaves the cached CONTENTS unchanged, but the inner two-element rows are still shared with it
    * and with every other caller. Each call allocates a new outer array of the same length.
    */
   public Object[][] getContents() { return CONTENTS.clone(); }
}
