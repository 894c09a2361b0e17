package net.minecraft;

// Stand-in for Dilation.
public record class_5605(float radius) {
}
