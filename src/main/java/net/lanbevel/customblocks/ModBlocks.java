/*
 * Loads block definitions from a bundled JSON resource once, when the class is first initialized,
 * and builds a registry of ModBlock instances keyed by BlockKey. The static block reads every
 * entry that has an id and sorts the entries by id. For each entry it resolves the block class by
 * reflection, assembles BlockProperties from the properties object, constructs the block and
 * registers it. A second pass then calls initBlockData on each registered block. getBlocks,
 * getBlockByKey and getHighestIdOffset all read the shared BLOCKS map, and two static helpers
 * translate newer names into older equivalents.
 */
package net.lanbevel.customblocks;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.ToString;

import net.lanbevel.customblocks.block.BlockProperties;
import net.lanbevel.customblocks.block.ModBlock;
import net.lanbevel.customblocks.block.material.Material;
import net.lanbevel.customblocks.block.material.MaterialColor;
import net.lanbevel.customblocks.block.sound.SoundType;
import net.lanbevel.customblocks.util.SpecialBlockAbility;

public class ModBlocks {
    public static boolean LEGACY_BLOCK_LOADING = false;
    /**
     * Keyed by BlockKey, which compares id and location together. Iteration follows insertion
     * order, and the static block registers in ascending id order, so iteration yields blocks
     * sorted by id.
     */
    private static final Map<BlockKey, ModBlock> BLOCKS = new LinkedHashMap<>();

    public static final int CURRENT_PROTOCOL_VERSION = 6;
    public static final String CUSTOMBLOCKS_LINK = "blocks.gameserver.example";

