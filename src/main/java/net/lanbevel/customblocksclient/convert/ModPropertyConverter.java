/*
 * Translates the mod's block properties and values into class_2769 properties and Minecraft
 * values, and turns directions and axes back. Each property path has its own cache from
 * ModProperty to class_2769: convertModProperty and remapModPropertyToMinecraft differ in which
 * property kinds they handle and which enum factory they look up. The value methods swap a mod
 * Direction or Axis, and in the remap path a slab type or wall height, for the matching Minecraft
 * constant; any other value passes through unchanged.
 */
package net.lanbevel.customblocksclient.convert;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_2350;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2754;
import net.minecraft.class_2758;
import net.minecraft.class_2769;
import net.minecraft.class_2771;
import net.minecraft.class_4778;
import net.lanbevel.customblocks.block.general.SlabBlock;
import net.lanbevel.customblocks.block.general.WallBlock;
import net.lanbevel.customblocks.block.property.Axis;
import net.lanbevel.customblocks.block.property.AxisProperty;
import net.lanbevel.customblocks.block.property.BoolProperty;
import net.lanbevel.customblocks.block.property.Direction;
import net.lanbevel.customblocks.block.property.DirectionProperty;
import net.lanbevel.customblocks.block.property.EnumProperty;
import net.lanbevel.customblocks.block.property.IntProperty;
import net.lanbevel.customblocks.block.property.ModProperty;
import net.lanbevel.customblocks.block.property.RotationProperty;
import net.lanbevel.customblocks.block.property.SlabTypeProperty;
import net.lanbevel.customblocks.block.property.WaterloggedProperty;

public class ModPropertyConverter {

  /**
   * Both maps are keyed by the ModProperty itself, so lookups rely on its equals and hashCode.
   * Keeping two maps stops the two paths from returning each other's results.
   */
  private static final Map<ModProperty<?>, class_2769<?>> PROPERTY_CACHE = new HashMap<>();
  private static final Map<ModProperty<?>, class_2769<?>> REMAP_PROPERTY_CACHE = new HashMap<>();

  public static <T extends Comparable<T>> class_2769<T> convertModProperty(
      ModProperty<?> modProperty) {
    // The checks run in order and the first matching type wins. When the lambda returns null,
    // HashMap.computeIfAbsent stores nothing, so an unsupported or failed property is tried again
    // on every call.
    return (class_2769<T>) PROPERTY_CACHE.computeIfAbsent(modProperty, key -> {
      // Maps to the shared class_2741.field_12508 instead of creating a new boolean property from
      // a name.
      if (modProperty instanceof WaterloggedProperty) {
        return class_2741.field_12508;
      }
      if (modProperty instanceof BoolProperty) {
        BoolProperty modBoolProperty = (BoolProperty) modProperty;

        return class_2746.method_11825(modBoolProperty.getName());
      }
      if(modProperty instanceof RotationProperty) {
        return class_2741.field_12532;
      }
      if (modProperty instanceof IntProperty) {
        IntProperty intProperty = (IntProperty) modProperty;

        return class_2758.method_11867(
            intProperty.getName(), intProperty.getMin(), intProperty.getMax()
        );
      }
      if (modProperty instanceof DirectionProperty) {
        return class_2741.field_12481;
      }
      if (modProperty instanceof AxisProperty) {
        return class_2741.field_12496;
      }
      if (modProperty instanceof EnumProperty) {
        EnumProperty<?> modEnumProperty = (EnumProperty<?>) modProperty;

        Method createMethod = null;

        // Look up the static (String, Class, List) factory of the Minecraft enum property
        for (Method method : class_2754.class.getDeclaredMethods()) {
          // Only the first and third parameter types are checked, not the second.
          // getDeclaredMethods returns methods in no fixed order, so if several static
          // three-argument methods match, whichever comes first is used.
          if (Modifier.isStatic(method.getModifiers()) && method.getParameterCount() == 3) {

            Class<?>[] parameterTypes = method.getParameterTypes();
            if (!parameterTypes[0].equals(String.class)) {
              continue;
            }

            if (!parameterTypes[2].equals(List.class)) {
              continue;
            }

            createMethod = method;
            break;
          }
        }

        if (createMethod == null) {
          return null;
        } else {
          try {
            // The mod property's name, enum class and allowed values are passed in the (String,
            // Class, List) order found above.
            return (class_2769<T>) createMethod.invoke(
                null,
                modEnumProperty.getName(),
                modEnumProperty.getValueClass(),
                modEnumProperty.getAllowedEnumValues()
            );
          } catch (IllegalAccessException | InvocationTargetException e) {
            // A failing factory call is only logged; null is returned and, as nothing is cached,
            // the next call repeats the lookup.
            e.printStackTrace();
            return null;
          }
        }
      }
      return null;
    });
  }

