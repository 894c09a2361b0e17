/*
 * Builds a block item from a ModBlock and registers it under an item registry key taken from the
 * block key's location. Its name is always the block handle's name, and it reports the block from
 * getBlockToSupplyToItem as its block, which may differ from the block handed to super.
 */
package net.lanbevel.customblocksclient.item;

import net.minecraft.class_1269;
import net.minecraft.class_1747;
import net.minecraft.class_1750;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_5250;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.lanbevel.customblocks.block.ModBlock;
import net.lanbevel.customblocksclient.CustomBlocksMod;

public class VersionBlockItem extends class_1747 {

  private class_5250 description;
  private class_2248 suppliedBlock;

  public VersionBlockItem(ModBlock modBlock) {
    super((class_2248) modBlock.getBlockHandle(), getSettings(modBlock));
    // Failures while reading the name or the supplied block are logged with the ModBlock's class
    // name and rethrown, so construction still fails. Errors from getSettings or the super call
    // happen before this try and are not logged here.
    try {
      description = ((class_2248) modBlock.getBlockHandle()).method_9518();
      suppliedBlock = (class_2248) modBlock.getBlockToSupplyToItem().getBlockHandle();
    } catch (Exception ex) {
      CustomBlocksMod.LOGGER.error(
          "Error for block " + modBlock.getClass().getName());
      throw ex;
    }
  }

  private static class_1792.class_1793 getSettings(ModBlock modBlock) {
    class_1792.class_1793 itemSettings = new class_1792.class_1793();
    itemSettings.method_63686(
        class_5321.method_29179(
            class_7923.field_41178.method_46765(),
            class_2960.method_12829(modBlock.getBlockKey().getLocation())));
    return itemSettings;
  }


  @Override
  public class_2561 method_7864(class_1799 stack) {
    // Returns the same text for every stack and ignores its components.
    return description;
  }

  @Override
  public class_2248 method_7711() { // getBlock()
    return suppliedBlock;
  }

  @Override
  public class_1269 method_7712(class_1750 context) {
    return super.method_7712(context);
  }
}
