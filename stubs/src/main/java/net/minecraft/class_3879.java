package net.minecraft;

// Stand-in for Model: renders its root part.
public abstract class class_3879 {

    private final class_630 root;

    protected class_3879(class_630 root) {
        this.root = root;
    }

    public class_630 getRootPart() {
        return root;
    }

    public final void method_60879(class_4587 matrices, class_4588 vertices, int light, int overlay) {
        root.method_22699(matrices, vertices, light, overlay);
    }
}
