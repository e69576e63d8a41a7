/*
 * Checks that LogManager, with no implementations.properties from a backend on the class path,
 * refuses both the logger factory and the framework manager.
 */
package com.raltarex.logging;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class LogManagerTest {

    @Test
    void withoutABackendOnTheClassPathNoFactoryIsFound() {
        // The failure is not remembered as a result: the second lookup searches again and fails
        // with the same message.
        assertEquals("Failed to find resource implementations.properties",
            assertThrows(LogConfigurationException.class, LogManager::getLoggerFactory).getMessage());
        // a later lookup looks again, and is refused the same way
        assertEquals("Failed to find resource implementations.properties",
            assertThrows(LogConfigurationException.class, LogManager::getLoggingFrameworkManager).getMessage());
    }
}
