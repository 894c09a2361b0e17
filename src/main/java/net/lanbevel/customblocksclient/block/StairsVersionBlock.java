/*
 * Gives a mod stair block the corner-joining behaviour of stairs. Placement and every neighbour
 * update recompute StairsBlock.SHAPE through getStairsShape. That method first asks the mod's
 * StairsBlock.getStairsShape, and only when that answers STRAIGHT does it look at class_2510
 * stairs in front and behind. Values cross between the mod's Direction and class_2350 through
 * ModPropertyConverter. Halves are compared by enum name because the two half enums are different
 * types. The nested state class sends method_26182 and method_26197 back to this block, so its
 * method_9615 and method_9536 run for its states.
 */
package net.lanbevel.customblocksclient.block;

import com.mojang.serialization.MapCodec;

import it.unimi.dsi.fastutil.objects.Reference2ObjectArrayMap;

import net.minecraft.class_10225;
import net.minecraft.class_1309;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2510;
import net.minecraft.class_2680;
import net.minecraft.class_2769;
import net.minecraft.class_3612;
import net.minecraft.class_4538;
import net.minecraft.class_5819;
import net.minecraft.class_9904;
import net.lanbevel.customblocks.block.FurnitureHorizontalBlock;
import net.lanbevel.customblocks.block.ModBlock;
import net.lanbevel.customblocks.block.WaterloggedBlock;
import net.lanbevel.customblocks.block.general.StairsBlock;
import net.lanbevel.customblocks.block.property.Direction;
import net.lanbevel.customblocks.block.property.StateProperties;
import net.lanbevel.customblocks.minecraft.MinecraftBlockAccess;
import net.lanbevel.customblocks.minecraft.MinecraftBlockPosition;
import net.lanbevel.customblocks.minecraft.MinecraftBlockState;
import net.lanbevel.customblocksclient.convert.ModPropertyConverter;

import org.jetbrains.annotations.Nullable;

public class StairsVersionBlock extends VersionBlock {

  public StairsVersionBlock(ModBlock modBlock) {
    super(modBlock);
  }

  @Override
  public class_2680 method_9559(class_2680 state, class_4538 levelAccessor, class_10225 scheduledTickAccess, class_2338 blockPos,
      class_2350 direction, class_2338 connectedBlockPos, class_2680 connectedState,
      class_5819 random) {
    // After any neighbour change the shape is worked out again from the surroundings, since a
    // stair's corner shape depends on the stairs next to it. Held water gets its tick, as on slabs.
    if (((MinecraftBlockState) state).getStateValue(StateProperties.WATERLOGGED)) {
      scheduledTickAccess.method_64312(blockPos, class_3612.field_15910, class_3612.field_15910.method_15789(levelAccessor));
    }
    return (class_2680) ((MinecraftBlockState) state).setStateValue(
        StairsBlock.SHAPE, this.getStairsShape(state, levelAccessor, blockPos));
  }


