/*
 * Checks StdOutLogger by capturing System.out and System.err. It covers which messages pass a
 * logger's level, how a logger with level NONE takes a level from an ancestor of its name, and
 * which stream errors and stack traces go to. A parent built in a test is found by its child
 * through the name alone. Setup sets the static prefix; teardown restores the stream and clears
 * the prefix, since both are shared with other tests.
 */
package com.raltarex.logging;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class StdOutLoggerTest {

    /**
     * Keeps the real stream so that restoreStdOut can put it back after each test.
     */
    private final PrintStream m_stdout = System.out;
    private final ByteArrayOutputStream m_out = new ByteArrayOutputStream();

    @BeforeEach
    void captureStdOut() {
        // Autoflush makes each println reach m_out before the test reads it.
        System.setOut(new PrintStream(m_out, true));
        LogManager.setApplicationLoggingPrefix("[demo]");
    }

    @AfterEach
    void restoreStdOut() {
        System.setOut(m_stdout);
        LogManager.setApplicationLoggingPrefix("");
    }

    private NauditEvent login() {
        return new NauditEvent(LoggingTestRsrc.BUNDLE_ID, LoggingTestRsrc.LOGIN_SUCCESS,
            NauditHelper.getParamsArray("target1", "alice"));
    }

    @Test
    void logsInfoAndDropsDebugAtInfo() {
        ILogger logger = new StdOutLogger("app", Level.INFO, true);
        logger.info(login());
        logger.debug("not shown");
        logger.warn(LoggingRsrc.BUNDLE_ID, LoggingRsrc.ERR_UNDEFINED_LOGGER, "foo");
        // Splitting on newlines counts the lines written; the debug call at INFO writes nothing,
        // which leaves two.
        String[] lines = m_out.toString().split("\n");
        assertEquals(2, lines.length);
        // the event's text already holds the prefix: it is not added twice
        assertEquals("[demo] [Login_Success] alice successfully logged in.", lines[0]);
        assertEquals("[demo] Undefined logger: foo", lines[1]);
    }

    @Test
    void aLoggerWithLevelNoneLogsAtItsParentsLevel() {
        // The parent is never used directly; building it is enough for shop.cart to find DEBUG
        // through the name prefix shop.
        new StdOutLogger("shop", Level.DEBUG, true);
        ILogger child = new StdOutLogger("shop.cart");
        assertEquals(Level.NONE, child.getLevel());
        assertEquals(Level.DEBUG, child.getEffectiveLevel());
        child.debug("shown");
        // TRACE is below DEBUG, so only the debug line reaches the stream.
        child.trace("not shown");
        // no ancestor with a level: the root logger's INFO
        assertEquals(Level.INFO, new StdOutLogger("orphan.child").getEffectiveLevel());
        assertEquals("[demo] shown\n", m_out.toString());
    }

    @Test
    void errorsGoToTheErrorStreamWithTheStackTraceOnlyWhereItsLevelIsEnabled() {
        PrintStream stderr = System.err;
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        System.setErr(new PrintStream(err, true));
        try {
            ILogger logger = new StdOutLogger("batch", Level.DEBUG, true);
            // The third argument is the level at which the stack trace is printed: at TRACE this
            // DEBUG logger leaves out the trace of "first", while at DEBUG it prints the trace of
            // "second".
            logger.error(login(), new IllegalStateException("first"), Level.TRACE);
            logger.error(login(), new IllegalStateException("second"), Level.DEBUG);
            // a localized message goes to the stream of its own level
            ((StdOutLogger) logger).log(Level.ERROR, null, null, LoggingRsrc.BUNDLE_ID, LoggingRsrc.ERR_UNDEFINED_LOGGER, "bad");
            ((StdOutLogger) logger).log(Level.WARN, null, null, LoggingRsrc.BUNDLE_ID, LoggingRsrc.ERR_UNDEFINED_LOGGER, "odd");
        } finally {
            // Restores the error stream even if a call above throws, so later tests write to the
            // real one.
            System.setErr(stderr);
        }
        assertFalse(err.toString().contains("first"));
        assertTrue(err.toString().contains("java.lang.IllegalStateException: second"));
        // The captured error text ends with the ERROR message, after the stack trace of "second",
        // and the WARN message is the only output that reaches m_out.
        assertTrue(err.toString().endsWith("[demo] Undefined logger: bad\n"));
        assertEquals("[demo] Undefined logger: odd\n", m_out.toString());
    }

    @Test
    void appendersCannotBeAdded() {
        ILogger logger = new StdOutLogger("plain");
        // StdOutLogger refuses addAppender, with a message naming both the appender and the
        // logger.
        assertEquals("Error adding Appender console to Logger plain",
            assertThrows(LogConfigurationException.class, () -> logger.addAppender("console")).getMessage());
    }
}
