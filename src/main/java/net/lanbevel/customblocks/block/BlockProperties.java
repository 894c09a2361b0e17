/*
 * Holds the settings for a custom block as a fluent builder. A private constructor fixes material
 * and colour at creation. Every other field starts at a default, and chained setters overwrite it
 * in place and return the same instance. Static presets combine create with a few setters for
 * common block kinds. The nested Hardness enum wraps each hardness and resistance pair in a
 * HardnessContainer.
 */
package net.lanbevel.customblocks.block;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.RequiredArgsConstructor;

import net.lanbevel.customblocks.block.material.Material;
import net.lanbevel.customblocks.block.material.MaterialColor;
import net.lanbevel.customblocks.block.sound.SoundType;
import net.lanbevel.customblocks.util.SpecialBlockAbility;

@Getter
public class BlockProperties {

    private final Material material;
    private final MaterialColor materialColor;
    /**
     * Stays null until key is called, because no preset sets it.
     */
    private String key;
    /**
     * These defaults apply to any property a preset or caller does not override; stone, for
     * instance, keeps STONE sound and PLANKS hardness.
     */
    private SoundType soundType = SoundType.STONE;
    private Hardness hardness = Hardness.PLANKS;
    private SpecialBlockAbility specialBlockAbility = SpecialBlockAbility.NO_TYPE_SELECTED;
    /**
     * Default friction factor is 0.6.
     */
    private float frictionFactor = 0.6F;

    private BlockProperties(Material materialIn, MaterialColor materialColorIn) {
        this.material = materialIn;
        this.materialColor = materialColorIn;
    }

    public static BlockProperties create(Material materialIn, MaterialColor materialColorIn) {
        return new BlockProperties(materialIn, materialColorIn);
    }

    public static BlockProperties create(Material materialIn) {
        // The colour is taken from the material itself instead of being passed in.
        return create(materialIn, materialIn.getMaterialColor());
    }

    /**
     * Setters mutate this instance, so one properties object shared between blocks shares every
     * later change.
     */
    public BlockProperties key(String key) {
        this.key = key;
        return this;
    }

    public BlockProperties sound(SoundType soundTypeIn) {
        this.soundType = soundTypeIn;
        return this;
    }

    public BlockProperties hardness(BlockProperties.Hardness hardness) {
        this.hardness = hardness;
        return this;
    }

    public BlockProperties friction(float frictionFactor) {
        this.frictionFactor = frictionFactor;
        return this;
    }

    public BlockProperties specialBlockAbility(SpecialBlockAbility ability) {
        this.specialBlockAbility = ability;
        return this;
    }

    /**
     * All six plank presets share WOOD_ORIGINAL and WOOD sound, keep PLANKS hardness, and differ
     * only in map colour.
     */
    public static BlockProperties oakPlanks() {
        return create(Material.WOOD_ORIGINAL, MaterialColor.WOOD)
                .sound(SoundType.WOOD);
    }

    public static BlockProperties sprucePlanks() {
        return create(Material.WOOD_ORIGINAL, MaterialColor.OBSIDIAN)
                .sound(SoundType.WOOD);
    }

    public static BlockProperties birchPlanks() {
        return create(Material.WOOD_ORIGINAL, MaterialColor.SAND)
                .sound(SoundType.WOOD);
    }

    public static BlockProperties junglePlanks() {
        return create(Material.WOOD_ORIGINAL, MaterialColor.DIRT)
                .sound(SoundType.WOOD);
    }

    public static BlockProperties acaciaPlanks() {
        return create(Material.WOOD_ORIGINAL, MaterialColor.ADOBE)
                .sound(SoundType.WOOD);
    }

    public static BlockProperties darkOakPlanks() {
        return create(Material.WOOD_ORIGINAL, MaterialColor.BROWN)
                .sound(SoundType.WOOD);
    }

    public static BlockProperties stone() {
        return create(Material.STONE_ORIGINAL, MaterialColor.STONE);
    }

    public static BlockProperties leaves() {
        return create(Material.LEAVES)
                .hardness(Hardness.LEAVES)
                .sound(SoundType.PLANT);
    }

    /**
     * Wool reuses the CARPET hardness, 0.1 hardness and 1/6 resistance, rather than a
     * wool-specific constant.
     */
    public static BlockProperties whiteWool() {
        return create(Material.WOOL, MaterialColor.SNOW)
                .hardness(Hardness.CARPET)
                .sound(SoundType.CLOTH);
    }

    public static BlockProperties anvil() {
        return create(Material.ANVIL, MaterialColor.IRON)
                .sound(SoundType.ANVIL);
    }

    /**
     * Lombok's RequiredArgsConstructor adds nothing here because the explicit constructor already
     * sets the only final field.
     */
    @RequiredArgsConstructor
    @Getter
    public enum Hardness {
        PLANKS(2.0F, 5.0F),
        LEAVES(0.2F, 1.0F),
        SEA_LANTERN(0.3F, 1.5F),
        /**
         * Resistance is 1.0F / 6.0F, about 0.1667.
         */
        CARPET(0.1F, 1.0F / 6.0F),
        IRON_BLOCK(5.0F, 10.0F),
        /**
         * FENCE and FENCE_GATE carry the same numbers as PLANKS but are distinct constants, so
         * comparisons by constant still tell them apart.
         */
        FENCE(2.0F, 5.0F),
        FENCE_GATE(2.0F, 5.0F),
        GRASS(0.6F, 3.0F),
        LOG(2.0F, 10.0F),
        /**
         * Both values are zero.
         */
        PLANT(0.0F, 0.0F),
        ORE(3.0F, 3.0f),
        ;

        /**
         * Each constant builds its own container once, when the enum is initialized.
         */
        private final HardnessContainer hardnessContainer;

        Hardness(float legacyHardness, float legacyResistance) {
            this.hardnessContainer = new HardnessContainer(legacyHardness, legacyResistance);
        }

    }

    /**
     * Immutable pair of legacy hardness and resistance, exposed through Lombok getters.
     */
    @AllArgsConstructor
    @Getter
    public static class HardnessContainer {
        private final float legacyHardness;
        private final float legacyResistance;
    }
}
