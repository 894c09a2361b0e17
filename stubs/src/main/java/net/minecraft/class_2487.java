package net.minecraft;

import java.util.HashMap;
import java.util.Map;

// Stand-in for NbtCompound, with the int entries the code reads and writes.
public class class_2487 {

    private final Map<String, Object> entries = new HashMap<>();

    public boolean method_10545(String key) {
        return entries.containsKey(key);
    }

    public int method_10550(String key) {
        return entries.get(key) instanceof Number number ? number.intValue() : 0;
    }

    public void method_10569(String key, int value) {
        entries.put(key, value);
    }

    public class_2487 method_10553() {
        class_2487 copy = new class_2487();
        copy.entries.putAll(entries);
        return copy;
    }

    @Override
    public String toString() {
        // Prints the Java map form, such as {a=1}, not the game's SNBT text.
        return entries.toString();
    }
}
