/*
 * Builds a class_4970.class_2251 settings object from a ModBlock. Color, shape and opacity flags
 * come from its BlockProperties, the sound from SoundConverter, and hardness and resistance from
 * HardnessInfo; the finished settings are then passed to withModBlock.
 */
package net.lanbevel.customblocksclient.convert;

import net.minecraft.class_2248;
import net.minecraft.class_2498;
import net.minecraft.class_2960;
import net.minecraft.class_3620;
import net.minecraft.class_4970;
import net.minecraft.class_7923;
import net.lanbevel.customblocks.block.BlockProperties;
import net.lanbevel.customblocks.block.ModBlock;
import net.lanbevel.customblocks.block.type.ItemOnlyBlock;
import net.lanbevel.customblocksclient.minecraft.VersionBlockSettings;

public class BlockPropertiesConverter {

  public static class_4970.class_2251 fromModBlock(ModBlock block) {
    BlockProperties blockProperties = block.getBlockProperties();
    HardnessInfo hardnessInfo = extractHardnessInfo(block);
    class_2498 sound = SoundConverter.convert(blockProperties.getSoundType());
    class_4970.class_2251 properties = class_4970.class_2251.method_9637();

    if (block.getBlockProperties().getMaterialColor() != null) {
      properties.method_31710(
          class_3620.method_38479(block.getBlockProperties().getMaterialColor().colorIndex));
    }
    if(block.isFullCube()) {
      properties.method_51369();
    }
    // Any block that is not opaque, or is cutout, gets method_22488; only an opaque, non-cutout
    // block skips it.
    if(!block.isOpaque() || block.isCutout()) {
      properties.method_22488();
    }

    properties.method_9629(hardnessInfo.getHardness(), hardnessInfo.getResistance())
        .method_9626(sound);

    // The cast throws ClassCastException unless the settings object also implements
    // VersionBlockSettings.
    return ((VersionBlockSettings)properties).withModBlock(block);
  }

  private static HardnessInfo extractHardnessInfo(ModBlock modBlock) {
    // A replacement id takes precedence over the declared hardness, except for ItemOnlyBlock,
    // which uses its BlockProperties hardness even when a replacement is set.
    if (modBlock.getReplacement() != null && !(modBlock instanceof ItemOnlyBlock)) {
      return HardnessInfo.of(getBlock(modBlock));
    } else {
      return HardnessInfo.of(modBlock.getBlockProperties().getHardness());
    }
  }

  private static class_2248 getBlock(ModBlock modBlock) {
    class_2248 block = class_7923.field_41175.method_63535(class_2960.method_12829(modBlock.getReplacement()));

    // A replacement whose default state passes method_26215 is rejected with a RuntimeException
    // that names both the block and the id.
    if (block.method_9564().method_26215()) {
      throw new RuntimeException("Replacement block for " + modBlock
          + " is air! Originally " + modBlock.getReplacement());
    }
    return block;
  }
}
