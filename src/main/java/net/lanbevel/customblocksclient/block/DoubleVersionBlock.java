/*
 * Block for a two-part furniture piece whose halves sit side by side and are told apart by PART,
 * LEFT or RIGHT. When the block is placed, method_9567 writes a RIGHT part into the neighbouring
 * cell, with its DIRECTION taken from the placer. When either part is broken, method_9576 works
 * out where the partner sits from the broken part's DIRECTION and PART, clears it, and then hands
 * the broken cell to the superclass. The two methods must agree on the offset: placement uses
 * rotateYCCW and getOpposite on the mod direction, while the break lookup uses method_10160 and
 * method_10153 on the Minecraft direction, so these have to describe the same turns for the halves
 * to find each other.
 */
package net.lanbevel.customblocksclient.block;

import com.mojang.serialization.MapCodec;

import it.unimi.dsi.fastutil.objects.Reference2ObjectArrayMap;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2769;
import net.lanbevel.customblocks.block.FurnitureHorizontalBlock;
import net.lanbevel.customblocks.block.ModBlock;
import net.lanbevel.customblocks.block.property.Direction;
import net.lanbevel.customblocks.block.type.DoubleBlock;
import net.lanbevel.customblocks.minecraft.MinecraftBlockPosition;
import net.lanbevel.customblocks.minecraft.MinecraftBlockState;
import net.lanbevel.customblocksclient.convert.ModPropertyConverter;

import org.jetbrains.annotations.Nullable;

public class DoubleVersionBlock extends VersionBlock {

  /**
   * The same object as the constructor's mod block, cast once so method_9576 can read its drop
   * sound; the constructor throws ClassCastException when the mod block is not a DoubleBlock.
   */
  private final DoubleBlock doubleBlock;

  public DoubleVersionBlock(ModBlock modBlock) {
    super(modBlock);
    this.doubleBlock = (DoubleBlock) modBlock;
  }

  @Override
  public void method_9567(
      class_1937 world,
      class_2338 pos,
      class_2680 state,
      @Nullable class_1309 placer,
      class_1799 itemStack) {
    // Without a living placer the placed block's own DIRECTION is used.
    Direction targetDirection = placer == null
        ? ((MinecraftBlockState) state).getStateValue(FurnitureHorizontalBlock.DIRECTION)
        : (Direction)
            ModPropertyConverter.convertMinecraftValueToMod(
                placer.method_5735());
    // The RIGHT part goes one cell toward the opposite of leftDirection. For example, if
    // leftDirection is WEST, the partner is written one cell toward WEST's opposite.
    Direction leftDirection = targetDirection.rotateYCCW();

    // The partner starts from the default state (method_9564), not from state, so only PART and
    // DIRECTION are set on it and every other property keeps its default.
    world.method_8652(
        (class_2338) ((MinecraftBlockPosition) pos).offsetDirection(leftDirection.getOpposite()),
        (class_2680) ((MinecraftBlockState) method_9564())
            .setStateValue(DoubleBlock.PART, DoubleBlock.DoublePart.RIGHT)
            .setStateValue(
                FurnitureHorizontalBlock.DIRECTION,
                targetDirection),
        3);
  }

  @Override
  public class_2680 method_9576(
      class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
    MinecraftBlockState minecraftBlockState = (MinecraftBlockState) state;

    // DIRECTION is converted back to a Minecraft direction so the partner's cell can be found with
    // Minecraft position arithmetic.
    class_2350 direction = (class_2350) ModPropertyConverter.convertModValueToMinecraft(
        minecraftBlockState.getStateValue(FurnitureHorizontalBlock.DIRECTION));
    DoubleBlock.DoublePart part = minecraftBlockState.getStateValue(DoubleBlock.PART);
    class_2350 leftDirection = direction.method_10160();

    class_2338 otherPosition;
    // A LEFT part looks opposite leftDirection, which is where placement put the RIGHT part. A
    // RIGHT part looks toward leftDirection.
    if (part == DoubleBlock.DoublePart.LEFT) {
      otherPosition = pos.method_10093(leftDirection.method_10153());
    } else {
      otherPosition = pos.method_10093(leftDirection);
    }

    class_2680 otherBlockState = world.method_8320(otherPosition);

    // The partner is removed only if it is this same block with a different PART, so an unrelated
    // block, or a copy with the same PART, is left in place.
    if (otherBlockState.method_26204() == this
        && ((MinecraftBlockState) otherBlockState).getStateValue(DoubleBlock.PART) != part) {
      world.method_8652(otherPosition, class_2246.field_10124.method_9564(), 35);
      world.method_8444(player, doubleBlock.getDropSfx(), otherPosition,
          method_9507(otherBlockState));
    }

    // The broken cell itself is left to the superclass, and its result is returned unchanged.
    return super.method_9576(world, pos, state, player);
  }

  @Override
  public VersionBlockState createBlockState(
      Reference2ObjectArrayMap<class_2769<?>, Comparable<?>> propertyMap,
      MapCodec<class_2680> codec) {
    // States created for this block use the nested subclass.
    return new DoubleVersionBlockState(this, propertyMap, codec);
  }

  public static class DoubleVersionBlockState extends VersionBlockState {

    public DoubleVersionBlockState(
        VersionBlock block,
        Reference2ObjectArrayMap<class_2769<?>, Comparable<?>> propertyMap,
        MapCodec<class_2680> mapCodec) {
      super(block, propertyMap, mapCodec);
    }
  }
}
