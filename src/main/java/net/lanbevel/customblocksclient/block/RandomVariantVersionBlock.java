/*
 * Gives each newly placed block a random VARIANT index, on top of whatever state the base
 * placement logic returns.
 */
package net.lanbevel.customblocksclient.block;

import java.util.Random;

import net.minecraft.class_1750;
import net.minecraft.class_2680;
import net.lanbevel.customblocks.block.ModBlock;
import net.lanbevel.customblocks.block.type.RandomVariantBlock;
import net.lanbevel.customblocks.minecraft.MinecraftBlockState;

import org.jetbrains.annotations.Nullable;

public class RandomVariantVersionBlock extends VersionBlock {

  public RandomVariantVersionBlock(ModBlock modBlock) {
    super(modBlock);
  }

  @Override
  public @Nullable class_2680 method_9605(class_1750 ctx) {
    // The index is uniform from 0 to getAvailableVariants() minus one, for example 0 to 3 with
    // four variants. A count of zero or less makes nextInt throw IllegalArgumentException.
    return (class_2680) ((MinecraftBlockState) super.method_9605(ctx))
        .setStateValue(((RandomVariantBlock) getModBlock()).VARIANT, new Random().nextInt(getModBlock().getAvailableVariants()));
  }
}
