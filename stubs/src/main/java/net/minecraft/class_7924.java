package net.minecraft;

// Stand-in for RegistryKeys (only the item group key is used).
public final class class_7924 {

    public static final class_5321<class_2378<class_1761>> field_44688 = class_5321.ofRegistry("item_group");

    private class_7924() {
    }
}
