package net.minecraft;

import org.jetbrains.annotations.Nullable;

// Stand-in for ComponentHolder.
public interface class_9322 {

    class_9323 method_57353();

    @Nullable
    default <T> T method_57824(class_9331<? extends T> type) {
        return method_57353().method_58694(type);
    }

    default boolean method_57826(class_9331<?> type) {
        return method_57353().method_57832(type);
    }
}
