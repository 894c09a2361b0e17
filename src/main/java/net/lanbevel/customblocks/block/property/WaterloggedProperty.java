/*
 * Boolean property whose name is always waterlogged, created through create().
 */
package net.lanbevel.customblocks.block.property;

public class WaterloggedProperty extends BoolProperty {

    protected WaterloggedProperty() {
        super("waterlogged");
    }

    public static WaterloggedProperty create() {
        return new WaterloggedProperty();
    }
}
