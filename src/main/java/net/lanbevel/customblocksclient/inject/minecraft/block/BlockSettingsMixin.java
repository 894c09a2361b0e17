package net.lanbevel.customblocksclient.inject.minecraft.block;

import net.minecraft.class_4970;
import net.lanbevel.customblocks.block.ModBlock;
import net.lanbevel.customblocksclient.minecraft.VersionBlockSettings;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

/**
 * Mixin into the block settings so they carry the ModBlock a version block is built from.
 */
@Mixin(class_4970.class_2251.class)
public abstract class BlockSettingsMixin implements VersionBlockSettings {

    /**
     * Null until withModBlock is called; settings never given a ModBlock report null.
     */
    @Unique
    private ModBlock modBlock;

    @Override
    public ModBlock getModBlock() {
        return modBlock;
    }

    @Override
    public class_4970.class_2251 withModBlock(ModBlock modBlock) {
        this.modBlock = modBlock;
        // Returns this same settings object, so the call chains like the other settings methods.
        return (class_4970.class_2251) (Object) this;
    }
}