    static {
        /* read json files into jsonobject array */
        List<JsonObject> blocks = new ArrayList<>();
        Gson gson = new Gson();
        // Every listed resource is read before sorting, so ids from different files are ordered
        // together.
        for(String blocksJson : new String[] {
                "/customblocks/default_blocks.json"
        }) {
            InputStream blocksStream = ModBlocks.class.getResourceAsStream(blocksJson);
            try (InputStreamReader inputStreamReader = new InputStreamReader(blocksStream,
                    StandardCharsets.UTF_8)) {
                JsonArray blocksArray = gson.fromJson(inputStreamReader, JsonArray.class);

                // Elements that are not objects or have no id are dropped here without a message,
                // so the sort that reads id never sees them.
                for (final JsonElement blockElement : blocksArray) {
                    if (blockElement.isJsonObject() &&
                            blockElement.getAsJsonObject().has("id")) {
                        blocks.add(blockElement.getAsJsonObject());
                    }
                }
            } catch (final IOException exception) {
                // A read failure is only logged; loading continues with whatever entries were
                // already collected.
                exception.printStackTrace();
            }
        }

        /* Sort by id so blocks are registered in id order */
        blocks.sort(Comparator.comparingInt(block -> block.getAsJsonPrimitive("id").getAsInt()));

        // Ids registered so far; Set.add returning false marks a repeat.
        Set<Integer> usedIds = new HashSet<>();
        // Blocks actually registered, kept for the initBlockData pass after the loop.
        List<ModBlock> modBlocks = new ArrayList<>();

        for (final JsonObject block : blocks) {
            final JsonObject properties = block.getAsJsonObject("properties");
            final int id = block.getAsJsonPrimitive("id").getAsInt();
            final String key = block.getAsJsonPrimitive("key").getAsString();

            // Any exception in this block is logged with the key and rethrown from the static
            // initializer, which fails class initialization, so one bad entry stops the whole
            // registry from loading.
            try {
                /* read block data */
                Class<?> blockClass = null;
                if(block.has("blockClass")) {
                    final String blockClassString = block.getAsJsonPrimitive("blockClass").getAsString();
                    // The JSON value is a name relative to the block package, e.g.
                    // "special.DragonEggBlock" resolves to
                    // net.lanbevel.customblocks.block.special.DragonEggBlock.
                    blockClass = Class.forName("net.lanbevel.customblocks.block." + blockClassString);
                }

                String prettyName = null;
                if(block.has("prettyName")) {
                    prettyName = block.get("prettyName").getAsString();
                }

                String replacement = null;
                if(block.has("replacement")) {
                    replacement = block.get("replacement").getAsString();
                }

                String blockEntityClass = null;
                if(block.has("blockEntityClass")) {
                    blockEntityClass = block.get("blockEntityClass").getAsString();
                }

                // Entries without blockClass are skipped after their optional fields are read;
                // they get no id check and no registration.
                if(blockClass == null) continue;

                // Material defaults to WOOD when the properties give none; a given name must match
                // a Material constant exactly or valueOf throws.
                Material material = Material.WOOD;
                if(properties.has("material")) {
                    final String materialString = properties.getAsJsonPrimitive("material").getAsString();
                    material = Material.valueOf(materialString);
                }

				// Stays null when no materialColor is given, and is then passed to
				// BlockProperties.create as null.
				MaterialColor materialColor = null;

				if(properties.has("materialColor")) {
					String materialColorString = properties.getAsJsonPrimitive("materialColor").getAsString();
					materialColor = MaterialColor.getMaterialColor(materialColorString);
                }

				// Reached only when blockClass is present, so this primitive exists; for the
				// dragon egg class it overrides any material from the JSON.
				if(block.getAsJsonPrimitive("blockClass").getAsString().equals("special.DragonEggBlock")){
                    material = Material.DRAGON_EGG;
                }

                BlockProperties blockProperties = BlockProperties.create(material, materialColor);

                blockProperties.key(key);

                if(properties.has("hardness")) {
                    final String hardnessString = properties.get("hardness").getAsString();

                    // The hardness string must match a Hardness constant name exactly.
                    blockProperties.hardness(BlockProperties.Hardness.valueOf(hardnessString));
                }

                if(properties.has("specialBlockAbility")) {
                    SpecialBlockAbility specialBlockAbility = SpecialBlockAbility.fromTypeString(
                            properties.get("specialBlockAbility").getAsString());

                    blockProperties.specialBlockAbility(specialBlockAbility);
                }

                // An unknown sound name is logged and replaced by ANVIL instead of failing the
                // entry.
                SoundType soundType = null;
                try {
                    soundType = SoundType.valueOf(properties.get("soundType").getAsString());
                } catch (IllegalArgumentException e) {
                    System.out.println("[MM] SOUND: " + e.getMessage());
                    soundType = SoundType.ANVIL;
                }
                blockProperties.sound(soundType);

                // When properties has a data object, that parsed object itself is used and the
                // waterlogged and redstone values are added into it; otherwise they go into a new
                // empty object.
                JsonObject blockData = new JsonObject();
                if(properties.has("data"))
                    blockData = properties.get("data").getAsJsonObject();

                if(properties.has("waterlogged"))
                    blockData.add("waterlogged",properties.get("waterlogged"));
                if(properties.has("redstone"))
                    blockData.add("redstone",properties.get("redstone"));

                // The class must have a public constructor taking BlockProperties and must be a
                // ModBlock; otherwise reflection or the cast throws and the outer catch aborts
                // loading.
                final ModBlock modBlock = (ModBlock) blockClass.getConstructor(BlockProperties.class)
                        .newInstance(blockProperties);
                        modBlock.setBlockData(blockData);
                modBlock.setPrettyName(prettyName);
                modBlock.setReplacement(replacement);
                modBlock.setBlockEntityClass(blockEntityClass);

                if(block.has("versionBlockClass")){
                    modBlock.setVersionBlockClass(block.getAsJsonPrimitive("versionBlockClass").getAsString());
                }

                if(block.has("itemGroup")) {
                    modBlock.setItemGroup(block.get("itemGroup").getAsString());
                }

                if(block.has("onlyIn")) {
                    // The JSON value is upper-cased first, so lower-case values still match
                    // upper-case enum constant names.
                    modBlock.setOnlyIn(ModBlock.Environment.valueOf(block.get("onlyIn").getAsString().toUpperCase()));

                    // A block restricted to an unsupported environment is skipped before the id
                    // check, so it neither registers nor reserves its id.
                    if(!modBlock.getOnlyIn().isSupported()) continue;
                }

                if(properties.has("fullCube")) {
                    modBlock.setFullCube(properties.getAsJsonPrimitive("fullCube").getAsBoolean());
                }

                // Duplicates are detected only among blocks that reach this point; the throw is
                // caught below and turned into a failed class initialization.
                if(!usedIds.add(id)) {
                    throw new RuntimeException("DUPLICATE" +
                            " ID " + id + " FOR FURNITURE WITH KEY " + key);
                }

                // Turns the JSON id into a registry id by adding 2500 and prefixes the key; see
                // getBlockKey.
                final BlockKey blockKey = getBlockKey(id, key);
                modBlock.setBlockKey(blockKey);

                register(blockKey, modBlock);

                modBlocks.add(modBlock);
            } catch (final Exception exception) {
                System.err.println("Error at " + key);
                exception.printStackTrace();

                throw new RuntimeException(exception);
            }
        }

        // Runs only after the loop has registered every block, so whenever any initBlockData call
        // executes, BLOCKS already holds the complete set.
        for(final ModBlock modBlock : modBlocks) {
            modBlock.initBlockData(modBlock.getBlockData());
        }
    }

