package net.lanbevel.customblocksclient.block;

import com.mojang.serialization.MapCodec;

import it.unimi.dsi.fastutil.objects.Reference2ObjectArrayMap;

import net.minecraft.class_10225;
import net.minecraft.class_1309;
import net.minecraft.class_1540;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2388;
import net.minecraft.class_2398;
import net.minecraft.class_2680;
import net.minecraft.class_2769;
import net.minecraft.class_3218;
import net.minecraft.class_3481;
import net.minecraft.class_4538;
import net.minecraft.class_5688;
import net.minecraft.class_5819;
import net.lanbevel.customblocks.block.ModBlock;

import org.jetbrains.annotations.Nullable;

public class FallingVersionBlock extends VersionBlock implements class_5688 {

  public FallingVersionBlock(ModBlock modBlock) {
    super(modBlock);
  }

  @Override
  public void method_9567(
      class_1937 world,
      class_2338 pos,
      class_2680 state,
      @Nullable class_1309 placer,
      class_1799 itemStack) {
    // Nothing falls here; only a tick is scheduled, delayed by getDelayAfterPlace(), which is 2
    // unless overridden.
    world.method_64310(pos, this, this.getDelayAfterPlace());
  }

  @Override
  public class_2680 method_9559(
      class_2680 state,
      class_4538 world,
      class_10225 tickView,
      class_2338 pos,
      class_2350 direction,
      class_2338 neighborPos,
      class_2680 neighborState,
      class_5819 random) {
    // The tick is rescheduled on every neighbour change so the support below is checked again. The
    // returned state is whatever the superclass gives.
    tickView.method_64310(pos, this, this.getDelayAfterPlace());
    return super.method_9559(
        state, world, tickView, pos, direction, neighborPos, neighborState, random);
  }

  public void method_9588(class_2680 state, class_3218 world, class_2338 pos,
      class_5819 random) {
    // The block falls only if below is free and its Y is at or above the world's bottom
    // (method_31607).
    if (isFree(world.method_8320(pos.method_10074()))
        && pos.method_10264() >= world.method_31607()) {
      // The entity is built from the state passed in, and falling() is then called on it as a hook
      // whose default does nothing.
      class_1540 fallingBlockEntity = class_1540.method_40005(world, pos, state);
      this.falling(fallingBlockEntity);
    }
  }

  /**
   * Hook for subclasses, called once with each falling entity right after it is created. The
   * default body is empty.
   */
  protected void falling(class_1540 entity) {
  }

  /**
   * The delay in ticks used by both scheduling calls.
   */
  protected int getDelayAfterPlace() {
    return 2;
  }

  /**
   * A cell counts as free when any one of four state tests passes, one of which is membership in
   * the tag class_3481.field_21952. The method is public and static so the tick logic and the
   * particle logic share the same test.
   */
  public static boolean isFree(class_2680 state) {
    return state.method_26215()
        || state.method_26164(class_3481.field_21952)
        || state.method_51176()
        || state.method_45474();
  }

  public void method_9496(class_2680 state, class_1937 world, class_2338 pos,
      class_5819 random) {
    // Particles appear only on the calls where the random draw is 0, and only when the cell below
    // passes isFree.
    if (random.method_43048(16) == 0) {
      class_2338 belowPos = pos.method_10074();
      if (isFree(world.method_8320(belowPos))) {
        // x and z are randomised within the block's column, and y sits 0.05 below the block's
        // base; for a block at Y 64, y is 63.95. The particle is given zero velocity.
        double x = pos.method_10263() + random.method_43058();
        double y = pos.method_10264() - 0.05D;
        double z = pos.method_10260() + random.method_43058();
        world.method_8406(
            new class_2388(class_2398.field_11206, state), x, y, z, 0.0D, 0.0D, 0.0D);
      }
    }
  }

  @Override
  public VersionBlockState createBlockState(
      Reference2ObjectArrayMap<class_2769<?>, Comparable<?>> propertyMap,
      MapCodec<class_2680> codec) {
    return new FallingVersionBlockState(this, propertyMap, codec);
  }

  /**
   * State subclass that sends its method_26192 call to the block's fall check.
   */
  public static class FallingVersionBlockState extends VersionBlockState {

    public FallingVersionBlockState(VersionBlock block,
        Reference2ObjectArrayMap<class_2769<?>, Comparable<?>> propertyMap,
        MapCodec<class_2680> mapCodec) {
      super(block, propertyMap, mapCodec);
    }

    /**
     * Forwards with this state as the current state. getBlock() is cast, so this state must belong
     * to a FallingVersionBlock.
     */
    @Override
    public void method_26192(class_3218 world, class_2338 pos,
        class_5819 random) {
      ((FallingVersionBlock) this.getBlock()).method_9588(this, world, pos, random);
    }
  }
}
