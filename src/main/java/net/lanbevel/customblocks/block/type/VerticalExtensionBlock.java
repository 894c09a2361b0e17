/*
 * Works out how a block of this kind looks when copies of the same block are stacked on top of
 * each other. It sets TYPE to SINGLE, BOTTOM, MIDDLE or TOP from the blocks directly above and
 * below. getMaxVerticalStack caps how long a run may grow before a new one starts, and -1 leaves
 * it open. MIDDLE and TOP blocks also take StateProperties.ACTIVATED from the block below them
 * when the block is activatable. addProperties registers TYPE so the state can hold it, and
 * getDefaultState starts every block as SINGLE.
 */
package net.lanbevel.customblocks.block.type;

import java.util.List;

import net.lanbevel.customblocks.block.BlockProperties;
import net.lanbevel.customblocks.block.FurnitureHorizontalBlock;
import net.lanbevel.customblocks.block.property.Direction;
import net.lanbevel.customblocks.block.property.EnumDirection;
import net.lanbevel.customblocks.block.property.EnumProperty;
import net.lanbevel.customblocks.block.property.IStringSerializable;
import net.lanbevel.customblocks.block.property.ModProperty;
import net.lanbevel.customblocks.block.property.StateProperties;
import net.lanbevel.customblocks.minecraft.MinecraftBlockAccess;
import net.lanbevel.customblocks.minecraft.MinecraftBlockPosition;
import net.lanbevel.customblocks.minecraft.MinecraftBlockState;

public class VerticalExtensionBlock extends FurnitureHorizontalBlock {

  /**
   * State property for a block's place in a stack; it is saved under the lowercase ids of Type.
   */
  public static final EnumProperty<Type> TYPE = EnumProperty.create("type", Type.class);

  public VerticalExtensionBlock(BlockProperties properties) {
    super(properties);
  }

  @Override
  public MinecraftBlockState getDefaultState(MinecraftBlockState defaultState) {
    // New blocks start as SINGLE, and getActualState works out the real value from the neighbours
    // each time.
    return super.getDefaultState(defaultState).setStateValue(TYPE, Type.SINGLE);
  }

  @Override
  public MinecraftBlockState getActualState(
      MinecraftBlockState state, MinecraftBlockPosition blockPosition, MinecraftBlockAccess world) {
    Direction dir = state.getStateValue(DIRECTION);
    // Each flag is true only when the block directly above or below is this same block object, so
    // other custom blocks never join the stack.
    boolean upper = isSameType(world, blockPosition, EnumDirection.UP, dir);
    boolean lower = isSameType(world, blockPosition, EnumDirection.DOWN, dir);
    if (upper && lower && getMaxVerticalStack() > 2) {
      int amountMiddleBelow = 0;
      MinecraftBlockPosition checkPos = blockPosition;
      // Counts the unbroken run of MIDDLE blocks directly below, as read from the world, and stops
      // early if downPos returns null.
      while (isSameType(world, checkPos, EnumDirection.DOWN, dir)
          && getTypeOf(world, checkPos, EnumDirection.DOWN) == Type.MIDDLE) {
        amountMiddleBelow++;
        if ((checkPos = checkPos.downPos()) == null) {
          break;
        }
      }
      // The limit counts the BOTTOM and the TOP too: with a limit of 3, one MIDDLE block below
      // gives TOP and more gives BOTTOM; fewer fall through to the usual neighbour rules.
      if (amountMiddleBelow > getMaxVerticalStack() - 2) {
        return state.setStateValue(TYPE, Type.BOTTOM);
      } else if (amountMiddleBelow == getMaxVerticalStack() - 2) {
        return state.setStateValue(TYPE, Type.TOP);
      }
    }
    // When the limit is 2 or less but not -1, a block with neighbours on both sides falls through
    // to the BOTTOM branch. With a limit of 2, a column of four becomes BOTTOM, BOTTOM, BOTTOM,
    // TOP, so only the top pair joins up.
    if (upper && lower && (getMaxVerticalStack() > 2 || getMaxVerticalStack() == -1)) {
      // Copies ACTIVATED from the block below, which in turn took it from its own block below, so
      // the whole stack follows the lowest block's value.
      if (isActivatable()) {
        state =
            state.setStateValue(
                StateProperties.ACTIVATED,
                world.getBlockStateAt(blockPosition.downPos()).getStateValue(StateProperties.ACTIVATED));
      }
      return state.setStateValue(TYPE, Type.MIDDLE);
    } else if (upper) {
      // A neighbour only above marks the base of a stack.
      return state.setStateValue(TYPE, Type.BOTTOM);
    } else if (lower) {
      if (isActivatable()) {
        state =
            state.setStateValue(
                StateProperties.ACTIVATED,
                world.getBlockStateAt(blockPosition.downPos()).getStateValue(StateProperties.ACTIVATED));
      }
      return state.setStateValue(TYPE, Type.TOP);
    } else {
      // No neighbour of this block on either side.
      return state.setStateValue(TYPE, Type.SINGLE);
    }
  }

  /**
   * Looks at the block above for UP and the block below for any other direction, and compares its
   * custom block by identity with this one.
   */
  private boolean isSameType(
      MinecraftBlockAccess world,
      MinecraftBlockPosition source,
      EnumDirection direction,
      Direction targetDirection) {
    MinecraftBlockState state =
        EnumDirection.UP == direction ? world.getBlockStateAt(source.upPos()) : world.getBlockStateAt(source.downPos());
    return state.getCustomBlock() == this;
  }

  /**
   * Uses the same lookup of the neighbour above or below as isSameType and returns that state's
   * TYPE value.
   */
  private Type getTypeOf(
      MinecraftBlockAccess world, MinecraftBlockPosition source, EnumDirection direction) {
    MinecraftBlockState state =
        EnumDirection.UP == direction ? world.getBlockStateAt(source.upPos()) : world.getBlockStateAt(source.downPos());
    return state.getStateValue(TYPE);
  }

  @Override
  public void addProperties(List<ModProperty<?>> properties) {
    // The parent's properties come first, and TYPE is added after them.
    super.addProperties(properties);
    properties.add(TYPE);
  }

  /**
   * The four places a block can take in a stack. getName and toString both return the lowercase id
   * that is stored in the state.
   */
  public enum Type implements IStringSerializable {
    SINGLE("single"),
    BOTTOM("bottom"),
    TOP("top"),
    MIDDLE("middle");

    private final String id;

    Type(String id) {
      this.id = id;
    }

    @Override
    public String getName() {
      return this.id;
    }

    @Override
    public String toString() {
      return this.id;
    }
  }
}
