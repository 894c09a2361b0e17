package net.minecraft;

// Stand-in for BiomeColors. The stand-in world is all plains, whose grass colour is 0x91BD59.
public class class_1163 {

    /**
     * Gives one colour for any position, unlike the game, which blends the biomes nearby.
     */
    public static int method_4962(class_1920 world, class_2338 pos) {
        return 0x91BD59;
    }
}
