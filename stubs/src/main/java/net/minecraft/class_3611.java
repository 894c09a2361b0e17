package net.minecraft;

import it.unimi.dsi.fastutil.objects.Reference2ObjectArrayMap;

// Stand-in for Fluid: each fluid has a single fluid state here.
public abstract class class_3611 {

    final class_3610 state = new class_3610(this, new Reference2ObjectArrayMap<>());

    class_3611() {
    }

    public abstract int method_15789(class_4538 world);
}
