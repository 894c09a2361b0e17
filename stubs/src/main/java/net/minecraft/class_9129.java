package net.minecraft;

// Stand-in for RegistryByteBuf.
public class class_9129 extends class_2540 {
}
