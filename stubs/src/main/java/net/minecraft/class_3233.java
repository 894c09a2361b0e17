package net.minecraft;

// Stand-in for ChunkRegion: a view onto the blocks of a world during generation.
public class class_3233 {

    private final class_1937 world;

    public class_3233(class_1937 world) {
        this.world = world;
    }

    public class_2680 method_8320(class_2338 pos) {
        return world.method_8320(pos);
    }
}
