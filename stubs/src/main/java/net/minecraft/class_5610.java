package net.minecraft;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

// Stand-in for ModelPartData: a part's cuboids, transform and named children, before it is built.
public class class_5610 {

    private final List<float[]> cuboids;
    private final class_5603 transform;
    private final Map<String, class_5610> children = new LinkedHashMap<>();

    class_5610(List<float[]> cuboids, class_5603 transform) {
        this.cuboids = cuboids;
        this.transform = transform;
    }

    public class_5610 method_32117(String name, class_5606 builder, class_5603 transform) {
        class_5610 child = new class_5610(List.copyOf(builder.cuboids), transform);
        // Replacing a child drops its children here; the game carries them over to the new part.
        children.put(name, child);
        return child;
    }

    public class_630 method_32112() {
        Map<String, class_630> parts = new LinkedHashMap<>();
        children.forEach((name, child) -> parts.put(name, child.method_32112()));
        return new class_630(cuboids, parts, transform);
    }
}
