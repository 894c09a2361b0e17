package net.minecraft;

import java.util.Locale;

// Stand-in for Direction: the six block faces with their offsets and axis.
public enum class_2350 implements class_3542 {
    field_11033("down", 0, -1, 0),
    field_11036("up", 0, 1, 0),
    field_11043("north", 0, 0, -1),
    field_11035("south", 0, 0, 1),
    field_11039("west", -1, 0, 0),
    field_11034("east", 1, 0, 0);

    private final String id;
    final int x;
    final int y;
    final int z;

    class_2350(String id, int x, int y, int z) {
        this.id = id;
        this.x = x;
        this.y = y;
        this.z = z;
        StandInEnumNames.set(this, id.toUpperCase(Locale.ROOT));
    }

    public int method_10148() {
        return x;
    }

    public int method_10165() {
        return z;
    }

    public String method_10151() {
        return id;
    }

    @Override
    public String method_15434() {
        return id;
    }

    public class_2350 method_10153() {
        return switch (this) {
            case field_11033 -> field_11036;
            case field_11036 -> field_11033;
            case field_11043 -> field_11035;
            case field_11035 -> field_11043;
            case field_11039 -> field_11034;
            case field_11034 -> field_11039;
        };
    }

    public class_2350 method_10170() {
        return switch (this) {
            case field_11043 -> field_11034;
            case field_11034 -> field_11035;
            case field_11035 -> field_11039;
            case field_11039 -> field_11043;
            default -> throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
        };
    }

    public class_2350 method_10160() {
        return method_10170().method_10153();
    }

    // Quarter turns from south, clockwise seen from above; -1 for up and down.
    public int method_10161() {
        return switch (this) {
            case field_11035 -> 0;
            case field_11039 -> 1;
            case field_11043 -> 2;
            case field_11034 -> 3;
            default -> -1;
        };
    }

    public class_2351 method_10166() {
        return x != 0 ? class_2351.field_11048 : y != 0 ? class_2351.field_11052 : class_2351.field_11051;
    }

    public enum class_2351 implements class_3542 {
        field_11048("x"),
        field_11052("y"),
        field_11051("z");

        private final String id;

        class_2351(String id) {
            this.id = id;
            StandInEnumNames.set(this, id.toUpperCase(Locale.ROOT));
        }

        public String method_10174() {
            return id;
        }

        @Override
        public String method_15434() {
            return id;
        }

        public boolean method_10178() {
            return this == field_11052;
        }

        public boolean method_10179() {
            return this != field_11052;
        }

        public class_2353 method_10180() {
            return this == field_11052 ? class_2353.VERTICAL : class_2353.field_11062;
        }
    }

    public enum class_2353 {
        field_11062("HORIZONTAL"),
        VERTICAL("VERTICAL");

        class_2353(String gameName) {
            StandInEnumNames.set(this, gameName);
        }
    }
}
