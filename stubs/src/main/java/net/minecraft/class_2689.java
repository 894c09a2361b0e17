package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;

import com.google.common.collect.ImmutableList;
import com.mojang.serialization.MapCodec;

import it.unimi.dsi.fastutil.objects.Reference2ObjectArrayMap;

// Stand-in for StateManager: one state per combination of property values, properties sorted by
// name; the first state (every property at its first value) is the default.
public class class_2689<O, S extends class_2688<O, S>> {

    private final ImmutableList<S> states;

    private class_2689(O owner, class_2691<O, S> factory, List<class_2769<?>> properties) {
        MapCodec<S> codec = new MapCodec<>() {
        };
        List<List<Comparable<?>>> combinations = new ArrayList<>();
        combinations.add(List.of());
        for (class_2769<?> property : properties) {
            List<List<Comparable<?>>> next = new ArrayList<>();
            for (List<Comparable<?>> combination : combinations) {
                for (Comparable<?> value : property.values) {
                    List<Comparable<?>> longer = new ArrayList<>(combination);
                    longer.add(value);
                    next.add(longer);
                }
            }
            combinations = next;
        }
        Map<List<Comparable<?>>, S> byValues = new HashMap<>();
        ImmutableList.Builder<S> all = ImmutableList.builder();
        for (List<Comparable<?>> combination : combinations) {
            Reference2ObjectArrayMap<class_2769<?>, Comparable<?>> entries = new Reference2ObjectArrayMap<>();
            for (int i = 0; i < properties.size(); i++) {
                entries.put(properties.get(i), combination.get(i));
            }
            S state = factory.create(owner, entries, codec);
            byValues.put(combination, state);
            all.add(state);
        }
        this.states = all.build();
        for (S state : states) {
            state.link(byValues);
        }
    }

    public ImmutableList<S> method_11662() {
        return states;
    }

    public S method_11664() {
        return states.get(0);
    }

    // Stand-in for StateManager$Builder.
    public static class class_2690<O, S extends class_2688<O, S>> {

        private final O owner;
        private final Map<String, class_2769<?>> properties = new TreeMap<>();

        public class_2690(O owner) {
            this.owner = owner;
        }

        /**
         * Only duplicate names are checked here; the game also rejects property names outside
         * [a-z0-9_] and properties with fewer than two values.
         */
        public class_2690<O, S> method_11667(class_2769<?>... added) {
            for (class_2769<?> property : added) {
                if (properties.putIfAbsent(property.name, property) != null) {
                    throw new IllegalArgumentException(owner + " has property: " + property.name + " already");
                }
            }
            return this;
        }

        /**
         * defaultStateGetter is ignored here, while the game uses it to build the states' codec.
         */
        public class_2689<O, S> method_11668(Function<O, S> defaultStateGetter, class_2691<O, S> factory) {
            return new class_2689<>(owner, factory, new ArrayList<>(properties.values()));
        }
    }

    // Stand-in for StateManager$Factory.
    public interface class_2691<O, S> {
        S create(O owner, Reference2ObjectArrayMap<class_2769<?>, Comparable<?>> propertyMap, MapCodec<S> codec);
    }
}
