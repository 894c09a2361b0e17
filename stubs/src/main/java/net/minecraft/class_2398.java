package net.minecraft;

// Stand-in for ParticleTypes (only falling dust).
public final class class_2398 {

    public static final class_2396<class_2388> field_11206 = new class_2396<>("minecraft:falling_dust") {
    };

    private class_2398() {
    }
}