  @Nullable
  @Override
  public class_2680 method_9605(class_1750 blockPlaceContext) {
    class_2350 direction = blockPlaceContext.method_8038();
    class_2338 blockPos = blockPlaceContext.method_8037();

    // HALF rule: clicking face field_11033 always gives TOP, and face field_11036 always gives
    // BOTTOM. Any other face gives BOTTOM unless method_17698().field_1351 exceeds
    // blockPos.method_10264() by more than 0.5. Example: 64.3 against 64 gives 0.3, so BOTTOM;
    // 64.8 gives 0.8, so TOP. DIRECTION comes from the context's method_8042, converted to the
    // mod's Direction.
    class_2680 blockState = (class_2680) ((MinecraftBlockState) super.method_9605(blockPlaceContext))
        .setStateValue(FurnitureHorizontalBlock.DIRECTION,
            (Direction) ModPropertyConverter.convertMinecraftValueToMod(blockPlaceContext.method_8042()))
        .setStateValue(StairsBlock.HALF, direction != class_2350.field_11033
            && (direction == class_2350.field_11036
            || !(blockPlaceContext.method_17698().field_1351 - blockPos.method_10264() > 0.5D))
            ? StairsBlock.EnumHalf.BOTTOM
            : StairsBlock.EnumHalf.TOP);
    // WATERLOGGED is touched only when the mod block declares it, by flag or by implementing
    // WaterloggedBlock; other stairs keep whatever super.method_9605 gave. It becomes true when
    // the fluid at the position matches class_3612.field_15910.
    if (this.getModBlock().isWaterlogged() || (this.getModBlock() instanceof WaterloggedBlock) ) {
      blockState = (class_2680) ((MinecraftBlockState) blockState).setStateValue(
          StateProperties.WATERLOGGED,
          blockPlaceContext.method_8045().method_8316(blockPos).method_39360(class_3612.field_15910));
    }

    // SHAPE is set last because getStairsShape reads DIRECTION and HALF from the state it is
    // given; setting it earlier would use the defaults.
    blockState = (class_2680) ((MinecraftBlockState) blockState).setStateValue(StairsBlock.SHAPE,
        this.getStairsShape(blockState, blockPlaceContext.method_8045(), blockPos));
    return blockState;
  }

  /**
   * Returns the mod's answer when it is not STRAIGHT; otherwise it repeats the corner search
   * against class_2510 stairs so mod stairs can join them. The front neighbour is tried first and
   * can only give OUTER shapes. The back neighbour is tried next and can only give INNER shapes,
   * so a front match wins.
   */
  private StairsBlock.EnumShape getStairsShape(class_2680 state, class_4538 levelReader, class_2338 blockPos) {
    StairsBlock.EnumShape stairsShape = StairsBlock.getStairsShape((MinecraftBlockState) state,
        (MinecraftBlockAccess) levelReader, (MinecraftBlockPosition) blockPos);
    if (stairsShape != StairsBlock.EnumShape.STRAIGHT) {
      return stairsShape;
    } else {
      MinecraftBlockState mcState = (MinecraftBlockState) state;
      Direction direction = mcState.getStateValue(FurnitureHorizontalBlock.DIRECTION);
      class_2680 frontState = levelReader
          .method_8320(blockPos.method_10093((class_2350) ModPropertyConverter.convertModValueToMinecraft(direction)));
      // A front neighbour counts only if class_2510.method_10676 accepts it and its half has the
      // same name as ours, for example both BOTTOM.
      if (class_2510.method_10676(frontState) && mcState.getStateValue(StairsBlock.HALF).name().equals(frontState.method_11654(class_2510.field_11572).name())) {
        Direction otherDirection = (Direction) ModPropertyConverter.convertMinecraftValueToMod(frontState.method_11654(class_2510.field_11571));
        // The neighbour must face along the other axis, and canTakeShape must confirm that the
        // block opposite the neighbour's facing does not continue this stair. A neighbour facing
        // direction.rotateYCCW() gives OUTER_LEFT; the other cross-axis facing gives OUTER_RIGHT.
        if (otherDirection.getAxis() != direction.getAxis() && canTakeShape(mcState, levelReader, blockPos,
            otherDirection.getOpposite())) {
          if (otherDirection == direction.rotateYCCW()) {
            return StairsBlock.EnumShape.OUTER_LEFT;
          }

          return StairsBlock.EnumShape.OUTER_RIGHT;
        }
      }

      class_2680 oppositeState = levelReader.method_8320(
          blockPos.method_10093((class_2350) ModPropertyConverter.convertModValueToMinecraft(direction.getOpposite())));
      if (class_2510.method_10676(oppositeState) && mcState.getStateValue(StairsBlock.HALF).name().equals(oppositeState.method_11654(class_2510.field_11572).name())) {
        Direction otherDirection = (Direction) ModPropertyConverter.convertMinecraftValueToMod(oppositeState.method_11654(class_2510.field_11571));
        // Unlike the front case, canTakeShape here looks in the neighbour's own facing, not its
        // opposite; the LEFT/RIGHT choice follows the same rotateYCCW test.
        if (otherDirection.getAxis() != direction.getAxis() && canTakeShape(mcState, levelReader, blockPos, otherDirection)) {
          if (otherDirection == direction.rotateYCCW()) {
            return StairsBlock.EnumShape.INNER_LEFT;
          }

          return StairsBlock.EnumShape.INNER_RIGHT;
        }
      }

      // Reached when neither neighbour forms a corner, including when the checks above find a
      // continuing stair beside us.
      return StairsBlock.EnumShape.STRAIGHT;
    }
  }

