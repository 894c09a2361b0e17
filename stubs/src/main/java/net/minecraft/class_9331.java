package net.minecraft;

// Stand-in for ComponentType: a key for one kind of data component.
public interface class_9331<T> {
}
