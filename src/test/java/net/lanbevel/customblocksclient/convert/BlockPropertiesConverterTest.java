/*
 * Checks BlockPropertiesConverter.fromModBlock from three sides: a registered mod block compared
 * with vanilla stone, an ItemOnlyBlock that has a stone replacement, and a block whose replacement
 * id resolves to nothing, which must make the conversion throw.
 */
package net.lanbevel.customblocksclient.convert;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.class_2248;
import net.lanbevel.customblocks.block.BlockProperties;
import net.lanbevel.customblocks.block.material.Material;
import net.lanbevel.customblocks.block.type.DefaultBlock;
import net.lanbevel.customblocks.block.type.ItemOnlyBlock;
import net.lanbevel.customblocksclient.TestGame;

import org.junit.jupiter.api.Test;

class BlockPropertiesConverterTest {

    @Test
    void takesHardnessFromTheReplacementExceptForItemOnlyBlocksAndRejectsAir() {
        class_2248 stone = TestGame.vanilla("stone").method_26204();
        class_2248 marble = TestGame.block("marble");
        assertEquals(stone.method_36555(), marble.method_36555());
        assertEquals(stone.method_9520(), marble.method_9520());

        ItemOnlyBlock itemOnly = new ItemOnlyBlock(BlockProperties.create(Material.STONE).hardness(BlockProperties.Hardness.ORE));
        itemOnly.setReplacement("minecraft:stone");
        // Here the value must be 3.0F, from the block's own Hardness.ORE setting, even though its
        // replacement is stone, whose value marble matched above.
        assertEquals(3.0F, new class_2248(BlockPropertiesConverter.fromModBlock(itemOnly)).method_36555());

        DefaultBlock airy = new DefaultBlock(BlockProperties.create(Material.STONE));
        airy.setReplacement("minecraft:no_such_block");
        // The failure must come from fromModBlock itself, before any class_2248 is built from its
        // result.
        RuntimeException e = assertThrows(RuntimeException.class, () -> BlockPropertiesConverter.fromModBlock(airy));
        assertTrue(e.getMessage().contains("is air"));
    }
}
