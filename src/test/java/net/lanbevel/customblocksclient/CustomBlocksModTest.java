/*
 * Starts the mod and walks every entry of ModBlocks.getBlocks(). For each entry it checks that the
 * object found under the entry's location in field_41175 is the entry's block handle, that it has
 * the expected class, and that it has the data's default state. When the entry has an item, that
 * item must be the entry's item handle under the same id, with the block's name; otherwise the id
 * must be absent from field_41178. Locations whose version class name cannot be loaded are
 * collected and must come to exactly cb:wild_bush. Spot checks of two default states and of three
 * sounds, each registered under its own id, follow.
 */
package net.lanbevel.customblocksclient;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2741;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;
import net.lanbevel.customblocks.ModBlocks;
import net.lanbevel.customblocks.block.ModBlock;
import net.lanbevel.customblocks.block.property.EnumBlockHalf;
import net.lanbevel.customblocks.block.property.StateProperties;
import net.lanbevel.customblocks.minecraft.MinecraftBlockState;
import net.lanbevel.customblocksclient.block.VersionBlock;
import net.lanbevel.customblocksclient.item.MiniStatueVersionBlockItem;
import net.lanbevel.customblocksclient.item.VersionBlockItem;
import net.lanbevel.customblocksclient.registry.VersionSoundsRegistry;

import org.junit.jupiter.api.Test;

class CustomBlocksModTest {

    @Test
    void registersEveryDataBlockWithItsClassDefaultStateItemAndSounds() {
        // Every lookup below reads registries the mod fills, so the launcher must have run first;
        // later calls return at once.
        TestGame.start();
        Set<String> fallbacks = new HashSet<>();
        for (ModBlock modBlock : ModBlocks.getBlocks().values()) {
            String location = modBlock.getBlockKey().getLocation();
            class_2960 id = class_2960.method_12829(location);
            class_2248 block = class_7923.field_41175.method_63535(id);
            assertSame(modBlock.getBlockHandle(), block, location);

            Class<?> expected = VersionBlock.class;
            // A null name keeps VersionBlock. A name is resolved inside the block package, and if
            // no class loads, the location is noted and VersionBlock is still required, so the
            // fallback must be exactly that class.
            if (modBlock.getVersionBlockClass() != null) {
                try {
                    expected = Class.forName("net.lanbevel.customblocksclient.block." + modBlock.getVersionBlockClass());
                } catch (ClassNotFoundException e) {
                    fallbacks.add(location);
                }
            }
            assertSame(expected, block.getClass(), location);
            assertEquals(modBlock.getDefaultState((MinecraftBlockState) block.method_9595().method_11664()), block.method_9564(), location);

            if (modBlock.hasItem()) {
                VersionBlockItem item = (VersionBlockItem) class_7923.field_41178.method_63535(id);
                assertSame(modBlock.getItemHandle(), item, location);
                // assertSame on classes rejects subclasses: only cb:mini_statue may use
                // MiniStatueVersionBlockItem, and every other item must be exactly
                // VersionBlockItem.
                assertSame(location.equals("cb:mini_statue") ? MiniStatueVersionBlockItem.class : VersionBlockItem.class, item.getClass(), location);
                assertEquals(block.method_9518(), item.method_7864(new class_1799(item, 1)), location);
            } else {
                assertFalse(class_7923.field_41178.method_10235().contains(id), location);
            }
        }
        assertEquals(Set.of("cb:wild_bush"), fallbacks);
        assertEquals(EnumBlockHalf.LOWER, ((MinecraftBlockState) TestGame.block("glass_door").method_9564()).getStateValue(StateProperties.HALF));
        assertEquals(0, TestGame.block("mini_statue").method_9564().method_11654(class_2741.field_12532));

        for (class_3414 sound : new class_3414[] {VersionSoundsRegistry.BLOCK_BLINDS_OPEN,
                VersionSoundsRegistry.BLOCK_BLINDS_CLOSE, VersionSoundsRegistry.BLOCK_DIVING_BOARD_BOUNCE}) {
            assertSame(sound, class_7923.field_41172.method_63535(sound.comp_3319()));
        }
    }
}
