/*
 * Checks the mini statue end to end: placing it from a held item with a profile, the rotation and
 * block entity it gets, the item it gives back, its shapes under rotation and mirroring, the
 * item's display name, and how the block-entity and item renderers draw it. The shared fields give
 * each test one world and a consumer provider that records every requested render layer into
 * layers and hands back an empty vertex consumer. They also hold the statue model root, whose
 * renderCount and renderedYaw the tests read before and after each render. Counts are compared
 * against the value read at the start of each test rather than against zero, since nothing shown
 * resets the counter.
 */
package net.lanbevel.customblocksclient.block;

import static net.lanbevel.customblocksclient.TestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.junit.jupiter.api.Test;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2415;
import net.minecraft.class_2470;
import net.minecraft.class_2484;
import net.minecraft.class_2561;
import net.minecraft.class_2591;
import net.minecraft.class_2631;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3726;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_630;
import net.minecraft.class_7718;
import net.minecraft.class_836;
import net.minecraft.class_918;
import net.minecraft.class_9296;
import net.minecraft.class_9334;
import net.lanbevel.customblocksclient.item.MiniStatueVersionBlockItem;
import net.lanbevel.customblocksclient.render.MiniStatueBlockRenderer;

class MiniStatueTest {

    private final class_3218 world = new class_3218(1);
    private final List<class_1921> layers = new ArrayList<>();
    /**
     * Layers are recorded in request order, so layers.get(0) is the first layer asked for in a
     * test; the anonymous vertex consumer lets rendering run without drawing anything.
     */
    private final class_4597 consumers = layer -> {
        layers.add(layer);
        return new class_4588() { };
    };
    /**
     * Comes from a static getter, and its renderCount and renderedYaw change each time a statue is
     * drawn.
     */
    private final class_630 statue = MiniStatueBlockRenderer.getMiniStatueBlockModel().getRootPart();

    @Test
    void placedStatueTurnsKeepsItsProfileAndRendersAsTheStatue() {
        class_2338 pos = new class_2338(0, 0, 0);
        world.method_8652(pos.method_10074(), vanilla("stone"), 3);
        class_9296 profile = new class_9296(Optional.of("Alex"), Optional.empty());
        // The player holds one mini_statue and has yaw 200; that yaw later decides the placed
        // rotation.
        class_1657 player = player(world, new class_2338(2, 0, 1), 200, false, "mini_statue");
        // Puts the profile on the stack returned by method_6047 so that placement can copy it into
        // the block entity.
        player.method_6047().method_57379(class_9334.field_49617, profile);
        // Uses the top of the stone below pos with hit height 1, which puts the statue at pos.
        use(player, pos.method_10074(), class_2350.field_11036, 1);

        class_2680 state = world.method_8320(pos);
        int rotation = state.method_11654(class_2484.field_11505);
        // The stored rotation must equal what class_7718.method_45479 derives from the 200 degree
        // yaw, so placement and that conversion stay in step.
        assertEquals(class_7718.method_45479(200), rotation);
        class_2631 skull = (class_2631) world.method_8321(pos);
        assertSame(class_2591.field_11913, skull.method_11017());
        assertTrue(skull.method_11017().method_20526(state));
        assertEquals(profile, skull.method_11334());
        // Pick-block goes through MiniStatueVersionBlock.method_9574 and must return a mini_statue
        // stack carrying the same profile as the block entity.
        class_1799 picked = ((MiniStatueVersionBlock) state.method_26204()).method_9574(world, pos, state, false);
        assertSame(item("mini_statue"), picked.method_7909());
        assertEquals(profile, picked.method_57824(class_9334.field_49617));

        class_836 renderer = new class_836();
        class_4587 matrices = new class_4587();
        // Baseline for the delta checks below.
        int count = statue.renderCount;
        // A statue block entity must be drawn by the statue model, not the default path. The
        // renderer's rendered list stays empty, the model count rises by one, and the model yaw is
        // the stored rotation turned back into degrees and then radians. The first layer must use
        // the texture computed for this profile.
        renderer.method_3577(skull, 0, matrices, consumers, 15, 0);
        assertTrue(renderer.rendered.isEmpty());
        assertEquals(count + 1, statue.renderCount);
        assertEquals(Math.toRadians(class_7718.method_45482(rotation)), statue.renderedYaw, 1e-5);
        assertEquals(class_836.method_65832(class_2484.class_2486.field_11510, profile).texture, layers.get(0).texture);
        // The matrix stack must be balanced: a single push and pop around a move to the block
        // centre 1.5 up and a flip on X and Y.
        assertEquals(List.of("push", "translate 0.5 1.5 0.5", "scale -1.0 -1.0 1.0", "pop"), matrices.calls);

        // A plain block entity built from stone at the same spot must take the default path: it
        // lands in rendered and the statue count does not move.
        class_2631 head = new class_2631(pos, vanilla("stone"));
        renderer.method_3577(head, 0, matrices, consumers, 15, 0);
        assertEquals(List.of(head), renderer.rendered);
        assertEquals(count + 1, statue.renderCount);
    }

