package net.minecraft;

import java.util.ArrayList;
import java.util.List;

// Stand-in for IntProperty: the values min..max.
public final class class_2758 extends class_2769<Integer> {

    private class_2758(String name, List<Integer> values) {
        super(name, values);
    }

    public static class_2758 method_11867(String name, int min, int max) {
        if (min < 0 || max <= min) {
            throw new IllegalArgumentException("Invalid range for " + name + ": " + min + ".." + max);
        }
        List<Integer> values = new ArrayList<>();
        for (int i = min; i <= max; i++) {
            values.add(i);
        }
        return new class_2758(name, values);
    }

    @Override
    String valueName(Integer value) {
        return value.toString();
    }
}
