package net.minecraft;

// Stand-in for DataComponentTypes: the component types the code names.
public class class_9334 {

    public static final class_9331<class_9279> field_49628 = register("custom_data");
    public static final class_9331<class_2561> field_49631 = register("custom_name");
    public static final class_9331<class_9296> field_49617 = register("profile");

    private static <T> class_9331<T> register(String id) {
        // Not registered and without codecs, unlike the game's types.
        return new class_9331<T>() {
            @Override
            public String toString() {
                return "minecraft:" + id;
            }
        };
    }
}
