/*
 * Drives a mod trapdoor whose state holds DIRECTION, HALF, OPEN and WATERLOGGED. method_9605 picks
 * facing and half from the click and opens the trapdoor if the spot is powered. method_55766 flips
 * OPEN on use, and method_9612 makes OPEN follow power on one side of world.field_9236; both of
 * these call playSound. The outline is one of six fixed boxes chosen from OPEN, HALF and
 * DIRECTION. Waterlogged trapdoors reschedule a class_3612.field_15910 tick when toggled by use.
 */
package net.lanbevel.customblocksclient.block;

import net.minecraft.class_10;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3965;
import net.minecraft.class_5712;
import net.minecraft.class_9904;
import net.lanbevel.customblocks.block.FurnitureHorizontalBlock;
import net.lanbevel.customblocks.block.ModBlock;
import net.lanbevel.customblocks.block.general.TrapDoorBlock;
import net.lanbevel.customblocks.block.property.Direction;
import net.lanbevel.customblocks.block.property.StateProperties;
import net.lanbevel.customblocks.minecraft.MinecraftBlockState;
import net.lanbevel.customblocksclient.convert.ModPropertyConverter;

import org.jetbrains.annotations.Nullable;

public class TrapDoorVersionBlock extends VersionBlock {

  /**
   * Each box is 3 units wide on one of its three spans and 16 on the other two, starting at 0 or
   * 13. The four open boxes vary the first or third span; BOTTOM_AABB and TOP_AABB vary the
   * second.
   */
  protected static final class_265 EAST_OPEN_AABB = box(0.0D, 0.0D, 0.0D, 3.0D, 16.0D, 16.0D);
  protected static final class_265 WEST_OPEN_AABB = box(13.0D, 0.0D, 0.0D, 16.0D, 16.0D, 16.0D);
  protected static final class_265 SOUTH_OPEN_AABB = box(0.0D, 0.0D, 0.0D, 16.0D, 16.0D, 3.0D);
  protected static final class_265 NORTH_OPEN_AABB = box(0.0D, 0.0D, 13.0D, 16.0D, 16.0D, 16.0D);
  protected static final class_265 BOTTOM_AABB = box(0.0D, 0.0D, 0.0D, 16.0D, 3.0D, 16.0D);
  protected static final class_265 TOP_AABB = box(0.0D, 13.0D, 0.0D, 16.0D, 16.0D, 16.0D);


  public TrapDoorVersionBlock(ModBlock modBlock) {
    super(modBlock);
  }

  @Override
  public class_265 method_9571(class_2680 state) {
    // A closed trapdoor ignores DIRECTION; only HALF chooses between TOP_AABB and BOTTOM_AABB.
    if(!((MinecraftBlockState)state).getStateValue(FurnitureHorizontalBlock.OPEN)) {
      return ((MinecraftBlockState)state).getStateValue(TrapDoorBlock.HALF) == TrapDoorBlock.DoorHalf.TOP ? TOP_AABB : BOTTOM_AABB;
    }
    // NORTH, and any value not listed, falls to default and gets NORTH_OPEN_AABB.
    switch (((MinecraftBlockState) state).getStateValue(FurnitureHorizontalBlock.DIRECTION)) {
      case SOUTH -> {
        return SOUTH_OPEN_AABB;
      }
      case WEST -> {
        return WEST_OPEN_AABB;
      }
      case EAST -> {
        return EAST_OPEN_AABB;
      }
      default -> {
        return NORTH_OPEN_AABB;
      }
    }
  }

  @Override
  public boolean method_9516(class_2680 state, class_10 pathComputationType) {
    // Types field_50 and field_51 pass only while OPEN, field_48 passes only while WATERLOGGED,
    // and every other type returns false.
    switch(pathComputationType) {
      case field_50:
        return ((MinecraftBlockState)state).getStateValue(TrapDoorBlock.OPEN);
      case field_48:
        return ((MinecraftBlockState)state).getStateValue(StateProperties.WATERLOGGED);
      case field_51:
        return ((MinecraftBlockState)state).getStateValue(TrapDoorBlock.OPEN);
      default:
        return false;
    }
  }

