package net.minecraft;

// Stand-in for MobSpawnerBlockEntity. Spawning is not rebuilt: each side's ticks are counted.
public class class_2636 extends class_2586 {

    private int clientTicks;
    private int serverTicks;

    public class_2636(class_2338 pos, class_2680 state) {
        super(class_2591.field_11889, pos, state);
    }

    public static void method_31696(class_1937 world, class_2338 pos, class_2680 state, class_2636 blockEntity) {
        blockEntity.clientTicks++;
    }

    public static void method_31697(class_1937 world, class_2338 pos, class_2680 state, class_2636 blockEntity) {
        blockEntity.serverTicks++;
    }

    public int getClientTicks() {
        return clientTicks;
    }

    public int getServerTicks() {
        return serverTicks;
    }
}
