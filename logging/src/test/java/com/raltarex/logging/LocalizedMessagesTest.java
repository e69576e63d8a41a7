/*
 * Checks how localized messages are rendered. LocalizedLogMessage, NauditEvent and
 * LogConfigurationException each look up a key in a bundle, fill in the parameters and render in
 * the locale asked for. toString and the Naudit event's text also carry the application logging
 * prefix set on LogManager. The prefix is static state shared by every test, so the tests rely on
 * clearPrefix to reset it.
 */
package com.raltarex.logging;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.raltarex.common.i18n.MsgKey0Arg;
import com.raltarex.common.i18n.MsgKey1Arg;

import java.util.Locale;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class LocalizedMessagesTest {

    /**
     * Resets the static prefix after each test, so that a prefix set here does not leak into later
     * rendering.
     */
    @AfterEach
    void clearPrefix() {
        LogManager.setApplicationLoggingPrefix("");
    }

    @Test
    void localizedLogMessagesRenderTheirParametersInTheLocaleAskedFor() {
        LocalizedLogMessage message = new LocalizedLogMessage(LoggingRsrc.BUNDLE_ID, LoggingRsrc.ERR_UNDEFINED_LOGGER, "foo");
        assertEquals("Undefined logger: foo", message.getLocalizedMessage(Locale.ENGLISH));
        assertEquals("Unbestimmter Logger: foo", message.getLocalizedMessage(Locale.GERMAN));
        assertEquals("Test message with two arguments: a and b", new LocalizedLogMessage(LoggingTestRsrc.BUNDLE_ID,
            LoggingTestRsrc.TEST_2_ARG_MSG, "a", "b").getLocalizedMessage(Locale.ENGLISH));
        // a doubled quote of a message with parameters stands for one
        assertEquals("Errore durante l'aggiunta dell'appender a al logger b.", new LocalizedLogMessage(
            LoggingRsrc.BUNDLE_ID, LoggingRsrc.ERR_ADDING_APPENDER, "a", "b").getLocalizedMessage(Locale.ITALIAN));

        // toString renders with no locale argument; once a prefix is set, the prefix and a space
        // are put in front of the text.
        assertEquals("Undefined logger: foo", message.toString());
        LogManager.setApplicationLoggingPrefix("[app]");
        assertEquals("[app] Undefined logger: foo", message.toString());
    }

    @Test
    void nauditEventsRenderTheirParamsAndTextData() {
        LogManager.setApplicationLoggingPrefix("[app]");
        // getParamsArray builds the parameter array from the two values given, and the login
        // message shows the second, alice.
        Object[] params = NauditHelper.getParamsArray("target1", "alice");
        assertEquals("[app] [Login_Success] alice successfully logged in.",
            new NauditEvent(LoggingTestRsrc.BUNDLE_ID, LoggingTestRsrc.LOGIN_SUCCESS, params).getLocalizedMessage());

        // The return value is dropped and params is used afterwards, so setDataParams writes the
        // text data into the array it is given; TEST_DATA_MSG shows that data after the user's
        // name.
        NauditHelper.setDataParams(params, "the report");
        NauditEvent sent = new NauditEvent(LoggingTestRsrc.BUNDLE_ID, new MsgKey1Arg("TEST_DATA_MSG"), params);
        assertEquals("[app] alice sent: the report", sent.getLocalizedMessage());
        // new params bring their own text data
        sent.setParams(NauditHelper.setDataParams(NauditHelper.getParamsArray("target1", "bob"), "the invoice"));
        assertEquals("[app] bob sent: the invoice", sent.getLocalizedMessage());

        // a key the bundle does not hold is shown as the key
        assertEquals("[app] NO_SUCH_KEY",
            new NauditEvent(LoggingTestRsrc.BUNDLE_ID, new MsgKey0Arg("NO_SUCH_KEY")).getLocalizedMessage(Locale.ENGLISH));
        // without a prefix the text stands alone
        LogManager.setApplicationLoggingPrefix("");
        assertEquals("NO_SUCH_KEY",
            new NauditEvent(LoggingTestRsrc.BUNDLE_ID, new MsgKey0Arg("NO_SUCH_KEY")).getLocalizedMessage(Locale.ENGLISH));
    }

    @Test
    void anAuditEventWithoutDataOrMessageHasNoDataSizeAndPrintsAsNull() {
        // A new NAuditEvent holds no data, so getDataSize answers null rather than 0, and with no
        // message toString prints "null"; three bytes of data give a size of 3.
        NAuditEvent event = new NAuditEvent();
        assertNull(event.getDataSize());
        assertEquals("null", event.toString());
        event.setData(new byte[3]);
        assertEquals(3, event.getDataSize());
    }

    @Test
    void aPropertiesResourceOfTheBundleNameChangesItsText() {
        // Under the English locale the text comes from a properties resource named after the
        // bundle, while Locale.ROOT keeps the base bundle's text.
        assertEquals("Test message with zero arguments, from the properties resource.",
            new LocalizedLogMessage(LoggingTestRsrc.BUNDLE_ID, LoggingTestRsrc.TEST_0_ARG_MSG).getLocalizedMessage(Locale.ENGLISH));
        // the base bundle has no such resource
        assertEquals("Test message with zero arguments.",
            new LocalizedLogMessage(LoggingTestRsrc.BUNDLE_ID, LoggingTestRsrc.TEST_0_ARG_MSG).getLocalizedMessage(Locale.ROOT));
    }

    @Test
    void configurationExceptionsRenderTheirKeyInAnyLocale() {
        // getMessage gives the English text, and getLocalizedMessage renders the key again for
        // another locale; an exception built from a plain string answers that string in any
        // locale.
        LogConfigurationException e = new LogConfigurationException(LoggingRsrc.BUNDLE_ID, LoggingRsrc.ERR_UNDEFINED_LOGGER, "x");
        assertEquals("Undefined logger: x", e.getMessage());
        assertEquals("Unbestimmter Logger: x", e.getLocalizedMessage(Locale.GERMAN));
        assertEquals("plain", new LogConfigurationException("plain").getLocalizedMessage(Locale.GERMAN));
    }
}
