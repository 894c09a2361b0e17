/*
 * Tests behaviour shared by the mod's version blocks: placement state taken from the player and
 * world, refused placements, drops, shapes from the furniture shape data, shape rotation, and
 * furniture opening, stacking, light, damage and climbing. world() builds a fresh world with stone
 * under POS. Most checks place a block with the TestGame helpers and read its state through get.
 * px turns game shapes and data boxes alike into sets of boxes in sixteenths, so they compare
 * regardless of box order and small rounding.
 */
package net.lanbevel.customblocksclient.block;

import static net.lanbevel.customblocksclient.TestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.lanbevel.api.math.AxisAlignedBB;
import net.lanbevel.customblocks.BlockShapes;
import net.lanbevel.customblocks.block.FurnitureBlock;
import net.lanbevel.customblocks.block.FurnitureHorizontalBlock;
import net.lanbevel.customblocks.block.property.Direction;
import net.lanbevel.customblocks.block.property.StateProperties;
import net.lanbevel.customblocks.block.type.VerticalExtensionBlock;
import net.lanbevel.customblocks.minecraft.MinecraftBlockState;
import net.lanbevel.customblocksclient.FurnitureShapes;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3965;
import net.minecraft.class_6862;

import org.junit.jupiter.api.Test;

class VersionBlockTest {

    /**
     * Y 0, with its support at y -1; checks that need the world's top use y 319 instead.
     */
    static final class_2338 POS = new class_2338(0, 0, 0);

    /** A world with stone under POS. */
    static class_3218 world() {
        class_3218 world = new class_3218(1);
        world.method_8652(POS.method_10074(), vanilla("stone"), 3);
        return world;
    }

    /**
     * Reads a mod property from a game state, which must be a mod state implementing
     * MinecraftBlockState.
     */
    static <T extends Comparable<T>> T get(class_2680 state, net.lanbevel.customblocks.block.property.ModProperty<T> property) {
        return ((MinecraftBlockState) state).getStateValue(property);
    }

    @Test
    void placementFollowsPlayerAndWorld() {
        // The player looks north: vanilla placement direction stores the opposite, others the facing.
        assertEquals(Direction.SOUTH, get(place(world(), POS, "red_sofa"), FurnitureHorizontalBlock.DIRECTION));
        assertEquals(Direction.NORTH, get(place(world(), POS, "door_mat"), FurnitureHorizontalBlock.DIRECTION));

        class_3218 world = world();
        // Water at POS before placement makes the diving board waterlogged; in a dry world it is
        // not.
        world.method_8652(POS, vanilla("water"), 3);
        assertTrue(get(place(world, POS, "diving_board"), StateProperties.WATERLOGGED));
        assertFalse(get(place(world(), POS, "diving_board"), StateProperties.WATERLOGGED));

        world = world();
        // Power present at placement sets ACTIVATED; without it the lamp starts off.
        world.setRedstonePower(POS, 15);
        assertTrue(get(place(world, POS, "street_lamp"), StateProperties.ACTIVATED));
        assertFalse(get(place(world(), POS, "street_lamp"), StateProperties.ACTIVATED));

        // Refused: an item-only block, and a freezer without room for its fridge (a ceiling, the world's top).
        world = world();
        // The refusal shows as class_1269.field_5814, and POS stays air.
        assertEquals(class_1269.field_5814, use(player(world, POS, 180, false, "blueprint"), POS.method_10074(), class_2350.field_11036, 1));
        assertTrue(world.method_8320(POS).method_26215());
        world.method_8652(POS.method_10084(), vanilla("stone"), 3);
        assertTrue(place(world, POS, "white_freezer").method_26215());
        class_2338 top = new class_2338(0, 319, 0);
        world.method_8652(top.method_10074(), vanilla("stone"), 3);
        assertTrue(place(world, top, "white_freezer").method_26215());

        // Broken in survival, a block drops one item of itself; in creative nothing.
        world = world();
        place(world, POS, "marble");
        // The creative break comes first, then the survival one, in the same world, so a single
        // recorded drop shows the creative break added none.
        player(world, POS, 0, true, null).breakBlock(POS);
        place(world, POS, "marble");
        player(world, POS, 0, false, null).breakBlock(POS);
        List<class_1937.Drop> drops = drops(world);
        assertEquals(1, drops.size());
        assertEquals(item("marble"), drops.get(0).stack().method_7909());
        assertEquals(1, drops.get(0).stack().method_7947());
    }

