package net.minecraft;

// Stand-in for Fluids: water (ticking every 5 game ticks as in the game) and the empty fluid.
public final class class_3612 {

    static final class_3611 EMPTY = new class_3611() {
        @Override
        public int method_15789(class_4538 world) {
            return 0;
        }

        @Override
        public String toString() {
            return "minecraft:empty";
        }
    };

    public static final class_3609 field_15910 = new class_3609() {
        @Override
        public int method_15789(class_4538 world) {
            return 5;
        }

        @Override
        public String toString() {
            return "minecraft:water";
        }
    };

    private class_3612() {
    }
}
