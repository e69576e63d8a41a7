/*
 * Supplies Spanish text for the logging messages as a table of rows, each pairing the string form
 * of a message constant with its translation, where {0} and {1} mark where arguments go. The table
 * is built once when the class initializes: the private rows are handed to
 * ResourceBundleHelper.mergeContentsArrays together with this class's name and class loader. The
 * result is cached, and each getContents call hands out a copy of it.
 */
package com.raltarex.logging;

import com.raltarex.common.i18n.ResourceBundleHelper;

/**
 * The Spanish version of the Logging.
 *
 */
public class LoggingRsrc_es extends LoggingRsrc
{
    /**
     * Rows of Spanish text keyed by the toString of constants reached through LoggingRsrc. The
     * first row is not a message: it stores the language code under BUNDLE_LOCALE. Numbered
     * placeholders must keep the same indices as in the other translations. ERR_ADDING_APPENDER,
     * for example, puts the appender at {0} and the logger at {1}. Class and product names such as
     * InputStream and com.netflix.blitz4j.AsyncAppender stay untranslated. The trailing comma
     * after the last row is legal Java and adds no empty row.
     */
    private static final Object[][] PRIVATE_CONTENTS = {
        {BUNDLE_LOCALE.toString(), "es"},
        {CONFIG_DIR_NOT_DEFINED.toString(), "No se ha definido la propiedad {0} del sistema."},
        {CONFIG_FILE_NOT_FOUND.toString(), "No es posible recuperar el archivo de configuración de registro."},
        {ERROR_INIT_NAUDIT.toString(), "Error al inicializar Novell Sentinel."},
        {ERROR_INIT_OPEN_XDAS.toString(), "Error al inicializar auditoría de OpenXDAS."},
        {ERROR_READING_CONFIG_FILE.toString(), "Error al leer el archivo de configuración de registro."},
        {ERROR_RESETTING_REPO_SELECTOR.toString(), "Error al restaurar el selector de repositorios log4j."},
        {ERROR_STOPPING_NAUDIT.toString(), "Error al detener el registro de Novell Sentinel."},
        {ERROR_STOPPING_OPENXDAS.toString(), "Error al detener el registro de OpenXDAS."},
        {ERR_ADDING_APPENDER.toString(), "Error al añadir el adicionador {0} al registrador {1}."},
        {ERR_CERT_MISSING.toString(), "ERROR: la certificación y la clave pública de Novell Sentinel no están disponibles. Se inhabilitará el registro de Novell Sentinel."},
        {ERR_CONFIG_FILE.toString(), "Error al configurar el registro desde el archivo {0}"},
        {ERR_CONFIG_INPUT_STREAM.toString(), "Error al configurar el registro desde InputStream"},
        {ERR_CREATING_LOGEVENT.toString(), "Excepción al crear el evento de registro de Novell Sentinel. Se inhabilitará el registro de Novell Sentinel."},
        {ERR_DUP_NAUDIT_APPENDER.toString(), "Duplicar instancia de adicionador de NAudit {0}"},
        {ERR_DUP_XDAS_APPENDER.toString(), "Duplicar instancia de adicionador de XDAS {0}"},
        {ERR_EVENTID_FORMAT.toString(), "El formato del ID de evento {0} no es correcto."},
        {ERR_GROUPID_FORMAT.toString(), "El formato del ID de grupo {0} no es correcto."},
        {ERR_IMPL_CLASS_NOT_FOUND.toString(), "Error al localizar una clase que implemente la interfaz {0}"},
        {ERR_INVALID_APPENDER.toString(), "Referencia de adicionador no válida, {0}, para el registrador {1}"},
        {ERR_INVALID_APPENDER_TYPE.toString(), "Tipo de adicionador no válido para Blitz4j (debería ser com.netflix.blitz4j.AsyncAppender): {0}"},
        {ERR_INVALID_EVENT_ID.toString(), ": LogHelper.getNauditParams: El formato del ID de evento {0} no es correcto"},
        {ERR_INVALID_LOG_LEVEL.toString(), "Valor no válido para el nivel de registro: {0}"},
        {ERR_INVALID_PARAMETER.toString(), "Parámetro no válido del mensaje de registro. Debe ser una cadena o un número entero: {0}"},
        {ERR_LOGGER_EXISTS.toString(), "El registrador ya existe; no se puede añadir"},
        {ERR_LOGGING.toString(), "Error en el registro de Novell Sentinel."},
        {ERR_LOGOPEN.toString(), "Excepción en LogOpen de Novell Sentinel. Error n.º {0}. Se inhabilitará el registro de Novell Sentinel."},
        {ERR_MISSING_ROOT_ELEM.toString(), "Archivo de configuración de registro no válido. Falta el elemento raíz: {0}"},
        {ERR_MULTI_IMPL_CLASSES_FOUND.toString(), "Se han encontrado varias clases que implementan la interfaz {0}; pero solo se permite una"},
        {ERR_NO_CONFIG_FILE.toString(), "Archivo de configuración de registro no establecido. El marco de registro no se ha configurado correctamente."},
        {ERR_NO_LOGGERS.toString(), "Error del archivo de configuración: no se ha configurado ningún registrador"},
        {ERR_NULL_ARGUMENT.toString(), "Se ha pasado un valor nulo para el argumento de método: {0}"},
        {ERR_UNDEFINED_LOGGER.toString(), "Registrador no definido: {0}"},
        {INIT_LOGGING.toString(), "No es posible configurar el registro."},
        {INIT_RUNTIME.toString(), "Excepción de tiempo de ejecución al iniciar el servlet de arranque."},
        {LOGGING_INITIALIZED.toString(), "La clase {0} ha inicializado correctamente el registro."},
        {MASTERKEY_UNAVAILABLE.toString(), "No es posible recuperar la clave principal."},
        {MSG_INITIALIZING.toString(), "Inicializando Novell Sentinel"},
        {NAUDIT_INITIALIZED.toString(), "El registro de Novell Sentinel se ha inicializado correctamente."},
        {NAUDIT_STOPPED.toString(), "El registro de Novell Sentinel se ha detenido."},
        {OPENXDAS_INITIALIZED.toString(), "Se ha inicializado correctamente el registro OpenXDAS."},
        {OPENXDAS_INIT_EXCEPTION.toString(), "Error al inicializar el registro de OpenXDAS"},
        {OPENXDAS_STOPPED.toString(), "El registro de OpenXDAS se ha detenido."},
        {OPENXDAS_XDAS_EXCEPTION.toString(), "Error al inicializar el registro de OpenXDAS: estado: {0}, estado secundario: {1}"},
        {SAML_UNAVAILABLE.toString(), "No es posible habilitar la compatibilidad con SAML. La instalación está dañada."},
        {SYSTEMCONFIGLOCAL_UNAVAILABLE.toString(), "No es posible recuperar los valores de configuración locales."},
        {SYSTEMCONFIG_UNAVAILABLE.toString(), "No es posible recuperar los valores de la configuración global."},
    };

    /**
     * Static initializers run in textual order, so PRIVATE_CONTENTS must stay declared above this
     * field; moved below it, it would still be null when passed here. The helper receives the
     * class name and class loader along with the rows. Whatever it returns is computed once per
     * class load and kept for the life of the class.
     */
    private static final Object[][] CONTENTS = ResourceBundleHelper.mergeContentsArrays(PRIVATE_CONTENTS, LoggingRsrc_es.class.getName(), LoggingRsrc_es.class.getClassLoader());
    
    /**
     * Overrides the parent's getContents so that callers of this class get the table built from
     * the helper, not the bare PRIVATE_CONTENTS.
     */
    @Override
    public Object[][] getContents()
    {
        // Cloning an array is shallow. The caller gets a new outer array, so replacing or
        // reordering its rows leaves CONTENTS untouched, but each inner row is still the same
        // array object that CONTENTS holds.
        return CONTENTS.clone();
    }
}
