package net.minecraft;

import java.util.function.Consumer;

// Stand-in for Util.
public final class class_156 {

    private class_156() {
    }

    public static <T> T method_654(T object, Consumer<? super T> initializer) {
        initializer.accept(object);
        return object;
    }
}
