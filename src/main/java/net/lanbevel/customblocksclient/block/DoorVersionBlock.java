/*
 * Implements a two-block door on top of VersionBlock, reading and writing every property through
 * MinecraftBlockState with DoorBlock's FACING, OPEN, HINGE, POWERED and HALF. Placement yields a
 * lower half whose facing and hinge come from the placement context, and the upper half is then
 * written directly above it. From then on, each half copies facing, open, hinge and powered from
 * its partner whenever that vertical neighbour changes, and each half becomes
 * class_2246.field_10124's default state when the partner is gone. Use or a changed neighbour
 * signal flips OPEN and emits an event. Only the lower half produces drops.
 */
package net.lanbevel.customblocksclient.block;

import com.mojang.serialization.MapCodec;

import it.unimi.dsi.fastutil.objects.Reference2ObjectArrayMap;

import java.util.List;

import net.minecraft.class_10;
import net.minecraft.class_10225;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2415;
import net.minecraft.class_243;
import net.minecraft.class_2470;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2756;
import net.minecraft.class_2769;
import net.minecraft.class_3532;
import net.minecraft.class_3619;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4538;
import net.minecraft.class_5712;
import net.minecraft.class_5819;
import net.minecraft.class_8567;
import net.minecraft.class_9904;
import net.lanbevel.customblocks.block.ModBlock;
import net.lanbevel.customblocks.block.general.DoorBlock;
import net.lanbevel.customblocks.block.property.Direction;
import net.lanbevel.customblocks.block.property.EnumBlockHalf;
import net.lanbevel.customblocks.minecraft.MinecraftBlockState;

import org.jetbrains.annotations.Nullable;

