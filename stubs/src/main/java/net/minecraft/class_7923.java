package net.minecraft;

// Stand-in for Registries. Loading it also loads the vanilla blocks and items, as the game's
// bootstrap does before anything looks them up.
public final class class_7923 {

    public static final class_7922<class_2248> field_41175 = new StandInRegistry<>(class_5321.ofRegistry("block"), "minecraft:air");
    public static final class_7922<class_1792> field_41178 = new StandInRegistry<>(class_5321.ofRegistry("item"), "minecraft:air");
    public static final class_2378<class_3414> field_41172 = new StandInRegistry<>(class_5321.ofRegistry("sound_event"), null);
    public static final class_2378<class_1761> field_44687 = new StandInRegistry<>(class_7924.field_44688, null);

    static {
        try {
            Class.forName("net.minecraft.class_2246");
            Class.forName("net.minecraft.class_1802");
        } catch (ClassNotFoundException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private class_7923() {
    }
}
