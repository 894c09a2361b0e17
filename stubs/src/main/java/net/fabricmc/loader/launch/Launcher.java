package net.fabricmc.loader.launch;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

/**
 * Stands in for Fabric Loader's client launch: reads every fabric.mod.json on the classpath, runs each mod's
 * {@code main} entrypoints, then each {@code client} entrypoint, and says what it loaded. Needs {@link MixinAgent}.
 */
public class Launcher {
    public static void main(String[] args) throws Exception {
        if (!MixinAgent.installed) {
            throw new IllegalStateException("Start with -javaagent:<stubs jar> so that mixins apply");
        }
        List<JsonObject> mods = mods();
        if (mods.isEmpty()) {
            throw new IllegalStateException("No mod loaded: no fabric.mod.json on the classpath");
        }
        for (JsonObject mod : mods) {
            System.out.println("Loading " + mod.get("id").getAsString() + " " + mod.get("version").getAsString()
                    + (mod.has("mixins") ? " with mixin configs " + mod.get("mixins") : ""));
        }
        for (JsonObject mod : mods) {
            for (String entrypoint : entrypoints(mod, "main")) {
                System.out.println("main entrypoint " + entrypoint);
                ((ModInitializer) Class.forName(entrypoint).getDeclaredConstructor().newInstance()).onInitialize();
            }
        }
        for (JsonObject mod : mods) {
            for (String entrypoint : entrypoints(mod, "client")) {
                System.out.println("client entrypoint " + entrypoint);
                ((ClientModInitializer) Class.forName(entrypoint).getDeclaredConstructor().newInstance())
                        .onInitializeClient();
            }
        }
        System.out.println("Loaded " + mods.size() + " mod(s)");
    }

    static List<JsonObject> mods() throws IOException {
        List<JsonObject> mods = new ArrayList<>();
        // Mods run in the order the class loader lists them, with no check of depends, which
        // Fabric Loader enforces.
        for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
            try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                mods.add(JsonParser.parseReader(reader).getAsJsonObject());
            }
        }
        return mods;
    }

    private static List<String> entrypoints(JsonObject mod, String kind) {
        List<String> names = new ArrayList<>();
        if (mod.has("entrypoints") && mod.getAsJsonObject("entrypoints").has(kind)) {
            // Each entry must be a plain class name: Fabric Loader also takes objects with value
            // and adapter fields, on which getAsString throws here.
            for (JsonElement name : mod.getAsJsonObject("entrypoints").getAsJsonArray(kind)) {
                names.add(name.getAsString());
            }
        }
        return names;
    }
}
