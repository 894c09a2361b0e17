/*
 * Pressure plate state: one POWERED property, added after the inherited ones and defaulting to
 * false. It also has a sensitivity that initBlockData reads from the block's data.
 */
package net.lanbevel.customblocks.block.general;

import com.google.gson.JsonObject;

import java.util.List;

import lombok.Getter;

import net.lanbevel.customblocks.block.BlockProperties;
import net.lanbevel.customblocks.block.property.BoolProperty;
import net.lanbevel.customblocks.block.property.ModProperty;
import net.lanbevel.customblocks.block.property.StateProperties;
import net.lanbevel.customblocks.block.type.DefaultBlock;
import net.lanbevel.customblocks.minecraft.MinecraftBlockState;

/**
 * Plate powered while something stands on it. Its data's "sensitivity" names what it detects,
 * EVERYTHING by default.
 */
public class PressurePlateBlock extends DefaultBlock {

    public static final BoolProperty POWERED = StateProperties.POWERED;

    /**
     * Null until initBlockData has run.
     */
    @Getter private Sensitivity sensitivity;

    public PressurePlateBlock(BlockProperties blockProperties) {
        super(blockProperties);
    }

    @Override
    public String getVersionBlockClass() {
        return "PressurePlateVersionBlock";
    }

    @Override
    public void initBlockData(JsonObject blockData) {
        super.initBlockData(blockData);
        // The string is upper-cased before valueOf, so "mobs" and "Mobs" both give MOBS. A name
        // that matches no constant makes valueOf throw IllegalArgumentException.
        this.sensitivity = blockData.has("sensitivity")
                ? Sensitivity.valueOf(blockData.get("sensitivity").getAsString().toUpperCase()) : Sensitivity.EVERYTHING;
    }

    @Override
    public void addProperties(List<ModProperty<?>> properties) {
        super.addProperties(properties);
        properties.add(POWERED);
    }

    @Override
    public MinecraftBlockState getDefaultState(MinecraftBlockState defaultState) {
        return super.getDefaultState(defaultState).setStateValue(POWERED, false);
    }

    /**
     * Constant names are matched against the data's upper-cased "sensitivity" string, so renaming
     * one changes which data values load.
     */
    public enum Sensitivity {
        EVERYTHING,
        MOBS
    }
}
