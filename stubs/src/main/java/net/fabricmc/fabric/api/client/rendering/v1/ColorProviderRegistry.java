package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.impl.client.rendering.ColorProviderRegistryImpl;
import net.minecraft.class_2248;
import net.minecraft.class_322;

import org.jetbrains.annotations.Nullable;

// Stand-in for Fabric API's ColorProviderRegistry.
public interface ColorProviderRegistry<T, P> {

    ColorProviderRegistry<class_2248, class_322> BLOCK = ColorProviderRegistryImpl.BLOCK;

    @SuppressWarnings("unchecked")
    void register(P provider, T... objects);

    @Nullable
    P get(T object);
}
