/*
 * Tests slabs, vertical slabs and stairs, which take their form from where and how the player
 * clicks. The constructor lays a stone floor at y 63 over x -2..4 and z -2..6 so every placement
 * has support. holding makes a creative player at (0, 64, -2) with a chosen yaw and item. Tests
 * place by using a face, sometimes with an exact hit point, read the resulting properties through
 * value, and check breakage through the stack sizes of recorded drops.
 */
package net.lanbevel.customblocksclient.block;

import static net.lanbevel.customblocksclient.TestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.lanbevel.customblocks.block.general.SlabBlock;
import net.lanbevel.customblocks.block.general.StairsBlock;
import net.lanbevel.customblocks.block.general.VerticalSlabBlock;
import net.lanbevel.customblocks.block.property.ModProperty;
import net.lanbevel.customblocks.block.property.StateProperties;
import net.lanbevel.customblocks.minecraft.MinecraftBlockState;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2510;
import net.minecraft.class_2760;
import net.minecraft.class_3218;
import net.minecraft.class_3612;

class SlabVersionBlockTest {

    /**
     * Player yaw values in degrees for the facing each name labels.
     */
    private static final float SOUTH = 0, EAST = 270, NORTH = 180;

    private final class_3218 world = new class_3218(1);

    SlabVersionBlockTest() {
        for (int x = -2; x <= 4; x++) {
            for (int z = -2; z <= 6; z++) {
                world.method_8652(new class_2338(x, 63, z), vanilla("stone"), 3);
            }
        }
    }

    private <T extends Comparable<T>> T value(int x, int y, int z, ModProperty<T> property) {
        return ((MinecraftBlockState) world.method_8320(new class_2338(x, y, z))).getStateValue(property);
    }

    private class_1657 holding(String key, float yaw) {
        return player(world, new class_2338(0, 64, -2), yaw, true, key);
    }

    /** Places by clicking the west face of a stone at (x + 1, 64, z) at the given height. */
    private void placeAgainstWall(class_1657 player, int x, int z, double hitY) {
        // The wall stone is made on demand so the clicked face exists; hitY picks the upper or
        // lower part of that face.
        class_2338 wall = new class_2338(x + 1, 64, z);
        world.method_8652(wall, vanilla("stone"), 3);
        use(player, wall, class_2350.field_11039, hitY);
    }

    /**
     * Stack sizes of recorded drops in break order, not their items.
     */
    private List<Integer> drops() {
        return world.getRecorded().stream().filter(class_1937.Drop.class::isInstance)
                .map(r -> ((class_1937.Drop) r).stack().method_7947()).toList();
    }

    @Test
    void slabsTakeTheClickedHalfAndMergeIntoADoubleOfTwoItems() {
        class_1657 slab = holding("marble_slab", NORTH);
        // Clicking the top of the floor gives a bottom slab, and a wall click at 0.75 gives a top
        // slab. Clicking the bottom slab's top at height 0.5 then fills it to a double.
        use(slab, new class_2338(0, 63, 0), class_2350.field_11036, 1);
        assertEquals(SlabBlock.SlabType.BOTTOM, value(0, 64, 0, SlabBlock.TYPE));
        placeAgainstWall(slab, 0, 2, 0.75);
        assertEquals(SlabBlock.SlabType.TOP, value(0, 64, 2, SlabBlock.TYPE));
        use(slab, new class_2338(0, 64, 0), class_2350.field_11036, 0.5);
        assertEquals(SlabBlock.SlabType.DOUBLE, value(0, 64, 0, SlabBlock.TYPE));

        class_1657 vertical = holding("marble_vertical_slab", EAST);
        // Against the west face, with an east-facing player, the vertical slab lies on the X axis
        // as TOP; clicking its own west face merges it into DOUBLE.
        placeAgainstWall(vertical, 0, 4, 0.5);
        assertEquals(VerticalSlabBlock.EnumAxis.X, value(0, 64, 4, VerticalSlabBlock.AXIS));
        assertEquals(VerticalSlabBlock.SlabType.TOP, value(0, 64, 4, VerticalSlabBlock.TYPE));
        use(vertical, new class_2338(0, 64, 4), class_2350.field_11039, 0.5);
        assertEquals(VerticalSlabBlock.SlabType.DOUBLE, value(0, 64, 4, VerticalSlabBlock.TYPE));

        class_1657 stairs = holding("marble_stairs", EAST);
        // Stairs follow the same rule: a floor click gives BOTTOM, and a wall click at 0.75 gives
        // TOP.
        use(stairs, new class_2338(0, 63, 6), class_2350.field_11036, 1);
        placeAgainstWall(stairs, 2, 6, 0.75);
        assertEquals(List.of(StairsBlock.EnumHalf.BOTTOM, StairsBlock.EnumHalf.TOP),
                List.of(value(0, 64, 6, StairsBlock.HALF), value(2, 64, 6, StairsBlock.HALF)));

        // A survival player breaks the double slab, the double vertical slab and the single top
        // slab; each double drops two items and the single drops one.
        class_1657 breaker = player(world, new class_2338(0, 64, -2), 0, false, null);
        breaker.breakBlock(new class_2338(0, 64, 0));
        breaker.breakBlock(new class_2338(0, 64, 4));
        breaker.breakBlock(new class_2338(0, 64, 2));
        assertEquals(List.of(2, 2, 1), drops());
    }

