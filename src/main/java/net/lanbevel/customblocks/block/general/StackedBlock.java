/*
 * Container for the four layer values, each serialised as its lowercase English word; the class
 * has no members besides the enum.
 */
package net.lanbevel.customblocks.block.general;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import net.lanbevel.customblocks.block.property.IStringSerializable;

/**
 * Holds the layer values of StateProperties.LAYERS.
 */
public class StackedBlock {

    @Getter
    @RequiredArgsConstructor
    public enum EnumLayer implements IStringSerializable {
        ONE("one"),
        TWO("two"),
        THREE("three"),
        FOUR("four");

        private final String name;
    }
}
