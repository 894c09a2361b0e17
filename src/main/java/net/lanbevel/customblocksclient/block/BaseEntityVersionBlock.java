/*
 * Base for VersionBlock subclasses that keep an object at their position, read through
 * world.method_8321 as blockEntity. The block methods and the nested state class answer the same
 * event and menu queries from that object. createBlockState swaps in the matching state class, so
 * calls made on a state reach the same logic as calls made on the block. Subclasses such as
 * BeaconVersionBlock supply their own factory, ticker and render type.
 */
package net.lanbevel.customblocksclient.block;

import com.mojang.serialization.MapCodec;

import it.unimi.dsi.fastutil.objects.Reference2ObjectArrayMap;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2769;
import net.minecraft.class_3908;
import net.minecraft.class_5558;
import net.lanbevel.customblocks.block.ModBlock;

import org.jetbrains.annotations.Nullable;

public abstract class BaseEntityVersionBlock extends VersionBlock implements class_2343 {

  public BaseEntityVersionBlock(ModBlock modBlock) {
    super(modBlock);
  }

  @Override
  public class_2464 method_9604(class_2680 state) {
    return class_2464.field_11455;
  }

  @Override
  public boolean method_9592(class_2680 state, class_1937 world, class_2338 pos, int type, int data) {
    // The super call runs first, but its result is discarded. The answer comes only from
    // blockEntity.method_11004 and is false when nothing is at pos.
    super.method_9592(state, world, pos, type, data);
    class_2586 blockEntity = world.method_8321(pos);
    return blockEntity == null ? false : blockEntity.method_11004(type, data);
  }

  @Override
  @Nullable
  public class_3908 method_17454(class_2680 state, class_1937 world, class_2338 pos) {
    class_2586 blockEntity = world.method_8321(pos);
    // Null when the object at pos is missing or does not implement class_3908, so callers must
    // handle null.
    return blockEntity instanceof class_3908 ? (class_3908)blockEntity : null;
  }

  @Nullable
  protected static <E extends class_2586, A extends class_2586> class_5558<A> checkType(class_2591<A> givenType, class_2591<E> expectedType, class_5558<? super E> ticker) {
    return expectedType == givenType ? (class_5558<A>)ticker : null;
  }

  @Override
  public VersionBlock.VersionBlockState createBlockState(Reference2ObjectArrayMap<class_2769<?>, Comparable<?>> propertyMap, MapCodec<class_2680> codec) {
    return new BaseEntityVersionBlockState(this, propertyMap, codec);
  }

  public static class BaseEntityVersionBlockState extends VersionBlock.VersionBlockState {

    public BaseEntityVersionBlockState(VersionBlock block, Reference2ObjectArrayMap<class_2769<?>, Comparable<?>> propertyMap, MapCodec<class_2680> codec) {
      super(block, propertyMap, codec);
    }

    @Override
    public boolean method_26177(class_1937 world, class_2338 pos, int type, int data) {
      // Repeats the block-level method_9592 logic at state level, so both call paths give the same
      // answer, including false when blockEntity is null.
      super.method_26177(world, pos, type, data);
      class_2586 blockEntity = world.method_8321(pos);
      return blockEntity != null && blockEntity.method_11004(type, data);
    }

    /**
     * Kept equal to the block's method_9604 value so the block and its states report the same
     * render type.
     */
    @Override
    public class_2464 method_26217() {
      return class_2464.field_11455;
    }

    @Nullable
    public class_3908 method_26196(class_1937 world, class_2338 pos) {
      class_2586 blockEntity = world.method_8321(pos);
      return blockEntity instanceof class_3908 ? (class_3908)blockEntity : null;
    }
  }
}
