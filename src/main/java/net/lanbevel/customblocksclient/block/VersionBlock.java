/*
 * Adapts a ModBlock to the game's block class. It builds the block settings, light level and
 * registry key from the ModBlock, and adds the ModBlock's converted properties to the state
 * definition. It precomputes three per-state shape maps: outline, render and collision. These maps
 * are filled from shapes that FurnitureShapes reads, looked up by a key derived from each state's
 * text. The nested VersionBlockState sends most state-level queries back to the block and keeps
 * ACTIVATED in step with the redstone signal on ticks and neighbor updates. getModBlock casts the
 * settings object to VersionBlockSettings, so the settings built in getModBlockProperties must be
 * of that type.
 */
package net.lanbevel.customblocksclient.block;

import com.mojang.serialization.MapCodec;

import it.unimi.dsi.fastutil.objects.Reference2ObjectArrayMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_10;
import net.minecraft.class_10225;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2383;
import net.minecraft.class_2464;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2769;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3619;
import net.minecraft.class_3726;
import net.minecraft.class_3908;
import net.minecraft.class_3965;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_5819;
import net.minecraft.class_6862;
import net.minecraft.class_7923;
import net.minecraft.class_8567;
import net.minecraft.class_9904;
import net.lanbevel.api.math.AxisAlignedBB;
import net.lanbevel.customblocks.BlockShapes;
import net.lanbevel.customblocks.block.FurnitureBlock;
import net.lanbevel.customblocks.block.FurnitureHorizontalBlock;
import net.lanbevel.customblocks.block.ModBlock;
import net.lanbevel.customblocks.block.general.VerticalSlabBlock;
import net.lanbevel.customblocks.block.property.Axis;
import net.lanbevel.customblocks.block.property.EnumDirection;
import net.lanbevel.customblocks.block.property.ModProperty;
import net.lanbevel.customblocks.block.property.StateProperties;
import net.lanbevel.customblocks.block.type.ItemOnlyBlock;
import net.lanbevel.customblocks.minecraft.MinecraftBlockAccess;
import net.lanbevel.customblocks.minecraft.MinecraftBlockPosition;
import net.lanbevel.customblocks.minecraft.MinecraftBlockState;
import net.lanbevel.customblocksclient.CustomBlocksMod;
import net.lanbevel.customblocksclient.FurnitureShapes;
import net.lanbevel.customblocksclient.convert.BlockPropertiesConverter;
import net.lanbevel.customblocksclient.convert.ModPropertyConverter;
import net.lanbevel.customblocksclient.minecraft.VersionBlockSettings;
import net.lanbevel.customblocksclient.util.VoxelShapeHelper;

import org.jetbrains.annotations.Nullable;
import org.joml.Vector2d;

public class VersionBlock extends class_2248 {

    public VersionBlock(ModBlock modBlock) {
        super(VersionBlock.getModBlockProperties(modBlock));

        // Set the default state of the block
        method_9590((class_2680) getModBlock().getDefaultState((MinecraftBlockState) field_10647.method_11664()));

        // Update the default state of the mod block
        this.getModBlock().setDefaultState((MinecraftBlockState) method_9564());

        // addShapes runs last because it walks every state in field_10647.method_11662() and reads
        // the ModBlock through the settings.
        this.addShapes();
    }

    /**
     * This is static because its result is the super-constructor argument, so no instance fields
     * exist yet. The ModBlock is captured by the lambda instead.
     */
    private static class_4970.class_2251 getModBlockProperties(ModBlock modBlock) {
        return BlockPropertiesConverter.fromModBlock(modBlock)
                .method_9631(state -> {
                    MinecraftBlockState mcState = (MinecraftBlockState) state;

                    List<ModProperty<?>> modPropertyList = new ArrayList<>();
                    // The property list is rebuilt each time the light lambda runs; nothing is
                    // cached.
                    modBlock.addProperties(modPropertyList);

                    if (modPropertyList.contains(StateProperties.ACTIVATED)) {
                        boolean activated = mcState.getStateValue(StateProperties.ACTIVATED);
                        return activated ? (int) (15.0F * modBlock.getLightLevel()) : 0;
                    }

                    return (int) (15.0F * modBlock.getLightLevel());
                })
                .method_63500(class_5321.method_29179(class_7923.field_41175.method_46765(), class_2960.method_12829(modBlock.getBlockKey().getLocation())));
    }

