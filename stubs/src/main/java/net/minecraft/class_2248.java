package net.minecraft;

import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.Nullable;

// Stand-in for Block. The constructor builds the states as the game does: a StateManager builder,
// method_9515 to add the properties, method_11668 with class_2680::new as the state factory (the
// call BlockMixin's @ModifyArg rewrites), then the first state as the default.
public class class_2248 extends class_4970 implements class_1935 {

    private static final Map<class_2680, Integer> RAW_IDS = new IdentityHashMap<>();
    private static final Set<String> CANNOT_CONNECT = Set.of("barrier", "carved_pumpkin", "jack_o_lantern", "melon", "pumpkin", "oak_leaves");
    private static final class_265 SMALL_SQUARE = class_259.method_1081(7 / 16.0, 0, 7 / 16.0, 9 / 16.0, 10 / 16.0, 9 / 16.0);
    private static final class_265 RIM = class_259.method_1084(class_259.method_1084(
            class_259.method_1081(0, 0, 0, 1, 1, 2 / 16.0), class_259.method_1081(0, 0, 14 / 16.0, 1, 1, 1)), class_259.method_1084(
            class_259.method_1081(0, 0, 0, 2 / 16.0, 1, 1), class_259.method_1081(14 / 16.0, 0, 0, 1, 1, 1)));

    protected final class_2689<class_2248, class_2680> field_10647;
    private class_2680 defaultState;

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
        class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>(this);
        this.method_9515(builder);
        this.field_10647 = builder.method_11668(class_2248::method_9564, class_2680::new);
        synchronized (RAW_IDS) {
            for (class_2680 state : field_10647.method_11662()) {
                RAW_IDS.put(state, RAW_IDS.size());
            }
        }
        this.method_9590(this.field_10647.method_11664());
    }

    public final class_2680 method_9564() {
        return defaultState;
    }

    protected final void method_9590(class_2680 state) {
        this.defaultState = state;
    }

    public class_2689<class_2248, class_2680> method_9595() {
        return field_10647;
    }

    @Nullable
    public class_2680 method_9605(class_1750 context) {
        return method_9564();
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
    }

    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, @Nullable class_1309 placer, class_1799 stack) {
    }

    // Breaking shows the break effect (world event 2001 with the state's raw id).
    public class_2680 method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
        // No block-destroy game event is emitted here, unlike the game's onBreak.
        world.method_8444(player, 2001, pos, method_9507(state));
        return state;
    }

    public void method_9591(class_1937 world, class_2338 pos, class_2680 state, class_1297 entity) {
    }

    /**
     * This is empty here, where the game's Block applies fall damage to the entity.
     */
    public void method_9554(class_1937 world, class_2680 state, class_2338 pos, class_1297 entity, float fallDistance) {
    }

    // Landing stops the entity's fall.
    public void method_9502(class_1922 world, class_1297 entity) {
        class_243 velocity = entity.method_18798();
        entity.method_18799(new class_243(velocity.field_1352, 0.0, velocity.field_1350));
    }

    public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
    }

    public boolean method_9538(class_2680 state) {
        return !field_23155.solid && !field_23155.liquid;
    }

    public class_5250 method_9518() {
        return class_2561.method_43471(method_63499());
    }

    public float method_9520() {
        return field_23160;
    }

    // Pixels (0..16) to block units.
    public static class_265 method_9541(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        return class_259.method_1081(minX / 16.0, minY / 16.0, minZ / 16.0, maxX / 16.0, maxY / 16.0, maxZ / 16.0);
    }

    public static int method_9507(@Nullable class_2680 state) {
        synchronized (RAW_IDS) {
            return state == null ? 0 : RAW_IDS.getOrDefault(state, 0);
        }
    }

    public static boolean method_9581(class_2680 state) {
        class_2960 id = ((StandInRegistry<class_2248>) class_7923.field_41175).id(state.method_26204());
        // The block is matched by id against a fixed set, so oak leaves are the only leaves and
        // shulker boxes are not in it, where the game takes every leaves block and every shulker
        // box.
        return id != null && id.method_12836().equals("minecraft") && CANNOT_CONNECT.contains(id.method_12832());
    }

    public static boolean method_16361(class_1922 world, class_2338 pos) {
        return class_259.covers(world.method_8320(pos).method_26222(world, pos).method_20538(class_2350.field_11036), RIM);
    }

    public static boolean method_20044(class_4538 world, class_2338 pos, class_2350 side) {
        return class_259.covers(world.method_8320(pos).method_26222(world, pos).method_20538(side), SMALL_SQUARE);
    }

    public static boolean method_9501(class_265 shape, class_2350 side) {
        return class_259.covers(shape.method_20538(side), class_259.method_1077());
    }

    public static void method_9497(class_2680 state, class_1937 world, class_2338 pos) {
        method_9511(state, world, pos, world.method_8321(pos), null, class_1799.field_8037);
    }

    // Drops the state's stacks at the position (server worlds only, as in the game).
    public static void method_9511(class_2680 state, class_1937 world, class_2338 pos, @Nullable class_2586 blockEntity,
                                   @Nullable class_1297 entity, class_1799 tool) {
        if (world instanceof class_3218 serverWorld) {
            // Only the block entity goes into the loot context here, and the entity and tool are
            // ignored. The game also passes the origin, the tool and the entity, and then runs the
            // state's onStacksDropped.
            class_8567.class_8568 builder = new class_8567.class_8568(serverWorld);
            if (blockEntity != null) {
                builder.method_51874(class_181.field_1228, blockEntity);
            }
            for (class_1799 stack : state.method_26189(builder)) {
                method_9577(world, pos, stack);
            }
        }
    }

    public static void method_9577(class_1937 world, class_2338 pos, class_1799 stack) {
        // The stack is only recorded through world.drop, where the game spawns an item entity and
        // does so only while tile drops are on.
        world.drop(pos, stack);
    }

    @Override
    public class_1792 method_8389() {
        for (class_1792 item : class_7923.field_41178) {
            if (item instanceof class_1747 blockItem && blockItem.method_7711() == this) {
                return item;
            }
        }
        return class_1802.field_8162;
    }

    @Override
    public String toString() {
        return "Block{" + ((StandInRegistry<class_2248>) class_7923.field_41175).id(this) + "}";
    }
}
