package net.minecraft;

import java.util.Locale;

// Stand-in for SlabType.
public enum class_2771 implements class_3542 {
    TOP("top"),
    BOTTOM("bottom"),
    DOUBLE("double");

    private final String id;

    class_2771(String id) {
        this.id = id;
        StandInEnumNames.set(this, id.toUpperCase(Locale.ROOT));
    }

    @Override
    public String method_15434() {
        return id;
    }
}
