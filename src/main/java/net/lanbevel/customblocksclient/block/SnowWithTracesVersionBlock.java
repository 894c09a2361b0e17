/*
 * A layered snow block whose placement sets TRACE to PLAYER, which needs suitable ground below,
 * and which melts away in strong light. The block's random tick hands off to the state, where the
 * light check drops its items and removes it.
 */
package net.lanbevel.customblocksclient.block;

import com.mojang.serialization.MapCodec;

import it.unimi.dsi.fastutil.objects.Reference2ObjectArrayMap;

import net.minecraft.class_1750;
import net.minecraft.class_1944;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2769;
import net.minecraft.class_3218;
import net.minecraft.class_3481;
import net.minecraft.class_4538;
import net.minecraft.class_5819;
import net.lanbevel.customblocks.block.ModBlock;
import net.lanbevel.customblocks.block.special.SnowWithTracesBlock;
import net.lanbevel.customblocks.block.type.LayeredExtensionBlock;
import net.lanbevel.customblocks.minecraft.MinecraftBlockState;

import org.jetbrains.annotations.Nullable;

public class SnowWithTracesVersionBlock extends LayeredExtensionVersionBlock {

  public SnowWithTracesVersionBlock(ModBlock block) {
    super(block);
  }

  @Override
  public @Nullable class_2680 method_9605(class_1750 ctx) {
    // Every placed block starts with TRACE PLAYER, while whatever the layered base placement chose
    // for other properties is kept.
    return (class_2680) ((MinecraftBlockState) super.method_9605(ctx))
        .setStateValue(SnowWithTracesBlock.TRACE, SnowWithTracesBlock.Trace.PLAYER);
  }

  @Override
  public boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
    // Tag field_39104 below always forbids placement and field_39105 always allows it, checked in
    // that order, so a block in both tags is refused.
    class_2680 belowState = world.method_8320(pos.method_10074());
    if (belowState.method_26164(class_3481.field_39104)) {
      return false;
    } else if (belowState.method_26164(class_3481.field_39105)) {
      return true;
    } else {
      // Otherwise the floor needs a full upward face on its collision shape, or must be this same
      // block at LAYER 8. A 7-layer block of this kind below is accepted only if its collision
      // face is full.
      return class_2248.method_9501(belowState.method_26220(world, pos.method_10074()),
          class_2350.field_11036) || belowState.method_27852(this)
          && ((MinecraftBlockState) belowState).getStateValue(LayeredExtensionBlock.LAYER) == 8;
    }
  }

  /**
   * Random ticks are passed straight to the state's method_26199, where the melting check lives.
   */
  public void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
    state.method_26199(world, pos, random);
  }

  @Override
  public VersionBlockState createBlockState(Reference2ObjectArrayMap<class_2769<?>, Comparable<?>> propertyMap,
                                            MapCodec<class_2680> codec) {
    return new SnowWithTracesVersionBlockState(this, propertyMap, codec);
  }

  public static class SnowWithTracesVersionBlockState extends LayeredExtensionVersionBlockState {

    public SnowWithTracesVersionBlockState(VersionBlock block,
                                           Reference2ObjectArrayMap<class_2769<?>, Comparable<?>> propertyMap,
                                           MapCodec<class_2680> mapCodec) {
      super(block, propertyMap, mapCodec);
    }

    @Override
    public void method_26199(class_3218 world, class_2338 pos, class_5819 random) {
      // Light of type field_9282 above 11 at the block (12 or more) drops its items via
      // method_9497 and then removes it; at 11 or below nothing happens.
      if (world.method_8314(class_1944.field_9282, pos) > 11) {
        class_2248.method_9497(this, world, pos);
        world.method_8650(pos, false);
      }
    }

  }
}
