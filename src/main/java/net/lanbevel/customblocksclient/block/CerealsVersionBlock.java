/*
 * PlantVersionBlock variant with no behaviour of its own: it only makes each state a
 * CerealsVersionBlockState, which passes its arguments straight to PlantVersionBlockState.
 */
package net.lanbevel.customblocksclient.block;

import com.mojang.serialization.MapCodec;

import it.unimi.dsi.fastutil.objects.Reference2ObjectArrayMap;

import net.minecraft.class_2680;
import net.minecraft.class_2769;
import net.lanbevel.customblocks.block.ModBlock;

public class CerealsVersionBlock extends PlantVersionBlock {

  public CerealsVersionBlock(ModBlock modBlock) {
    super(modBlock);
  }

  @Override
  public VersionBlock.VersionBlockState createBlockState(Reference2ObjectArrayMap<class_2769<?>, Comparable<?>> propertyMap, MapCodec<class_2680> codec) {
    return new CerealsVersionBlockState(this, propertyMap, codec);
  }

  public static class CerealsVersionBlockState extends PlantVersionBlockState {

    public CerealsVersionBlockState(VersionBlock block, Reference2ObjectArrayMap<class_2769<?>, Comparable<?>> propertyMap, MapCodec<class_2680> codec) {
      super(block, propertyMap, codec);
    }
  }
}