  /**
   * True when the neighbour in dir would not continue this stair: for a mod stair,
   * isDifferentStairs decides; for a vanilla stair, its facing or half must differ. Any other
   * block gives true.
   */
  private static boolean canTakeShape(MinecraftBlockState state, class_4538 levelReader, class_2338 blockPos, Direction dir) {
    class_2680 nextState = levelReader.method_8320(blockPos.method_10093((class_2350) ModPropertyConverter.convertModValueToMinecraft(dir)));
    // A mod stair is recognised by its block class, and the mod's isDifferentStairs judges it, so
    // each stair kind is compared by its own rule.
    if (nextState.method_26204() instanceof StairsVersionBlock) {
      return StairsBlock.isDifferentStairs(state, (MinecraftBlockAccess) levelReader, (MinecraftBlockPosition) blockPos, dir);
    } else if (class_2510.method_10676(nextState)) {
      class_2350 direction = (class_2350) ModPropertyConverter.convertModValueToMinecraft(state.getStateValue(FurnitureHorizontalBlock.DIRECTION));
      // Halves are compared by name because the vanilla and mod half values are different enum
      // types; a differing facing alone is enough to return true.
      return nextState.method_11654(class_2510.field_11571) != direction || !nextState.method_11654(class_2510.field_11572).name().equals(state.getStateValue(StairsBlock.HALF).name());
    } else {
      return true;
    }
  }

  @Override
  public void method_9567(class_1937 level, class_2338 blockPos, class_2680 blockState, @Nullable class_1309 livingEntity, class_1799 itemStack) {
    if (!blockState.method_27852(blockState.method_26204())) {
      level.method_41410(this.method_9564(), blockPos, class_2246.field_10124, class_9904.method_61843(0), false);
    }

    super.method_9567(level, blockPos, blockState, livingEntity, itemStack);
  }

  @Override
  public void method_9615(class_2680 blockState, class_1937 level, class_2338 blockPos, class_2680 oldBlockState, boolean notify) {
    if (!blockState.method_27852(blockState.method_26204())) {
      level.method_41410(this.method_9564(), blockPos, class_2246.field_10124, class_9904.method_61843(0), false);
    }

    super.method_9615(blockState, level, blockPos, oldBlockState, notify);
  }

  @Override
  public VersionBlockState createBlockState(
      Reference2ObjectArrayMap<class_2769<?>, Comparable<?>> propertyMap,
      MapCodec<class_2680> mapCodec) {
    return new StairsVersionBlockState(this, propertyMap, mapCodec);
  }

  /**
   * Its two callbacks forward to StairsVersionBlock's method_9615 and method_9536, passing this
   * state as the block-state argument in the order each method expects.
   */
  public static class StairsVersionBlockState extends VersionBlockState {

    public StairsVersionBlockState(VersionBlock versionBlock,
        Reference2ObjectArrayMap<class_2769<?>, Comparable<?>> propertyMap,
        MapCodec<class_2680> mapCodec) {
      super(versionBlock, propertyMap, mapCodec);
    }

    public void method_26182(class_1937 level, class_2338 blockPos,
        class_2680 oldBlockState, boolean notify) {
      ((StairsVersionBlock)getBlock()).method_9615(this, level, blockPos, oldBlockState, notify);
    }

    public void method_26197(class_1937 level, class_2338 blockPos, class_2680 newState, boolean moved) {
      ((StairsVersionBlock)getBlock()).method_9536(this, level, blockPos, newState, moved);
    }
  }
}