    /**
     * Get ModBlock with a certain location
     * @param key the location of the block, like "cb:couch"
     * @return the block with the location, or null if there is none
     */
    public static ModBlock getBlockByKey(String key) {
        // Linear scan over all entries comparing BlockKey.location, which carries the "cb:" prefix
        // added in getBlockKey; a bare key without the prefix finds nothing.
        return BLOCKS.entrySet().stream()
                .filter(entry -> entry.getKey().getLocation().equals(key))
                .map(Map.Entry::getValue)
                .findFirst()
                .orElse(null);
    }

    /**
     * Example: idOffset 7 and key "couch" give BlockKey(2507, "cb:couch").
     */
    private static BlockKey getBlockKey(int idOffset, String key) {
        final int id = idOffset + 2500;
        String realName = "cb:" + key;

        return new BlockKey(id, realName);
    }

    private static ModBlock register(final BlockKey blockKey, final ModBlock block) {
        // A key equal in both id and location replaces the earlier block while keeping its
        // original position in the map.
        BLOCKS.put(blockKey, block);

        return block;
    }

    public static Map<BlockKey, ModBlock> getBlocks() {
        // Returns the live registry map, not a copy, so callers see and can change the same
        // entries.
        return BLOCKS;
    }


    /**
     * Undoes the 2500 offset from getBlockKey on the largest registered id; e.g. ids 2500 and 2507
     * give 7, and an empty registry gives 0.
     */
    public static int getHighestIdOffset() {
        return getBlocks()
                .keySet()
                .stream()
                .map(BlockKey::getId)
                .max(Comparator.naturalOrder())
                .map(id -> id - 2500)
                .orElse(0);
    }

    /**
     * Lombok generates a constructor taking id then location, their getters, equals and hashCode
     * over both fields, and toString; equality on both fields is what lets it serve as the BLOCKS
     * key.
     */
    @RequiredArgsConstructor
    @Getter
    @EqualsAndHashCode
    @ToString
    public static class BlockKey {
        private final int id;
        private final String location;
        
        /**
         * Returns the same stored location as getLocation, including the "cb:" prefix.
         */
        public String getRealLocation() {
        	return location;
        }

        /**
         * Exact, case-sensitive comparison against the full prefixed location.
         */
        public boolean locationEquals(String name) {
            return getLocation().equals(name);
        }
    }

