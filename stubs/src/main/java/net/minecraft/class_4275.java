package net.minecraft;

// Stand-in for Stainable.
public interface class_4275 {
    class_1767 method_10622();
}
