/*
 * Exercises the mod's block-entity blocks in a class_3218 world. Each placed block must get its
 * matching block entity, whose type accepts the placed state, and a ticker is handed out only for
 * the block's own type. Further tests cover which side the spawner ticks on, the beacon's fixed
 * and cycling colours, its custom name, state checks and screen reach, and the crate's use result
 * on server and client with its rotation and mirroring.
 */
package net.lanbevel.customblocksclient.block;

import static net.lanbevel.customblocksclient.TestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1704;
import net.minecraft.class_1767;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2415;
import net.minecraft.class_243;
import net.minecraft.class_2470;
import net.minecraft.class_2561;
import net.minecraft.class_2580;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2619;
import net.minecraft.class_2636;
import net.minecraft.class_2680;
import net.minecraft.class_2769;
import net.minecraft.class_3218;
import net.minecraft.class_3719;
import net.minecraft.class_3914;
import net.minecraft.class_3965;
import net.minecraft.class_9334;
import net.lanbevel.customblocks.block.property.StateProperties;
import net.lanbevel.customblocksclient.convert.ModPropertyConverter;

class BlockEntityBlocksTest {

    private final class_3218 world = new class_3218(1);

    {
        // JUnit makes a new instance per test, so this stone row at y = -1, x 0 to 15, is rebuilt
        // each time; place() clicks the top of the block below, and the cases at x = 0, 4, 8 and
        // 12 all stand on it.
        for (int x = 0; x < 16; x++) {
            world.method_8652(new class_2338(x, -1, 0), vanilla("stone"), 3);
        }
    }

    @Test
    void placedBlocksCarryTheirTypesBlockEntityAndTicker() {
        Object[][] cases = {
                {"red_beacon", class_2580.class, class_2591.field_11890},
                {"iron_spawner", class_2636.class, class_2591.field_11889},
                {"oak_crate", class_3719.class, class_2591.field_16411},
                {"redstone_clock", class_2619.class, class_2591.field_11907}};
        for (int i = 0; i < cases.length; i++) {
            class_2338 pos = new class_2338(i * 4, 0, 0);
            class_2680 state = place(world, pos, (String) cases[i][0]);
            class_2586 entity = world.method_8321(pos);
            assertInstanceOf((Class<?>) cases[i][1], entity, (String) cases[i][0]);
            assertSame(cases[i][2], entity.method_11017());
            assertTrue(entity.method_11017().method_20526(state), (String) cases[i][0]);
            assertFalse(entity.method_11017().method_20526(vanilla("stone")));
        }
        BeaconVersionBlock beacon = (BeaconVersionBlock) block("red_beacon");
        class_2580 beaconEntity = (class_2580) world.method_8321(new class_2338(0, 0, 0));
        // The beacon's own type yields a ticker, and one run on the entity at x = 0 must leave
        // getTicks at 1; the spawner's type yields null.
        beacon.method_31645(world, beacon.method_9564(), class_2591.field_11890).tick(world, new class_2338(0, 0, 0), beacon.method_9564(), beaconEntity);
        assertEquals(1, beaconEntity.getTicks());
        assertNull(beacon.method_31645(world, beacon.method_9564(), class_2591.field_11889));
    }

    @Test
    void spawnerTicksOnItsSide() {
        class_2338 pos = new class_2338(0, 0, 0);
        SpawnerVersionBlock spawner = (SpawnerVersionBlock) block("iron_spawner");
        // Both the server world and an anonymous class_1937 built with true are tried. field_9236
        // decides which counter the single tick raises, so exactly one of getClientTicks and
        // getServerTicks ends at 1.
        for (class_1937 side : List.of(world, new class_1937(true, 1) { })) {
            side.method_8652(pos, spawner.method_9564(), 3);
            class_2636 entity = (class_2636) side.method_8321(pos);
            spawner.method_31645(side, spawner.method_9564(), class_2591.field_11889).tick(side, pos, spawner.method_9564(), entity);
            assertEquals(side.field_9236 ? 1 : 0, entity.getClientTicks());
            assertEquals(side.field_9236 ? 0 : 1, entity.getServerTicks());
            assertNull(spawner.method_31645(side, spawner.method_9564(), class_2591.field_11890));
        }
    }

