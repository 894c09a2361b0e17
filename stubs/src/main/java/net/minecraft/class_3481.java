package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

// Stand-in for BlockTags: the tags the code names, each with its vanilla member ids.
public final class class_3481 {

    private static final Map<class_6862<class_2248>, Set<String>> MEMBERS = new HashMap<>();
    private static final String[] WOODEN_FENCES = {"oak_fence", "spruce_fence", "birch_fence", "jungle_fence", "acacia_fence",
            "dark_oak_fence", "mangrove_fence", "cherry_fence", "pale_oak_fence", "bamboo_fence", "crimson_fence", "warped_fence"};

    public static final class_6862<class_2248> field_17619 = of("wooden_fences", WOODEN_FENCES);
    public static final class_6862<class_2248> field_16584 = of("fences", concat(WOODEN_FENCES, "nether_brick_fence"));
    public static final class_6862<class_2248> field_22276 = of("wall_post_override", "torch", "soul_torch", "redstone_torch",
            "tripwire", "cobweb", "stone_pressure_plate", "oak_pressure_plate", "light_weighted_pressure_plate", "heavy_weighted_pressure_plate");
    public static final class_6862<class_2248> field_29822 = of("dirt", "dirt", "grass_block", "podzol", "coarse_dirt", "mycelium",
            "rooted_dirt", "moss_block", "pale_moss_block", "mud", "muddy_mangrove_roots");
    public static final class_6862<class_2248> field_21952 = of("fire", "fire", "soul_fire");
    public static final class_6862<class_2248> field_39104 = of("snow_layer_cannot_survive_on", "ice", "packed_ice", "barrier");
    public static final class_6862<class_2248> field_39105 = of("snow_layer_can_survive_on", "honey_block", "soul_sand", "mud");

    private class_3481() {
    }

    private static class_6862<class_2248> of(String id, String... members) {
        class_6862<class_2248> tag = new class_6862<>(class_2960.method_60655("minecraft", id));
        MEMBERS.put(tag, Set.of(members));
        return tag;
    }

    private static String[] concat(String[] first, String more) {
        String[] all = java.util.Arrays.copyOf(first, first.length + 1);
        all[first.length] = more;
        return all;
    }

    /**
     * Membership is fixed by the id lists above, and only ids in the minecraft namespace can
     * match, unlike the game, where tags load from data packs and can list blocks of any
     * namespace.
     */
    static boolean contains(class_6862<class_2248> tag, class_2248 block) {
        Set<String> members = MEMBERS.get(tag);
        class_2960 id = ((StandInRegistry<class_2248>) class_7923.field_41175).id(block);
        return members != null && id != null && id.method_12836().equals("minecraft") && members.contains(id.method_12832());
    }
}
