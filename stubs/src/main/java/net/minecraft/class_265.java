package net.minecraft;

import java.util.ArrayList;
import java.util.List;

// Stand-in for VoxelShape: a shape kept as the list of its boxes, in block units.
public abstract class class_265 {

    final List<class_238> boxes;

    class_265(List<class_238> boxes) {
        this.boxes = List.copyOf(boxes);
    }

    public List<class_238> method_1090() {
        // Hands out the kept list, which cannot be changed, while the game builds a new,
        // changeable list on each call.
        return boxes;
    }

    public class_238 method_1107() {
        if (boxes.isEmpty()) {
            throw new UnsupportedOperationException("No bounds for empty shape.");
        }
        double minX = 1, minY = 1, minZ = 1, maxX = 0, maxY = 0, maxZ = 0;
        for (class_238 b : boxes) {
            minX = Math.min(minX, b.field_1323);
            minY = Math.min(minY, b.field_1322);
            minZ = Math.min(minZ, b.field_1321);
            maxX = Math.max(maxX, b.field_1320);
            maxY = Math.max(maxY, b.field_1325);
            maxZ = Math.max(maxZ, b.field_1324);
        }
        return new class_238(minX, minY, minZ, maxX, maxY, maxZ);
    }

    // The parts of the shape that reach the given side of the block, clipped to the block and
    // stretched across it along the side's axis.
    public class_265 method_20538(class_2350 side) {
        List<class_238> face = new ArrayList<>();
        for (class_238 b : boxes) {
            double min = pick(side, b.field_1323, b.field_1322, b.field_1321);
            double max = pick(side, b.field_1320, b.field_1325, b.field_1324);
            boolean touches = side.x + side.y + side.z > 0 ? min < 1 && max >= 1 : min <= 0 && max > 0;
            if (touches) {
                face.add(new class_238(
                        side.x != 0 ? 0 : clip(b.field_1323), side.y != 0 ? 0 : clip(b.field_1322), side.z != 0 ? 0 : clip(b.field_1321),
                        side.x != 0 ? 1 : clip(b.field_1320), side.y != 0 ? 1 : clip(b.field_1325), side.z != 0 ? 1 : clip(b.field_1324)));
            }
        }
        return class_259.of(face);
    }

    private static double pick(class_2350 side, double x, double y, double z) {
        return side.x != 0 ? x : side.y != 0 ? y : z;
    }

    private static double clip(double v) {
        return Math.max(0, Math.min(1, v));
    }

    boolean contains(double x, double y, double z) {
        for (class_238 b : boxes) {
            if (x > b.field_1323 && x < b.field_1320 && y > b.field_1322 && y < b.field_1325 && z > b.field_1321 && z < b.field_1324) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String toString() {
        return "VoxelShape" + boxes;
    }
}
