/*
 * Six block facings, each with a lowercase name, the axis it lies on and a horizontal index; the
 * rotate and opposite methods map each facing to another through fixed switch tables.
 */
package net.lanbevel.customblocks.block.property;

import lombok.Getter;

@Getter
public enum EnumDirection implements IStringSerializable {
    NORTH("north", Axis.Z, 2),
    SOUTH("south", Axis.Z, 0),
    WEST("west", Axis.X, 1),
    EAST("east", Axis.X, 3),
    UP("up", Axis.Y, 0),
    DOWN("down", Axis.Y, 0);

    private final String name;
    private final Axis axis;
    /**
     * Horizontal facings run SOUTH 0, WEST 1, NORTH 2, EAST 3; UP and DOWN also hold 0.
     */
    private final int horizontalIndex;

    EnumDirection(final String name, final Axis axis, final int horizontalIndex) {
        this.name = name;
        this.axis = axis;
        this.horizontalIndex = horizontalIndex;
    }

    public int getIndex() {
        // Offsets the ordinal by 2, so NORTH gives 2 and DOWN gives 7.
        return ordinal() + 2;
    }

    public static EnumDirection getFront(int index) {
        return values()[Math.abs(index % (values().length + 2)) - 2];
    }

    /**
     * Turns a horizontal facing one step, raising horizontalIndex by one modulo 4: NORTH 2 becomes
     * EAST 3 and EAST 3 becomes SOUTH 0; UP and DOWN map to themselves.
     */
    public EnumDirection rotateY()
    {
        switch (this)
        {
            case NORTH:
                return EAST;
            case SOUTH:
                return WEST;
            case WEST:
                return NORTH;
            case EAST:
                return SOUTH;
            case UP:
                return UP;
            case DOWN:
                return DOWN;
            default:
                throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
        }
    }

    /**
     * Reverse of rotateY, lowering horizontalIndex by one modulo 4: SOUTH 0 becomes EAST 3;
     * vertical facings are unchanged.
     */
    public EnumDirection rotateYCCW()
    {
        switch (this)
        {
            case NORTH:
                return WEST;
            case SOUTH:
                return EAST;
            case WEST:
                return SOUTH;
            case EAST:
                return NORTH;
            case UP:
                return UP;
            case DOWN:
                return DOWN;
            default:
                throw new IllegalStateException("Unable to get CCW facing of " + this);
        }
    }

    public EnumDirection getOpposite()
    {
        // Every constant has a case, so the default branch is reached by none of the six.
        switch (this)
        {
            case NORTH:
                return SOUTH;
            case SOUTH:
                return NORTH;
            case WEST:
                return EAST;
            case EAST:
                return WEST;
            case UP:
                return DOWN;
            case DOWN:
                return UP;
            default:
                throw new IllegalStateException("Unable to get opposite of " + this);
        }
    }

    public enum Axis {
        X, Y, Z;

        public String getName()
        {
            return this.toString();
        }
    }

}
