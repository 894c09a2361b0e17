package net.lanbevel.customblocks.block.material;

import lombok.RequiredArgsConstructor;

/**
 * Map colours; colorIndex is the game's map colour id.
 */
@RequiredArgsConstructor
public enum MaterialColor {

    /**
     * Ids are not consecutive; numbers missing from this list have no constant.
     */
    SAND(2),
    WOOL(3),
    IRON(6),
    FOLIAGE(7),
    SNOW(8),
    DIRT(10),
    STONE(11),
    WOOD(13),
    ADOBE(15),
    BROWN(26),
    GOLD(30),
    DIAMOND(31),
    OBSIDIAN(34),

    ;

    public final int colorIndex;

    /**
     * Looks a colour up by its constant name; an unknown name throws IllegalArgumentException.
     */
    public static MaterialColor getMaterialColor(String name) {
        // Names match exactly, case included: "STONE" works, and "stone" throws.
        return valueOf(name);
    }
}
