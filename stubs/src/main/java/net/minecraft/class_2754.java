package net.minecraft;

import java.util.Arrays;
import java.util.List;

// Stand-in for EnumProperty: values named by their string ids. The (String, Class, List) factory
// is the only static three-parameter method here, as ModPropertyConverter's reflective search needs.
public final class class_2754<T extends Enum<T> & class_3542> extends class_2769<T> {

    private class_2754(String name, List<T> values) {
        super(name, values);
    }

    public static <T extends Enum<T> & class_3542> class_2754<T> method_11850(String name, Class<T> type) {
        return new class_2754<>(name, Arrays.asList(type.getEnumConstants()));
    }

    public static <T extends Enum<T> & class_3542> class_2754<T> method_11847(String name, Class<T> type, List<T> values) {
        return new class_2754<>(name, values);
    }

    @Override
    String valueName(T value) {
        return value.method_15434();
    }
}