  public static <T extends Comparable<T>> class_2769<T> remapModPropertyToMinecraft(
      ModProperty<?> modProperty) {
    // Unlike convertModProperty, this path has no WaterloggedProperty or IntProperty case, so
    // those reach the final return null unless they match an earlier check. It adds
    // SlabTypeProperty and a special case for wall heights.
    return (class_2769<T>) REMAP_PROPERTY_CACHE.computeIfAbsent(modProperty, key -> {
      if (modProperty instanceof BoolProperty) {
        BoolProperty boolModProperty = (BoolProperty) modProperty;

        return class_2746.method_11825(boolModProperty.getName());
      }
      if (modProperty instanceof DirectionProperty) {
        return class_2741.field_12481;
      }
      if (modProperty instanceof AxisProperty) {
        return class_2741.field_12496;
      }
      if (modProperty instanceof SlabTypeProperty) {
        return class_2741.field_12485;
      }
      if (modProperty instanceof RotationProperty) {
        return class_2741.field_12532;
      }
      if (modProperty instanceof EnumProperty) {
        // Wall height enums skip the reflective lookup and are built from class_4778 through the
        // two-argument class_2754.method_11850, so the mod's allowed-value list is not passed.
        if (((EnumProperty) modProperty).getValueClass().equals(WallBlock.WallHeight.class)) {
          return class_2754.method_11850(
              ((EnumProperty<?>) modProperty).getName(),
              class_4778.class
          );
        }

        Method createMethod = null;

        // Look up the static (String, Class, Collection) factory of the Minecraft enum property
        for (Method method : class_2754.class.getDeclaredMethods()) {
          if (Modifier.isStatic(method.getModifiers()) && method.getParameterCount() == 3) {

            Class<?>[] parameterTypes = method.getParameterTypes();
            if (!parameterTypes[0].equals(String.class)) {
              continue;
            }

            // This path requires a Collection as the third parameter, where convertModProperty
            // requires a List.
            if (!parameterTypes[2].equals(Collection.class)) {
              continue;
            }

            createMethod = method;
            break;
          }
        }

        if (createMethod == null) {
          return null;
        } else {
          try {
            return (class_2769<T>) createMethod.invoke(
                null,
                ((EnumProperty<?>) modProperty).getName(),
                ((EnumProperty<?>) modProperty).getValueClass(),
                ((EnumProperty<?>) modProperty).getAllowedEnumValues()
            );
          } catch (IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
            return null;
          }
        }
      }
      return null;
    });
  }

  public static <T> Object convertModValueToMinecraft(T value) {
    // Only NORTH, SOUTH, WEST and EAST are mapped; any other Direction constant leaves the switch,
    // fails the Axis check and is returned as the mod value itself.
    if (value instanceof Direction) {

      switch ((Direction) value) {
        case NORTH:
          return class_2350.field_11043;
        case SOUTH:
          return class_2350.field_11035;
        case WEST:
          return class_2350.field_11039;
        case EAST:
          return class_2350.field_11034;
      }
    }
    if (value instanceof Axis) {
      switch ((Axis) value) {
        case X:
          return class_2350.class_2351.field_11048;
        case Y:
          return class_2350.class_2351.field_11052;
        case Z:
          return class_2350.class_2351.field_11051;
      }
    }
    return value;
  }

  public static <T> Object remapModValueToMinecraft(T value) {
    if (value instanceof Direction) {
      switch ((Direction) value) {
        case NORTH:
          return class_2350.field_11043;
        case SOUTH:
          return class_2350.field_11035;
        case WEST:
          return class_2350.field_11039;
        case EAST:
          return class_2350.field_11034;
      }
    }
    if (value instanceof Axis) {
      switch ((Axis) value) {
        case X:
          return class_2350.class_2351.field_11048;
        case Y:
          return class_2350.class_2351.field_11052;
        case Z:
          return class_2350.class_2351.field_11051;
      }
    }
    // The constant is chosen by name, so a slab type named "top" is looked up as "TOP". valueOf
    // throws IllegalArgumentException when class_2771 has no constant with that exact name.
    if (value instanceof SlabBlock.SlabType) {
      return class_2771
          .valueOf(((SlabBlock.SlabType) value).getName().toUpperCase());
    }
    if (value instanceof WallBlock.WallHeight) {
      return class_4778
          .valueOf(((WallBlock.WallHeight) value).getName().toUpperCase());
    }
    return value;
  }

  /**
   * Reverses the Direction and Axis mapping of convertModValueToMinecraft. A class_2350 outside
   * the four mapped constants, and a value of any other type, comes back unchanged.
   */
  public static Object convertMinecraftValueToMod(Object value) {

    if (value instanceof class_2350) {
      switch ((class_2350) value) {
        case field_11043:
          return Direction.NORTH;
        case field_11035:
          return Direction.SOUTH;
        case field_11039:
          return Direction.WEST;
        case field_11034:
          return Direction.EAST;
      }
    }
    if (value instanceof class_2350.class_2351) {
      switch ((class_2350.class_2351) value) {
        case field_11048:
          return Axis.X;
        case field_11052:
          return Axis.Y;
        case field_11051:
          return Axis.Z;
      }
    }
    return value;
  }
}
