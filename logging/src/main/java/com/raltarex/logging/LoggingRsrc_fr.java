/*
 * Supplies French text for the logging messages, using the same row layout as the other
 * translations: the string form of a message constant paired with its text, with numbered
 * placeholders for arguments. The private rows are passed once, during class initialization, to
 * ResourceBundleHelper.mergeContentsArrays along with this class's name and class loader. The
 * result is stored, and getContents returns a shallow copy of it on every call.
 */
package com.raltarex.logging;

import com.raltarex.common.i18n.ResourceBundleHelper;

/**
 * The French version of the Logging.
 *
 */
public class LoggingRsrc_fr extends LoggingRsrc
{
    private static final Object[][] PRIVATE_CONTENTS = {
        {BUNDLE_LOCALE.toString(), "fr"},
        {CONFIG_DIR_NOT_DEFINED.toString(), "La propriété système {0} n''a pas été définie."},
        {CONFIG_FILE_NOT_FOUND.toString(), "Impossible de récupérer le fichier de configuration de consignation."},
        {ERROR_INIT_NAUDIT.toString(), "Erreur lors de l'initialisation de Novell Sentinel."},
        {ERROR_INIT_OPEN_XDAS.toString(), "Erreur lors de l'initialisation d'OpenXDAS Audit."},
        {ERROR_READING_CONFIG_FILE.toString(), "Erreur de lecture du fichier de configuration de consignation."},
        {ERROR_RESETTING_REPO_SELECTOR.toString(), "Erreur lors de la réinitialisation du sélecteur de l'espace de stockage log4j."},
        {ERROR_STOPPING_NAUDIT.toString(), "Erreur lors de l'arrêt de la fonction de consignation de Novell Sentinel."},
        {ERROR_STOPPING_OPENXDAS.toString(), "Erreur lors de l'arrêt de la consignation OpenXDAS."},
        {ERR_ADDING_APPENDER.toString(), "Erreur lors de l''ajout de l''outil d''ajout {0} à l''outil de consignation {1}."},
        {ERR_CERT_MISSING.toString(), "ERREUR : Novell Sentinel Cert et PKEY ne sont pas disponibles. Désactivation de la fonction de consignation de Novell Sentinel."},
        {ERR_CONFIG_FILE.toString(), "Erreur lors de la configuration de la consignation à partir du fichier {0}"},
        {ERR_CONFIG_INPUT_STREAM.toString(), "Erreur lors de la configuration de la consignation à partir d'InputStream"},
        {ERR_CREATING_LOGEVENT.toString(), "Exception lors de la création de Novell Sentinel LogEvent. Désactivation de la fonction de consignation de Novell Sentinel."},
        {ERR_DUP_NAUDIT_APPENDER.toString(), "Instance en double de l''outil d''ajout NAudit {0}"},
        {ERR_DUP_XDAS_APPENDER.toString(), "Instance en double de l''outil d''ajout XDAS {0}"},
        {ERR_EVENTID_FORMAT.toString(), "Le format de l''ID d''événement {0} est incorrect."},
        {ERR_GROUPID_FORMAT.toString(), "Le format de l''ID de groupe {0} est incorrect."},
        {ERR_IMPL_CLASS_NOT_FOUND.toString(), "Aucune classe implémentant l''interface {0} n''a pu être localisée."},
        {ERR_INVALID_APPENDER.toString(), "Référence de l''outil d''ajout non valide : {0} pour l''outil de consignation {1}"},
        {ERR_INVALID_APPENDER_TYPE.toString(), "Type d''outil d''ajout non valide pour Blitz4j (doit être com.netflix.blitz4j.AsyncAppender): {0}"},
        {ERR_INVALID_EVENT_ID.toString(), ": LogHelper.getNauditParams: Le format de l''ID d''événement {0} n''est pas correct."},
        {ERR_INVALID_LOG_LEVEL.toString(), "Valeur non valide pour le niveau de consignation : {0}"},
        {ERR_INVALID_PARAMETER.toString(), "Paramètre non valide lors de la consignation du message. Il doit s''agir d''une chaîne ou d''un entier\u00a0: {0}"},
        {ERR_LOGGER_EXISTS.toString(), "L'outil de consignation existe déjà. Il n'a pas pu être ajouté."},
        {ERR_LOGGING.toString(), "La consignation dans Novell Sentinel a échoué."},
        {ERR_LOGOPEN.toString(), "Exception au niveau de Novell Sentinel LogOpen. Erreur n° {0}. Désactivation de la fonction de consignation de Novell Sentinel."},
        {ERR_MISSING_ROOT_ELEM.toString(), "Fichier de configuration de la consignation non valide. L''élément racine {0} est manquant."},
        {ERR_MULTI_IMPL_CLASSES_FOUND.toString(), "Plusieurs classes implémentant l''interface {0} ont pu être localisées ; seule une est autorisée."},
        {ERR_NO_CONFIG_FILE.toString(), "Le fichier de configuration de la consignation n'a pas été défini. L'infrastructure de consignation n'a pas été correctement configurée."},
        {ERR_NO_LOGGERS.toString(), "Erreur de fichier de configuration : aucun outil de consignation configuré"},
        {ERR_NULL_ARGUMENT.toString(), "Valeur nulle transmise pour l''argument de méthode : {0}"},
        {ERR_UNDEFINED_LOGGER.toString(), "Outil de consignation non défini : {0}"},
        {INIT_LOGGING.toString(), "Impossible de configurer la consignation."},
        {INIT_RUNTIME.toString(), "Exception d'exécution lors de l'initialisation du servlet de démarrage."},
        {LOGGING_INITIALIZED.toString(), "La consignation a été initialisée par la classe {0}."},
        {MASTERKEY_UNAVAILABLE.toString(), "Récupération impossible de la clé principale."},
        {MSG_INITIALIZING.toString(), "Initialisation de Novell Sentinel"},
        {NAUDIT_INITIALIZED.toString(), "La fonction de consignation de Novell Sentinel a été initialisée."},
        {NAUDIT_STOPPED.toString(), "La fonction de consignation de Novell Sentinel a été arrêtée."},
        {OPENXDAS_INITIALIZED.toString(), "La consignation OpenXDAS a été initialisée."},
        {OPENXDAS_INIT_EXCEPTION.toString(), "La consignation OpenXDAS n'a pas pu être initialisée."},
        {OPENXDAS_STOPPED.toString(), "Consignation OpenXDAS arrêtée."},
        {OPENXDAS_XDAS_EXCEPTION.toString(), "La consignation OpenXDAS n''a pas pu être initialisée : statut : {0} : statut mineur : {1}"},
        {SAML_UNAVAILABLE.toString(), "Impossible d'activer le support SAML. L'installation a été interrompue."},
        {SYSTEMCONFIGLOCAL_UNAVAILABLE.toString(), "Impossible de récupérer les paramètres de la configuration locale."},
        {SYSTEMCONFIG_UNAVAILABLE.toString(), "Impossible de récupérer les paramètres de la configuration globale."},
    };
    /**
     * Must stay below PRIVATE_CONTENTS, because static fields are initialized top to bottom and a
     * later declaration would still be null here. The class name and loader let the helper work
     * from this class's own identity. The merged result is built once and shared by every later
     * getContents call.
     */
    private static final Object[][] CONTENTS = ResourceBundleHelper.mergeContentsArrays(PRIVATE_CONTENTS, LoggingRsrc_fr.class.getName(), LoggingRsrc_fr.class.getClassLoader());
    
    /**
     * Overrides the parent's method so that the bundle content comes from the helper's result, not
     * from PRIVATE_CONTENTS directly.
     */
    @Override
    public Object[][] getContents()
    {
        // The copy protects only the outer array. Replacing a row in the returned array does not
        // touch CONTENTS, but writing into a row's elements changes the shared inner array that
        // later callers also see.
        return CONTENTS.clone();
    }
}
