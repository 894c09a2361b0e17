/*
 * VersionBlock for ores that adds nothing to its parent.
 */
package net.lanbevel.customblocksclient.block;

import net.lanbevel.customblocks.block.ModBlock;

public class OreVersionBlock extends VersionBlock {

  public OreVersionBlock(ModBlock modBlock) {
    super(modBlock);
  }
}
