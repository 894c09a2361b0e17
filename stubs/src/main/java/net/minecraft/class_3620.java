package net.minecraft;

// Stand-in for MapColor: the 64 map colours by id.
public class class_3620 {

    private static final class_3620[] COLORS = new class_3620[64];

    private final int id;

    private class_3620(int id) {
        this.id = id;
    }

    /**
     * Each colour holds only its id, without the game's RGB value.
     */
    public static synchronized class_3620 method_38479(int id) {
        if (COLORS[id] == null) {
            COLORS[id] = new class_3620(id);
        }
        return COLORS[id];
    }

    @Override
    public String toString() {
        return "MapColor{" + id + "}";
    }
}
