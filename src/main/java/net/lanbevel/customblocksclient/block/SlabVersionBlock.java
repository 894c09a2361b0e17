/*
 * Handles slabs that can be bottom, top or double and can hold water in non-double form. Placement
 * either merges into an existing slab of this block to make a double, or picks bottom or top from
 * the clicked face and hit height. method_9616 decides when a held slab item may merge that way.
 * Waterlogged states report still water and keep water ticking on neighbour changes, while double
 * slabs refuse fluid and drop two items.
 */
package net.lanbevel.customblocksclient.block;

import com.mojang.serialization.MapCodec;

import it.unimi.dsi.fastutil.objects.Reference2ObjectArrayMap;

import java.util.List;

import net.minecraft.class_10;
import net.minecraft.class_10225;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2769;
import net.minecraft.class_3610;
import net.minecraft.class_3611;
import net.minecraft.class_3612;
import net.minecraft.class_3737;
import net.minecraft.class_4538;
import net.minecraft.class_5819;
import net.minecraft.class_8567;
import net.lanbevel.customblocks.block.ModBlock;
import net.lanbevel.customblocks.block.general.SlabBlock;
import net.lanbevel.customblocks.block.property.StateProperties;
import net.lanbevel.customblocks.minecraft.MinecraftBlockState;

import org.jetbrains.annotations.Nullable;

public class SlabVersionBlock extends VersionBlock implements class_3737 {

  public SlabVersionBlock(ModBlock modBlock) {
    super(modBlock);
  }

  @Override
  public @Nullable class_2680 method_9605(class_1750 ctx) {
    class_2338 blockPos = ctx.method_8037();
    class_2680 state = ctx.method_8045().method_8320(blockPos);
    // Reached when method_9616 allowed this block to be replaced by the same slab, so the result
    // is a full double that never keeps water.
    if (state.method_27852(this)) {
      return (class_2680) ((MinecraftBlockState) state).setStateValue(SlabBlock.TYPE, SlabBlock.SlabType.DOUBLE)
          .setStateValue(StateProperties.WATERLOGGED, false);
    }
    class_3610 fluidState = ctx.method_8045().method_8316(blockPos);
    // Waterlogging is set from whether the position already holds water, and only for a single
    // slab.
    MinecraftBlockState bottomState = ((MinecraftBlockState) method_9564()).setStateValue(SlabBlock.TYPE, SlabBlock.SlabType.BOTTOM)
        .setStateValue(StateProperties.WATERLOGGED, fluidState.method_39360(class_3612.field_15910));
    // Clicking a block's underside (field_11033) always gives a top slab, and its upper face
    // (field_11036) a bottom slab. On a side face the hit height relative to the block decides:
    // for example, hit y 64.7 at block y 64 gives 0.7, above 0.5, so top.
    class_2350 direction = ctx.method_8038();
    return (class_2680) (direction != class_2350.field_11033 && (direction == class_2350.field_11036 ||
        !(ctx.method_17698().field_1351 - blockPos.method_10264() > 0.5)) ? bottomState : bottomState.setStateValue(SlabBlock.TYPE, SlabBlock.SlabType.TOP));
  }

  /**
   * Allows merging only for a non-double slab being replaced by the same item; otherwise returns
   * false.
   */
  public boolean method_9616(class_2680 state, class_1750 context) {
    class_1799 itemStack = context.method_8041();
    SlabBlock.SlabType slabType = ((MinecraftBlockState) state).getStateValue(SlabBlock.TYPE);
    if (slabType != SlabBlock.SlabType.DOUBLE && itemStack.method_31574(method_8389())) {
      // When the click targets this slab itself (method_7717), a bottom slab merges only when hit
      // on its upper face or the upper half of a horizontal side. A top slab merges only on its
      // underside or the lower half of a side. Otherwise the placement comes from a neighbouring
      // block and merges freely.
      if (context.method_7717()) {
        boolean isUpperHalf = context.method_17698().field_1351 - context.method_8037().method_10264() > 0.5;
        class_2350 direction = context.method_8038();
        if (slabType == SlabBlock.SlabType.BOTTOM) {
          return direction == class_2350.field_11036 || isUpperHalf && direction.method_10166().method_10179();
        } else {
          return direction == class_2350.field_11033 || !isUpperHalf && direction.method_10166().method_10179();
        }
      } else {
        return true;
      }
    } else {
      return false;
    }
  }

