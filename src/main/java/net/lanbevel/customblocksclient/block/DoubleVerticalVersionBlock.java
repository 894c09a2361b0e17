package net.lanbevel.customblocksclient.block;

import com.mojang.serialization.MapCodec;

import it.unimi.dsi.fastutil.objects.Reference2ObjectArrayMap;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2769;
import net.lanbevel.customblocks.block.FurnitureHorizontalBlock;
import net.lanbevel.customblocks.block.ModBlock;
import net.lanbevel.customblocks.block.property.EnumBlockHalf;
import net.lanbevel.customblocks.block.property.StateProperties;
import net.lanbevel.customblocks.block.type.DoubleVerticalBlock;
import net.lanbevel.customblocks.minecraft.MinecraftBlockPosition;
import net.lanbevel.customblocks.minecraft.MinecraftBlockState;

import org.jetbrains.annotations.Nullable;

public class DoubleVerticalVersionBlock extends VersionBlock {

  public DoubleVerticalVersionBlock(ModBlock modBlock) {
    super(modBlock);
  }

  @Override
  public void method_9567(
      class_1937 world,
      class_2338 pos,
      class_2680 state,
      @Nullable class_1309 placer,
      class_1799 itemStack) {
    // DIRECTION is copied from the placed state rather than taken from the placer, so both halves
    // always face the same way, even when placer is null. The upper half starts from the default
    // state with HALF set to UPPER.
    world.method_8652((class_2338) ((MinecraftBlockPosition) pos).upPos(),
        (class_2680) ((MinecraftBlockState) method_9564())
            .setStateValue(StateProperties.HALF, EnumBlockHalf.UPPER)
            .setStateValue(
                FurnitureHorizontalBlock.DIRECTION,
                ((MinecraftBlockState) state).getStateValue(
                    FurnitureHorizontalBlock.DIRECTION)),
        3);
  }

  @Override
  public class_2680 method_9576(
      class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
    MinecraftBlockState minecraftBlockState = (MinecraftBlockState) state;

    EnumBlockHalf thisHalf = minecraftBlockState.getStateValue(StateProperties.HALF);
    class_2338 otherPosition;

    // Any HALF other than LOWER is treated as the upper half and looks downward.
    if (thisHalf == EnumBlockHalf.LOWER) {
      otherPosition = (class_2338) ((MinecraftBlockPosition) pos).upPos();
    } else {
      otherPosition = (class_2338) ((MinecraftBlockPosition) pos).downPos();
    }

    class_2680 otherBlockState = world.method_8320(otherPosition);

    // Requiring a different HALF means a stacked neighbour of this block with the same half is not
    // cleared.
    if (otherBlockState.method_26204() == this
        && ((MinecraftBlockState) otherBlockState).getStateValue(StateProperties.HALF)
        != thisHalf) {
      world.method_8652(otherPosition, class_2246.field_10124.method_9564(), 35);
      // The cast throws ClassCastException if the mod block is not a DoubleVerticalBlock.
      world.method_8444(player, ((DoubleVerticalBlock) getModBlock()).getDropSfx(), otherPosition,
          method_9507(otherBlockState));
    }

    return super.method_9576(world, pos, state, player);
  }

  @Override
  public VersionBlockState createBlockState(
      Reference2ObjectArrayMap<class_2769<?>, Comparable<?>> propertyMap,
      MapCodec<class_2680> codec) {
    // States created for this block use the nested subclass.
    return new DoubleVerticalVersionBlockState(this, propertyMap, codec);
  }

  public static class DoubleVerticalVersionBlockState extends VersionBlockState {

    public DoubleVerticalVersionBlockState(
        VersionBlock block,
        Reference2ObjectArrayMap<class_2769<?>, Comparable<?>> propertyMap,
        MapCodec<class_2680> mapCodec) {
      super(block, propertyMap, mapCodec);
    }
  }
}
