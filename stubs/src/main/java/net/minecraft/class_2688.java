package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;

import com.mojang.serialization.MapCodec;

import it.unimi.dsi.fastutil.objects.Reference2ObjectArrayMap;

// Stand-in for State: an owner with one value per property. The state manager links each state to
// its siblings so that method_11657 can hand out the state with one value changed.
public abstract class class_2688<O, S> {

    final O owner;
    private final Reference2ObjectArrayMap<class_2769<?>, Comparable<?>> entries;
    private Map<List<Comparable<?>>, S> siblings;

    protected class_2688(O owner, Reference2ObjectArrayMap<class_2769<?>, Comparable<?>> entries, MapCodec<S> codec) {
        this.owner = owner;
        // The codec is dropped, while the game keeps it on the state.
        this.entries = entries;
    }

    void link(Map<List<Comparable<?>>, S> siblings) {
        this.siblings = siblings;
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
        Comparable<?> value = entries.get(property);
        if (value == null) {
            throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + owner);
        }
        return (T) value;
    }

    public <T extends Comparable<T>, V extends T> S method_11657(class_2769<T> property, V value) {
        if (!entries.containsKey(property)) {
            throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + owner);
        }
        List<Comparable<?>> key = new ArrayList<>();
        for (Map.Entry<class_2769<?>, Comparable<?>> entry : entries.entrySet()) {
            key.add(entry.getKey() == property ? value : entry.getValue());
        }
        S state = siblings.get(key);
        if (state == null) {
            throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + owner + ", it is not an allowed value");
        }
        return state;
    }

    public <T extends Comparable<T>> boolean method_28498(class_2769<T> property) {
        return entries.containsKey(property);
    }

    public Collection<class_2769<?>> method_28501() {
        return entries.keySet();
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public String toString() {
        if (entries.isEmpty()) {
            return String.valueOf(owner);
        }
        StringJoiner joiner = new StringJoiner(",", owner + "[", "]");
        for (Map.Entry<class_2769<?>, Comparable<?>> entry : entries.entrySet()) {
            class_2769 property = entry.getKey();
            joiner.add(property.name + "=" + property.valueName((Comparable) entry.getValue()));
        }
        return joiner.toString();
    }
}
