/*
 * Horizontally oriented plant block: it keeps DefaultHorizontalBlock's behaviour and adds a lookup
 * of the registered ModBlock under its own key, which it then supplies to its item.
 */
package net.lanbevel.customblocks.block.plants;

import com.google.gson.JsonObject;

import java.util.Map;

import lombok.Getter;

import net.lanbevel.customblocks.ModBlocks;
import net.lanbevel.customblocks.block.BlockProperties;
import net.lanbevel.customblocks.block.ModBlock;
import net.lanbevel.customblocks.block.type.DefaultHorizontalBlock;

@Getter
public class PlantHorizontalBlock extends DefaultHorizontalBlock {

    private ModBlock plantBlock;

    public PlantHorizontalBlock(BlockProperties blockProperties) {
        super(blockProperties);
    }

    @Override
    public String getVersionBlockClass() {
        // Same name as PlantBlock returns, so the flat and horizontal plant types share
        // PlantVersionBlock.
        return "PlantVersionBlock";
    }

    @Override
    public void initBlockData(JsonObject blockData) {
        super.initBlockData(blockData);
        // The first entry whose key equals this block's key is kept; otherwise plantBlock stays
        // null. The facing handling comes from DefaultHorizontalBlock.
        for (Map.Entry<ModBlocks.BlockKey, ModBlock> entry : ModBlocks.getBlocks().entrySet()) {
            if (entry.getKey().equals(getBlockKey())) {
                this.plantBlock = entry.getValue();
                break;
            }
        }
    }

    @Override
    public ModBlock getBlockToSupplyToItem() {
        // Returns null before initBlockData runs or when no registry key matched.
        return plantBlock;
    }
}
