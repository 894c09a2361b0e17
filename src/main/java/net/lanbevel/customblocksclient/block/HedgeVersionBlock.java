package net.lanbevel.customblocksclient.block;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;
import com.mojang.serialization.MapCodec;

import it.unimi.dsi.fastutil.objects.Reference2ObjectArrayMap;

import java.util.Map;

import net.fabricmc.fabric.impl.client.rendering.ColorProviderRegistryImpl;
import net.minecraft.class_10225;
import net.minecraft.class_1163;
import net.minecraft.class_156;
import net.minecraft.class_1750;
import net.minecraft.class_1920;
import net.minecraft.class_1922;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2769;
import net.minecraft.class_3726;
import net.minecraft.class_4538;
import net.minecraft.class_5431;
import net.minecraft.class_5819;
import net.lanbevel.customblocks.block.ColorizedBlock;
import net.lanbevel.customblocks.block.ModBlock;
import net.lanbevel.customblocks.block.property.BoolProperty;
import net.lanbevel.customblocks.block.small.HedgeBlock;
import net.lanbevel.customblocks.minecraft.MinecraftBlockPosition;
import net.lanbevel.customblocks.minecraft.MinecraftBlockState;

import org.jetbrains.annotations.Nullable;

public class HedgeVersionBlock extends VersionBlock implements
    ColorizedBlock {

  /**
   * Maps each horizontal Minecraft direction to its hedge property. The EnumMap is filled through
   * class_156.method_654 and then copied into an ImmutableMap, so it cannot be changed afterwards,
   * and get returns null for the two vertical directions.
   */
  public static final Map<class_2350, BoolProperty> PROPERTY_BY_DIRECTION = ImmutableMap.copyOf(class_156.method_654(
      Maps.newEnumMap(class_2350.class), directions -> {
        directions.put(class_2350.field_11043, HedgeBlock.NORTH);
        directions.put(class_2350.field_11034, HedgeBlock.EAST);
        directions.put(class_2350.field_11035, HedgeBlock.SOUTH);
        directions.put(class_2350.field_11039, HedgeBlock.WEST);
    }));

  public HedgeVersionBlock(ModBlock modBlock) {
    super(modBlock);
  }

  /**
   * Returns true only when neighborIsFullSquare is set and method_9581 is false for state.
   */
  public boolean connectsTo(
      class_2680 state, boolean neighborIsFullSquare, class_2350 dir) {
    return !method_9581(state) && neighborIsFullSquare;
  }

  @Nullable
  @Override
  public class_2680 method_9605(class_1750 ctx) {
    // Connections are computed at placement from the cells around the context position, so a new
    // hedge joins existing neighbours straight away.
    return getHedgeState(super.method_9605(ctx), ctx.method_8045(), ctx.method_8037());
  }

  @Override
  public class_2680 method_9559(
      class_2680 state,
      class_4538 world,
      class_10225 tickView,
      class_2338 pos,
      class_2350 direction,
      class_2338 neighborPos,
      class_2680 neighborState,
      class_5819 random) {
    // All four sides are recomputed on any neighbour change, whichever direction triggered the
    // update, and the superclass update is not called.
    return getHedgeState(state, world, pos);
  }

  /**
   * Each side is evaluated on its own and written onto state. For example, with this block to the
   * north and east and neighbours failing the face test elsewhere, the result is NORTH=true,
   * EAST=true, SOUTH=false, WEST=false.
   */
  private class_2680 getHedgeState(class_2680 state, class_4538 world, class_2338 pos) {
    boolean north = canConnectToBlock(state, world, pos, class_2350.field_11043);
    boolean east = canConnectToBlock(state, world, pos, class_2350.field_11034);
    boolean south = canConnectToBlock(state, world, pos, class_2350.field_11035);
    boolean west = canConnectToBlock(state, world, pos, class_2350.field_11039);
    return (class_2680) ((MinecraftBlockState) state)
        .setStateValue(HedgeBlock.NORTH, north)
        .setStateValue(HedgeBlock.EAST, east)
        .setStateValue(HedgeBlock.SOUTH, south)
        .setStateValue(HedgeBlock.WEST, west);
  }

  private boolean canConnectToBlock(
      class_2680 state, class_4538 world, class_2338 pos, class_2350 direction) {
    class_2338 offsetPos = pos.method_10093(direction);
    class_2680 offsetState = world.method_8320(offsetPos);

    // A neighbour holding this very block connects whatever its shape and whatever method_9581
    // returns.
    if(offsetState.method_26204() == this) {
      return true;
    }

    // Any other block is tested on the face given by direction.method_10153(), at its own
    // position, with class_5431.field_25822.
    return offsetState.method_30368(world, offsetPos, direction.method_10153(),
        class_5431.field_25822) && !method_9581(
        state
    );
  }

  @Override
  public int getBlockColor(MinecraftBlockState state, Object renderView, MinecraftBlockPosition pos,
      int tintIndex) {
    // Spruce and birch hedges use fixed colours that ignore biome and position.
    if (this.getModBlock().getBlockKey().getLocation().contains("spruce_hedge")) {
      return 6396257;
    }

    if (this.getModBlock().getBlockKey().getLocation().contains("birch_hedge")) {
      return 8431445;
    }

    // A null view or position, such as getItemColor passes to the registered provider, gets the
    // fixed fallback -12012264. The spruce and birch checks run first, so those hedges keep their
    // fixed colours even then.
    if (renderView == null || pos == null) {
      return -12012264;
    }

    // Otherwise the colour is read for pos from the render view through class_1163.method_4962, so
    // it can differ from place to place.
    return class_1163.method_4962((class_1920) renderView, (class_2338) pos);
  }

  @Override
  public int getItemColor(int tintIndex) {
    // Needs a provider registered for this block in ColorProviderRegistryImpl.BLOCK, or get
    // returns null. The provider is called with the default state and null view and position.
    return ColorProviderRegistryImpl.BLOCK.get(this).getColor(method_9564(), null, null, tintIndex);
  }

  @Override
  public VersionBlockState createBlockState(
      Reference2ObjectArrayMap<class_2769<?>, Comparable<?>> propertyMap,
      MapCodec<class_2680> codec) {
    return new HedgeVersionBlockState(this, propertyMap, codec);
  }

  /**
   * State subclass whose shape queries all go through the block with this state. The two queries
   * without a context pass class_3726.method_16194() as the context to method_9530 and
   * method_9549.
   */
  public static class HedgeVersionBlockState extends VersionBlockState {

    public HedgeVersionBlockState(VersionBlock block,
        Reference2ObjectArrayMap<class_2769<?>, Comparable<?>> propertyMap,
        MapCodec<class_2680> mapCodec) {
      super(block, propertyMap, mapCodec);
    }

    @Override
    public class_265 method_26172(
        class_1922 world, class_2338 pos, class_3726 context) {
      return getBlock().method_9530(this, world, pos, context);
    }

    @Override
    public class_265 method_26218(class_1922 world, class_2338 pos) {
      return this.getBlock().method_9530(this, world, pos, class_3726.method_16194());
    }

    @Override
    public class_265 method_26194(class_1922 world, class_2338 pos,
        class_3726 context) {
      return this.getBlock().method_9549(this, world, pos, context);
    }

    @Override
    public class_265 method_26201() {
      return this.getBlock().method_9571(this);
    }

    @Override
    public class_265 method_26220(class_1922 world, class_2338 pos) {
      return this.getBlock().method_9549(this, world, pos, class_3726.method_16194());
    }

    @Override
    public class_2680 method_26191(
        class_4538 world,
        class_10225 tickView,
        class_2338 pos,
        class_2350 direction,
        class_2338 neighborPos,
        class_2680 neighborState,
        class_5819 random) {
      // Forwarding the neighbour update to the block's method_9559 is what makes updates on this
      // state recompute the hedge's connections.
      return getBlock().method_9559(this, world, tickView, pos, direction, neighborPos, neighborState, random);
    }
  }
}
