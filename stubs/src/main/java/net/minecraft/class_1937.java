package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import org.jetbrains.annotations.Nullable;

// Stand-in for World: an in-memory world, Y from -64 for 384 blocks. It keeps block states (air
// where unset), the block entities of class_2343 blocks, the redstone power a run sets, scheduled
// ticks, entities, and a list of what was played or dropped (sounds, world and game events,
// particles, dropped stacks) for a run to read; nothing is rendered or played.
//
// For runs: new class_3218(seed) makes a server world (new class_1937(true, seed) {} a client one);
// setRedstonePower sets the power at a position; method_8649 adds an entity; advanceTime runs the
// block ticks that fall due; getRecorded lists Sound, WorldEvent, GameEvent, Particle and Drop
// records in order.
public abstract class class_1937 implements class_1936, AutoCloseable {

    private static final int BOTTOM_Y = -64;
    private static final int HEIGHT = 384;
    private static final int MAX_UPDATE_DEPTH = 512;

    public final boolean field_9236;
    public final class_5819 field_9229;

    private final Map<class_2338, class_2680> states = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    private final Map<class_2338, Integer> power = new HashMap<>();
    private final List<class_1297> entities = new ArrayList<>();
    private final List<ScheduledTick> scheduledTicks = new ArrayList<>();
    private final List<Object> recorded = new ArrayList<>();
    private long time;
    private int updateDepth;

    protected class_1937(boolean isClient, long seed) {
        this.field_9236 = isClient;
        this.field_9229 = new StandInRandom(seed);
    }

    public record Sound(@Nullable class_1657 player, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
    }

    public record WorldEvent(@Nullable class_1657 player, int eventId, class_2338 pos, int data) {
    }

    public record GameEvent(@Nullable class_1297 entity, class_6880<class_5712> event, class_2338 pos) {
    }

    public record Particle(class_2394 parameters, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
    }

    public record Drop(class_2338 pos, class_1799 stack) {
    }

    // A pending tick of a block or a fluid (type), due at the given world time.
    public record ScheduledTick(class_2338 pos, Object type, long time) {
    }

    public List<Object> getRecorded() {
        return recorded;
    }

    public List<ScheduledTick> getScheduledTicks() {
        return List.copyOf(scheduledTicks);
    }

    public long getTime() {
        return time;
    }

    public void setRedstonePower(class_2338 pos, int level) {
        power.put(new class_2338(pos), level);
    }

    // Advances the world time tick by tick; on a server world each block tick that falls due goes
    // to the state at its position (method_26192) if that is still of the scheduled block. Fluid
    // ticks are dropped when due: fluids do not flow here.
    public void advanceTime(int ticks) {
        for (int i = 0; i < ticks; i++) {
            time++;
            List<ScheduledTick> due = new ArrayList<>();
            for (ScheduledTick tick : scheduledTicks) {
                if (tick.time() <= time) {
                    due.add(tick);
                }
            }
            scheduledTicks.removeAll(due);
            due.sort((a, b) -> Long.compare(a.time(), b.time()));
            for (ScheduledTick tick : due) {
                class_2680 state = method_8320(tick.pos());
                if (this instanceof class_3218 serverWorld && tick.type() instanceof class_2248 block && state.method_27852(block)) {
                    state.method_26192(serverWorld, tick.pos(), field_9229);
                }
            }
        }
    }

    public boolean method_8649(class_1297 entity) {
        entities.add(entity);
        return true;
    }

    void drop(class_2338 pos, class_1799 stack) {
        if (!stack.method_7960()) {
            recorded.add(new Drop(pos, stack));
        }
    }