    /**
     * Every state gets an entry here and in renderShapes during addShapes. This map holds the copy
     * whose Y values are capped at 16.
     */
    protected final Map<class_2680, class_265> shapes = new HashMap<>();
    private final Map<class_2680, class_265> renderShapes = new HashMap<>();
    /**
     * Holds entries only for states whose BlockShape reports a collision shape. The collision
     * getters fall back to the superclass for all other states.
     */
    private final Map<class_2680, class_265> collisionShapes = new HashMap<>();

    public ModBlock getModBlock() {
        // Works only when field_23155 is a VersionBlockSettings; any other settings type makes
        // this cast throw ClassCastException.
        return ((VersionBlockSettings) field_23155).getModBlock();
    }

    @Nullable
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // The ModBlock adjusts the superclass result first, and then each later step overrides its
        // own property. A value that getActualState sets for WATERLOGGED or a facing is therefore
        // replaced here.
        ModBlock modBlock = getModBlock();

        MinecraftBlockState blockState = modBlock.getActualState(
                (MinecraftBlockState) super.method_9605(ctx),
                (MinecraftBlockPosition) ctx.method_8037(),
                (MinecraftBlockAccess) ctx.method_8045()
        );

        if (modBlock.isWaterlogged()) {
            // This is true only when the fluid at the target position is class_3612.field_15910.
            blockState = blockState.setStateValue(StateProperties.WATERLOGGED,
                    ctx.method_8045().method_8316(ctx.method_8037()).method_15772() == class_3612.field_15910);
        }

        if (hasHorizontalFacing()) {
            if(modBlock.isVanillaPlacementDirection()) {
                // With vanilla placement the stored facing is the opposite (method_10153) of
                // ctx.method_8042(); otherwise it is that direction unchanged.
                blockState = (MinecraftBlockState) ((class_2680) blockState).method_11657(class_2383.field_11177, ctx.method_8042().method_10153());
            } else {
                blockState = (MinecraftBlockState) ((class_2680) blockState).method_11657(class_2383.field_11177, ctx.method_8042());
            }
        }

        if(hasFacing()) {
            // Takes the opposite of method_32760, then maps its name to the EnumDirection constant
            // by uppercasing. valueOf throws IllegalArgumentException if no constant has that
            // name.
            EnumDirection face = EnumDirection.valueOf(ctx.method_32760().method_10153().method_10151().toUpperCase());
            blockState = blockState.setStateValue(StateProperties.ENUM_FACING, face);
        }

        if(hasAxis()) {
            blockState = blockState.setStateValue(StateProperties.AXIS, (Axis) ModPropertyConverter.convertMinecraftValueToMod(ctx.method_32760().method_10166()));
        }

        if(hasHorizontalAxis()) {
            // H_AXIS is set from the uppercased name of method_8042's axis, which must match a
            // VerticalSlabBlock.EnumAxis constant.
            blockState = blockState.setStateValue(StateProperties.H_AXIS, VerticalSlabBlock.EnumAxis.valueOf(ctx.method_8042().method_10166().method_10174().toUpperCase()));
        }

        if (getModBlock().isReactsToRedstone()) {
            ModProperty<Boolean> activateProperty = getRedstoneProperty();
            // This step can only switch the property on. When method_49803 is false, the value
            // from the earlier steps stays.
            if (activateProperty != null && ctx.method_8045().method_49803(ctx.method_8037())) {
                blockState = blockState.setStateValue(activateProperty, true);
            }
        }

