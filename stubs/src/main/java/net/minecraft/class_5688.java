package net.minecraft;

// Stand-in for LandingBlock (no member is used).
public interface class_5688 {
}
