package net.minecraft;

import org.jetbrains.annotations.Nullable;

// Stand-in for BlockEntity: its type, position, state, world and data components.
public abstract class class_2586 {

    private final class_2591<?> type;
    protected final class_2338 field_11867;
    private class_2680 cachedState;
    @Nullable
    protected class_1937 field_11863;
    private class_9323 components = class_9323.method_57827().method_57838();

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        this.type = type;
        this.field_11867 = pos;
        this.cachedState = state;
    }

    public class_2591<?> method_11017() {
        return type;
    }

    public class_2338 method_11016() {
        return field_11867;
    }

    public class_2680 method_11010() {
        return cachedState;
    }

    public void method_31664(class_2680 state) {
        this.cachedState = state;
    }

    @Nullable
    public class_1937 method_10997() {
        return field_11863;
    }

    public void method_31662(class_1937 world) {
        this.field_11863 = world;
    }

    public boolean method_11004(int type, int data) {
        return false;
    }

    protected void method_11014(class_2487 nbt, class_7225.class_7874 registries) {
    }

    // The components set on this entity, plus those its own data gives (addComponents).
    public final class_9323 method_57590() {
        class_9323.class_9324 builder = class_9323.method_57827();
        for (class_9331<?> componentType : components.method_57831()) {
            builder.put(componentType, components.method_58694(componentType));
        }
        addComponents(builder);
        return builder.method_57838();
    }

    protected void addComponents(class_9323.class_9324 builder) {
    }

    public void method_58684(class_9323 components) {
        this.components = components;
    }
}
