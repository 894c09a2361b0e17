/*
 * Adds a new constant to an enum while the program runs and writes over enum fields, including
 * static final ones. Runtimes whose java.version starts with "1." or "11" go through reflection
 * and clear the FINAL modifier. Other runtimes write straight to the field's memory offset through
 * a cached sun.misc.Unsafe. putValues links the steps: it sets the name, builds a longer values
 * array, sets the ordinal and swaps the array in. Errors are printed and then ignored.
 */
package net.lanbevel.customblocks.util;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import sun.misc.Unsafe;

public class EnumHelper {

  /**
   * Filled the first time getUnsafe runs, and stays null if building the instance failed.
   */
  private static Unsafe UNSAFE;

  /**
   * Reads the current values array before replacing it. An enum with 3 constants gives the new
   * value ordinal 3 and an array of length 4. The value is added even if it is already in the
   * array, and only IllegalAccessException is caught here.
   */
  public static <T extends Enum<T>> void putValues(T enumValue, String name) {
    try {
      setStandardField(enumValue, "name", name);
      Field valuesField = findValuesField(enumValue.getClass());
      T[] values = (T[]) valuesField.get(null);
      T[] newValues = Arrays.copyOf(values, values.length + 1);
      newValues[values.length] = enumValue;
      setStandardField(enumValue, "ordinal", values.length);
      setStaticFinalField(valuesField, newValues);
    } catch (IllegalAccessException e) {
      e.printStackTrace();
    }
  }

  /**
   * Takes the last declared field as the array of constants and does not check its name or type;
   * putValues casts it to T[].
   */
  public static <T extends Enum<T>> Field findValuesField(Class<T> clazz) {
    Field[] fields = clazz.getDeclaredFields();
    Field valuesField = fields[fields.length - 1];
    valuesField.setAccessible(true);
    return valuesField;
  }

  public static <K, T extends Enum<T>> void setField(T enumInstance, Field field, K value) {
    // On newer runtimes int fields are written with putInt, so value must then be an Integer.
    if (!isJava11OrBelow()) {
      long fieldOffset = getUnsafe().objectFieldOffset(field);
      if (field.getType() == int.class) {
        getUnsafe().putInt(enumInstance, fieldOffset, (Integer) value);
      } else {
        getUnsafe().putObject(enumInstance, fieldOffset, value);
      }
      return;
    }
    try {
      makeAccessible(field);
      field.set(enumInstance, value);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static <K, T extends Enum<T>> void setField(T enumInstance, String fieldName, K value) {
    Field field = null;
    try {
      field = enumInstance.getClass().getDeclaredField(fieldName);
    } catch (NoSuchFieldException e) {
      e.printStackTrace();
    }
    // If the lookup failed field is null and passes on to the Field overload.
    setField(enumInstance, field, value);
  }

  /**
   * Looks up the field on java.lang.Enum itself, such as name or ordinal. The write method is
   * picked by the value's type, so an Integer goes through putInt.
   */
  public static <K, T extends Enum<T>> void setStandardField(T enumInstance, String fieldName, K value) {
    try {
      Field field = Enum.class.getDeclaredField(fieldName);
      if (isJava11OrBelow()) {
        makeAccessible(field);
        field.set(enumInstance, value);
      } else {
        long fieldOffset = getUnsafe().objectFieldOffset(field);
        if (value instanceof Integer) {
          getUnsafe().putInt(enumInstance, fieldOffset, (Integer) value);
        } else {
          getUnsafe().putObject(enumInstance, fieldOffset, value);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static <T extends Enum<T>> Field[] getFields(T enumInstance) {
    return enumInstance.getClass().getDeclaredFields();
  }

  /**
   * Keeps only the declared fields that are instance fields, in their declared order.
   */
  public static <T extends Enum<T>> Field[] getNonStatic(T enumInstance) {
    List<Field> ret = new ArrayList<>();
    for (Field declaredField : enumInstance.getClass().getDeclaredFields()) {
      if (!Modifier.isStatic(declaredField.getModifiers())) {
        ret.add(declaredField);
      }
    }
    return ret.toArray(new Field[0]);
  }

  /**
   * The static half of the declared fields; with getNonStatic it covers getFields.
   */
  public static <T extends Enum<T>> Field[] getStatic(T enumInstance) {
    List<Field> ret = new ArrayList<>();
    for (Field declaredField : enumInstance.getClass().getDeclaredFields()) {
      if (Modifier.isStatic(declaredField.getModifiers())) {
        ret.add(declaredField);
      }
    }
    return ret.toArray(new Field[0]);
  }

  /**
   * allocateInstance makes an object without running a constructor, so name and ordinal stay unset
   * until putValues fills them. It returns null if creating the object fails.
   */
  public static <T extends Enum<T>> T getInstance(Class<T> clazz) {
    try {
      return (T) getUnsafe().allocateInstance(clazz);
    } catch (InstantiationException e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * Throws IllegalArgumentException unless the field is both static and final. The new reference
   * is written at the field's static base and offset on every runtime.
   */
  public static void setStaticFinalField(Field field, Object value) {
    if (Modifier.isStatic(field.getModifiers()) && Modifier.isFinal(field.getModifiers())) {
      if (isJava11OrBelow()) {
        try {
          makeAccessible(field);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      Object fieldBase = getUnsafe().staticFieldBase(field);
      long fieldOffset = getUnsafe().staticFieldOffset(field);
      getUnsafe().putObject(fieldBase, fieldOffset, value);
    } else {
      throw new IllegalArgumentException("field should be static final");
    }
  }

  /**
   * "1.8.0_292" and "11.0.2" count as old and "17.0.1" does not, because only the start of the
   * string is checked.
   */
  private static boolean isJava11OrBelow() {
    String version = System.getProperty("java.version");
    return version.startsWith("1.") || version.startsWith("11");
  }

  private static void makeAccessible(Field field) throws Exception {
    // Does nothing on newer runtimes, where callers write through Unsafe instead.
    if(!isJava11OrBelow()) return;
    field.setAccessible(true);
    Field modifiersField = Field.class.getDeclaredField("modifiers");
    modifiersField.setAccessible(true);
    // Clears the FINAL bit in the Field's own modifiers so that Field.set accepts a final field.
    modifiersField.setInt(field, field.getModifiers() & ~Modifier.FINAL);
  }

  private static Unsafe getUnsafe() {
    if (UNSAFE == null) {
      // Builds a new Unsafe through its first declared constructor, made reachable first.
      Constructor<?> constructor = Unsafe.class.getDeclaredConstructors()[0];
      constructor.setAccessible(true);
      Unsafe unsafe = null;
      try {
        unsafe = (Unsafe) constructor.newInstance();
      } catch (Exception e) {
        e.printStackTrace();
      }
      UNSAFE = unsafe;
    }
    return UNSAFE;
  }
}
