/*
 * Supplies Danish texts for the same message keys as the English bundle, inheriting its key
 * constants by extending LoggingRsrc. Its own table is merged the same way as the parent's and
 * returned through an overriding getContents. Because a superclass is initialized before its
 * subclass, loading this class also builds the English merged table.
 */
package com.raltarex.logging;

import com.raltarex.common.i18n.ResourceBundleHelper;

/**
 * ResourceBundle.getBundle matches the _da suffix against a Danish locale. When loaded that way,
 * keys absent from this table, such as INVALID_OPERATION, MGR_NOT_NULL or ERROR_LOADING, are
 * resolved by the parent bundle and come back in English unless the merge supplies them.
 */
public class LoggingRsrc_da extends LoggingRsrc
{
	/**
	 * Only texts are translated; the keys are the inherited constants, so a Danish row shadows the
	 * English row with the same key. BUNDLE_LOCALE maps to "da" here. In the event and group id
	 * texts the apostrophes are doubled, the escaped form under MessageFormat rules, where a
	 * single apostrophe would start a quoted run and keep {0} from being replaced.
	 */
	private static final Object[][] PRIVATE_CONTENTS =	{

		{ BUNDLE_LOCALE.toString(), "da"}, 	
		{ MSG_INITIALIZING.toString(), "Initialiserer Novell Sentinel" }, 
		{ NAUDIT_INITIALIZED.toString(), "Novell Sentinel-logføring blev initialiseret." }, 
		{ ERROR_INIT_NAUDIT.toString(), "Fejl under initialisering af Novell Sentinel." }, 
		{ NAUDIT_STOPPED.toString(), "Novell Sentinel-logføring blev standset." }, 
		{ OPENXDAS_STOPPED.toString(), "OpenXDAS-logføring standsede." }, 
		{ OPENXDAS_INITIALIZED.toString(), "OpenXDAS-logføring blev startet." },
		{ ERROR_INIT_OPEN_XDAS.toString(), "Der opstod fejl under initialisering af OpenXDAS Audit." },
		{ ERROR_STOPPING_OPENXDAS.toString(), "Fejl under standsning af OpenXDAS-logføring." },
		{ INIT_RUNTIME.toString(), "Undtagelse på kørselstidspunkt under initialisering af boot servlet." },
		{ INIT_LOGGING.toString(), "Det var ikke muligt at konfigurere logføring." },
		{ LOGGING_INITIALIZED.toString(), "Logføring blev startet af klassen {0}." },
		{ ERROR_STOPPING_NAUDIT.toString(), "Fejl under standsning af Novell Sentinel-logføring." },
		{ ERROR_RESETTING_REPO_SELECTOR.toString(), "Fejl under nulstilling af log4j RepositorySelector." },
		{ SYSTEMCONFIG_UNAVAILABLE.toString(), "Det var ikke muligt at hente globale konfigurationsindstillinger." },
		{ MASTERKEY_UNAVAILABLE.toString(), "Det var ikke muligt at hente hovednøgle." },
		{ SAML_UNAVAILABLE.toString(), "Det var ikke muligt at aktivere SAML-understøttelse. Installationen virker ikke." },

		{ SYSTEMCONFIGLOCAL_UNAVAILABLE.toString(), "Det var ikke muligt at hente lokale konfigurationsindstillinger." },
		{ CONFIG_DIR_NOT_DEFINED.toString(), "Systemegenskaben {0} blev ikke defineret." },
		{ CONFIG_FILE_NOT_FOUND.toString(), "Det var ikke muligt at hente konfigurationsfilen til logføring." },

		{ OPENXDAS_INIT_EXCEPTION.toString(), "OpenXDAS-logføring blev ikke initialiseret" },
		{ OPENXDAS_XDAS_EXCEPTION.toString(), "OpenXDAS-logføring blev ikke initialiseret: status: {0}: underordnet status: {1}" },

		{ ERR_DUP_XDAS_APPENDER.toString(), "Dubleret forekomst af XDAS-appender {0}" },
		
		{ ERR_DUP_NAUDIT_APPENDER.toString(), "Dubleret forekomst af NAudit-appender {0}" },
		{ ERR_INVALID_APPENDER_TYPE.toString(), "Ugyldig appendertype for Blitz4j (skal være com.netflix.blitz4j.AsyncAppender): {0}" },
		{ ERR_NULL_ARGUMENT.toString(), "Null-værdi overført for metodeargument: {0}" },
		{ ERR_CONFIG_INPUT_STREAM.toString(), "Fejl under konfiguration af logføring fra InputStream" },
		{ ERR_CONFIG_FILE.toString(), "Fejl under konfiguration af logføring fra filen {0}" },
		{ ERR_NO_CONFIG_FILE.toString(), "Konfigurationsfil til logføring er ikke indstillet. "
			+ "Logføringsstrukturen er ikke blevet konfigureret korrekt." },
		{ ERROR_READING_CONFIG_FILE.toString(), "Fejl under læsning af konfigurationsfilen til logføring." },
		{ ERR_MISSING_ROOT_ELEM.toString(), "Ugyldig konfigurationsfil til logføring, manglende rodelement: {0}" },

		{ ERR_INVALID_APPENDER.toString(), "Ugyldig appender-reference: {0} for logføring {1}" },
		{ ERR_INVALID_LOG_LEVEL.toString(), "Ugyldig værdi for logføringsniveau: {0}" },
		{ ERR_UNDEFINED_LOGGER.toString(), "Udefineret logføring: {0}" },
		{ ERR_NO_LOGGERS.toString(), "Fejl i konfigurationsfil: ingen logføringer er konfigureret" },

		{ ERR_ADDING_APPENDER.toString(), "Fejl under tilføjelse af appender {0} til logføring {1}." },
		{ ERR_LOGGER_EXISTS.toString(), "Logføring findes allerede – kan ikke tilføje" },
		{ ERR_CREATING_LOGEVENT.toString(), "Undtagelse under oprettelse af Novell Sentinel LogEvent. "
			+ "Deaktiverer Novell Sentinel-logføring." },

		{ ERR_INVALID_PARAMETER.toString(), "Ugyldig logføringsmeddelelse for parameter, skal være streng eller heltal: {0}" },
		{ ERR_LOGOPEN.toString(), "Undtagelse i Novell Sentinel LogOpen. Fejl #{0}. "
			+ "Deaktiverer Novell Sentinel-logføring." },
		{ ERR_IMPL_CLASS_NOT_FOUND.toString(), "Kunne ikke finde en klasse, som implementerer {0} grænseflade" },
		{ ERR_MULTI_IMPL_CLASSES_FOUND.toString(), "Fandt flere klasser, som implementerer {0} grænseflade, kun én er tilladt" },
		{ ERR_LOGGING.toString(), "Logføring i Novell Sentinel mislykkedes." },
		{ ERR_CERT_MISSING.toString(), "FEJL: Novell Sentinel Cert og PKEY er ikke tilgængelige. "
			+ "Deaktiverer Novell Sentinel-logføring." },

		{ ERR_EVENTID_FORMAT.toString(), "Formatet i hændelses-id''et: {0} er ikke korrekt." },
		{ ERR_GROUPID_FORMAT.toString(), "Formatet i gruppe-id''et: {0} er ikke korrekt." },
		{ ERR_INVALID_EVENT_ID.toString(), ": LogHelper.getNauditParams: Formatet af hændelses-id: {0} er ikke korrekt" } };

	/**
	 * The merge uses this class's own name and loader, not the parent's, so whatever the helper
	 * finds is found for the Danish bundle name. As in the parent, this field must follow
	 * PRIVATE_CONTENTS so static initialization sees a filled table.
	 */
	private static final Object[][] CONTENTS = ResourceBundleHelper.mergeContentsArrays(
		PRIVATE_CONTENTS,
		LoggingRsrc_da.class.getName(),
		LoggingRsrc_da.class.getClassLoader());

	/**
	 * The override is required: the inherited getContents reads the parent's private CONTENTS, so
	 * without this method the Danish bundle would serve the English table. The returned clone is
	 * shallow, as in the parent.
	 */
	@Override
	public Object[][] getContents()
	{
		return CONTENTS.clone();
	}
}
