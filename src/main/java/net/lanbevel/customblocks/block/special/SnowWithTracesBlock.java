/*
 * Builds on the layered block, so a state carries both the layer count and a TRACE value. Calling
 * super first keeps LAYER ahead of TRACE in the property list and keeps the inherited layer
 * default of 1, while TRACE starts at NONE.
 */
package net.lanbevel.customblocks.block.special;

import java.util.List;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import net.lanbevel.customblocks.block.BlockProperties;
import net.lanbevel.customblocks.block.property.EnumProperty;
import net.lanbevel.customblocks.block.property.IStringSerializable;
import net.lanbevel.customblocks.block.property.ModProperty;
import net.lanbevel.customblocks.block.type.LayeredExtensionBlock;
import net.lanbevel.customblocks.minecraft.MinecraftBlockState;

/**
 * Layered snow that records the TRACE left in it, none by default.
 */
public class SnowWithTracesBlock extends LayeredExtensionBlock {

    public static final EnumProperty<Trace> TRACE = EnumProperty.create("trace", Trace.class);

    public SnowWithTracesBlock(BlockProperties blockProperties) {
        super(blockProperties);
    }

    @Override
    public String getVersionBlockClass() {
        // Replaces the name LayeredExtensionBlock returns with one of its own.
        return "SnowWithTracesVersionBlock";
    }

    @Override
    public void addProperties(List<ModProperty<?>> properties) {
        super.addProperties(properties);
        properties.add(TRACE);
    }

    @Override
    public MinecraftBlockState getDefaultState(MinecraftBlockState defaultState) {
        return super.getDefaultState(defaultState).setStateValue(TRACE, Trace.NONE);
    }

    @Getter
    @RequiredArgsConstructor
    public enum Trace implements IStringSerializable {
        /**
         * Only these two traces exist; another kind of trace needs a new constant here, which
         * create then allows.
         */
        NONE("none"),
        PLAYER("player");

        private final String name;
    }
}
