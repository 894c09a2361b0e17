/*
 * Button block that stays powered for a set delay. A use sets POWERED, schedules a tick with
 * method_64310 and plays the press sound; the scheduled tick clears POWERED and plays the release
 * sound. While POWERED, method_9524 reports 15.
 */
package net.lanbevel.customblocksclient.block;

import java.util.List;

import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1301;
import net.minecraft.class_1657;
import net.minecraft.class_1667;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_5819;
import net.lanbevel.customblocks.block.ModBlock;
import net.lanbevel.customblocks.block.general.ButtonBlock;
import net.lanbevel.customblocks.minecraft.MinecraftBlockState;

public class ButtonVersionBlock extends FaceAttachedHorizontalDirectionalVersionBlock {

    /**
     * Always true from the constructor, so getPressDuration always returns 30.
     */
    private final boolean sensitive;

    public ButtonVersionBlock(ModBlock modBlock) {
        super(modBlock);
        this.sensitive = true;
    }

    private int getPressDuration() {
        return this.sensitive ? 30 : 20;
    }

    public void press(class_2680 state, class_1937 world, class_2338 pos) {
        // POWERED is written before the tick is scheduled, and that tick is the only place in the
        // shown code that clears it.
        world.method_8652(pos, (class_2680)((MinecraftBlockState)state).setStateValue(ButtonBlock.POWERED, true), 3);

        world.method_64310(pos, this, this.getPressDuration());
    }

    /**
     * A use presses the button with its press sound; a pressed button takes no further use until
     * it is released.
     */
    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        if (((MinecraftBlockState) state).getStateValue(ButtonBlock.POWERED)) {
            return class_1269.field_21466;
        }
        press(state, world, pos);
        playSound(player, world, pos, true);
        return class_1269.field_5812;
    }

    /**
     * The tick scheduled by press releases the button with its release sound.
     */
    @Override
    public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        // A tick that finds POWERED already false does nothing and plays no sound.
        if (((MinecraftBlockState) state).getStateValue(ButtonBlock.POWERED)) {
            world.method_8652(pos, (class_2680) ((MinecraftBlockState) state).setStateValue(ButtonBlock.POWERED, false), 3);
            playSound(null, world, pos, false);
        }
    }

    /**
     * A pressed button gives a full signal to its neighbours, which press and release notify
     * through flag 3.
     */
    @Override
    protected boolean method_9506(class_2680 state) {
        return true;
    }

    /**
     * The direction argument is ignored: the value is 15 in every direction while POWERED, else 0.
     */
    @Override
    protected int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
        return ((MinecraftBlockState) state).getStateValue(ButtonBlock.POWERED) ? 15 : 0;
    }

    @Override
    public void playSound(class_1657 player, class_1937 worldIn, class_2338 pos, Boolean pressed) {
        // On press the player is passed as the sound's source player; on release null is passed.
        // Volume is 0.3, with pitch 0.6 on press and 0.5 on release. pressed is unboxed, so it
        // must not be null.
        worldIn.method_8396(pressed ? player : null, pos, this.getSound(pressed), class_3419.field_15245, 0.3F, pressed ? 0.6F : 0.5F);
    }

    /**
     * Gives class_3417.field_14699 when isOn and field_15105 otherwise; subclasses can override it
     * to change both sounds.
     */
    protected class_3414 getSound(boolean isOn) {
        return isOn ? class_3417.field_14699 : class_3417.field_15105;
    }

    private void checkPressed(class_2680 state, class_1937 world, class_2338 pos) {
        List<? extends class_1297> arrows = world.method_8390(class_1667.class, state.method_26222(world, pos).method_1107().method_996(pos), class_1301.field_6155);
        boolean arrowInside = !arrows.isEmpty();
        ((MinecraftBlockState)state).getStateValue(ButtonBlock.POWERED).booleanValue();
    }

}
