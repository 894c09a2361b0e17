/*
 * Links a ModBlock to block settings: getModBlock reads it, withModBlock returns
 * class_4970.class_2251.
 */
package net.lanbevel.customblocksclient.minecraft;

import net.minecraft.class_4970;
import net.lanbevel.customblocks.block.ModBlock;

public interface VersionBlockSettings {

  ModBlock getModBlock();

  class_4970.class_2251 withModBlock(ModBlock modBlock);
}
