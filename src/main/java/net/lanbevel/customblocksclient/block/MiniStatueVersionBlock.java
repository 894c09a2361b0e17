/*
 * Mini statue block backed by a class_2631 block entity. Placing it copies the item's
 * class_9334.field_49617 component onto that entity, and both the pick-stack and loot paths copy
 * the entity's components back onto a new single item. One static SHAPE is rotated into
 * rotationShapes, one entry per rotation index. The outline and collision lookups pick an entry by
 * the larger of the default state's ROTATION and the state's class_2484.field_11505 value. Rotate
 * and mirror change only states that carry that property, and a ticker is returned only when
 * world.field_9236 is true.
 */
package net.lanbevel.customblocksclient.block;

import com.mojang.serialization.MapCodec;

import it.unimi.dsi.fastutil.objects.Reference2ObjectArrayMap;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_10;
import net.minecraft.class_1309;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_181;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2415;
import net.minecraft.class_2470;
import net.minecraft.class_2484;
import net.minecraft.class_2586;
import net.minecraft.class_259;
import net.minecraft.class_2591;
import net.minecraft.class_2631;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2769;
import net.minecraft.class_3726;
import net.minecraft.class_4538;
import net.minecraft.class_5558;
import net.minecraft.class_7718;
import net.minecraft.class_8567;
import net.minecraft.class_9296;
import net.minecraft.class_9334;
import net.lanbevel.customblocks.block.ModBlock;
import net.lanbevel.customblocks.block.property.StateProperties;
import net.lanbevel.customblocks.minecraft.MinecraftBlockState;

import org.jetbrains.annotations.Nullable;

public class MiniStatueVersionBlock extends BaseEntityVersionBlock {

  public static final int MAX_ROTATION_INDEX = class_2484.field_31244;
  private static final int MAX_ROTATIONS;

  static {
    // Indices run from 0 through MAX_ROTATION_INDEX inclusive, hence the +1; this count bounds the
    // loop in addShapes and is the step count passed to rotate and mirror.
    MAX_ROTATIONS = MAX_ROTATION_INDEX + 1;
  }

  protected static final class_265 SHAPE;
  /**
   * Static and shared by every instance, and filled only by addShapes, so addShapes must run
   * before method_9549 is queried; a missing key makes HashMap.get return null.
   */
  protected final static Map<Integer, class_265> rotationShapes = new HashMap<>();

  static {
    SHAPE = makeSimpleShape();
  }

  public MiniStatueVersionBlock(ModBlock modBlock) {
    super(modBlock);
  }

  @Override
  public void method_9567(class_1937 world, class_2338 pos, class_2680 state,
      @org.jetbrains.annotations.Nullable class_1309 placer,
      class_1799 itemStack) {
    super.method_9567(world, pos, state, placer, itemStack);
    // Only stacks carrying the field_49617 component write a profile, and the instanceof check
    // means a missing or different block entity is skipped.
    if (itemStack.method_57826(class_9334.field_49617)) {
      class_9296 profile = itemStack.method_57824(class_9334.field_49617);
      class_2586 blockEntity = world.method_8321(pos);
      if (blockEntity instanceof class_2631) {
        class_2631 blockEntitySkull = (class_2631) blockEntity;
        blockEntitySkull.method_11333(profile);
      }

    }
  }

  public void addShapes() {
    for (int i = 0; i < MAX_ROTATIONS; i++) {
      // method_45482 turns index i into degrees, which are then converted to radians for
      // rotateVoxelShape.
      float degrees = class_7718.method_45482(i);
      rotationShapes.put(i, rotateVoxelShape(SHAPE, Math.toRadians(degrees)));
    }
  }

