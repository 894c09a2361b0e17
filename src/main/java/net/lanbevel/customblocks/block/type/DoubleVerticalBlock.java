/*
 * Adds the shared HALF property to horizontal furniture and sets it to LOWER in the default state,
 * so one block type covers both halves, told apart only by state.
 */
package net.lanbevel.customblocks.block.type;

import java.util.List;

import net.lanbevel.customblocks.block.BlockProperties;
import net.lanbevel.customblocks.block.FurnitureHorizontalBlock;
import net.lanbevel.customblocks.block.property.EnumBlockHalf;
import net.lanbevel.customblocks.block.property.ModProperty;
import net.lanbevel.customblocks.block.property.StateProperties;
import net.lanbevel.customblocks.minecraft.MinecraftBlockState;

/**
 * Furniture two blocks high: the placed LOWER half and an UPPER half above it.
 */
public class DoubleVerticalBlock extends FurnitureHorizontalBlock {

    public DoubleVerticalBlock(BlockProperties blockProperties) {
        super(blockProperties);
    }

    @Override
    public String getVersionBlockClass() {
        return "DoubleVerticalVersionBlock";
    }

    @Override
    public void addProperties(List<ModProperty<?>> properties) {
        super.addProperties(properties);
        // The same StateProperties.HALF that DoublePlantBlock uses, so both kinds of two-high
        // block share one state key and the EnumBlockHalf values.
        properties.add(StateProperties.HALF);
    }

    @Override
    public MinecraftBlockState getDefaultState(MinecraftBlockState defaultState) {
        return super.getDefaultState(defaultState).setStateValue(StateProperties.HALF, EnumBlockHalf.LOWER);
    }
}
