package net.minecraft;

// Stand-in for MathHelper.
public final class class_3532 {

    private class_3532() {
    }

    // A position hash that spreads neighbouring positions apart.
    public static long method_15371(int x, int y, int z) {
        // This mix differs from the game's, so hashes do not match the game's for a position.
        long h = x * 73856093L ^ y * 19349663L ^ z * 83492791L;
        h = (h ^ h >>> 33) * 0xff51afd7ed558ccdL;
        return h ^ h >>> 33;
    }
}
