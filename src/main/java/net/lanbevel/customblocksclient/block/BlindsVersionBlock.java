/*
 * Block for blinds that open and close as a connected group. A use targets the opposite of the
 * clicked blind's OPEN value and spreads that change to neighbouring blinds that face the same
 * DIRECTION, then plays the open or close sound. DIRECTION is a mod value that
 * ModPropertyConverter turns into a class_2350 before every comparison.
 */
package net.lanbevel.customblocksclient.block;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.lanbevel.customblocks.block.ModBlock;
import net.lanbevel.customblocks.block.small.BlindsBlock;
import net.lanbevel.customblocks.minecraft.MinecraftBlockState;
import net.lanbevel.customblocksclient.convert.ModPropertyConverter;
import net.lanbevel.customblocksclient.registry.VersionSoundsRegistry;

public class BlindsVersionBlock extends VersionBlock {

    public BlindsVersionBlock(ModBlock modBlock) {
        super(modBlock);
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        MinecraftBlockState iState = ((MinecraftBlockState)state);
        // The depth of 5 lets the change reach blinds at most four steps from the clicked one.
        toggleBlinds(world, pos, !(iState.getStateValue(BlindsBlock.OPEN)), (class_2350) ModPropertyConverter.convertModValueToMinecraft(iState.getStateValue(BlindsBlock.DIRECTION)), 5);
        // iState still holds the state from before the toggle, so true here means the blinds are
        // closing and the close sound plays. Closing adds 0.8 to the random pitch term and opening
        // adds 0.9.
        if (iState.getStateValue(BlindsBlock.OPEN)) {
            world.method_8396(null, pos, VersionSoundsRegistry.BLOCK_BLINDS_CLOSE, class_3419.field_15245, 0.5f, world.field_9229.method_43057() * 0.1f + 0.8f);
        } else {
            world.method_8396(null, pos, VersionSoundsRegistry.BLOCK_BLINDS_OPEN, class_3419.field_15245, 0.5f, world.field_9229.method_43057() * 0.1f + 0.9f);
        }
        return class_1269.field_5812;
    }

    private void toggleBlinds(class_1937 world, class_2338 pos, boolean targetOpen, class_2350 targetDirection, int depth) {

        // Ends the recursion when depth runs out, which bounds the work even though neighbours
        // visit each other's positions again.
        if (depth <= 0) {
            return;
        }
        class_2680 state = world.method_8320(pos);
        MinecraftBlockState iState =  ((MinecraftBlockState)world.method_8320(pos));
        // A position holding any other block ends that branch.
        if (state.method_26204() != this) {
            return;
        }

        boolean open = iState.getStateValue(BlindsBlock.OPEN);
        class_2350 direction = (class_2350)ModPropertyConverter.convertModValueToMinecraft(iState.getStateValue(BlindsBlock.DIRECTION));

        // A blind already at the target value stops the spread, so blinds just set are not toggled
        // back; blinds facing another direction are left alone.
        if (open == targetOpen || !direction.equals(targetDirection)) {
            return;
        }

        world.method_8652(pos, (class_2680) iState.setStateValue(BlindsBlock.OPEN, targetOpen), 3);

        // Spreads sideways along method_10170 and method_10160 of the facing, then to the
        // neighbours in directions class_2350.field_11036 and field_11033, each with one less
        // depth; the clicked block's depth of 5 leaves 4 for each neighbour.
        toggleBlinds(world, pos.method_10093(targetDirection.method_10170()), targetOpen, targetDirection, depth - 1);
        toggleBlinds(world, pos.method_10093(targetDirection.method_10160()), targetOpen, targetDirection, depth - 1);
        toggleBlinds(world, pos.method_10093(class_2350.field_11036), targetOpen, targetDirection, depth - 1);
        toggleBlinds(world, pos.method_10093(class_2350.field_11033), targetOpen, targetDirection, depth - 1);
    }

}
