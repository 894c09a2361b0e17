/*
 * Checks BlockConverter.getModernBlockId for legacy ids that map to a different id, including
 * 'minecraft:wool;14', whose number picks 'minecraft:red_wool'. It also checks ids that must come
 * back as given, whether plain, suffixed or unknown, and that null gives null.
 */
package net.lanbevel.customblocksclient.convert;

import static org.junit.jupiter.api.Assertions.*;

import net.lanbevel.customblocksclient.TestGame;

import org.junit.jupiter.api.Test;

class BlockConverterTest {

    @Test
    void turnsLegacyIdsOfGameBlocksBackAndKeepsTheRest() {
        TestGame.start();
        assertEquals("minecraft:oak_planks", BlockConverter.getModernBlockId("minecraft:planks"));
        assertEquals("minecraft:spawner", BlockConverter.getModernBlockId("minecraft:mob_spawner"));
        assertEquals("minecraft:red_wool", BlockConverter.getModernBlockId("minecraft:wool;14"));
        assertEquals("minecraft:stone", BlockConverter.getModernBlockId("minecraft:stone"));
        // The ';5' suffix is kept on the result, not stripped down to 'minecraft:stone'.
        assertEquals("minecraft:stone;5", BlockConverter.getModernBlockId("minecraft:stone;5"));
        assertEquals("minecraft:no_such_block", BlockConverter.getModernBlockId("minecraft:no_such_block"));
        assertNull(BlockConverter.getModernBlockId(null));
    }
}
