/*
 * Adapts a mod-defined vertical slab to the game's block interfaces by casting game objects to the
 * mod's MinecraftBlockState, MinecraftBlockAccess and MinecraftBlockPosition and handing shape
 * decisions to VerticalSlabBlock. Placement and neighbour updates both ask
 * VerticalSlabBlock.getStateFromNeighbours for the resulting state. The properties TYPE (BOTTOM,
 * TOP, DOUBLE), AXIS and WATERLOGGED drive the remaining logic. A DOUBLE state takes no fluid and
 * drops two items. The nested state class sends its path and drop queries back to the block.
 */
package net.lanbevel.customblocksclient.block;

import com.mojang.serialization.MapCodec;

import it.unimi.dsi.fastutil.objects.Reference2ObjectArrayMap;

import java.util.List;

import net.minecraft.class_10;
import net.minecraft.class_10225;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2769;
import net.minecraft.class_3610;
import net.minecraft.class_3611;
import net.minecraft.class_3612;
import net.minecraft.class_3737;
import net.minecraft.class_4538;
import net.minecraft.class_5819;
import net.minecraft.class_8567;
import net.lanbevel.customblocks.block.ModBlock;
import net.lanbevel.customblocks.block.general.VerticalSlabBlock;
import net.lanbevel.customblocks.block.property.Direction;
import net.lanbevel.customblocks.block.property.EnumDirection;
import net.lanbevel.customblocks.block.property.StateProperties;
import net.lanbevel.customblocks.minecraft.MinecraftBlockAccess;
import net.lanbevel.customblocks.minecraft.MinecraftBlockPosition;
import net.lanbevel.customblocks.minecraft.MinecraftBlockState;

import org.jetbrains.annotations.Nullable;

/**
 * Implementing class_3737 brings in default fluid methods, which the overrides below reach through
 * class_3737.super.
 */
public class VerticalSlabVersionBlock extends VersionBlock implements class_3737 {

  public VerticalSlabVersionBlock(ModBlock modBlock) {
    super(modBlock);
  }

  /**
   * Builds the placement state from the default state, the clicked face, the look direction and
   * the hit point, then adds WATERLOGGED from the fluid at the target position.
   */
  @Nullable
  @Override
  public class_2680 method_9605(class_1750 context) {
    class_2338 blockpos = context.method_8037();
    class_2350 lookingDirection = context.method_8042();
    // The clicked face and the look direction are converted into two different property enums by
    // name.
    final var direction = context.method_8038();

    // The last three arguments are the hit point's offset inside the block. For example, a hit at
    // x 10.7 on a block at x 10 passes 0.7.
    MinecraftBlockState state = VerticalSlabBlock.getStateFromNeighbours(
        (MinecraftBlockState) this.method_9564(),
        (MinecraftBlockAccess) context.method_8045(),
        (MinecraftBlockPosition) blockpos,

        EnumDirection.valueOf(direction.name()),
        Direction.valueOf(lookingDirection.name()),
        (float) context.method_17698().field_1352 - (float) blockpos.method_10263(),
        (float) context.method_17698().field_1351 - (float) blockpos.method_10264(),
        (float) context.method_17698().field_1350 - (float) blockpos.method_10260());
    // A single slab placed into water holds it, as the slab does; DOUBLE stays dry.
    return (class_2680) (state.getStateValue(VerticalSlabBlock.TYPE) == VerticalSlabBlock.SlabType.DOUBLE ? state
        : state.setStateValue(StateProperties.WATERLOGGED, context.method_8045().method_8316(blockpos).method_39360(class_3612.field_15910)));
  }

  /**
   * Decides whether a second slab may merge into this one. It never does for a DOUBLE state or for
   * an item other than this block's own (method_8389).
   */
  public boolean method_9616(
      class_2680 state, class_1750 context) {
    class_1799 itemStack = context.method_8041();
    VerticalSlabBlock.SlabType slabType = ((MinecraftBlockState) state).getStateValue(VerticalSlabBlock.TYPE);
    if (slabType != VerticalSlabBlock.SlabType.DOUBLE && itemStack.method_31574(method_8389())) {
      if (context.method_7717()) {

        class_2350 direction = context.method_8038();

        if (((MinecraftBlockState) state).getStateValue(VerticalSlabBlock.AXIS)
            == VerticalSlabBlock.EnumAxis.X) {
          // True when the hit lands in the far X half of the block. For example, a hit at x 10.7
          // on block x 10 gives 0.7 > 0.5, so true.
          boolean hitPastCenterX = context.method_17698().field_1352 - context.method_8037().method_10263() > 0.5D;

          // BOTTOM accepts a click on face field_11034, or a click on a face with a vertical axis
          // (method_10178) that lands past the X center. TOP mirrors this with field_11039 and the
          // near half.
          if (slabType == VerticalSlabBlock.SlabType.BOTTOM) {
            return direction == class_2350.field_11034
                || hitPastCenterX && direction.method_10166().method_10178();
          } else {
            return direction == class_2350.field_11039
                || !hitPastCenterX && direction.method_10166().method_10178();
          }
        } else {
          // On the Z axis a BOTTOM half accepts a second slab clicked from the south face or from
          // above/below past the Z center; TOP mirrors this with north and the near half.
          boolean hitPastCenterZ = context.method_17698().field_1350 - context.method_8037().method_10260() > 0.5D;

          if (slabType == VerticalSlabBlock.SlabType.BOTTOM) {
            return direction == class_2350.field_11035
                || hitPastCenterZ && direction.method_10166().method_10178();
          } else {
            return direction == class_2350.field_11043
                || !hitPastCenterZ && direction.method_10166().method_10178();
          }
        }
      } else {
        // When method_7717 is false, any single slab clicked with a matching item is replaceable,
        // wherever the hit landed.
        return true;
      }
    } else {
      // Reached for DOUBLE slabs or a non-matching item stack.
      return false;
    }
  }