  public class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 blockHit) {
    // The flipped state is stored through method_8652 with flag 2 before the sound plays, so
    // playSound's open argument matches what was written.
    boolean open = !((MinecraftBlockState)state).getStateValue(FurnitureHorizontalBlock.OPEN);
    state = (class_2680) ((MinecraftBlockState)state).setStateValue(FurnitureHorizontalBlock.OPEN, open);
    world.method_8652(pos, state, 2);
    if (((MinecraftBlockState)state).getStateValue(StateProperties.WATERLOGGED)) {
      // Only a waterlogged state schedules the tick, delayed by class_3612.field_15910's
      // method_15789 value for this world.
      world.method_64312(pos, class_3612.field_15910, class_3612.field_15910.method_15789(world));
    }

    this.playSound(player, world, pos, open);
    // Every use ends in class_1269.field_5812; nothing here refuses the toggle.
    return class_1269.field_5812;
  }

  @Override
  public void playSound(class_1657 player, class_1937 worldIn, class_2338 pos, Boolean open) {
    if (open) {
      // Opening and closing each send their own fixed event number to method_8444 with data 0.
      // player may be null, as method_9612 passes.
      worldIn.method_8444(player, 1007, pos, 0);
    } else {
      worldIn.method_8444(player, 1013, pos, 0);
    }

    // A second notification through method_33596 uses field_28168 when opening and field_28169
    // when closing.
    worldIn.method_33596(player, open ? class_5712.field_28168 : class_5712.field_28169, pos);
  }

  @Override
  public void method_9612(class_2680 state, class_1937 worldIn, class_2338 pos, class_2248 blockIn, @Nullable class_9904 wireOrientation, boolean notify) {
    // On the server OPEN follows the power at the position, with the open or close sound, when the
    // position is powered or the changed block can give power: no power flag is stored, so other
    // updates leave a trapdoor opened by hand open.
    if (!worldIn.field_9236) {
      boolean powered = worldIn.method_49803(pos);
      // Example: OPEN is false and power arrives, so powered is true and differs from OPEN, and
      // the trapdoor opens. Later power drops and blockIn's default state passes method_26219, so
      // powered is false, differs again, and the trapdoor closes.
      if ((powered || blockIn.method_9564().method_26219())
          && powered != ((MinecraftBlockState) state).getStateValue(FurnitureHorizontalBlock.OPEN)) {
        worldIn.method_8652(pos, (class_2680) ((MinecraftBlockState) state).setStateValue(FurnitureHorizontalBlock.OPEN, powered), 2);
        this.playSound(null, worldIn, pos, powered);
      }
    }

    // The inherited handler runs on both sides, after any state write above.
    super.method_9612(state, worldIn, pos, blockIn, wireOrientation, notify);
  }

  @Nullable
  @Override
  public class_2680 method_9605(class_1750 blockPlaceContext) {

     class_2680 blockState = this.method_9564();
     class_3610 fluid = blockPlaceContext.method_8045().method_8316(blockPlaceContext.method_8037());
     class_2350 clickedFace = blockPlaceContext.method_8038();
    // When method_7717 is true, or the clicked face's axis fails method_10179, facing is the
    // opposite of method_7715. In that case face field_11036 gives BOTTOM and any other face gives
    // TOP.
    if (blockPlaceContext.method_7717() || !clickedFace.method_10166().method_10179()) {
      blockState = (class_2680) ((MinecraftBlockState) blockState)
          .setStateValue(FurnitureHorizontalBlock.DIRECTION,
              (Direction) ModPropertyConverter.convertMinecraftValueToMod(blockPlaceContext.method_7715().method_10153()))
          .setStateValue(TrapDoorBlock.HALF, clickedFace == class_2350.field_11036 ? TrapDoorBlock.DoorHalf.BOTTOM
              : TrapDoorBlock.DoorHalf.TOP);
    } else {
      // Otherwise the facing is the clicked face itself and the half depends on the hit. Example:
      // field_1351 64.6 against method_10264 64 is 0.6 > 0.5, so TOP; exactly 0.5 stays BOTTOM.
      blockState = (class_2680) ((MinecraftBlockState) blockState).setStateValue(FurnitureHorizontalBlock.DIRECTION,
          (Direction) ModPropertyConverter.convertMinecraftValueToMod(clickedFace))
          .setStateValue(TrapDoorBlock.HALF,
              blockPlaceContext.method_17698().field_1351 - blockPlaceContext.method_8037().method_10264() > 0.5D
                  ? TrapDoorBlock.DoorHalf.TOP : TrapDoorBlock.DoorHalf.BOTTOM);
    }

    // A powered spot starts the trapdoor open, matching what method_9612 would set; placement
    // plays no sound.
    if (blockPlaceContext.method_8045().method_49803(blockPlaceContext.method_8037())) {
      blockState = (class_2680) ((MinecraftBlockState) blockState).setStateValue(FurnitureHorizontalBlock.OPEN, true);
    }

    // WATERLOGGED is always set last, from the fluid read before the branches.
    return (class_2680) ((MinecraftBlockState) blockState).setStateValue(StateProperties.WATERLOGGED, fluid.method_39360(class_3612.field_15910));
  }
}
