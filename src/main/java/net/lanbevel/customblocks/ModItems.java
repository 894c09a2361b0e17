/*
 * Builds a static item registry from a bundled JSON resource once, when the class is first
 * initialized. The static block reads each array element that is an object with an "id", then
 * sorts them by ascending id. For each entry that names an item class, it creates that class
 * reflectively and fills it with the raw JSON, pretty name and replacement. It then gives the item
 * a unique ItemKey and stores it. Finally, a second pass calls initBlockData on every registered
 * item. Lookups go through getItems or getItemByKey.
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

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;

import net.lanbevel.customblocks.item.ModItem;

public class ModItems {

    /**
     * LinkedHashMap keeps insertion order, and items are inserted in ascending id order, so
     * iteration follows id order.
     */
    private static final Map<ItemKey, ModItem> ITEMS = new LinkedHashMap<>();

    static {
        List<JsonObject> items = new ArrayList<>();
        Gson gson = new Gson();

        for (String itemsJson : new String[]{
                "/customblocks/default_items.json"
        }) {
            InputStream itemsStream = ModItems.class.getResourceAsStream(itemsJson);
            try (InputStreamReader inputStreamReader = new InputStreamReader(itemsStream, StandardCharsets.UTF_8)) {
                JsonArray itemsArray = gson.fromJson(inputStreamReader, JsonArray.class);
                for (JsonElement itemElement : itemsArray) {
                    // Elements that are not objects or lack an "id" are dropped silently rather
                    // than failing the load.
                    if (!itemElement.isJsonObject()) continue;
                    if (!itemElement.getAsJsonObject().has("id")) continue;
                    items.add(itemElement.getAsJsonObject());
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }

        // Sorting puts the lowest ids first, which sets both the registration order and which
        // duplicate is reported (the second one met).
        items.sort(Comparator.comparingInt(item -> item.getAsJsonPrimitive("id").getAsInt()));
        Set<Integer> usedIds = new HashSet<>();

        List<ModItem> modItems = new ArrayList<>();

        for (JsonObject item : items) {
            int id = item.getAsJsonPrimitive("id").getAsInt();
            String key = item.getAsJsonPrimitive("key").getAsString();

            try {
                Class<?> itemClass = null;
                if (item.has("itemClass")) {
                    itemClass = Class.forName("net.lanbevel.customblocks.item." + item.getAsJsonPrimitive("itemClass").getAsString());
                }
                String prettyName = null;
                if (item.has("prettyName")) {
                    prettyName = item.get("prettyName").getAsString();
                }
                String replacement = null;
                if (item.has("replacement")) {
                    // A replacement may be a plain string or an object whose "item" field holds
                    // the string.
                    if (item.get("replacement").isJsonObject()) {
                        replacement = item.get("replacement").getAsJsonObject().get("item").getAsString();
                    } else {
                        replacement = item.get("replacement").getAsString();
                    }
                }

                // Entries without "itemClass" are skipped here, before the duplicate check, so
                // they never reserve their id.
                if (itemClass == null) continue;

                ModItem modItem = (ModItem)itemClass.getConstructor().newInstance();
                modItem.setItemData(item);
                modItem.setPrettyName(prettyName);
                modItem.setReplacement(replacement);

                // Set.add returns false for a repeated id; the resulting exception is caught
                // below, logged with the key and rethrown wrapped, aborting class initialization.
                if (!usedIds.add(id)) {
                    throw new RuntimeException("DUPLICATE ID " + id + " FOR ITEM WITH KEY " + key);
                }

                ItemKey itemKey = getItemKey(id, key);
                modItem.setItemKey(itemKey);
                register(itemKey, modItem);

                modItems.add(modItem);

            } catch (Exception exception) {
                System.err.println("Error at " + key);
                throw new RuntimeException(exception);
            }
        }

        // Runs only after every item has been registered, so ITEMS is complete during each
        // initBlockData call.
        for (ModItem modItem : modItems) {
            modItem.initBlockData(modItem.getItemData());
        }
    }

    public static Map<ItemKey, ModItem> getItems() {
        return ITEMS;
    }

    private static ModItem register(ItemKey itemKey, ModItem item) {
        ITEMS.put(itemKey, item);
        return item;
    }

    /**
     * Linear scan comparing against the underscored location, not the real one. It returns the
     * first match in id order, or null if none.
     */
    public static ModItem getItemByKey(String key) {
        return ITEMS.entrySet().stream()
                .filter(entry -> entry.getKey().getLocation().equals(key))
                .map(Map.Entry::getValue)
                .findFirst().orElse(null);
    }

    /**
     * For example, with getHighestIdOffset returning 100, idOffset 5 and key "ores/ruby", the
     * result is id 2605, location "cb:ores_ruby" and realLocation "cb:ores/ruby".
     */
    private static ItemKey getItemKey(int idOffset, String key) {
        int id = ModBlocks.getHighestIdOffset() + idOffset + 2500;
        String name = "cb:" + key.replace("/", "_");
        String realName = "cb:" + key;
        return new ItemKey(id, name, realName);
    }

    /**
     * Lombok-generated equals and hashCode cover id, location and realLocation, so a key matches a
     * map entry only when all three agree.
     */
    @AllArgsConstructor
    @EqualsAndHashCode
    @Getter
    public static class ItemKey {
        private final int id;

        private final String location;
        private final String realLocation;

        public boolean locationEquals(String name) {
            return getLocation().equals(name);
        }

        public boolean realLocationEquals(String name) {
            return getRealLocation().equals(name);
        }
    }
}
