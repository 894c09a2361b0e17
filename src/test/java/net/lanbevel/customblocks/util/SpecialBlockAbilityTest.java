/*
 * Checks that fromTypeString matches only exact lower-case type strings. A wrong case, an unknown
 * type or null input each give null.
 */
package net.lanbevel.customblocks.util;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class SpecialBlockAbilityTest {

    @Test
    void fromTypeStringMatchesExactTypeStringsOnly() {
        assertEquals(SpecialBlockAbility.SPAWNER, SpecialBlockAbility.fromTypeString("spawner"));
        assertEquals(SpecialBlockAbility.CHEST, SpecialBlockAbility.fromTypeString("chest"));
        assertNull(SpecialBlockAbility.fromTypeString("Chest"));
        assertNull(SpecialBlockAbility.fromTypeString("furnace"));
        assertNull(SpecialBlockAbility.fromTypeString(null));
    }
}
