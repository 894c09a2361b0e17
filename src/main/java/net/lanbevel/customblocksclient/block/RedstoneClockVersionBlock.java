/*
 * Declares the redstone clock as a block with a block entity: each placed block gets a class_2619
 * entity. Ticking and game event listening are left to the base class, and the nested state class
 * adds no behaviour of its own.
 */
package net.lanbevel.customblocksclient.block;

import com.mojang.serialization.MapCodec;

import it.unimi.dsi.fastutil.objects.Reference2ObjectArrayMap;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2619;
import net.minecraft.class_2680;
import net.minecraft.class_2769;
import net.minecraft.class_3218;
import net.minecraft.class_5558;
import net.minecraft.class_5714;
import net.lanbevel.customblocks.block.ModBlock;

import org.jetbrains.annotations.Nullable;

public class RedstoneClockVersionBlock extends BaseEntityVersionBlock {

  public RedstoneClockVersionBlock(ModBlock modBlock) {
    super(modBlock);
  }

  @Override
  public VersionBlockState createBlockState(Reference2ObjectArrayMap<class_2769<?>, Comparable<?>> propertyMap,
                                            MapCodec<class_2680> codec) {
    return new RedstoneClockVersionBlockState(this, propertyMap, codec);
  }

  /**
   * Creates a fresh class_2619 for the given position and state each time the world asks for this
   * block's entity; no other entity type is returned.
   */
  public @Nullable class_2586 method_10123(class_2338 pos, class_2680 state) {
    return new class_2619(pos, state);
  }

  /**
   * Delegates unchanged to the base block-entity class, so whether a ticker exists for a given
   * world and type is decided there.
   */
  @Override
  public @Nullable <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state,
                                                                     class_2591<T> type) {
    return super.method_31645(world, state, type);
  }

  /**
   * Likewise delegates to the base, which decides the game event listener for the entity.
   */
  @Override
  public @Nullable <T extends class_2586> class_5714 method_32896(class_3218 world, T blockEntity) {
    return super.method_32896(world, blockEntity);
  }

  /**
   * Every state renders with the same field_11458 render type, whatever its properties.
   */
  @Override
  public class_2464 method_9604(class_2680 state) {
    return class_2464.field_11458;
  }

  public static class RedstoneClockVersionBlockState extends VersionBlockState {

    public RedstoneClockVersionBlockState(VersionBlock block,
                                          Reference2ObjectArrayMap<class_2769<?>, Comparable<?>> propertyMap,
                                          MapCodec<class_2680> mapCodec) {
      super(block, propertyMap, mapCodec);
    }

  }
}
