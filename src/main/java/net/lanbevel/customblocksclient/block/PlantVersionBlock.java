/*
 * Gives plant-kind version blocks their own state type, PlantVersionBlockState. It adds nothing to
 * VersionBlockState but is built from the same property map and codec.
 */
package net.lanbevel.customblocksclient.block;

import com.mojang.serialization.MapCodec;

import it.unimi.dsi.fastutil.objects.Reference2ObjectArrayMap;

import net.minecraft.class_2680;
import net.minecraft.class_2769;
import net.lanbevel.customblocks.block.ModBlock;

/**
 * Version block of the plant kinds; their placement rules come from the mod block.
 */
public class PlantVersionBlock extends VersionBlock {

  public PlantVersionBlock(ModBlock modBlock) {
    super(modBlock);
  }

  @Override
  public VersionBlockState createBlockState(Reference2ObjectArrayMap<class_2769<?>, Comparable<?>> propertyMap, MapCodec<class_2680> codec) {
    // Every state this block produces is a PlantVersionBlockState, so plant states can be
    // recognised by their type.
    return new PlantVersionBlockState(this, propertyMap, codec);
  }

  public static class PlantVersionBlockState extends VersionBlockState {

    public PlantVersionBlockState(VersionBlock block, Reference2ObjectArrayMap<class_2769<?>, Comparable<?>> propertyMap, MapCodec<class_2680> codec) {
      super(block, propertyMap, codec);
    }
  }
}