  @Override
  public class_2680 method_9559(
      class_2680 blockState,
      class_4538 iWorldReader,
      class_10225 scheduledTickAccess,
      class_2338 blockPos,
      class_2350 direction,
      class_2338 neighborPos,
      class_2680 neighborState,
      class_5819 randomGenerator) {
    // Recomputes the shape from the surrounding blocks whenever a neighbour changes, so connected
    // slabs stay consistent. Held water gets its tick, as on slabs.
    if (((MinecraftBlockState) blockState).getStateValue(StateProperties.WATERLOGGED)) {
      scheduledTickAccess.method_64312(blockPos, class_3612.field_15910, class_3612.field_15910.method_15789(iWorldReader));
    }
    // This overload starts from the current state and the world, not from the default state and
    // click data, so an existing slab is reshaped in place.
    return (class_2680) VerticalSlabBlock.getStateFromNeighbours(
        (MinecraftBlockAccess) iWorldReader,
        (MinecraftBlockPosition) blockPos,
        (MinecraftBlockState) blockState
    );
  }

  @Override
  public class_3610 method_9545(class_2680 blockState) {
    // A waterlogged state reports the water fluid's state made with false. Any other state defers
    // to the parent.
    return ((MinecraftBlockState) blockState).getStateValue(StateProperties.WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(blockState);
  }

  @Override
  public boolean method_10311(class_1936 iWorld, class_2338 blockPos, class_2680 blockState, class_3610 fluidState) {
    // The && short-circuits, so for a DOUBLE slab the interface default is never consulted and no
    // fluid is placed.
    return ((MinecraftBlockState) blockState).getStateValue(VerticalSlabBlock.TYPE) != VerticalSlabBlock.SlabType.DOUBLE && class_3737.super.method_10311(iWorld, blockPos, blockState, fluidState);
  }

  @Override
  public boolean method_10310(@Nullable class_1657 player, class_1922 blockGetter, class_2338 blockPos, class_2680 blockState, class_3611 fluid) {
    // Applies the same DOUBLE rule to the check that runs before fluid placement.
    return ((MinecraftBlockState) blockState).getStateValue(VerticalSlabBlock.TYPE) != VerticalSlabBlock.SlabType.DOUBLE && class_3737.super.method_10310(player, blockGetter, blockPos, blockState, fluid);
  }

  @Override
  public boolean method_9516(class_2680 blockState, class_10 pathComputationType) {
    // Only the field_48 path type can be true, and only when the state's fluid is water. Every
    // other type returns false.
    switch(pathComputationType) {
      case field_48:
        return blockState.method_26227().method_39360(class_3612.field_15910);
      default:
        return false;
    }
  }

  @Override
  public VersionBlockState createBlockState(
      Reference2ObjectArrayMap<class_2769<?>, Comparable<?>> propertyMap, MapCodec<class_2680> codec) {
    // Makes each state of this block a VerticalSlabVersionBlockState, so the state-level overrides
    // below take effect.
    return new VerticalSlabVersionBlockState(this, propertyMap, codec);
  }

  /**
   * Game code queries the state object directly, so these overrides forward to block logic or read
   * TYPE.
   */
  public static class VerticalSlabVersionBlockState extends VersionBlockState {

    public VerticalSlabVersionBlockState(
        VersionBlock block,
        Reference2ObjectArrayMap<class_2769<?>, Comparable<?>> propertyMap,
        MapCodec<class_2680> mapCodec
    ) {
      super(block, propertyMap, mapCodec);
    }

    @Override
    public boolean method_26171(class_10 pathComputationType) {
      // Delegates to the block so the path rule lives in one place.
      return ((VerticalSlabVersionBlock) getBlock()).method_9516(this, pathComputationType);
    }

    @Override
    public List<class_1799> method_26189(class_8567.class_8568 args) {
      // The loot arguments are ignored. A DOUBLE state drops one stack of 2 of this block, and any
      // other type drops a stack of 1.
      return ((MinecraftBlockState) this).getStateValue(VerticalSlabBlock.TYPE) == VerticalSlabBlock.SlabType.DOUBLE ?
          List.of(new class_1799(this.getBlock(), 2)) :
          List.of(new class_1799(this.getBlock(), 1));
    }
  }
}
