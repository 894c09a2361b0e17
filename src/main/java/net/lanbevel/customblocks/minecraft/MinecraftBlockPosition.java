package net.lanbevel.customblocks.minecraft;

import net.lanbevel.customblocks.block.property.Direction;
import net.lanbevel.customblocks.block.property.EnumDirection;

/**
 * A game block position as the core sees it; every method returns the neighbouring position.
 */
public interface MinecraftBlockPosition {

    MinecraftBlockPosition upPos();

    MinecraftBlockPosition downPos();

    MinecraftBlockPosition northPos();

    MinecraftBlockPosition southPos();

    MinecraftBlockPosition westPos();

    MinecraftBlockPosition eastPos();

    /**
     * Moves one block toward the given side, so NORTH gives the same position as northPos.
     */
    MinecraftBlockPosition offsetDirection(Direction direction);

    /**
     * EnumDirection overload; it also steps exactly one block.
     */
    MinecraftBlockPosition offsetDirection(EnumDirection direction);
}
