package net.lanbevel.customblocksclient.inject.customblocks.block.property;

import net.minecraft.class_3542;
import net.lanbevel.customblocks.block.property.IStringSerializable;

import org.spongepowered.asm.mixin.Mixin;

/**
 * Makes the mod's property values string-identifiable for the game, so enum properties built from
 * them name their values by getName().
 */
@Mixin(IStringSerializable.class)
public interface IStringSerializableMixin extends class_3542 {

    @Override
    default String method_15434() {
        // Delegates to getName(), so the name the game uses for a value is always the mod's own
        // name for it.
        return ((IStringSerializable) this).getName();
    }
}
