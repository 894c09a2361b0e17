/*
 * Button state: the horizontal furniture properties plus POWERED, which starts false. The version
 * class that drives it is a fixed name.
 */
package net.lanbevel.customblocks.block.general;

import java.util.List;

import net.lanbevel.customblocks.block.BlockProperties;
import net.lanbevel.customblocks.block.FurnitureHorizontalBlock;
import net.lanbevel.customblocks.block.property.BoolProperty;
import net.lanbevel.customblocks.block.property.ModProperty;
import net.lanbevel.customblocks.block.property.StateProperties;
import net.lanbevel.customblocks.minecraft.MinecraftBlockState;

/**
 * Button on a wall, powered while pressed.
 */
public class ButtonBlock extends FurnitureHorizontalBlock {

    /**
     * This is the shared StateProperties instance, the same object that DoorBlock and
     * PressurePlateBlock expose, so code reading POWERED works on any of them.
     */
    public static final BoolProperty POWERED = StateProperties.POWERED;

    public ButtonBlock(BlockProperties blockProperties) {
        super(blockProperties);
    }

    @Override
    public String getVersionBlockClass() {
        return "ButtonVersionBlock";
    }

    @Override
    public void addProperties(List<ModProperty<?>> properties) {
        super.addProperties(properties);
        properties.add(POWERED);
    }

    @Override
    public MinecraftBlockState getDefaultState(MinecraftBlockState defaultState) {
        return super.getDefaultState(defaultState).setStateValue(POWERED, false);
    }
}
