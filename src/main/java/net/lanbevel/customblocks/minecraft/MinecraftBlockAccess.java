package net.lanbevel.customblocks.minecraft;

/**
 * A game world as the core sees it.
 */
public interface MinecraftBlockAccess {

    /**
     * The returned state is immutable; changing it gives a new state.
     */
    MinecraftBlockState getBlockStateAt(MinecraftBlockPosition blockPosition);
}
