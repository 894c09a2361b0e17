/*
 * Leaves-style VersionBlock whose method_9576 decides what drops at a position. When
 * world.field_9236 is false and the player's method_6047 stack holds class_1802.field_8868, it
 * drops one item of the block supplied by the ModBlock. Otherwise dropBlockAsItemWithChance rolls
 * a one-in-N chance of dropping a sapling chosen from the block's translation-key prefix.
 */
package net.lanbevel.customblocksclient.block;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.lanbevel.customblocks.ModBlocks;
import net.lanbevel.customblocks.block.ModBlock;

public class LeavesVersionBlock extends VersionBlock {

  public LeavesVersionBlock(ModBlock modBlock) {
    super(modBlock);
  }

  @Override
  public class_2680 method_9576(class_1937 world, class_2338 pos, class_2680 state,
      class_1657 player) {
    // The else branch also runs when world.field_9236 is true, but dropBlockAsItemWithChance then
    // does nothing.
    if (!world.field_9236
        && player.method_6047().method_7909() == class_1802.field_8868) {
      player.method_7322(0.005F);
      this.method_9577(
          world,
          pos,
          new class_1799((class_2248) this.getModBlock().getBlockToSupplyToItem().getBlockHandle(),
              1));
    } else {
      this.dropBlockAsItemWithChance(world, pos, 0);
    }
    return state;
  }

  public void dropBlockAsItemWithChance(class_1937 worldIn, class_2338 pos, int fortune) {
    if (!worldIn.field_9236) {
      int i = getSaplingDropChance();

      if (fortune > 0) {
        // Worked example: with the default 20 and fortune 2, i becomes 20 - (2 << 2) = 12; with
        // fortune 3 it becomes 4, which is clamped up to 10.
        i -= 2 << fortune;

        if (i < 10) {
          i = 10;
        }
      }

      // method_43048(i) is 0 with a chance of 1 in i, so the default rate is one sapling in 20
      // calls.
      if (worldIn.field_9229.method_43048(i) == 0) {
        this.method_9577(worldIn, pos,
            new class_1799(getSaplingBlock(), 1));
      }
    }
  }

  private class_2248 getSaplingBlock() {
    // Keys starting with block.cb.white also map to the pink sapling, and any key matching none of
    // the four prefixes returns this block itself.
    if (this.method_63499().startsWith("block.cb.white")) {
      return (class_2248) ModBlocks.getBlockByKey("cb:pink_sapling01").getBlockHandle();
    } else if (this.method_63499().startsWith("block.cb.pink")) {
      return (class_2248) ModBlocks.getBlockByKey("cb:pink_sapling01").getBlockHandle();
    } else if (this.method_63499().startsWith("block.cb.purple")) {
      return (class_2248) ModBlocks.getBlockByKey("cb:purple_sapling01").getBlockHandle();
    } else if (this.method_63499().startsWith("block.cb.blue")) {
      return (class_2248) ModBlocks.getBlockByKey("cb:blue_sapling01").getBlockHandle();
    }
    return this;
  }

  /**
   * Subclasses can override the base odds; the floor of 10 applies only when fortune is above
   * zero.
   */
  protected int getSaplingDropChance() {
    return 20;
  }
}
