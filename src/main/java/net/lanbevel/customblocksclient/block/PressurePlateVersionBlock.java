/*
 * Pressure plate VersionBlock whose boolean POWERED property maps to a signal of 15 or 0. Contact
 * on an unpowered plate (method_9548) and the tick on a powered plate (method_9588) both run
 * checkPressed. checkPressed counts entities in TOUCH_AABB according to the sensitivity read from
 * the PressurePlateBlock, writes the new state and notifies neighbours. It also plays the on or
 * off sound, emits the matching event, and asks for another tick while the plate stays powered.
 * The shape switches to PRESSED_AABB while powered.
 */
package net.lanbevel.customblocksclient.block;

import com.mojang.serialization.MapCodec;

import it.unimi.dsi.fastutil.objects.Reference2ObjectArrayMap;

import java.util.List;

import net.minecraft.class_10225;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2769;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3619;
import net.minecraft.class_3726;
import net.minecraft.class_4538;
import net.minecraft.class_5712;
import net.minecraft.class_5819;
import net.lanbevel.customblocks.block.ModBlock;
import net.lanbevel.customblocks.block.general.PressurePlateBlock;
import net.lanbevel.customblocks.minecraft.MinecraftBlockState;

import org.jetbrains.annotations.Nullable;

public class PressurePlateVersionBlock extends VersionBlock {

  protected static final class_265 PRESSED_AABB;
  protected static final class_265 AABB;
  /**
   * TOUCH_AABB spans 0.125 to 0.875 across and 0 to 0.25 high in block units, and method_996 moves
   * it to the plate's position before entities are gathered; PRESSED_AABB is half the height of
   * AABB.
   */
  protected static final class_238 TOUCH_AABB = new class_238(0.125, 0.0, 0.125, 0.875, 0.25,
      0.875);

  static {
    PRESSED_AABB = box(1.0, 0.0, 1.0, 15.0, 0.5, 15.0);
    AABB = box(1.0, 0.0, 1.0, 15.0, 1.0, 15.0);
  }

  private final PressurePlateBlock.Sensitivity sensitivity;

  public PressurePlateVersionBlock(ModBlock modBlock) {
    super(modBlock);
    // The cast requires the ModBlock to be a PressurePlateBlock; any other type throws
    // ClassCastException at construction.
    this.sensitivity = ((PressurePlateBlock) modBlock).getSensitivity();
  }

  @Override
  public class_265 method_9571(class_2680 state) {
    return getSignalForState(state) > 0 ? PRESSED_AABB : AABB;
  }

  @Override
  public class_265 method_9530(class_2680 state, class_1922 world,
      class_2338 pos, class_3726 context) {
    return this.method_9571(state);
  }

