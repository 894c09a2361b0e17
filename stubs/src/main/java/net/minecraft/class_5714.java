package net.minecraft;

// Stand-in for GameEventListener.
public interface class_5714 {
}
