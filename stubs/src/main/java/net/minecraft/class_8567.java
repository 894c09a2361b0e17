package net.minecraft;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

// Stand-in for LootWorldContext.
public class class_8567 {

    // Stand-in for LootWorldContext$Builder: the values a drop is computed from.
    public static class class_8568 {

        private final Map<class_169<?>, Object> parameters = new HashMap<>();

        /**
         * The world argument is dropped; the game's builder keeps it.
         */
        public class_8568(class_3218 world) {
        }

        public <T> class_8568 method_51874(class_169<T> parameter, T value) {
            parameters.put(parameter, value);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public <T> T method_51876(class_169<T> parameter) {
            return (T) parameters.get(parameter);
        }
    }
}
