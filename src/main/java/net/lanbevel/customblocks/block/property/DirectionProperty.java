/*
 * Enum property named facing over all Direction constants; EnumDirectionProperty uses the same
 * facing name over EnumDirection instead.
 */
package net.lanbevel.customblocks.block.property;

import java.util.Arrays;

public class DirectionProperty extends EnumProperty<Direction> {

    protected DirectionProperty() {
        super("facing", Direction.class, Arrays.asList(Direction.values()));
    }

    public static DirectionProperty create() {
        return new DirectionProperty();
    }
}
