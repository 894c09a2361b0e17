/*
 * Loads item group definitions from a bundled JSON resource when the class is first initialized
 * and stores them in a map keyed by tag. Entries without an id are dropped, and the rest are
 * sorted by id and turned into ModItemGroup objects. The map therefore iterates in ascending id
 * order unless tags repeat.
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lombok.Data;

public class ModItemGroups {
    private static final Map<String, ModItemGroup> ITEM_GROUPS = new LinkedHashMap<>();

    static {
        /* read json files into jsonobject array */
        List<JsonObject> groups = new ArrayList<>();
        Gson gson = new Gson();
        for(String groupsJson : new String[] {
                "/customblocks/default_item_groups.json"
        }) {
            // The path is absolute, so it resolves from the classpath root no matter which class
            // loads it.
            InputStream groupsStream = ModBlocks.class.getResourceAsStream(groupsJson);
            try (InputStreamReader inputStreamReader = new InputStreamReader(groupsStream,
                    StandardCharsets.UTF_8)) {
                JsonArray groupsArray = gson.fromJson(inputStreamReader, JsonArray.class);

                for (final JsonElement groupElement : groupsArray) {
                    if (groupElement.isJsonObject() &&
                            groupElement.getAsJsonObject().has("id")) {
                        groups.add(groupElement.getAsJsonObject());
                    }
                }
            } catch (final IOException exception) {
                // A read failure is only logged; the registry is then built from whatever was
                // collected.
                exception.printStackTrace();
            }
        }

        /* Sort by id so groups are registered in id order */
        groups.sort(Comparator.comparingInt(group -> group.getAsJsonPrimitive("id").getAsInt()));

        List<ModItemGroup> itemGroups = new ArrayList<>();

        for (final JsonObject group : groups) {
            final ModItemGroup modItemGroup = new ModItemGroup();

            // id, tag and displayBlock must be present; unlike prettyName they are read without a
            // has check.
            modItemGroup.setId(group.getAsJsonPrimitive("id").getAsInt());
            modItemGroup.setTag(group.getAsJsonPrimitive("tag").getAsString());
            modItemGroup.setDisplayBlock(group.getAsJsonPrimitive("displayBlock").getAsString());

            if(group.has("prettyName")){
                modItemGroup.setPrettyName(group.getAsJsonPrimitive("prettyName").getAsString());
            }

            itemGroups.add(modItemGroup);
            // A repeated tag replaces the earlier group but keeps the first one's position in
            // iteration order.
            ITEM_GROUPS.put(modItemGroup.getTag(), modItemGroup);
        }

    }

    public static Map<String, ModItemGroup> getItemGroups() {
        return ITEM_GROUPS;
    }

    /**
     * Lombok generates getters, setters, equals, hashCode and toString for all fields.
     */
    @Data
    public static class ModItemGroup {
        private int id;
        private String tag;
        private String displayBlock;
        private Object groupHandle;
        private String prettyName;
    }
}
