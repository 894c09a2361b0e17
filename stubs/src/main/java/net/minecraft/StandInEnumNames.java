package net.minecraft;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

// Stand-in support, not a game class. The game's enum constants keep their Mojang names at run
// time (name(), valueOf, toString) although their fields carry intermediary names; javac names a
// constant after its field, so the constructors of those enums put the game's name back here.
final class StandInEnumNames {

    private static final Unsafe UNSAFE;
    private static final long NAME_OFFSET;

    static {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            UNSAFE = (Unsafe) field.get(null);
            NAME_OFFSET = UNSAFE.objectFieldOffset(Enum.class.getDeclaredField("name"));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private StandInEnumNames() {
    }

    static void set(Enum<?> constant, String gameName) {
        if (!constant.name().equals(gameName)) {
            UNSAFE.putObject(constant, NAME_OFFSET, gameName);
        }
    }
}
