package net.minecraft;

// Stand-in for ItemPlacementContext: the clicked block when it can be replaced, else the
// position beside the clicked face.
public class class_1750 extends class_1838 {

    private final class_2338 placementPos;
    private boolean canReplaceExisting = true;

    public class_1750(class_1838 context) {
        super(context.method_8045(), context.method_8036(), context.method_8041(), context.method_8037(), context.method_8038(), context.method_17698());
        this.placementPos = context.method_8037().method_10093(context.method_8038());
        this.canReplaceExisting = method_8045().method_8320(context.method_8037()).method_26166(this);
    }

    @Override
    public class_2338 method_8037() {
        return canReplaceExisting ? super.method_8037() : placementPos;
    }

    public boolean method_7716() {
        return canReplaceExisting || method_8045().method_8320(method_8037()).method_26166(this);
    }

    public boolean method_7717() {
        return canReplaceExisting;
    }

    // The direction the player looks along most: its largest look-vector component.
    public class_2350 method_7715() {
        double yaw = Math.toRadians(method_8044());
        double pitch = Math.toRadians(pitch());
        double x = -Math.sin(yaw) * Math.cos(pitch);
        double y = -Math.sin(pitch);
        double z = Math.cos(yaw) * Math.cos(pitch);
        if (Math.abs(y) >= Math.abs(x) && Math.abs(y) >= Math.abs(z)) {
            return y > 0 ? class_2350.field_11036 : class_2350.field_11033;
        }
        if (Math.abs(x) >= Math.abs(z)) {
            return x > 0 ? class_2350.field_11034 : class_2350.field_11039;
        }
        return z > 0 ? class_2350.field_11035 : class_2350.field_11043;
    }

    public class_2350 method_32760() {
        return pitch() > 0 ? class_2350.field_11033 : class_2350.field_11036;
    }

    private float pitch() {
        return method_8036() == null ? 0.0F : method_8036().method_36455();
    }
}
