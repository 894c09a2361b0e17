package net.lanbevel.customblocks.block.special;

import net.lanbevel.customblocks.block.BlockProperties;
import net.lanbevel.customblocks.block.type.DefaultBlock;

/**
 * Dragon egg; ModBlocks gives every block of this class the DRAGON_EGG material.
 */
public class DragonEggBlock extends DefaultBlock {

    /**
     * Without a getVersionBlockClass override, it keeps the inherited version block class.
     */
    public DragonEggBlock(BlockProperties blockProperties) {
        super(blockProperties);
    }
}
