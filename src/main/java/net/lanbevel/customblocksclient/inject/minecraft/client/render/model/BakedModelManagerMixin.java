/*
 * Hooks item model lookup at the point where the lookup map is read, only for ids in the "cb"
 * namespace whose path starts with "item/". When the map has no model for the id but ModBlocks
 * knows a matching block, it builds item model JSON whose parent is that block's model and parses
 * it with class_793.method_3437. Other ids, and ids already in the map, return unchanged.
 */
package net.lanbevel.customblocksclient.inject.minecraft.client.render.model;

import java.io.StringReader;
import java.util.Map;

import net.minecraft.class_10439;
import net.minecraft.class_1092;
import net.minecraft.class_2960;
import net.minecraft.class_793;
import net.lanbevel.customblocks.ModBlocks;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1092.class)
public abstract class BakedModelManagerMixin {

  @Shadow @Final private Map<class_2960, class_10439> field_55472;

  @Inject(
      method =
          "getItemModel(Lnet/minecraft/util/Identifier;)Lnet/minecraft/client/render/item/model/ItemModel;",
      at = @At(value = "INVOKE",target = "Ljava/util/Map;getOrDefault(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;"),
      cancellable = true)
  public void injectModelFromJson(class_2960 id, CallbackInfoReturnable<class_10439> cir) {
    if (!id.method_12836().equals("cb") || !id.method_12832().startsWith("item/")) {
      return;
    }

    // The map is keyed by the id as asked for, e.g. "cb:item/lamp".
    class_10439 itemModel =
        this.field_55472.get(id);
    if (itemModel != null) {
      return;
    }

    // replace removes every "item/" in the path, so "cb:item/lamp" becomes block id "cb:lamp", and
    // a path such as "item/item/x" also collapses to "cb:x".
    String blockId = "cb:" + id.method_12832().replace("item/", "");

    if (ModBlocks.getBlockByKey(blockId) == null) {
      return;
    }
    String modelJson = createItemModelJson(id.method_12832().replace("item/", ""), "block");
    if ("".equals(modelJson)) {
      return;
    }

    class_793.method_3437(
        new StringReader(modelJson));
  }

  /**
   * "generated" and "handheld" give parent "item/<type>" with layer0 texture "cb:item/<id>".
   * "block" gives parent "cb:block/<id>", and any other type gives an empty string.
   */
  private static String createItemModelJson(String id, String type) {
    if (!"generated".equals(type) && !"handheld".equals(type)) {
      if ("block".equals(type)) {
        return "{\n"
            + "  \"parent\": \"cb:block/"
            + id
            + "\"\n"
            + "}";
      } else {
        return "";
      }
    } else {
      return "{\n"
          + "  \"parent\": \"item/"
          + type
          + "\",\n"
          + "  \"textures\": {\n"
          + "    \"layer0\": \"cb:item/"
          + id
          + "\"\n"
          + "  }\n"
          + "}";
    }
  }
}