    private static boolean outOfHeight(class_2338 pos) {
        return pos.method_10264() < BOTTOM_Y || pos.method_10264() >= BOTTOM_Y + HEIGHT;
    }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        // Unset and out-of-height positions both give plain air; the game gives void air out of
        // height.
        class_2680 state = states.get(pos);
        return state != null ? state : class_2246.field_10124.method_9564();
    }

    @Override
    public class_3610 method_8316(class_2338 pos) {
        return method_8320(pos).method_26227();
    }

    @Nullable
    @Override
    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos);
    }

    @Override
    public int method_31605() {
        return HEIGHT;
    }

    @Override
    public int method_31607() {
        return BOTTOM_Y;
    }

    @Override
    public boolean method_8608() {
        return field_9236;
    }

    // Block light spreads from each luminous block, one level less per block of distance; there
    // is open sky everywhere.
    @Override
    public int method_8314(class_1944 type, class_2338 pos) {
        if (type != class_1944.field_9282) {
            return 15;
        }
        int light = 0;
        // Opaque blocks do not stop this light, as they do in the game.
        for (Map.Entry<class_2338, class_2680> entry : states.entrySet()) {
            class_2338 at = entry.getKey();
            int distance = Math.abs(at.method_10263() - pos.method_10263()) + Math.abs(at.method_10264() - pos.method_10264())
                    + Math.abs(at.method_10260() - pos.method_10260());
            light = Math.max(light, entry.getValue().method_26213() - distance);
        }
        return light;
    }

    // Powered when a run set power here or a neighbour emits weak power towards this position.
    @Override
    public boolean method_49803(class_2338 pos) {
        if (power.getOrDefault(pos, 0) > 0) {
            return true;
        }
        // Each neighbour gives its own weak power; in the game a solid neighbour gives instead the
        // strong power it receives.
        for (class_2350 direction : class_2350.values()) {
            class_2338 neighborPos = pos.method_10093(direction);
            class_2680 neighbor = method_8320(neighborPos);
            if (neighbor.method_26204().method_9524(neighbor, this, neighborPos, direction) > 0) {
                return true;
            }
        }
        return false;
    }

    // Flags as in the game: 1 notifies the neighbours (neighborUpdate), 16 skips the neighbours'
    // shape updates (getStateForNeighborUpdate), 32 skips drops of neighbours those updates break,
    // 64 marks a move.
    @Override
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        if (outOfHeight(pos)) {
            return false;
        }
        pos = new class_2338(pos);
        class_2680 old = method_8320(pos);
        if (old == state) {
            return false;
        }
        if (state.method_26215()) {
            states.remove(pos);
        } else {
            states.put(pos, state);
        }
        // Flag 2, which in the game passes the change on to clients and renderers, does nothing
        // here.
        boolean moved = (flags & 64) != 0;
        if (!field_9236) {
            old.method_26197(this, pos, state, moved);
        }
        if (!old.method_27852(state.method_26204())) {
            blockEntities.remove(pos);
        }
        class_2586 blockEntity = blockEntities.get(pos);
        if (blockEntity != null) {
            blockEntity.method_31664(state);
        } else if (state.method_26204() instanceof class_2343 provider) {
            blockEntity = provider.method_10123(pos, state);
            if (blockEntity != null) {
                blockEntity.method_31662(this);
                blockEntities.put(pos, blockEntity);
            }
        }
        if (!field_9236) {
            state.method_26182(this, pos, old, moved);
        }
        if (updateDepth < MAX_UPDATE_DEPTH) {
            updateDepth++;
            try {
                if ((flags & 1) != 0) {
                    method_8408(pos, old.method_26204());
                }
                if ((flags & 16) == 0) {
                    updateNeighborShapes(pos, state, flags & ~(1 | 32));
                }
            } finally {
                updateDepth--;
            }
        }
        return true;
    }

    // Each neighbour is asked for its state after this change and replaced when that differs; a
    // neighbour that turns to air is broken, with its drops unless flag 32.
    private void updateNeighborShapes(class_2338 pos, class_2680 state, int flags) {
        for (class_2350 direction : class_2350.values()) {
            class_2338 neighborPos = pos.method_10093(direction);
            class_2680 neighbor = method_8320(neighborPos);
            class_2680 updated = neighbor.method_26191(this, this, neighborPos, direction.method_10153(), pos, state, field_9229);
            if (updated == neighbor) {
                continue;
            }
            if (updated.method_26215() && !neighbor.method_26215()) {
                if (!field_9236) {
                    method_8444(null, 2001, neighborPos, class_2248.method_9507(neighbor));
                    if ((flags & 32) == 0) {
                        class_2248.method_9511(neighbor, this, neighborPos, method_8321(neighborPos), null, class_1799.field_8037);
                    }
                    method_8652(neighborPos, fluidBlock(neighbor), 3);
                }
            } else {
                method_8652(neighborPos, updated, flags & ~32);
            }
        }
    }

    // What is left where a block goes: water where it held water, air elsewhere.
    private static class_2680 fluidBlock(class_2680 state) {
        return (state.method_26227().method_15769() ? class_2246.field_10124 : class_2246.field_10382).method_9564();
    }

    public boolean method_8501(class_2338 pos, class_2680 state) {
        return method_8652(pos, state, 3);
    }

    @Override
    public boolean method_8650(class_2338 pos, boolean move) {
        return method_8652(pos, fluidBlock(method_8320(pos)), 3 | (move ? 64 : 0));
    }

    @Override
    public void method_8408(class_2338 pos, class_2248 block) {
        for (class_2350 direction : class_2350.values()) {
            class_2338 neighborPos = pos.method_10093(direction);
            method_41410(method_8320(neighborPos), neighborPos, block, null, false);
        }
    }

    public void method_41410(class_2680 state, class_2338 pos, class_2248 sourceBlock, @Nullable class_9904 wireOrientation, boolean notify) {
        state.method_26181(this, pos, sourceBlock, wireOrientation, notify);
    }

    // A tick already pending for the same position and block is not scheduled twice.
    @Override
    public void method_64310(class_2338 pos, class_2248 block, int delay) {
        schedule(pos, block, delay);
    }

    @Override
    public void method_64312(class_2338 pos, class_3611 fluid, int delay) {
        schedule(pos, fluid, delay);
    }

    private void schedule(class_2338 pos, Object type, int delay) {
        for (ScheduledTick tick : scheduledTicks) {
            if (tick.pos().equals(pos) && tick.type() == type) {
                return;
            }
        }
        scheduledTicks.add(new ScheduledTick(new class_2338(pos), type, time + delay));
    }

    @Override
    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (type.isInstance(entity) && entity.method_5829().intersects(box) && predicate.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    @Override
    public void method_8396(@Nullable class_1657 player, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        recorded.add(new Sound(player, pos, sound, category, volume, pitch));
    }

    @Override
    public void method_8444(@Nullable class_1657 player, int eventId, class_2338 pos, int data) {
        recorded.add(new WorldEvent(player, eventId, pos, data));
    }

    @Override
    public void method_8406(class_2394 parameters, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        recorded.add(new Particle(parameters, x, y, z, velocityX, velocityY, velocityZ));
    }

    @Override
    public void method_33596(@Nullable class_1297 entity, class_6880<class_5712> event, class_2338 pos) {
        recorded.add(new GameEvent(entity, event, pos));
    }

    @Override
    public void close() {
    }
}
