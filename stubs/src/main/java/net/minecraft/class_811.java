package net.minecraft;

// Stand-in for ModelTransformationMode.
public enum class_811 {
}
