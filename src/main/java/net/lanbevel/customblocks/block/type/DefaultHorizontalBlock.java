/*
 * Adds the shared FACING property to a plain block and fills it in the default state. It does not
 * override getVersionBlockClass, so it keeps whatever name the parent gives.
 */
package net.lanbevel.customblocks.block.type;

import java.util.List;

import net.lanbevel.customblocks.block.BlockProperties;
import net.lanbevel.customblocks.block.property.Direction;
import net.lanbevel.customblocks.block.property.ModProperty;
import net.lanbevel.customblocks.block.property.StateProperties;
import net.lanbevel.customblocks.minecraft.MinecraftBlockState;

/**
 * Plain block that faces one of the four horizontal sides, NORTH by default.
 */
public class DefaultHorizontalBlock extends DefaultBlock {

    public DefaultHorizontalBlock(BlockProperties blockProperties) {
        super(blockProperties);
    }

    @Override
    public void addProperties(List<ModProperty<?>> properties) {
        super.addProperties(properties);
        // Uses the shared StateProperties.FACING, so the allowed values are defined there, not in
        // this class.
        properties.add(StateProperties.FACING);
    }

    @Override
    public MinecraftBlockState getDefaultState(MinecraftBlockState defaultState) {
        return super.getDefaultState(defaultState).setStateValue(StateProperties.FACING, Direction.NORTH);
    }
}
