/*
 * Leaves block type with two boolean state properties, decayable and check_decay, kept in the two
 * low bits of the block metadata. Data initialisation finds the ModBlock registered under its own
 * key for the item, the two properties are appended to the parent's list, and the default state
 * starts with both flags false.
 */
package net.lanbevel.customblocks.block.plants;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import lombok.Getter;

import net.lanbevel.customblocks.ModBlocks;
import net.lanbevel.customblocks.block.BlockProperties;
import net.lanbevel.customblocks.block.ModBlock;
import net.lanbevel.customblocks.block.property.BoolProperty;
import net.lanbevel.customblocks.block.property.ModProperty;
import net.lanbevel.customblocks.block.type.DefaultBlock;
import net.lanbevel.customblocks.minecraft.MinecraftBlockState;

@Getter
public class NewLeaveBlock extends DefaultBlock {

    /**
     * Both properties are static, so one pair of instances is shared by every NewLeaveBlock.
     */
    public static final BoolProperty DECAYABLE = BoolProperty.create("decayable");
    public static final BoolProperty CHECK_DECAY = BoolProperty.create("check_decay");
    private ModBlock leaveBlock;

    public NewLeaveBlock(BlockProperties blockProperties) {
        super(blockProperties);
    }

    @Override
    public void initBlockData(JsonObject blockData) {
        super.initBlockData(blockData);

        for (Map.Entry<ModBlocks.BlockKey, ModBlock> entry : ModBlocks.getBlocks().entrySet()) {
            if (entry.getKey().equals(getBlockKey())) {
                this.leaveBlock = entry.getValue();
                break;
            }
        }
    }

    @Override
    public MinecraftBlockState getDefaultState(MinecraftBlockState defaultState) {
        // Each setStateValue result is reassigned, so the returned state carries both flags set to
        // false.
        defaultState = defaultState.setStateValue(DECAYABLE, false);
        defaultState = defaultState.setStateValue(CHECK_DECAY, false);
        return defaultState;
    }

    @Override
    public void addProperties(List<ModProperty<?>> properties) {
        super.addProperties(properties);
        properties.add(DECAYABLE);
        properties.add(CHECK_DECAY);
    }

    @Override
    public MinecraftBlockState getStateFromMeta(int meta) {
        // Bit 0 sets decayable and bit 1 sets check_decay; higher bits are ignored, so meta 5
        // (binary 101) gives decayable true and check_decay false.
        return getDefaultState().setStateValue(DECAYABLE, (meta & 1) == 1)
                .setStateValue(CHECK_DECAY, (meta >> 1 & 1) == 1);
    }

    @Override
    public int getMetaFromState(MinecraftBlockState state) {
        // Inverse of getStateFromMeta: decayable adds 1 and check_decay adds 2, so the result is 0
        // to 3, for example 3 when both are true.
        int meta = 0;

        if (state.getStateValue(DECAYABLE)) {
            meta |= 1;
        }

        if (state.getStateValue(CHECK_DECAY)) {
            meta |= 2;
        }

        return meta;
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
