package net.lanbevel.customblocks.block.type;

import net.lanbevel.customblocks.block.BlockProperties;

/**
 * Block that exists only as an item and can never be placed.
 */
public class ItemOnlyBlock extends DefaultBlock {

    public ItemOnlyBlock(BlockProperties blockProperties) {
        super(blockProperties);
    }

    @Override
    public String getVersionBlockClass() {
        // The client builds this class name, which keeps the block from ever being placed.
        return "ItemOnlyVersionBlock";
    }
}
