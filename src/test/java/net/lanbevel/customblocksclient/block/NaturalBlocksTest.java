/*
 * Tests natural blocks in a world that records what happens: leaf drops with and without shears,
 * which ground each plant accepts, the two halves of a double plant, a falling statue, stacking
 * snow layers, and ores and plain blocks dropping themselves. Each case builds a fresh world with
 * one chosen vanilla block under POS through world(String). It places or uses blocks through the
 * TestGame helpers, then reads back block states, entities, or recorded drops. Drops are read from
 * the world's whole record, so each drop assertion covers every break made in that world so far.
 */
package net.lanbevel.customblocksclient.block;

import static net.lanbevel.customblocksclient.TestGame.block;
import static net.lanbevel.customblocksclient.TestGame.item;
import static net.lanbevel.customblocksclient.TestGame.place;
import static net.lanbevel.customblocksclient.TestGame.player;
import static net.lanbevel.customblocksclient.TestGame.use;
import static net.lanbevel.customblocksclient.TestGame.vanilla;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.lanbevel.customblocks.block.plants.DoublePlantBlock;
import net.lanbevel.customblocks.block.property.EnumBlockHalf;
import net.lanbevel.customblocks.block.special.SnowWithTracesBlock;
import net.lanbevel.customblocks.block.type.LayeredExtensionBlock;
import net.lanbevel.customblocks.minecraft.MinecraftBlockState;
import net.minecraft.class_1268;
import net.minecraft.class_1540;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

class NaturalBlocksTest {

    /**
     * Y 64 leaves room below for the ground block and above for the upper half of a double plant.
     */
    private static final class_2338 POS = new class_2338(0, 64, 0);

    /**
     * Gives each case a fresh world with the named vanilla block directly under POS, so a plant's
     * placement rule sees that ground.
     */
    private static class_3218 world(String ground) {
        class_3218 world = new class_3218(1);
        world.method_8652(POS.method_10074(), vanilla(ground), 3);
        return world;
    }

    /**
     * Lists the item of every recorded drop in record order, across all breaks in this world;
     * other record kinds such as sounds are skipped.
     */
    private static List<class_1792> drops(class_1937 world) {
        return world.getRecorded().stream().filter(r -> r instanceof class_1937.Drop).map(r -> ((class_1937.Drop) r).stack().method_7909()).toList();
    }

    private static boolean isAir(class_1937 world, class_2338 pos) {
        return world.method_8320(pos).method_26215();
    }

    @Test
    void leavesDropThemselvesToShearsAndOtherwiseSometimesTheirSapling() {
        for (String key : List.of("pink_leaves", "white_leaves")) {
            class_3218 world = world("stone");
            place(world, POS, key);
            class_1657 shearing = player(world, POS, 0, false, null);
            // Shears are set in the main hand before breaking; with them, each leaf type yields
            // two drops of its own item and costs 0.005 exhaustion.
            shearing.method_6122(class_1268.MAIN_HAND, new class_1799(class_1802.field_8868));
            shearing.breakBlock(POS);
            assertEquals(List.of(item(key), item(key)), drops(world), key);
            assertEquals(0.005F, shearing.getExhaustion());
        }

        class_3218 world = world("stone");
        // Without shears, 100 breaks in one world must give 100 leaf drops plus between 1 and 19
        // saplings, all pink_sapling01. The bounds allow for randomness while ruling out a sapling
        // chance of zero or one that is too high.
        for (int i = 0; i < 100; i++) {
            place(world, POS, "pink_leaves");
            player(world, POS, 0, false, null).breakBlock(POS);
        }
        List<class_1792> drops = new ArrayList<>(drops(world));
        assertEquals(100, Collections.frequency(drops, item("pink_leaves")));
        // removeAll strips every leaf entry, so only the extra items remain.
        drops.removeAll(List.of(item("pink_leaves")));
        assertTrue(drops.size() > 0 && drops.size() < 20, "saplings: " + drops.size());
        assertEquals(Collections.nCopies(drops.size(), item("pink_sapling01")), drops);
    }

    @Test
    void plantsStandOnlyWhereTheirClassesAllow() {
        for (String key : List.of("pink_sapling01", "meadow_grass")) {
            // Sapling and meadow grass need soil: on stone, placement leaves air; on farmland or
            // dirt, the block stands.
            assertTrue(place(world("stone"), POS, key).method_26215(), key);
            assertTrue(place(world("farmland"), POS, key).method_27852(block(key)), key);
            assertTrue(place(world("dirt"), POS, key).method_27852(block(key)), key);
        }
        // These kinds stand even on stone.
        for (String key : List.of("wild_bush", "wild_fern", "wall_ivy", "wheat_field")) {
            assertTrue(place(world("stone"), POS, key).method_27852(block(key)), key);
        }
    }