public class DoorVersionBlock
    extends VersionBlock {

    /**
     * Each box is a slab 3 units thick against one face of the 0–16 cube, and the name is the
     * facing whose closed door uses it; SOUTH_AABB, for example, spans z 0 to 3.
     */
    protected static final class_265 SOUTH_AABB = box(0.0D, 0.0D, 0.0D, 16.0D, 16.0D, 3.0D);
    protected static final class_265 NORTH_AABB = box(0.0D, 0.0D, 13.0D, 16.0D, 16.0D, 16.0D);
    protected static final class_265 WEST_AABB = box(13.0D, 0.0D, 0.0D, 16.0D, 16.0D, 16.0D);
    protected static final class_265 EAST_AABB = box(0.0D, 0.0D, 0.0D, 3.0D, 16.0D, 16.0D);

    public DoorVersionBlock(ModBlock modBlock) {
        super(modBlock);
    }

    /**
     * A closed door uses the slab named by its facing; an open door swings to a side slab chosen
     * by the hinge. For example, NORTH, open, right hinge gives WEST_AABB, and the same with a
     * left hinge gives EAST_AABB. The default branch stands for EAST.
     */
    @Override
    public class_265 method_9571(class_2680 state) {
        Direction facing = ((MinecraftBlockState) state).getStateValue(DoorBlock.FACING);
        boolean closed = !((MinecraftBlockState) state).getStateValue(DoorBlock.OPEN);
        boolean hingeRight = ((MinecraftBlockState) state).getStateValue(DoorBlock.HINGE) == DoorBlock.EnumHingePosition.RIGHT;

        switch(facing) {
            case SOUTH:
                return closed ? SOUTH_AABB : hingeRight ? EAST_AABB : WEST_AABB;
            case WEST:
                return closed ? WEST_AABB : hingeRight ? SOUTH_AABB : NORTH_AABB;
            case NORTH:
                return closed ? NORTH_AABB : hingeRight ? WEST_AABB : EAST_AABB;
            default:
                return closed ? EAST_AABB : hingeRight ? NORTH_AABB : SOUTH_AABB;
        }
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return super.method_9571(state);
    }

    @Override
    public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return super.method_9571(state);
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
        EnumBlockHalf blockHalf = ((MinecraftBlockState) state).getStateValue(DoorBlock.HALF);
        // The test reads as (blockHalf == LOWER) == (direction == UP), so it matches only the
        // partner side: above for the lower half, below for the upper half. A neighbour that is
        // this block with the opposite HALF is accepted as the partner.
        if (direction.method_10166() == class_2350.class_2351.field_11052 && (blockHalf == EnumBlockHalf.LOWER == (direction == class_2350.field_11036))) {
            // Keep this half in sync with the other half of the door, or break it if the other half is gone
            return neighborState.method_27852(this) && ((MinecraftBlockState) neighborState).getStateValue(DoorBlock.HALF) != blockHalf ? (class_2680) ((MinecraftBlockState) state)
                .setStateValue(DoorBlock.FACING, ((MinecraftBlockState) neighborState).getStateValue(DoorBlock.FACING))
                .setStateValue(DoorBlock.OPEN, ((MinecraftBlockState) neighborState).getStateValue(DoorBlock.OPEN))
                .setStateValue(DoorBlock.HINGE, ((MinecraftBlockState) neighborState).getStateValue(DoorBlock.HINGE))
                .setStateValue(DoorBlock.POWERED, ((MinecraftBlockState) neighborState).getStateValue(DoorBlock.POWERED)) : class_2246.field_10124.method_9564();
        } else {
            // For any other direction, a lower half that fails method_26184 on an update from
            // below is replaced; everything else falls through to the superclass.
            return blockHalf == EnumBlockHalf.LOWER && direction == class_2350.field_11033 && !state.method_26184(world, pos) ? class_2246.field_10124.method_9564() : super
                .method_9559(state, world, tickView, pos, direction, neighborPos, neighborState, random);
        }
    }

    @Override
    public class_2680 method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
        // Runs only when world.field_9236 is false and the player passes method_7337; otherwise
        // the superclass handles the break alone.
        if (!world.field_9236 && player.method_7337()) {
            preventCreativeDropFromBottomPart(world, pos, state, player);
        }

        return super.method_9576(world, pos, state, player);
    }

    /**
     * OPEN is reported for field_50 and field_51, and false for field_48 and every other type, so
     * only an open door ever answers true.
     */
    @Override
    public boolean method_9516(class_2680 state, class_10 type) {
        MinecraftBlockState minecraftBlockState = (MinecraftBlockState) state;
        switch(type) {
            case field_50:
                return minecraftBlockState.getStateValue(DoorBlock.OPEN);
            case field_48:
                return false;
            case field_51:
                return minecraftBlockState.getStateValue(DoorBlock.OPEN);
            default:
                return false;
        }
    }

    /**
     * These two values are the only difference between the open and close events passed to
     * method_8444 by the use handler and by playSound.
     */
    private int getCloseSound() {
        return 1011;
    }

    private int getOpenSound() {
        return 1005;
    }

    /**
     * Returns null, refusing placement, unless y is below method_31607() + method_31605() - 1 and
     * the block above accepts replacement for this context. With a bottom of -64 and a height of
     * 384, for example, y may be at most 318, so the upper half at y+1 still fits. A signal at
     * either cell makes the new door both powered and open.
     */
    @Override
    @Nullable
    public class_2680 method_9605(class_1750 ctx) {
        class_2338 clickedPos = ctx.method_8037();
        class_1937 world = ctx.method_8045();
        if (clickedPos.method_10264() < world.method_31607() + world.method_31605() - 1 && world.method_8320(clickedPos.method_10084()).method_26166(ctx)) {
            boolean hasNeighborSignal = world.method_49803(clickedPos) || world.method_49803(clickedPos.method_10084());
            // FACING is converted by name: the horizontal facing's method_10151 string is
            // upper-cased and looked up with Direction.valueOf, so both enums must share constant
            // names.
            return (class_2680) ((MinecraftBlockState) this.method_9564())
                .setStateValue(DoorBlock.FACING, Direction.valueOf(ctx.method_8042().method_10151().toUpperCase()))
                .setStateValue(DoorBlock.HINGE, this.getHinge(ctx)).setStateValue(DoorBlock.POWERED, hasNeighborSignal).setStateValue(DoorBlock.OPEN, hasNeighborSignal)
                .setStateValue(DoorBlock.HALF, EnumBlockHalf.LOWER);
        } else {
            return null;
        }
    }

    @Override
    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, @Nullable class_1309 placer, class_1799 itemStack) {
        // Reuses the placed state with only HALF changed, so the upper half starts with the same
        // facing, hinge, powered and open values as the lower half.
        world.method_8652(pos.method_10084(), (class_2680) ((MinecraftBlockState) state).setStateValue(DoorBlock.HALF, EnumBlockHalf.UPPER), 3);
    }

    // Picks the hinge side from solid blocks and doors next to the placement, falling back to the hit position
    private DoorBlock.EnumHingePosition getHinge(class_1750 ctx) {
        class_1937 world = ctx.method_8045();
        class_2338 pos = ctx.method_8037();
        class_2350 facing = ctx.method_8042();
        class_2338 abovePos = pos.method_10084();
        class_2350 counterClockwise = facing.method_10160();
        class_2338 ccwPos = pos.method_10093(counterClockwise);
        class_2680 ccwState = world.method_8320(ccwPos);
        class_2338 ccwAbovePos = abovePos.method_10093(counterClockwise);
        class_2680 ccwAboveState = world.method_8320(ccwAbovePos);
        class_2350 clockwise = facing.method_10170();
        class_2338 cwPos = pos.method_10093(clockwise);
        class_2680 cwState = world.method_8320(cwPos);
        class_2338 cwAbovePos = abovePos.method_10093(clockwise);
        class_2680 cwAboveState = world.method_8320(cwAbovePos);
        // Each solid block on the counter-clockwise side, at either height, subtracts one, and
        // each one on the clockwise side adds one, so the sum ranges from -2 to 2. A wall on the
        // counter-clockwise side at both heights with nothing clockwise gives -2, which leads to
        // LEFT below.
        int solidBalance = (ccwState.method_26234(world, ccwPos) ? -1 : 0) + (ccwAboveState.method_26234(world, ccwAbovePos) ? -1 : 0) + (cwState.method_26234(
            world, cwPos) ? 1 : 0) + (cwAboveState.method_26234(world, cwAbovePos) ? 1 : 0);
        boolean ccwIsLowerDoor = ccwState.method_27852(this) && ((MinecraftBlockState) ccwState).getStateValue(DoorBlock.HALF) == EnumBlockHalf.LOWER;
        boolean cwIsLowerDoor = cwState.method_27852(this) && ((MinecraftBlockState) cwState).getStateValue(DoorBlock.HALF) == EnumBlockHalf.LOWER;
        // A lower door on the counter-clockwise side without one on the clockwise side, or a
        // positive balance, gives RIGHT. Otherwise, a lower door clockwise without one
        // counter-clockwise, or a negative balance, gives LEFT. Door neighbours therefore override
        // the solid-block count.
        if ((!ccwIsLowerDoor || cwIsLowerDoor) && solidBalance <= 0) {
            if ((!cwIsLowerDoor || ccwIsLowerDoor) && solidBalance >= 0) {
                int stepX = facing.method_10148();
                int stepZ = facing.method_10165();
                class_243 hitPos = ctx.method_17698();
                // hitX and hitZ are the hit point's offsets inside the cell. RIGHT is chosen when
                // the hit lies past the centre toward the clockwise side. For example, facing
                // NORTH (stepZ -1) with hitX 0.7 gives RIGHT, while hitX exactly 0.5 gives LEFT.
                double hitX = hitPos.field_1352 - pos.method_10263();
                double hitZ = hitPos.field_1350 - pos.method_10260();
                return stepX < 0 && !(hitZ >= 0.5D) || stepX > 0 && !(hitZ <= 0.5D) || stepZ < 0 && !(hitX <= 0.5D) || stepZ > 0 && !(hitX >= 0.5D) ? DoorBlock.EnumHingePosition.RIGHT : DoorBlock.EnumHingePosition.LEFT;
            } else {
                return DoorBlock.EnumHingePosition.LEFT;
            }
        } else {
            return DoorBlock.EnumHingePosition.RIGHT;
        }
    }

    /**
     * Flips OPEN unconditionally and writes it back. The event id and game event are then chosen
     * from the new state, so both describe the result rather than the old value. Returns
     * class_1269.field_5812.
     */
    public class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        state = (class_2680) ((MinecraftBlockState) state).setStateValue(DoorBlock.OPEN, !isOpen(state));
        world.method_8652(pos, state, 10);
        world.method_8444(player, isOpen(state) ? getOpenSound() : getCloseSound(), pos, 0);
        world.method_33596(player, isOpen(state) ? class_5712.field_28168 : class_5712.field_28169, pos);
        return class_1269.field_5812;
    }

    public boolean isOpen(class_2680 state) {
        return ((MinecraftBlockState) state).getStateValue(DoorBlock.OPEN);
    }

    /**
     * Does nothing unless the state is this block and OPEN differs from the requested value, so
     * repeated calls with the same value write nothing and emit no event. The entity may be null.
     */
    public void setOpen(@Nullable class_1297 entity, class_1937 level, class_2680 state, class_2338 pos, boolean open) {
        if (state.method_27852(this) && isOpen(state) != open) {
            level.method_8652(pos, (class_2680) ((MinecraftBlockState) state).setStateValue(DoorBlock.OPEN, open), 10);
            playSound(level, pos, open);
            level.method_33596(entity, open ? class_5712.field_28168 : class_5712.field_28169, pos);
        }

    }

    @Override
    public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, @Nullable class_9904 wireOrientation,
                            boolean notify) {
        // The partner cell is above the lower half and below the upper half. Checking the signal
        // at both cells gives the two halves the same powered value.
        class_2338 otherPos = pos.method_10093(((MinecraftBlockState) state).getStateValue(DoorBlock.HALF) == EnumBlockHalf.LOWER ? class_2350.field_11036 : class_2350.field_11033);
        boolean powered = world.method_49803(pos) || world.method_49803(otherPos);
        // Acts only on a change in POWERED. A door opened by hand therefore stays open until the
        // signal itself changes.
        if (powered != ((MinecraftBlockState) state).getStateValue(DoorBlock.POWERED)) {
            world.method_8652(pos, (class_2680) ((MinecraftBlockState) state).setStateValue(DoorBlock.POWERED, powered), 2);
            // The state is re-read after the write, so setOpen compares against the state that
            // already carries the new POWERED value.
            setOpen(null, world, world.method_8320(pos), pos, powered);
        }

    }

    @Override
    public boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        class_2338 belowPos = pos.method_10074();
        class_2680 belowState = world.method_8320(belowPos);
        // A lower half needs the block below to pass method_26206 on its upward face; an upper
        // half only needs this block directly beneath it.
        return ((MinecraftBlockState) state).getStateValue(DoorBlock.HALF) == EnumBlockHalf.LOWER ? belowState.method_26206(world, belowPos, class_2350.field_11036) : belowState
            .method_27852(this);
    }

    private void playSound(class_1937 world, class_2338 pos, boolean open) {
        // Uses the same ids as the use handler but passes no player.
        world.method_8444(null, open ? getOpenSound() : getCloseSound(), pos, 0);
    }

    @Override
    public class_2680 method_9598(class_2680 state, class_2470 rotation) {
        // FACING is converted to class_2350 by its upper-cased name, rotated, and converted back
        // the same way; hinge, open and half are kept.
        return (class_2680) ((MinecraftBlockState) state).setStateValue(DoorBlock.FACING, Direction.valueOf(rotation.method_10503(class_2350.valueOf(((MinecraftBlockState) state).getStateValue(
            DoorBlock.FACING).getName().toUpperCase())).method_10151().toUpperCase()));
    }

    @Override
    public class_2680 method_9569(class_2680 state, class_2415 mirror) {
        // field_11302 returns the state unchanged. Any other mirror rotates the state by the
        // class_2470 that mirror.method_10345 yields for the current facing, and then swaps the
        // hinge between LEFT and RIGHT.
        return mirror == class_2415.field_11302 ? state : (class_2680) ((MinecraftBlockState) state.method_26186(mirror.method_10345(
                class_2350.valueOf(((MinecraftBlockState) state)
                    .getStateValue(DoorBlock.FACING).getName().toUpperCase()))))
            .setStateValue(DoorBlock.HINGE, ((MinecraftBlockState) state)
                .getStateValue(DoorBlock.HINGE) == DoorBlock.EnumHingePosition.LEFT ? DoorBlock.EnumHingePosition.RIGHT : DoorBlock.EnumHingePosition.LEFT);
    }

    public long method_9535(class_2680 state, class_2338 pos) {
        // The upper half steps one cell down, so both halves hash the lower cell's x, y, z; halves
        // at y 64 and 65 both use y 64.
        return class_3532.method_15371(pos.method_10263(), pos.method_10087(((MinecraftBlockState) state).getStateValue(DoorBlock.HALF)
            == EnumBlockHalf.LOWER ? 0 : 1).method_10264(), pos.method_10260());
    }

    public static boolean isWoodenDoor(class_1937 level, class_2338 pos) {
        return isWoodenDoor(level.method_8320(pos));
    }

    public static boolean isWoodenDoor(class_2680 state) {
        return true;
    }

    /**
     * Acts only for an upper half with a lower half of the same block directly below. That lower
     * half is replaced, and method_8444 is called with id 2001 and the raw id of the removed
     * state.
     */
    protected static void preventCreativeDropFromBottomPart(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
        EnumBlockHalf blockHalf = ((MinecraftBlockState) state).getStateValue(DoorBlock.HALF);
        if (blockHalf == EnumBlockHalf.UPPER) {
            class_2338 belowPos = pos.method_10074();
            class_2680 belowState = world.method_8320(belowPos);
            if (belowState.method_27852(state.method_26204()) && ((MinecraftBlockState) belowState).getStateValue(DoorBlock.HALF) == EnumBlockHalf.LOWER) {
                // method_28501 is checked for field_12508 before method_11654 reads it, because
                // reading a property a state lacks throws. A true value leaves
                // class_2246.field_10382's default state; otherwise class_2246.field_10124's is
                // used.
                class_2680 replacement = belowState.method_28501().contains(class_2741.field_12508) && belowState.method_11654(class_2741.field_12508) ? class_2246.field_10382.method_9564() : class_2246.field_10124.method_9564();
                world.method_8652(belowPos, replacement, 35);
                world.method_8444(player, 2001, belowPos, class_2248.method_9507(belowState));
            }
        }

    }

    @Override
    public VersionBlockState createBlockState(Reference2ObjectArrayMap<class_2769<?>, Comparable<?>> values, MapCodec<class_2680> codec) {
        // Every state of this block is built as a DoorVersionBlockState, so the state-level
        // overrides below apply to all door states.
        return new DoorVersionBlockState(this, values, codec);
    }

    static class DoorVersionBlockState extends VersionBlockState {

        public DoorVersionBlockState(VersionBlock block, Reference2ObjectArrayMap<class_2769<?>, Comparable<?>> values, MapCodec<class_2680> codec) {
            super(block, values, codec);
        }

        @Override
        public class_3619 method_26223() {
            // Returns field_15971 for every door state, whatever its properties.
            return class_3619.field_15971;
        }

        @Override
        public List<class_1799> method_26189(class_8567.class_8568 builder) {
            // The door drops from its lower half only, so breaking it yields one door.
            return ((MinecraftBlockState) this).getStateValue(DoorBlock.HALF) == EnumBlockHalf.UPPER ? List.of() : super.method_26189(builder);
        }
    }
}
