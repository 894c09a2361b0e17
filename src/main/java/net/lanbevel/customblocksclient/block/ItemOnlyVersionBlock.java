/*
 * Supplies a VersionBlock whose states, built through createBlockState, are
 * ItemOnlyVersionBlockState instances that answer false from method_26184, the per-state check
 * given a world and a position.
 */
package net.lanbevel.customblocksclient.block;

import com.mojang.serialization.MapCodec;

import it.unimi.dsi.fastutil.objects.Reference2ObjectArrayMap;

import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2769;
import net.minecraft.class_4538;
import net.lanbevel.customblocks.block.ModBlock;

public class ItemOnlyVersionBlock extends VersionBlock {

  public ItemOnlyVersionBlock(ModBlock modBlock) {
    super(modBlock);
  }

  @Override
  public VersionBlockState createBlockState(
      Reference2ObjectArrayMap<class_2769<?>, Comparable<?>> propertyMap,
      MapCodec<class_2680> codec) {
    // Overriding this factory makes every state of this block an ItemOnlyVersionBlockState instead
    // of the parent's state type, which is how the false method_26184 answer reaches each state.
    return new ItemOnlyVersionBlockState(this, propertyMap, codec);
  }

  public static class ItemOnlyVersionBlockState extends VersionBlockState {

    public ItemOnlyVersionBlockState(
        VersionBlock block,
        Reference2ObjectArrayMap<class_2769<?>, Comparable<?>> propertyMap,
        MapCodec<class_2680> mapCodec) {
      super(block, propertyMap, mapCodec);
    }

    @Override
    public boolean method_26184(class_4538 world, class_2338 pos) {
      return false;
    }
  }
}
