/*
 * Adds the OPEN flag, which this class takes from its parents rather than declaring, to the
 * horizontal furniture state and sets it false in the default state.
 */
package net.lanbevel.customblocks.block.small;

import java.util.List;

import net.lanbevel.customblocks.block.BlockProperties;
import net.lanbevel.customblocks.block.FurnitureHorizontalBlock;
import net.lanbevel.customblocks.block.property.ModProperty;
import net.lanbevel.customblocks.minecraft.MinecraftBlockState;

/**
 * Blinds that open and close together with the blinds beside them; closed by default.
 */
public class BlindsBlock extends FurnitureHorizontalBlock {

    public BlindsBlock(BlockProperties blockProperties) {
        super(blockProperties);
    }

    @Override
    public String getVersionBlockClass() {
        return "BlindsVersionBlock";
    }

    @Override
    public void addProperties(List<ModProperty<?>> properties) {
        super.addProperties(properties);
        // OPEN comes from a parent type, so its name and allowed values are fixed there, not here.
        properties.add(OPEN);
    }

    @Override
    public MinecraftBlockState getDefaultState(MinecraftBlockState defaultState) {
        // Values the parent default already sets stay as they are; only OPEN is added.
        return super.getDefaultState(defaultState).setStateValue(OPEN, false);
    }
}
