package net.minecraft;

// Stand-in for JukeboxBlockEntity.
public class class_2619 extends class_2586 {

    public class_2619(class_2338 pos, class_2680 state) {
        super(class_2591.field_11907, pos, state);
    }
}
