/*
 * Handles a two-block diving board made of a BASE part and a BOARD part. Placing the base also
 * sets a BOARD state one step along the placer's method_5735 facing, with DIRECTION set to that
 * facing. Breaking either part finds its partner from DIRECTION and PART and clears it. Falls and
 * landings are filtered by sneaking and part: on the BOARD, a non-sneaking entity has its downward
 * speed turned upward instead of the parent's landing handling.
 */
package net.lanbevel.customblocksclient.block;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.lanbevel.customblocks.block.FurnitureHorizontalBlock;
import net.lanbevel.customblocks.block.ModBlock;
import net.lanbevel.customblocks.block.multi.DivingBoardBlock;
import net.lanbevel.customblocks.block.property.Direction;
import net.lanbevel.customblocks.minecraft.MinecraftBlockState;
import net.lanbevel.customblocksclient.convert.ModPropertyConverter;

import org.jetbrains.annotations.Nullable;

public class DivingBoardVersionBlock extends VersionBlock {

  public DivingBoardVersionBlock(ModBlock modBlock) {
    super(modBlock);
  }

  @Override
  public class_2680 method_9576(
      class_1937 world,
      class_2338 pos,
      class_2680 state,
      class_1657 player
  ) {
    // Remove the other half of the diving board as well
    MinecraftBlockState minecraftBlockState = (MinecraftBlockState)state;
    // DIRECTION is the facing saved at placement, converted to a class_2350 so it can offset
    // positions.
    class_2350 direction = (class_2350) ModPropertyConverter.convertModValueToMinecraft(minecraftBlockState.getStateValue(FurnitureHorizontalBlock.DIRECTION));
    DivingBoardBlock.DivingBoardPart part = minecraftBlockState.getStateValue(DivingBoardBlock.PART);
    // BASE steps along DIRECTION, where placement put the board; BOARD steps along
    // direction.method_10153() to reach its base.
    class_2338 otherPos = part == DivingBoardBlock.DivingBoardPart.BASE ? pos.method_10093(direction) : pos.method_10093(direction.method_10153());
    class_2680 otherBlockState = world.method_8320(otherPos);

    // The partner is removed only if it is this block with the other part, so a foreign block or a
    // second same-part board stays intact.
    if (otherBlockState.method_26204() == this && ((MinecraftBlockState)otherBlockState).getStateValue(DivingBoardBlock.PART) != part) {
      world.method_8652(otherPos, class_2246.field_10124.method_9564(), 35);
      world.method_8444(player, 2001, otherPos, method_9507(otherBlockState));
    }

    // The partner is cleared first; the parent then handles the broken block itself.
    return super.method_9576(world, pos, state, player);
  }

  @Override
  public void method_9567(
      class_1937 world,
      class_2338 pos,
      class_2680 state,
      @Nullable class_1309 placer,
      class_1799 itemStack
  ) {
    // Place the board part in front of the base
    world.method_8652(pos.method_10093(placer.method_5735()), (class_2680) ((MinecraftBlockState)method_9564())
        .setStateValue(DivingBoardBlock.PART, DivingBoardBlock.DivingBoardPart.BOARD)
        .setStateValue(FurnitureHorizontalBlock.DIRECTION, (Direction) ModPropertyConverter.convertMinecraftValueToMod(placer.method_5735())), 3);
  }

  @Override
  public void method_9554(
      class_1937 world,
      class_2680 state,
      class_2338 posIn,
      class_1297 entity,
      float fallDistance
  ) {
    // Fall damage only applies to sneaking entities on the base
    if(entity.method_5715()) {
      if(((MinecraftBlockState)state).getStateValue(DivingBoardBlock.PART) != DivingBoardBlock.DivingBoardPart.BASE) {
        return;
      }
      super.method_9554(world, state, posIn, entity, fallDistance);
      // A non-sneaking entity skips the whole branch, so no call reaches the parent.
      return;
    }
  }

  @Override
  public void method_9502(
      class_1922 world,
      class_1297 entity
  ) {
    // Sneaking entities, or a block under them whose default state passes method_26215, get the
    // parent's landing handling; the PART cast below runs only when this test fails.
    if(entity.method_5715() || entity.method_55667().method_26204().method_9564().method_26215()) {
      super.method_9502(world, entity);
    } else {
      if(((MinecraftBlockState)entity.method_55667()).getStateValue(DivingBoardBlock.PART) == DivingBoardBlock.DivingBoardPart.BASE) {
        super.method_9502(world, entity);
      } else {
        bounceUp(entity);
      }
    }
  }

  private void bounceUp(class_1297 entity) {
    class_243 diff = entity.method_18798();
    // Only a negative vertical speed is reflected; rising or still entities keep their motion.
    if (diff.field_1351 < 0.0D) {
      // Example: y = -0.5 becomes 0.6 for a class_1309 and 0.5 for other entities; x and z are
      // kept.
      double multiplier = entity instanceof class_1309 ? 1.2D : 1.0D;
      applyDeltaMovement(entity, diff.field_1352, -diff.field_1351 * multiplier, diff.field_1350);
    }
  }

  private void applyDeltaMovement(class_1297 entity, class_243 motion) {
    // Replaces the motion through method_18799 instead of adding to it.
    entity.method_18799(motion);
  }

  private void applyDeltaMovement(class_1297 entity, double x,
      double y, double z) {
    // Packs the three components into one class_243 for the overload above.
    class_243 motion = new class_243(x, y, z);
    applyDeltaMovement(entity, motion);
  }

}
