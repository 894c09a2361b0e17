package net.minecraft;

// Stand-in for ServerWorld: the server side of the stand-in world, made with a random seed.
public class class_3218 extends class_1937 {

    public class_3218(long seed) {
        super(false, seed);
    }
}
