package net.minecraft;

import java.util.Locale;

// Stand-in for WallShape.
public enum class_4778 implements class_3542 {
    NONE("none"),
    LOW("low"),
    TALL("tall");

    private final String id;

    class_4778(String id) {
        this.id = id;
        StandInEnumNames.set(this, id.toUpperCase(Locale.ROOT));
    }

    @Override
    public String method_15434() {
        return id;
    }
}
