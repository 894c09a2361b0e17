package net.minecraft;

// Stand-in for PistonBehavior.
public enum class_3619 {
    /**
     * Only three of the game's five values; IGNORE and PUSH_ONLY are absent.
     */
    field_15974("NORMAL"),
    field_15971("DESTROY"),
    field_15972("BLOCK");

    class_3619(String gameName) {
        StandInEnumNames.set(this, gameName);
    }
}
