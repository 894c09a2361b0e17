package net.minecraft;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

// Stand-in for ModelPart: its cuboids, named children and transform. Rendering draws nothing; each
// part keeps how often it was rendered, with the light, overlay and vertex consumer of the last
// time and the angles it had then.
public final class class_630 {

    public float field_3657;
    public float field_3656;
    public float field_3655;
    public float field_3654;
    public float field_3675;
    public float field_3674;
    // Each cuboid as {u, v, x, y, z, sizeX, sizeY, sizeZ, dilation}.
    public final List<float[]> cuboids;
    private final Map<String, class_630> children;

    public int renderCount;
    public int lastLight;
    public int lastOverlay;
    public class_4588 lastVertices;
    public float renderedPitch;
    public float renderedYaw;

    class_630(List<float[]> cuboids, Map<String, class_630> children, class_5603 transform) {
        this.cuboids = cuboids;
        this.children = children;
        field_3657 = transform.pivotX();
        field_3656 = transform.pivotY();
        field_3655 = transform.pivotZ();
        field_3654 = transform.pitch();
        field_3675 = transform.yaw();
        field_3674 = transform.roll();
    }

    public class_630 method_32086(String name) {
        class_630 child = children.get(name);
        if (child == null) {
            throw new NoSuchElementException("Can't find part " + name);
        }
        return child;
    }

    /**
     * The matrices are left untouched and every part counts here; the game applies each part's
     * transform and skips invisible or empty parts.
     */
    public void method_22699(class_4587 matrices, class_4588 vertices, int light, int overlay) {
        renderCount++;
        lastLight = light;
        lastOverlay = overlay;
        lastVertices = vertices;
        renderedPitch = field_3654;
        renderedYaw = field_3675;
        for (class_630 child : children.values()) {
            child.method_22699(matrices, vertices, light, overlay);
        }
    }
}
