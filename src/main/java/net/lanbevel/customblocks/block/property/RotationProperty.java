/*
 * Integer property named rotation bounded by 0 and 15, built only through create().
 */
package net.lanbevel.customblocks.block.property;

public class RotationProperty extends IntProperty {

    private RotationProperty() {
        super("rotation", 0, 15);
    }

    public static RotationProperty create() {
        return new RotationProperty();
    }
}
