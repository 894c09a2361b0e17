package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.Nullable;

// Stand-in for ComponentMap: an unmodifiable map from component types to values.
public interface class_9323 {

    @Nullable
    <T> T method_58694(class_9331<? extends T> type);

    Set<class_9331<?>> method_57831();

    default boolean method_57832(class_9331<?> type) {
        return method_57831().contains(type);
    }

    static class_9324 method_57827() {
        return new class_9324();
    }

    // Stand-in for ComponentMap$Builder.
    class class_9324 {

        private final Map<class_9331<?>, Object> values = new HashMap<>();

        public <T> class_9324 method_57840(class_9331<T> type, @Nullable T value) {
            return put(type, value);
        }

        class_9324 put(class_9331<?> type, @Nullable Object value) {
            if (value == null) {
                values.remove(type);
            } else {
                values.put(type, value);
            }
            return this;
        }

        public class_9323 method_57838() {
            Map<class_9331<?>, Object> copy = Map.copyOf(values);
            return new class_9323() {
                @SuppressWarnings("unchecked")
                @Override
                public <T> T method_58694(class_9331<? extends T> type) {
                    return (T) copy.get(type);
                }

                @Override
                public Set<class_9331<?>> method_57831() {
                    return copy.keySet();
                }

                @Override
                public String toString() {
                    return copy.toString();
                }
            };
        }
    }
}
