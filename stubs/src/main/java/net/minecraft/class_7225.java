package net.minecraft;

// Stand-in for RegistryWrapper; only its WrapperLookup type is named.
public interface class_7225<T> {

    interface class_7874 {
    }
}
