/*
 * Models a fence-like block whose four horizontal arms and raised POST flag live in block state
 * properties, and whose shapes come from precomputed sixteen-entry arrays. The constructor builds
 * three shape arrays with makeShapes and fills stateToIndex for each state from
 * method_9595().method_11662(), so a shape query is one array lookup keyed by the arm flags.
 * Placement (method_9605) and neighbour updates (method_9559) both end in updateShape, which
 * writes the arm flags and then derives POST from those arms and the block above. The nested state
 * class sends its shape queries back to this block so the arrays are used.
 */
package net.lanbevel.customblocksclient.block;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;
import com.mojang.serialization.MapCodec;

import it.unimi.dsi.fastutil.objects.Object2IntMap;
import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;
import it.unimi.dsi.fastutil.objects.Reference2ObjectArrayMap;

import java.util.Map;

import net.minecraft.class_10;
import net.minecraft.class_10225;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_156;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_247;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2769;
import net.minecraft.class_3481;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3726;
import net.minecraft.class_3737;
import net.minecraft.class_3965;
import net.minecraft.class_4538;
import net.minecraft.class_5819;
import net.lanbevel.customblocks.block.ModBlock;
import net.lanbevel.customblocks.block.fence.UpgradedFenceBlock;
import net.lanbevel.customblocks.block.fence.UpgradedGateBlock;
import net.lanbevel.customblocks.block.property.BoolProperty;
import net.lanbevel.customblocks.block.property.ModProperty;
import net.lanbevel.customblocks.block.property.StateProperties;
import net.lanbevel.customblocks.minecraft.MinecraftBlockState;

import org.jetbrains.annotations.Nullable;

public class UpgradedFenceVersionBlock extends VersionBlock implements class_3737 {

  /**
   * Column two units wide (7 to 9) over the full height, compared against the block above in
   * shouldRaisePost to decide whether that block covers the post.
   */
  private static final class_265 POST_TEST = box(7.0, 0.0, 7.0, 9.0, 16.0, 9.0);
  private static final class_265 NORTH_TEST = box(7.0, 0.0, 0.0, 9.0, 16.0, 9.0);
  private static final class_265 SOUTH_TEST = box(7.0, 0.0, 7.0, 9.0, 16.0, 16.0);
  private static final class_265 WEST_TEST = box(0.0, 0.0, 7.0, 9.0, 16.0, 9.0);
  private static final class_265 EAST_TEST = box(7.0, 0.0, 7.0, 16.0, 16.0, 9.0);
  /**
   * Each of these three arrays holds 16 entries indexed by the arm bitmask from getAABBIndex, so
   * an index is always in 0..15.
   */
  private final class_265[] occlusionByIndex;
  protected final class_265[] collisionShapeByIndex;
  protected final class_265[] shapeByIndex;

  /**
   * Cache from state to arm bitmask, filled in the constructor so later shape queries find entries
   * already present instead of computing them.
   */
  private final Object2IntMap<class_2680> stateToIndex = new Object2IntOpenHashMap<>();
  /**
   * Links four directions to the four arm properties; ImmutableMap.copyOf makes the result
   * unmodifiable.
   */
  public static final Map<class_2350, BoolProperty> PROPERTY_BY_DIRECTION = ImmutableMap.copyOf(class_156.method_654(Maps.<class_2350, BoolProperty>newEnumMap(class_2350.class), directions -> {
    directions.put(class_2350.field_11043, UpgradedFenceBlock.NORTH);
    directions.put(class_2350.field_11034, UpgradedFenceBlock.EAST);
    directions.put(class_2350.field_11035, UpgradedFenceBlock.SOUTH);
    directions.put(class_2350.field_11039, UpgradedFenceBlock.WEST);
  }));

