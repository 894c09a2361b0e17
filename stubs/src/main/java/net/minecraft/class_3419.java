package net.minecraft;

// Stand-in for SoundCategory (only BLOCKS is used).
public enum class_3419 {
    field_15245("BLOCKS");

    class_3419(String gameName) {
        StandInEnumNames.set(this, gameName);
    }
}