    @Test
    void beaconColourNameStateAndScreen() throws InterruptedException {
        assertEquals(class_1767.RED, ((BeaconVersionBlock) block("red_beacon")).method_10622());
        BeaconVersionBlock rainbow = (BeaconVersionBlock) block("rainbow_beacon");
        List<class_1767> colours = new ArrayList<>();
        // values().length + 1 samples give 16 steps, so one step must wrap from ordinal 15 to 0
        // through % 16. With 81 ms sleeps, the colour must move exactly one ordinal between
        // samples.
        for (int i = 0; i <= class_1767.values().length; i++) {
            colours.add(rainbow.method_10622());
            Thread.sleep(81);
        }
        for (int i = 1; i < colours.size(); i++) {
            assertEquals(class_1767.values()[(colours.get(i - 1).ordinal() + 1) % 16], colours.get(i));
        }

        class_2338 pos = new class_2338(0, 0, 0);
        // Standing at (0.5, 0, 3.5) facing 180, the player clicks the top of the block below pos,
        // so the beacon lands at pos and its entity must carry the name set through field_49631.
        class_1657 player = player(world, new class_2338(0, 0, 3), 180, false, "red_beacon");
        class_2561 name = class_2561.method_43471("My Beacon");
        player.method_6047().method_57379(class_9334.field_49631, name);
        use(player, pos.method_10074(), class_2350.field_11036, 1);
        assertEquals(name, ((class_2580) world.method_8321(pos)).method_5797());

        // The placed red beacon counts as field_10327 and the iron spawner as field_10260, while
        // neither the spawner nor the crate counts as field_10327.
        assertTrue(world.method_8320(pos).method_27852(class_2246.field_10327));
        assertTrue(block("iron_spawner").method_9564().method_27852(class_2246.field_10260));
        assertFalse(block("iron_spawner").method_9564().method_27852(class_2246.field_10327));
        assertFalse(block("oak_crate").method_9564().method_27852(class_2246.field_10327));

        class_1704 screen = new class_1704(0, class_3914.method_17392(world, pos));
        // The screen is valid from (0.5, 0, 3.5) but not from z = 9, about 8.5 blocks from the
        // beacon's centre.
        assertTrue(screen.method_7597(player));
        player.method_5814(0.5, 0, 9);
        assertFalse(screen.method_7597(player));
    }

    @Test
    void crateOpensOnTheServerAndTurns() {
        class_2338 pos = new class_2338(0, 0, 0);
        class_2680 crate = place(world, pos, "oak_crate");
        class_1657 player = player(world, pos.method_10072(), 180, false, null);
        class_3965 hit = new class_3965(new class_243(0.5, 0.5, 1), class_2350.field_11035, pos, false);
        // On the server world the use returns field_21466 and records the crate's block entity as
        // the only opened screen; a client world built with true gets field_5812 and opens
        // nothing.
        assertSame(class_1269.field_21466, crate.method_55781(world, player, hit));
        assertEquals(List.of(world.method_8321(pos)), player.getOpenedScreens());

        class_1937 client = new class_1937(true, 1) { };
        client.method_8652(pos, crate, 3);
        class_1657 clientPlayer = new class_1657(client, false);
        assertSame(class_1269.field_5812, crate.method_55781(client, clientPlayer, hit));
        assertTrue(clientPlayer.getOpenedScreens().isEmpty());

        // FACING is converted to the class_2769 it maps to so the crate state can be read with
        // method_11654.
        class_2769<class_2350> facing = (class_2769<class_2350>) ModPropertyConverter.convertModProperty(StateProperties.FACING);
        class_2350 f = crate.method_11654(facing);
        assertEquals(f.method_10170(), crate.method_26186(class_2470.CLOCKWISE_90).method_11654(facing));
        // The mirror is picked by the facing's axis so that it flips the facing: LEFT_RIGHT for
        // axis field_11051, else FRONT_BACK, and the result must be method_10153 of the original.
        assertEquals(f.method_10153(), crate.method_26185(f.method_10166() == class_2350.class_2351.field_11051
                ? class_2415.LEFT_RIGHT : class_2415.FRONT_BACK).method_11654(facing));
    }
}
