package net.minecraft;

// Stand-in for BlockSoundGroup: the groups SoundConverter picks from, named for reading.
public class class_2498 {

    public static final class_2498 field_11547 = new class_2498("wood");
    public static final class_2498 field_11529 = new class_2498("gravel");
    public static final class_2498 field_11535 = new class_2498("grass");
    public static final class_2498 field_11544 = new class_2498("stone");
    public static final class_2498 field_11533 = new class_2498("metal");
    public static final class_2498 field_11537 = new class_2498("glass");
    public static final class_2498 field_11543 = new class_2498("wool");
    public static final class_2498 field_11526 = new class_2498("sand");
    public static final class_2498 field_11531 = new class_2498("anvil");

    /**
     * The game's groups carry volume, pitch and sounds, not a name, and keep Object's toString.
     */
    private final String name;

    private class_2498(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "BlockSoundGroup{" + name + "}";
    }
}
