/*
 * Lets blocks of type VersionBlock build their own state objects while every other block keeps the
 * normal state factory, and adds hardness and resistance accessors. The factory is swapped inside
 * the block constructor, at the point where the state manager is built, so the swap is in place
 * before any state of the block exists.
 */
package net.lanbevel.customblocksclient.inject.minecraft.block;

import com.mojang.serialization.MapCodec;

import it.unimi.dsi.fastutil.objects.Reference2ObjectArrayMap;

import net.minecraft.class_1935;
import net.minecraft.class_2248;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_4970;
import net.lanbevel.customblocksclient.block.VersionBlock;
import net.lanbevel.customblocksclient.minecraft.MinecraftBlock;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

@Mixin(class_2248.class)
public abstract class BlockMixin extends class_4970 implements class_1935, MinecraftBlock {

    @Shadow public abstract class_2680 method_9564();

    public BlockMixin(class_4970.class_2251 settings) {
        super(settings);
    }

    /**
     * Index 1 selects the second argument of StateManager.Builder.build, the Factory; the returned
     * lambda wraps the original factory and chooses per call.
     */
    @ModifyArg(method = "<init>", index = 1, at = @At(value = "INVOKE", target = "Lnet/minecraft/state/StateManager$Builder;build(Ljava/util/function/Function;Lnet/minecraft/state/StateManager$Factory;)Lnet/minecraft/state/StateManager;"))
    private class_2689.class_2691<class_2248, class_2680> modifyStateDefinitionFactory(class_2689.class_2691<class_2248, class_2680> factory) {
        // Version blocks create their own block states
        return ((block, properties, propertyMap) -> {
            if(block instanceof VersionBlock) {
                return ((VersionBlock)  block).createBlockState(properties, propertyMap);
            }
            return factory.create(block, properties, propertyMap);
        });
    }

    @Override
    public float getBlockHardness() {
        // Passes null for both arguments of method_26214 and reads the value from the state that
        // method_9564 returns.
        return method_9564().method_26214(null, null);
    }

    @Override
    public float getBlockResistance() {
        return field_23160;
    }
}
