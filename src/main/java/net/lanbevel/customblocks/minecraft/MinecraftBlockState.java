package net.lanbevel.customblocks.minecraft;

import java.util.List;

import net.lanbevel.customblocks.block.ModBlock;
import net.lanbevel.customblocks.block.property.ModProperty;

/**
 * A game block state as the core sees it. States are immutable: setStateValue returns another
 * state.
 */
public interface MinecraftBlockState {

    /**
     * The properties this state's block declares.
     */
    List<ModProperty<?>> getBlockStates();

    <T extends Comparable<T>> MinecraftBlockState setStateValue(ModProperty<T> property, T value);

    <T extends Comparable<T>> T getStateValue(ModProperty<T> property);

    /**
     * Handle to the wrapped game object; the core uses it without inspecting it.
     */
    Object getBlockHandle();

    /**
     * Null when the state's block is not a custom block.
     */
    ModBlock getCustomBlock();

    boolean isAirBlock();

    boolean isStairs();
}
