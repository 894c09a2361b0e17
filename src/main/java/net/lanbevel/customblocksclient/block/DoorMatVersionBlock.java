/*
 * Passes its ModBlock to VersionBlock and adds no behaviour of its own.
 */
package net.lanbevel.customblocksclient.block;

import net.lanbevel.customblocks.block.ModBlock;

public class DoorMatVersionBlock extends VersionBlock {

  public DoorMatVersionBlock(ModBlock modBlock) {
    super(modBlock);
  }
}
