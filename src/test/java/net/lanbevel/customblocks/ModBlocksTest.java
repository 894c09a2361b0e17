/*
 * Checks the block registry loaded from the bundled JSON data. It covers key order and numbering,
 * the legacy-name tables, which blocks load for the client environment, and the defaults that JSON
 * fields and block-data flags fall back to. Every lookup goes through getBlockByKey with the cb:
 * prefix. The expected values are tied to the bundled data files, so editing those files can break
 * these tests.
 */
package net.lanbevel.customblocks;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.lanbevel.customblocks.block.BlockProperties;
import net.lanbevel.customblocks.block.ModBlock;
import net.lanbevel.customblocks.block.material.Material;
import net.lanbevel.customblocks.block.material.MaterialColor;
import net.lanbevel.customblocks.block.multi.FreezerBlock;
import net.lanbevel.customblocks.block.sound.SoundType;
import net.lanbevel.customblocks.util.SpecialBlockAbility;

class ModBlocksTest {

    /**
     * Keys are stored with the cb: prefix, so a bare key such as red_sofa finds nothing, as the
     * first test asserts.
     */
    private static ModBlock block(String key) {
        return ModBlocks.getBlockByKey("cb:" + key);
    }

    @Test
    void loadsBundledBlocksInIdOrderWithOffsetIdsAndCbLocations() {
        List<ModBlocks.BlockKey> keys = new ArrayList<>(ModBlocks.getBlocks().keySet());
        // Ids are the JSON id plus 2500, so red_sofa, the first block, carries 2501.
        assertEquals(new ModBlocks.BlockKey(2501, "cb:red_sofa"), keys.get(0));
        // The ids must be strictly increasing, which also rules out two neighbouring keys sharing
        // an id.
        for (int i = 1; i < keys.size(); i++) {
            assertTrue(keys.get(i - 1).getId() < keys.get(i).getId());
        }
        assertTrue(keys.stream().allMatch(key -> key.getLocation().matches("cb:[a-z0-9_]+")));
        // The block holds the very key object stored in the map, not just an equal copy.
        assertSame(keys.get(0), block("red_sofa").getBlockKey());
        assertNull(ModBlocks.getBlockByKey("red_sofa"));
        // white_leaves, JSON id 56, is the highest block that loads.
        assertEquals(2556, keys.get(keys.size() - 1).getId());
        // The highest offset is 56 while the highest id is 2556, so each id is 2500 plus its
        // offset. ModItemsTest builds the first item id on this number.
        assertEquals(56, ModBlocks.getHighestIdOffset());
    }

    @Test
    void legacyNamesMapKnownIdsAndKeepOthers() {
        // Ids that have a legacy name map to it, and ids without an entry come back unchanged.
        // Null is rejected with a NullPointerException rather than passed through.
        assertEquals("minecraft:planks", ModBlocks.getLegacyReplacement("minecraft:oak_planks"));
        assertEquals("minecraft:stone_stairs", ModBlocks.getLegacyReplacement("minecraft:granite_stairs"));
        assertEquals("minecraft:glass", ModBlocks.getLegacyReplacement("minecraft:glass"));
        assertThrows(NullPointerException.class, () -> ModBlocks.getLegacyReplacement(null));
        // Block entity names follow the same rule: BarrelBlockEntity maps to ChestBlockEntity,
        // while SkullBlockEntity stays as it is.
        assertEquals("ChestBlockEntity", ModBlocks.getLegacyEntity("BarrelBlockEntity"));
        assertEquals("SkullBlockEntity", ModBlocks.getLegacyEntity("SkullBlockEntity"));
    }

    @Test
    void onlyBlocksForTheClientEnvironmentLoad() {
        // Tests run as the client, so a block limited to the server, such as server_marker, is
        // absent from the registry. A client-only block loads and reports it through getOnlyIn,
        // and a block with no limit reports null.
        assertTrue(ModBlock.Environment.CLIENT.isSupported());
        assertFalse(ModBlock.Environment.SERVER.isSupported());
        assertNull(block("server_marker"));
        assertEquals(ModBlock.Environment.CLIENT, block("mini_statue").getOnlyIn());
        assertNull(block("marble").getOnlyIn());
    }

