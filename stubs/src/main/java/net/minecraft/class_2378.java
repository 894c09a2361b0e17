package net.minecraft;

import java.util.Optional;
import java.util.Set;

import org.jetbrains.annotations.Nullable;

// Stand-in for Registry: entries by id and key, in registration order.
public interface class_2378<T> extends Iterable<T> {

    static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        return method_39197(registry, class_5321.method_29179(registry.method_46765(), id), entry);
    }

    /**
     * The registry must be a StandInRegistry or the cast throws, unlike the game, which adds the
     * entry to any mutable registry.
     */
    static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T entry) {
        ((StandInRegistry<V>) registry).add(key, entry);
        return entry;
    }

    @Nullable
    T method_63535(@Nullable class_2960 id);

    Optional<class_5321<T>> method_29113(T entry);

    Set<class_2960> method_10235();

    class_5321<? extends class_2378<T>> method_46765();
}
