package net.minecraft;

// Stand-in for FlowableFluid.
public abstract class class_3609 extends class_3611 {

    class_3609() {
    }

    /**
     * falling is ignored here and the fluid's one state is returned; the game sets FALLING from
     * it.
     */
    public class_3610 method_15729(boolean falling) {
        return state;
    }
}
