package net.minecraft;

// Stand-in for BlockRenderType.
public enum class_2464 {
    field_11455("INVISIBLE"),
    field_11458("MODEL");

    class_2464(String gameName) {
        StandInEnumNames.set(this, gameName);
    }
}
