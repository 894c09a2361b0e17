package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.function.UnaryOperator;

import org.jetbrains.annotations.Nullable;

// Stand-in for ItemStack: an item, a count and data components.
public final class class_1799 implements class_9322 {

    public static final class_1799 field_8037 = new class_1799(null, 0);

    @Nullable
    private final class_1792 item;
    private int count;
    /**
     * The game's stack falls back to the item's default components, but this map holds only those
     * set on this stack.
     */
    private final Map<class_9331<?>, Object> components = new HashMap<>();

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        // A null item gives an empty stack here, while the game's constructor calls asItem on it
        // and so throws.
        this.item = item == null ? null : item.method_8389();
        this.count = count;
    }

    public boolean method_7960() {
        return item == null || item == class_1802.field_8162 || count <= 0;
    }

    public class_1792 method_7909() {
        return method_7960() ? class_1802.field_8162 : item;
    }

    public int method_7947() {
        return method_7960() ? 0 : count;
    }

    public void method_7939(int count) {
        this.count = count;
    }

    public void method_7934(int amount) {
        count -= amount;
    }

    public boolean method_31574(class_1792 item) {
        return method_7909() == item;
    }

    @Override
    public class_9323 method_57353() {
        class_9323.class_9324 builder = class_9323.method_57827();
        components.forEach((type, value) -> builder.put(type, value));
        return builder.method_57838();
    }

    public void method_57365(class_9323 components) {
        for (class_9331<?> type : components.method_57831()) {
            this.components.put(type, components.method_58694(type));
        }
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public <T> T method_57379(class_9331<? super T> type, @Nullable T value) {
        return (T) (value == null ? components.remove(type) : components.put(type, value));
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public <T> T method_57381(class_9331<? extends T> type) {
        return (T) components.remove(type);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57368(class_9331<T> type, T defaultValue, UnaryOperator<T> applier) {
        T current = components.containsKey(type) ? (T) components.get(type) : defaultValue;
        return method_57379(type, applier.apply(current));
    }

    @Override
    public String toString() {
        return method_7947() + " " + method_7909();
    }
}
