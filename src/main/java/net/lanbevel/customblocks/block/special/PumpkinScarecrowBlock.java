/*
 * Adds a PART property to horizontal furniture so each of the scarecrow's blocks knows which piece
 * it is, with BASE as the default for a fresh state. Properties go after the parent's, and the
 * default is layered on the parent's default.
 */
package net.lanbevel.customblocks.block.special;

import java.util.List;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import net.lanbevel.customblocks.block.BlockProperties;
import net.lanbevel.customblocks.block.FurnitureHorizontalBlock;
import net.lanbevel.customblocks.block.property.EnumProperty;
import net.lanbevel.customblocks.block.property.IStringSerializable;
import net.lanbevel.customblocks.block.property.ModProperty;
import net.lanbevel.customblocks.minecraft.MinecraftBlockState;

/**
 * Scarecrow of four parts: the placed BASE, the TOP above it and an arm on each side of the TOP.
 */
public class PumpkinScarecrowBlock extends FurnitureHorizontalBlock {

    /**
     * Covers all four Part constants, so a new constant becomes an allowed state value at once.
     */
    public static final EnumProperty<Part> PART = EnumProperty.create("part", Part.class);

    public PumpkinScarecrowBlock(BlockProperties blockProperties) {
        super(blockProperties);
    }

    @Override
    public String getVersionBlockClass() {
        return "PumpkinScarecrowVersionBlock";
    }

    @Override
    public void addProperties(List<ModProperty<?>> properties) {
        super.addProperties(properties);
        properties.add(PART);
    }

    @Override
    public MinecraftBlockState getDefaultState(MinecraftBlockState defaultState) {
        return super.getDefaultState(defaultState).setStateValue(PART, Part.BASE);
    }

    /**
     * Each constant's name is its lowercase state value, with an underscore for the arms, such as
     * right_arm.
     */
    @Getter
    @RequiredArgsConstructor
    public enum Part implements IStringSerializable {
        BASE("base"),
        TOP("top"),
        RIGHT_ARM("right_arm"),
        LEFT_ARM("left_arm");

        private final String name;
    }
}
