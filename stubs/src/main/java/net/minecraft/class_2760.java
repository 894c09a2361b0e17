package net.minecraft;

import java.util.Locale;

// Stand-in for BlockHalf.
public enum class_2760 implements class_3542 {
    TOP("top"),
    BOTTOM("bottom");

    private final String id;

    class_2760(String id) {
        this.id = id;
        StandInEnumNames.set(this, id.toUpperCase(Locale.ROOT));
    }

    @Override
    public String method_15434() {
        return id;
    }
}
