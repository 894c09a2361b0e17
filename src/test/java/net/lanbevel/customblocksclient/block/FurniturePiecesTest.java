/*
 * Places and breaks the mod's multi-part furniture in fresh worlds, checking which part lands in
 * which neighbouring cell, that breaking any part removes the rest, and how many stacks drop. It
 * also covers placement by code with no placer, a coffee table made tall by a second one, and
 * blinds toggling together with one sound. The last test covers a trophy's place value carried
 * from the item and back, and painted tiles picking a random variant. POS, world, get and drops
 * come from the static import of VersionBlockTest.
 */
package net.lanbevel.customblocksclient.block;

import static net.lanbevel.customblocksclient.TestGame.*;
import static net.lanbevel.customblocksclient.block.VersionBlockTest.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.lanbevel.customblocks.block.FurnitureBlock;
import net.lanbevel.customblocks.block.FurnitureHorizontalBlock;
import net.lanbevel.customblocks.block.multi.DivingBoardBlock;
import net.lanbevel.customblocks.block.property.Direction;
import net.lanbevel.customblocks.block.property.EnumBlockHalf;
import net.lanbevel.customblocks.block.property.StateProperties;
import net.lanbevel.customblocks.block.small.CoffeeTableBlock;
import net.lanbevel.customblocks.block.special.PumpkinScarecrowBlock;
import net.lanbevel.customblocks.block.special.TrophyBlock;
import net.lanbevel.customblocks.block.type.DoubleBlock;
import net.lanbevel.customblocks.block.type.RandomVariantBlock;
import net.lanbevel.customblocks.minecraft.MinecraftBlockState;
import net.lanbevel.customblocksclient.registry.VersionSoundsRegistry;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3965;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

import org.junit.jupiter.api.Test;

class FurniturePiecesTest {

    static final class_2338 EAST = POS.method_10078();
    static final class_2338 WEST = POS.method_10067();
    static final class_2338 UP = POS.method_10084();

    /** Breaks pos in survival and returns how many stacks dropped. */
    static int breakAt(class_3218 world, class_2338 pos) {
        // Counting before and after keeps earlier drops in the same world out of the result; the
        // breaker is a survival player standing at pos with yaw 0.
        int before = drops(world).size();
        player(world, pos, 0, false, null).breakBlock(pos);
        return drops(world).size() - before;
    }

    @Test
    void twoBlockPiecesPlaceAndBreakTogether() {
        // Bench: the RIGHT part beside the LEFT, to the right of a player looking north.
        class_3218 world = world();
        assertEquals(DoubleBlock.DoublePart.LEFT, get(place(world, POS, "oak_bench"), DoubleBlock.PART));
        assertEquals(DoubleBlock.DoublePart.RIGHT, get(world.method_8320(EAST), DoubleBlock.PART));
        assertEquals(Direction.NORTH, get(world.method_8320(EAST), FurnitureHorizontalBlock.DIRECTION));
        // Breaking the RIGHT part yields one stack and clears the LEFT part too.
        assertEquals(1, breakAt(world, EAST));
        assertTrue(world.method_8320(POS).method_26215());

        // Clock: LOWER and UPPER.
        world = world();
        assertEquals(EnumBlockHalf.LOWER, get(place(world, POS, "grandfather_clock"), StateProperties.HALF));
        assertEquals(EnumBlockHalf.UPPER, get(world.method_8320(UP), StateProperties.HALF));
        assertEquals(1, breakAt(world, UP));
        assertTrue(world.method_8320(POS).method_26215());

        // Freezer with the fridge above.
        world = world();
        place(world, POS, "white_freezer");
        // Placing the freezer also puts a white_fridge block in the cell above.
        assertSame(block("white_fridge"), world.method_8320(UP).method_26204());
        assertEquals(1, breakAt(world, POS));
        assertTrue(world.method_8320(UP).method_26215());
        // Rebuilt to break the upper part this time; drops(world).get(1) is the stack from this
        // second break, since the first left one, and it must be the fridge item.
        place(world, POS, "white_freezer");
        assertEquals(1, breakAt(world, UP));
        assertSame(item("white_fridge"), drops(world).get(1).stack().method_7909());
        assertTrue(world.method_8320(POS).method_26215());

        // Diving board: the BOARD ahead of the BASE; landing on the board bounces, on the base stops.
        world = world();
        class_2338 ahead = POS.method_10095();
        assertEquals(DivingBoardBlock.DivingBoardPart.BASE, get(place(world, POS, "diving_board"), DivingBoardBlock.PART));
        assertEquals(DivingBoardBlock.DivingBoardPart.BOARD, get(world.method_8320(ahead), DivingBoardBlock.PART));
        for (class_2338 at : List.of(ahead, POS)) {
            class_1657 player = player(world, at, 0, false, null);
            // Each player starts moving down at 0.5; method_9502 on the board must set vertical
            // speed to 0.6, and on the base to 0.0.
            player.method_18799(new class_243(0, -0.5, 0));
            block("diving_board").method_9502(world, player);
            assertEquals(at == ahead ? 0.6 : 0.0, player.method_18798().field_1351, 1e-9);
        }
        // Breaking the board removes the base too.
        assertEquals(1, breakAt(world, ahead));
        assertTrue(world.method_8320(POS).method_26215());
    }

