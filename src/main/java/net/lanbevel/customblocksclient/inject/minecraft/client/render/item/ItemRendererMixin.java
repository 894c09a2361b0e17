/*
 * Replaces the drawing of mini statue items at the start of renderItem: it draws them with
 * MiniStatueBlockRenderer and cancels the normal path, and every other item passes through
 * unchanged. A profile component on the stack chooses the skin. A resolved profile is used as it
 * is. An unresolved one is taken off the stack, resolved in the background and written back when
 * done, and until then the statue is drawn with a null profile.
 */
package net.lanbevel.customblocksclient.inject.minecraft.client.render.item;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_1937;
import net.minecraft.class_2484;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_811;
import net.minecraft.class_836;
import net.minecraft.class_918;
import net.minecraft.class_9296;
import net.minecraft.class_9334;
import net.lanbevel.customblocksclient.item.MiniStatueVersionBlockItem;
import net.lanbevel.customblocksclient.render.MiniStatueBlockRenderer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_918.class)
public class ItemRendererMixin {

  @Inject(
      method =
          "renderItem(Lnet/minecraft/item/ItemStack;Lnet/minecraft/item/ModelTransformationMode;IILnet/minecraft/client/util/math/MatrixStack;Lnet/minecraft/client/render/VertexConsumerProvider;Lnet/minecraft/world/World;I)V",
      at = @At("HEAD"),
      cancellable = true)
  public void injectRenderItem(
      class_1799 stack,
      class_811 renderMode,
      int light,
      int overlay,
      class_4587 poseStack,
      class_4597 vertexConsumerProvider,
      class_1937 level,
      int seed,
      CallbackInfo ci) {
    class_1792 item = stack.method_7909();
    if (item instanceof MiniStatueVersionBlockItem) {
      class_9296 profileComponent = stack.method_57824(class_9334.field_49617);
      if (profileComponent != null) {
        // Removing the component before the future starts means later frames find no component and
        // start no second resolution. The callback puts the resolved profile back, so the first
        // frame after it completes draws the real skin.
        if (!profileComponent.method_57511()) {
          // Resolve the profile asynchronously and render with the default skin until then
          stack.method_57381(class_9334.field_49617);
          profileComponent
              .method_57507()
              .thenAcceptAsync(
                  resolvedProfile -> {
                    stack.method_57379(class_9334.field_49617, resolvedProfile);
                  },
                  class_310.method_1551());
          // A null here gives this frame the same layer as a stack that never had a profile.
          profileComponent = null;
        }
      }
      class_1921 layer =
          class_836.method_65832(class_2484.class_2486.field_11510, profileComponent);

      MiniStatueBlockRenderer.renderMiniStatue(
          180F,
          0,
          poseStack,
          vertexConsumerProvider,
          light,
          MiniStatueBlockRenderer.getMiniStatueBlockModel(),
          layer);
      // Cancelling stops the normal item path from drawing the stack a second time.
      ci.cancel();
    }
  }
}
