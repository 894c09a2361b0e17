/*
 * Coffee table that can be stacked once. Placing its own item onto a table whose TALL is false
 * sets TALL on that table instead of placing a new block, and a tall table drops two items. Its
 * state class permits that replacement through method_26166 only while TALL is false and the held
 * item is the table's own item.
 */
package net.lanbevel.customblocksclient.block;

import com.mojang.serialization.MapCodec;

import it.unimi.dsi.fastutil.objects.Reference2ObjectArrayMap;

import java.util.Collections;
import java.util.List;

import net.minecraft.class_1750;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2680;
import net.minecraft.class_2769;
import net.minecraft.class_8567;
import net.lanbevel.customblocks.block.ModBlock;
import net.lanbevel.customblocks.block.small.CoffeeTableBlock;
import net.lanbevel.customblocks.minecraft.MinecraftBlockState;

import org.jetbrains.annotations.Nullable;

public class CoffeeTableVersionBlock extends VersionBlock {

  public CoffeeTableVersionBlock(ModBlock modBlock) {
    super(modBlock);
  }

  @Override
  @Nullable
  public class_2680 method_9605(class_1750 ctx) {
    // Reads the existing state at ctx.method_8037() and compares its block's item with the item
    // being placed.
    class_2680 clickedState = ctx.method_8045().method_8320(ctx.method_8037());
    class_1792 placingItem = ctx.method_8041().method_7909();
    class_1792 clickedItem = clickedState.method_26204().method_8389();

    // The short-circuit means the MinecraftBlockState cast and the TALL read are reached only when
    // the items match. Any other case falls through to normal placement via super.
    if (placingItem == clickedItem && !((MinecraftBlockState)clickedState).getStateValue(CoffeeTableBlock.TALL)) {
      return (class_2680) ((MinecraftBlockState)clickedState).setStateValue(CoffeeTableBlock.TALL, true);
    }

    return super.method_9605(ctx);

  }

  @Override
  public VersionBlock.VersionBlockState createBlockState(Reference2ObjectArrayMap<class_2769<?>, Comparable<?>> propertyMap, MapCodec<class_2680> codec) {
    return new CoffeeTableVersionBlockState(this, propertyMap, codec);
  }

  public static class CoffeeTableVersionBlockState extends VersionBlock.VersionBlockState {

    public CoffeeTableVersionBlockState(VersionBlock block, Reference2ObjectArrayMap<class_2769<?>, Comparable<?>> propertyMap, MapCodec<class_2680> codec) {
      super(block, propertyMap, codec);
    }

    @Override
    public List<class_1799> method_26189(class_8567.class_8568 builder) {
      // Ignores the builder and drops one stack of this block's item: a tall table yields one
      // stack of 2, otherwise 1.
      return Collections.singletonList(new class_1799(this.getBlock(), ((MinecraftBlockState)this).getStateValue(CoffeeTableBlock.TALL) ? 2 : 1));
    }

    @Override
    public boolean method_26166(class_1750 context) {
      class_1799 stack = context.method_8041();
      // A tall table never accepts replacement, which caps the stack at two tables.
      return !((MinecraftBlockState)this).getStateValue(CoffeeTableBlock.TALL) && stack.method_7909() == this.getBlock().method_8389();
    }

  }
}
