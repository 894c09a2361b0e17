package net.minecraft;

// Stand-in for SideShapeType (only FULL is used).
public enum class_5431 {
    field_25822("FULL");

    class_5431(String gameName) {
        StandInEnumNames.set(this, gameName);
    }
}