  @Override
  public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos,
      class_3726 context) {
    return this.method_9571(state);
  }

  protected int getPressedTime() {
    return 20;
  }

  public boolean method_9538(class_2680 state) {
    return true;
  }

  public class_2680 method_9559(class_2680 state, class_4538 world,
      class_10225 tickView, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
    // A change arriving from class_2350.field_11033 while method_26184 fails turns the plate into
    // class_2246.field_10124's default state; every other case goes to super.
    return direction == class_2350.field_11033 && !state.method_26184(world, pos)
        ? class_2246.field_10124.method_9564()
        : super.method_9559(state, world, tickView, pos, direction, neighborPos, neighborState, random);
  }

  public boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
    class_2338 belowPos = pos.method_10074();
    // Either test on the position below is enough for method_9558 to pass.
    return method_16361(world, belowPos) || method_20044(
        world, belowPos, class_2350.field_11036);
  }

  public void method_9588(class_2680 state, class_3218 world, class_2338 pos,
      class_5819 random) {
    // A tick on an unpowered plate does nothing; a powered plate rechecks, which is how it turns
    // off once TOUCH_AABB holds no entity.
    int signalStrength = this.getSignalForState(state);
    if (signalStrength > 0) {
      this.checkPressed(null, world, pos, state, signalStrength);
    }
  }

  public void method_9548(class_2680 state, class_1937 world, class_2338 pos,
      class_1297 entity) {
    if (!world.field_9236) {
      int signalStrength = this.getSignalForState(state);
      // Contact calls checkPressed only while the plate is unpowered, so once it is pressed,
      // release depends on the tick path and not on further contact.
      if (signalStrength == 0) {
        this.checkPressed(entity, world, pos, state, signalStrength);
      }
    }
  }

  protected void checkPressed(@Nullable class_1297 entity, class_1937 world, class_2338 pos,
      class_2680 state, int output) {
    int signalStrength = this.getSignalStrength(world, pos);
    boolean hasOutput = output > 0;
    boolean hasSignal = signalStrength > 0;
    // The state is written only when the measured strength differs from output, and
    // setSignalForState turns any positive strength into POWERED true.
    if (output != signalStrength) {
      class_2680 newState = this.setSignalForState(state, signalStrength);
      world.method_8652(pos, newState, 2);
      this.updateNeighbours(world, pos);
      world.method_8501(pos, newState);
    }

    // Sounds and events fire only on a transition: for example, output 15 with a measured 0 plays
    // the off sound, output 0 with a measured 15 plays the on sound, and equal values play
    // nothing.
    if (!hasSignal && hasOutput) {
      this.playOffSound(world, pos);
      world.method_33596(
          entity, class_5712.field_28175, pos);
    } else if (hasSignal && !hasOutput) {
      this.playOnSound(world, pos);
      world.method_33596(
          entity, class_5712.field_28174, pos);
    }

    if (hasSignal) {
      // While anything is on the plate, another tick is requested getPressedTime() (20) ticks
      // later, so method_9588 keeps rechecking until the plate is left empty.
      world.method_64310(new class_2338(pos), this, this.getPressedTime());
    }
  }

  protected void playOnSound(class_1937 world, class_2338 pos) {
    world.method_8396(
        null,
        pos,
        class_3417.field_14961,
        class_3419.field_15245,
        0.3F,
        0.8F);
  }

  protected void playOffSound(class_1937 world, class_2338 pos) {
    world.method_8396(
        null,
        pos,
        class_3417.field_15116,
        class_3419.field_15245,
        0.3F,
        0.8F);
  }

  @Override
  public void method_9536(class_2680 state, class_1937 world,
      class_2338 pos, class_2680 newState, boolean moved) {
    // Neighbours are told only when the block is replaced by a different block without being
    // moved, and only if it was powered, so blocks around it stop getting the signal; super is
    // skipped for moves and same-block changes as well.
    if (!moved && !state.method_27852(newState.method_26204())) {
      if (this.getSignalForState(state) > 0) {
        this.updateNeighbours(world, pos);
      }

      super.method_9536(state,
          world, pos, newState, moved);
    }
  }

  protected void updateNeighbours(class_1937 world, class_2338 pos) {
    // The block below is notified as well, since method_9603 gives its signal only for direction
    // class_2350.field_11036.
    world.method_8408(pos, this);
    world.method_8408(pos.method_10074(), this);
  }

  public int method_9524(class_2680 state, class_1922 world,
      class_2338 pos, class_2350 direction) {
    // The weak output is the full 0 or 15 for every direction.
    return this.getSignalForState(state);
  }

  public int method_9603(class_2680 state, class_1922 world,
      class_2338 pos, class_2350 direction) {
    return direction == class_2350.field_11036 ? this
        .getSignalForState(state) : 0;
  }

  protected int getSignalStrength(class_1937 world, class_2338 pos) {
    class_238 touchAabb = TOUCH_AABB.method_996(pos);
    List<?> entities;

    // Any sensitivity other than EVERYTHING and MOBS returns 0, so a plate with such a sensitivity
    // never becomes powered.
    switch (this.sensitivity) {
      case EVERYTHING:
        entities = world.method_18467(class_1297.class, touchAabb);
        break;
      case MOBS:
        entities = world.method_18467(class_1309.class, touchAabb);
        break;
      default:
        return 0;
    }

    if (!entities.isEmpty()) {
      // The output is binary: one entity or many gives 15.
      return 15;
    }
    return 0;
  }

  protected int getSignalForState(class_2680 state) {
    return ((MinecraftBlockState) state).getStateValue(PressurePlateBlock.POWERED) ? 15 : 0;
  }

  /**
   * Only the sign of rsOut matters; for example, 15 and 1 both store true and 0 stores false.
   */
  protected class_2680 setSignalForState(class_2680 state, int rsOut) {
    return (class_2680) ((MinecraftBlockState) state).setStateValue(
        PressurePlateBlock.POWERED, rsOut > 0);
  }

  @Override
  public VersionBlockState createBlockState(
      Reference2ObjectArrayMap<class_2769<?>, Comparable<?>> propertyMap,
      MapCodec<class_2680> mapCodec) {
    return new PressurePlateVersionBlockState(this, propertyMap, mapCodec);
  }

  public static class PressurePlateVersionBlockState extends VersionBlockState {

    public PressurePlateVersionBlockState(
        VersionBlock block,
        Reference2ObjectArrayMap<class_2769<?>, Comparable<?>> propertyMap,
        MapCodec<class_2680> mapCodec) {
      super(block, propertyMap, mapCodec);
    }

    public boolean method_26219() {
      return true;
    }

    public class_3619 method_26223() {
      return class_3619.field_15971;
    }
  }
}
