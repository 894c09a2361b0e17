/*
 * Boolean state property with a caller-given name and allowedValues fixed to true and false;
 * Lombok generates getName and getAllowedValues.
 */
package net.lanbevel.customblocks.block.property;

import com.google.common.collect.ImmutableSet;

import lombok.Getter;

@Getter
public class BoolProperty implements ModProperty<Boolean> {

    /**
     * Protected so subclasses such as WaterloggedProperty can fix the name.
     */
    protected BoolProperty(final String name) {
        this.name = name;
    }

    private final String name;
    private final ImmutableSet<Boolean> allowedValues = ImmutableSet.of(true, false);

    public static BoolProperty create(String name) {
        return new BoolProperty(name);
    }
}
