package net.minecraft;

import it.unimi.dsi.fastutil.objects.Reference2ObjectArrayMap;

// Stand-in for FluidState.
public final class class_3610 extends class_2688<class_3611, class_3610> {

    class_3610(class_3611 fluid, Reference2ObjectArrayMap<class_2769<?>, Comparable<?>> entries) {
        super(fluid, entries, null);
    }

    public boolean method_15769() {
        return owner == class_3612.EMPTY;
    }

    public class_3611 method_15772() {
        return owner;
    }

    public boolean method_39360(class_3611 fluid) {
        return owner == fluid;
    }
}