    @Test
    void verticalSlabsStandAcrossTheLookAxisAndMergeOnlyFromTheirOpenSide() {
        class_1657 player = holding("marble_vertical_slab", SOUTH);
        // With a south-facing player and a hit at z 0.25, the slab stands across the Z axis as
        // BOTTOM.
        use(player, new class_2338(0, 63, 0), class_2350.field_11036, new class_243(0.5, 64, 0.25));
        assertEquals(VerticalSlabBlock.EnumAxis.Z, value(0, 64, 0, VerticalSlabBlock.AXIS));
        assertEquals(VerticalSlabBlock.SlabType.BOTTOM, value(0, 64, 0, VerticalSlabBlock.TYPE));
        // A click on the north face leaves it single; only the south face merges it.
        use(player, new class_2338(0, 64, 0), class_2350.field_11043, 0.5);
        assertEquals(VerticalSlabBlock.SlabType.BOTTOM, value(0, 64, 0, VerticalSlabBlock.TYPE));
        use(player, new class_2338(0, 64, 0), class_2350.field_11035, 0.5);
        assertEquals(VerticalSlabBlock.SlabType.DOUBLE, value(0, 64, 0, VerticalSlabBlock.TYPE));

        // Placing into water makes the slab waterlogged, and a neighbour change beside it must
        // schedule a class_3612.field_15910 tick at its position.
        world.method_8652(new class_2338(2, 64, 0), vanilla("water"), 3);
        use(player, new class_2338(2, 63, 0), class_2350.field_11036, 1);
        assertTrue(value(2, 64, 0, StateProperties.WATERLOGGED));
        world.method_8652(new class_2338(3, 64, 0), vanilla("stone"), 3);
        assertTrue(world.getScheduledTicks().stream().anyMatch(tick -> tick.pos().equals(new class_2338(2, 64, 0)) && tick.type() == class_3612.field_15910));

        class_1657 east = holding("marble_vertical_slab", EAST);
        // A TOP vertical slab clicked on its top near x 0.75 must not merge; the new slab goes
        // above at y 65, also as TOP.
        placeAgainstWall(east, 0, 2, 0.5);
        use(east, new class_2338(0, 64, 2), class_2350.field_11036, new class_243(0.75, 65, 2.5));
        assertEquals(VerticalSlabBlock.SlabType.TOP, value(0, 64, 2, VerticalSlabBlock.TYPE));
        assertEquals(VerticalSlabBlock.SlabType.TOP, value(0, 65, 2, VerticalSlabBlock.TYPE));
    }

    @Test
    void stairsCornerFollowsTheStairsInFrontAndBehind() {
        // A single north-facing stair is straight.
        use(holding("marble_stairs", NORTH), new class_2338(0, 63, 4), class_2350.field_11036, 1);
        assertEquals(StairsBlock.EnumShape.STRAIGHT, value(0, 64, 4, StairsBlock.SHAPE));
        class_1657 east = holding("marble_stairs", EAST);
        // An east-facing stair at z 5 makes the first stair an inner right corner. Adding one at z
        // 3 makes it outer right, so with stairs on both sides the outer corner wins. Clearing z 3
        // restores the inner corner, and the z 5 stair itself stays straight.
        use(east, new class_2338(0, 63, 5), class_2350.field_11036, 1);
        assertEquals(StairsBlock.EnumShape.INNER_RIGHT, value(0, 64, 4, StairsBlock.SHAPE));
        use(east, new class_2338(0, 63, 3), class_2350.field_11036, 1);
        assertEquals(StairsBlock.EnumShape.OUTER_RIGHT, value(0, 64, 4, StairsBlock.SHAPE));
        world.method_8652(new class_2338(0, 64, 3), vanilla("air"), 3);
        assertEquals(StairsBlock.EnumShape.INNER_RIGHT, value(0, 64, 4, StairsBlock.SHAPE));
        assertEquals(StairsBlock.EnumShape.STRAIGHT, value(0, 64, 5, StairsBlock.SHAPE));

        // A vanilla stair in front, on the other axis and with air beside, makes an outer corner too.
        use(holding("marble_stairs", NORTH), new class_2338(2, 63, 4), class_2350.field_11036, 1);
        // The oak stair is written directly with its own properties rather than placed, so it acts
        // only as a neighbour.
        world.method_8652(new class_2338(2, 64, 3), vanilla("oak_stairs").method_11657(class_2510.field_11571, class_2350.field_11034)
                .method_11657(class_2510.field_11572, class_2760.BOTTOM), 3);
        assertEquals(StairsBlock.EnumShape.OUTER_RIGHT, value(2, 64, 4, StairsBlock.SHAPE));
    }
}
