/*
 * Loads an XML logging configuration into a JDOM document, reads its loggers and appenders out as
 * LoggerBean and AppenderBean values, and edits logger entries and their appender references in
 * place. Both constructors parse with external entity and DTD loading switched off, then call
 * setSubElements so that m_appendersElem and m_loggersElem are never null for the other methods.
 * Every edit changes only the in-memory document until save() writes the whole document back to
 * m_configFile. Parse and write failures are rethrown as LogConfigurationException.
 */
package com.raltarex.logging;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jdom2.Attribute;
import org.jdom2.DataConversionException;
import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.input.SAXBuilder;
import org.jdom2.output.Format;
import org.jdom2.output.XMLOutputter;

public final class LoggingConfigFile {

    /**
     * Names used in the XML layout: the root holds prefix, appenders and loggers; each logger has
     * name, level and additivity attributes plus appender-ref children carrying ref; each appender
     * has name and class attributes plus param children carrying name and value.
     */
    private static final String APPENDERS = "appenders";
    private static final String LOGGERS = "loggers";
    private static final String LOGGER = "logger";
    private static final String PREFIX = "prefix";
    private static final String APPENDER_REF = "appender-ref";
    private static final String REF = "ref";
    private static final String NAME = "name";
    private static final String LEVEL = "level";
    private static final String ADDITIVITY = "additivity";
    private static final String PARAMETER = "param";
    private static final String CLASS = "class";

    /**
     * Target of save(); with the stream constructor this is only where the document is written and
     * what error messages name, not where it was read from.
     */
    private File m_configFile;
    private Document m_configDoc;
    /**
     * Both section elements are live children of m_configDoc, so changes made through them are
     * what save() writes.
     */
    private Element m_appendersElem;
    private Element m_loggersElem;

    /**
     * Any exception from reading or parsing, or from setSubElements, is wrapped with the file's
     * absolute path.
     */
    public LoggingConfigFile(File configFile) {
        m_configFile = configFile;
        SAXBuilder sax = new SAXBuilder();
        disableExternalEntities(sax);
        try {
            m_configDoc = sax.build(configFile);
            setSubElements();
        } catch (Exception e) {
            throw new LogConfigurationException(LoggingRsrc.BUNDLE_ID,
                    LoggingRsrc.ERR_CONFIG_FILE, configFile.getAbsolutePath(), e);
        }
    }

    /**
     * The document comes from the stream; configFile is used only later by save() and
     * getLoggingPrefix messages.
     */
    public LoggingConfigFile(InputStream configStream, File configFile) {
        SAXBuilder sax = new SAXBuilder();
        disableExternalEntities(sax);
        m_configFile = configFile;
        try {
            m_configDoc = sax.build(configStream);
            setSubElements();
        } catch (Exception e) {
            throw new LogConfigurationException(LoggingRsrc.BUNDLE_ID,
                    LoggingRsrc.ERR_CONFIG_INPUT_STREAM, e);
        }
    }

    /**
     * Keeps the parser from resolving external entities and external DTDs.
     */
    private static void disableExternalEntities(SAXBuilder sax) {
        sax.setFeature("http://xml.org/sax/features/external-general-entities", false);
        sax.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        sax.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        // With expansion off, entity references stay as reference nodes instead of being replaced
        // by their text.
        sax.setExpandEntities(false);
    }

    /**
     * Automatically creates the sections for appenders and loggers, if they
     * don't already exist.
     */
    private void setSubElements() {
        m_appendersElem = m_configDoc.getRootElement().getChild(APPENDERS);
        if (m_appendersElem == null) {
            m_configDoc.getRootElement().addContent(new Element(APPENDERS));
            // The re-read returns the element just appended, since no other child of that name
            // existed.
            m_appendersElem = m_configDoc.getRootElement().getChild(APPENDERS);
        }

        m_loggersElem = m_configDoc.getRootElement().getChild(LOGGERS);
        if (m_loggersElem == null) {
            m_configDoc.getRootElement().addContent(new Element(LOGGERS));
            m_loggersElem = m_configDoc.getRootElement().getChild(LOGGERS);
        }
    }

