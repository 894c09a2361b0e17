package net.lanbevel.customblocks.block.general;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import net.lanbevel.customblocks.block.property.IStringSerializable;

/**
 * Holds the wall side heights of WallHeightProperty.
 */
public class WallBlock {

    /**
     * Names match the game's wall heights, ignoring case.
     */
    @Getter
    @RequiredArgsConstructor
    public enum WallHeight implements IStringSerializable {
        /**
         * Declared low to high; getName gives the lowercase string.
         */
        NONE("none"),
        LOW("low"),
        TALL("tall");

        private final String name;
    }
}
