package net.minecraft;

// Stand-in for ActionResult: the outcome of a use.
public interface class_1269 {
    class_9860 field_5812 = new class_9860("SUCCESS");
    class_9860 field_21466 = new class_9860("CONSUME");
    class_9862 field_52423 = new class_9862();
    class_1269 field_5811 = new class_1269() {
        @Override
        public String toString() {
            return "PASS";
        }
    };
    class_1269 field_5814 = new class_1269() {
        @Override
        public String toString() {
            return "FAIL";
        }
    };

    /**
     * This result carries only a name, while the game's success result also holds a swing source
     * and an item context.
     */
    final class class_9860 implements class_1269 {
        private final String name;

        private class_9860(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    final class class_9862 implements class_1269 {
        private class_9862() {
        }

        @Override
        public String toString() {
            return "PASS_TO_DEFAULT_BLOCK_ACTION";
        }
    }
}
