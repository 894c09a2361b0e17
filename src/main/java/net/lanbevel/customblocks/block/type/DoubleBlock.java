/*
 * Gives horizontal furniture a PART property with LEFT and RIGHT so the two blocks of one piece
 * can be told apart; every fresh state is LEFT, the part the player places. Properties follow the
 * parent's, and the default builds on the parent's default, so inherited values stay.
 */
package net.lanbevel.customblocks.block.type;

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
 * Furniture two blocks wide: the placed LEFT part and a RIGHT part beside it.
 */
public class DoubleBlock extends FurnitureHorizontalBlock {

    /**
     * Built from every DoublePart constant; the property name "part" is the same string the diving
     * board and scarecrow use, but each is a separate property object with its own values.
     */
    public static final EnumProperty<DoublePart> PART = EnumProperty.create("part", DoublePart.class);

    public DoubleBlock(BlockProperties blockProperties) {
        super(blockProperties);
    }

    @Override
    public String getVersionBlockClass() {
        return "DoubleVersionBlock";
    }

    @Override
    public void addProperties(List<ModProperty<?>> properties) {
        super.addProperties(properties);
        properties.add(PART);
    }

    @Override
    public MinecraftBlockState getDefaultState(MinecraftBlockState defaultState) {
        return super.getDefaultState(defaultState).setStateValue(PART, DoublePart.LEFT);
    }

    @Getter
    @RequiredArgsConstructor
    public enum DoublePart implements IStringSerializable {
        LEFT("left"),
        RIGHT("right");

        private final String name;
    }
}
