package net.lanbevel.customblocks.block.fence;

import net.lanbevel.customblocks.block.BlockProperties;
import net.lanbevel.customblocks.block.FurnitureHorizontalBlock;

/**
 * Gate that upgraded fences join; it opens on use where its data makes it "openable".
 */
public class UpgradedGateBlock extends FurnitureHorizontalBlock {

    /**
     * Adds no properties of its own: it has DIRECTION, plus OPEN when openable.
     */
    public UpgradedGateBlock(BlockProperties blockProperties) {
        super(blockProperties);
    }
}
