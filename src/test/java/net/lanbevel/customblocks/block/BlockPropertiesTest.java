/*
 * Checks the BlockProperties presets and builder. For each preset it checks material, material
 * colour, sound and hardness. It also checks the colour and friction that a bare Material gets,
 * that builder setters return the same object, and the legacy hardness and resistance behind
 * several Hardness values.
 */
package net.lanbevel.customblocks.block;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.lanbevel.customblocks.block.material.Material;
import net.lanbevel.customblocks.block.material.MaterialColor;
import net.lanbevel.customblocks.block.sound.SoundType;
import net.lanbevel.customblocks.util.SpecialBlockAbility;

class BlockPropertiesTest {

    /**
     * Compares all four preset values. Passing null as the colour asserts that the preset sets no
     * colour.
     */
    private static void assertPreset(BlockProperties properties, Material material, MaterialColor color,
                                     SoundType sound, BlockProperties.Hardness hardness) {
        assertEquals(material, properties.getMaterial());
        assertEquals(color, properties.getMaterialColor());
        assertEquals(sound, properties.getSoundType());
        assertEquals(hardness, properties.getHardness());
    }

    @Test
    void presetsSetMaterialColourSoundAndHardness() {
        // The plank presets share material, sound and hardness and differ only in colour. Stone
        // also uses PLANKS hardness.
        assertPreset(BlockProperties.oakPlanks(), Material.WOOD_ORIGINAL, MaterialColor.WOOD, SoundType.WOOD, BlockProperties.Hardness.PLANKS);
        assertPreset(BlockProperties.sprucePlanks(), Material.WOOD_ORIGINAL, MaterialColor.OBSIDIAN, SoundType.WOOD, BlockProperties.Hardness.PLANKS);
        assertPreset(BlockProperties.birchPlanks(), Material.WOOD_ORIGINAL, MaterialColor.SAND, SoundType.WOOD, BlockProperties.Hardness.PLANKS);
        assertPreset(BlockProperties.junglePlanks(), Material.WOOD_ORIGINAL, MaterialColor.DIRT, SoundType.WOOD, BlockProperties.Hardness.PLANKS);
        assertPreset(BlockProperties.acaciaPlanks(), Material.WOOD_ORIGINAL, MaterialColor.ADOBE, SoundType.WOOD, BlockProperties.Hardness.PLANKS);
        assertPreset(BlockProperties.darkOakPlanks(), Material.WOOD_ORIGINAL, MaterialColor.BROWN, SoundType.WOOD, BlockProperties.Hardness.PLANKS);
        assertPreset(BlockProperties.stone(), Material.STONE_ORIGINAL, MaterialColor.STONE, SoundType.STONE, BlockProperties.Hardness.PLANKS);
        // Leaves is the only preset here without a material colour.
        assertPreset(BlockProperties.leaves(), Material.LEAVES, null, SoundType.PLANT, BlockProperties.Hardness.LEAVES);
        assertPreset(BlockProperties.whiteWool(), Material.WOOL, MaterialColor.SNOW, SoundType.CLOTH, BlockProperties.Hardness.CARPET);
        assertPreset(BlockProperties.anvil(), Material.ANVIL, MaterialColor.IRON, SoundType.ANVIL, BlockProperties.Hardness.PLANKS);

        // create given only GLASS sets the DIAMOND colour, a friction of 0.6 and no special
        // ability.
        BlockProperties glass = BlockProperties.create(Material.GLASS);
        assertEquals(MaterialColor.DIAMOND, glass.getMaterialColor());
        assertEquals(0.6f, glass.getFrictionFactor());
        assertEquals(SpecialBlockAbility.NO_TYPE_SELECTED, glass.getSpecialBlockAbility());
        // Each setter changes this object and returns it, so calls can chain. Here friction 0.98
        // replaces the 0.6 set by create.
        assertSame(glass, glass.friction(0.98f).key("ice").specialBlockAbility(SpecialBlockAbility.CHEST));
        assertEquals(0.98f, glass.getFrictionFactor());
    }

    @Test
    void hardnessCarriesLegacyHardnessAndResistance() {
        BlockProperties.HardnessContainer carpet = BlockProperties.Hardness.CARPET.getHardnessContainer();
        // CARPET resistance is exactly 1/6 as a float, about 0.1667.
        assertEquals(0.1f, carpet.getLegacyHardness());
        assertEquals(1.0f / 6.0f, carpet.getLegacyResistance());
        assertEquals(10.0f, BlockProperties.Hardness.LOG.getHardnessContainer().getLegacyResistance());
        assertEquals(0.0f, BlockProperties.Hardness.PLANT.getHardnessContainer().getLegacyHardness());
        assertEquals(3.0f, BlockProperties.Hardness.ORE.getHardnessContainer().getLegacyResistance());
    }
}
