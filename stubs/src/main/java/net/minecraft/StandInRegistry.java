package net.minecraft;

import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import org.jetbrains.annotations.Nullable;

// Stand-in support, not a game class: the one registry implementation behind class_7923. With a
// default id it acts as the game's defaulted registries do: unknown ids give the default entry and
// unregistered entries report the default id.
final class StandInRegistry<T> implements class_7922<T> {

    private final class_5321<class_2378<T>> key;
    @Nullable
    private final class_2960 defaultId;
    private final Map<class_2960, T> byId = new LinkedHashMap<>();
    private final Map<T, class_5321<T>> keys = new IdentityHashMap<>();

    StandInRegistry(class_5321<class_2378<T>> key, @Nullable String defaultId) {
        this.key = key;
        this.defaultId = defaultId == null ? null : class_2960.method_12829(defaultId);
    }

    /**
     * Adding works at any time, unlike the game's registries, which throw once frozen.
     */
    void add(class_5321<T> entryKey, T entry) {
        if (byId.containsKey(entryKey.method_29177())) {
            throw new IllegalStateException("Adding duplicate key '" + entryKey + "' to registry");
        }
        if (keys.containsKey(entry)) {
            throw new IllegalStateException("Adding duplicate value '" + entry + "' to registry");
        }
        byId.put(entryKey.method_29177(), entry);
        keys.put(entry, entryKey);
    }

    @Nullable
    @Override
    public T method_63535(@Nullable class_2960 id) {
        T entry = id == null ? null : byId.get(id);
        return entry != null || defaultId == null ? entry : byId.get(defaultId);
    }

    @Override
    public Optional<class_5321<T>> method_29113(T entry) {
        return Optional.ofNullable(keys.get(entry));
    }

    @Override
    public Set<class_2960> method_10235() {
        return java.util.Collections.unmodifiableSet(byId.keySet());
    }

    @Override
    public class_5321<? extends class_2378<T>> method_46765() {
        return key;
    }

    @Nullable
    class_2960 id(T entry) {
        class_5321<T> entryKey = keys.get(entry);
        return entryKey != null ? entryKey.method_29177() : defaultId;
    }

    @Override
    public Iterator<T> iterator() {
        return byId.values().iterator();
    }
}
