package net.minecraft;

import java.util.Locale;

// Stand-in for DyeColor: the sixteen dye colours in the game's order.
public enum class_1767 implements class_3542 {
    WHITE("white"),
    ORANGE("orange"),
    MAGENTA("magenta"),
    LIGHT_BLUE("light_blue"),
    YELLOW("yellow"),
    LIME("lime"),
    PINK("pink"),
    GRAY("gray"),
    LIGHT_GRAY("light_gray"),
    field_7955("cyan"),
    PURPLE("purple"),
    BLUE("blue"),
    BROWN("brown"),
    GREEN("green"),
    RED("red"),
    BLACK("black");

    /**
     * Holds only its name, not the game's id and colour values.
     */
    private final String name;

    class_1767(String name) {
        this.name = name;
        StandInEnumNames.set(this, name.toUpperCase(Locale.ROOT));
    }

    @Override
    public String method_15434() {
        return name;
    }
}