    @Test
    void jsonFieldsFallBackToTheirDefaults() {
        // marble sets almost nothing in its JSON, so its values show the defaults: STONE material,
        // no material colour, PLANKS hardness, no special ability, and a key equal to its name.
        BlockProperties marble = block("marble").getBlockProperties();
        assertEquals(Material.STONE, marble.getMaterial());
        assertNull(marble.getMaterialColor());
        assertEquals(BlockProperties.Hardness.PLANKS, marble.getHardness());
        assertEquals(SpecialBlockAbility.NO_TYPE_SELECTED, marble.getSpecialBlockAbility());
        assertEquals("marble", marble.getKey());
        assertTrue(block("marble").isFullCube());
        assertFalse(block("oak_table").isFullCube());

        BlockProperties table = block("oak_table").getBlockProperties();
        assertEquals(Material.WOOD, table.getMaterial());
        assertEquals(13, table.getMaterialColor().colorIndex);
        assertEquals(SoundType.WOOD, table.getSoundType());
        assertEquals("furniture", block("oak_table").getItemGroup());
        assertNull(block("marble").getItemGroup());

        assertEquals(Material.DRAGON_EGG, block("dragon_egg_statue").getBlockProperties().getMaterial());
        assertEquals(BlockProperties.Hardness.FENCE, block("barbed_wire").getBlockProperties().getHardness());
        assertEquals(SpecialBlockAbility.CHEST, block("oak_crate").getBlockProperties().getSpecialBlockAbility());
        assertEquals(MaterialColor.FOLIAGE, block("lavender").getBlockProperties().getMaterialColor());
        // A replacement is a per-block game id, and oak_button has none.
        assertEquals("minecraft:red_wool", block("red_sofa").getReplacement());
        assertNull(block("oak_button").getReplacement());

        // Version block and version item classes are plain class-name strings, and they are null
        // when the JSON names none.
        assertNull(block("marble").getVersionBlockClass());
        assertEquals("OreVersionBlock", block("ruby_ore").getVersionBlockClass());
        assertEquals("StairsVersionBlock", block("marble_stairs").getVersionBlockClass());
        assertEquals("MiniStatueVersionBlockItem", block("mini_statue").getVersionItemClass());
        assertNull(block("marble").getVersionItemClass());
    }

    @Test
    void blockDataFlagsFallBackToTheirDefaults() {
        ModBlock marble = block("marble");
        // marble shows the block-data defaults. It has no light, no damage and an empty damage
        // source. Every listed flag is false except isOpaque and hasItem. Its vertical stack is
        // unlimited, written as -1, it has one variant, and it supplies itself to its item.
        assertEquals(0.0f, marble.getLightLevel());
        assertEquals(0.0f, marble.getDamageLevel());
        assertEquals("", marble.getDamageSource());
        assertFalse(marble.isCutout() || marble.isHideFromSearch() || marble.isClimbable() || marble.isPiston()
                || marble.isVanillaPlacementDirection() || marble.isReactsToRedstone() || marble.isWaterlogged()
                || marble.isActivatable());
        assertTrue(marble.isOpaque() && marble.hasItem());
        assertEquals(-1, marble.getMaxVerticalStack());
        assertEquals(1, marble.getAvailableVariants());
        assertSame(marble, marble.getBlockToSupplyToItem());

        ModBlock lamp = block("street_lamp");
        // The raw JSON stays readable through getBlockData, alongside the parsed flags.
        assertTrue(lamp.getBlockData().get("redstone").getAsBoolean());
        assertTrue(lamp.isReactsToRedstone() && lamp.isActivatable() && lamp.isCutout());
        assertEquals(1.0f, lamp.getLightLevel());
        assertEquals(3, lamp.getMaxVerticalStack());
        assertTrue(block("diving_board").isWaterlogged());
        assertTrue(block("marble_slab").isWaterlogged());
        assertEquals(2.0f, block("barbed_wire").getDamageLevel());
        assertFalse(block("frosted_glass").isOpaque());
        assertTrue(block("blueprint").isHideFromSearch());
        assertTrue(block("rope_ladder").isClimbable());
        assertTrue(block("iron_beam").isPiston());
        assertTrue(block("red_sofa").isVanillaPlacementDirection());
        assertEquals(4, block("painted_tiles").getAvailableVariants());
        // The freezer is linked to the registered white_fridge instance itself, not to a copy of
        // it.
        assertSame(block("white_fridge"), ((FreezerBlock) block("white_freezer")).getFridgeBlock());
        assertSame(block("pink_leaves"), block("pink_leaves").getBlockToSupplyToItem());
    }
}
