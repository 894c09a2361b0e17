package net.minecraft;

import java.util.Set;

import com.google.common.collect.ImmutableSet;

// Stand-in for BlockEntityType: the blocks whose states may carry this type's block entity.
public class class_2591<T extends class_2586> {

    public static final class_2591<class_2636> field_11889 = new class_2591<>(class_2246.field_10260);
    public static final class_2591<class_2580> field_11890 = new class_2591<>(class_2246.field_10327);
    /**
     * Built with no blocks, so method_20526 is false for every state, unlike the game's types,
     * which list their blocks.
     */
    public static final class_2591<class_2619> field_11907 = new class_2591<>();
    public static final class_2591<class_2631> field_11913 = new class_2591<>();
    public static final class_2591<class_2595> field_11914 = new class_2591<>();
    public static final class_2591<class_3719> field_16411 = new class_2591<>();

    private final Set<class_2248> field_19315;

    private class_2591(class_2248... blocks) {
        this.field_19315 = ImmutableSet.copyOf(blocks);
    }

    public boolean method_20526(class_2680 state) {
        return field_19315.contains(state.method_26204());
    }
}
