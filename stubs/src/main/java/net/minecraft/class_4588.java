package net.minecraft;

// Stand-in for VertexConsumer.
public interface class_4588 {
}
