package net.lanbevel.customblocks.block.special;

import net.lanbevel.customblocks.block.BlockProperties;
import net.lanbevel.customblocks.block.FurnitureHorizontalBlock;

/**
 * Crate holding items like a barrel. The client matches this simple name to give it the barrel
 * block entity.
 */
public class CrateBlock extends FurnitureHorizontalBlock {

    public CrateBlock(BlockProperties blockProperties) {
        super(blockProperties);
    }

    @Override
    public String getVersionBlockClass() {
        // Renaming this string loses the barrel block entity, because the client matches on this
        // name.
        return "CrateVersionBlock";
    }
}
