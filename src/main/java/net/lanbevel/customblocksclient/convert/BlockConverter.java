package net.lanbevel.customblocksclient.convert;

import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.lanbevel.customblocks.ModBlocks;

/**
 * Turns legacy block ids, as ModBlocks.getLegacyReplacement gives them, back into the ids of this
 * game version.
 */
public class BlockConverter {

  /**
   * Ids the game knows are kept; a legacy id becomes the first game block whose legacy form it
   * is. Null stays null.
   */
  public static String getModernBlockId(String blockId) {
    if (blockId == null || class_7923.field_41175.method_10235().contains(class_2960.method_12829(blockId))) {
      return blockId;
    }
    // Scans the registry in its own order, so when several ids share one legacy form the first one
    // met wins.
    for (class_2960 id : class_7923.field_41175.method_10235()) {
      if (ModBlocks.getLegacyReplacement(id.toString()).equals(blockId)) {
        return id.toString();
      }
    }
    // An id that is neither known nor any block's legacy form comes back unchanged.
    return blockId;
  }
}
