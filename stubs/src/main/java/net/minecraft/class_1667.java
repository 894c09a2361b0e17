package net.minecraft;

// Stand-in for ArrowEntity.
public class class_1667 extends class_1297 {

    public class_1667(class_1937 world, double x, double y, double z) {
        super(world, 0.5F, 0.5F);
        method_5814(x, y, z);
    }

    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        return false;
    }
}
