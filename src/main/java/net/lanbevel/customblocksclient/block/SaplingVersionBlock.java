/*
 * Lets the sapling stand only on a floor in tag field_29822 or on block field_10362, checked on
 * the block directly below. It also reports the sapling passable for path type field_51 when
 * field_23159 is false.
 */
package net.lanbevel.customblocksclient.block;

import net.minecraft.class_10;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3481;
import net.minecraft.class_4538;
import net.lanbevel.customblocks.block.ModBlock;

public class SaplingVersionBlock extends VersionBlock {

  public SaplingVersionBlock(ModBlock modBlock) {
    super(modBlock);
  }

  /**
   * Overridable floor test; pos here is the floor's own position, not the sapling's.
   */
  protected boolean mayPlaceOn(class_2680 floor, class_4538 world, class_2338 pos) {
    return floor.method_26164(class_3481.field_29822) || floor.method_27852(class_2246.field_10362);
  }

  @Override
  public boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
    class_2338 belowPos = pos.method_10074();
    class_2680 floor = world.method_8320(belowPos);
    return this.mayPlaceOn(floor, world, belowPos);
  }

  @Override
  protected boolean method_9516(class_2680 state, class_10 type) {
    // Only this path type with field_23159 false short-circuits to true; any other case goes to
    // the base check.
    if (type == class_10.field_51 && !field_23159) {
      return true;
    }
    return super.method_9516(state, type);
  }
}
