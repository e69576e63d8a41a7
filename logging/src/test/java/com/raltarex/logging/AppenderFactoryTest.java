/*
 * Checks that AppenderFactory builds an appender from an AppenderBean by its class name, passes
 * each parameter to the setter of the same name, and records the result as the XDAS appender. It
 * also checks what the factory refuses: a parameter whose setter needs two values, a parameter
 * whose setter takes neither String nor Integer, and a second XDAS appender.
 */
package com.raltarex.logging;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

class AppenderFactoryTest {

    /**
     * Builds a bean for XdasTestAppender with one parameter, so any refusal below comes from that
     * single parameter.
     */
    private static AppenderBean bean(String name, String param, String value) {
        Map<String, String> params = new HashMap<String, String>();
        params.put(param, value);
        return new AppenderBean(name, XdasTestAppender.class.getName(), params);
    }

    @Test
    void createsTheConfiguredAppenderWithItsParams() {
        AppenderFactory factory = new AppenderFactory();
        Map<String, String> params = new HashMap<String, String>();
        params.put("Host", "localhost");
        params.put("Port", "1514");
        factory.addAppender(new AppenderBean("xdas", XdasTestAppender.class.getName(), params));

        // Port was given as the string "1514" and comes back as the int 1514, so the factory
        // converted it for setPort(int).
        XdasTestAppender appender = (XdasTestAppender) factory.getAppender("xdas");
        assertEquals("xdas", appender.getName());
        assertEquals("localhost", appender.getHost());
        assertEquals(1514, appender.getPort());
        // The same instance is kept as the factory's XDAS appender; no Nsure Audit appender was
        // configured, so getNauditAppender answers null.
        assertSame(appender, factory.getXdasAppender());
        assertEquals(null, factory.getNauditAppender());
    }

    @Test
    void refusesParamsItCannotApplyAndASecondXdasAppender() {
        AppenderFactory factory = new AppenderFactory();
        // setEndpoint takes a host and a port but a parameter carries one value, and setThreshold
        // takes a Level, which is neither String nor Integer, so both parameters are refused.
        assertEquals("Method setEndpoint requires more than one value but Appender parameters are limited to a single value",
            assertThrows(LogConfigurationException.class, () -> factory.addAppender(bean("a", "Endpoint", "x"))).getMessage());
        assertEquals("Invalid parameter logging message, should be String or Integer: Threshold",
            assertThrows(LogConfigurationException.class, () -> factory.addAppender(bean("b", "Threshold", "WARN"))).getMessage());

        // Once one XDAS appender is in place, a second is refused by its name, even with no
        // parameters.
        factory.addAppender(new AppenderBean("first", XdasTestAppender.class.getName(), Collections.<String, String>emptyMap()));
        assertEquals("Duplicate instance of XDAS Appender second", assertThrows(LogConfigurationException.class,
            () -> factory.addAppender(new AppenderBean("second", XdasTestAppender.class.getName(),
                Collections.<String, String>emptyMap()))).getMessage());
    }
}