    @Test
    void shapesTurnWithTheRotation() {
        class_2338 pos = new class_2338(0, 0, 0);
        class_2680 south = block("mini_statue").method_9564();
        class_2680 north = south.method_11657(class_2484.field_11505, 8);
        // Rotation 8 is the rotation 0 box turned a half turn about the block centre, so each new
        // min is 1 minus the old max (for minZ, 1 - 0.688125 = 0.311875). The outline and the
        // collision shape must agree.
        assertBox(0.36983125, 0.425, 0.625625, 0.688125, south.method_26172(world, pos, class_3726.method_16194()).method_1107());
        assertBox(0.374375, 0.311875, 0.63016875, 0.575, north.method_26172(world, pos, class_3726.method_16194()).method_1107());
        assertBox(0.374375, 0.311875, 0.63016875, 0.575, north.method_26194(world, pos, class_3726.method_16194()).method_1107());
        // Rotation steps are sixteenths of a turn. A clockwise quarter turn adds 4 (0 to 4, 4 to
        // 8), and the front-back mirror maps r to (16 - r) mod 16 (4 to 12, 9 to 7).
        assertEquals(List.of(4, 8, 12, 7), List.of(south.method_26186(class_2470.CLOCKWISE_90).method_11654(class_2484.field_11505),
                south.method_11657(class_2484.field_11505, 4).method_26186(class_2470.CLOCKWISE_90).method_11654(class_2484.field_11505),
                south.method_11657(class_2484.field_11505, 4).method_26185(class_2415.FRONT_BACK).method_11654(class_2484.field_11505),
                south.method_11657(class_2484.field_11505, 9).method_26185(class_2415.FRONT_BACK).method_11654(class_2484.field_11505)));
    }

    /**
     * Fixes the Y range at 0 to 0.533125 for every rotation and compares the six bounds in min X,
     * Y, Z then max X, Y, Z order within 1e-6.
     */
    private static void assertBox(double minX, double minZ, double maxX, double maxZ, class_238 box) {
        assertArrayEquals(new double[] {minX, 0, minZ, maxX, 0.533125, maxZ},
                new double[] {box.field_1323, box.field_1322, box.field_1321, box.field_1320, box.field_1325, box.field_1324}, 1e-6);
    }

    @Test
    void itemNamesItsProfileAndRendersAsTheStatue() {
        MiniStatueVersionBlockItem item = (MiniStatueVersionBlockItem) item("mini_statue");
        class_1799 stack = new class_1799(item);
        // The name with no profile component is the baseline; a profile without a name must give
        // the same name.
        class_2561 plain = item.method_7864(stack);
        stack.method_57379(class_9334.field_49617, new class_9296(Optional.empty(), Optional.empty()));
        assertEquals(plain, item.method_7864(stack));
        stack.method_57379(class_9334.field_49617, new class_9296(Optional.of("Alex"), Optional.empty()));
        // With a named profile, the name becomes the item's translation key plus .named, with the
        // profile name as its argument.
        assertEquals(class_2561.method_43469(item.method_7876() + ".named", "Alex"), item.method_7864(stack));

        class_918 renderer = new class_918();
        int count = statue.renderCount;
        // After the first render the stack has no profile component and the first layer uses the
        // texture for a null profile. The resolved profile only appears once the client's queued
        // tasks run.
        renderer.method_23178(stack, null, 15, 0, new class_4587(), consumers, world, 0);
        assertNull(stack.method_57824(class_9334.field_49617));
        assertEquals(class_836.method_65832(class_2484.class_2486.field_11510, null).texture, layers.get(0).texture);
        class_310.method_1551().runTasks();
        class_9296 resolved = stack.method_57824(class_9334.field_49617);
        assertTrue(resolved.method_57511());
        // The second render must keep the very same resolved profile instance and use its texture
        // in the second recorded layer.
        renderer.method_23178(stack, null, 15, 0, new class_4587(), consumers, world, 0);
        assertSame(resolved, stack.method_57824(class_9334.field_49617));
        assertEquals(class_836.method_65832(class_2484.class_2486.field_11510, resolved).texture, layers.get(1).texture);
        assertEquals(count + 2, statue.renderCount);
        // Items are drawn at a fixed 180 degree yaw, and neither of the two renders went through
        // the default item path.
        assertEquals(Math.toRadians(180), statue.renderedYaw, 1e-5);
        assertTrue(renderer.rendered.isEmpty());

        // A different item takes the default path and leaves the statue count at count + 2.
        class_1799 other = new class_1799(item("marble"));
        renderer.method_23178(other, null, 15, 0, new class_4587(), consumers, world, 0);
        assertEquals(List.of(other), renderer.rendered);
        assertEquals(count + 2, statue.renderCount);
    }
}
