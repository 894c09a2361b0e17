package net.minecraft;

import java.util.List;

// Stand-in for BooleanProperty.
public final class class_2746 extends class_2769<Boolean> {

    private class_2746(String name) {
        super(name, List.of(true, false));
    }

    public static class_2746 method_11825(String name) {
        return new class_2746(name);
    }

    @Override
    String valueName(Boolean value) {
        return value.toString();
    }
}
