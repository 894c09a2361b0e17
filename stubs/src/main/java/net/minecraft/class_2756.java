package net.minecraft;

import java.util.Locale;

// Stand-in for DoubleBlockHalf.
public enum class_2756 implements class_3542 {
    UPPER("upper"),
    field_12607("lower");

    private final String id;

    class_2756(String id) {
        this.id = id;
        StandInEnumNames.set(this, id.toUpperCase(Locale.ROOT));
    }

    @Override
    public String method_15434() {
        return id;
    }
}
