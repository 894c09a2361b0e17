package net.lanbevel.customblocks.block.property;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

/**
 * Lower and upper block of a two-block-high block.
 */
@Getter
@RequiredArgsConstructor
public enum EnumBlockHalf implements IStringSerializable {
    /**
     * Placed two-high blocks default to LOWER; UPPER is the block above.
     */
    LOWER("lower"),
    UPPER("upper");

    private final String name;
}
