/*
 * Checks the two direction enums. For EnumDirection it covers turns, opposites and numeric
 * indices. For the horizontal Direction it checks that turns stay in the horizontal plane and that
 * names are lower case.
 */
package net.lanbevel.customblocks.block.property;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class DirectionsTest {

    @Test
    void enumDirectionTurnsAndIndices() {
        assertEquals(EnumDirection.EAST, EnumDirection.NORTH.rotateY());
        assertEquals(EnumDirection.WEST, EnumDirection.NORTH.rotateYCCW());
        // A turn about Y leaves vertical directions unchanged.
        assertEquals(EnumDirection.UP, EnumDirection.UP.rotateY());
        assertEquals(EnumDirection.DOWN, EnumDirection.UP.getOpposite());
        for (EnumDirection direction : EnumDirection.values()) {
            assertEquals(direction, direction.rotateY().rotateYCCW());
            assertEquals(direction, direction.getOpposite().getOpposite());
            // Indices run from 2 in declaration order, and getFront turns an index back into its
            // direction. An index of 10 still yields NORTH rather than failing.
            assertEquals(direction.ordinal() + 2, direction.getIndex());
            assertEquals(direction, EnumDirection.getFront(direction.getIndex()));
        }
        assertEquals(EnumDirection.NORTH, EnumDirection.getFront(10));
        // Horizontal indices follow their own order, with SOUTH at 0 and NORTH at 2.
        assertEquals(2, EnumDirection.NORTH.getHorizontalIndex());
        assertEquals(0, EnumDirection.SOUTH.getHorizontalIndex());
    }

    @Test
    void directionTurnsStayHorizontal() {
        assertEquals(Direction.WEST, Direction.NORTH.rotateYCCW());
        assertEquals(Direction.SOUTH, Direction.WEST.rotateYCCW());
        for (Direction direction : Direction.values()) {
            // A quarter turn always changes the axis, two quarter turns give the opposite, and
            // each name is the lower-case constant name.
            assertNotEquals(direction.getAxis(), direction.rotateYCCW().getAxis());
            assertEquals(direction.getAxis(), direction.getOpposite().getAxis());
            assertEquals(direction.getOpposite(), direction.rotateYCCW().rotateYCCW());
            assertEquals(direction.name().toLowerCase(), direction.getName());
        }
    }
}
