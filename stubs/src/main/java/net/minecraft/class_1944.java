package net.minecraft;

// Stand-in for LightType.
public enum class_1944 {
    SKY("SKY"),
    field_9282("BLOCK");

    class_1944(String gameName) {
        StandInEnumNames.set(this, gameName);
    }
}
