package net.minecraft;

// Stand-in for WorldView, with the RedstoneView member the code reads.
public interface class_4538 extends class_1920 {

    boolean method_8608();

    default boolean method_22351(class_2338 pos) {
        return method_8316(pos).method_39360(class_3612.field_15910);
    }

    boolean method_49803(class_2338 pos);
}
