/*
 * Block item for mini statues whose display name can carry a profile's name.
 */
package net.lanbevel.customblocksclient.item;

import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_9296;
import net.minecraft.class_9334;
import net.lanbevel.customblocks.block.ModBlock;

public class MiniStatueVersionBlockItem extends VersionBlockItem {

  public MiniStatueVersionBlockItem(ModBlock modBlock) {
    super(modBlock);
  }

  @Override
  public class_2561 method_7864(class_1799 stack) {
    if (stack.method_57826(class_9334.field_49617)) {
      class_9296 profile = stack.method_57824(class_9334.field_49617);
      // With a profile component that holds a name, the text uses key method_7876() plus ".named"
      // with that name as argument. Otherwise the parent's fixed block name is returned.
      if (profile.comp_2410().isPresent()) {
        return class_2561.method_43469(method_7876() + ".named", profile.comp_2410().get());
      }
    }
    return super.method_7864(stack);
  }

  @Override
  public void method_7860(class_1799 stack) {
    super.method_7860(stack);
  }
}
