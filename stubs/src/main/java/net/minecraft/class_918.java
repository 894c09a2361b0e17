package net.minecraft;

import java.util.ArrayList;
import java.util.List;

// Stand-in for ItemRenderer: keeps the stacks it renders itself.
public class class_918 {

    public final List<class_1799> rendered = new ArrayList<>();

    public void method_23178(class_1799 stack, class_811 mode, int light, int overlay, class_4587 matrices, class_4597 vertexConsumers, class_1937 world, int seed) {
        rendered.add(stack);
    }
}
