package net.minecraft;

// Stand-in for ShapeContext.
public interface class_3726 {

    static class_3726 method_16194() {
        return AbsentShapeContext.INSTANCE;
    }
}

// The context of a query made without an entity (stand-in support, not a game class).
final class AbsentShapeContext implements class_3726 {
    static final class_3726 INSTANCE = new AbsentShapeContext();
}
