package net.minecraft;

// Stand-in for StairsBlock (its properties and the stairs test are used).
public class class_2510 extends class_2248 implements class_3737 {

    public static final class_2754<class_2350> field_11571 = class_2741.field_12481;
    public static final class_2754<class_2760> field_11572 = class_2754.method_11850("half", class_2760.class);

    protected class_2510(class_4970.class_2251 settings) {
        super(settings);
    }

    public static boolean method_10676(class_2680 state) {
        return state.method_26204() instanceof class_2510;
    }
}
