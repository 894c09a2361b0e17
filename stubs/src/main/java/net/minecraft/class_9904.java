/*
 * Instances compare and hash by ordinal alone.
 */
package net.minecraft;

// Stand-in for WireOrientation, known here only by its ordinal.
public final class class_9904 {

    private final int ordinal;

    private class_9904(int ordinal) {
        this.ordinal = ordinal;
    }

    public static class_9904 method_61843(int ordinal) {
        return new class_9904(ordinal);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_9904 other && other.ordinal == ordinal;
    }

    @Override
    public int hashCode() {
        return ordinal;
    }
}
