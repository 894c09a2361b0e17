package net.lanbevel.customblocks.block.special;

import net.lanbevel.customblocks.block.BlockProperties;
import net.lanbevel.customblocks.block.type.DefaultBlock;

/**
 * Mob spawner. The client matches this simple name to give it the spawner block entity.
 */
public class SpawnerBlock extends DefaultBlock {

    public SpawnerBlock(BlockProperties blockProperties) {
        super(blockProperties);
    }

    @Override
    public String getVersionBlockClass() {
        // Renaming this string loses the spawner block entity, because the client matches on this
        // name.
        return "SpawnerVersionBlock";
    }
}
