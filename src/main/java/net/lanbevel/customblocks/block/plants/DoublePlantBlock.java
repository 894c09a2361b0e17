/*
 * Adds the shared HALF property to a plain block and starts every state on the LOWER half, the one
 * placed first. Both overrides call super first, so the parent's properties stay ahead of HALF in
 * the list and the parent's default values are kept under the new one.
 */
package net.lanbevel.customblocks.block.plants;

import java.util.List;

import net.lanbevel.customblocks.block.BlockProperties;
import net.lanbevel.customblocks.block.WaterloggedBlock;
import net.lanbevel.customblocks.block.property.EnumBlockHalf;
import net.lanbevel.customblocks.block.property.EnumProperty;
import net.lanbevel.customblocks.block.property.ModProperty;
import net.lanbevel.customblocks.block.property.StateProperties;
import net.lanbevel.customblocks.block.type.DefaultBlock;
import net.lanbevel.customblocks.minecraft.MinecraftBlockState;

/**
 * Two-block-high plant: the placed LOWER half and an UPPER half, each waterlogged by the water it
 * stands in.
 */
public class DoublePlantBlock extends DefaultBlock implements WaterloggedBlock {

    /**
     * Aliases StateProperties.HALF instead of creating a new property, so this block uses the same
     * state key as DoubleVerticalBlock.
     */
    public static final EnumProperty<EnumBlockHalf> HALF = StateProperties.HALF;

    public DoublePlantBlock(BlockProperties blockProperties) {
        super(blockProperties);
    }

    @Override
    public String getVersionBlockClass() {
        return "DoublePlantVersionBlock";
    }

    @Override
    public void addProperties(List<ModProperty<?>> properties) {
        super.addProperties(properties);
        properties.add(HALF);
    }

    @Override
    public MinecraftBlockState getDefaultState(MinecraftBlockState defaultState) {
        return super.getDefaultState(defaultState).setStateValue(HALF, EnumBlockHalf.LOWER);
    }
}
