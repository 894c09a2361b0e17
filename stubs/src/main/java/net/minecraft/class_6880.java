package net.minecraft;

// Stand-in for RegistryEntry.
public interface class_6880<T> {

    // Stand-in for RegistryEntry$Reference: an entry with its id.
    class class_6883<T> implements class_6880<T> {
        private final class_2960 id;
        private final T value;

        class_6883(class_2960 id, T value) {
            this.id = id;
            this.value = value;
        }

        @Override
        public String toString() {
            return "Reference{" + id + "=" + value + "}";
        }
    }
}
