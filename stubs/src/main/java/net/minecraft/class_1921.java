package net.minecraft;

import org.jetbrains.annotations.Nullable;

// Stand-in for RenderLayer: a named layer, with the texture it draws where it has one.
public abstract class class_1921 {

    private static final class_1921 SOLID = new class_1921("solid", null) { };
    private static final class_1921 CUTOUT_MIPPED = new class_1921("cutout_mipped", null) { };

    public final String name;
    @Nullable
    public final class_2960 texture;

    protected class_1921(String name, @Nullable class_2960 texture) {
        this.name = name;
        this.texture = texture;
    }

    public static class_1921 method_23577() {
        return SOLID;
    }

    public static class_1921 method_23579() {
        return CUTOUT_MIPPED;
    }

    /**
     * Each call makes a new layer here, where the game keeps one layer per texture.
     */
    static class_1921 entityTranslucent(class_2960 texture) {
        return new class_1921("entity_translucent", texture) { };
    }

    @Override
    public String toString() {
        return texture == null ? name : name + "[" + texture + "]";
    }
}
