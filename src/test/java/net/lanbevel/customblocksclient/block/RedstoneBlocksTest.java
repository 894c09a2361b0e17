/*
 * Tests redstone-driven blocks in a recording world: a button that stays pressed for a fixed
 * number of ticks, a pressure plate that holds power while an entity stands on it, and lamps that
 * follow neighbouring power, turning off only after a short delay. setUp puts stone under a spot
 * before placing, so every placement rests on support. The tests then drive time with advanceTime
 * and read boolean state properties through is. Recorded sounds are checked last to pin both the
 * order and the count of press and release sounds.
 */
package net.lanbevel.customblocksclient.block;

import static net.lanbevel.customblocksclient.TestGame.place;
import static net.lanbevel.customblocksclient.TestGame.player;
import static net.lanbevel.customblocksclient.TestGame.vanilla;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.lanbevel.customblocks.block.general.ButtonBlock;
import net.lanbevel.customblocks.block.property.ModProperty;
import net.lanbevel.customblocks.block.property.StateProperties;
import net.lanbevel.customblocks.block.type.LitBlock;
import net.lanbevel.customblocks.minecraft.MinecraftBlockState;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3965;

class RedstoneBlocksTest {

    private static final class_2338 POS = new class_2338(0, 64, 0);

    /**
     * Reads a boolean property of the block at pos through the mod's state view; the block there
     * must have that property.
     */
    private static boolean is(class_3218 world, class_2338 pos, ModProperty<Boolean> property) {
        return ((MinecraftBlockState) world.method_8320(pos)).getStateValue(property);
    }

    /**
     * Returns pos so a single call can both build the spot and name it.
     */
    private static class_2338 setUp(class_3218 world, class_2338 pos, String key) {
        world.method_8652(pos.method_10074(), vanilla("stone"), 3);
        place(world, pos, key);
        return pos;
    }

    /**
     * Lists recorded sound events in order, ignoring drops and other records.
     */
    private static List<class_3414> sounds(class_1937 world) {
        return world.getRecorded().stream().filter(r -> r instanceof class_1937.Sound).map(r -> ((class_1937.Sound) r).sound()).toList();
    }

    @Test
    void buttonUsePressesItForItsDurationThenItsTickReleasesIt() {
        class_3218 world = new class_3218(1);
        setUp(world, POS, "oak_button");
        class_2338 lamp = setUp(world, POS.method_10078(), "paper_lamp");
        class_1657 player = player(world, POS.method_10095(), 180, false, null);
        // A hit on the button's own position, reused for the second use.
        class_3965 hit = new class_3965(new class_243(0.5, 64.5, 0.5), class_2350.field_11035, POS, false);

        // The first use succeeds and powers both the button and the lamp beside it; a second use
        // while pressed gets a different result.
        assertEquals(class_1269.field_5812, world.method_8320(POS).method_55781(world, player, hit));
        assertTrue(is(world, POS, ButtonBlock.POWERED));
        assertTrue(is(world, lamp, LitBlock.LIT));
        assertEquals(class_1269.field_21466, world.method_8320(POS).method_55781(world, player, hit));
        // The press lasts 30 ticks: still powered after 29, released at 30. The lamp goes dark 4
        // ticks after that, so turning off is delayed while turning on is not.
        world.advanceTime(29);
        assertTrue(is(world, POS, ButtonBlock.POWERED));
        world.advanceTime(1);
        assertFalse(is(world, POS, ButtonBlock.POWERED));
        world.advanceTime(4);
        assertFalse(is(world, lamp, LitBlock.LIT));
        // Exactly one press sound, then one release sound.
        assertEquals(List.of(class_3417.field_14699, class_3417.field_15105), sounds(world));
    }

    @Test
    void plateUnderAnEntityPowersALampAndAnActivatedBlockUntilItLeaves() {
        class_3218 world = new class_3218(1);
        class_2338 lamp = setUp(world, POS.method_10078(), "paper_lamp");
        class_2338 streetLamp = setUp(world, POS.method_10067(), "street_lamp");
        setUp(world, POS, "oak_pressure_plate");
        assertFalse(is(world, lamp, LitBlock.LIT));
        assertFalse(is(world, streetLamp, StateProperties.ACTIVATED));

        // The player is added to the world and then reported to the plate through the state's
        // collision call.
        class_1657 entity = player(world, POS, 0, false, null);
        world.method_8649(entity);
        world.method_8320(POS).method_26178(world, POS, entity);
        assertTrue(is(world, POS, StateProperties.POWERED));
        assertTrue(is(world, lamp, LitBlock.LIT));
        assertTrue(is(world, streetLamp, StateProperties.ACTIVATED));
        // The activated street lamp gives light 15.
        assertEquals(15, world.method_8320(streetLamp).method_26213());

        // While the entity stays, 20 ticks keep the plate powered. After it moves away, 20 more
        // ticks release the plate and switch off the street lamp, while the paper lamp needs 4
        // further ticks to go dark.
        world.advanceTime(20);
        assertTrue(is(world, POS, StateProperties.POWERED));
        entity.method_5814(5.5, 64, 5.5);
        world.advanceTime(20);
        assertFalse(is(world, POS, StateProperties.POWERED));
        assertFalse(is(world, streetLamp, StateProperties.ACTIVATED));
        assertTrue(is(world, lamp, LitBlock.LIT));
        world.advanceTime(4);
        assertFalse(is(world, lamp, LitBlock.LIT));
        assertEquals(List.of(class_3417.field_14961, class_3417.field_15116), sounds(world));
    }

    @Test
    void lampLightsOnPlacementOnPowerAndActivatedFollowsTicksAndPlateNeedsSupport() {
        class_3218 world = new class_3218(1);
        // Power set before placement must light the paper lamp as it is placed.
        world.setRedstonePower(POS, 15);
        assertTrue(is(world, setUp(world, POS, "paper_lamp"), LitBlock.LIT));

        class_2338 streetLamp = setUp(world, new class_2338(4, 64, 0), "street_lamp");
        // ACTIVATED follows the power only when the scheduled tick runs, so each round sets the
        // power, runs the tick, then reads: 15 turns it on, 0 turns it off.
        for (int power : new int[] {15, 0}) {
            world.setRedstonePower(streetLamp, power);
            world.method_8320(streetLamp).method_26192(world, streetLamp, world.field_9229);
            assertEquals(power > 0, is(world, streetLamp, StateProperties.ACTIVATED));
        }

        class_2338 plate = setUp(world, new class_2338(-4, 64, 0), "oak_pressure_plate");
        // Removing the stone under the plate must remove the plate too.
        world.method_8652(plate.method_10074(), vanilla("air"), 3);
        assertTrue(world.method_8320(plate).method_26215());
    }
}