    @Test
    void doublePlantPlacesAndBreaksBothHalvesWithoutALowerDropInCreative() {
        // Runs once in survival and once in creative; breaking the upper half must clear both
        // halves either way.
        for (boolean creative : new boolean[] {false, true}) {
            class_3218 world = world("stone");
            class_2680 lower = place(world, POS, "lavender");
            class_2680 upper = world.method_8320(POS.method_10084());
            assertEquals(EnumBlockHalf.LOWER, ((MinecraftBlockState) lower).getStateValue(DoublePlantBlock.HALF));
            assertEquals(EnumBlockHalf.UPPER, ((MinecraftBlockState) upper).getStateValue(DoublePlantBlock.HALF));
            player(world, POS, 0, creative, null).breakBlock(POS.method_10084());
            assertTrue(isAir(world, POS) && isAir(world, POS.method_10084()));
            List<class_1937.Drop> drops = world.getRecorded().stream().filter(r -> r instanceof class_1937.Drop).map(r -> (class_1937.Drop) r).toList();
            assertTrue(drops.stream().allMatch(d -> d.stack().method_7909() == item("lavender")));
            // Every drop, from either half, is lavender, and only the survival break may record a
            // drop at the lower position POS.
            assertEquals(!creative, drops.stream().anyMatch(d -> d.pos().equals(POS)));
        }
        class_3218 world = world("stone");
        // At the world's top, y 319, the upper half has no room, so placement must leave air.
        class_2338 top = new class_2338(0, 319, 0);
        world.method_8652(top.method_10074(), vanilla("stone"), 3);
        assertTrue(place(world, top, "lavender").method_26215());
    }

    @Test
    void fallingBlockFallsWhenNothingOrAFluidIsUnderIt() {
        for (String under : List.of("air", "water")) {
            class_3218 world = world("stone");
            class_2680 statue = place(world, POS, "dragon_egg_statue");
            // Five ticks on stone must leave the statue in place, so it only falls once its
            // support changes.
            world.advanceTime(5);
            assertEquals(statue, world.method_8320(POS));
            // Replacing the support with air or water and waiting two ticks must turn the block
            // into exactly one falling entity inside the one-block box at POS, carrying the same
            // state.
            world.method_8652(POS.method_10074(), vanilla(under), 3);
            world.advanceTime(2);
            assertTrue(isAir(world, POS));
            List<class_1540> falling = world.method_8390(class_1540.class, new class_238(0, 64, 0, 1, 65, 1), e -> true);
            assertEquals(1, falling.size());
            assertEquals(statue, falling.get(0).method_6962());
        }
    }

    @Test
    void snowTakesItsLayersAndTraces() {
        class_3218 world = world("stone");
        class_1657 player = player(world, POS.method_10095(), 180, false, "snow_with_traces");
        // Nine snow items: the first use puts one layer on the stone under POS.
        player.method_6047().method_7939(9);
        use(player, POS.method_10074(), class_2350.field_11036, 1);
        // Each further use on the snow at POS adds a layer up to 8, all marked with the player
        // trace; the ninth item starts a new one-layer block above.
        for (int layers = 1; layers <= 8; layers++) {
            MinecraftBlockState snow = (MinecraftBlockState) world.method_8320(POS);
            assertEquals(layers, snow.getStateValue(LayeredExtensionBlock.LAYER));
            assertEquals(SnowWithTracesBlock.Trace.PLAYER, snow.getStateValue(SnowWithTracesBlock.TRACE));
            use(player, POS, class_2350.field_11036, 1);
        }
        assertEquals(1, ((MinecraftBlockState) world.method_8320(POS.method_10084())).getStateValue(LayeredExtensionBlock.LAYER));
    }

    @Test
    void oresAndPlainBlocksPlaceAndDropThemselves() {
        // Both keys place as themselves on stone, and a survival break leaves air with exactly one
        // drop of their own item.
        for (String key : List.of("ruby_ore", "marble")) {
            class_3218 world = world("stone");
            assertTrue(place(world, POS, key).method_27852(block(key)));
            player(world, POS, 0, false, null).breakBlock(POS);
            assertTrue(isAir(world, POS));
            assertEquals(List.of(item(key)), drops(world));
        }
    }
}
