/*
 * Lets a mod plant stand only where the block directly below is in tag class_3481.field_29822 or
 * is class_2246.field_10362. method_9579 is decided by the state's own fluid, via
 * method_26227().method_15769().
 */
package net.lanbevel.customblocksclient.block;

import net.minecraft.class_10;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3481;
import net.minecraft.class_4538;
import net.lanbevel.customblocks.block.ModBlock;

public class TallGrassVersionBlock extends VersionBlock {

  public TallGrassVersionBlock(ModBlock modBlock) {
    super(modBlock);
  }

  protected boolean mayPlaceOn(class_2680 floor, class_4538 world, class_2338 pos) {
    return floor.method_26164(class_3481.field_29822) || floor.method_27852(class_2246.field_10362);
  }

  @Override
  public boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
    class_2338 belowPos = pos.method_10074();
    return this.mayPlaceOn(world.method_8320(belowPos), world, belowPos);
  }

  @Override
  public boolean method_9579(class_2680 state) {
    return state.method_26227().method_15769();
  }

  @Override
  public boolean method_9516(class_2680 state, class_10 pathComputationType) {
    // && binds before ||, so this is true for type class_10.field_51 while field_23159 is false,
    // or whenever the inherited check returns true.
    return pathComputationType == class_10.field_51 && !field_23159 || super.method_9516(state, pathComputationType);
  }
}
