/*
 * Keeps the beacon screen usable when its block is a BeaconVersionBlock, in addition to the game's
 * own check against the vanilla beacon block.
 */
package net.lanbevel.customblocksclient.inject.minecraft.block.entity;

import net.minecraft.class_1657;
import net.minecraft.class_1703;
import net.minecraft.class_1704;
import net.minecraft.class_2246;
import net.minecraft.class_3914;
import net.minecraft.class_3917;
import net.lanbevel.customblocksclient.block.BeaconVersionBlock;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(class_1704.class)
public abstract class BeaconScreenHandlerMixin extends class_1703 {

    @Shadow @Final private class_3914 field_17289;

    protected BeaconScreenHandlerMixin(@Nullable class_3917<?> type, int syncId) {
        super(type, syncId);
    }

    // Also accepts mod beacons within reach, not only the vanilla beacon block
    public boolean method_7597(class_1657 player) {
        // The trailing true is the result used when the context holds no world and position.
        boolean isModBeacon = this.field_17289.method_17396((world, pos) -> {
            if(world.method_8320(pos).method_26204() instanceof BeaconVersionBlock) {
                // Compares the squared distance from the block centre, offset 0.5 on each axis,
                // with 64, which sets the reach at 8 blocks: a player exactly 8.0 away gives 64,
                // which still passes.
                return player.method_5649(
                        pos.method_10263() + 0.5D,
                        pos.method_10264() + 0.5D,
                        pos.method_10260() + 0.5D
                ) <= 64.0D;
            }
            return false;
        }, true);

        return method_17695(
                this.field_17289,
                player,
                class_2246.field_10327
        ) || isModBeacon;
    }
}
