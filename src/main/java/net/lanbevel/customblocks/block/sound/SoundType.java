package net.lanbevel.customblocks.block.sound;

/**
 * Sound groups a block can name in its JSON "soundType".
 */
public enum SoundType {
    /**
     * Renaming a constant breaks any block JSON that names it.
     */
    ANVIL,
    CLOTH,
    STONE,
    WOOD,
    PLANT,
    GLASS,
    SAND,
    GRAVEL,
    DIRT,
    SPAWNER,
    METAL
}
