package net.minecraft;

// Stand-in for GameEvent (only the block events the code emits).
public record class_5712() {

    public static final class_6880.class_6883<class_5712> field_28168 = of("block_open");
    public static final class_6880.class_6883<class_5712> field_28169 = of("block_close");
    public static final class_6880.class_6883<class_5712> field_28174 = of("block_activate");
    public static final class_6880.class_6883<class_5712> field_28175 = of("block_deactivate");

    private static class_6880.class_6883<class_5712> of(String id) {
        // Made unregistered and with no notification radius, unlike the game's events.
        return new class_6880.class_6883<>(class_2960.method_60655("minecraft", id), new class_5712());
    }
}
