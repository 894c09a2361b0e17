/*
 * Lets a class_3233 serve as MinecraftBlockAccess: the position goes to its shadowed method_8320,
 * and the returned class_2680 is cast to MinecraftBlockState. The position must be a class_2338,
 * as BlockPosMixin provides, or the cast throws ClassCastException.
 */
package net.lanbevel.customblocksclient.inject.minecraft.world;

import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3233;
import net.lanbevel.customblocks.minecraft.MinecraftBlockAccess;
import net.lanbevel.customblocks.minecraft.MinecraftBlockPosition;
import net.lanbevel.customblocks.minecraft.MinecraftBlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(class_3233.class)
public abstract class ChunkRegionMixin implements MinecraftBlockAccess {

  @Shadow
  public abstract class_2680 method_8320(class_2338 blockPos);

  @Override
  public MinecraftBlockState getBlockStateAt(MinecraftBlockPosition blockPosition) {
    return (MinecraftBlockState) method_8320((class_2338) blockPosition);
  }
}
