package net.minecraft;

// Stand-in for Stats (only the beacon stat).
public final class class_3468 {

    public static final class_2960 field_15416 = class_2960.method_60655("minecraft", "interact_with_beacon");

    private class_3468() {
    }
}
