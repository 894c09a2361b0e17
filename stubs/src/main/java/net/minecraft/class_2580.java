package net.minecraft;

import org.jetbrains.annotations.Nullable;

// Stand-in for BeaconBlockEntity. The beam and effects are not rebuilt: its ticks are counted.
public class class_2580 extends class_2586 implements class_3908 {

    @Nullable
    private class_2561 customName;
    private int ticks;

    public class_2580(class_2338 pos, class_2680 state) {
        super(class_2591.field_11890, pos, state);
    }

    public static void method_16896(class_1937 world, class_2338 pos, class_2680 state, class_2580 blockEntity) {
        blockEntity.ticks++;
    }

    public int getTicks() {
        return ticks;
    }

    public void method_10936(@Nullable class_2561 customName) {
        this.customName = customName;
    }

    @Nullable
    public class_2561 method_5797() {
        return customName;
    }

    @Override
    protected void addComponents(class_9323.class_9324 builder) {
        builder.method_57840(class_9334.field_49631, customName);
    }
}
