package net.lanbevel.customblocks.block.special;

import java.util.List;

import net.lanbevel.customblocks.block.BlockProperties;
import net.lanbevel.customblocks.block.property.ModProperty;
import net.lanbevel.customblocks.block.property.StateProperties;
import net.lanbevel.customblocks.block.type.DefaultBlock;
import net.lanbevel.customblocks.minecraft.MinecraftBlockState;

/**
 * Small player statue turned to one of 16 ROTATION steps. The client matches this simple name to
 * give it the skull block entity, and its item is the statue item.
 */
public class MiniStatueBlock extends DefaultBlock {

    public MiniStatueBlock(BlockProperties blockProperties) {
        super(blockProperties);
    }

    @Override
    public String getVersionBlockClass() {
        // Renaming this string loses the skull block entity, because the client matches on this
        // name.
        return "MiniStatueVersionBlock";
    }

    @Override
    public String getVersionItemClass() {
        // This item class makes the block's item the statue item instead of a plain block item.
        return "MiniStatueVersionBlockItem";
    }

    @Override
    public void addProperties(List<ModProperty<?>> properties) {
        super.addProperties(properties);
        properties.add(StateProperties.ROTATION);
    }

    @Override
    public MinecraftBlockState getDefaultState(MinecraftBlockState defaultState) {
        // The default state uses rotation step 0.
        return super.getDefaultState(defaultState).setStateValue(StateProperties.ROTATION, 0);
    }
}
