package net.minecraft;

// Stand-in for StringIdentifiable: values named by a lower-case id.
public interface class_3542 {
    String method_15434();
}
