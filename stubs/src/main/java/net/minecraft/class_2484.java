package net.minecraft;

// Stand-in for SkullBlock: its rotation property and skull types.
public class class_2484 {

    public static final class_2758 field_11505 = class_2741.field_12532;
    public static final int field_31244 = 15;

    private class_2484() {
    }

    // Stand-in for SkullBlock$SkullType.
    public interface class_2485 extends class_3542 {
    }

    // Stand-in for SkullBlock$Type (only the player head is used).
    public enum class_2486 implements class_2485 {
        field_11510("player");

        private final String id;

        class_2486(String id) {
            this.id = id;
            StandInEnumNames.set(this, id.toUpperCase(java.util.Locale.ROOT));
        }

        @Override
        public String method_15434() {
            return id;
        }
    }
}
