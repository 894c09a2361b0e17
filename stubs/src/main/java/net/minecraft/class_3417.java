package net.minecraft;

// Stand-in for SoundEvents (only the sounds the code plays), registered as in the game.
public final class class_3417 {

    public static final class_3414 field_14699 = register("block.wooden_button.click_on");
    public static final class_3414 field_15105 = register("block.wooden_button.click_off");
    public static final class_3414 field_14961 = register("block.wooden_pressure_plate.click_on");
    public static final class_3414 field_15116 = register("block.stone_pressure_plate.click_off");

    private class_3417() {
    }

    private static class_3414 register(String path) {
        class_2960 id = class_2960.method_60655("minecraft", path);
        return class_2378.method_10230(class_7923.field_41172, id, class_3414.method_47908(id));
    }
}