    /**
     * All recorded drops in order, kept as drop records so tests can read both stack and position.
     */
    static List<class_1937.Drop> drops(class_1937 world) {
        return world.getRecorded().stream().filter(class_1937.Drop.class::isInstance).map(class_1937.Drop.class::cast).toList();
    }

    /** A shape as its boxes in sixteenths of a block, so rounding slivers compare equal. */
    static Set<List<Long>> px(class_265 shape) {
        Set<List<Long>> boxes = new HashSet<>();
        for (class_238 b : shape.method_1090()) {
            // Each box becomes min X, Y, Z, then max X, Y, Z, rounded to whole sixteenths: 0.5
            // gives 8, and 0.53 (8.48) also rounds to 8. The set ignores order and merges
            // duplicates.
            boxes.add(List.of(Math.round(b.field_1323 * 16), Math.round(b.field_1322 * 16), Math.round(b.field_1321 * 16),
                    Math.round(b.field_1320 * 16), Math.round(b.field_1325 * 16), Math.round(b.field_1324 * 16)));
        }
        return boxes;
    }

    /**
     * Same conversion for the mod's own boxes, so data boxes and game shapes compare as equal
     * sets.
     */
    static Set<List<Long>> px(List<AxisAlignedBB> boxes) {
        Set<List<Long>> result = new HashSet<>();
        for (AxisAlignedBB b : boxes) {
            result.add(List.of(Math.round(b.minX * 16), Math.round(b.minY * 16), Math.round(b.minZ * 16),
                    Math.round(b.maxX * 16), Math.round(b.maxY * 16), Math.round(b.maxZ * 16)));
        }
        return result;
    }

    @Test
    void shapesComeFromTheShapeDataByKey() {
        class_3218 world = world();
        for (String key : List.of("red_sofa", "oak_table", "oak_coffee_table", "door_mat")) {
            VersionBlock block = (VersionBlock) block(key);
            Map<String, BlockShapes.BlockShape> data = FurnitureShapes.READ_SHAPES.getShapes("cb:" + key);
            // For every state of each block, the shape key picks a data entry. Both outline
            // queries must match it, and the collision shape must match the entry's collision
            // boxes when it has them, or the outline when it does not.
            for (class_2680 state : block.method_9595().method_11662()) {
                BlockShapes.BlockShape shape = data.get(block.getShapeKey(state));
                Set<List<Long>> outline = px(shape.getShape());
                assertEquals(outline, px(state.method_26218(world, POS)), key);
                assertEquals(outline, px(state.method_26201()), key);
                assertEquals(shape.isHasCollisionShape() ? px(shape.getCollisionShapes()) : outline, px(state.method_26220(world, POS)), key);
            }
        }
        // The sofa facing north collides with its seat and back only (not its arms).
        class_2680 sofa = block("red_sofa").method_9564();
        // The seat spans full width up to 8 sixteenths, and the back runs from z 13 to 16 above
        // it, while the outline has four boxes.
        assertEquals(Set.of(List.of(0L, 0L, 0L, 16L, 8L, 16L), List.of(0L, 8L, 13L, 16L, 16L, 16L)), px(sofa.method_26220(world, POS)));
        assertEquals(4, px(sofa.method_26218(world, POS)).size());
        // A bottom slab's outline is its lower half; an open gate lets through what the closed one stops.
        assertEquals(Set.of(List.of(0L, 0L, 0L, 16L, 8L, 16L)), px(block("marble_slab").method_9564().method_26218(world, POS)));
        class_2680 gate = block("oak_gate").method_9564();
        // The closed gate collides through a strip from z 7 to 9; once setStateValue opens it, it
        // has no collision boxes.
        assertEquals(Set.of(List.of(0L, 0L, 7L, 16L, 16L, 9L)), px(gate.method_26220(world, POS)));
        assertEquals(Set.of(), px(((class_2680) ((MinecraftBlockState) gate).setStateValue(FurnitureHorizontalBlock.OPEN, true)).method_26220(world, POS)));
        // Blocks and states without shape data get the full block.
        Set<List<Long>> full = Set.of(List.of(0L, 0L, 0L, 16L, 16L, 16L));
        for (String key : List.of("marble", "oak_cupboard")) {
            class_2680 state = block(key).method_9564();
            assertEquals(full, px(state.method_26218(world, POS)));
            assertEquals(full, px(state.method_26220(world, POS)));
        }
    }

