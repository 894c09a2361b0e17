/*
 * Describes a two-block door's state. Facing, open, hinge side, powered and half are added after
 * the inherited properties. They default to a closed, unpowered lower half that faces north with a
 * left hinge. Each constant aliases a shared instance from StateProperties or FurnitureBlock, so
 * states of other kinds built on those instances answer to these names.
 */
package net.lanbevel.customblocks.block.general;

import java.util.List;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import net.lanbevel.customblocks.block.BlockProperties;
import net.lanbevel.customblocks.block.FurnitureBlock;
import net.lanbevel.customblocks.block.property.BoolProperty;
import net.lanbevel.customblocks.block.property.Direction;
import net.lanbevel.customblocks.block.property.DirectionProperty;
import net.lanbevel.customblocks.block.property.EnumBlockHalf;
import net.lanbevel.customblocks.block.property.EnumProperty;
import net.lanbevel.customblocks.block.property.IStringSerializable;
import net.lanbevel.customblocks.block.property.ModProperty;
import net.lanbevel.customblocks.block.property.StateProperties;
import net.lanbevel.customblocks.block.type.DefaultBlock;
import net.lanbevel.customblocks.minecraft.MinecraftBlockState;

/**
 * Two-block-high door. Its properties are the shared ones, so other kinds (double plants,
 * freezers) can be read through these names.
 */
public class DoorBlock extends DefaultBlock {

    public static final DirectionProperty FACING = StateProperties.FACING;
    /**
     * Same object as FurnitureBlock.OPEN, so a door and openable furniture share one open
     * property.
     */
    public static final BoolProperty OPEN = FurnitureBlock.OPEN;
    public static final EnumProperty<EnumHingePosition> HINGE = StateProperties.HINGE;
    public static final BoolProperty POWERED = StateProperties.POWERED;
    public static final EnumProperty<EnumBlockHalf> HALF = StateProperties.HALF;

    public DoorBlock(BlockProperties blockProperties) {
        super(blockProperties);
    }

    @Override
    public String getVersionBlockClass() {
        return "DoorVersionBlock";
    }

    @Override
    public void addProperties(List<ModProperty<?>> properties) {
        // Unlike FurnitureBlock, this adds OPEN unconditionally; no "openable" flag is read.
        super.addProperties(properties);
        properties.add(FACING);
        properties.add(OPEN);
        properties.add(HINGE);
        properties.add(POWERED);
        properties.add(HALF);
    }

    @Override
    public MinecraftBlockState getDefaultState(MinecraftBlockState defaultState) {
        return super.getDefaultState(defaultState)
                .setStateValue(FACING, Direction.NORTH)
                .setStateValue(OPEN, false)
                .setStateValue(HINGE, EnumHingePosition.LEFT)
                .setStateValue(POWERED, false)
                .setStateValue(HALF, EnumBlockHalf.LOWER);
    }

    /**
     * Hinge side values; the Lombok-generated getName gives the lowercase string used as the
     * value's serialised name.
     */
    @Getter
    @RequiredArgsConstructor
    public enum EnumHingePosition implements IStringSerializable {
        LEFT("left"),
        RIGHT("right");

        private final String name;
    }
}
