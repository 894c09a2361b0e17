/*
 * A record carrying a single string, identified by "cb:init". It has two codecs of the same shape
 * for two buffer types: each writes payloadData with one string field codec and rebuilds the
 * record through its constructor.
 */
package net.lanbevel.customblocksclient.packet;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record CustomBlocksCustomPayload(
    String payloadData
) implements class_8710 {
  public static final class_8710.class_9154<CustomBlocksCustomPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("cb", "init"));
  public static final class_9139<class_9129, CustomBlocksCustomPayload> CODEC=
      class_9139.method_56434(class_9135.field_48554, CustomBlocksCustomPayload::payloadData, CustomBlocksCustomPayload::new);
  public static final class_9139<class_2540, CustomBlocksCustomPayload> CONFIG_CODEC=
      class_9139.method_56434(class_9135.field_48554, CustomBlocksCustomPayload::payloadData, CustomBlocksCustomPayload::new);

  @Override
  public class_8710.class_9154<? extends class_8710> method_56479() {
    return ID;
  }

}
