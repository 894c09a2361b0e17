package net.minecraft;

// Stand-in for StairsBlock (its facing and half properties and the stairs test are used).
public class class_2510 extends class_2248 implements class_3737 {

    public static final class_2754<class_2350> field_11571 = class_2741.field_12481;
    public static final class_2754<class_2760> field_11572 = class_2754.method_11850("half", class_2760.class);

    protected class_2510(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Only these two; StairsBlock also adds shape and waterlogged.
        builder.method_11667(field_11571, field_11572);
    }

    public static boolean method_10676(class_2680 state) {
        return state.method_26204() instanceof class_2510;
    }
}