    @Test
    void rotateVoxelShapeTurnsAboutTheCentre() {
        Map<String, BlockShapes.BlockShape> sofa = FurnitureShapes.READ_SHAPES.getShapes("cb:red_sofa");
        // The default (north) outline, queried with a null world, is turned about the centre: a
        // quarter turn of pi/2 must match the stored east entry, and pi the south entry.
        class_265 north = block("red_sofa").method_9564().method_26218(null, POS);
        assertEquals(px(sofa.get("facing=east").getShape()), px(VersionBlock.rotateVoxelShape(north, Math.PI / 2)));
        assertEquals(px(sofa.get("facing=south").getShape()), px(VersionBlock.rotateVoxelShape(north, Math.PI)));
    }

    @Test
    void furnitureOpensStacksLightsHurtsAndClimbs() {
        // Openable furniture toggles OPEN on use.
        class_3218 world = world();
        class_1657 player = player(world, new class_2338(0, 0, 3), 180, false, null);
        place(world, POS, "oak_cupboard");
        // Two uses in a row, both successful: the first opens the cupboard, the second closes it.
        for (boolean open : new boolean[] {true, false}) {
            class_3965 hit = new class_3965(new class_243(0.5, 0.5, 1), class_2350.field_11035, POS, false);
            assertEquals(class_1269.field_5812, world.method_8320(POS).method_55781(world, player, hit));
            assertEquals(open, get(world.method_8320(POS), FurnitureBlock.OPEN));
        }

        // Street lamps stack BOTTOM, MIDDLE, TOP; at the limit of 3 blocks the stack ends with TOP.
        world = world();
        // Six lamps in a column; only the first three are asserted, as BOTTOM, MIDDLE, TOP.
        for (int y = 0; y < 6; y++) {
            place(world, new class_2338(0, y, 0), "street_lamp");
        }
        List<VerticalExtensionBlock.Type> types = new ArrayList<>();
        for (int y = 0; y < 6; y++) {
            types.add(get(world.method_8320(new class_2338(0, y, 0)), VerticalExtensionBlock.TYPE));
        }
        assertEquals(List.of(VerticalExtensionBlock.Type.BOTTOM, VerticalExtensionBlock.Type.MIDDLE, VerticalExtensionBlock.Type.TOP), types.subList(0, 3));
        // Clearing y 5 and y 2 splits the column: y 1 becomes the top of the lower pair, and y 3
        // and y 4 re-form as BOTTOM and TOP.
        world.method_8652(new class_2338(0, 5, 0), vanilla("air"), 3);
        world.method_8652(new class_2338(0, 2, 0), vanilla("air"), 3);
        assertEquals(VerticalExtensionBlock.Type.TOP, get(world.method_8320(POS.method_10084()), VerticalExtensionBlock.TYPE));
        assertEquals(VerticalExtensionBlock.Type.BOTTOM, get(world.method_8320(new class_2338(0, 3, 0)), VerticalExtensionBlock.TYPE));
        assertEquals(VerticalExtensionBlock.Type.TOP, get(world.method_8320(new class_2338(0, 4, 0)), VerticalExtensionBlock.TYPE));

        // Light: 15 × light level, only while ACTIVATED where the block has it.
        world = world();
        world.setRedstonePower(POS, 15);
        assertEquals(15, place(world, POS, "street_lamp").method_26213());
        assertEquals(0, place(world(), POS, "street_lamp").method_26213());
        // red_beacon gives 15 in its default state, while marble gives 0.
        assertEquals(15, block("red_beacon").method_9564().method_26213());
        assertEquals(0, block("marble").method_9564().method_26213());

        // Barbed wire hurts what steps on it by its damage level; marble does not.
        for (String key : List.of("barbed_wire", "marble")) {
            world = world();
            class_2680 state = place(world, POS, key);
            player = player(world, POS, 0, false, null);
            state.method_26204().method_9591(world, POS, state, player);
            // Health starts at 20; the step-on call takes barbed wire down to 18, while marble
            // leaves it unchanged.
            assertEquals(key.equals("marble") ? 20 : 18, player.method_6032(), key);
        }

        // Climbable blocks are in any tag named climbable.
        class_6862<class_2248> climbable = new class_6862<>(class_2960.method_60655("minecraft", "climbable"));
        assertTrue(block("rope_ladder").method_9564().method_26164(climbable));
        assertFalse(block("marble").method_9564().method_26164(climbable));
    }
}
