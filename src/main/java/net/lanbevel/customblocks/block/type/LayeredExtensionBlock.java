/*
 * Adds a LAYER count to a plain block and starts it at the thinnest value; SnowWithTracesBlock
 * builds on this and adds its own property after it.
 */
package net.lanbevel.customblocks.block.type;

import java.util.List;

import net.lanbevel.customblocks.block.BlockProperties;
import net.lanbevel.customblocks.block.property.IntProperty;
import net.lanbevel.customblocks.block.property.ModProperty;
import net.lanbevel.customblocks.minecraft.MinecraftBlockState;

/**
 * Block made of 1 to 8 layers, like snow; 8 layers fill the block.
 */
public class LayeredExtensionBlock extends DefaultBlock {

    /**
     * The constant is LAYER but its state key is "layers"; there is no 0, so an empty block is not
     * a state of this block.
     */
    public static final IntProperty LAYER = IntProperty.create("layers", 1, 8);

    public LayeredExtensionBlock(BlockProperties blockProperties) {
        super(blockProperties);
    }

    @Override
    public String getVersionBlockClass() {
        return "LayeredExtensionVersionBlock";
    }

    @Override
    public void addProperties(List<ModProperty<?>> properties) {
        super.addProperties(properties);
        properties.add(LAYER);
    }

    @Override
    public MinecraftBlockState getDefaultState(MinecraftBlockState defaultState) {
        return super.getDefaultState(defaultState).setStateValue(LAYER, 1);
    }
}
