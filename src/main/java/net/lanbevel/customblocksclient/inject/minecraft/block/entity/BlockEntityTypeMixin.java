/*
 * Lets a block entity type accept extra blocks added at run time through ModBlockValidator, and
 * makes its supports check honour them.
 */
package net.lanbevel.customblocksclient.inject.minecraft.block.entity;

import com.google.common.collect.ImmutableCollection;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.class_2248;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.lanbevel.customblocksclient.minecraft.ModBlockValidator;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2591.class)
public class BlockEntityTypeMixin implements ModBlockValidator {

    @Shadow @Final
    private Set<class_2248> field_19315;

    private final Set<class_2248> additionalValidBlocks = new HashSet<>();

    @Override
    public void updateValidBlocks(class_2248 versionBlock) {
        // Guava immutable collections throw on add, so in that case the block goes to a separate
        // set instead of the shadowed one.
        if(field_19315 instanceof ImmutableCollection) {
            additionalValidBlocks.add(versionBlock);
        } else {
            field_19315.add(versionBlock);
        }
    }

    @Inject(at = @At("RETURN"),
            method = "supports(Lnet/minecraft/block/BlockState;)Z",
            cancellable = true)
    public void injectValidBlocks(class_2680 blockState, CallbackInfoReturnable<Boolean> cir) {
        // Only turns a false result into true; a true result is left alone, and a block in neither
        // set stays unsupported.
        if(!cir.getReturnValue() && additionalValidBlocks.contains(blockState.method_26204())) {
            cir.setReturnValue(true);
        }
    }
}
