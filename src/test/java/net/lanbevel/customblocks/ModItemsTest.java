/*
 * Checks the bundled items: their ids start right after the highest block id, and their keys and
 * names are as expected. It also checks the tool values that apply when the JSON leaves them out.
 */
package net.lanbevel.customblocks;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.lanbevel.customblocks.item.ModItem;
import net.lanbevel.customblocks.item.ToolItem;

class ModItemsTest {

    @Test
    void loadsBundledItemsAboveTheBlockIds() {
        ModItem shears = ModItems.getItemByKey("cb:pruning_shears");
        ModItem trowel = ModItems.getItemByKey("cb:tools_trowel");
        assertInstanceOf(ToolItem.class, shears);
        assertEquals(List.of(shears, trowel), List.copyOf(ModItems.getItems().values()));
        // With a highest block offset of 56, the first item gets 2500 + 56 + 1 = 2557 and the next
        // gets 2558.
        assertEquals(2500 + ModBlocks.getHighestIdOffset() + 1, shears.getItemKey().getId());
        assertEquals(2558, trowel.getItemKey().getId());
        // The real location keeps the slash, but the lookup key has an underscore in its place. So
        // only cb:tools_trowel finds the item.
        assertEquals("cb:tools/trowel", trowel.getItemKey().getRealLocation());
        assertNull(ModItems.getItemByKey("cb:tools/trowel"));
        assertEquals("Trowel", trowel.getPrettyName());
    }

    @Test
    void itemDataFallsBackToItsDefaults() {
        ModItem shears = ModItems.getItemByKey("cb:pruning_shears");
        assertEquals("IRON", shears.getToolMaterialName());
        assertEquals(1.5f, shears.getAttackDamage());
        assertEquals(-2.0f, shears.getAttackSpeed());
        assertEquals(List.of("cb:spruce_hedge", "cb:birch_hedge", "cb:oak_hedge"), shears.getEffectiveBlocks());

        ModItem trowel = ModItems.getItemByKey("cb:tools_trowel");
        // trowel leaves its tool data out, so it gets WOOD, zero attack damage, zero attack speed
        // and no replacement.
        assertEquals("WOOD", trowel.getToolMaterialName());
        assertEquals(0.0f, trowel.getAttackDamage());
        assertEquals(0.0f, trowel.getAttackSpeed());
        assertNull(trowel.getReplacement());
    }
}
