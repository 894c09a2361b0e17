/*
 * Adds a TALL flag to the furniture block state and starts it false, so a freshly made state is
 * the low table. Unlike most furniture in these files it extends FurnitureBlock, not the
 * horizontal variant.
 */
package net.lanbevel.customblocks.block.small;

import java.util.List;

import net.lanbevel.customblocks.block.BlockProperties;
import net.lanbevel.customblocks.block.FurnitureBlock;
import net.lanbevel.customblocks.block.property.BoolProperty;
import net.lanbevel.customblocks.block.property.ModProperty;
import net.lanbevel.customblocks.minecraft.MinecraftBlockState;

/**
 * Coffee table that becomes TALL when a second one is placed into it.
 */
public class CoffeeTableBlock extends FurnitureBlock {

    /**
     * A boolean property named "tall"; true and false are its only values.
     */
    public static final BoolProperty TALL = BoolProperty.create("tall");

    public CoffeeTableBlock(BlockProperties blockProperties) {
        super(blockProperties);
    }

    @Override
    public String getVersionBlockClass() {
        return "CoffeeTableVersionBlock";
    }

    @Override
    public void addProperties(List<ModProperty<?>> properties) {
        super.addProperties(properties);
        properties.add(TALL);
    }

    @Override
    public MinecraftBlockState getDefaultState(MinecraftBlockState defaultState) {
        // Starts low; the other values of the parent default are kept.
        return super.getDefaultState(defaultState).setStateValue(TALL, false);
    }
}
