/*
 * Registers a block color provider for each ModBlock whose block handle is a ColorizedBlock that
 * reports shouldColorize. Blocks without a handle fail the instanceof test and are skipped, so
 * this only has an effect after block registration has set the handles.
 */
package net.lanbevel.customblocksclient.registry;

import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import net.minecraft.class_2248;
import net.lanbevel.customblocks.ModBlocks;
import net.lanbevel.customblocks.block.ColorizedBlock;
import net.lanbevel.customblocks.minecraft.MinecraftBlockPosition;
import net.lanbevel.customblocks.minecraft.MinecraftBlockState;

public class VersionColorsRegistry {

  public static void registerColors(){
    ModBlocks.getBlocks().forEach((key, block) -> {
      if(block.getBlockHandle() instanceof ColorizedBlock)
        if(((ColorizedBlock) block.getBlockHandle()).shouldColorize()) {
          ColorProviderRegistry.BLOCK.register((state, view, pos, tintIndex) -> {
            // The handle is read again on each color call rather than captured. The casts require
            // the game's state and position objects to implement MinecraftBlockState and
            // MinecraftBlockPosition, or a ClassCastException is thrown when the color is asked
            // for.
            return ((ColorizedBlock) block.getBlockHandle()).getBlockColor((MinecraftBlockState) state, view, (MinecraftBlockPosition) pos, tintIndex);
          }, (class_2248) block.getBlockHandle());
        }
    });
  }


}
