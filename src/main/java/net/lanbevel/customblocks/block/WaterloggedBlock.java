package net.lanbevel.customblocks.block;

/**
 * Marks block kinds that always hold water, whatever their data says.
 */
public interface WaterloggedBlock {
}
