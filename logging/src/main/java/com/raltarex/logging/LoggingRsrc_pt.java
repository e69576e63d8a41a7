/*
 * Holds the Portuguese message table for the logging keys and passes it, with this class's name
 * and class loader, to ResourceBundleHelper.mergeContentsArrays. The merged table is stored once
 * in a static field during class initialisation. Lookups go through getContents, which returns a
 * copy of that table's outer array. As a result, the only state shared between instances and
 * callers is the static CONTENTS and the row arrays it holds.
 */
package com.raltarex.logging;

import com.raltarex.common.i18n.ResourceBundleHelper;

/**
 * Extends LoggingRsrc, which lets the key constants be used without qualification. Besides the two
 * static tables, it declares only getContents, so all instances return identical data.
 */
public class LoggingRsrc_pt extends LoggingRsrc
{
   private static final Object[][] PRIVATE_CONTENTS =
   {
      { BUNDLE_LOCALE.toString(), "pt" },
      { CONFIG_DIR_NOT_DEFINED.toString(), "Propriedade do sistema {0} n\u00e3o definida." },
      { CONFIG_FILE_NOT_FOUND.toString(), "Imposs\u00edvel recuperar arquivo de configura\u00e7\u00e3o do registro." },
      { ERROR_INIT_NAUDIT.toString(), "Erro ao Inicializar o Novell Sentinel." },
      { ERROR_INIT_OPEN_XDAS.toString(), "Erro na Inicializa\u00e7\u00e3o da Auditoria do OpenXDAS." },
      { ERROR_READING_CONFIG_FILE.toString(), "Erro ao Ler o Arquivo de Configura\u00e7\u00e3o do Registro." },
      { ERROR_RESETTING_REPO_SELECTOR.toString(), "Erro ao redefinir Seletor de Reposit\u00f3rio log4j." },
      { ERROR_STOPPING_NAUDIT.toString(), "Erro ao parar Registro do Novell Sentinel." },
      { ERROR_STOPPING_OPENXDAS.toString(), "Erro ao interromper o Registro do OpenXDAS." },
      { ERR_ADDING_APPENDER.toString(), "Erro ao adicionar o Anexador {0} ao Gerador de Log {1}." },
      { ERR_CERT_MISSING.toString(), "ERRO: Certificado e PKEY do Novell Sentinel n\u00e3o dispon\u00edveis. Desabilitando Registro do Novell Sentinel." },
      { ERR_CONFIG_FILE.toString(), "Erro ao configurar registro do arquivo {0}" },
      { ERR_CONFIG_INPUT_STREAM.toString(), "Erro ao configurar registro de InputStream" },
      { ERR_CREATING_LOGEVENT.toString(), "Exce\u00e7\u00e3o ao criar LogEvent do Novell Sentinel. Desabilitando Registro do Novell Sentinel." },
      { ERR_DUP_NAUDIT_APPENDER.toString(), "Inst\u00e2ncia duplicada de Anexador do NAudit {0}" },
      { ERR_DUP_XDAS_APPENDER.toString(), "Inst\u00e2ncia duplicada de Anexador do XDAS {0}" },
      { ERR_EVENTID_FORMAT.toString(), "O formato do Id de evento: {0} \u00e9 incorreto." },
      { ERR_GROUPID_FORMAT.toString(), "O formato do Id de grupo: {0} \u00e9 incorreto." },
      { ERR_IMPL_CLASS_NOT_FOUND.toString(), "Falha ao localizar uma classe que implemente a interface {0}" },
      { ERR_INVALID_APPENDER.toString(), "Refer\u00eancia de Anexador Inv\u00e1lida: {0} para o Gerador de Log {1}" },
      { ERR_INVALID_APPENDER_TYPE.toString(), "Tipo de anexador inv\u00e1lido para Blitz4j (deve ser com.netflix.blitz4j.AsyncAppender): {0}" },
      { ERR_INVALID_EVENT_ID.toString(), ": LogHelper.getNauditParams: O formato do ID do evento: {0} n\u00e3o est\u00e1 correto" },
      { ERR_INVALID_LOG_LEVEL.toString(), "Valor inv\u00e1lido para N\u00edvel de Registro: {0}" },
      { ERR_INVALID_PARAMETER.toString(), "Mensagem de registro de par\u00e2metros inv\u00e1lida; deve ser String ou Inteiro: {0}" },
      { ERR_LOGGER_EXISTS.toString(), "Gerador de log j\u00e1 existe -- imposs\u00edvel adicionar" },
      { ERR_LOGGING.toString(), "Falha de registro no Novell Sentinel." },
      { ERR_LOGOPEN.toString(), "Exce\u00e7\u00e3o no LogOpen do Novell Sentinel. Erro n\u00ba {0}. Desabilitando Registro do Novell Sentinel." },
      { ERR_MISSING_ROOT_ELEM.toString(), "Arquivo de configura\u00e7\u00e3o de registro inv\u00e1lido, elemento raiz ausente: {0}" },
      { ERR_MULTI_IMPL_CLASSES_FOUND.toString(), "V\u00e1rias classes que implementam a interface {0} encontradas; apenas uma \u00e9 permitida" },
      { ERR_NO_CONFIG_FILE.toString(), "Arquivo de configura\u00e7\u00e3o de registro n\u00e3o definido. A Estrutura do Registro n\u00e3o foi configurada apropriadamente." },
      { ERR_NO_LOGGERS.toString(), "Erro no arquivo de configura\u00e7\u00e3o: nenhum gerador de log configurado" },
      { ERR_NULL_ARGUMENT.toString(), "Valor nulo informado para o argumento do m\u00e9todo: {0}" },
      { ERR_UNDEFINED_LOGGER.toString(), "Gerador de log indefinido: {0}" },
      { INIT_LOGGING.toString(), "Imposs\u00edvel configurar registro." },
      { INIT_RUNTIME.toString(), "Exce\u00e7\u00e3o de tempo de execu\u00e7\u00e3o ao inicializar servlet de boot." },
      { LOGGING_INITIALIZED.toString(), "Registro inicializado com \u00eaxito pela classe {0}." },
      { MASTERKEY_UNAVAILABLE.toString(), "Imposs\u00edvel recuperar chave master." },
      { MSG_INITIALIZING.toString(), "Inicializando o Novell Sentinel" },
      { NAUDIT_INITIALIZED.toString(), "Registro do Novell Sentinel inicializado com \u00eaxito." },
      { NAUDIT_STOPPED.toString(), "Registro do Novell Sentinel parado." },
      { OPENXDAS_INITIALIZED.toString(), "Registro do OpenXDAS inicializado com \u00eaxito." },
      { OPENXDAS_INIT_EXCEPTION.toString(), "Falha ao inicializar o Registro do OpenXDAS" },
      { OPENXDAS_STOPPED.toString(), "Registro do OpenXDAS interrompido." },
      { OPENXDAS_XDAS_EXCEPTION.toString(), "Falha ao inicializar o Registro do OpenXDAS: status: {0}: status de menor import\u00e2ncia: {1}" },
      { SAML_UNAVAILABLE.toString(), "Imposs\u00edvel habilitar o suporte a SAML. A instala\u00e7\u00e3o foi interrompida." },
      { SYSTEMCONFIGLOCAL_UNAVAILABLE.toString(), "Imposs\u00edvel recuperar defini\u00e7\u00f5es de configura\u00e7\u00e3o local." },
      { SYSTEMCONFIG_UNAVAILABLE.toString(), "Imposs\u00edvel recuperar configura\u00e7\u00f5es globais." }
   };

   /**
    * This field must be declared after PRIVATE_CONTENTS. Class initialisation runs static
    * initialisers in textual order, and the compiler rejects a simple-name reference to
    * PRIVATE_CONTENTS ahead of its declaration. Passing LoggingRsrc_pt's own name and loader ties
    * the merge to this Portuguese class rather than to the base bundle. The result is computed
    * once per class load and shared by all callers.
    */
   private static final Object[][] CONTENTS =
      ResourceBundleHelper.mergeContentsArrays(PRIVATE_CONTENTS, LoggingRsrc_pt.class.getName(), LoggingRsrc_pt.class.getClassLoader());

   /**
    * Each call clones CONTENTS, which makes a shallow copy. With N rows, a new N-slot outer array
    * is allocated, so callers may sort or overwrite its slots without touching the cached table.
    * The two-element row arrays themselves stay shared with CONTENTS, so changing an element
    * inside a row would be visible to later calls.
    */
   public Object[][] getContents() { return CONTENTS.clone(); }
}
