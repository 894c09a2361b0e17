package net.minecraft;

// Stand-in for VertexConsumerProvider.
@FunctionalInterface
public interface class_4597 {

    class_4588 getBuffer(class_1921 layer);
}