  public UpgradedFenceVersionBlock(ModBlock customBlock) {
    super(customBlock);

    // With radius1 2 and radius2 1 the post spans 6..10 and the arms 7..9 across; the occlusion
    // arms run from height 6 to 15, while the collision and outline arms start at 0, so those two
    // arrays hold identical shapes.
    this.occlusionByIndex = this.makeShapes(2.0F, 1.0F, 16.0F, 6.0F, 15.0F);
    this.collisionShapeByIndex = this.makeShapes(2.0F, 1.0F, 16.0F, 0.0F, 15.0F);
    this.shapeByIndex = this.makeShapes(2.0F, 1.0F, 16.0F, 0.0F, 15.0F);

    // Only the side effect matters here: computeIntIfAbsent stores each state's index in
    // stateToIndex.
    for(class_2680 blockState : method_9595().method_11662()) {
      this.getAABBIndex(blockState);
    }
  }

  /**
   * radius1 and radius2 are half-widths around the block centre 8, height1 is the post top, and
   * offset2..height2 is the vertical span of every arm.
   */
  private class_265[] makeShapes(float radius1, float radius2, float height1, float offset2, float height2) {
    float postMin = 8.0F - radius1;
    float postMax = 8.0F + radius1;
    float armMin = 8.0F - radius2;
    float armMax = 8.0F + radius2;
    class_265 post = box(postMin, 0.0, postMin, postMax, height1, postMax);
    class_265 north = box(armMin, offset2, 0.0, armMax, height2, armMax);
    class_265 south = box(armMin, offset2, armMin, armMax, height2, 16.0);
    class_265 west = box(0.0, offset2, armMin, armMax, height2, armMax);
    class_265 east = box(armMin, offset2, armMin, 16.0, height2, armMax);
    // Pairs built once so the table below needs at most one union per entry.
    class_265 northEast = class_259.method_1084(north, east);
    class_265 southWest = class_259.method_1084(south, west);
    // Index bits: 1 = south, 2 = west, 4 = north, 8 = east (see indexFor)
    class_265[] shapes = new class_265[]{
        class_259.method_1073(),
        south,
        west,
        southWest,
        north,
        class_259.method_1084(south, north),
        class_259.method_1084(west, north),
        class_259.method_1084(southWest, north),
        east,
        class_259.method_1084(south, east),
        class_259.method_1084(west, east),
        class_259.method_1084(southWest, east),
        northEast,
        class_259.method_1084(south, northEast),
        class_259.method_1084(west, northEast),
        class_259.method_1084(southWest, northEast)
    };

    // Adds the post to all 16 entries, so entry 0, the empty shape, becomes the bare post and no
    // state is ever shapeless.
    for(int i = 0; i < 16; ++i) {
      shapes[i] = class_259.method_1084(post, shapes[i]);
    }

    return shapes;
  }

  /**
   * ORs one bit per true arm flag; for example, a state with NORTH and EAST set gives 4 | 8 = 12,
   * selecting the north-east entry plus the post.
   */
  private int getAABBIndex(class_2680 state) {
    return this.stateToIndex.computeIntIfAbsent(state, stateKey -> {
      MinecraftBlockState minecraftBlockState = (MinecraftBlockState) stateKey;
      int i = 0;
      if (minecraftBlockState.getStateValue(UpgradedFenceBlock.NORTH)) {
        i |= indexFor(class_2350.field_11043);
      }
      if (minecraftBlockState.getStateValue(UpgradedFenceBlock.EAST)) {
        i |= indexFor(class_2350.field_11034);
      }
      if (minecraftBlockState.getStateValue(UpgradedFenceBlock.SOUTH)) {
        i |= indexFor(class_2350.field_11035);
      }
      if (minecraftBlockState.getStateValue(UpgradedFenceBlock.WEST)) {
        i |= indexFor(class_2350.field_11039);
      }
      return i;
    });
  }

  /**
   * Shifts 1 by the direction's method_10161 value, so each of the four directions owns a distinct
   * bit of the index.
   */
  private static int indexFor(class_2350 dir) {
    return 1 << dir.method_10161();
  }

  @Override
  public boolean method_9579(class_2680 state) {
    // Returns true only while the state is not waterlogged.
    return !((MinecraftBlockState) state).getStateValue(StateProperties.WATERLOGGED);
  }

