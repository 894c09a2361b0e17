package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;

import org.jetbrains.annotations.Nullable;

// Stand-in for PlayerEntity: a run makes one with a world and a creative flag, then sets its
// position, look and main-hand stack. Stats, exhaustion and opened screens are kept.
public class class_1657 extends class_1309 {

    private final boolean creative;
    private final List<class_2960> stats = new ArrayList<>();
    private final List<class_3908> openedScreens = new ArrayList<>();
    private float exhaustion;

    public class_1657(class_1937 world, boolean creative) {
        super(world, 0.6F, 1.8F);
        this.creative = creative;
    }

    public boolean method_7337() {
        return creative;
    }

    public void method_7281(class_2960 stat) {
        stats.add(stat);
    }

    public List<class_2960> getStats() {
        return stats;
    }

    public void method_7322(float exhaustion) {
        this.exhaustion += exhaustion;
    }

    public float getExhaustion() {
        return exhaustion;
    }

    public OptionalInt method_17355(@Nullable class_3908 factory) {
        if (factory == null) {
            return OptionalInt.empty();
        }
        openedScreens.add(factory);
        return OptionalInt.of(openedScreens.size());
    }

    public List<class_3908> getOpenedScreens() {
        return openedScreens;
    }

    // Breaks the block at pos as the game's interaction manager does: the block's onBreak, the
    // removal, then (not in creative) the drops for the main-hand tool.
    public void breakBlock(class_2338 pos) {
        class_1937 world = method_37908();
        class_2680 state = world.method_8320(pos);
        class_2586 blockEntity = world.method_8321(pos);
        state = state.method_26204().method_9576(world, pos, state, this);
        if (world.method_8650(pos, false) && !creative) {
            // Drops come straight from dropStacks: unlike the game, no harvest check, tool wear,
            // stat or exhaustion.
            class_2248.method_9511(state, world, pos, blockEntity, this, method_6047());
        }
    }
}
