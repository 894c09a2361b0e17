/*
 * Adds the place property to a plain block's state and sets it in the default, giving four
 * possible values per trophy block.
 */
package net.lanbevel.customblocks.block.special;

import java.util.List;

import net.lanbevel.customblocks.block.BlockProperties;
import net.lanbevel.customblocks.block.property.IntProperty;
import net.lanbevel.customblocks.block.property.ModProperty;
import net.lanbevel.customblocks.block.type.DefaultBlock;
import net.lanbevel.customblocks.minecraft.MinecraftBlockState;

/**
 * Trophy for a place from 1 to 3; 0, the default, is a trophy without a place.
 */
public class TrophyBlock extends DefaultBlock {

    /**
     * Lowercase, unlike the other property constants in these files; both bounds are included,
     * giving 0, 1, 2 and 3.
     */
    public static final IntProperty place = IntProperty.create("place", 0, 3);

    public TrophyBlock(BlockProperties blockProperties) {
        super(blockProperties);
    }

    @Override
    public String getVersionBlockClass() {
        return "TrophyVersionBlock";
    }

    @Override
    public void addProperties(List<ModProperty<?>> properties) {
        super.addProperties(properties);
        properties.add(place);
    }

    @Override
    public MinecraftBlockState getDefaultState(MinecraftBlockState defaultState) {
        // The default must lie within 0 to 3; 0 keeps a fresh trophy unranked.
        return super.getDefaultState(defaultState).setStateValue(place, 0);
    }
}