  @Override
  public class_265 method_9571(class_2680 state) {
    // Occlusion uses the array whose arms begin at height 6 rather than 0.
    return this.occlusionByIndex[this.getAABBIndex(state)];
  }

  @Override
  public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
    // Same lookup as method_26159; both read shapeByIndex.
    return this.shapeByIndex[this.getAABBIndex(state)];
  }

  @Override
  public class_265 method_26159(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
    return this.shapeByIndex[this.getAABBIndex(state)];
  }

  @Override
  public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
    // Collision reads its own array, which holds the same boxes as shapeByIndex because both were
    // built with identical arguments.
    return this.collisionShapeByIndex[this.getAABBIndex(state)];
  }

  @Override
  public class_3610 method_9545(class_2680 state) {
    // A waterlogged state reports the water fluid state from method_15729(false); otherwise the
    // superclass decides.
    return ((MinecraftBlockState) state).getStateValue(StateProperties.WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
  }

  @Override
  public boolean method_9516(class_2680 state, class_10 type) {
    // Returns false for every state and type.
    return false;
  }

  /**
   * True when the neighbour is the same kind of fence or its custom block is an UpgradedGateBlock,
   * or when neighborIsFullSquare holds and method_9581 is false for the neighbour.
   */
  public boolean connectsTo(class_2680 state, boolean neighborIsFullSquare, class_2350 dir) {
    boolean sameFence = this.isSameFence(state);
    boolean fenceGate = ((MinecraftBlockState) state).getCustomBlock() instanceof UpgradedGateBlock;
    return !method_9581(state) && neighborIsFullSquare || sameFence || fenceGate;
  }

  private boolean isSameFence(class_2680 state) {
    // A neighbour matches if it carries tag field_16584 and agrees with this block's default state
    // on tag field_17619, or if its block is any UpgradedFenceVersionBlock.
    return (state.method_26164(class_3481.field_16584) && state.method_26164(class_3481.field_17619) == method_9564().method_26164(class_3481.field_17619)) || state.method_26204() instanceof UpgradedFenceVersionBlock;
  }

  @Override
  protected class_1269 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hitResult) {
    // When world.field_9236 is set, the result depends only on whether the stack matches
    // field_8719, and super is not consulted.
    if (world.field_9236) {
      return stack.method_31574(class_1802.field_8719) ? class_1269.field_5812 : class_1269.field_52423;
    } else {
      return super.method_55765(stack, state, world, pos, player, hand, hitResult);
    }
  }

  @Nullable
  @Override
  public class_2680 method_9605(class_1750 ctx) {
    // Every neighbour is read from the world at placement time, since the default state carries no
    // arm information.
    class_1937 world = ctx.method_8045();
    class_3610 fluidState = ctx.method_8045().method_8316(ctx.method_8037());
    class_2338 pos = ctx.method_8037();
    class_2338 northPos = pos.method_10095();
    class_2338 eastPos = pos.method_10078();
    class_2338 southPos = pos.method_10072();
    class_2338 westPos = pos.method_10067();
    class_2338 abovePos = pos.method_10084();
    class_2680 northState = world.method_8320(northPos);
    class_2680 eastState = world.method_8320(eastPos);
    class_2680 southState = world.method_8320(southPos);
    class_2680 westState = world.method_8320(westPos);
    class_2680 aboveState = world.method_8320(abovePos);
    // WATERLOGGED starts from whether the fluid at the placement position is water.
    class_2680 blockState = (class_2680) ((MinecraftBlockState) this.method_9564()).setStateValue(StateProperties.WATERLOGGED, fluidState.method_39360(class_3612.field_15910));
    // Each neighbour is tested with the direction that faces back toward this block, for example
    // the north neighbour with the direction mapped to SOUTH.
    return this.updateShape(
        world, blockState, abovePos, aboveState,
        this.connectsTo(northState, northState.method_26206(world, northPos, class_2350.field_11035), class_2350.field_11035),
        this.connectsTo(eastState, eastState.method_26206(world, eastPos, class_2350.field_11039), class_2350.field_11039),
        this.connectsTo(southState, southState.method_26206(world, southPos, class_2350.field_11043), class_2350.field_11043),
        this.connectsTo(westState, westState.method_26206(world, westPos, class_2350.field_11034), class_2350.field_11034)
    );
  }

  @Override
  public class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
    // A waterlogged fence schedules a water tick at its own position, with the delay from
    // method_15789, on every neighbour update.
    if (((MinecraftBlockState) state).<Boolean>getStateValue(StateProperties.WATERLOGGED)) {
      tickView.method_64312(pos, class_3612.field_15910, class_3612.field_15910.method_15789(world));
    }

    // A change above keeps the current arms and only recomputes the post from that neighbour.
    // Other changes re-evaluate the arm on that side; one below changes no arm and rereads above.
    return direction == class_2350.field_11036 ? this.topUpdate(world, state, neighborPos, neighborState) : this.sideUpdate(world, pos, state, neighborPos, neighborState, direction);
  }

  /**
   * The POST value written here is computed from the incoming state's arms, not the new ones;
   * updateShape therefore overwrites it afterwards.
   */
  private class_2680 updateSides(class_2680 state, boolean north, boolean east, boolean south, boolean west, class_2680 aboveState, class_265 aboveShape) {
    return (class_2680) ((MinecraftBlockState) state)
        .setStateValue(UpgradedFenceBlock.POST, this.shouldRaisePost(state, aboveState, aboveShape))
        .setStateValue(UpgradedFenceBlock.NORTH, north)
        .setStateValue(UpgradedFenceBlock.EAST, east)
        .setStateValue(UpgradedFenceBlock.SOUTH, south)
        .setStateValue(UpgradedFenceBlock.WEST, west);
  }

  /**
   * Copies the current arm flags unchanged, so only POST can differ from the input state.
   */
  private class_2680 topUpdate(class_4538 levelReader, class_2680 state, class_2338 abovePos, class_2680 aboveState) {
    boolean north = isConnected((MinecraftBlockState) state, UpgradedFenceBlock.NORTH);
    boolean east = isConnected((MinecraftBlockState) state, UpgradedFenceBlock.EAST);
    boolean south = isConnected((MinecraftBlockState) state, UpgradedFenceBlock.SOUTH);
    boolean west = isConnected((MinecraftBlockState) state, UpgradedFenceBlock.WEST);
    return this.updateShape(levelReader, state, abovePos, aboveState, north, east, south, west);
  }

  /**
   * Only the arm on the side of the changed neighbour is recomputed; the other three keep their
   * stored values.
   */
  private class_2680 sideUpdate(class_4538 levelReader, class_2338 pos, class_2680 state, class_2338 neighborPos, class_2680 neighborState, class_2350 direction) {
    class_2350 opposite = direction.method_10153();
    boolean north = direction == class_2350.field_11043
        ? this.connectsTo(neighborState, neighborState.method_26206(levelReader, neighborPos, opposite), opposite)
        : isConnected((MinecraftBlockState) state, UpgradedFenceBlock.NORTH);
    boolean east = direction == class_2350.field_11034
        ? this.connectsTo(neighborState, neighborState.method_26206(levelReader, neighborPos, opposite), opposite)
        : isConnected((MinecraftBlockState) state, UpgradedFenceBlock.EAST);
    boolean south = direction == class_2350.field_11035
        ? this.connectsTo(neighborState, neighborState.method_26206(levelReader, neighborPos, opposite), opposite)
        : isConnected((MinecraftBlockState) state, UpgradedFenceBlock.SOUTH);
    boolean west = direction == class_2350.field_11039
        ? this.connectsTo(neighborState, neighborState.method_26206(levelReader, neighborPos, opposite), opposite)
        : isConnected((MinecraftBlockState) state, UpgradedFenceBlock.WEST);
    // The block above is always reread, since POST depends on it whatever side changed.
    class_2338 abovePos = pos.method_10084();
    class_2680 aboveState = levelReader.method_8320(abovePos);
    return this.updateShape(levelReader, state, abovePos, aboveState, north, east, south, west);
  }

  private class_2680 updateShape(class_4538 levelReader, class_2680 state, class_2338 abovePos, class_2680 aboveState, boolean north, boolean east, boolean south, boolean west) {
    // The above block's shape from method_26220 is reduced with method_20538 for the field_11033
    // side before comparing it to POST_TEST.
    class_265 collisionShape = aboveState.method_26220(levelReader, abovePos).method_20538(class_2350.field_11033);
    class_2680 blockState = this.updateSides(state, north, east, south, west, aboveState, collisionShape);
    // The second shouldRaisePost call sees the arms just written, which makes the final POST
    // consistent with them.
    return (class_2680) ((MinecraftBlockState) blockState).setStateValue(UpgradedFenceBlock.POST, this.shouldRaisePost(blockState, aboveState, collisionShape));
  }

  private boolean shouldRaisePost(class_2680 state, class_2680 up, class_265 upShape) {
    // A raised post in a same-class block above forces this one up regardless of arms.
    boolean aboveHasRaisedPost = up.method_26204() instanceof UpgradedFenceVersionBlock && ((MinecraftBlockState) up).getStateValue(UpgradedFenceBlock.POST);
    if (aboveHasRaisedPost) {
      return true;
    } else {
      boolean north = ((MinecraftBlockState) state).getStateValue(UpgradedFenceBlock.NORTH);
      boolean south = ((MinecraftBlockState) state).getStateValue(UpgradedFenceBlock.SOUTH);
      boolean east = ((MinecraftBlockState) state).getStateValue(UpgradedFenceBlock.EAST);
      boolean west = ((MinecraftBlockState) state).getStateValue(UpgradedFenceBlock.WEST);
      boolean noArms = !north && !south && !east && !west;
      // Straight runs stay low, anything else rises: north and south only gives false here, north
      // alone gives true (north != south), and all four arms give true.
      boolean crossOrUnpaired = north && south && west && east || north != south || west != east;
      boolean raisedByArmsOrTag = noArms || crossOrUnpaired || up.method_26164(class_3481.field_22276);
      // Raised when the field_22276 tag or the coverage test holds even if the arms form a
      // straight run.
      boolean aboveCoversPost = isCovered(upShape, POST_TEST);
      return raisedByArmsOrTag || aboveCoversPost;
    }
  }

  private static boolean isConnected(MinecraftBlockState state, ModProperty<Boolean> property) {
    return state.getStateValue(property);
  }

  /**
   * Argument order matters: the test box is passed first and the shape from above second to
   * method_1074.
   */
  private static boolean isCovered(class_265 one, class_265 two) {
    return !class_259.method_1074(two, one, class_247.field_16886);
  }

  @Override
  public VersionBlock.VersionBlockState createBlockState(Reference2ObjectArrayMap<class_2769<?>, Comparable<?>> propertyMap, MapCodec<class_2680> codec) {
    // Supplies the fence-specific state class so that state-level shape queries route through this
    // block.
    return new UpgradedFenceVersionBlockState(this, propertyMap, codec);
  }


  /**
   * Each override forwards to the block with this state, so the arrays chosen by getAABBIndex
   * answer outline, collision and occlusion queries.
   */
  public static class UpgradedFenceVersionBlockState extends VersionBlock.VersionBlockState {

    public UpgradedFenceVersionBlockState(VersionBlock versionBlock, Reference2ObjectArrayMap<class_2769<?>, Comparable<?>> propertyMap, MapCodec<class_2680> mapCodec) {
      super(versionBlock, propertyMap, mapCodec);
    }

    @Override
    public class_265 method_26172(class_1922 world, class_2338 pos, class_3726 context) {
      return getBlock().method_9530(this, world, pos, context);
    }

    @Override
    public class_265 method_26194(class_1922 world, class_2338 pos, class_3726 context) {
      return getBlock().method_9549(this, world, pos, context);
    }

    @Override
    public class_265 method_26201() {
      return this.getBlock().method_9571(this);
    }
  }
}
