package net.minecraft;

import java.io.Reader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.jetbrains.annotations.Nullable;

// Stand-in for JsonUnbakedModel: a model's parent and textures read from its JSON. Every model
// read is kept in `read`, in order.
public class class_793 {

    public static final List<class_793> read = new ArrayList<>();

    @Nullable
    public final class_2960 parent;
    public final Map<String, String> textures = new LinkedHashMap<>();

    private class_793(@Nullable class_2960 parent) {
        this.parent = parent;
    }

    public static class_793 method_3437(Reader reader) {
        // Only the parent and the texture strings are read; the game also parses elements and
        // display, and keeps no shared list.
        JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
        class_793 model = new class_793(json.has("parent") ? class_2960.method_12829(json.get("parent").getAsString()) : null);
        if (json.has("textures")) {
            json.getAsJsonObject("textures").entrySet().forEach(e -> model.textures.put(e.getKey(), e.getValue().getAsString()));
        }
        read.add(model);
        return model;
    }
}
