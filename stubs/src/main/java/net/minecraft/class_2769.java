package net.minecraft;

import java.util.List;

// Stand-in for Property: a named state property over a fixed list of values.
public abstract class class_2769<T extends Comparable<T>> {

    final String name;
    final List<T> values;

    class_2769(String name, List<T> values) {
        this.name = name;
        this.values = List.copyOf(values);
    }

    // The value as it appears in a state's string.
    abstract String valueName(T value);

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{name=" + name + ", values=" + values + "}";
    }
}
