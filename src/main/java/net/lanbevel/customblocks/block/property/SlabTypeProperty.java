/*
 * Enum property named type whose allowed values are all SlabBlock.SlabType constants in
 * declaration order, built through create().
 */
package net.lanbevel.customblocks.block.property;

import java.util.Arrays;

import net.lanbevel.customblocks.block.general.SlabBlock;

public class SlabTypeProperty extends EnumProperty<SlabBlock.SlabType> {

    protected SlabTypeProperty() {
        super("type", SlabBlock.SlabType.class, Arrays.asList(SlabBlock.SlabType.values()));
    }

    public static SlabTypeProperty create() {
        return new SlabTypeProperty();
    }
}
