package net.minecraft;

import org.jetbrains.annotations.Nullable;

// Stand-in for ItemUsageContext: a use of a stack on a block face, at a hit position.
public class class_1838 {

    private final class_1937 world;
    @Nullable
    private final class_1657 player;
    private final class_1799 stack;
    private final class_2338 pos;
    private final class_2350 side;
    private final class_243 hitPos;

    /**
     * There is no hand and no inside-block flag here, unlike the game's ItemUsageContext.
     */
    public class_1838(class_1937 world, @Nullable class_1657 player, class_1799 stack, class_2338 pos, class_2350 side, class_243 hitPos) {
        this.world = world;
        this.player = player;
        this.stack = stack;
        this.pos = pos;
        this.side = side;
        this.hitPos = hitPos;
    }

    public class_2338 method_8037() {
        return pos;
    }

    public class_2350 method_8038() {
        return side;
    }

    public class_243 method_17698() {
        return hitPos;
    }

    @Nullable
    public class_1657 method_8036() {
        return player;
    }

    public class_1799 method_8041() {
        return stack;
    }

    public class_1937 method_8045() {
        return world;
    }

    public class_2350 method_8042() {
        return player == null ? class_2350.field_11043 : player.method_5735();
    }

    public float method_8044() {
        return player == null ? 0.0F : player.method_36454();
    }
}
