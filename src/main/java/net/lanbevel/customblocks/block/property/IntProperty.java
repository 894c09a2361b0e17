/*
 * Holds an integer state property by name and inclusive bounds; create is the public way in, since
 * the constructor is protected.
 */
package net.lanbevel.customblocks.block.property;

import lombok.Getter;

/**
 * Allows every integer from min to max, both included.
 */
@Getter
public class IntProperty implements ModProperty<Integer> {

    private final String name;
    private final int min;
    private final int max;

    protected IntProperty(final String name, final int min, final int max) {
        this.name = name;
        this.min = min;
        this.max = max;
    }

    /**
     * For example, create("layers", 1, 8) allows eight values.
     */
    public static IntProperty create(String name, int min, int max) {
        return new IntProperty(name, min, max);
    }
}
