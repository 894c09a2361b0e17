/*
 * Trapdoor state: OPEN and a HALF of its own enum are added after the horizontal furniture
 * properties, and default to closed in the bottom half.
 */
package net.lanbevel.customblocks.block.general;

import java.util.List;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import net.lanbevel.customblocks.block.BlockProperties;
import net.lanbevel.customblocks.block.FurnitureHorizontalBlock;
import net.lanbevel.customblocks.block.WaterloggedBlock;
import net.lanbevel.customblocks.block.property.EnumProperty;
import net.lanbevel.customblocks.block.property.IStringSerializable;
import net.lanbevel.customblocks.block.property.ModProperty;
import net.lanbevel.customblocks.minecraft.MinecraftBlockState;

/**
 * Trapdoor in the BOTTOM or TOP half of its block; OPEN is the furniture one, which its own use
 * toggles.
 */
public class TrapDoorBlock extends FurnitureHorizontalBlock implements WaterloggedBlock {

    /**
     * A different property object from StairsBlock.HALF, although both are named "half" with top
     * and bottom values; their enums are distinct types.
     */
    public static final EnumProperty<DoorHalf> HALF = EnumProperty.create("half", DoorHalf.class);

    public TrapDoorBlock(BlockProperties blockProperties) {
        super(blockProperties);
    }

    @Override
    public String getVersionBlockClass() {
        return "TrapDoorVersionBlock";
    }

    @Override
    public void addProperties(List<ModProperty<?>> properties) {
        super.addProperties(properties);
        // Added even when the data lacks "openable", so every trapdoor carries OPEN, not only
        // openable ones.
        properties.add(OPEN);
        properties.add(HALF);
    }

    @Override
    public MinecraftBlockState getDefaultState(MinecraftBlockState defaultState) {
        // These defaults are layered on the inherited ones, including facing NORTH.
        return super.getDefaultState(defaultState)
                .setStateValue(OPEN, false)
                .setStateValue(HALF, DoorHalf.BOTTOM);
    }

    @Getter
    @RequiredArgsConstructor
    public enum DoorHalf implements IStringSerializable {
        TOP("top"),
        BOTTOM("bottom");

        private final String name;
    }
}
