package net.minecraft;

// Stand-in for Blocks: the vanilla blocks the code names and those the bundled block data names as
// replacements, with the game's hardness and resistance, and a vanilla stair for the mod's stairs.
public final class class_2246 {

    public static final class_2248 field_10124 = register(new class_2248(passable(settings("air", 0.0F, 0.0F), true)));
    /**
     * Water has no level property here, so every state is a still source, where the game's water
     * has sixteen levels.
     */
    public static final class_2248 field_10382 = register(new class_2248(passable(settings("water", 100.0F, 100.0F), false)) {
        @Override
        protected class_3610 method_9545(class_2680 state) {
            return class_3612.field_15910.method_15729(false);
        }
    });
    /**
     * Spawner and beacon are plain blocks here, with no block entity.
     */
    public static final class_2248 field_10260 = register(new class_2248(settings("spawner", 5.0F, 5.0F).method_22488()));
    public static final class_2248 field_10327 = register(new class_2248(settings("beacon", 3.0F, 3.0F).method_22488()));
    public static final class_2248 field_10362 = register(new class_2248(settings("farmland", 0.6F, 0.6F)));

    static {
        register(new class_2248(settings("stone", 1.5F, 6.0F)));
        register(new class_2248(settings("oak_planks", 2.0F, 3.0F)));
        register(new class_2248(settings("iron_block", 5.0F, 6.0F)));
        register(new class_2248(settings("glass", 0.3F, 0.3F).method_22488()));
        // Oak leaves have no distance or persistent property here, unlike the game's leaves.
        register(new class_2248(settings("oak_leaves", 0.2F, 0.2F).method_22488()));
        register(new class_2248(settings("white_wool", 0.8F, 0.8F)));
        register(new class_2248(settings("red_wool", 0.8F, 0.8F)));
        register(new class_2248(settings("dirt", 0.5F, 0.5F)));
        register(new class_2510(settings("oak_stairs", 2.0F, 3.0F)));
    }

    private class_2246() {
    }

    private static class_4970.class_2251 settings(String id, float hardness, float resistance) {
        return class_4970.class_2251.method_9637().method_9629(hardness, resistance)
                .method_63500(class_5321.method_29179(class_7923.field_41175.method_46765(), class_2960.method_60655("minecraft", id)));
    }

    // Air and fluids: no collision, replaceable, not opaque.
    private static class_4970.class_2251 passable(class_4970.class_2251 settings, boolean air) {
        settings.collidable = false;
        settings.replaceable = true;
        settings.opaque = false;
        settings.air = air;
        settings.liquid = !air;
        return settings;
    }

    private static class_2248 register(class_2248 block) {
        return class_2378.method_10230(class_7923.field_41175, block.field_23155.registryKey.method_29177(), block);
    }
}
