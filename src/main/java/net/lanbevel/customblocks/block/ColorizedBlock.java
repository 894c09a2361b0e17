package net.lanbevel.customblocks.block;

import net.lanbevel.customblocks.minecraft.MinecraftBlockPosition;
import net.lanbevel.customblocks.minecraft.MinecraftBlockState;

/**
 * A block tinted by colour. renderView is the game's render view, and it and pos are null for
 * items.
 */
public interface ColorizedBlock {

    /**
     * renderView and pos may be null, so a block colour must not depend on them unchecked.
     */
    int getBlockColor(MinecraftBlockState state, Object renderView, MinecraftBlockPosition pos, int tintIndex);

    int getItemColor(int tintIndex);

    /**
     * Every implementer colorizes unless it overrides this to return false.
     */
    default boolean shouldColorize() {
        return true;
    }
}
