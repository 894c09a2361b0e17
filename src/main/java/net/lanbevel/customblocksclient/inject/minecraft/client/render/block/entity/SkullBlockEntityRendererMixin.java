/*
 * Takes over rendering of skull block entities whose block is a MiniStatueVersionBlock and leaves
 * every other skull to the game's renderer. For a mini statue it works out the animation progress,
 * the yaw from the ROTATION state property and a render layer. It then hands these, with the mini
 * statue model, to MiniStatueBlockRenderer.
 */
package net.lanbevel.customblocksclient.inject.minecraft.client.render.block.entity;

import net.minecraft.class_1921;
import net.minecraft.class_2484;
import net.minecraft.class_2631;
import net.minecraft.class_2680;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5598;
import net.minecraft.class_7718;
import net.minecraft.class_836;
import net.lanbevel.customblocks.block.property.StateProperties;
import net.lanbevel.customblocks.minecraft.MinecraftBlockState;
import net.lanbevel.customblocksclient.block.MiniStatueVersionBlock;
import net.lanbevel.customblocksclient.render.MiniStatueBlockRenderer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_836.class)
public class SkullBlockEntityRendererMixin {

    @Inject(method = "render(Lnet/minecraft/block/entity/SkullBlockEntity;FLnet/minecraft/client/util/math/MatrixStack;Lnet/minecraft/client/render/VertexConsumerProvider;II)V", at = @At("HEAD"), cancellable = true)
    public void injectRender(class_2631 skullBlockEntity, float tickDelta, class_4587 matrixStack, class_4597 vertexConsumerProvider, int light, int overlay, CallbackInfo ci) {
        class_2680 blockState = skullBlockEntity.method_11010();

        // The return comes before the cancel, so the game's head rendering runs unchanged for
        // ordinary skulls.
        if(!(blockState.method_26204() instanceof MiniStatueVersionBlock)) return;
        // Cancelling at HEAD skips the game's own skull drawing, so the block is drawn once, by
        // the mini statue renderer.
        ci.cancel();

        float animationProgress = skullBlockEntity.method_47588(tickDelta);

        MinecraftBlockState mcState = (MinecraftBlockState) blockState;
        // The cast holds because the mixin makes every class_2680 implement MinecraftBlockState;
        // class_7718.method_45482 turns the rotation value into the yaw that is passed on.
        float yaw = class_7718.method_45482(mcState.getStateValue(StateProperties.ROTATION));

        // Picks the render layer from the field_11510 skull type and the entity's method_11334
        // value.
        class_1921 renderLayer = class_836.method_65832(class_2484.class_2486.field_11510, skullBlockEntity.method_11334());
        renderMiniStatue(yaw, animationProgress, matrixStack, vertexConsumerProvider, light, MiniStatueBlockRenderer.getMiniStatueBlockModel(), renderLayer);
    }

    @Unique
    private static void renderMiniStatue(float yaw, float animationProgress, class_4587 matrices, class_4597 vertexConsumers, int light, class_5598 model, class_1921 renderLayer) {
        MiniStatueBlockRenderer.renderMiniStatue(yaw, animationProgress, matrices, vertexConsumers, light, model, renderLayer);
    }
}
