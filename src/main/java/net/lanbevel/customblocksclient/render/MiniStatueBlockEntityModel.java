/*
 * Builds and poses a small statue model out of named head, body, arms and legs parts.
 * getTexturedModelData adds each part to a fresh model tree under a string name, and the
 * constructor later looks the parts up by those same names, so the names must match in both
 * places. At render time only the root is posed: method_2821 sets its two angles from a yaw and
 * pitch given in degrees.
 */
package net.lanbevel.customblocksclient.render;

import net.minecraft.class_5598;
import net.minecraft.class_5603;
import net.minecraft.class_5605;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5610;
import net.minecraft.class_630;

public class MiniStatueBlockEntityModel extends class_5598 {
   private final class_630 root;
   private final class_630 arms;
   private final class_630 legs;
   private final class_630 body;
   private final class_630 head;

   /**
    * Expects the baked root of the tree from getTexturedModelData; each lookup uses a name that
    * must have been added there.
    */
   public MiniStatueBlockEntityModel(class_630 root) {
      super(root);
      this.root = root;
      this.arms = root.method_32086("arms");
      this.legs = root.method_32086("legs");
      this.body = root.method_32086("body");
      this.head = root.method_32086("head");
   }

   @Override
   public void method_2821(float animationProgress, float yaw, float pitch) {
      // Angles arrive in degrees, and multiplying by PI/180 converts them to radians, so a yaw of
      // 90 becomes about 1.5708. animationProgress is not used.
      this.root.field_3675 = yaw * (float) (Math.PI / 180.0);
      this.root.field_3654 = pitch * (float) (Math.PI / 180.0);
   }

   /**
    * Two cubes from different texture offsets: the second is the 4-unit head, and the first is a
    * slightly larger 4.02 cube placed around it, starting 0.01 to 0.03 further out.
    */
   private static class_5610 getHead(class_5610 modelPartData) {
      return modelPartData.method_32117(
         "head",
         class_5606.method_32108()
            .method_32101(16, 0)
            .method_32098(3.99F, -2.53F, -7.01F, 4.02F, 4.02F, 4.02F, new class_5605(0.0F))
            .method_32101(0, 0)
            .method_32098(4.0F, -2.5F, -7.0F, 4.0F, 4.0F, 4.0F, new class_5605(0.0F)),
         class_5603.method_32090(-6.0F, 18.0F, 6.0F)
      );
   }

   /**
    * Follows the same shell-and-core pattern as the head: the 3.2 by 3.2 by 2.2 cube spans 5.9 to
    * 9.1 on x, so it extends 0.1 past the 3 by 3 by 2 core (6 to 9) on each side.
    */
   private static class_5610 getBody(class_5610 modelPartData) {
      return modelPartData.method_32117(
         "body",
         class_5606.method_32108()
            .method_32101(8, 16)
            .method_32098(5.9F, 2.9F, -7.6F, 3.2F, 3.2F, 2.2F, new class_5605(0.0F))
            .method_32101(8, 9)
            .method_32098(6.0F, 3.0F, -7.5F, 3.0F, 3.0F, 2.0F, new class_5605(0.0F)),
         class_5603.method_32090(-7.5F, 16.5F, 7.5F)
      );
   }

