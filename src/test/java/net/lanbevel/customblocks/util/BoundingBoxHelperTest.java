/*
 * Checks that setMaxHeight replaces only maxY, even with a value below minY, and that
 * limitHorizontal clamps x and z into 0 to 1 while leaving y alone.
 */
package net.lanbevel.customblocks.util;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.lanbevel.api.math.AxisAlignedBB;

class BoundingBoxHelperTest {

    private static void assertBox(AxisAlignedBB box, double... expected) {
        assertArrayEquals(expected, new double[] {box.minX, box.minY, box.minZ, box.maxX, box.maxY, box.maxZ});
    }

    @Test
    void setMaxHeightChangesOnlyMaxYAndLimitHorizontalClampsXAndZ() {
        AxisAlignedBB box = new AxisAlignedBB(-0.5, -1, 0.25, 1.5, 2, 3);
        assertBox(BoundingBoxHelper.setMaxHeight(box, 0.5), -0.5, -1, 0.25, 1.5, 0.5, 3);
        assertBox(BoundingBoxHelper.setMaxHeight(box, -2), -0.5, -1, 0.25, 1.5, -2, 3);
        // x goes from -0.5..1.5 to 0..1, and z from 0.25..3 to 0.25..1.
        assertBox(BoundingBoxHelper.limitHorizontal(box), 0, -1, 0.25, 1, 2, 1);
    }
}
