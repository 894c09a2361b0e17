/*
 * Adds a PART property to the horizontal furniture state so the two blocks of one board can be
 * told apart, and starts every fresh state as BASE, the piece the player places. Properties are
 * appended after the parent's, and the default is built on the parent's default, so inherited
 * values stay set.
 */
package net.lanbevel.customblocks.block.multi;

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
 * Diving board: the placed BASE and the BOARD one block ahead of it along DIRECTION.
 */
public class DivingBoardBlock extends FurnitureHorizontalBlock {

    /**
     * Built over every DivingBoardPart constant, so adding a constant to the enum also widens the
     * values this property allows.
     */
    public static final EnumProperty<DivingBoardPart> PART = EnumProperty.create("part", DivingBoardPart.class);

    public DivingBoardBlock(BlockProperties blockProperties) {
        super(blockProperties);
    }

    @Override
    public String getVersionBlockClass() {
        return "DivingBoardVersionBlock";
    }

    @Override
    public void addProperties(List<ModProperty<?>> properties) {
        super.addProperties(properties);
        properties.add(PART);
    }

    @Override
    public MinecraftBlockState getDefaultState(MinecraftBlockState defaultState) {
        return super.getDefaultState(defaultState).setStateValue(PART, DivingBoardPart.BASE);
    }

    @Getter
    @RequiredArgsConstructor
    public enum DivingBoardPart implements IStringSerializable {
        BASE("base"),
        BOARD("board");

        private final String name;
    }
}
