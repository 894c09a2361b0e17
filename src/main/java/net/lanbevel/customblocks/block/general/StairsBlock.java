/*
 * Stairs state and corner logic. HALF and SHAPE are added after the facing and optional open
 * properties of the horizontal furniture base, and default to a straight bottom stair.
 * getStairsShape derives the shape from the stair in front, then from the one behind, using
 * isDifferentStairs to check the side the corner would turn towards. Only blocks whose custom
 * block is a StairsBlock count, so other blocks never bend the shape.
 */
package net.lanbevel.customblocks.block.general;

import java.util.List;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import net.lanbevel.customblocks.block.BlockProperties;
import net.lanbevel.customblocks.block.FurnitureHorizontalBlock;
import net.lanbevel.customblocks.block.WaterloggedBlock;
import net.lanbevel.customblocks.block.property.Direction;
import net.lanbevel.customblocks.block.property.EnumProperty;
import net.lanbevel.customblocks.block.property.IStringSerializable;
import net.lanbevel.customblocks.block.property.ModProperty;
import net.lanbevel.customblocks.minecraft.MinecraftBlockAccess;
import net.lanbevel.customblocks.minecraft.MinecraftBlockPosition;
import net.lanbevel.customblocks.minecraft.MinecraftBlockState;

/**
 * Stairs facing DIRECTION, in the BOTTOM or TOP half, whose corner SHAPE follows the stairs
 * beside them.
 */
public class StairsBlock extends FurnitureHorizontalBlock implements WaterloggedBlock {

    public static final EnumProperty<EnumHalf> HALF = EnumProperty.create("half", EnumHalf.class);
    public static final EnumProperty<EnumShape> SHAPE = EnumProperty.create("shape", EnumShape.class);

    public StairsBlock(BlockProperties blockProperties) {
        super(blockProperties);
    }

    @Override
    public String getVersionBlockClass() {
        return "StairsVersionBlock";
    }

    @Override
    public void addProperties(List<ModProperty<?>> properties) {
        super.addProperties(properties);
        properties.add(HALF);
        properties.add(SHAPE);
    }

    @Override
    public MinecraftBlockState getDefaultState(MinecraftBlockState defaultState) {
        return super.getDefaultState(defaultState)
                .setStateValue(HALF, EnumHalf.BOTTOM)
                .setStateValue(SHAPE, EnumShape.STRAIGHT);
    }

    /**
     * A custom stair of the same half in front, facing across, makes an outer corner; one behind
     * makes an inner corner. Either only when the side it turns towards does not already continue
     * this stair.
     */
    public static EnumShape getStairsShape(MinecraftBlockState state, MinecraftBlockAccess world, MinecraftBlockPosition pos) {
        // DIRECTION is inherited from FurnitureHorizontalBlock and is the shared FACING property.
        Direction direction = state.getStateValue(DIRECTION);

        // The front is checked first, so an outer corner wins when both front and back would
        // qualify.
        MinecraftBlockState front = world.getBlockStateAt(pos.offsetDirection(direction));
        if (isStairs(front) && front.getStateValue(HALF) == state.getStateValue(HALF)) {
            Direction otherDirection = front.getStateValue(DIRECTION);
            // A neighbour on the same axis faces the same or the opposite way and never bends the
            // run. For example, this stair faces north and the front one faces west: the east side
            // is checked, and if no north-facing stair of the same half is there, the result is
            // OUTER_LEFT, provided rotateYCCW of north gives west.
            if (otherDirection.getAxis() != direction.getAxis()
                    && isDifferentStairs(state, world, pos, otherDirection.getOpposite())) {
                // Any other perpendicular facing gives the RIGHT variant.
                return otherDirection == direction.rotateYCCW() ? EnumShape.OUTER_LEFT : EnumShape.OUTER_RIGHT;
            }
        }

        MinecraftBlockState back = world.getBlockStateAt(pos.offsetDirection(direction.getOpposite()));
        // Behind, the check uses the side the neighbour faces, not its opposite.
        if (isStairs(back) && back.getStateValue(HALF) == state.getStateValue(HALF)) {
            Direction otherDirection = back.getStateValue(DIRECTION);
            if (otherDirection.getAxis() != direction.getAxis()
                    && isDifferentStairs(state, world, pos, otherDirection)) {
                // Example: this stair faces north and the one behind faces east. If no
                // north-facing stair of the same half is to the east, east is not rotateYCCW of
                // north, so the result is INNER_RIGHT.
                return otherDirection == direction.rotateYCCW() ? EnumShape.INNER_LEFT : EnumShape.INNER_RIGHT;
            }
        }

        // Also the result when neither neighbour is a stair of the same half.
        return EnumShape.STRAIGHT;
    }

    /**
     * True unless the block on that side is a custom stair with the same facing and half.
     */
    public static boolean isDifferentStairs(MinecraftBlockState state, MinecraftBlockAccess world, MinecraftBlockPosition pos, Direction direction) {
        MinecraftBlockState other = world.getBlockStateAt(pos.offsetDirection(direction));
        // Short-circuiting means the property reads happen only once isStairs is true, so a
        // non-stair neighbour is never asked for DIRECTION or HALF.
        return !isStairs(other)
                || other.getStateValue(DIRECTION) != state.getStateValue(DIRECTION)
                || other.getStateValue(HALF) != state.getStateValue(HALF);
    }

    private static boolean isStairs(MinecraftBlockState state) {
        // A null custom block fails instanceof and yields false, so plain game blocks are never
        // treated as stairs here.
        return state.getCustomBlock() instanceof StairsBlock;
    }

    @Getter
    @RequiredArgsConstructor
    public enum EnumHalf implements IStringSerializable {
        TOP("top"),
        BOTTOM("bottom");

        private final String name;
    }

    @Getter
    @RequiredArgsConstructor
    public enum EnumShape implements IStringSerializable {
        /**
         * LEFT and RIGHT are relative to this stair's facing: LEFT when the neighbour's facing is
         * rotateYCCW of it.
         */
        STRAIGHT("straight"),
        INNER_LEFT("inner_left"),
        INNER_RIGHT("inner_right"),
        OUTER_LEFT("outer_left"),
        OUTER_RIGHT("outer_right");

        private final String name;
    }
}
