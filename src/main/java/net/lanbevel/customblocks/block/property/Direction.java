/*
 * Each side carries its axis, and two switches turn a side into its opposite or into its
 * counter-clockwise neighbour.
 */
package net.lanbevel.customblocks.block.property;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

/**
 * The four horizontal sides, with lowercase names such as "north".
 */
@Getter
@RequiredArgsConstructor
public enum Direction implements IStringSerializable {
    NORTH("north", Axis.Z),
    SOUTH("south", Axis.Z),
    WEST("west", Axis.X),
    EAST("east", Axis.X);

    private final String name;
    private final Axis axis;

    /**
     * The default branch covers only EAST, since the other three sides have their own cases; EAST
     * gives WEST.
     */
    public Direction getOpposite() {
        switch (this) {
            case NORTH:
                return SOUTH;
            case SOUTH:
                return NORTH;
            case WEST:
                return EAST;
            default:
                return WEST;
        }
    }

    /**
     * Counter-clockwise quarter turn seen from above: NORTH gives WEST.
     */
    public Direction rotateYCCW() {
        // Applying this four times returns the start: NORTH, WEST, SOUTH, EAST, NORTH; the default
        // branch covers EAST.
        switch (this) {
            case NORTH:
                return WEST;
            case WEST:
                return SOUTH;
            case SOUTH:
                return EAST;
            default:
                return NORTH;
        }
    }
}
