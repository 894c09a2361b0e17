/*
 * Slab state: a TYPE of bottom, top or double, added after the inherited properties and starting
 * at BOTTOM. It implements the WaterloggedBlock marker, and its version class is a fixed name.
 */
package net.lanbevel.customblocks.block.general;

import java.util.List;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import net.lanbevel.customblocks.block.BlockProperties;
import net.lanbevel.customblocks.block.WaterloggedBlock;
import net.lanbevel.customblocks.block.property.IStringSerializable;
import net.lanbevel.customblocks.block.property.ModProperty;
import net.lanbevel.customblocks.block.property.SlabTypeProperty;
import net.lanbevel.customblocks.block.type.DefaultBlock;
import net.lanbevel.customblocks.minecraft.MinecraftBlockState;

/**
 * Half-block slab: BOTTOM or TOP, DOUBLE when two are merged.
 */
public class SlabBlock extends DefaultBlock implements WaterloggedBlock {

    /**
     * Built by SlabTypeProperty.create, unlike VerticalSlabBlock.TYPE, which is a separate
     * EnumProperty over that class's own SlabType enum.
     */
    public static final SlabTypeProperty TYPE = SlabTypeProperty.create();

    public SlabBlock(BlockProperties blockProperties) {
        super(blockProperties);
    }

    @Override
    public String getVersionBlockClass() {
        return "SlabVersionBlock";
    }

    @Override
    public void addProperties(List<ModProperty<?>> properties) {
        super.addProperties(properties);
        properties.add(TYPE);
    }

    @Override
    public MinecraftBlockState getDefaultState(MinecraftBlockState defaultState) {
        return super.getDefaultState(defaultState).setStateValue(TYPE, SlabType.BOTTOM);
    }

    /**
     * Names match the game's slab types, ignoring case.
     */
    @Getter
    @RequiredArgsConstructor
    public enum SlabType implements IStringSerializable {
        /**
         * The lowercase strings are the serialised value names; BOTTOM is the one getDefaultState
         * sets.
         */
        BOTTOM("bottom"),
        TOP("top"),
        DOUBLE("double");

        private final String name;
    }
}