  @Override
  public class_3610 method_9545(class_2680 state) {
    // A waterlogged slab reports still water, the non-flowing state from method_15729(false); dry
    // slabs fall back to the base fluid state.
    return ((MinecraftBlockState) state).getStateValue(StateProperties.WATERLOGGED) ? class_3612.field_15910.method_15729(false) :
        super.method_9545(state);
  }

  @Override
  public boolean method_10311(class_1936 world, class_2338 pos, class_2680 state, class_3610 fluidState) {
    // Double slabs can never take in fluid; single ones follow the interface default.
    return ((MinecraftBlockState) state).getStateValue(SlabBlock.TYPE) != SlabBlock.SlabType.DOUBLE && class_3737.super.method_10311(world, pos, state, fluidState);
  }

  @Override
  public boolean method_10310(@Nullable class_1657 player, class_1922 world, class_2338 pos, class_2680 state, class_3611 fluid) {
    // The fill check uses the same rule: a double slab never accepts fluid.
    return ((MinecraftBlockState) state).getStateValue(SlabBlock.TYPE) != SlabBlock.SlabType.DOUBLE && class_3737.super.method_10310(player, world,
        pos, state, fluid);
  }

  @Override
  public class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView, class_2338 pos,
                                class_2350 direction, class_2338 neighborPos, class_2680 neighborState,
                                class_5819 random) {

    // While waterlogged, every neighbour change schedules a water tick at the water's own tick
    // rate, so the contained water keeps spreading.
    if (((MinecraftBlockState) state).getStateValue(StateProperties.WATERLOGGED)) {
      tickView.method_64312(pos, class_3612.field_15910, class_3612.field_15910.method_15789(world));
    }

    return super.method_9559(state, world, tickView, pos, direction, neighborPos, neighborState, random);
  }

  @Override
  public boolean method_9516(class_2680 state, class_10 type) {
    // Only path type field_48 can pass, and only when the state's fluid is water; every other path
    // type is blocked.
    return switch (type) {
      case field_48 -> state.method_26227().method_39360(class_3612.field_15910);
      default -> false;
    };
  }

  @Override
  public List<class_1799> method_9560(class_2680 state, class_8567.class_8568 builder) {
    // A double slab yields two of this block's item and any other type yields one, independent of
    // the loot builder.
    return ((MinecraftBlockState) state).getStateValue(SlabBlock.TYPE) == SlabBlock.SlabType.DOUBLE ?
        List.of(new class_1799(this.method_8389(), 2)) : List.of(new class_1799(this.method_8389()));
  }


  @Override
  public VersionBlockState createBlockState(Reference2ObjectArrayMap<class_2769<?>, Comparable<?>> propertyMap,
                                            MapCodec<class_2680> codec) {
    return new SlabVersionBlockState(this, propertyMap, codec);
  }

  public static class SlabVersionBlockState extends VersionBlockState {

    public SlabVersionBlockState(VersionBlock block,
                                 Reference2ObjectArrayMap<class_2769<?>, Comparable<?>> propertyMap,
                                 MapCodec<class_2680> codec) {
      super(block, propertyMap, codec);
    }

    /**
     * The state class repeats the block's waterlogged tick scheduling, so neighbour updates routed
     * through the state get the same water behaviour.
     */
    @Override
    public class_2680 method_26191(class_4538 world, class_10225 tickView, class_2338 pos, class_2350 direction,
                                   class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
      if (((MinecraftBlockState) this).getStateValue(StateProperties.WATERLOGGED)) {
        tickView.method_64312(pos, class_3612.field_15910, class_3612.field_15910.method_15789(world));
      }

      return super.method_26191(world, tickView, pos, direction, neighborPos, neighborState, random);
    }

    @Override
    public List<class_1799> method_26189(class_8567.class_8568 builder) {
      // Same drop rule as the block: two items for a double slab, one otherwise, built from
      // getBlock().
      return ((MinecraftBlockState) this).getStateValue(SlabBlock.TYPE) == SlabBlock.SlabType.DOUBLE ?
          List.of(new class_1799(this.getBlock(), 2)) : List.of(new class_1799(this.getBlock(), 1));
    }

  }
}
