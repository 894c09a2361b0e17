package net.fabricmc.api;

/** Stands in for Fabric Loader's ClientModInitializer: a mod's {@code client} entrypoint. */
public interface ClientModInitializer {
    void onInitializeClient();
}