    /**
     * Returns the text of the root's prefix child, or "" when there is no such child; for example
     * <prefix>app</prefix> gives "app".
     */
    public String getLoggingPrefix() {
        try {
            Element root = m_configDoc.getRootElement();
            if (null == root) {
                throw new LogConfigurationException(LoggingRsrc.BUNDLE_ID,
                        LoggingRsrc.ERR_MISSING_ROOT_ELEM, m_configFile.getAbsolutePath());
            }

            Element prefix = root.getChild(PREFIX);
            if (null == prefix) {
                return "";
            }
            return prefix.getText();
        } catch (NullPointerException e) {
            return "";
        }
    }

    /**
     * Builds one LoggerBean per logger element, in document order, with its appender-ref values in
     * the order they appear.
     */
    public List<LoggerBean> getLoggers() {
        List<LoggerBean> loggers = new ArrayList<LoggerBean>();
        List<Element> loggerElements = m_loggersElem.getChildren(LOGGER);
        if (loggerElements != null) {
            for (Element loggerElement : loggerElements) {
                ArrayList<String> appenderRefs = new ArrayList<String>();
                List<Element> appenderRefElements = loggerElement.getChildren(APPENDER_REF);
                for (Element appenderElement : appenderRefElements) {
                    appenderRefs.add(appenderElement.getAttribute(REF).getValue());
                }
                try {
                    LoggerBean loggerBean =
                            new LoggerBean(loggerElement.getAttribute(NAME).getValue(),
                                    new Level(loggerElement.getAttribute(LEVEL).getValue()),
                                    loggerElement.getAttribute(ADDITIVITY).getBooleanValue(),
                                    appenderRefs);
                    loggers.add(loggerBean);
                } catch (DataConversionException e) {
                    throw new LogConfigurationException(e);
                }
            }
        }
        return loggers;
    }

    public void addLogger(ILogger activeLogger) {
        addLogger(activeLogger.getLoggerConfiguration());
    }

    /**
     * Replaces or adds a logger keyed by name; an existing element is detached, rewritten and
     * appended again, so an updated logger moves to the end of the loggers section.
     */
    public void addLogger(LoggerBean loggerConfig) {
        // Remove existing logger definition if it exists
        Element loggerElem = getConfiguredLogger(loggerConfig.getName());
        if (loggerElem != null) {
            // Detached only from its parent; the same element is re-added after
            // populateLoggerElement rewrites it.
            loggerElem.detach();
        } else {
            loggerElem = new Element(LOGGER);
        }
        // Populate the logger parameters, appenders and appender references.
        populateLoggerElement(loggerConfig, loggerElem);
        try {
            m_loggersElem.addContent(loggerElem);
        } catch (Exception e) {
            throw new LogConfigurationException(e);
        }
    }

    /**
     * Adds a ref only when the logger exists and does not already list that appender; calling
     * twice with the same names leaves one ref.
     */
    public void addAppenderRef(String loggerName, String appenderName) {
        Element loggerElem = getConfiguredLogger(loggerName);
        if (loggerElem == null) {
            throw new LogConfigurationException(LoggingRsrc.BUNDLE_ID,
                    LoggingRsrc.ERR_UNDEFINED_LOGGER, loggerName);
        }

        // Don't make a duplicate, just add what we need once.
        List<Element> appenderRefs = loggerElem.getChildren(APPENDER_REF);
        for (Element appenderRef : appenderRefs) {
            if (appenderRef.getAttribute(REF).getValue().equals(appenderName)) {
                return;
            }
        }
        Element appenderRef = new Element(APPENDER_REF);
        appenderRef.setAttribute(REF, appenderName);

        loggerElem.addContent(appenderRef);
    }

    public void addAppenderRef(ILogger logger, IAppender appender) {
        addAppenderRef(logger.getName(), appender.getName());
    }

    /**
     * Removes every appender-ref whose ref equals appenderName, so duplicate refs all go; no match
     * leaves the logger unchanged, while an unknown logger throws.
     */
    public void removeAppenderRef(String loggerName, String appenderName) {
        Element loggerElem = getConfiguredLogger(loggerName);
        if (loggerElem == null) {
            throw new LogConfigurationException(LoggingRsrc.BUNDLE_ID,
                    LoggingRsrc.ERR_UNDEFINED_LOGGER, loggerName);
        }

        List<Element> appenderRefs = loggerElem.getChildren(APPENDER_REF);
        // Iterate over a copy, since removing content changes the live child list.
        for (Element appenderRef : new ArrayList<Element>(appenderRefs)) {
            if (appenderRef.getAttribute(REF).getValue().equals(appenderName)) {
                loggerElem.removeContent(appenderRef);
            }
        }
    }

