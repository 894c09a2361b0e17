package net.lanbevel.customblocks.block.multi;

import net.lanbevel.customblocks.block.BlockProperties;
import net.lanbevel.customblocks.block.FurnitureHorizontalBlock;

/**
 * Upper piece of a freezer and fridge stack, placed by the freezer below.
 */
public class FridgeBlock extends FurnitureHorizontalBlock {

    public FridgeBlock(BlockProperties blockProperties) {
        super(blockProperties);
    }

    @Override
    public String getVersionBlockClass() {
        // Simple name the client matches to build the fridge piece.
        return "FridgeVersionBlock";
    }
}
