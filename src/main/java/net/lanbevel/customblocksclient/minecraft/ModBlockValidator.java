/*
 * Single callback that updates valid blocks for a given target class_2248.
 */
package net.lanbevel.customblocksclient.minecraft;

import net.minecraft.class_2248;

public interface ModBlockValidator {

  void updateValidBlocks(class_2248 targetBlock);
}
