/*
 * Carries TrophyBlock.place between item and block. Placing copies an integer "place" from the
 * item's class_9334.field_49628 component into the state. Both the picked item and every dropped
 * stack get the value back when it is above 0.
 */
package net.lanbevel.customblocksclient.block;

import java.util.List;

import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_4538;
import net.minecraft.class_8567;
import net.minecraft.class_9279;
import net.minecraft.class_9334;
import net.lanbevel.customblocks.block.ModBlock;
import net.lanbevel.customblocks.block.special.TrophyBlock;
import net.lanbevel.customblocks.minecraft.MinecraftBlockState;

import org.jetbrains.annotations.Nullable;

public class TrophyVersionBlock extends VersionBlock {

  public TrophyVersionBlock(ModBlock modBlock) {
    super(modBlock);
  }

  @Override
  public void method_9567(class_1937 world, class_2338 pos, class_2680 state, @Nullable class_1309 placer, class_1799 itemStack) {
    super.method_9567(world, pos, state, placer, itemStack);

    // Each missing piece ends the method quietly, keeping the state from super.method_9567: no
    // component, no "place" key, or a value outside the property's getMin()..getMax().
    if (!itemStack.method_57826(class_9334.field_49628)) {
      return;
    }

    class_2487 nbt = (itemStack.method_57824(class_9334.field_49628)).method_57461();

    if (!nbt.method_10545("place")) {
      return;
    }

    int place = nbt.method_10550("place");

    // Stops setStateValue from getting a value the property does not hold; for example, getMax() +
    // 1 is ignored.
    if (place < TrophyBlock.place.getMin() || place > TrophyBlock.place.getMax()) {
      return;
    }

    // Written after super.method_9567, so it replaces the state placed there, using flag 2.
    world.method_8652(pos, (class_2680) ((MinecraftBlockState)state).setStateValue(TrophyBlock.place, place), 2);
  }

  @Override
  public class_1799 method_9574(class_4538 world, class_2338 pos, class_2680 state, boolean includeData) {
    class_1799 stack = super.method_9574(world, pos, state, includeData);

    int place = ((MinecraftBlockState)state).getStateValue(TrophyBlock.place);

    // Zero or less is treated as no place, so the stack gets no component; on placement, such a
    // stack then leaves the state as placed.
    if (place > 0) {
      // method_57368 starts from an empty compound when the component is absent, then puts the int
      // "place" into it.
      stack.method_57368(class_9334.field_49628, class_9279.method_57456(new class_2487()), nbt -> nbt.method_57451(tag -> tag.method_10569("place", place)));
    }

    return stack;
  }

  @Override
  public List<class_1799> method_9560(class_2680 state, class_8567.class_8568 builder) {
    List<class_1799> stacks = super.method_9560(state, builder);

    int place = ((MinecraftBlockState)state).getStateValue(TrophyBlock.place);

    if (place > 0) {
      // Each stack in the drop list gets the tag, not just the first.
      for (class_1799 stack : stacks) {
        stack.method_57368(class_9334.field_49628, class_9279.method_57456(new class_2487()), nbt -> nbt.method_57451(tag -> tag.method_10569("place", place)));
      }
    }

    return stacks;
  }
}
