package net.minecraft;

// Stand-in for ItemModel.
public interface class_10439 {
}
