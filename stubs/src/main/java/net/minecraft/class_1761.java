package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

// Stand-in for ItemGroup: a creative tab whose entries are collected when asked (method_47306).
public class class_1761 {

    private final Supplier<class_1799> iconSupplier;
    private final class_2561 displayName;
    private final class_7914 entryCollector;
    private final List<class_1799> displayStacks = new ArrayList<>();
    private final List<class_1799> searchTabStacks = new ArrayList<>();

    class_1761(Supplier<class_1799> iconSupplier, class_2561 displayName, class_7914 entryCollector) {
        this.iconSupplier = iconSupplier;
        this.displayName = displayName;
        this.entryCollector = entryCollector;
    }

    public class_1799 method_7747() {
        return iconSupplier.get();
    }

    public class_2561 method_7737() {
        return displayName;
    }

    public void method_47306(class_8128 displayContext) {
        displayStacks.clear();
        searchTabStacks.clear();
        // A stack added twice is kept twice here, and no feature-flag filter applies; the game's
        // entries reject a repeated stack and skip disabled items.
        entryCollector.accept(displayContext, (stack, visibility) -> {
            if (stack.method_7947() != 1) {
                throw new IllegalArgumentException("Stack size must be exactly 1");
            }
            if (visibility != class_7705.field_40193) {
                displayStacks.add(stack);
            }
            if (visibility != class_7705.field_40192) {
                searchTabStacks.add(stack);
            }
        });
    }

    public List<class_1799> method_47313() {
        return displayStacks;
    }

    public List<class_1799> method_47312() {
        return searchTabStacks;
    }

    // Stand-in for ItemGroup$StackVisibility.
    public enum class_7705 {
        field_40191,
        field_40192,
        field_40193
    }

    // Stand-in for ItemGroup$Builder.
    public static class class_7913 {

        private Supplier<class_1799> iconSupplier = () -> class_1799.field_8037;
        /**
         * Without method_47321 the name stays null in this stub, whereas the game's builder starts
         * from an empty text.
         */
        private class_2561 displayName;
        private class_7914 entryCollector = (context, entries) -> { };

        public class_7913 method_47320(Supplier<class_1799> iconSupplier) {
            this.iconSupplier = iconSupplier;
            return this;
        }

        public class_7913 method_47321(class_2561 displayName) {
            this.displayName = displayName;
            return this;
        }

        public class_7913 method_47317(class_7914 entryCollector) {
            this.entryCollector = entryCollector;
            return this;
        }

        public class_1761 method_47324() {
            return new class_1761(iconSupplier, displayName, entryCollector);
        }
    }

    // Stand-in for ItemGroup$EntryCollector.
    @FunctionalInterface
    public interface class_7914 {
        void accept(class_8128 displayContext, class_7704 entries);
    }

    // Stand-in for ItemGroup$Entries.
    public interface class_7704 {
        void method_45417(class_1799 stack, class_7705 visibility);
    }

    // Stand-in for ItemGroup$DisplayContext.
    public record class_8128() {
    }
}
