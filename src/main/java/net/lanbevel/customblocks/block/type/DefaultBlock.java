package net.lanbevel.customblocks.block.type;

import net.lanbevel.customblocks.block.BlockProperties;
import net.lanbevel.customblocks.block.ModBlock;
import net.lanbevel.customblocks.minecraft.MinecraftBlockState;

/**
 * Plain block: no properties of its own beyond what its data asks for.
 */
public class DefaultBlock extends ModBlock {

    public DefaultBlock(BlockProperties blockProperties) {
        super(blockProperties);
    }

    /**
     * Legacy metadata: without metadata of its own a block has only its default state, meta 0.
     */
    public MinecraftBlockState getStateFromMeta(int meta) {
        return getDefaultState();
    }

    public int getMetaFromState(MinecraftBlockState state) {
        // Every state maps to meta 0 and meta maps back to the default state, so only the default
        // state round-trips.
        return 0;
    }
}
