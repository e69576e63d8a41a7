/*
 * Exercises the java.util.logging backend end to end. A one-time setup points java.util.logging at
 * a properties resource, copies the XML logging configuration into a temporary directory and
 * configures the framework from that copy. Each test then logs through framework loggers and
 * compares the lines appended to target/jdk-test.log. The logger and config file are static and
 * shared by every test, and levels, handlers and additivity set on JDK loggers stay in force for
 * the rest of the run, so later assertions can depend on earlier changes.
 */
package com.raltarex.logging.jdk;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.raltarex.common.i18n.MsgKey1Arg;
import com.raltarex.logging.ILogger;
import com.raltarex.logging.Level;
import com.raltarex.logging.LocalizedLogMessage;
import com.raltarex.logging.LogManager;
import com.raltarex.logging.LoggerBean;
import com.raltarex.logging.LoggingConfigFile;
import com.raltarex.logging.LoggingRsrc;
import com.raltarex.logging.LoggingTestRsrc;
import com.raltarex.logging.NAuditEvent;
import com.raltarex.logging.NauditEvent;
import com.raltarex.logging.NauditHelper;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.FileHandler;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.logging.StreamHandler;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class JdkBackendTest {

    /**
     * The path is resolved against the working directory, and written() reads it before logging,
     * so the file must already exist when the first test runs; Files.readAllLines throws
     * otherwise.
     */
    private static final Path LOG = Paths.get("target", "jdk-test.log");

    /**
     * Static, so JUnit creates one directory for the whole class; the config copy lives there, so
     * config.save() in a later test rewrites the copy and not the class path resource.
     */
    @TempDir
    static Path g_dir;

    private static File g_configFile;

    private static ILogger g_logger;

    @BeforeAll
    static void configure() throws Exception {
        // Must be set before LogManager.configure, because the backend's configure calls
        // readConfiguration() with no argument, which reads the file that this property names.
        System.setProperty("java.util.logging.config.file", Paths.get(
            JdkBackendTest.class.getResource("/jdk-logging.properties").toURI()).toString());
        g_configFile = g_dir.resolve("jdk-logging.xml").toFile();
        try (InputStream in = JdkBackendTest.class.getResourceAsStream("/jdk-logging.xml")) {
            Files.copy(in, g_configFile.toPath());
        }
        // Picks the backend from the class path; the first test checks that it is the JDK one.
        LogManager.configure(new LoggingConfigFile(g_configFile));
        g_logger = LogManager.getLoggerFactory().getLogger("com.acme.app");
    }

    /** Logs through the logger, then answers the lines that the handler wrote meanwhile. */
    private static List<String> written(Runnable logging) throws Exception {
        // Only the count is kept. The sublist from that index holds the new lines only: with 12
        // lines before and 14 after, subList(12, 14) returns the two lines this run wrote.
        int before = Files.readAllLines(LOG).size();
        logging.run();
        List<String> lines = Files.readAllLines(LOG, StandardCharsets.UTF_8);
        return lines.subList(before, lines.size());
    }

    private static NauditEvent login() {
        return new NauditEvent(LoggingTestRsrc.BUNDLE_ID, LoggingTestRsrc.LOGIN_SUCCESS,
            NauditHelper.getParamsArray("target1", "alice"));
    }

    @Test
    void configureGivesALoggerThatWritesThroughItsHandler() throws Exception {
        assertTrue(g_logger instanceof JdkLogger);
        // Handlers are reported by class name, so the FileHandler attached to this logger shows as
        // java.util.logging.FileHandler.
        assertEquals(Collections.singletonList(FileHandler.class.getName()), g_logger.getAppenderRefs());
        // JdkLevel maps debug to FINE and trace to FINEST; the logger's DEBUG level is FINE, so
        // the trace record is dropped and exactly one line is expected.
        assertEquals(Collections.singletonList("FINE [demo] started"), written(() -> {
            g_logger.debug("started");
            g_logger.trace("dropped at DEBUG");
        }));
    }

    @Test
    void localizedAndEventFormsWriteTheirText() throws Exception {
        List<String> lines = written(() -> {
            // Bundle, key and one argument: the bundle text is written with foo filled in, at
            // WARNING.
            g_logger.warn(LoggingRsrc.BUNDLE_ID, LoggingRsrc.ERR_UNDEFINED_LOGGER, "foo");
            g_logger.info(login());
            g_logger.info(new NAuditEvent(new LocalizedLogMessage(LoggingTestRsrc.BUNDLE_ID,
                LoggingTestRsrc.TEST_1_ARG_MSG, "x")));
            // The key is built from its name on the spot, and the data text set by setDataParams
            // is expected inside the message text.
            g_logger.info(new NauditEvent(LoggingTestRsrc.BUNDLE_ID, new MsgKey1Arg("TEST_DATA_MSG"),
                NauditHelper.setDataParams(NauditHelper.getParamsArray("target1", "alice"), "the report")));
        });
        assertEquals("WARNING [demo] Undefined logger: foo", lines.get(0));
        assertEquals("INFO [demo] [Login_Success] alice successfully logged in.", lines.get(1));
        assertEquals("INFO [demo] Test message with one argument: x.", lines.get(2));
        // text data is written as its text
        assertEquals("INFO [demo] alice sent: the report", lines.get(3));
    }

    @Test
    void theThrowableIsWrittenOnlyWhereItsLevelIsEnabled() throws Exception {
        List<String> lines = written(() -> {
            // The third argument gates only the throwable. The event is written at SEVERE both
            // times, but TRACE is below the logger's DEBUG, so the first stack trace is left out,
            // while the DEBUG one is written.
            g_logger.error(login(), new IllegalStateException("above DEBUG"), Level.TRACE);
            g_logger.error(login(), new IllegalStateException("at DEBUG"), Level.DEBUG);
        });
        String text = String.join("\n", lines);
        assertTrue(lines.get(0).startsWith("SEVERE [demo] [Login_Success] alice"));
        assertFalse(text.contains("above DEBUG"));
        assertTrue(text.contains("java.lang.IllegalStateException: at DEBUG"));
        // a throwable without a message: the prefix and null
        assertEquals("FINE [demo] null", written(() -> g_logger.debug(new IllegalStateException())).get(0));
    }

    @Test
    void aChildWithoutLevelLogsAtItsParentsLevel() throws Exception {
        ILogger child = LogManager.getLoggerFactory().getLogger("com.acme.app.sub");
        // NONE means the JDK logger has no level of its own (JdkLevel maps a null level to NONE),
        // so the effective level comes from com.acme.app.
        assertEquals(Level.NONE, child.getLevel());
        assertEquals(Level.DEBUG, child.getEffectiveLevel());
        assertEquals(Collections.singletonList("FINE [demo] from the child"), written(() -> {
            child.debug("from the child");
            child.trace("dropped at DEBUG");
        }));
        // no ancestor with a level: the JUL root's CONFIG, read as INFO
        ILogger orphan = LogManager.getLoggerFactory().getLogger("com.acme.cfg.x");
        // Attached here so that its records reach the file that written() reads.
        orphan.addAppender(FileHandler.class.getName());
        assertEquals(Level.INFO, orphan.getEffectiveLevel());
        assertEquals(Collections.singletonList("WARNING [demo] Undefined logger: g01"), written(() -> {
            orphan.warn(LoggingRsrc.BUNDLE_ID, LoggingRsrc.ERR_UNDEFINED_LOGGER, "g01");
            // FINE (500) is below CONFIG (700) in java.util.logging, so this record is dropped and
            // only the warning is written.
            orphan.debug("dropped at INFO");
        }));
    }

    @Test
    void levelsAdditivityAndHandlersAnswerFromTheJdkLogger() throws Exception {
        ILogger logger = LogManager.getLoggerFactory().getLogger("com.acme.tuned");
        logger.addAppender(FileHandler.class.getName());
        logger.setLevel(Level.TRACE);
        // setLevel goes straight through to the JDK logger of the same name, TRACE becoming
        // FINEST.
        assertEquals(java.util.logging.Level.FINEST, Logger.getLogger("com.acme.tuned").getLevel());
        assertEquals(java.util.Arrays.asList("FINEST [demo] traced", "FINEST [demo] 1313", "FINEST [demo] null"), written(() -> {
            logger.trace("traced");
            // The Integer is written as its text, and the null object as null.
            logger.trace((Object) Integer.valueOf(1313));
            logger.trace((Object) null);
        }));
        // WARN becomes WARNING on the JDK logger, which disables INFO.
        logger.setWarnLevel();
        assertFalse(logger.isInfoEnabled());
        // Additivity maps onto useParentHandlers of the JDK logger.
        logger.setAdditivity(false);
        assertFalse(Logger.getLogger("com.acme.tuned").getUseParentHandlers());

        LoggerBean bean = logger.getLoggerConfiguration();
        assertEquals(Level.WARN, bean.getLevel());
        assertEquals(false, bean.getAdditivity());
        assertEquals(Collections.singletonList(FileHandler.class.getName()), bean.getAppenderRefs());

        // The logger is added to a fresh read of the copied file, saved, and read back again; the
        // test expects it as the second entry of the logger list.
        LoggingConfigFile config = new LoggingConfigFile(g_configFile);
        config.addLogger(logger);
        config.save();
        LoggerBean saved = new LoggingConfigFile(g_configFile).getLoggers().get(1);
        assertEquals("com.acme.tuned", saved.getName());
        assertEquals(Level.WARN, saved.getLevel());

        logger.removeAppender(FileHandler.class.getName());
        assertFalse(logger.isAppenderAttached(FileHandler.class.getName()));
    }

    @Test
    void anUnknownHandlerIsReportedAndNotAttached() {
        // The collector goes on the JDK logger named after JdkLogger, where the backend reports
        // its own notices, so the list holds exactly what was reported.
        List<String> reported = new ArrayList<String>();
        Handler collector = new Handler() {
            @Override
            public void publish(LogRecord record) {
                reported.add(record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        Logger.getLogger(JdkLogger.class.getName()).addHandler(collector);
        // Of these three objects only the Integer produces a notice: the String is taken as text
        // and null yields none, as the two expected entries show.
        g_logger.debug((Object) "a string");
        g_logger.debug((Object) Integer.valueOf(7));
        g_logger.debug((Object) null);
        ILogger logger = LogManager.getLoggerFactory().getLogger("com.acme.other");
        // The class name resolves to no handler, so it is reported and nothing is attached.
        logger.addAppender("com.acme.NoSuchHandler");
        assertEquals(java.util.Arrays.asList("Logging an object of class java.lang.Integer that is not a String",
            "Unsupported handler: com.acme.NoSuchHandler"), reported);
        assertFalse(logger.isAppenderAttached("com.acme.NoSuchHandler"));
        // the collector has no formatter: a handler whose formatter the properties name is loaded all the same
        logger.addAppender(StreamHandler.class.getName());
        // A handler class that exists is attached by name.
        assertTrue(logger.isAppenderAttached(StreamHandler.class.getName()));
    }
}
