/*
 * Marker interface for block state properties, typed by a self-comparable value type.
 */
package net.lanbevel.customblocks.block.property;

public interface ModProperty<T extends Comparable<T>> {
}
