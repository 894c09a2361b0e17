/*
 * Adds a VARIANT index to a plain block and starts it at 0; this class fixes only the range that
 * any chosen index must fit.
 */
package net.lanbevel.customblocks.block.type;

import java.util.List;

import net.lanbevel.customblocks.block.BlockProperties;
import net.lanbevel.customblocks.block.property.IntProperty;
import net.lanbevel.customblocks.block.property.ModProperty;
import net.lanbevel.customblocks.minecraft.MinecraftBlockState;

/**
 * Block placed as one of its "availableVariants" (at most 16), chosen at random.
 */
public class RandomVariantBlock extends DefaultBlock {

    /**
     * 0 to 15, both included, gives sixteen slots, matching the limit of 16 variants; with six
     * variants the indexes 0 to 5 are used and 6 to 15 stay unused.
     */
    public static final IntProperty VARIANT = IntProperty.create("variant", 0, 15);

    public RandomVariantBlock(BlockProperties blockProperties) {
        super(blockProperties);
    }

    @Override
    public String getVersionBlockClass() {
        return "RandomVariantVersionBlock";
    }

    @Override
    public void addProperties(List<ModProperty<?>> properties) {
        super.addProperties(properties);
        properties.add(VARIANT);
    }

    @Override
    public MinecraftBlockState getDefaultState(MinecraftBlockState defaultState) {
        return super.getDefaultState(defaultState).setStateValue(VARIANT, 0);
    }
}
