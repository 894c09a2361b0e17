/*
 * Drives the mod's glass door and oak trapdoor in a class_3218 world with a stone floor, placing
 * them through a player's item use and reading state through MinecraftBlockState. The door tests
 * check that both halves appear and agree on OPEN and POWERED, that use and a signal toggle the
 * whole door, and where the hinge goes. They also check that breaking one half removes both with
 * the expected drops, and that nothing is placed at the top. The trapdoor test checks the half it
 * sits in and toggling by use and by a button.
 */
package net.lanbevel.customblocksclient.block;

import static net.lanbevel.customblocksclient.TestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import net.lanbevel.customblocks.block.general.DoorBlock;
import net.lanbevel.customblocks.block.general.TrapDoorBlock;
import net.lanbevel.customblocks.block.property.EnumBlockHalf;
import net.lanbevel.customblocks.minecraft.MinecraftBlockState;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3965;

class DoorVersionBlockTest {

    private final class_3218 world = new class_3218(1);
    private final class_2338 lower = new class_2338(0, 64, 0);
    private final class_2338 upper = lower.method_10084();

    DoorVersionBlockTest() {
        // The floor at y = 63 spans x = -1 to 4, under every door position the tests use.
        for (int x = -1; x <= 4; x++) {
            world.method_8652(new class_2338(x, 63, 0), vanilla("stone"), 3);
        }
    }

    private static MinecraftBlockState at(class_1937 world, class_2338 pos) {
        return (MinecraftBlockState) world.method_8320(pos);
    }

    /** A north-facing door placed on the floor at x, clicked at hitX within the cell. */
    private class_1657 placeDoor(int x, double hitX, boolean creative) {
        // From 3 cells south at yaw 180 the door faces north; hitX sets which half of the cell is
        // hit, which can decide the hinge.
        class_1657 player = player(world, new class_2338(x, 64, 3), 180, creative, "glass_door");
        use(player, new class_2338(x, 63, 0), class_2350.field_11036, new class_243(x + hitX, 64, 0.5));
        return player;
    }

    private DoorBlock.EnumHingePosition hinge(int x) {
        // The hinge is read from the upper half at y = 65.
        return at(world, new class_2338(x, 65, 0)).getStateValue(DoorBlock.HINGE);
    }

    private void interact(class_1657 player, class_2338 pos) {
        class_243 hit = new class_243(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 1);
        world.method_8320(pos).method_55781(world, player, new class_3965(hit, class_2350.field_11035, pos, false));
    }

    private void signal(class_2338 pos, int level) {
        world.setRedstonePower(pos, level);
        // Stores the level, then notifies the block at pos through method_41410 with field_10124
        // as the source.
        world.method_41410(world.method_8320(pos), pos, class_2246.field_10124, null, false);
    }

    private List<Integer> events() {
        return world.getRecorded().stream().filter(class_1937.WorldEvent.class::isInstance)
                .map(r -> ((class_1937.WorldEvent) r).eventId()).toList();
    }

    private void assertDoor(boolean open, boolean powered) {
        for (class_2338 pos : List.of(lower, upper)) {
            assertEquals(open, at(world, pos).getStateValue(DoorBlock.OPEN), pos.toString());
            assertEquals(powered, at(world, pos).getStateValue(DoorBlock.POWERED), pos.toString());
        }
    }

    @Test
    void doorPlacesBothHalvesOpensOnUseAndSignalAndBreaksWhole() {
        class_1657 player = placeDoor(0, 0.5, true);
        assertEquals(EnumBlockHalf.LOWER, at(world, lower).getStateValue(DoorBlock.HALF));
        assertEquals(EnumBlockHalf.UPPER, at(world, upper).getStateValue(DoorBlock.HALF));
        assertDoor(false, false);
        // Closed, px gives the lower half's shape as the single box 0,0,13,16,16,16; after opening
        // it becomes 0,0,0,3,16,16.
        assertEquals(Set.of(List.of(0L, 0L, 13L, 16L, 16L, 16L)), VersionBlockTest.px(world.method_8320(lower).method_26220(world, lower)));

        interact(player, lower);
        assertDoor(true, false);
        assertEquals(Set.of(List.of(0L, 0L, 0L, 3L, 16L, 16L)), VersionBlockTest.px(world.method_8320(lower).method_26220(world, lower)));
        // Using the upper half closes the whole door again; the two toggles record ids 1005 then
        // 1011.
        interact(player, upper);
        assertDoor(false, false);
        assertEquals(List.of(1005, 1011), events());

        // A level of 15 on the upper half opens and powers both halves, and 0 closes and unpowers
        // them.
        signal(upper, 15);
        assertDoor(true, true);
        signal(upper, 0);
        assertDoor(false, false);

        // This player is creative, so breaking the upper half also clears the lower and records no
        // drop.
        player.breakBlock(upper);
        assertTrue(world.method_8320(lower).method_26215() && world.method_8320(upper).method_26215());
        assertFalse(world.getRecorded().stream().anyMatch(class_1937.Drop.class::isInstance));

        // On stone at y = 318 the lower half would go at 319 and the upper at 320; the use must
        // leave 319 empty.
        class_2338 top = new class_2338(0, 319, 0);
        world.method_8652(top.method_10074(), vanilla("stone"), 3);
        use(player, top.method_10074(), class_2350.field_11036, 1);
        assertTrue(world.method_8320(top).method_26215());
    }

