package net.minecraft;

// Stand-in for TexturedModelData: model data with its texture size.
public class class_5607 {

    private final class_5609 data;
    public final int textureWidth;
    public final int textureHeight;

    private class_5607(class_5609 data, int textureWidth, int textureHeight) {
        this.data = data;
        this.textureWidth = textureWidth;
        this.textureHeight = textureHeight;
    }

    public static class_5607 method_32110(class_5609 data, int textureWidth, int textureHeight) {
        return new class_5607(data, textureWidth, textureHeight);
    }

    public class_630 method_32109() {
        // The texture size is not passed down here, unlike the game's createModel, which gives it
        // to each part.
        return data.method_32111().method_32112();
    }
}
