/*
 * Places and removes a four-block scarecrow: the base at the placed position, a TOP block above it
 * and two arm blocks beside the top. All four blocks share one facing stored in DIRECTION and are
 * told apart by PART. Placement writes the three extra parts from the base's position. Breaking
 * any one part finds the other three by reversing those same offsets from its own PART and
 * DIRECTION. The placement offsets and the four break branches must be kept in step, or breaking a
 * part will leave blocks behind.
 */
package net.lanbevel.customblocksclient.block;

import com.mojang.serialization.MapCodec;

import it.unimi.dsi.fastutil.objects.Reference2ObjectArrayMap;

import java.util.ArrayList;
import java.util.List;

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
import net.lanbevel.customblocks.block.special.PumpkinScarecrowBlock;
import net.lanbevel.customblocks.minecraft.MinecraftBlockPosition;
import net.lanbevel.customblocks.minecraft.MinecraftBlockState;
import net.lanbevel.customblocksclient.convert.ModPropertyConverter;

import org.jetbrains.annotations.Nullable;

public class PumpkinScarecrowVersionBlock extends VersionBlock {

  public PumpkinScarecrowVersionBlock(ModBlock modBlock) {
    super(modBlock);
  }

  /**
   * Runs after the base block is in the world. It derives one facing and writes three more states
   * built from the default state with PART and DIRECTION set. Every part carries the same facing,
   * so any of them can later locate the rest.
   */
  @Override
  public void method_9567(class_1937 world, class_2338 pos, class_2680 state, @Nullable class_1309 placer,
      class_1799 itemStack) {
    // The converted value is the mod's Direction, so rotateYCCW and getOpposite can pick the two
    // arm sides. Without a placer the base's own DIRECTION is used.
    Direction direction = placer == null ? ((MinecraftBlockState) state).getStateValue(FurnitureHorizontalBlock.DIRECTION)
        : (Direction) ModPropertyConverter.convertMinecraftValueToMod(placer.method_5735().method_10153());

    // The top and both arms are positioned relative to this position above the base, not to the
    // base itself.
    class_2338 upperPos = pos.method_10084();

    world.method_8652(
        upperPos,
        (class_2680) ((MinecraftBlockState) method_9564())
            .setStateValue(PumpkinScarecrowBlock.PART, PumpkinScarecrowBlock.Part.TOP)
            .setStateValue(FurnitureHorizontalBlock.DIRECTION, direction),
        3
    );

    // The right arm goes one step along direction.rotateYCCW() from the top, so the arms lie on
    // the axis across the facing.
    world.method_8652(
        (class_2338) ((MinecraftBlockPosition) upperPos).offsetDirection(direction.rotateYCCW()),
        (class_2680) ((MinecraftBlockState) method_9564())
            .setStateValue(PumpkinScarecrowBlock.PART, PumpkinScarecrowBlock.Part.RIGHT_ARM)
            .setStateValue(FurnitureHorizontalBlock.DIRECTION, direction),
        3
    );

    // The left arm goes one step along the opposite of that rotation, on the other side of the
    // top.
    world.method_8652(
        (class_2338) ((MinecraftBlockPosition) upperPos).offsetDirection(direction.rotateYCCW().getOpposite()),
        (class_2680) ((MinecraftBlockState) method_9564())
            .setStateValue(PumpkinScarecrowBlock.PART, PumpkinScarecrowBlock.Part.LEFT_ARM)
            .setStateValue(FurnitureHorizontalBlock.DIRECTION, direction),
        3
    );

  }

  /**
   * Called when a player breaks any part. It turns the broken part's stored facing back into a
   * Minecraft direction, so the relative offsets below can be computed from pos.
   */
  @Override
  public class_2680 method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
    MinecraftBlockState mcState = (MinecraftBlockState) state;
    class_2350 direction = (class_2350) ModPropertyConverter.convertModValueToMinecraft(mcState.getStateValue(FurnitureHorizontalBlock.DIRECTION));

    List<class_2338> otherPositions = new ArrayList<>();

    // PART tells where the broken block sits in the structure. The else branch handles every other
    // PART value and treats pos as the base.
    PumpkinScarecrowBlock.Part part = mcState.getStateValue(PumpkinScarecrowBlock.PART);

    if (part == PumpkinScarecrowBlock.Part.TOP) {
      otherPositions.add(pos.method_10074());
      otherPositions.add(pos.method_10093(direction.method_10170()));
      otherPositions.add(pos.method_10093(direction.method_10160()));
    } else if (part == PumpkinScarecrowBlock.Part.RIGHT_ARM) {
      otherPositions.add(pos.method_10093(direction.method_10170()).method_10074());
      otherPositions.add(pos.method_10093(direction.method_10170()));
      otherPositions.add(pos.method_10093(direction.method_10170()).method_10093(direction.method_10170()));
    } else if (part == PumpkinScarecrowBlock.Part.LEFT_ARM) {
      otherPositions.add(pos.method_10093(direction.method_10160()).method_10074());
      otherPositions.add(pos.method_10093(direction.method_10160()));
      otherPositions.add(pos.method_10093(direction.method_10160()).method_10093(direction.method_10160()));
    } else {
      otherPositions.add(pos.method_10084());
      otherPositions.add(pos.method_10084().method_10093(direction.method_10170()));
      otherPositions.add(pos.method_10084().method_10093(direction.method_10160()));
    }

    // Only positions still holding this block are cleared. Parts already gone or replaced by
    // something else are left untouched, so a partial structure still breaks without error.
    for (class_2338 otherPos : otherPositions) {
      class_2680 otherBlockState = world.method_8320(otherPos);
      if (otherBlockState.method_26204() == this) {
        world.method_8652(otherPos, class_2246.field_10124.method_9564(), 35);
        // Each cleared part fires the mod block's drop sound event at its own position, passing an
        // id computed from the removed state.
        world.method_8444(player, ((PumpkinScarecrowBlock) getModBlock()).getDropSfx(), otherPos,
            this.method_9507(otherBlockState));
      }
    }

    // The broken block itself is left to the base implementation, which also supplies the returned
    // state.
    return super.method_9576(world, pos, state, player);
  }

  /**
   * Every state of this block is created as the nested state class, which adds nothing to
   * VersionBlockState.
   */
  @Override
  public VersionBlockState createBlockState(Reference2ObjectArrayMap<class_2769<?>, Comparable<?>> propertyMap,
      MapCodec<class_2680> codec) {
    return new PumpkinScarecrowVersionBlockState(this, propertyMap, codec);
  }

  public static class PumpkinScarecrowVersionBlockState extends VersionBlockState {

    public PumpkinScarecrowVersionBlockState(VersionBlock block,
        Reference2ObjectArrayMap<class_2769<?>, Comparable<?>> propertyMap, MapCodec<class_2680> mapCodec) {
      super(block, propertyMap, mapCodec);
    }

  }
}
