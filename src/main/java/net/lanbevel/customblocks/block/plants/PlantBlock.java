/*
 * Plant block type that resolves the registered ModBlock stored under its own key when its data is
 * initialised and supplies that block to its item.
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
public class PlantBlock extends DefaultBlock {

    private ModBlock plantBlock;

    public PlantBlock(final BlockProperties blockProperties) {
        super(blockProperties);
    }

    @Override
    public String getVersionBlockClass() {
        // PlantHorizontalBlock returns the same name, so both plant types share PlantVersionBlock.
        return "PlantVersionBlock";
    }

    @Override
    public void initBlockData(JsonObject blockData) {
        super.initBlockData(blockData);
        // Same lookup as the other plant blocks: the first matching key wins, and with no match
        // plantBlock stays null.
        for (Map.Entry<ModBlocks.BlockKey, ModBlock> entry : ModBlocks.getBlocks().entrySet()) {
            if (entry.getKey().equals(getBlockKey())) {
                this.plantBlock = entry.getValue();
                break;
            }
        }
    }

    @Override
    public ModBlock getBlockToSupplyToItem() {
        // Null until initBlockData has run, and still null afterwards if no registry key matched.
        return plantBlock;
    }

}
