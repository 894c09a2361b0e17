/*
 * Gives a mod block a class_2636 block entity. method_10123 creates that entity for a position and
 * state, and method_31645 supplies the ticker that drives it. The block and its nested state class
 * both return class_2464.field_11458 from their render-type method. createBlockState plugs the
 * state class in, so states made for this block report the same render type as the block.
 */
package net.lanbevel.customblocksclient.block;

import com.mojang.serialization.MapCodec;

import it.unimi.dsi.fastutil.objects.Reference2ObjectArrayMap;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2636;
import net.minecraft.class_2680;
import net.minecraft.class_2769;
import net.minecraft.class_3218;
import net.minecraft.class_5558;
import net.minecraft.class_5714;
import net.lanbevel.customblocks.block.ModBlock;

import org.jetbrains.annotations.Nullable;

/**
 * VersionBlock implementation for spawner blocks.
 */
public class SpawnerVersionBlock extends BaseEntityVersionBlock {

  public SpawnerVersionBlock(ModBlock modBlock) {
    super(modBlock);
  }

  @Nullable
  public class_2586 method_10123(class_2338 blockPos, class_2680 blockState) {
    return new class_2636(blockPos, blockState);
  }

  @Override
  @Nullable
  public <T extends class_2586> class_5558<T> method_31645(
      class_1937 world, class_2680 state, class_2591<T> blockEntityType) {

    // world.field_9236 picks the ticker once per call: when true the lambda forwards to
    // class_2636.method_31696, otherwise to method_31697. checkType receives
    // class_2591.field_11889 as the expected type, alongside the requested blockEntityType.
    return checkType(blockEntityType, class_2591.field_11889,
        world.field_9236
            ? (tickLevel, tickPos, tickState, tickEntity) -> class_2636.method_31696(tickLevel,
            tickPos, tickState, tickEntity)
            : (tickLevel, tickPos, tickState, tickEntity) -> class_2636.method_31697(tickLevel,
                tickPos, tickState, tickEntity));
  }

  @Nullable
  @Override
  public <T extends class_2586> class_5714 method_32896(
      class_3218 serverLevel, T blockEntity) {
    // Adds nothing to the inherited behaviour; it only passes serverLevel and blockEntity through.
    return super.method_32896(serverLevel, blockEntity);
  }

  @Override
  public class_2464 method_9604(class_2680 blockState) {
    return class_2464.field_11458;
  }

  @Override
  public VersionBlockState createBlockState(
      Reference2ObjectArrayMap<class_2769<?>, Comparable<?>> propertyMap,
      MapCodec<class_2680> mapCodec) {
    return new SpawnerVersionBlockState(this, propertyMap, mapCodec);
  }

  public static class SpawnerVersionBlockState extends BaseEntityVersionBlockState {

    public SpawnerVersionBlockState(VersionBlock versionBlock,
        Reference2ObjectArrayMap<class_2769<?>, Comparable<?>> propertyMap,
        MapCodec<class_2680> mapCodec) {
      super(versionBlock, propertyMap, mapCodec);
    }

    @Override
    public class_2464 method_26217() {
      // Matches the block's method_9604, so state-level and block-level queries give the same
      // answer.
      return class_2464.field_11458;
    }
  }
}
