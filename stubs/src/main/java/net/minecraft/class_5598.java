package net.minecraft;

// Stand-in for SkullBlockEntityModel.
public abstract class class_5598 extends class_3879 {

    public class_5598(class_630 root) {
        super(root);
    }

    public abstract void method_2821(float animationProgress, float yaw, float pitch);
}
