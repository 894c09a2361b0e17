/*
 * Keeps a lamp's LIT property in line with the redstone power at its position and turns LIT into
 * light output. Placement sets LIT from the current power. Neighbour updates light the lamp at
 * once but only schedule the switch-off, and the scheduled tick performs the switch-off if power
 * is still absent.
 */
package net.lanbevel.customblocksclient.block;

import com.mojang.serialization.MapCodec;

import it.unimi.dsi.fastutil.objects.Reference2ObjectArrayMap;

import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2769;
import net.minecraft.class_3218;
import net.minecraft.class_5819;
import net.minecraft.class_9904;
import net.lanbevel.customblocks.block.ModBlock;
import net.lanbevel.customblocks.block.type.LitBlock;
import net.lanbevel.customblocks.minecraft.MinecraftBlockState;

import org.jetbrains.annotations.Nullable;

public class RedstoneLampVersionBlock extends VersionBlock {

  public RedstoneLampVersionBlock(ModBlock modBlock) {
    super(modBlock);
  }

  /**
   * method_49803 is the power check used throughout this file, so a lamp placed next to an active
   * source starts lit.
   */
  @Override
  public @Nullable class_2680 method_9605(class_1750 context) {
    MinecraftBlockState state = (MinecraftBlockState) super.method_9605(context);
    return (class_2680) state.setStateValue(LitBlock.LIT, context.method_8045().method_49803(context.method_8037()));
  }

  @Override
  public VersionBlockState createBlockState(Reference2ObjectArrayMap<class_2769<?>, Comparable<?>> propertyMap,
                                            MapCodec<class_2680> codec) {
    return new RedstoneLampVersionBlockState(this, propertyMap, codec);
  }

  public static class RedstoneLampVersionBlockState extends VersionBlockState {

    public RedstoneLampVersionBlockState(VersionBlock block,
                                         Reference2ObjectArrayMap<class_2769<?>, Comparable<?>> propertyMap,
                                         MapCodec<class_2680> mapCodec) {
      super(block, propertyMap, mapCodec);
    }

    @Override
    public void method_26192(class_3218 world, class_2338 pos, class_5819 random) {
      // Runs when the tick scheduled by a neighbour update fires. It rechecks power at that
      // moment, so a lamp that regained power during the delay stays lit.
      super.method_26192(world, pos, random);
      MinecraftBlockState minecraftBlockState = (MinecraftBlockState) this;
      if (minecraftBlockState.getStateValue(LitBlock.LIT) && !world.method_49803(pos)) {
        world.method_8652(pos, (class_2680) minecraftBlockState.setStateValue(LitBlock.LIT, false), 2);
      }
    }

    @Override
    public void method_26181(class_1937 world, class_2338 pos, class_2248 sourceBlock,
                             @Nullable class_9904 wireOrientation, boolean notify) {
      super.method_26181(world, pos, sourceBlock, wireOrientation, notify);
      // Only the server side changes the lamp; method_8608 is true on the client, where this block
      // is skipped.
      if (!world.method_8608()) {
        MinecraftBlockState minecraftBlockState = (MinecraftBlockState) this;
        boolean isLit = minecraftBlockState.getStateValue(LitBlock.LIT);
        if (isLit != world.method_49803(pos)) {
          // Losing power does not darken the lamp now but schedules a tick 4 ticks later. For
          // example, power that drops and returns within those ticks leaves LIT true when the tick
          // runs.
          if (isLit) {
            world.method_64310(pos, this.getBlock(), 4);
          } else {
            // Gaining power lights the lamp immediately, with no delay.
            world.method_8652(pos, (class_2680) minecraftBlockState.setStateValue(LitBlock.LIT, true), 2);
          }
        }
      }
    }

    @Override
    public boolean method_26208(class_1922 world, class_2338 pos) {
      // True only when the base answer is true and the lamp is lit; an unlit lamp always returns
      // false.
      return super.method_26208(world, pos) && ((MinecraftBlockState) this).getStateValue(LitBlock.LIT);
    }

    /**
     * Light output follows LIT alone: 15, the highest light level, when lit, and 0 otherwise.
     */
    public int method_26213() {
      return ((MinecraftBlockState) this).getStateValue(LitBlock.LIT) ? 15 : 0;
    }

  }
}
