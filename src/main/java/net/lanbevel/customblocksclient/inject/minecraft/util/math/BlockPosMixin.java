/*
 * Gives every class_2338 the MinecraftBlockPosition interface by delegating to its own shadowed
 * neighbour methods. Each directional method returns the shadowed call's result cast back to
 * MinecraftBlockPosition, and the cast holds because the mixin adds the interface to class_2338
 * itself. Both offsetDirection overloads end in the same call: an EnumDirection is turned into a
 * Direction, and then ModPropertyConverter turns it into a class_2350.
 */
package net.lanbevel.customblocksclient.inject.minecraft.util.math;

import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.lanbevel.customblocks.block.property.Direction;
import net.lanbevel.customblocks.block.property.EnumDirection;
import net.lanbevel.customblocks.minecraft.MinecraftBlockPosition;
import net.lanbevel.customblocksclient.convert.ModPropertyConverter;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(class_2338.class)
public abstract class BlockPosMixin implements MinecraftBlockPosition {

  @Shadow
  public abstract class_2338 method_10084();

  @Shadow
  public abstract class_2338 method_10074();

  @Shadow
  public abstract class_2338 method_10095();

  @Shadow
  public abstract class_2338 method_10072();

  @Shadow
  public abstract class_2338 method_10067();

  @Shadow
  public abstract class_2338 method_10078();

  @Shadow
  public abstract class_2338 method_10093(class_2350 direction);

  @Override
  public MinecraftBlockPosition upPos() {
    return (MinecraftBlockPosition) method_10084();
  }

  @Override
  public MinecraftBlockPosition downPos() {
    return (MinecraftBlockPosition) method_10074();
  }

  @Override
  public MinecraftBlockPosition northPos() {
    return (MinecraftBlockPosition) method_10095();
  }

  @Override
  public MinecraftBlockPosition southPos() {
    return (MinecraftBlockPosition) method_10072();
  }

  @Override
  public MinecraftBlockPosition westPos() {
    return (MinecraftBlockPosition) method_10067();
  }

  @Override
  public MinecraftBlockPosition eastPos() {
    return (MinecraftBlockPosition) method_10078();
  }

  @Override
  public MinecraftBlockPosition offsetDirection(Direction direction) {
    // The converter's result is cast to class_2350, so any Direction it does not map to one throws
    // a ClassCastException here.
    return (MinecraftBlockPosition) method_10093((class_2350) ModPropertyConverter.convertModValueToMinecraft(direction));
  }

  @Override
  public MinecraftBlockPosition offsetDirection(EnumDirection direction) {
    // Matches by upper-cased name, so a name "east" would look up constant EAST. A name with no
    // Direction constant makes valueOf throw IllegalArgumentException.
    return offsetDirection(Direction.valueOf(direction.getName().toUpperCase()));
  }
}
