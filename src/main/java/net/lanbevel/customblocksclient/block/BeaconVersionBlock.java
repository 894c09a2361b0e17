/*
 * Block for a BeaconBlock mod block whose colour comes from BeaconVersionColor. The colour is
 * either a fixed dye colour or, for rainbow, a cycle through all class_1767 values that advances
 * at most once per 80 ms, and only when method_10622 is read. The block creates a class_2580 at
 * its position, ticks it through checkType, and copies a named item's name onto it when placed.
 * Its state class answers tag and identity checks as class_2246.field_10327 does, and on the
 * server passes the object at the hit position to player.method_17355.
 */
package net.lanbevel.customblocksclient.block;

import com.mojang.serialization.MapCodec;

import it.unimi.dsi.fastutil.objects.Reference2ObjectArrayMap;

import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1767;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2464;
import net.minecraft.class_2561;
import net.minecraft.class_2580;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2769;
import net.minecraft.class_3468;
import net.minecraft.class_3965;
import net.minecraft.class_4275;
import net.minecraft.class_5558;
import net.minecraft.class_6862;
import net.minecraft.class_9334;
import net.lanbevel.customblocks.block.ModBlock;
import net.lanbevel.customblocks.block.special.BeaconBlock;
import net.lanbevel.customblocksclient.util.BeaconVersionColor;

import org.jetbrains.annotations.Nullable;

public class BeaconVersionBlock extends BaseEntityVersionBlock implements class_4275 {


    /**
     * startTime and colorIndex belong to the block object rather than to a position, so every
     * placement using this object shares one rainbow phase.
     */
    private final BeaconVersionColor versionColor;

    private long startTime;
    private int colorIndex;


    public BeaconVersionBlock(ModBlock modBlock) {
        super(modBlock);
        this.versionColor = BeaconVersionColor.of(((BeaconBlock) modBlock).getBeaconColor());
        if (versionColor.isRainbow()) {
            // Only rainbow colours set the timer. For other colours both fields stay 0 and are
            // never read, because method_10622 checks isRainbow before calling updateColor.
            this.startTime = System.currentTimeMillis();
            this.colorIndex = 0;
        }
    }

    public void updateColor() {
        // Advances one step once 80 ms or more have passed since the last step, wrapping back to 0
        // after the last value: with n values, index n-1 becomes 0. Steps happen only when the
        // colour is read, so a gap in reads delays the next step but skips no colours.
        if (System.currentTimeMillis() - this.startTime >= 80) {
            colorIndex++;
            if (colorIndex >= class_1767.values().length) {
                colorIndex = 0;
            }
            // Resetting to the current time, instead of adding 80, lets the interval stretch past
            // 80 ms but never fall below it.
            startTime = System.currentTimeMillis();
        }
    }

    @Override
    public class_1767 method_10622() {
        // class_1767.field_7955 is the fallback when getModBlock is not a BeaconBlock.
        if (getModBlock() instanceof BeaconBlock) {
            if (this.versionColor.isRainbow()) {
                updateColor();
                return class_1767.values()[this.colorIndex];
            }
            return versionColor.getDyeColor();
        }
        return class_1767.field_7955;
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new class_2580(pos, state);
    }


    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // A ticker is returned only for class_2591.field_11890; for any other type checkType gives
        // null and nothing ticks.
        return checkType(
                type,
                class_2591.field_11890,
                (tickWorld, pos, tickState, blockEntity) -> class_2580.method_16896(tickWorld, pos, tickState, blockEntity)
        );
    }

    @Override
    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, @Nullable class_1309 placer, class_1799 itemStack) {
        // The name is copied only when the stack carries a class_9334.field_49631 component and
        // the object at pos is a class_2580; otherwise placement leaves it unchanged.
        class_2561 customName = itemStack.method_57824(class_9334.field_49631);
        if (customName != null) {
            class_2586 blockEntity = world.method_8321(pos);
            if (blockEntity instanceof class_2580) {
                ((class_2580) blockEntity).method_10936(customName);
            }
        }
    }


    /**
     * Replaces the base class's field_11455 with field_11458; BeaconVersionBlockState.method_26217
     * returns the same value so both paths agree.
     */
    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }


    @Override
    public boolean method_9526(class_2680 state) {
        return true;
    }

    @Override
    public VersionBlock.VersionBlockState createBlockState(Reference2ObjectArrayMap<class_2769<?>, Comparable<?>> propertyMap, MapCodec<class_2680> codec) {
        return new BeaconVersionBlockState(this, propertyMap, codec);
    }

    public static class BeaconVersionBlockState extends BaseEntityVersionBlockState {

        public BeaconVersionBlockState(VersionBlock block, Reference2ObjectArrayMap<class_2769<?>, Comparable<?>> propertyMap, MapCodec<class_2680> codec) {
            super(block, propertyMap, codec);
        }

        @Override
        public boolean method_26164(class_6862<class_2248> tag) {
            // Tag checks ignore this block's own tags and always answer as the default state of
            // class_2246.field_10327.
            return class_2246.field_10327.method_9564().method_26164(tag);
        }

        @Override
        public boolean method_27852(class_2248 block) {
            // True for this block and also for class_2246.field_10327, so code testing for that
            // block matches this one too.
            return this.getBlock() == block || block == class_2246.field_10327;
        }

        @Override
        public class_1269 method_55781(class_1937 world, class_1657 player, class_3965 hit) {
            // The client (method_8608 true) returns field_5812 without touching the object. The
            // server does the work and returns field_21466 even when no class_2580 is found.
            if (world.method_8608()) {
                return class_1269.field_5812;
            } else {
                class_2586 blockEntity = world.method_8321(hit.method_17777());
                if (blockEntity instanceof class_2580) {
                    player.method_17355((class_2580)blockEntity);
                    player.method_7281(class_3468.field_15416);
                }

                return class_1269.field_21466;
            }

        }


        @Override
        public class_2464 method_26217() {
            return class_2464.field_11458;
        }

        @Override
        public boolean method_26211() {
            return true;
        }

    }
}
