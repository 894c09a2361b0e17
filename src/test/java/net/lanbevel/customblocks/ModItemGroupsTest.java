/*
 * Checks that item groups load from the bundled data in id order and that each group's display
 * block exists in the block registry. It also checks that a group with no pretty name reports null
 * rather than some other text.
 */
package net.lanbevel.customblocks;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

class ModItemGroupsTest {

    @Test
    void loadsBundledGroupsInIdOrderShowingBlocksOfTheData() {
        assertEquals(List.of("furniture", "garden", "technic"), List.copyOf(ModItemGroups.getItemGroups().keySet()));
        for (ModItemGroups.ModItemGroup group : ModItemGroups.getItemGroups().values()) {
            assertNotNull(ModBlocks.getBlockByKey(group.getDisplayBlock()), group.getTag());
        }
        assertEquals(1, ModItemGroups.getItemGroups().get("furniture").getId());
        assertEquals("Garden", ModItemGroups.getItemGroups().get("garden").getPrettyName());
        assertNull(ModItemGroups.getItemGroups().get("technic").getPrettyName());
    }
}