    @Test
    void hingeGoesToTheSolidNeighbourElseToTheClickedSide() {
        // Expected hinges: x = 0 hit at 0.25 gives LEFT and x = 2 at 0.75 gives RIGHT from the
        // click; x = 4 at 0.25 gives RIGHT from the stone at x = 5; x = -1 at 0.75 gives LEFT
        // beside the door at x = 0.
        placeDoor(0, 0.25, false);
        placeDoor(2, 0.75, false);
        world.method_8652(new class_2338(5, 64, 0), vanilla("stone"), 3);
        placeDoor(4, 0.25, false);
        placeDoor(-1, 0.75, false);
        assertEquals(List.of(DoorBlock.EnumHingePosition.LEFT, DoorBlock.EnumHingePosition.RIGHT, DoorBlock.EnumHingePosition.RIGHT,
                DoorBlock.EnumHingePosition.LEFT), List.of(hinge(0), hinge(2), hinge(4), hinge(-1)));
    }

    @Test
    void aSignalAtPlacementPlacesItOpenAndABrokenDoorDropsOneDoor() {
        // Power is set before the door exists, so it must be placed open and powered; a survival
        // break of the upper half then clears the lower and records one drop.
        world.setRedstonePower(upper, 15);
        class_1657 player = placeDoor(0, 0.5, false);
        assertDoor(true, true);
        player.breakBlock(upper);
        assertTrue(world.method_8320(lower).method_26215());
        assertEquals(1, world.getRecorded().stream().filter(class_1937.Drop.class::isInstance).count());
    }

    @Test
    void trapdoorSitsInTheClickedHalfAndTogglesOnUse() {
        class_2338 wall = new class_2338(1, 64, 0);
        world.method_8652(wall, vanilla("stone"), 3);
        class_1657 player = player(world, new class_2338(-3, 64, 0), 270, true, "oak_trapdoor");
        // Clicking the west face of the wall at x = 1 places the trapdoor in lower's cell: hitY
        // 0.75 gives TOP, 0.25 gives BOTTOM, and the floor's top gives BOTTOM, with the cell
        // cleared between tries.
        use(player, wall, class_2350.field_11039, 0.75);
        assertEquals(TrapDoorBlock.DoorHalf.TOP, at(world, lower).getStateValue(TrapDoorBlock.HALF));
        world.method_8652(lower, class_2246.field_10124.method_9564(), 3);
        use(player, wall, class_2350.field_11039, 0.25);
        assertEquals(TrapDoorBlock.DoorHalf.BOTTOM, at(world, lower).getStateValue(TrapDoorBlock.HALF));
        world.method_8652(lower, class_2246.field_10124.method_9564(), 3);
        use(player, lower.method_10074(), class_2350.field_11036, 1);
        assertEquals(TrapDoorBlock.DoorHalf.BOTTOM, at(world, lower).getStateValue(TrapDoorBlock.HALF));

        interact(player, lower);
        // Stone set north of the open trapdoor leaves it open.
        world.method_8652(lower.method_10095(), vanilla("stone"), 3);
        assertTrue(at(world, lower).getStateValue(TrapDoorBlock.OPEN));
        interact(player, lower);
        assertFalse(at(world, lower).getStateValue(TrapDoorBlock.OPEN));
        class_2338 button = lower.method_10067();
        // Pressing a button placed west opens the trapdoor, and after advanceTime(30) it is closed
        // again.
        place(world, button, "oak_button");
        world.method_8320(button).method_55781(world, player, new class_3965(new class_243(-0.5, 64.5, 0.5), class_2350.field_11034, button, false));
        assertTrue(at(world, lower).getStateValue(TrapDoorBlock.OPEN));
        world.advanceTime(30);
        assertFalse(at(world, lower).getStateValue(TrapDoorBlock.OPEN));
        // Each opening records 1007 and each closing 1013, whether by use or by the button.
        assertEquals(List.of(1007, 1013, 1007, 1013), events());
    }
}
