package net.minecraft;

import java.util.Arrays;

// Stand-in for MutableText: a translatable text, its key and arguments.
public class class_5250 implements class_2561 {

    private final String key;
    private final Object[] args;

    class_5250(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    @Override
    public boolean equals(Object o) {
        // Compares key and arguments only; the game's MutableText also compares style and
        // siblings.
        return o instanceof class_5250 t && key.equals(t.key) && Arrays.equals(args, t.args);
    }

    @Override
    public int hashCode() {
        return key.hashCode() * 31 + Arrays.hashCode(args);
    }

    @Override
    public String toString() {
        return "translation{key='" + key + "', args=" + Arrays.toString(args) + "}";
    }
}
