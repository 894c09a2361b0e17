/*
 * Leaves block type that looks up the registered ModBlock under its own key during data
 * initialisation and supplies it to its item, using the LeavesVersionBlock name.
 */
package net.lanbevel.customblocks.block.plants;

import com.google.gson.JsonObject;

import java.util.Map;

import lombok.Getter;

import net.lanbevel.customblocks.ModBlocks;
import net.lanbevel.customblocks.block.BlockProperties;
import net.lanbevel.customblocks.block.ModBlock;
import net.lanbevel.customblocks.block.type.DefaultBlock;

@Getter
public class LeavesBlock extends DefaultBlock {

    private ModBlock leaveBlock;

    public LeavesBlock(BlockProperties blockProperties) {
        super(blockProperties);
    }

    @Override
    public void initBlockData(JsonObject blockData) {
        super.initBlockData(blockData);

        // The first entry whose key equals getBlockKey() wins; with no match, or before
        // initBlockData runs, leaveBlock is null and so is getBlockToSupplyToItem().
        for (Map.Entry<ModBlocks.BlockKey, ModBlock> entry : ModBlocks.getBlocks().entrySet()) {
            if (entry.getKey().equals(getBlockKey())) {
                this.leaveBlock = entry.getValue();
                break;
            }
        }
    }

    @Override
    public String getVersionBlockClass() {
        return "LeavesVersionBlock";
    }

    @Override
    public ModBlock getBlockToSupplyToItem() {
        return leaveBlock;
    }
}
