package net.lanbevel.customblocksclient;

import net.fabricmc.loader.launch.Launcher;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_7923;

/**
 * Starts the mod once per test run, as the launcher does, and uses its blocks in stand-in worlds.
 */
public final class TestGame {

    /**
     * Read and written only inside synchronized start, so parallel tests launch the mod at most
     * once.
     */
    private static boolean started;

    private TestGame() {
    }

    public static synchronized void start() {
        if (!started) {
            // Set before launching, so a launch that throws is not retried by later calls.
            started = true;
            try {
                Launcher.main(new String[0]);
            } catch (Exception e) {
                // Wrapped unchecked so callers need not declare the launcher's exceptions.
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Starts the game first. vanilla does not, so it needs an earlier start, block or item call.
     */
    public static class_2248 block(String key) {
        start();
        return class_7923.field_41175.method_63535(class_2960.method_60655("cb", key));
    }

    public static class_2680 vanilla(String id) {
        return class_7923.field_41175.method_63535(class_2960.method_60655("minecraft", id)).method_9564();
    }

    public static class_1792 item(String key) {
        start();
        return class_7923.field_41178.method_63535(class_2960.method_60655("cb", key));
    }

    /**
     * A survival or creative player standing at pos, looking with the given yaw, holding one item
     * of the block with this key (or nothing for null).
     */
    public static class_1657 player(class_1937 world, class_2338 pos, float yaw, boolean creative, String key) {
        class_1657 player = new class_1657(world, creative);
        // Centred on pos in x and z, standing at pos's y.
        player.method_5814(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5);
        player.method_36456(yaw);
        player.method_6122(class_1268.MAIN_HAND, key == null ? class_1799.field_8037 : new class_1799(item(key), 1));
        return player;
    }

    /**
     * The player uses its main-hand item on the given face of the clicked block, hitting it at
     * the face's centre raised by hitY (0..1 within the block).
     */
    public static class_1269 use(class_1657 player, class_2338 clicked, class_2350 side, double hitY) {
        // The side's two offsets, each times 0.5, move the point from the cell centre to that
        // face. Clicking the top of (0,63,0) with hitY 1 gives (0.5, 64, 0.5).
        class_243 hit = new class_243(clicked.method_10263() + 0.5 + side.method_10148() * 0.5,
                clicked.method_10264() + hitY, clicked.method_10260() + 0.5 + side.method_10165() * 0.5);
        class_1799 stack = player.method_6047();
        // Requires the main-hand item to be a class_1747, so a player made with a null key fails
        // this cast.
        return ((class_1747) stack.method_7909()).method_7981(new class_1838(player.method_37908(), player, stack, clicked, side, hit));
    }

    /**
     * As use, hitting the face at the given point.
     */
    public static class_1269 use(class_1657 player, class_2338 clicked, class_2350 side, class_243 hit) {
        class_1799 stack = player.method_6047();
        return ((class_1747) stack.method_7909()).method_7981(new class_1838(player.method_37908(), player, stack, clicked, side, hit));
    }

    /**
     * Places the block with this key by clicking the top of the block below pos.
     */
    public static class_2680 place(class_3218 world, class_2338 pos, String key) {
        // A survival player three blocks along +z from pos, yaw 180, clicks the top of the block
        // below. The returned state is whatever then sits at pos.
        use(player(world, new class_2338(pos.method_10263(), pos.method_10264(), pos.method_10260() + 3), 180, false, key), pos.method_10074(), class_2350.field_11036, 1);
        return world.method_8320(pos);
    }
}
