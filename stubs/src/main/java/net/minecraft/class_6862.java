package net.minecraft;

// Stand-in for TagKey: a tag named by its id.
public record class_6862<T>(class_2960 comp_327) {
}
