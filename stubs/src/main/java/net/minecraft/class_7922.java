package net.minecraft;

// Stand-in for DefaultedRegistry: a registry that answers unknown ids with its default entry.
public interface class_7922<T> extends class_2378<T> {
}
