package net.lanbevel.customblocks.block;

import java.util.List;

import net.lanbevel.customblocks.block.property.Direction;
import net.lanbevel.customblocks.block.property.DirectionProperty;
import net.lanbevel.customblocks.block.property.ModProperty;
import net.lanbevel.customblocks.block.property.StateProperties;
import net.lanbevel.customblocks.minecraft.MinecraftBlockState;

/**
 * Furniture that faces one of the four horizontal sides, NORTH by default.
 */
public class FurnitureHorizontalBlock extends FurnitureBlock {

    /**
     * The shared FACING instance, so DoorBlock.FACING and this DIRECTION are one property.
     */
    public static final DirectionProperty DIRECTION = StateProperties.FACING;

    public FurnitureHorizontalBlock(BlockProperties blockProperties) {
        super(blockProperties);
    }

    @Override
    public void addProperties(List<ModProperty<?>> properties) {
        super.addProperties(properties);
        // Added after the furniture properties, so every subclass's own properties come after
        // DIRECTION.
        properties.add(DIRECTION);
    }

    @Override
    public MinecraftBlockState getDefaultState(MinecraftBlockState defaultState) {
        // Every facing kind starts facing NORTH; subclasses chain their own defaults onto this
        // state.
        return super.getDefaultState(defaultState).setStateValue(DIRECTION, Direction.NORTH);
    }

    /**
     * World event played where a block of a multi-block piece is removed with its partner: 2001,
     * the block break effect.
     */
    public int getDropSfx() {
        return 2001;
    }
}
