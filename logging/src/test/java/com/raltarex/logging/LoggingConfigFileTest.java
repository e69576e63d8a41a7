/*
 * Checks LoggingConfigFile against a copy of the logging-config.xml test resource. The tests cover
 * reading the prefix, loggers and appenders; editing loggers and their appender references, then
 * saving and reading back; and refusing a file that is not XML or an edit to an undefined logger.
 * Each test works on its own copy in a temporary directory, so saving never touches the resource.
 */
package com.raltarex.logging;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LoggingConfigFileTest {

    @TempDir
    Path m_dir;

    /**
     * Copies the class path resource into the temporary directory; Files.copy fails if the target
     * already exists, so each test calls this once.
     */
    private File copyConfig() throws Exception {
        File file = m_dir.resolve("logging-config.xml").toFile();
        try (InputStream in = getClass().getResourceAsStream("/logging-config.xml")) {
            Files.copy(in, file.toPath());
        }
        return file;
    }

    @Test
    void readsPrefixLoggersAndAppenders() throws Exception {
        LoggingConfigFile config = new LoggingConfigFile(copyConfig());
        assertEquals("[demo]", config.getLoggingPrefix());

        // Loggers come back in file order; the first has level DEBUG, additivity false and the
        // single appender reference xdas.
        List<LoggerBean> loggers = config.getLoggers();
        assertEquals(2, loggers.size());
        assertEquals("com.acme.app", loggers.get(0).getName());
        assertEquals(Level.DEBUG, loggers.get(0).getLevel());
        assertEquals(false, loggers.get(0).getAdditivity());
        assertEquals(Collections.singletonList("xdas"), loggers.get(0).getAppenderRefs());
        assertEquals(Level.WARN, loggers.get(1).getLevel());

        AppenderBean appender = config.getAppenders().get(0);
        assertEquals("xdas", appender.getName());
        assertEquals(XdasTestAppender.class.getName(), appender.getClassName());
        // Appender parameters are kept as strings, so the port reads back as "1514".
        assertEquals("1514", appender.getParams().get("Port"));
    }

    @Test
    void editsAreSavedAndReadBack() throws Exception {
        File file = copyConfig();
        LoggingConfigFile config = new LoggingConfigFile(file);
        config.addLogger(new LoggerBean("com.acme.web", Level.TRACE, true, Arrays.asList("console")));
        config.addLogger(new LoggerBean("com.acme.db", Level.ERROR, false));
        config.addAppenderRef("com.acme.db", "xdas");
        // Adding the same reference twice leaves one entry, as the list read back below shows.
        config.addAppenderRef("com.acme.db", "xdas");
        // Removing the only reference of com.acme.app leaves it with an empty list rather than no
        // list.
        config.removeAppenderRef("com.acme.app", "xdas");
        config.save();

        // A new LoggingConfigFile reads the saved file, so the checks below see what save wrote,
        // with com.acme.web and com.acme.db after com.acme.app in the order they were added.
        List<LoggerBean> loggers = new LoggingConfigFile(file).getLoggers();
        assertEquals(Arrays.asList("com.acme.app", "com.acme.web", "com.acme.db"),
            Arrays.asList(loggers.get(0).getName(), loggers.get(1).getName(), loggers.get(2).getName()));
        assertEquals(Collections.emptyList(), loggers.get(0).getAppenderRefs());
        assertEquals(Level.TRACE, loggers.get(1).getLevel());
        assertEquals(Collections.singletonList("console"), loggers.get(1).getAppenderRefs());
        assertEquals(Level.ERROR, loggers.get(2).getLevel());
        assertEquals(false, loggers.get(2).getAdditivity());
        assertEquals(Collections.singletonList("xdas"), loggers.get(2).getAppenderRefs());
    }

    @Test
    void badFilesAndUndefinedLoggersAreRefused() throws Exception {
        File notXml = m_dir.resolve("broken.xml").toFile();
        Files.write(notXml.toPath(), "not xml".getBytes("UTF-8"));
        // A file that is not XML fails in the constructor, with a message naming its absolute
        // path.
        LogConfigurationException e = assertThrows(LogConfigurationException.class, () -> new LoggingConfigFile(notXml));
        assertEquals("Error configuring logging from file " + notXml.getAbsolutePath(), e.getMessage());

        LoggingConfigFile config = new LoggingConfigFile(copyConfig());
        // addAppenderRef refuses a logger name that the file does not define instead of creating
        // the logger.
        assertEquals("Undefined logger: com.acme.none",
            assertThrows(LogConfigurationException.class, () -> config.addAppenderRef("com.acme.none", "xdas")).getMessage());
    }
}
