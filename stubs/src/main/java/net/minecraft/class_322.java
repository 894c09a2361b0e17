package net.minecraft;

import org.jetbrains.annotations.Nullable;

// Stand-in for BlockColorProvider.
@FunctionalInterface
public interface class_322 {

    int getColor(class_2680 state, @Nullable class_1920 world, @Nullable class_2338 pos, int tintIndex);
}
