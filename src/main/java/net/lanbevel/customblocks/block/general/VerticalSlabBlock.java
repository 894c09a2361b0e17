package net.lanbevel.customblocks.block.general;

import java.util.List;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import net.lanbevel.customblocks.block.BlockProperties;
import net.lanbevel.customblocks.block.WaterloggedBlock;
import net.lanbevel.customblocks.block.property.Direction;
import net.lanbevel.customblocks.block.property.EnumDirection;
import net.lanbevel.customblocks.block.property.EnumProperty;
import net.lanbevel.customblocks.block.property.IStringSerializable;
import net.lanbevel.customblocks.block.property.ModProperty;
import net.lanbevel.customblocks.block.property.StateProperties;
import net.lanbevel.customblocks.block.type.DefaultBlock;
import net.lanbevel.customblocks.minecraft.MinecraftBlockAccess;
import net.lanbevel.customblocks.minecraft.MinecraftBlockPosition;
import net.lanbevel.customblocks.minecraft.MinecraftBlockState;

/**
 * Upright half-block slab standing across AXIS: BOTTOM fills the low half along the axis (west
 * for X, north for Z), TOP the high half, DOUBLE both.
 */
public class VerticalSlabBlock extends DefaultBlock implements WaterloggedBlock {

    public static final EnumProperty<SlabType> TYPE = EnumProperty.create("type", SlabType.class);
    /**
     * Shared horizontal-axis property; only X and Z exist.
     */
    public static final EnumProperty<EnumAxis> AXIS = StateProperties.H_AXIS;

    public VerticalSlabBlock(BlockProperties blockProperties) {
        super(blockProperties);
    }

    @Override
    public String getVersionBlockClass() {
        return "VerticalSlabVersionBlock";
    }

    @Override
    public void addProperties(List<ModProperty<?>> properties) {
        super.addProperties(properties);
        properties.add(TYPE);
        properties.add(AXIS);
    }

    @Override
    public MinecraftBlockState getDefaultState(MinecraftBlockState defaultState) {
        return super.getDefaultState(defaultState)
                .setStateValue(TYPE, SlabType.BOTTOM)
                .setStateValue(AXIS, EnumAxis.X);
    }

    /**
     * Placement state. Placed into the same slab it makes it DOUBLE (which holds no water);
     * otherwise the slab stands across the axis the player looks along, in the half the hit falls
     * in (hits are 0..1 inside the block, so a click on a neighbour's face puts it against that
     * face).
     */
    public static MinecraftBlockState getStateFromNeighbours(MinecraftBlockState state, MinecraftBlockAccess world, MinecraftBlockPosition pos,
                                                             EnumDirection facing, Direction looking, float hitX, float hitY, float hitZ) {
        MinecraftBlockState existing = world.getBlockStateAt(pos);
        // The null check matters: two states with no custom block would otherwise match as the
        // same slab.
        if (existing.getCustomBlock() != null && existing.getCustomBlock() == state.getCustomBlock()) {
            // The merged slab is DOUBLE and never waterlogged, whatever the existing state held.
            return existing.setStateValue(TYPE, SlabType.DOUBLE).setStateValue(StateProperties.WATERLOGGED, false);
        }

        // looking must be horizontal: a Y axis has no EnumAxis constant, and valueOf throws
        // IllegalArgumentException.
        EnumAxis axis = EnumAxis.valueOf(looking.getAxis().name());
        float hit = axis == EnumAxis.X ? hitX : hitZ;
        // Example: looking along X with hitX 0.7 gives TOP, the east half. Exactly 0.5 gives
        // BOTTOM.
        return state.setStateValue(AXIS, axis).setStateValue(TYPE, hit > 0.5F ? SlabType.TOP : SlabType.BOTTOM);
    }

    /**
     * Neighbour update: like a slab, a vertical slab keeps the state it was placed with.
     */
    public static MinecraftBlockState getStateFromNeighbours(MinecraftBlockAccess world, MinecraftBlockPosition pos, MinecraftBlockState state) {
        // Neighbours never change a vertical slab.
        return state;
    }

    @Getter
    @RequiredArgsConstructor
    public enum EnumAxis implements IStringSerializable {
        X("x"),
        Z("z");

        private final String name;
    }

    @Getter
    @RequiredArgsConstructor
    public enum SlabType implements IStringSerializable {
        BOTTOM("bottom"),
        TOP("top"),
        DOUBLE("double");

        private final String name;
    }
}
