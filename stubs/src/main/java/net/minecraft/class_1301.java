package net.minecraft;

import java.util.function.Predicate;

// Stand-in for EntityPredicates.
public final class class_1301 {

    public static final Predicate<class_1297> field_6155 = entity -> !entity.method_7325();

    private class_1301() {
    }
}