    @Test
    void scarecrowCoffeeTableAndBlinds() {
        // Scarecrow: TOP above the base, an arm each side of it, all facing one way; any part takes all.
        class_3218 world = world();
        // place() puts the player south of POS facing 180, so every part must face SOUTH, with
        // RIGHT_ARM east of TOP and LEFT_ARM west.
        place(world, POS, "pumpkin_scarecrow");
        assertEquals(PumpkinScarecrowBlock.Part.TOP, get(world.method_8320(UP), PumpkinScarecrowBlock.PART));
        assertEquals(PumpkinScarecrowBlock.Part.RIGHT_ARM, get(world.method_8320(UP.method_10078()), PumpkinScarecrowBlock.PART));
        assertEquals(PumpkinScarecrowBlock.Part.LEFT_ARM, get(world.method_8320(UP.method_10067()), PumpkinScarecrowBlock.PART));
        for (class_2338 pos : List.of(POS, UP, UP.method_10078(), UP.method_10067())) {
            assertEquals(Direction.SOUTH, get(world.method_8320(pos), FurnitureHorizontalBlock.DIRECTION));
        }
        // Breaking one arm yields one stack and clears the base, TOP and the other arm.
        assertEquals(1, breakAt(world, UP.method_10078()));
        for (class_2338 pos : List.of(POS, UP, UP.method_10067())) {
            assertTrue(world.method_8320(pos).method_26215());
        }

        // Placed by code with no placer, the other parts follow the placed block's own facing.
        for (String key : List.of("oak_bench", "pumpkin_scarecrow")) {
            world = world();
            // The default state gets DIRECTION EAST through MinecraftBlockState and is set with
            // method_8652, then method_9567 runs with a null placer and the empty stack.
            class_2680 placed = (class_2680) ((MinecraftBlockState) block(key).method_9564()).setStateValue(FurnitureHorizontalBlock.DIRECTION, Direction.EAST);
            world.method_8652(POS, placed, 3);
            placed.method_26204().method_9567(world, POS, placed, null, class_1799.field_8037);
            // Facing EAST, the bench's other part is checked south of POS, where a NORTH bench put
            // it at EAST; the scarecrow's is checked at UP.
            assertEquals(Direction.EAST, get(world.method_8320(key.equals("oak_bench") ? POS.method_10072() : UP), FurnitureHorizontalBlock.DIRECTION), key);
        }

        // A second coffee table placed into one makes it tall, which drops two.
        world = world();
        place(world, POS, "oak_coffee_table");
        // The second table is used on the top face of the first from two cells south, which must
        // set TALL on it.
        use(player(world, POS.method_10072().method_10072(), 180, false, "oak_coffee_table"), POS, class_2350.field_11036, 1);
        assertTrue(get(world.method_8320(POS), CoffeeTableBlock.TALL));
        breakAt(world, POS);
        // Breaking the tall table gives its first drop as one stack of 2.
        assertEquals(2, drops(world).get(0).stack().method_7947());

        // Blinds side by side open and close together, with their sounds.
        world = world();
        // Stone under EAST gives the second blinds a block for place() to click.
        world.method_8652(EAST.method_10074(), vanilla("stone"), 3);
        place(world, POS, "white_blinds");
        place(world, EAST, "white_blinds");
        class_1657 player = player(world, POS.method_10072(), 180, false, null);
        for (boolean open : new boolean[] {true, false}) {
            // Clearing each round keeps only this toggle's recordings; one use at POS switches
            // both blinds and must record exactly one sound.
            world.getRecorded().clear();
            world.method_8320(POS).method_55781(world, player, new class_3965(new class_243(0.5, 0.5, 1), class_2350.field_11035, POS, false));
            assertEquals(open, get(world.method_8320(POS), FurnitureBlock.OPEN));
            assertEquals(open, get(world.method_8320(EAST), FurnitureBlock.OPEN));
            class_3414 sound = open ? VersionSoundsRegistry.BLOCK_BLINDS_OPEN : VersionSoundsRegistry.BLOCK_BLINDS_CLOSE;
            assertEquals(List.of(sound), world.getRecorded().stream().filter(class_1937.Sound.class::isInstance)
                    .map(r -> ((class_1937.Sound) r).sound()).toList());
        }
    }

    @Test
    void trophyPlaceAndRandomVariant() {
        // The trophy takes its place from the item and gives it back when picked.
        class_3218 world = world();
        class_1657 player = player(world, POS.method_10072().method_10072(), 180, false, "gold_trophy");
        // The item's field_49628 data, starting from an empty class_2487 when absent, gets place =
        // 2, which the placed trophy must copy.
        player.method_6047().method_57368(class_9334.field_49628, class_9279.method_57456(new class_2487()),
                data -> data.method_57451(nbt -> nbt.method_10569("place", 2)));
        use(player, POS.method_10074(), class_2350.field_11036, 1);
        class_2680 trophy = world.method_8320(POS);
        assertEquals(2, get(trophy, TrophyBlock.place));
        // method_9574 builds the picked stack, which must carry place = 2 back in that data; a
        // trophy from a plain item gets place 0.
        class_1799 picked = ((TrophyVersionBlock) trophy.method_26204()).method_9574(world, POS, trophy, true);
        assertEquals(2, picked.method_57824(class_9334.field_49628).method_57461().method_10550("place"));
        assertEquals(0, get(place(world(), POS, "gold_trophy"), TrophyBlock.place));

        // Painted tiles are placed as one of their 4 variants, chosen anew each time.
        Set<Integer> variants = new HashSet<>();
        // Each of the 40 placements uses a fresh world; more than one distinct value must appear,
        // all from 0 to 3.
        for (int i = 0; i < 40; i++) {
            variants.add(get(place(world(), POS, "painted_tiles"), RandomVariantBlock.VARIANT));
        }
        assertTrue(variants.size() > 1 && variants.stream().allMatch(v -> v >= 0 && v < 4), variants::toString);
    }
}