    public void removeAppenderRef(ILogger logger, IAppender appender) {
        removeAppenderRef(logger.getName(), appender.getName());
    }

    /**
     * Linear scan of the logger elements that returns the first whose name matches exactly
     * (case-sensitive), or null when none matches.
     */
    Element getConfiguredLogger(String loggerName) {
        // Walk though logger list until we find
        // an entry for the logger name we're looking for
        List<Element> configuredLoggers;
        try {
            configuredLoggers = m_loggersElem.getChildren(LOGGER);
        } catch (Exception e) {
            throw new LogConfigurationException(LoggingRsrc.BUNDLE_ID,
                    LoggingRsrc.ERR_NO_LOGGERS, e);
        }
        if (configuredLoggers != null) {
            for (Element configuredLogger : configuredLoggers) {
                if (configuredLogger.getAttribute(NAME).getValue().equals(loggerName)) {
                    return configuredLogger;
                }
            }
        }
        // Couldn't find it!
        return null;
    }

    /**
     * Overwrites the name, additivity and level attributes and replaces all appender-ref children
     * with the bean's list, in list order; other attributes and children of the element are left
     * as they are.
     */
    private void populateLoggerElement(LoggerBean loggerConfig, Element loggerElement) {
        // Populate logger name.
        Attribute loggerName = new Attribute(NAME, loggerConfig.getName());
        loggerElement.removeAttribute(NAME);
        loggerElement.setAttribute(loggerName);

        // Populate logger additivity.
        Attribute additivity = new Attribute(ADDITIVITY, loggerConfig.getAdditivity().toString());
        loggerElement.removeAttribute(ADDITIVITY);
        loggerElement.setAttribute(additivity);

        // Populate logger level.
        Attribute level = new Attribute(LEVEL, loggerConfig.getLevel().getLevelString());
        loggerElement.removeAttribute(LEVEL);
        loggerElement.setAttribute(level);

        // Populate appender-refs.
        loggerElement.removeChildren(APPENDER_REF);
        List<String> activeAppenders = loggerConfig.getAppenderRefs();
        for (String activeAppender : activeAppenders) {
            Element appender = new Element(APPENDER_REF);
            Attribute appenderName = new Attribute(REF, activeAppender);
            appender.setAttribute(appenderName);
            loggerElement.addContent(appender);
        }
    }

    /**
     * Overwrites m_configFile with the full document, pretty-printed in UTF-8 with "\n" line
     * endings regardless of platform.
     */
    public void save() {
        XMLOutputter xmlOutputter = new XMLOutputter();
        xmlOutputter.setFormat(Format.getPrettyFormat().setLineSeparator("\n"));

        // try-with-resources closes the writer, and with it the file stream, even when output
        // fails.
        try (OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(m_configFile),
                StandardCharsets.UTF_8.toString())) {
            xmlOutputter.output(m_configDoc, writer);
        } catch (IOException e) {
            throw new LogConfigurationException(e);
        }
    }

    /**
     * Builds one AppenderBean per appender element, collecting its params into a map keyed by
     * param name; if two params share a name, the later value wins.
     */
    public synchronized List<AppenderBean> getAppenders() {
        List<AppenderBean> appenders = new ArrayList<AppenderBean>();
        List<Element> appenderElements = m_appendersElem.getChildren("appender");
        if (appenderElements != null) {
            for (Element appenderElement : appenderElements) {
                HashMap<String, String> paramMap = new HashMap<String, String>();
                List<Element> appenderParams = appenderElement.getChildren(PARAMETER);
                for (Element appenderParam : appenderParams) {
                    paramMap.put(appenderParam.getAttribute(NAME).getValue(),
                            appenderParam.getAttribute("value").getValue());
                }
                AppenderBean appenderBean =
                        new AppenderBean(appenderElement.getAttribute(NAME).getValue(),
                                appenderElement.getAttribute(CLASS).getValue(), paramMap);
                appenders.add(appenderBean);
            }
        }
        return appenders;
    }

    public File getConfigFile() {
        return m_configFile;
    }

}
