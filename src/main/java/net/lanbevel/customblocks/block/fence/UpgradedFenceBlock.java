/*
 * Declares the state of a fence block: four side arms and a post, added after the inherited
 * properties, with defaults for a fence that has no neighbours. It implements the WaterloggedBlock
 * marker. The version class that drives placement and connections is named by a fixed string.
 */
package net.lanbevel.customblocks.block.fence;

import java.util.List;

import net.lanbevel.customblocks.block.BlockProperties;
import net.lanbevel.customblocks.block.WaterloggedBlock;
import net.lanbevel.customblocks.block.property.BoolProperty;
import net.lanbevel.customblocks.block.property.ModProperty;
import net.lanbevel.customblocks.block.type.DefaultBlock;
import net.lanbevel.customblocks.minecraft.MinecraftBlockState;

/**
 * Fence with one arm per connected side and a POST that is raised where the run is not straight.
 * A lone fence has no arms and a raised post.
 */
public class UpgradedFenceBlock extends DefaultBlock implements WaterloggedBlock {

    public static final BoolProperty NORTH = BoolProperty.create("north");
    public static final BoolProperty EAST = BoolProperty.create("east");
    public static final BoolProperty SOUTH = BoolProperty.create("south");
    public static final BoolProperty WEST = BoolProperty.create("west");
    public static final BoolProperty POST = BoolProperty.create("post");

    public UpgradedFenceBlock(BlockProperties blockProperties) {
        super(blockProperties);
    }

    @Override
    public String getVersionBlockClass() {
        // Returned as a constant, so every fence reports this version class whatever value was set
        // from the JSON.
        return "UpgradedFenceVersionBlock";
    }

    @Override
    public void addProperties(List<ModProperty<?>> properties) {
        // Parent properties come first; then the four sides are appended in compass order, and
        // POST last.
        super.addProperties(properties);
        properties.add(NORTH);
        properties.add(EAST);
        properties.add(SOUTH);
        properties.add(WEST);
        properties.add(POST);
    }

    @Override
    public MinecraftBlockState getDefaultState(MinecraftBlockState defaultState) {
        // Defaults describe a fence with no neighbours: every arm is false and the post is raised.
        return super.getDefaultState(defaultState)
                .setStateValue(NORTH, false)
                .setStateValue(EAST, false)
                .setStateValue(SOUTH, false)
                .setStateValue(WEST, false)
                .setStateValue(POST, true);
    }
}
