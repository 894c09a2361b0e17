/*
 * Adds an optional boolean OPEN property to a custom block, switched on by the block's data.
 * initBlockData reads the "openable" flag, and addProperties and getDefaultState then consult it,
 * so initBlockData must run before either of them.
 */
package net.lanbevel.customblocks.block;

import com.google.gson.JsonObject;

import java.util.List;

import lombok.Getter;

import net.lanbevel.customblocks.block.property.BoolProperty;
import net.lanbevel.customblocks.block.property.ModProperty;
import net.lanbevel.customblocks.minecraft.MinecraftBlockState;

/**
 * Furniture; with "openable" in its data it carries OPEN, which a use toggles.
 */
public class FurnitureBlock extends ModBlock {

    public static final BoolProperty OPEN = BoolProperty.create("open");

    @Getter private boolean openable;

    public FurnitureBlock(BlockProperties blockProperties) {
        super(blockProperties);
    }

    @Override
    public void initBlockData(JsonObject blockData) {
        super.initBlockData(blockData);
        // A missing key means not openable, so OPEN is then neither added nor given a default.
        this.openable = blockData.has("openable") && blockData.get("openable").getAsBoolean();
    }

    @Override
    public void addProperties(List<ModProperty<?>> properties) {
        super.addProperties(properties);
        if (openable) properties.add(OPEN);
    }

    @Override
    public MinecraftBlockState getDefaultState(MinecraftBlockState defaultState) {
        defaultState = super.getDefaultState(defaultState);
        // Openable states start closed.
        return openable ? defaultState.setStateValue(OPEN, false) : defaultState;
    }
}
