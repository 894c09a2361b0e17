/*
 * Connects the game's block state class to the mod's MinecraftBlockState interface. Mod properties
 * and values pass through ModPropertyConverter in both directions, before a game state lookup or
 * state derivation and after it. States of version blocks are recognised by their block type and
 * answer identity and full-cube checks from their ModBlock; any other block falls through to the
 * superclass.
 */
package net.lanbevel.customblocksclient.inject.minecraft.block;

import com.mojang.serialization.MapCodec;

import it.unimi.dsi.fastutil.objects.Reference2ObjectArrayMap;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.block.v1.FabricBlockState;
import net.minecraft.class_1922;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2510;
import net.minecraft.class_2680;
import net.minecraft.class_2769;
import net.minecraft.class_4970;
import net.lanbevel.customblocks.block.ModBlock;
import net.lanbevel.customblocks.block.property.ModProperty;
import net.lanbevel.customblocks.minecraft.MinecraftBlockState;
import net.lanbevel.customblocksclient.block.BeaconVersionBlock;
import net.lanbevel.customblocksclient.block.SpawnerVersionBlock;
import net.lanbevel.customblocksclient.block.VersionBlock;
import net.lanbevel.customblocksclient.convert.ModPropertyConverter;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_2680.class)
public abstract class BlockStateMixin extends class_4970.class_4971 implements FabricBlockState, MinecraftBlockState {

    /**
     * The list of properties
     */
    private final List<ModProperty<?>> properties = new ArrayList<>();

    /**
     * Present only so the class compiles against the superclass constructor.
     */
    protected BlockStateMixin(class_2248 owner, Reference2ObjectArrayMap<class_2769<?>, Comparable<?>> propertyMap, MapCodec<class_2680> mapCodec) {
        super(owner, propertyMap, mapCodec);
    }

    @Override
    public List<ModProperty<?>> getBlockStates() {
        return properties;
    }

    /**
     * Routes the wildcard-typed property and the untyped value through a type variable so that
     * method_11657 accepts them; the cast is unchecked and does not test the value against the
     * property.
     */
    @SuppressWarnings("unchecked")
    private <T extends Comparable<T>, V extends T> MinecraftBlockState setUnsafeValue(
            class_2680 instance,
            class_2769<T> property,
            Object value
    ) {
        return (MinecraftBlockState) instance.method_11657(property, (T) value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> MinecraftBlockState setStateValue(ModProperty<T> property, T value) {
        // Each property is recorded once, in first-set order, on this state object, although the
        // result is the state returned by method_11657.
        if (!properties.contains(property)) {
            properties.add(property);
        }

        class_2769<?> mcProperty = ModPropertyConverter.convertModProperty(property);
        Object mcValue = ModPropertyConverter.convertModValueToMinecraft(value);
        // The double cast through Object is needed because the mixin class is not a class_2680 at
        // compile time.
        return setUnsafeValue((class_2680) (Object) this, mcProperty, mcValue);
    }

    @Override
    public <T extends Comparable<T>> T getStateValue(ModProperty<T> property) {
        class_2769<?> mcProperty = ModPropertyConverter.convertModProperty(property);
        // Reads the game value with method_11654 and converts it back to the mod's representation
        // before the unchecked cast to T.
        return (T) ModPropertyConverter.convertMinecraftValueToMod(((class_2680) (Object) this).method_11654(mcProperty));
    }

    @Override
    public Object getBlockHandle() {
        return this.method_26204();
    }

    @Override
    public ModBlock getCustomBlock() {
        // Returns null for blocks that are not a VersionBlock, since only those carry a ModBlock.
        if(!(this.method_26204() instanceof VersionBlock)) return null;
        return ((VersionBlock) this.method_26204()).getModBlock();
    }

    @Override
    public boolean isAirBlock() {
        return this.method_26215();
    }

    @Override
    public boolean isStairs() {
        return this.method_26204() instanceof class_2510;
    }

    @Override
    public boolean method_27852(class_2248 block) {
        // Widens the identity check so that game code testing for those blocks also matches the
        // version blocks: a BeaconVersionBlock state also matches class_2246.field_10327, and a
        // SpawnerVersionBlock state also matches class_2246.field_10260.
        return super.method_27852(block)
                || this.method_26204() instanceof BeaconVersionBlock && block.equals(class_2246.field_10327)
                || this.method_26204() instanceof SpawnerVersionBlock && block.equals(class_2246.field_10260);
    }

    @Override
    public boolean method_26206(class_1922 world, class_2338 pos, class_2350 direction) {
        // Decides by the block currently at pos in the given world, not by this state's own block.
        class_2248 block = world.method_8320(pos).method_26204();
        if (block instanceof VersionBlock) {
            return ((VersionBlock) block).getModBlock().isFullCube();
        }
        else {
            return super.method_26206(world, pos, direction);
        }
    }

    @Override
    public boolean method_26167() {
        class_2248 block = method_26204();
        if (block instanceof VersionBlock) {
            // The inverse of isFullCube, so a full-cube mod block returns false here.
            return !((VersionBlock) block).getModBlock().isFullCube();
        }
        else {
            return super.method_26167();
        }
    }

    @Override
    public boolean method_26212(class_1922 world, class_2338 pos) {
        class_2248 block = world.method_8320(pos).method_26204();
        if (block instanceof VersionBlock) {
            return ((VersionBlock) block).getModBlock().isFullCube();
        }
        else {
            return super.method_26212(world, pos);
        }
    }
}