   private static class_5610 getArms(class_5610 modelPartData) {
      // The arms part holds no cubes of its own and only groups the two hands under one pivot.
      class_5610 arms = modelPartData.method_32117("arms", class_5606.method_32108(), class_5603.method_32090(-8.0F, 16.0F, 8.0F));
      // Each hand stacks a 0.75-high block and a 2-high block, each inside a slightly larger
      // shell. The two hand pivots, 6.1173 and 9.8827, sum to 16, so the hands sit mirrored about
      // x = 8, and their roll angles of plus and minus 0.3927 radians tilt them by equal and
      // opposite amounts.
      arms.method_32117(
         "right_hand_r1",
         class_5606.method_32108()
            .method_32101(20, 14)
            .method_32098(-0.1F, 1.0F, 0.4F, 1.2F, 0.75F, 1.2F, new class_5605(0.0F))
            .method_32101(20, 21)
            .method_32098(-0.2F, 0.9F, 0.3F, 1.4F, 0.95F, 1.4F, new class_5605(0.0F))
            .method_32101(21, 12)
            .method_32098(0.0F, -1.0F, 0.5F, 1.0F, 2.0F, 1.0F, new class_5605(0.0F))
            .method_32101(21, 19)
            .method_32098(-0.1F, -1.1F, 0.4F, 1.2F, 2.2F, 1.2F, new class_5605(0.0F)),
         class_5603.method_32091(6.1173F, 4.4239F, -8.0F, 0.0F, 0.0F, 0.3927F)
      );
      // Mirrors the right hand: each cube's x range is flipped to the negative side, so -1.1 to
      // 0.1 replaces -0.1 to 1.1.
      arms.method_32117(
         "left_hand_r1",
         class_5606.method_32108()
            .method_32101(16, 30)
            .method_32098(-1.1F, 1.0F, 0.4F, 1.2F, 0.75F, 1.2F, new class_5605(0.0F))
            .method_32101(24, 29)
            .method_32098(-1.2F, 0.9F, 0.3F, 1.4F, 0.95F, 1.4F, new class_5605(0.0F))
            .method_32101(17, 28)
            .method_32098(-1.0F, -1.0F, 0.5F, 1.0F, 2.0F, 1.0F, new class_5605(0.0F))
            .method_32101(24, 27)
            .method_32098(-1.1F, -1.1F, 0.4F, 1.2F, 2.2F, 1.2F, new class_5605(0.0F)),
         class_5603.method_32091(9.8827F, 4.4239F, -8.0F, 0.0F, 0.0F, -0.3927F)
      );
      return arms;
   }

   /**
    * Eight cubes in four shell/core pairs: two upright pieces starting at x 7.8 and 6.05, and two
    * flat 0.5-high pieces at y 7 that reach to -8.7 on z. It uses the same pivot as the body, so
    * the two stay aligned.
    */
   private static class_5610 getLegs(class_5610 modelPartData) {
      return modelPartData.method_32117(
         "legs",
         class_5606.method_32108()
            .method_32101(2, 25)
            .method_32098(7.8F, 5.8F, -7.1F, 1.15F, 1.2F, 1.2F, new class_5605(0.0F))
            .method_32101(8, 28)
            .method_32098(7.9F, 6.0F, -7.0F, 0.95F, 1.0F, 1.0F, new class_5605(0.0F))
            .method_32101(2, 17)
            .method_32098(6.05F, 5.8F, -7.1F, 1.15F, 1.2F, 1.2F, new class_5605(0.0F))
            .method_32101(0, 12)
            .method_32098(6.15F, 6.0F, -7.0F, 0.95F, 1.0F, 1.0F, new class_5605(0.0F))
            .method_32101(0, 28)
            .method_32098(7.65F, 6.99F, -8.7F, 1.45F, 0.51F, 2.95F, new class_5605(0.0F))
            .method_32101(8, 28)
            .method_32098(7.75F, 7.0F, -8.6F, 1.25F, 0.5F, 2.75F, new class_5605(0.0F))
            .method_32101(0, 20)
            .method_32098(5.9F, 6.99F, -8.7F, 1.45F, 0.51F, 2.95F, new class_5605(0.0F))
            .method_32101(0, 12)
            .method_32098(6.0F, 7.0F, -8.6F, 1.25F, 0.5F, 2.75F, new class_5605(0.0F)),
         class_5603.method_32090(-7.5F, 16.5F, 7.5F)
      );
   }

   /**
    * Builds the tree the constructor reads; 32 by 32 is the texture size that all the texture
    * offsets above must fit within.
    */
   public static class_5607 getTexturedModelData() {
      class_5609 modelData = new class_5609();
      class_5610 modelPartData = modelData.method_32111();
      getArms(modelPartData);
      getLegs(modelPartData);
      getBody(modelPartData);
      getHead(modelPartData);
      return class_5607.method_32110(modelData, 32, 32);
   }
}
