package net.lanbevel.customblocksclient.block;

import net.lanbevel.customblocks.block.ModBlock;

/**
 * Base of the blocks attached to a face with a horizontal direction, such as buttons.
 */
public abstract class FaceAttachedHorizontalDirectionalVersionBlock extends VersionBlock {

  /**
   * Adds nothing to VersionBlock, and being abstract it is only ever built through a subclass.
   */
  protected FaceAttachedHorizontalDirectionalVersionBlock(ModBlock modBlock) {
    super(modBlock);
  }
}
