package net.minecraft;

// Stand-in for Items: the items the code names, registered under their ids.
public class class_1802 {

    public static final class_1792 field_8162 = register("air");
    public static final class_1792 field_8719 = register("lead");
    public static final class_1792 field_8868 = register("shears");

    private static class_1792 register(String path) {
        class_2960 id = class_2960.method_60655("minecraft", path);
        class_1792.class_1793 settings = new class_1792.class_1793().method_63686(class_5321.method_29179(class_7923.field_41178.method_46765(), id));
        return class_2378.method_10230(class_7923.field_41178, id, new class_1792(settings));
    }
}
