/*
 * Gives class_1937 the same MinecraftBlockAccess lookup as ChunkRegionMixin, with the same casts
 * on position and state. No shadow is needed because method_8320 is inherited from the declared
 * class_1936 interface.
 */
package net.lanbevel.customblocksclient.inject.minecraft.world;

import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.lanbevel.customblocks.minecraft.MinecraftBlockAccess;
import net.lanbevel.customblocks.minecraft.MinecraftBlockPosition;
import net.lanbevel.customblocks.minecraft.MinecraftBlockState;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_1937.class)
public abstract class WorldMixin implements class_1936, AutoCloseable, MinecraftBlockAccess {

    @Override
    public MinecraftBlockState getBlockStateAt(MinecraftBlockPosition blockPosition) {
        return (MinecraftBlockState) method_8320((class_2338) blockPosition);
    }
}