    /**
     * Maps a namespaced block name to a replacement string from a fixed table, where several names
     * can share one target; e.g. "minecraft:granite_stairs" and "minecraft:andesite_stairs" both
     * give "minecraft:stone_stairs". Names not in the table come back unchanged, and a null
     * argument throws NullPointerException from the string switch.
     */
    public static String getLegacyReplacement(String replacement){
        switch(replacement){
            case "minecraft:cobblestone_stairs":
            case "minecraft:granite_stairs":
            case "minecraft:diorite_stairs":
            case "minecraft:andesite_stairs":
                return "minecraft:stone_stairs";
            case "minecraft:stone_slab":
            case "minecraft:granite_slab":
            case "minecraft:diorite_slab":
            case "minecraft:andesite_slab":
                return "minecraft:stone_slab;3";
            case "minecraft:cobblestone_slab":
                return "minecraft:stone_slab";
            case "minecraft:dark_oak_planks":
                return "minecraft:planks;5";
            case "minecraft:acacia_planks":
                return "minecraft:planks;4";
            case "minecraft:jungle_planks":
                return "minecraft:planks;3";
            case "minecraft:birch_planks":
                return "minecraft:planks;2";
            case "minecraft:spruce_planks":
                return "minecraft:planks;1";
            case "minecraft:bricks":
                return "minecraft:brick_block";
            case "minecraft:spawner":
                return "minecraft:mob_spawner";
            case "minecraft:oak_planks":
                return "minecraft:planks";
            case "minecraft:stone_bricks":
                return "minecraft:stonebrick";
            case "minecraft:end_stone_bricks":
                return "minecraft:end_stone";
            case "minecraft:smooth_quartz_block":
                return "minecraft:quartz_block";
            case "minecraft:nether_quartz_ore":
                return "minecraft:quartz_ore";
            case "minecraft:polished_andesite":
                return "minecraft:stone;6";
            case "minecraft:andesite":
                return "minecraft:stone;5";
            case "minecraft:polished_diorite":
                return "minecraft:stone;4";
            case "minecraft:diorite":
                return "minecraft:stone;3";
            case "minecraft:polished_granite":
                return "minecraft:stone;2";
            case "minecraft:granite":
                return "minecraft:stone;1";
            case "minecraft:nether_bricks":
                return "minecraft:nether_brick";
            case "minecraft:prismarine_bricks":
                return "minecraft:prismarine;1";
            case "minecraft:dark_prismarine":
                return "minecraft:prismarine;2";
            case "minecraft:smooth_red_sandstone":
                return "minecraft:red_sandstone;2";
            case "minecraft:smooth_sandstone":
                return "minecraft:sandstone;2";
            case "minecraft:smooth_stone":
                return "minecraft:stone";
            case "minecraft:grass":
                return "minecraft:tallgrass";
            case "minecraft:note_block":
                return "minecraft:noteblock";
            case "minecraft:oak_fence":
                return "minecraft:fence";
            case "minecraft:oak_fence_gate":
                return "minecraft:fence_gate";
            case "minecraft:yellow_carpet":
                return "minecraft:carpet;4";
            case "minecraft:grass_block":
                return "minecraft:grass";
            case "minecraft:end_rod":
                return "minecraft:iron_bars";
            case "minecraft:oak_leaves":
                return "minecraft:leaves";
            case "minecraft:oak_slab":
                return "minecraft:wooden_slab";
            case "minecraft:spruce_slab":
                return "minecraft:wooden_slab;1";
            case "minecraft:birch_slab":
                return "minecraft:wooden_slab;2";
            case "minecraft:jungle_slab":
                return "minecraft:wooden_slab;3";
            case "minecraft:acacia_slab":
                return "minecraft:wooden_slab;4";
            case "minecraft:dark_oak_slab":
                return "minecraft:wooden_slab;5";
            case "minecraft:oak_button":
                return "minecraft:wooden_button";
            case "minecraft:oak_pressure_plate":
                return "minecraft:wooden_pressure_plate";
            case "minecraft:oak_door":
                return "minecraft:wooden_door";
            case "minecraft:netherite_hoe":
                return "minecraft:diamond_hoe";
            case "minecraft:oak_wood":
                return "minecraft:log;0";
            case "minecraft:spruce_wood":
                return "minecraft:log;1";
            case "minecraft:birch_wood":
                return "minecraft:log;2";
            case "minecraft:jungle_wood":
                return "minecraft:log;3";
            case "minecraft:acacia_wood":
                return "minecraft:log2;0";
            case "minecraft:dark_oak_wood":
                return "minecraft:log2;1";
            case "minecraft:soul_lantern":
                return "minecraft:wooden_slab";
            case "minecraft:mossy_cobblestone_wall":
                return "minecraft:cobblestone_wall;1";
            case "minecraft:chiseled_red_sandstone":
                return "minecraft:red_sandstone";
            case "minecraft:barrel":
                return "minecraft:chest";
            case "minecraft:red_sandstone_wall":
                return "minecraft:cobblestone_wall;0";
            case "minecraft:cut_red_sandstone_slab":
            case "minecraft:red_sandstone_slab":
                return "minecraft:stone_slab2;0";
            case "minecraft:smooth_red_sandstone_stairs":
                return "minecraft:red_sandstone_stairs";
            case "minecraft:cut_red_sandstone":
                return "minecraft:red_sandstone";
            case "minecraft:stone_brick_wall":
                return "minecraft:cobblestone_wall;0";
            case "minecraft:stone_brick_slab":
                return "minecraft:stone_slab;0";
            case "minecraft:spruce_log":
                return "minecraft:log;1";
            case "minecraft:red_wool":
                return "minecraft:wool;14";
            case "minecraft:pointed_dripstone":
                return "minecraft:packed_ice";
            case "minecraft:carved_pumpkin":
                return "minecraft:pumpkin";
            case "minecraft:short_grass":
                return "minecraft:grass";
        }

        return replacement;
    }

    /**
     * Only BarrelBlockEntity is translated, to ChestBlockEntity, in step with the barrel-to-chest
     * entry in getLegacyReplacement; any other name is returned as is, and null throws from the
     * switch.
     */
    public static String getLegacyEntity(String entityClass){
        switch(entityClass){
            case "BarrelBlockEntity":
                return "ChestBlockEntity";
        }

        return entityClass;
    }

}
