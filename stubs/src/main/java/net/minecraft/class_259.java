package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

// Stand-in for VoxelShapes: builds and compares box-list shapes.
public final class class_259 {

    private static final class_265 EMPTY = of(List.of());
    private static final class_265 FULL_CUBE = of(List.of(new class_238(0, 0, 0, 1, 1, 1)));

    private class_259() {
    }

    static class_265 of(List<class_238> boxes) {
        return new class_265(boxes) {
        };
    }

    public static class_265 method_1073() {
        return EMPTY;
    }

    public static class_265 method_1077() {
        return FULL_CUBE;
    }

    public static class_265 method_1081(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        if (minX > maxX || minY > maxY || minZ > maxZ) {
            throw new IllegalArgumentException("The min values need to be smaller or equals to the max values");
        }
        if (minX == maxX || minY == maxY || minZ == maxZ) {
            return EMPTY;
        }
        return of(List.of(new class_238(minX, minY, minZ, maxX, maxY, maxZ)));
    }

    // Boxes lying wholly inside another box of the union are dropped.
    public static class_265 method_1084(class_265 first, class_265 second) {
        List<class_238> all = new ArrayList<>(first.boxes);
        all.addAll(second.boxes);
        List<class_238> kept = new ArrayList<>();
        for (int i = 0; i < all.size(); i++) {
            class_238 box = all.get(i);
            boolean covered = false;
            for (int j = 0; j < all.size() && !covered; j++) {
                class_238 o = all.get(j);
                covered = j != i && o.field_1323 <= box.field_1323 && o.field_1322 <= box.field_1322 && o.field_1321 <= box.field_1321
                        && o.field_1320 >= box.field_1320 && o.field_1325 >= box.field_1325 && o.field_1324 >= box.field_1324
                        && (!o.equals(box) || j < i);
            }
            if (!covered) {
                kept.add(box);
            }
        }
        // Overlapping boxes stay separate, so method_1090 can list more boxes than the game gives,
        // since the game merges a union into simplified cuboids.
        return of(kept);
    }

    // True when the function holds at some point of space, judged cell by cell over the grid that
    // the boxes of both shapes cut.
    public static boolean method_1074(class_265 first, class_265 second, class_247 function) {
        // No check is made on function.apply(false, false), while the game throws
        // IllegalArgumentException when that is true.
        TreeSet<Double> xs = new TreeSet<>(), ys = new TreeSet<>(), zs = new TreeSet<>();
        for (class_265 shape : List.of(first, second)) {
            for (class_238 b : shape.boxes) {
                xs.add(b.field_1323);
                xs.add(b.field_1320);
                ys.add(b.field_1322);
                ys.add(b.field_1325);
                zs.add(b.field_1321);
                zs.add(b.field_1324);
            }
        }
        Double[] x = xs.toArray(new Double[0]), y = ys.toArray(new Double[0]), z = zs.toArray(new Double[0]);
        for (int i = 1; i < x.length; i++) {
            for (int j = 1; j < y.length; j++) {
                for (int k = 1; k < z.length; k++) {
                    double cx = (x[i - 1] + x[i]) / 2, cy = (y[j - 1] + y[j]) / 2, cz = (z[k - 1] + z[k]) / 2;
                    if (function.apply(first.contains(cx, cy, cz), second.contains(cx, cy, cz))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    static boolean covers(class_265 shape, class_265 area) {
        return !method_1074(area, shape, class_247.field_16886);
    }
}
