package net.minecraft;

// Stand-in for NamedScreenHandlerFactory.
public interface class_3908 {
}
