/*
 * Checks how Level converts between names, numbers and its constants, and that values it does not
 * know are refused with a message localized per locale.
 */
package com.raltarex.logging;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.raltarex.common.i18n.LocalizedIllegalArgumentException;

import java.util.Locale;

import org.junit.jupiter.api.Test;

class LevelTest {

    @Test
    void levelsAreBuiltFromNamesAndNumbers() {
        // Names match without regard to case: "debug" and the number 5 both give DEBUG, 3 maps to
        // "WARN", and "All" maps to 7.
        assertEquals(Level.DEBUG, new Level("debug"));
        assertEquals(Level.DEBUG, new Level(5));
        assertEquals("WARN", Level.levelIntToString(3));
        assertEquals("Debug", Level.DEBUG.getLevelStringProperCase());
        assertEquals(Integer.valueOf(7), Level.levelStringToInt("All"));
    }

    @Test
    void unknownLevelsAreRefusedWithALocalizedMessage() {
        LocalizedIllegalArgumentException e =
            assertThrows(LocalizedIllegalArgumentException.class, () -> new Level("bogus"));
        assertEquals("Invalid value for Logging Level: bogus", e.getMessage());
        assertEquals("Ung\u00fcltiger Wert f\u00fcr Protokollebene: bogus", e.getLocalizedMessage(Locale.GERMAN));
        assertEquals("Invalid value for Logging Level: 8",
            assertThrows(LocalizedIllegalArgumentException.class, () -> new Level(8)).getMessage());
        // The constructor refuses 8, yet levelIntToString maps an unknown number such as 42 to
        // "OFF" instead of throwing.
        assertEquals("OFF", Level.levelIntToString(42));
    }
}
