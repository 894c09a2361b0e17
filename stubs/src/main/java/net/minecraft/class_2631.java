package net.minecraft;

import org.jetbrains.annotations.Nullable;

// Stand-in for SkullBlockEntity: its owner's profile and the ticks it has been powered.
public class class_2631 extends class_2586 {

    @Nullable
    private class_9296 owner;
    private int poweredTicks;
    private boolean powered;

    public class_2631(class_2338 pos, class_2680 state) {
        super(class_2591.field_11913, pos, state);
    }

    public static void method_47589(class_1937 world, class_2338 pos, class_2680 state, class_2631 blockEntity) {
        if (world.method_49803(pos)) {
            blockEntity.powered = true;
            blockEntity.poweredTicks++;
        } else {
            blockEntity.powered = false;
        }
    }

    public float method_47588(float tickDelta) {
        return powered ? poweredTicks + tickDelta : poweredTicks;
    }

    @Nullable
    public class_9296 method_11334() {
        return owner;
    }

    public void method_11333(@Nullable class_9296 owner) {
        this.owner = owner;
    }

    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registries) {
        // Writes nothing of its own, unlike the game, which saves the owner's profile when one is
        // set.
        super.method_11014(nbt, registries);
    }

    @Override
    protected void addComponents(class_9323.class_9324 builder) {
        builder.method_57840(class_9334.field_49617, owner);
    }
}