  @Override
  public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos,
      class_3726 context) {
    // Because of the max, a state without the skull property contributes 0; for example, a default
    // ROTATION of 0 and a skull value of 5 selects shape 5.
    int rotation = Math.max(
        ((MinecraftBlockState) method_9564()).getStateValue(StateProperties.ROTATION),
        state.method_28498(class_2484.field_11505)
            ? state.method_11654(class_2484.field_11505) : 0);

    // Unlike method_9530, a rotation with no entry yields null here, not SHAPE.
    return rotationShapes.get(rotation);
  }

  @Override
  public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos,
      class_3726 context) {
    int rotation = Math.max(
        ((MinecraftBlockState) method_9564()).getStateValue(StateProperties.ROTATION),
        state.method_28498(class_2484.field_11505)
            ? state.method_11654(class_2484.field_11505) : 0);

    // Falls back to the unrotated SHAPE when addShapes has not filled this rotation.
    return rotationShapes.getOrDefault(rotation, SHAPE);
  }

  private static class_265 makeSimpleShape() {
    // The box is about 0.26 wide, 0.53 tall and 0.26 deep in block units, set off-centre from the
    // block's middle on the x and z axes.
    return class_259.method_1081(0.36983125, 0.0, 0.425, 0.625625, 0.533125, 0.6881250000000001);
  }

  @Override
  public class_265 method_9571(class_2680 state) {
    return class_259.method_1073();
  }

  @org.jetbrains.annotations.Nullable
  @Override
  public class_2680 method_9605(class_1750 ctx) {
    // The placement state is built from this block's default state, not from any existing state,
    // with ROTATION set from the context's method_8044 value converted by method_45479.
    return (class_2680) ((MinecraftBlockState) this.method_9564()).setStateValue(StateProperties.ROTATION,
        class_7718.method_45479(ctx.method_8044()));
  }

  @Override
  public class_2680 method_9598(class_2680 state, class_2470 rotation) {
    // Skull rotation (the property ROTATION converts to) is turned once, over MAX_ROTATIONS steps,
    // when the state has it.
    if (state.method_28498(class_2484.field_11505)) {
      state = state.method_11657(class_2484.field_11505, rotation.method_10502(
          state.method_11654(class_2484.field_11505), MAX_ROTATIONS));
    }
    return state;
  }

  @Override
  public class_2680 method_9569(class_2680 state, class_2415 mirror) {
    if (state.method_28498(class_2484.field_11505)) {
      // Mirrors the same way method_9598 rotates: a state without the skull property passes
      // through unchanged.
      state = state.method_11657(class_2484.field_11505, mirror.method_10344(
          state.method_11654(class_2484.field_11505), MAX_ROTATIONS));
    }
    return state;
  }

  @Override
  protected boolean method_9516(class_2680 state, class_10 type) {
    return false;
  }

  @org.jetbrains.annotations.Nullable
  public class_2586 method_10123(class_2338 pos, class_2680 state) {
    return new class_2631(pos, state);
  }

  @Override
  public class_1799 method_9574(class_4538 world, class_2338 pos, class_2680 state,
      boolean includeData) {
    // The stack always has a count of one and carries the block entity's components only when an
    // entity exists at pos; includeData is not consulted.
    class_1799 itemStack = new class_1799(this, 1);
    class_2586 blockEntity = world.method_8321(pos);
    if (blockEntity != null) {
      itemStack.method_57365(blockEntity.method_57590());
    }
    return itemStack;
  }

  @org.jetbrains.annotations.Nullable
  @Override
  public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state,
      class_2591<T> type) {
    // When world.field_9236 is false, null is returned and no ticker is supplied.
    return !world.field_9236
        ? null
        : checkType(
            type,
            class_2591.field_11913,
            (level, blockPos, blockState, entity) -> class_2631.method_47589(
                level, blockPos, blockState, (class_2631) entity));
  }

  public VersionBlockState createBlockState(
      Reference2ObjectArrayMap<class_2769<?>, Comparable<?>> propertyMap,
      MapCodec<class_2680> codec) {
    return new MiniStatueVersionBlockState(this, propertyMap, codec);
  }

  public static class MiniStatueVersionBlockState extends BaseEntityVersionBlockState {

    public MiniStatueVersionBlockState(
        VersionBlock block,
        Reference2ObjectArrayMap<class_2769<?>, Comparable<?>> propertyMap,
        MapCodec<class_2680> mapCodec) {
      super(block, propertyMap, mapCodec);
    }

    public class_265 method_26201() {
      return class_259.method_1073();
    }

    public class_2680 method_26186(class_2470 rotation) {
      // The state forwards rotation to its block, so rotating a state and rotating through the
      // block give the same result.
      return ((MiniStatueVersionBlock) this.getBlock()).method_9598(this, rotation);
    }

    public class_2680 method_26185(class_2415 mirror) {
      // The state forwards mirroring to its block in the same way.
      return ((MiniStatueVersionBlock) this.getBlock()).method_9569(this, mirror);
    }

    public boolean method_26171(class_10 type) {
      return false;
    }

    public List<class_1799> method_26189(class_8567.class_8568 lootContextBuilder) {
      // Loot yields exactly one item of this block, carrying the components of the loot context's
      // block entity when one is present, so profile data survives breaking just as it does in
      // method_9574.
      class_1799 itemStack = new class_1799(this.getBlock(), 1);
      class_2586 blockEntity = lootContextBuilder.method_51876(class_181.field_1228);
      if (blockEntity != null) {
        itemStack.method_57365(blockEntity.method_57590());
      }
      return List.of(itemStack);
    }
  }

}
