package net.minecraft;

// Stand-in for DamageSources.
public class class_8109 {

    private final class_1282 generic = new class_1282();

    public class_1282 method_48830() {
        return generic;
    }
}
