package net.minecraft;

// Stand-in for BlockMirror: LEFT_RIGHT swaps north and south, FRONT_BACK swaps west and east.
public enum class_2415 {
    field_11302("NONE"),
    LEFT_RIGHT("LEFT_RIGHT"),
    FRONT_BACK("FRONT_BACK");

    class_2415(String gameName) {
        StandInEnumNames.set(this, gameName);
    }

    // Mirrors a rotation index out of fullTurn steps, step 0 facing south.
    public int method_10344(int rotation, int fullTurn) {
        return switch (this) {
            case field_11302 -> rotation;
            case LEFT_RIGHT -> (fullTurn / 2 - rotation % fullTurn + fullTurn) % fullTurn;
            case FRONT_BACK -> (fullTurn - rotation % fullTurn) % fullTurn;
        };
    }

    // The rotation that moves the direction where this mirror puts it.
    public class_2470 method_10345(class_2350 direction) {
        class_2350.class_2351 axis = direction.method_10166();
        return this == LEFT_RIGHT && axis == class_2350.class_2351.field_11051
                || this == FRONT_BACK && axis == class_2350.class_2351.field_11048
                ? class_2470.CLOCKWISE_180 : class_2470.NONE;
    }
}
