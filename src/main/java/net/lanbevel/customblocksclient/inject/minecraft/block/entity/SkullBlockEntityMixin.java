/*
 * Gives the mixin access to the skull block entity's protected method_11014 and supplies a
 * constructor matching the superclass so the class compiles.
 */
package net.lanbevel.customblocksclient.inject.minecraft.block.entity;

import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2631;
import net.minecraft.class_2680;
import net.minecraft.class_7225;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(class_2631.class)
public abstract class SkullBlockEntityMixin extends class_2586 {

    @Shadow protected abstract void method_11014(class_2487 nbt, class_7225.class_7874 registryLookup);

    public SkullBlockEntityMixin(class_2591<?> type, class_2338 pos, class_2680 state) {
        super(type, pos, state);
    }

}
