/*
 * Checks that EnumHelper can create an enum constant at run time and add it to values() with the
 * next ordinal and the given name. It also checks that EnumHelper can set a private field on that
 * constant by name.
 */
package net.lanbevel.customblocks.util;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class EnumHelperTest {

    enum Shade {
        LIGHT, DARK;

        private int weight;
    }

    @Test
    void putValuesAppendsAConstantAtRunTime() {
        Shade medium = EnumHelper.getInstance(Shade.class);
        // Shade already has two constants, so MEDIUM lands at ordinal 2.
        EnumHelper.putValues(medium, "MEDIUM");
        assertArrayEquals(new Shade[] {Shade.LIGHT, Shade.DARK, medium}, Shade.values());
        assertEquals("MEDIUM", medium.name());
        assertEquals(2, medium.ordinal());
        EnumHelper.setField(medium, "weight", 7);
        assertEquals(7, medium.weight);
    }
}
