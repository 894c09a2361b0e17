package net.lanbevel.customblocks.block.property;

import java.util.Arrays;
import java.util.List;

import lombok.Getter;

/**
 * Property over the constants of an enum, or a subset of them.
 */
@Getter
public class EnumProperty<T extends Enum<T> & IStringSerializable> implements ModProperty<T> {

    private final String name;
    private final Class<T> valueClass;
    private final List<T> allowedEnumValues;

    protected EnumProperty(final String name, final Class<T> valueClass, final List<T> allowedEnumValues) {
        this.name = name;
        this.valueClass = valueClass;
        this.allowedEnumValues = allowedEnumValues;
    }

    /**
     * Allows every constant of the enum.
     */
    public static <T extends Enum<T> & IStringSerializable> EnumProperty<T> create(String name, Class<T> valueClass) {
        // getEnumConstants gives the constants in declaration order, so the allowed values keep
        // the enum's order in a fixed-size list.
        return new EnumProperty<>(name, valueClass, Arrays.asList(valueClass.getEnumConstants()));
    }
}