        return (class_2680) blockState;
    }

    public class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
        // Every neighbor change recomputes the whole state through getActualState; the direction
        // and neighbor arguments are not used.
        return (class_2680) getModBlock().getActualState((MinecraftBlockState) state,
                (MinecraftBlockPosition) pos,
                (MinecraftBlockAccess) world
        );
    }

    public String getShapeKey(class_2680 state) {
        // Strips the block's own text, "Block{}" and the brackets from the state's text, leaving
        // only the property list, for example "facing=north,open=false".
        String shapeKey = state.toString()
                .replace(String.valueOf(state.method_26204()), "")
                .replace("Block{}", "")
                .replace("[", "")
                .replace("]", "");

        if (getModBlock().isWaterlogged()) {
            // WATERLOGGED is removed so that dry and waterlogged variants share one shape entry.
            // For example, "facing=north,waterlogged=true" becomes "facing=north".
            shapeKey = shapeKey
                    .replace(",waterlogged=false", "")
                    .replace(",waterlogged=true", "")
                    .replace("waterlogged=false", "")
                    .replace("waterlogged=true", "");
        }

        return shapeKey;
    }

    public void addShapes() {
        // Shapes are looked up by the block key's location. Each state then uses the entry whose
        // key equals getShapeKey for that state.
        Map<String, BlockShapes.BlockShape> shapesByKey = FurnitureShapes.READ_SHAPES.getShapes(getModBlock().getBlockKey().getLocation());

        for (class_2680 rawState : field_10647.method_11662()) {
            String shapeKey = getShapeKey(rawState);
            BlockShapes.BlockShape blockShape = shapesByKey.get(shapeKey);

            if (blockShape == null) {
                // A missing key falls back to DEFAULT_SHAPE, so every state still receives an
                // outline and a render shape. The miss is only logged at debug level.
                blockShape = BlockShapes.BlockShape.DEFAULT_SHAPE;

                CustomBlocksMod.LOGGER.debug("[Missing Shape] " + getModBlock().getBlockKey().getLocation() + ": " + shapeKey + " (existing shapes: " + shapesByKey.size() + ")");
            }

            // The ModBlock turns the base shape into per-state boxes. One box list feeds both the
            // outline map and the render map.
            List<AxisAlignedBB> boundingBoxes = getModBlock().getShapes(
                    (MinecraftBlockState) rawState,
                    blockShape.getShape()
            );

            // limitY true caps the outline boxes at 16 in Y; the render copy below keeps the full
            // height.
            this.shapes.put(rawState,
                    VoxelShapeHelper.combineAll(
                            this.convertBoundingBoxes(boundingBoxes, true)
                    )
            );

            this.renderShapes.put(rawState,
                    VoxelShapeHelper.combineAll(
                            this.convertBoundingBoxes(boundingBoxes, false)
                    )
            );

            // Check if we need to set collision shapes
            if (blockShape.isHasCollisionShape()) {
                // Collision boxes come from the BlockShape's separate collision list and are not
                // capped in Y.
                this.collisionShapes.put(rawState,
                        VoxelShapeHelper.combineAll(
                                this.convertBoundingBoxes(getModBlock().getCollisionShapes(
                                        (MinecraftBlockState) rawState,
                                        blockShape.getCollisionShapes()
                                ), false)
                        ));
            }
        }
    }

    public void playSound(class_1657 player, class_1937 worldIn, class_2338 pos, Boolean open) {

    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        super.method_9515(builder);
        List<ModProperty<?>> modPropertyList = new ArrayList<>();
        getModBlock().addProperties(modPropertyList);

        for (ModProperty<?> modProperty : modPropertyList) {
            // Properties that convert to null are skipped, so only convertible ModProperties reach
            // the state builder.
            class_2769<?> property = ModPropertyConverter.convertModProperty(modProperty);
            if (property != null) {
                builder.method_11667(property);
            }
        }
    }

    @Override
    public void method_9591(class_1937 world, class_2338 pos, class_2680 state, class_1297 entity) {
        // Damage applies only for a positive damage level, using the entity's method_48830 source.
        if (getModBlock().getDamageLevel() > 0) {
            class_1282 dmgSource = entity.method_48923().method_48830();

            if (!getModBlock().getDamageSource().isEmpty()) {
                // Custom damage sources are not handled yet
            }

            // Damage is dealt only when the world is a class_3218. The superclass call below runs
            // in every case.
            if (world instanceof class_3218)
                entity.method_64397((class_3218) world, dmgSource, getModBlock().getDamageLevel());
        }

        super.method_9591(world, pos, state, entity);
    }

    public class_265 method_9571(class_2680 state) {
        // States missing from the map get class_259.method_1077().
        return this.shapes.getOrDefault(state, class_259.method_1077());
    }

    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return this.renderShapes.getOrDefault(state, class_259.method_1077());
    }

    @Override
    public class_265 method_26159(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // The fallback argument to getOrDefault is evaluated first, so the superclass shape is
        // computed even when the map has an entry.
        return this.collisionShapes.getOrDefault(state, super.method_26159(state, world, pos, context));
    }

    @Override
    public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return this.collisionShapes.getOrDefault(state, super.method_9549(state, world, pos, context));
    }

    public class_2464 method_9604(class_2680 state) {
        // Every state returns the same class_2464.field_11458.
        return class_2464.field_11458;
    }

    public boolean method_9579(class_2680 state) {
        return this.getModBlock().isTransparent((MinecraftBlockState) state);
    }

    @Override
    public class_3610 method_9545(class_2680 state) {
        // Checking isWaterlogged first means WATERLOGGED is only read on blocks that declare it.
        if (!getModBlock().isWaterlogged()) {
            return super.method_9545(state);
        }
        // A waterlogged state reports class_3612.field_15910.method_15729(false); otherwise the
        // superclass fluid is returned.
        return ((MinecraftBlockState) state).getStateValue(StateProperties.WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    public boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        // ItemOnlyBlock ModBlocks are rejected at every position. For other blocks, a world that
        // is not a class_1937 also returns false. VersionBlockState.method_26184 returns true for
        // such worlds before it reaches this method.
        if(this.getModBlock() instanceof ItemOnlyBlock) return false;
        if (!(world instanceof class_1937)) return false;

        return this.getModBlock().isValidPosition(
                (MinecraftBlockState) state,
                (MinecraftBlockAccess) world,
                (MinecraftBlockPosition) pos
        );
    }

    @Nullable
    public class_3908 method_17454(class_2680 state, class_1937 world, class_2338 pos) {
        return null;
    }

    /**
     * When limitY is false the cap is Integer.MAX_VALUE, so nothing is clipped. When it is true, a
     * box with minY 4 and maxY 24 becomes 4 to 16.
     */
    private List<class_265> convertBoundingBoxes(List<AxisAlignedBB> boundingBoxes, boolean limitY) {
        List<class_265> shapes = new ArrayList<class_265>();

        for (AxisAlignedBB cube : boundingBoxes) {
            try {
                shapes.add(class_259.method_1081(
                        cube.minX, Math.min(limitY ? 16 : Integer.MAX_VALUE, cube.minY), cube.minZ,
                        cube.maxX, Math.min(limitY ? 16 : Integer.MAX_VALUE, cube.maxY), cube.maxZ
                ));
            } catch (IllegalArgumentException throwable) {
                // A box that method_1081 rejects is reported with a stack trace and left out. The
                // returned list can therefore be shorter than the input, and the conversion
                // carries on.
                new IllegalStateException("Unable to convert bounding box " + cube + " for block " + getModBlock().getBlockKey(),
                        throwable).printStackTrace();
            }
        }

        return shapes;
    }

    @Nullable
    protected ModProperty<Boolean> getRedstoneProperty() {
        // Redstone syncing uses ACTIVATED only when the ModBlock declares it. A null result turns
        // off both the placement and update paths.
        return this.isActivatable() ? StateProperties.ACTIVATED : null;
    }

    public boolean isActivatable() {
        return hasProperty(StateProperties.ACTIVATED);
    }

    private boolean hasHorizontalFacing() {
        // FurnitureHorizontalBlock ModBlocks count as horizontally facing even when they do not
        // list FACING.
        return getModBlock() instanceof FurnitureHorizontalBlock || this.hasProperty(StateProperties.FACING);
    }

    public boolean hasFacing() {
        return this.hasProperty(StateProperties.ENUM_FACING);
    }

    public boolean hasAxis() {
        return this.hasProperty(StateProperties.AXIS);
    }

    public boolean hasHorizontalAxis() {
        return this.hasProperty(StateProperties.H_AXIS);
    }

    private boolean hasProperty(ModProperty<?> property) {
        // Builds a fresh property list from addProperties on each call; nothing is cached, so each
        // has-check repeats this work.
        List<ModProperty<?>> modPropertyList = new ArrayList<>();
        getModBlock().addProperties(modPropertyList);
        return modPropertyList.contains(property);
    }

    public VersionBlockState createBlockState(Reference2ObjectArrayMap<class_2769<?>, Comparable<?>> propertyMap, MapCodec<class_2680> mapCodec) {
        return new VersionBlockState(this, propertyMap, mapCodec);
    }

    public static class_265 box(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        // Delegates to class_2248.method_9541 with the same six coordinates in the same order.
        return class_2248.method_9541(minX, minY, minZ, maxX, maxY, maxZ);
    }

    public static class_2680 copyWaterloggedFrom(class_1937 world, class_2338 pos, class_2680 state) {

        // Sets WATERLOGGED from world.method_22351 at the position; the state must declare
        // WATERLOGGED.
        return (class_2680) ((MinecraftBlockState) state).setStateValue(StateProperties.WATERLOGGED, world.method_22351(pos));
    }

    /* =================================
     * === --- STATE  MANAGER --- ===
     * ================================= */

    public static class VersionBlockState extends class_2680 {
        public VersionBlockState(VersionBlock block, Reference2ObjectArrayMap<class_2769<?>, Comparable<?>> propertyMap, MapCodec<class_2680> mapCodec) {
            super(block, propertyMap, mapCodec);
        }

        @Override
        public boolean method_26164(class_6862<class_2248> tag) {
            // Only the tag's path is compared, so a "climbable" tag in any namespace matches. The
            // ModBlock's flag is OR-ed with the superclass result.
            if(tag.comp_327().method_12832().equals("climbable")) {
                return getBlock().getModBlock().isClimbable() || super.method_26164(tag);
            }

            return super.method_26164(tag);
        }

        @Override
        public void method_26192(class_3218 world, class_2338 pos, class_5819 random) {

            // The tick brings ACTIVATED into line with method_49803 at this position. The check
            // runs only when world.field_9236 is false. The state is written with flag 2 only when
            // the two values differ, and the superclass tick runs afterwards in both cases.
            if (this.getBlock().getModBlock().isReactsToRedstone()) {
                ModProperty<Boolean> activateProperty = this.getBlock().getRedstoneProperty();
                if (activateProperty != null) {

                    MinecraftBlockState mcState = (MinecraftBlockState) this;
                    if (!world.field_9236) {
                        if (mcState.getStateValue(activateProperty) != world.method_49803(pos)) {
                            world.method_8652(pos, (class_2680) mcState.setStateValue(activateProperty, world.method_49803(pos)), 2);
                        }
                    }
                }
            }

            super.method_26192(world, pos, random);
        }

        @Override
        public class_265 method_26220(class_1922 world, class_2338 pos) {
            // Uses the block's collision shape with the class_3726.method_16194() context.
            return this.getBlock().method_9549(this, world, pos, class_3726.method_16194());
        }

        public class_265 method_26172(class_1922 world, class_2338 pos, class_3726 context) {
            // The render-shape map answers both this query and method_26218 below.
            return getBlock().method_9530(this, world, pos, context);
        }

        public class_265 method_26218(class_1922 world, class_2338 pos) {
            return getBlock().method_9530(this, world, pos, class_3726.method_16194());
        }

        public class_265 method_26194(class_1922 world, class_2338 pos, class_3726 context) {
            return getBlock().method_9549(this, world, pos, context);
        }

        public class_265 method_26201() {
            return getBlock().method_9571(this);
        }

        public int method_26193() {
            return getBlock().method_9505(this);
        }

        @Override
        public boolean method_26211() {
            return getBlock().method_9526(this);
        }

        @Override
        public void method_26181(class_1937 world, class_2338 pos, class_2248 sourceBlock, @Nullable class_9904 wireOrientation, boolean notify) {
            // Applies the same ACTIVATED sync as method_26192, but on a neighbor update, before
            // the superclass handling.
            if (this.getBlock().getModBlock().isReactsToRedstone()) {
                ModProperty<Boolean> activateProperty = this.getBlock().getRedstoneProperty();
                if (activateProperty != null) {
                    MinecraftBlockState mcState = (MinecraftBlockState) this;
                    if (!world.field_9236) {
                        if (mcState.getStateValue(activateProperty) != world.method_49803(pos)) {
                            world.method_8652(pos, (class_2680) mcState.setStateValue(activateProperty, world.method_49803(pos)), 2);
                        }
                    }
                }
            }
            super.method_26181(world, pos, sourceBlock, wireOrientation, notify);
        }

        public List<class_1799> method_26189(class_8567.class_8568 builder) {
            // Drops exactly one item of this block, whatever the builder contains.
            return Collections.singletonList(new class_1799(this.getBlock(), 1));
        }

        public VersionBlock getBlock() {
            // The cast holds because the constructor accepts only a VersionBlock.
            return (VersionBlock) super.method_26204();
        }

        @Override
        public class_1269 method_55781(class_1937 world, class_1657 player, class_3965 hit) {
            // Openable furniture flips OPEN at the hit position using flag 3 and returns
            // class_1269.field_5812 without calling the superclass. All other blocks use the
            // default interaction.
            if (this.getBlock().getModBlock() instanceof FurnitureBlock && ((FurnitureBlock) this.getBlock().getModBlock()).isOpenable()) {
                MinecraftBlockState mcState = (MinecraftBlockState) this;
                world.method_8652(hit.method_17777(), (class_2680) mcState.setStateValue(FurnitureBlock.OPEN, !mcState.getStateValue(FurnitureBlock.OPEN)), 3);
                return class_1269.field_5812;
            } else {
                return super.method_55781(world, player, hit);
            }
        }

        @Override
        public boolean method_26184(class_4538 world, class_2338 pos) {
            // A world that is not a class_1937 is accepted here without consulting method_9558.
            if (!(world instanceof class_1937)) return true;

            return this.getBlock().method_9558(this, world, pos);
        }

        protected String getShapeKey() {
            // Unlike VersionBlock.getShapeKey, this removes the block key's location rather than
            // the block's own text, and it keeps WATERLOGGED.
            return this.toString()
                    .replace(this.getBlock().getModBlock().getBlockKey().getLocation(), "")
                    .replace("Block{}", "")
                    .replace("[", "")
                    .replace("]", "");
        }

        public class_3619 method_26223() {
            // The ModBlock's piston flag chooses between two class_3619 constants.
            return this.getBlock().getModBlock().isPiston() ? class_3619.field_15974 : class_3619.field_15972;
        }

        public class_2680 method_26191(class_4538 world, class_10225 tickView, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
            return this.getBlock().method_9559(this, world, tickView, pos, direction, neighborPos, neighborState, random);
        }

        public boolean method_26171(class_10 type) {
            // Returns false for every class_10 type.
            return false;
        }

        public class_2464 method_26217() {
            return this.getBlock().method_9604(this);
        }

        public boolean method_26167() {
            return getBlock().method_9579(this);
        }

        @Override
        public class_2248 method_26204() {
            return getBlock();
        }
    }

    /* ========================
     * === --- UTILS --- ===
     * ======================== */

    public static class_265 rotateVoxelShape(class_265 shape, double angle) {
        // Rotates each box about the point (0.5, 0.5) in the horizontal plane by an angle in
        // radians, and keeps the axis-aligned box around the rotated corners. A quarter turn of x
        // 0 to 0.5, z 0 to 1 gives x 0 to 1, z 0 to 0.5; other angles enlarge the box.
        double cosA = Math.cos(angle);
        double sinA = Math.sin(angle);

        // Starts from class_259.method_1073() and joins each rotated box into it with method_1084.
        class_265 rotatedShape = class_259.method_1073();

        for (class_238 boundingBox : shape.method_1090()) {
            // Create a set of all four corners of the bounding box
            Set<Vector2d> vectors = new HashSet<>();

            // Corners are taken relative to the centre (0.5, 0.5) so that rotation turns about the
            // middle of the block. The field_1322/field_1325 pair passes through unchanged.
            vectors.add(new Vector2d(boundingBox.field_1323 - 0.5, boundingBox.field_1321 - 0.5));
            vectors.add(new Vector2d(boundingBox.field_1323 - 0.5, boundingBox.field_1324 - 0.5));
            vectors.add(new Vector2d(boundingBox.field_1320 - 0.5, boundingBox.field_1321 - 0.5));
            vectors.add(new Vector2d(boundingBox.field_1320 - 0.5, boundingBox.field_1324 - 0.5));

            Set<Vector2d> rotatedVectors = new HashSet<>();

            for (Vector2d vector : vectors) {
                rotatedVectors.add(applyRotation2d(vector, cosA, sinA));
            }

            // Infinite seeds let the first rotated point set both the minimum and the maximum.
            Vector2d minVector = new Vector2d(Double.POSITIVE_INFINITY);
            Vector2d maxVector = new Vector2d(Double.NEGATIVE_INFINITY);

            // Find the bounding box of the rotated points
            for (Vector2d point : rotatedVectors) {
                if (point.x > maxVector.x)
                    maxVector.x = point.x;

                if (point.y > maxVector.y)
                    maxVector.y = point.y;

                if (point.x < minVector.x)
                    minVector.x = point.x;

                if (point.y < minVector.y)
                    minVector.y = point.y;
            }

            // Adding 0.5 back moves the enclosing box from centre-relative coordinates back to
            // block coordinates.
            rotatedShape = class_259.method_1084(rotatedShape, class_259.method_1081(
                    minVector.x + 0.5, boundingBox.field_1322, minVector.y + 0.5,
                    maxVector.x + 0.5, boundingBox.field_1325, maxVector.y + 0.5
            ));
        }

        return rotatedShape;
    }

    // Helper method to apply 2D rotation
    private static Vector2d applyRotation2d(Vector2d vector, double cosA, double sinA) {
        // A standard 2D rotation: with an angle of π/2, (1, 0) maps to (0, 1) and (0, 1) maps to
        // (-1, 0).
        double x = vector.x * cosA - vector.y * sinA;
        double y = vector.x * sinA + vector.y * cosA;
        return new Vector2d(x, y);
    }
}
