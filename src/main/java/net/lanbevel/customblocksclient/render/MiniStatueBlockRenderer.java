/*
 * Draws the mini statue for a block with a given yaw, keeping one shared model instance that is
 * built on first request.
 */
package net.lanbevel.customblocksclient.render;

import net.minecraft.class_1921;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5598;

public class MiniStatueBlockRenderer {
   private static MiniStatueBlockEntityModel model = null;

   /**
    * Bakes the model only on the first call and returns the same instance on every later call.
    */
   public static MiniStatueBlockEntityModel getMiniStatueBlockModel() {
      if (model == null) {
         model = new MiniStatueBlockEntityModel(MiniStatueBlockEntityModel.getTexturedModelData().method_32109());
      }

      return model;
   }

   public static void renderMiniStatue(
      float yaw, float animationProgress, class_4587 matrices, class_4597 vertexConsumers, int light, class_5598 model, class_1921 renderLayer
   ) {
      matrices.method_22903();
      // Moves to the block's centre in x and z and 1.5 up; the next line then flips x and y with a
      // negative scale before the model is drawn with zero pitch.
      matrices.method_22904(0.5, 1.5, 0.5);
      matrices.method_22905(-1.0F, -1.0F, 1.0F);
      class_4588 vertexConsumer = vertexConsumers.getBuffer(renderLayer);
      model.method_2821(animationProgress, yaw, 0.0F);
      model.method_60879(matrices, vertexConsumer, light, class_4608.field_21444);
      matrices.method_22909();
   }
}
