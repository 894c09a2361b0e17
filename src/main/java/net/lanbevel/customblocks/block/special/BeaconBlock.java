package net.lanbevel.customblocks.block.special;

import com.google.gson.JsonObject;

import lombok.Getter;

import net.lanbevel.customblocks.block.BlockProperties;
import net.lanbevel.customblocks.block.type.DefaultBlock;

/**
 * Beacon whose beam colour is its data's "beaconColor": a lower-case dye colour name such as
 * "red", or "rainbow" for a beam that cycles through the dye colours. White by default.
 */
public class BeaconBlock extends DefaultBlock {

    @Getter private String beaconColor;

    public BeaconBlock(BlockProperties blockProperties) {
        super(blockProperties);
    }

    @Override
    public String getVersionBlockClass() {
        return "BeaconVersionBlock";
    }

    @Override
    public void initBlockData(JsonObject blockData) {
        super.initBlockData(blockData);
        // Without "beaconColor" the colour is "white"; any string given is kept as it is, not
        // checked against the dye colours.
        this.beaconColor = blockData.has("beaconColor") ? blockData.get("beaconColor").getAsString() : "white";
    }
}
