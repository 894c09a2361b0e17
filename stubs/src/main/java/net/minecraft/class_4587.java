package net.minecraft;

import java.util.ArrayList;
import java.util.List;

// Stand-in for MatrixStack: the renderer is not rebuilt; the stack keeps each call it is given
// (pushes, pops, transforms) in order, and its depth.
public class class_4587 {

    public final List<String> calls = new ArrayList<>();
    private int depth;

    public void method_22903() {
        depth++;
        calls.add("push");
    }

    public void method_22909() {
        if (depth == 0) {
            throw new IllegalStateException("pop without push");
        }
        depth--;
        calls.add("pop");
    }

    public void method_22904(double x, double y, double z) {
        calls.add("translate " + x + " " + y + " " + z);
    }

    public void method_22905(float x, float y, float z) {
        calls.add("scale " + x + " " + y + " " + z);
    }

    public int depth() {
        return depth;
    }
}
