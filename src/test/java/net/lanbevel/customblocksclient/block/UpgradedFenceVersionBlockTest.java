/*
 * Tests how fences, gates and hedges connect to their neighbours on four sides, and when a fence
 * shows its raised post. The constructor lays stone at y 63 over x -2..2 and z -2..6. set writes
 * vanilla blocks, and sides reads four connection flags in north, east, south, west order from the
 * block at y 64. Each assertion follows a placement or a set, so it checks the state after
 * neighbour updates, not only at placement.
 */
package net.lanbevel.customblocksclient.block;

import static net.lanbevel.customblocksclient.TestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.lanbevel.customblocks.block.fence.UpgradedFenceBlock;
import net.lanbevel.customblocks.block.property.BoolProperty;
import net.lanbevel.customblocks.block.small.HedgeBlock;
import net.lanbevel.customblocks.minecraft.MinecraftBlockState;
import net.minecraft.class_2338;
import net.minecraft.class_3218;

class UpgradedFenceVersionBlockTest {

    private final class_3218 world = new class_3218(1);

    UpgradedFenceVersionBlockTest() {
        for (int x = -2; x <= 2; x++) {
            for (int z = -2; z <= 6; z++) {
                world.method_8652(new class_2338(x, 63, z), vanilla("stone"), 3);
            }
        }
    }

    /**
     * The parameter shadows the static vanilla helper by name, but Java keeps variables and
     * methods apart, so the call still reaches the helper.
     */
    private void set(int x, int y, int z, String vanilla) {
        world.method_8652(new class_2338(x, y, z), vanilla(vanilla), 3);
    }

    /** The north, east, south and west connections of the block at (x, 64, z). */
    private List<Boolean> sides(int x, int z, BoolProperty north, BoolProperty east, BoolProperty south, BoolProperty west) {
        MinecraftBlockState state = (MinecraftBlockState) world.method_8320(new class_2338(x, 64, z));
        return List.of(state.getStateValue(north), state.getStateValue(east), state.getStateValue(south), state.getStateValue(west));
    }

    /**
     * Connections of the fence at y 64, read through the fence's own side properties.
     */
    private List<Boolean> fence(int x, int z) {
        return sides(x, z, UpgradedFenceBlock.NORTH, UpgradedFenceBlock.EAST, UpgradedFenceBlock.SOUTH, UpgradedFenceBlock.WEST);
    }

    /**
     * Whether the fence at the given position shows its raised post.
     */
    private boolean post(int x, int y, int z) {
        return ((MinecraftBlockState) world.method_8320(new class_2338(x, y, z))).getStateValue(UpgradedFenceBlock.POST);
    }

    @Test
    void fencesAndHedgesJoinTheirNeighboursAndFollowTheirChanges() {
        set(0, 64, -1, "stone");
        set(-1, 64, 0, "oak_leaves");
        // With stone to the north and leaves to the west, the fence joins only the stone.
        place(world, new class_2338(0, 64, 0), "oak_fence");
        assertEquals(List.of(true, false, false, false), fence(0, 0));
        place(world, new class_2338(1, 64, 0), "oak_gate");
        place(world, new class_2338(0, 64, 1), "oak_fence");
        // A gate to the east and a fence to the south add those sides, and the new fence joins
        // back north. With three sides joined the post is raised. Removing the gate leaves a
        // straight north-south run, which lowers it.
        assertEquals(List.of(true, true, true, false), fence(0, 0));
        assertEquals(List.of(true, false, false, false), fence(0, 1));
        assertTrue(post(0, 64, 0));
        set(1, 64, 0, "air");
        assertEquals(List.of(true, false, true, false), fence(0, 0));
        assertFalse(post(0, 64, 0));

        set(0, 64, 3, "stone");
        set(-1, 64, 4, "oak_leaves");
        place(world, new class_2338(0, 64, 5), "oak_fence");
        place(world, new class_2338(0, 64, 4), "spruce_hedge");
        place(world, new class_2338(1, 64, 4), "oak_hedge");
        // The spruce hedge joins the stone north, the oak hedge east and the leaves west, but not
        // the fence south; once the stone becomes air, its north side drops.
        assertEquals(List.of(true, true, false, true), sides(0, 4, HedgeBlock.NORTH, HedgeBlock.EAST, HedgeBlock.SOUTH, HedgeBlock.WEST));
        set(0, 64, 3, "air");
        assertEquals(List.of(false, true, false, true), sides(0, 4, HedgeBlock.NORTH, HedgeBlock.EAST, HedgeBlock.SOUTH, HedgeBlock.WEST));
    }

    @Test
    void aStraightRunKeepsItsPostLowUnlessAFullBlockOrARaisedPostSitsAbove() {
        place(world, new class_2338(0, 64, 0), "oak_fence");
        place(world, new class_2338(0, 64, 2), "oak_fence");
        place(world, new class_2338(0, 64, 1), "oak_fence");
        // Placed last, the middle fence joins both ends into a straight north-south run with a low
        // post.
        assertEquals(List.of(true, false, true, false), fence(0, 1));
        assertFalse(post(0, 64, 1));
        // A fence above raises the post on both. Replacing the upper fence with stone keeps the
        // lower post raised, and air lowers it again.
        place(world, new class_2338(0, 65, 1), "oak_fence");
        assertTrue(post(0, 65, 1) && post(0, 64, 1));
        set(0, 65, 1, "stone");
        assertTrue(post(0, 64, 1));
        set(0, 65, 1, "air");
        assertFalse(post(0, 64, 1));
        // A full block changing below is not read as one above.
        set(0, 63, 1, "dirt");
        assertFalse(post(0, 64, 1));
    }
}
