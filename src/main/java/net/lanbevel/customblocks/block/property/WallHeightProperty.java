/*
 * Enum property over all WallBlock.WallHeight constants whose name is the side string given to
 * create(), so each wall side can have its own property.
 */
package net.lanbevel.customblocks.block.property;

import java.util.Arrays;

import net.lanbevel.customblocks.block.general.WallBlock;

public class WallHeightProperty extends EnumProperty<WallBlock.WallHeight> {

    protected WallHeightProperty(final String side) {
        super(side, WallBlock.WallHeight.class,
                Arrays.asList(WallBlock.WallHeight.class.getEnumConstants()));
    }

    public static WallHeightProperty create(String side) {
        return new WallHeightProperty(side);
    }
}
