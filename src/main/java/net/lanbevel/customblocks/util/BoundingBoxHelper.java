/*
 * Static helpers that return new AxisAlignedBB boxes, either with a new top or with the horizontal
 * edges clamped to the 0..1 range.
 */
package net.lanbevel.customblocks.util;

import net.lanbevel.api.math.AxisAlignedBB;

public class BoundingBoxHelper {

  /**
   * Replaces maxY with height as an absolute value and does not add it to anything. All other
   * bounds stay the same.
   */
  public static AxisAlignedBB setMaxHeight(AxisAlignedBB source, double height) {
    return new AxisAlignedBB(source.minX, source.minY, source.minZ, source.maxX, height, source.maxZ);
  }

  public static AxisAlignedBB limitHorizontal(AxisAlignedBB source) {
    return new AxisAlignedBB(
        limit(source.minX),
        source.minY,
        limit(source.minZ),
        limit(source.maxX),
        source.maxY,
        limit(source.maxZ));
  }

  /**
   * Clamps the value into 0..1, so -0.2 becomes 0 and 1.3 becomes 1.
   */
  private static double limit(double value) {
    return Math.max(0, Math.min(1, value));
  }
}
