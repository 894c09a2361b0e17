/*
 * Defines a crate block whose states open a class_3719 block entity for the player. On placement,
 * the item's field_49631 component is copied into that entity. Rotation and mirroring read the mod
 * FACING value and convert it to and from class_2350 through ModPropertyConverter.
 * createBlockState supplies the CrateVersionBlockState subclass, and that subclass handles use and
 * reports field_11458 from method_26217.
 */
package net.lanbevel.customblocksclient.block;

import com.mojang.serialization.MapCodec;

import it.unimi.dsi.fastutil.objects.Reference2ObjectArrayMap;

import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2415;
import net.minecraft.class_2464;
import net.minecraft.class_2470;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2769;
import net.minecraft.class_3218;
import net.minecraft.class_3719;
import net.minecraft.class_3965;
import net.minecraft.class_5558;
import net.minecraft.class_5714;
import net.minecraft.class_9323;
import net.minecraft.class_9334;
import net.lanbevel.customblocks.block.ModBlock;
import net.lanbevel.customblocks.block.property.Direction;
import net.lanbevel.customblocks.block.property.StateProperties;
import net.lanbevel.customblocks.minecraft.MinecraftBlockState;
import net.lanbevel.customblocksclient.convert.ModPropertyConverter;

import org.jetbrains.annotations.Nullable;

public class CrateVersionBlock extends BaseEntityVersionBlock {

  public CrateVersionBlock(ModBlock modBlock) {
    super(modBlock);
  }

  @Override
  public void method_9567(
      class_1937 world,
      class_2338 pos,
      class_2680 state,
      @Nullable class_1309 placer,
      class_1799 itemStack
  ) {
    // Carry the item's custom name over to the placed block entity
    if (itemStack.method_57826(class_9334.field_49631)) {
      // The entity at pos may be missing or of another type, so the instanceof test guards the
      // cast; otherwise nothing is copied.
      class_2586 blockEntity = world.method_8321(pos);
      if (blockEntity instanceof class_3719) {
        ((class_3719)blockEntity).method_58684(class_9323.method_57827().method_57840(class_9334.field_49631, itemStack.method_57824(class_9334.field_49631)).method_57838());
      }
    }
  }

  /**
   * Returns true for every state, whatever its properties.
   */
  public boolean method_9506(class_2680 state) {
    return true;
  }

  /**
   * FACING is turned into a class_2350, rotated with method_10503 and turned back, so the
   * converter's two mappings must agree for the value to survive the round trip.
   */
  @Override
  public class_2680 method_9598(class_2680 state, class_2470 rotation) {
    Direction newDirection = (Direction) ModPropertyConverter.convertMinecraftValueToMod(
        rotation.method_10503((class_2350) ModPropertyConverter.convertModValueToMinecraft(((MinecraftBlockState) state).getStateValue(StateProperties.FACING)))
    );

    // Assumes the state is a MinecraftBlockState carrying FACING; the cast fails for any other
    // state.
    return (class_2680) ((MinecraftBlockState) state).setStateValue(StateProperties.FACING, newDirection);
  }

  @Override
  public class_2680 method_9569(class_2680 state, class_2415 mirror) {
    // The mirror maps the current facing, and the result goes to state.method_26186 rather than
    // being written to FACING here.
    return state.method_26186(mirror.method_10345((class_2350) ModPropertyConverter.convertModValueToMinecraft(
        ((MinecraftBlockState) state).getStateValue(StateProperties.FACING)
    )));
  }

  public @Nullable class_2586 method_10123(
      class_2338 pos,
      class_2680 state
  ) {
    // Each call builds a new class_3719 bound to the given pos and state.
    return new class_3719(pos, state);
  }

  /**
   * Only delegates to the parent; this class adds no ticker behaviour.
   */
  @Override
  public @Nullable <T extends class_2586> class_5558<T> method_31645(
      class_1937 world, class_2680 state, class_2591<T> type
  ) {
    return super.method_31645(world, state, type);
  }

  /**
   * Also forwards unchanged to the parent.
   */
  @Override
  public @Nullable <T extends class_2586> class_5714 method_32896(
      class_3218 world,
      T blockEntity
  ) {
    return super.method_32896(world, blockEntity);
  }

  @Override
  public VersionBlock.VersionBlockState createBlockState(
      Reference2ObjectArrayMap<class_2769<?>, Comparable<?>> propertyMap,
      MapCodec<class_2680> codec
  ) {
    // Every state built for this block is a CrateVersionBlockState, so the use and method_26217
    // overrides below apply to all of them.
    return new CrateVersionBlockState(
        this,
        propertyMap,
        codec
    );
  }

  public static class CrateVersionBlockState extends BaseEntityVersionBlockState {

    public CrateVersionBlockState(
        VersionBlock block,
        Reference2ObjectArrayMap<class_2769<?>, Comparable<?>> propertyMap,
        MapCodec<class_2680> codec
    ) {
      super(block, propertyMap, codec);
    }

    @Override
    public class_1269 method_55781(
        class_1937 world,
        class_1657 player,
        class_3965 hit
    ) {
      // When method_8608() is true, the method returns field_5812 at once, without looking up the
      // block entity.
      if(world.method_8608()){
        return class_1269.field_5812;
      }

      // The entity is found at the hit's block position (method_17777), not from this state.
      class_2586 blockEntity = world.method_8321(hit.method_17777());
      if(blockEntity instanceof class_3719) {
        player.method_17355((class_3719) blockEntity);
      }

      // field_21466 is returned even when no class_3719 was found and nothing was opened.
      return class_1269.field_21466;
    }

    @Override
    public class_2464 method_26217() {
      // Every crate state reports field_11458, whatever its properties.
      return class_2464.field_11458;
    }
  }
}
