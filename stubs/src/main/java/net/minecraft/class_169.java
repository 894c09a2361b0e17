package net.minecraft;

// Stand-in for ContextParameter: a key for one loot context value.
public class class_169<T> {
}
