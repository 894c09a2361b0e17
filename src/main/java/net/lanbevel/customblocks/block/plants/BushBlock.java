/*
 * Bush block type that, once its data is initialised, finds the registered ModBlock stored under
 * its own key and hands that block to its item.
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
public class BushBlock extends DefaultBlock {

    private ModBlock bushBlock;

    public BushBlock(final BlockProperties blockProperties) {
        super(blockProperties);
    }

    @Override
    public String getVersionBlockClass() {
        return "BushVersionBlock";
    }

    @Override
    public void initBlockData(JsonObject blockData) {
        super.initBlockData(blockData);
        // Runs after the parent has handled blockData; the scan reads only the ModBlocks registry,
        // keeps the first entry whose key equals getBlockKey() and leaves bushBlock null when none
        // matches.
        for (Map.Entry<ModBlocks.BlockKey, ModBlock> entry : ModBlocks.getBlocks().entrySet()) {
            if (entry.getKey().equals(getBlockKey())) {
                  this.bushBlock = entry.getValue();
                  break;
            }
        }
    }

    @Override
    public ModBlock getBlockToSupplyToItem() {
        return bushBlock;
    }

}
