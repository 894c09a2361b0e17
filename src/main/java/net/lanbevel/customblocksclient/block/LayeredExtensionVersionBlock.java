/*
 * Lets a layered block grow where it stands. When a placement lands on a state of this block,
 * method_9605 returns that state with LAYER raised by one. method_9616 allows this only while
 * method_31574 holds for the context's method_8041 against this block's method_8389 and LAYER is
 * still below 8. Any other placement falls through to VersionBlock, and every state is built as a
 * LayeredExtensionVersionBlockState.
 */
package net.lanbevel.customblocksclient.block;

import com.mojang.serialization.MapCodec;

import it.unimi.dsi.fastutil.objects.Reference2ObjectArrayMap;

import net.minecraft.class_1750;
import net.minecraft.class_2680;
import net.minecraft.class_2769;
import net.lanbevel.customblocks.block.ModBlock;
import net.lanbevel.customblocks.block.type.LayeredExtensionBlock;
import net.lanbevel.customblocks.minecraft.MinecraftBlockState;

import org.jetbrains.annotations.Nullable;

/**
 * Layered block: using its item on it adds a LAYER, up to 8.
 */
public class LayeredExtensionVersionBlock extends VersionBlock {

  public LayeredExtensionVersionBlock(ModBlock modBlock) {
    super(modBlock);
  }

  @Override
  public boolean method_9616(class_2680 state, class_1750 context) {
    // The cap of 8 here is the only bound on the increment in method_9605. At LAYER 7 this still
    // returns true, so the placement gives 8; at LAYER 8 it returns false.
    return context.method_8041().method_31574(method_8389())
        && ((MinecraftBlockState) state).getStateValue(LayeredExtensionBlock.LAYER) < 8;
  }

  @Override
  public @Nullable class_2680 method_9605(class_1750 ctx) {
    // Reads the state that method_8045 holds at method_8037. When that state is this block, the
    // placement stacks onto it instead of building a fresh state.
    class_2680 state = ctx.method_8045().method_8320(ctx.method_8037());
    if (state.method_27852(this)) {
      MinecraftBlockState mcState = (MinecraftBlockState) state;
      // This relies on the game's states also being MinecraftBlockState. For example, LAYER 3
      // becomes LAYER 4.
      return (class_2680) mcState.setStateValue(LayeredExtensionBlock.LAYER, mcState.getStateValue(LayeredExtensionBlock.LAYER) + 1);
    }
    // Any other state there, air included, takes VersionBlock's own placement state, which may be
    // null.
    return super.method_9605(ctx);
  }

  @Override
  public VersionBlockState createBlockState(Reference2ObjectArrayMap<class_2769<?>, Comparable<?>> propertyMap, MapCodec<class_2680> codec) {
    return new LayeredExtensionVersionBlockState(this, propertyMap, codec);
  }

  public static class LayeredExtensionVersionBlockState extends VersionBlockState {

    public LayeredExtensionVersionBlockState(VersionBlock block, Reference2ObjectArrayMap<class_2769<?>, Comparable<?>> propertyMap, MapCodec<class_2680> codec) {
      super(block, propertyMap, codec);
    }
  }
}
