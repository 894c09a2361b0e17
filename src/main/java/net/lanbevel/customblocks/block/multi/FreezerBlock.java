package net.lanbevel.customblocks.block.multi;

import com.google.gson.JsonObject;

import lombok.Getter;

import net.lanbevel.customblocks.ModBlocks;
import net.lanbevel.customblocks.block.BlockProperties;
import net.lanbevel.customblocks.block.FurnitureHorizontalBlock;
import net.lanbevel.customblocks.block.ModBlock;

/**
 * Lower piece of a freezer and fridge stack. Its data's "fridge" names the location of the fridge
 * block placed above it; that block is looked up once every block is registered.
 */
public class FreezerBlock extends FurnitureHorizontalBlock {

    /**
     * Null until initBlockData has run.
     */
    @Getter private ModBlock fridgeBlock;

    public FreezerBlock(BlockProperties blockProperties) {
        super(blockProperties);
    }

    @Override
    public String getVersionBlockClass() {
        return "FreezerVersionBlock";
    }

    @Override
    public void initBlockData(JsonObject blockData) {
        super.initBlockData(blockData);
        // Data without "fridge" makes get return null, so this line throws; the key must name a
        // block ModBlocks can resolve.
        this.fridgeBlock = ModBlocks.getBlockByKey(blockData.get("fridge").getAsString());
    }
}
