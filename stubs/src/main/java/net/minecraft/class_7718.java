package net.minecraft;

// Stand-in for RotationPropertyHelper: sixteen rotation steps of 22.5 degrees, step 0 at yaw 0.
public final class class_7718 {

    private class_7718() {
    }

    public static int method_45479(float yaw) {
        return (int) Math.floor(yaw / 22.5F + 0.5) & 15;
    }

    public static float method_45482(int rotation) {
        return rotation * 22.5F;
    }
}
