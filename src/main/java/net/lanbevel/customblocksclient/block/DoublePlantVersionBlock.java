/*
 * Implements a two-block plant on VersionBlock, split into upper and lower HALF values from
 * DoublePlantBlock. Placement needs room above, and the upper half is written after placement
 * through copyWaterloggedFrom. Each half is replaced when its vertical partner is missing; the
 * lower half is also replaced when it can no longer survive. On the server, breaking either clears
 * the lower half under a broken upper half in creative, or otherwise routes the broken state
 * through method_9511.
 */
package net.lanbevel.customblocksclient.block;

import net.minecraft.class_10225;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2756;
import net.minecraft.class_3481;
import net.minecraft.class_3532;
import net.minecraft.class_4538;
import net.minecraft.class_5819;
import net.lanbevel.customblocks.block.ModBlock;
import net.lanbevel.customblocks.block.general.DoorBlock;
import net.lanbevel.customblocks.block.plants.DoublePlantBlock;
import net.lanbevel.customblocks.block.property.EnumBlockHalf;
import net.lanbevel.customblocks.minecraft.MinecraftBlockState;

import org.jetbrains.annotations.Nullable;

public class DoublePlantVersionBlock
    extends VersionBlock {

    public DoublePlantVersionBlock(ModBlock block) {
        super(block);
    }

    protected boolean mayPlaceOn(class_2680 floor, class_1937 level, class_2338 pos) {
        // Accepts a floor in tag class_3481.field_29822 or the single block
        // class_2246.field_10362; level and pos are not read.
        return floor.method_26164(class_3481.field_29822) || floor.method_27852(class_2246.field_10362);
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView, class_2338 pos, class_2350 direction, class_2338 neighborPos,
                                  class_2680 neighborState, class_5819 random) {
        EnumBlockHalf doubleBlockHalf = ((MinecraftBlockState) state).getStateValue(DoublePlantBlock.HALF);
        // This half becomes field_10124's default state when the neighbour on its partner side
        // (above for lower, below for upper) is not this block, or is this block with the same
        // HALF. Unlike the door, a valid partner is left as it is and the update falls through to
        // the later checks.
        return direction.method_10166() == class_2350.class_2351.field_11052 && (doubleBlockHalf == EnumBlockHalf.LOWER == (direction == class_2350.field_11036)) && (!neighborState.method_27852(this) || ((MinecraftBlockState) neighborState)
            .getStateValue(DoublePlantBlock.HALF) == doubleBlockHalf) ? class_2246.field_10124.method_9564()
            : doubleBlockHalf == EnumBlockHalf.LOWER && direction == class_2350.field_11033 && !state.method_26184(world, pos) ? class_2246.field_10124
                .method_9564() : superUpdateShape(state, direction, neighborState, world, pos, neighborPos, random);
    }

    private class_2680 superUpdateShape(class_2680 state, class_2350 direction, class_2680 neighborState, class_4538 world, class_2338 pos, class_2338 neighborPos, class_5819 random) {
        return super.method_9559(state, world, null, pos, direction, neighborPos, neighborState, random);
    }

    @Override
    @Nullable
    public class_2680 method_9605(class_1750 ctx) {
        class_2338 clickedPos = ctx.method_8037();
        class_1937 level = ctx.method_8045();
        // Uses the same height and room-above rule as the door, but takes the state itself from
        // the superclass.
        return clickedPos.method_10264() < level.method_31607() + level.method_31605() - 1 && level.method_8320(clickedPos.method_10084()).method_26166(ctx) ? super.method_9605(ctx) : null;
    }

    @Override
    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, @Nullable class_1309 placer, class_1799 itemStack) {
        class_2338 abovePos = pos.method_10084();
        // The upper half is built from the default state, not from the placed state, and passed
        // through copyWaterloggedFrom for the cell above before it is written.
        world.method_8652(abovePos, copyWaterloggedFrom(world, abovePos, (class_2680) ((MinecraftBlockState) this.method_9564())
            .setStateValue(DoublePlantBlock.HALF, EnumBlockHalf.UPPER)), 3);
    }

    @Override
    public class_2680 method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
        // Server side only. Creative players get the lower-half clearing below; other players get
        // method_9511 with their method_6047 stack and null as the fourth argument. Both cases run
        // before the superclass call.
        if (!world.field_9236) {
            if (player.method_7337()) {
                preventCreativeDropFromBottomPart(world, pos, state, player);
            } else {
                method_9511(state, world, pos, null, player, player.method_6047());
            }
        }

        return super.method_9576(world, pos, state, player);
    }

    protected static void preventCreativeDropFromBottomPart(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
        EnumBlockHalf blockHalf = ((MinecraftBlockState) state).getStateValue(DoorBlock.HALF);
        if (blockHalf == EnumBlockHalf.UPPER) {
            class_2338 belowPos = pos.method_10074();
            class_2680 belowState = world.method_8320(belowPos);
            // Matches only a state of the same block directly below with HALF LOWER, so breaking a
            // lower half, or an upper half over anything else, changes nothing here.
            if (belowState.method_27852(state.method_26204()) && ((MinecraftBlockState) belowState).getStateValue(DoorBlock.HALF) == EnumBlockHalf.LOWER) {
                class_2680 replacement = belowState.method_28501().contains(class_2741.field_12508) && belowState.method_11654(class_2741.field_12508) ? class_2246.field_10382.method_9564() : class_2246.field_10124.method_9564();
                world.method_8652(belowPos, replacement, 35);
                world.method_8444(player, 2001, belowPos, class_2248.method_9507(belowState));
            }
        }

    }

    public long method_9535(class_2680 state, class_2338 pos) {
        // Both halves hash the lower cell's x, y, z, because the upper half steps one down, so a
        // plant at y 70 and 71 uses y 70 for both.
        return class_3532.method_15371(pos.method_10263(), pos.method_10087(((MinecraftBlockState) state)
            .getStateValue(DoublePlantBlock.HALF)
            == EnumBlockHalf.LOWER ? 0 : 1).method_10264(), pos.method_10260());
    }
}
