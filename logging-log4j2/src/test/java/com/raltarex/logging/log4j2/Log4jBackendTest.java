/*
 * Exercises the Log4j 2 backend. Setup points two system properties at small readable files in a
 * temporary directory, configures the framework from the log4j2-logging.xml class path resource
 * and shares one logger for com.acme.app. Written runs an action while capturing standard output,
 * where the audit text is read, together with the lines the File appender appends to
 * target/log4j2-test.log. Tests cover audit events reaching both outputs, levels, additivity and
 * appenders, logger equality across contexts, the audit appender's start and stop, and the
 * formatting of a localized logging event.
 */
package com.raltarex.logging.log4j2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.raltarex.common.i18n.MsgKey1Arg;
import com.raltarex.logging.ILogger;
import com.raltarex.logging.Level;
import com.raltarex.logging.LocalizedLogMessage;
import com.raltarex.logging.LogConfigurationException;
import com.raltarex.logging.LogManager;
import com.raltarex.logging.LoggerBean;
import com.raltarex.logging.LoggingConfigFile;
import com.raltarex.logging.LoggingRsrc;
import com.raltarex.logging.LoggingTestRsrc;
import com.raltarex.logging.NauditEvent;
import com.raltarex.logging.NauditHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.apache.logging.log4j.core.LoggerContext;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class Log4jBackendTest {

    /**
     * Resolved against the working directory; Written reads its line count before logging, so the
     * file must exist by then.
     */
    private static final Path LOG = Paths.get("target", "log4j2-test.log");

    @TempDir
    static Path g_dir;

    private static ILogger g_logger;

    /** What the NAudit stand-in wrote, and what the log4j2 appender "File" wrote, while logging. */
    private static final class Written {
        /**
         * Everything printed to standard output while the action ran, decoded as UTF-8.
         */
        private final String m_audit;
        /**
         * Only the lines appended during the action.
         */
        private final List<String> m_file;

        Written(Runnable logging) throws Exception {
            // The count is taken first so the sublist from it holds only the new lines: 5 lines
            // before and 6 after gives the one new line.
            int before = Files.readAllLines(LOG).size();
            PrintStream stdout = System.out;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Autoflush PrintStream in UTF-8, so every print lands in the buffer before it is
            // decoded below.
            System.setOut(new PrintStream(out, true, "UTF-8"));
            try {
                logging.run();
            } finally {
                // Restored in finally, so a failing action doesn't leave standard output captured
                // for later tests.
                System.setOut(stdout);
            }
            m_audit = out.toString("UTF-8");
            List<String> lines = Files.readAllLines(LOG);
            m_file = lines.subList(before, lines.size());
        }
    }

    /**
     * Writes the file name as the file's content and returns its path, giving a file that exists
     * and can be read.
     */
    private static String readableFile(String name) throws Exception {
        return Files.write(g_dir.resolve(name), name.getBytes("UTF-8")).toString();
    }

    @BeforeAll
    static void configure() throws Exception {
        // Set before configure, which starts the audit appender; the first test checks that it
        // started, and the last test shows start fails without these properties.
        System.setProperty("naudit.cert", readableFile("audit.cert"));
        System.setProperty("naudit.pkey", readableFile("audit.pkey"));
        File config = new File(Log4jBackendTest.class.getResource("/log4j2-logging.xml").toURI());
        LogManager.configure(new LoggingConfigFile(config));
        g_logger = LogManager.getLoggerFactory().getLogger("com.acme.app");
    }

    /**
     * A fresh array on each call, because theDataAndTheJsonMapReachTheEventData fills its array in
     * place; a shared array would carry those values into other events.
     */
    private static Object[] loginParams() {
        return NauditHelper.getParamsArray("target1", "alice");
    }

    @Test
    void configureStartsTheAuditAppenderAndNauditEventsReachBothLogs() throws Exception {
        // Configuring starts both the audit and the XDAS appender.
        assertTrue(LogManager.getAppenderFactory().getNauditAppender().isStarted());
        assertTrue(LogManager.getAppenderFactory().getXdasAppender().isStarted());
        // Compared as sets, so the order of the appender names doesn't matter.
        assertEquals(new HashSet<String>(Arrays.asList("File", "audit", "xdas")),
            new HashSet<String>(g_logger.getAllAppenderRefs()));

        Written written = new Written(() -> g_logger.info(
            new NauditEvent(LoggingTestRsrc.BUNDLE_ID, LoggingTestRsrc.LOGIN_SUCCESS, loginParams())));
        // The second argument is the failure message, so a failed check prints the whole audit
        // text.
        assertTrue(written.m_audit.startsWith("NAudit [demo] component=\\Login\\Login_Success eventId=0x31550 "),
            written.m_audit);
        assertTrue(written.m_audit.contains(" originator=alice originatorType=0 target=target1 "), written.m_audit);
        assertEquals(Collections.singletonList("INFO [demo] [Login_Success] alice successfully logged in."),
            written.m_file);

        // the group id of the bundle holds for its own event only
        String[] audited = new Written(() -> {
            // The two events are logged in this order; splitting the captured text on the line
            // separator then gives one audit line per event.
            g_logger.info(new NauditEvent(LoggingTestRsrc.BUNDLE_ID, new MsgKey1Arg("Login_Group"), loginParams()));
            g_logger.info(new NauditEvent(LoggingTestRsrc.BUNDLE_ID, LoggingTestRsrc.LOGIN_SUCCESS, loginParams()));
        }).m_audit.split(System.lineSeparator());
        assertTrue(audited[0].contains("eventId=0x31552 level=401 groupId=42 "), audited[0]);
        assertTrue(audited[1].contains("eventId=0x31550 level=401 groupId=0 "), audited[1]);
    }

    @Test
    void theDataAndTheJsonMapReachTheEventData() throws Exception {
        // The three helpers store into this array in place before the event is built; the checks
        // below look for mimeHint and for the correlation id, comment and data as JSON fields in
        // the audit text.
        Object[] params = loginParams();
        NauditHelper.setDataParams(params, "report");
        NauditHelper.setGlobalCorrelationId(params, "gid-7");
        NauditHelper.setWorkflowUserComment(params, "approved");
        Written written = new Written(() -> g_logger.error(
            new NauditEvent(LoggingTestRsrc.BUNDLE_ID, LoggingTestRsrc.LOGIN_SUCCESS, params)));
        assertTrue(written.m_audit.contains(" mimeHint=1 "), written.m_audit);
        assertTrue(written.m_audit.contains("\"gid\":\"gid-7\""), written.m_audit);
        assertTrue(written.m_audit.contains("\"Comment\":\"approved\""), written.m_audit);
        assertTrue(written.m_audit.contains("\"Data\":\"report\""), written.m_audit);
    }

    @Test
    void textsAreAuditedAsTextEventsButLocalizedMessagesWithoutNauditKeysAreNot() throws Exception {
        Written written = new Written(() -> {
            // Plain text is audited as a text event, but the localized warning has no audit key,
            // so standard output holds exactly one line while the file gets both.
            g_logger.debug("plain text");
            g_logger.warn(LoggingRsrc.BUNDLE_ID, LoggingRsrc.ERR_UNDEFINED_LOGGER, "foo");
        });
        assertEquals("NAudit [demo] component=\\Demo\\Text eventId=0x31551 level=500 groupId=0 text=[demo] plain text"
            + " data=null" + System.lineSeparator(), written.m_audit);
        assertEquals(Arrays.asList("DEBUG [demo] plain text", "WARN [demo] Undefined logger: foo"), written.m_file);
    }

    @Test
    void levelsAdditivityAndAppendersWorkThroughTheLog4jLogger() throws Exception {
        // com.acme.app.sub has no level, so its effective level is the DEBUG of com.acme.app.
        ILogger child = LogManager.getLoggerFactory().getLogger("com.acme.app.sub");
        assertEquals(Level.DEBUG, child.getEffectiveLevel());
        assertEquals(Collections.singletonList("DEBUG [demo] from the child"),
            new Written(() -> child.debug("from the child")).m_file);
        // a logger without level makes its ancestors up to the root: the DEBUG of com.acme.app stays in force
        assertEquals(Level.ERROR, LogManager.getLoggerFactory().getLogger("com.acme.other").getEffectiveLevel());
        assertEquals(Collections.singletonList("DEBUG [demo] still shown"),
            new Written(() -> g_logger.debug("still shown")).m_file);

        ILogger logger = LogManager.getLoggerFactory().getLogger("com.acme.tuned");
        // With additivity off, the record reaches the file only through the appender attached
        // here, so a single line is expected.
        logger.addAppender("File");
        logger.setAdditivity(false);
        // INFO drops the debug record, leaving just the event's line.
        logger.setInfoLevel();
        assertFalse(logger.isDebugEnabled());
        assertEquals(Collections.singletonList("INFO [demo] [Login_Success] alice successfully logged in."),
            new Written(() -> {
                logger.debug("dropped at INFO");
                logger.info(new NauditEvent(LoggingTestRsrc.BUNDLE_ID, LoggingTestRsrc.LOGIN_SUCCESS, loginParams()));
            }).m_file);

        LoggerBean bean = logger.getLoggerConfiguration();
        assertEquals(Level.INFO, bean.getLevel());
        assertEquals(false, bean.getAdditivity());
        assertEquals(Collections.singletonList("File"), bean.getAppenderRefs());
        logger.removeAppender("File");
        assertFalse(logger.isAppenderAttached("File"));
        // an appender that is not attached: nothing to remove
        logger.removeAppender("File");
        // Only appender names that the configuration defines are accepted; an unknown one throws
        // with this message.
        assertEquals("Invalid Appender Reference: none for Logger com.acme.tuned",
            assertThrows(LogConfigurationException.class, () -> logger.addAppender("none")).getMessage());
    }

    @Test
    void aLoggerWithTheSameNameAndLevelsButOtherAppendersIsNotEqualEitherWay() {
        // the same logger name in another log4j2 context, without the appenders of com.acme.app
        org.apache.logging.log4j.core.Logger other = new LoggerContext("other").getLogger("com.acme.app");
        // Additivity off keeps getAllAppenderRefs to this logger's own appenders, which in the new
        // context are none.
        other.setAdditive(false);
        Log4jLogger otherLogger = new Log4jLogger(other, Level.DEBUG, false);
        assertTrue(otherLogger.getAllAppenderRefs().isEmpty());
        // Checked both ways: same name and level but different appenders must make equals false
        // whichever side is asked.
        assertFalse(g_logger.equals(otherLogger));
        assertFalse(otherLogger.equals(g_logger));
    }

    @Test
    void theAuditLogOpensOnlyWithReadableCertAndKeyAndStopCloses() throws Exception {
        // Kept so the finally block can restore it for the starts that follow.
        String cert = System.getProperty("naudit.cert");
        // A separate appender, so the configured one stays started while this one fails and then
        // closes.
        NauditLog4jAppender appender = new NauditLog4jAppender("other");
        try {
            // Without the cert property, start throws before any log is opened.
            System.clearProperty("naudit.cert");
            assertEquals("ERROR: RaltaRex Sentinel Cert and PKEY are not available. Disabling RaltaRex Sentinel Logging.",
                assertThrows(LogConfigurationException.class, appender::start).getMessage());
            // A path to a file that doesn't exist makes the open itself fail, with a different
            // message.
            System.setProperty("naudit.cert", g_dir.resolve("missing.cert").toString());
            assertEquals("Exception in RaltaRex Sentinel LogOpen. Error #2. Disabling RaltaRex Sentinel Logging.",
                assertThrows(LogConfigurationException.class, appender::start).getMessage());
        } finally {
            System.setProperty("naudit.cert", cert);
        }
        // With the property restored, start succeeds.
        appender.start();
        assertTrue(appender.isStarted());
        appender.stop();
        assertFalse(appender.isStarted());
        // After stop, writing a text event answers false.
        assertFalse(appender.getLogEvent().LogEventText("c", 1, 1, 0, "after stop", null));
    }

    @Test
    void aLoggingEventOfALocalizedMessageFormatsTheBundleText() {
        LocalizedLogMessage message = new LocalizedLogMessage(LoggingTestRsrc.BUNDLE_ID, LoggingTestRsrc.TEST_2_ARG_MSG, "a", "b");
        // Built directly, without a logger call. The formatted message fills a and b into the
        // bundle text, and the bundle id, key and parameters stay available unformatted.
        Log4jLoggingEvent event = new Log4jLoggingEvent(Log4jLogger.class.getName(),
            org.apache.logging.log4j.LogManager.getLogger("com.acme.app"), org.apache.logging.log4j.Level.INFO, null, message);
        assertEquals("Test message with two arguments: a and b", event.getMessage().getFormattedMessage());
        assertEquals(LoggingTestRsrc.BUNDLE_ID, event.getBundleId());
        assertEquals(LoggingTestRsrc.TEST_2_ARG_MSG, event.getKey());
        assertEquals(Arrays.asList("a", "b"), Arrays.asList(event.getParams()));
    }
}
