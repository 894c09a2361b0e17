/*
 * Adds a LIT flag to a plain block and starts it false; the flag only stores lit or unlit, and
 * nothing in this class changes it.
 */
package net.lanbevel.customblocks.block.type;

import java.util.List;

import net.lanbevel.customblocks.block.BlockProperties;
import net.lanbevel.customblocks.block.property.BoolProperty;
import net.lanbevel.customblocks.block.property.ModProperty;
import net.lanbevel.customblocks.minecraft.MinecraftBlockState;

/**
 * Lamp that is lit while powered; unlit by default.
 */
public class LitBlock extends DefaultBlock {

    public static final BoolProperty LIT = BoolProperty.create("lit");

    public LitBlock(BlockProperties blockProperties) {
        super(blockProperties);
    }

    @Override
    public String getVersionBlockClass() {
        // The returned name follows redstone lamps rather than this class's own name, so renaming
        // this class does not change it.
        return "RedstoneLampVersionBlock";
    }

    @Override
    public void addProperties(List<ModProperty<?>> properties) {
        super.addProperties(properties);
        properties.add(LIT);
    }

    @Override
    public MinecraftBlockState getDefaultState(MinecraftBlockState defaultState) {
        return super.getDefaultState(defaultState).setStateValue(LIT, false);
    }
}
