/*
 * Adds four boolean connection flags to a plain block, one per compass side, and sets all four
 * false in the default state. The flags are independent, so any of the sixteen combinations can be
 * stored.
 */
package net.lanbevel.customblocks.block.small;

import java.util.List;

import net.lanbevel.customblocks.block.BlockProperties;
import net.lanbevel.customblocks.block.property.BoolProperty;
import net.lanbevel.customblocks.block.property.ModProperty;
import net.lanbevel.customblocks.block.type.DefaultBlock;
import net.lanbevel.customblocks.minecraft.MinecraftBlockState;

/**
 * Hedge with one connection flag per horizontal side, unconnected by default.
 */
public class HedgeBlock extends DefaultBlock {

    /**
     * Named like Direction's lowercase side names, but these are separate properties and not
     * linked to the Direction enum.
     */
    public static final BoolProperty NORTH = BoolProperty.create("north");
    public static final BoolProperty EAST = BoolProperty.create("east");
    public static final BoolProperty SOUTH = BoolProperty.create("south");
    public static final BoolProperty WEST = BoolProperty.create("west");

    public HedgeBlock(BlockProperties blockProperties) {
        super(blockProperties);
    }

    @Override
    public String getVersionBlockClass() {
        return "HedgeVersionBlock";
    }

    @Override
    public void addProperties(List<ModProperty<?>> properties) {
        super.addProperties(properties);
        properties.add(NORTH);
        properties.add(EAST);
        properties.add(SOUTH);
        properties.add(WEST);
    }

    @Override
    public MinecraftBlockState getDefaultState(MinecraftBlockState defaultState) {
        // Each setStateValue returns a new state, so the calls are chained; a lone call whose
        // result was dropped would leave that flag unchanged.
        return super.getDefaultState(defaultState)
                .setStateValue(NORTH, false)
                .setStateValue(EAST, false)
                .setStateValue(SOUTH, false)
                .setStateValue(WEST, false);
    }
}
