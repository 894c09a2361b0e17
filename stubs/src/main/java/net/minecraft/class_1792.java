package net.minecraft;

import java.util.Objects;

// Stand-in for Item. Its settings must carry its registry key, as in the game.
public class class_1792 implements class_1935 {

    private final class_5321<class_1792> registryKey;

    public class_1792(class_1793 settings) {
        this.registryKey = Objects.requireNonNull(settings.registryKey, "Item id not set");
    }

    @Override
    public class_1792 method_8389() {
        return this;
    }

    public class_5321<class_1792> getRegistryKey() {
        return registryKey;
    }

    public final String method_7876() {
        class_2960 id = registryKey.method_29177();
        return "item." + id.method_12836() + "." + id.method_12832().replace('/', '.');
    }

    public class_2561 method_7864(class_1799 stack) {
        return class_2561.method_43471(method_7876());
    }

    public void method_7860(class_1799 stack) {
    }

    @Override
    public String toString() {
        return registryKey.method_29177().toString();
    }

    // Stand-in for Item$Settings.
    public static class class_1793 {

        private class_5321<class_1792> registryKey;

        public class_1793 method_63686(class_5321<class_1792> registryKey) {
            this.registryKey = registryKey;
            return this;
        }
    }
}
