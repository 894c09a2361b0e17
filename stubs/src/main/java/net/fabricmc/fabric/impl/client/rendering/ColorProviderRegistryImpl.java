package net.fabricmc.fabric.impl.client.rendering;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import net.minecraft.class_2248;
import net.minecraft.class_322;

import org.jetbrains.annotations.Nullable;

// Stand-in for Fabric API's ColorProviderRegistryImpl: keeps the colour provider per object.
public class ColorProviderRegistryImpl<T, P> implements ColorProviderRegistry<T, P> {

    public static final ColorProviderRegistryImpl<class_2248, class_322> BLOCK = new ColorProviderRegistryImpl<>();

    private final Map<T, P> providers = new HashMap<>();

    @SafeVarargs
    @Override
    public final void register(P provider, T... objects) {
        for (T object : objects) {
            providers.put(object, provider);
        }
    }

    @Nullable
    @Override
    public P get(T object) {
        return providers.get(object);
    }
}
