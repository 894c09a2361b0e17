package net.minecraft;

import java.util.function.Consumer;

// Stand-in for NbtComponent: custom data, an NBT compound kept as a copy.
public final class class_9279 {

    /**
     * Lacks equals and hashCode, so it compares by identity, unlike the game's, which compares
     * NBT.
     */
    private final class_2487 nbt;

    private class_9279(class_2487 nbt) {
        this.nbt = nbt;
    }

    public static class_9279 method_57456(class_2487 nbt) {
        return new class_9279(nbt.method_10553());
    }

    public class_9279 method_57451(Consumer<class_2487> nbtSetter) {
        class_2487 copy = nbt.method_10553();
        nbtSetter.accept(copy);
        return new class_9279(copy);
    }

    public class_2487 method_57461() {
        return nbt.method_10553();
    }
}
