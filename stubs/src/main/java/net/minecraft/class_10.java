package net.minecraft;

// Stand-in for NavigationType.
public enum class_10 {
    field_50("LAND"),
    field_48("WATER"),
    field_51("AIR");

    class_10(String gameName) {
        StandInEnumNames.set(this, gameName);
    }
}
