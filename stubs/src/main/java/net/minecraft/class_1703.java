package net.minecraft;

import org.jetbrains.annotations.Nullable;

// Stand-in for ScreenHandler.
public abstract class class_1703 {

    protected class_1703(@Nullable class_3917<?> type, int syncId) {
    }

    public abstract boolean method_7597(class_1657 player);

    // Usable while the block at the context's position is the given block and the player is within
    // 8 blocks of its centre.
    protected static boolean method_17695(class_3914 context, class_1657 player, class_2248 block) {
        return context.method_17396((world, pos) -> world.method_8320(pos).method_27852(block)
                && player.method_5649(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5) <= 64.0, true);
    }
}
