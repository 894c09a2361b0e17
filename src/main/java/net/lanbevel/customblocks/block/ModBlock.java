package net.lanbevel.customblocks.block;

import com.google.gson.JsonObject;

import java.util.List;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.Setter;

import net.lanbevel.api.math.AxisAlignedBB;
import net.lanbevel.customblocks.ModBlocks;
import net.lanbevel.customblocks.block.property.ModProperty;
import net.lanbevel.customblocks.block.property.StateProperties;
import net.lanbevel.customblocks.minecraft.MinecraftBlockAccess;
import net.lanbevel.customblocks.minecraft.MinecraftBlockPosition;
import net.lanbevel.customblocks.minecraft.MinecraftBlockState;

/**
 * A custom block kind. ModBlocks sets the JSON fields; initBlockData reads the rest from the
 * block's "data" object once every block is registered.
 */
public abstract class ModBlock {

    @Getter private final BlockProperties blockProperties;
    @Getter @Setter private JsonObject blockData;
    @Setter private String prettyName;
    @Getter @Setter private String replacement;
    @Setter private String blockEntityClass;
    @Getter @Setter private String versionBlockClass;
    @Getter @Setter private String itemGroup;
    @Getter @Setter private Environment onlyIn;
    @Getter @Setter private boolean fullCube;
    @Getter @Setter private ModBlocks.BlockKey blockKey;
    @Getter @Setter private Object blockHandle;
    @Getter @Setter private Object itemHandle;
    @Getter @Setter private MinecraftBlockState defaultState;

    @Getter private String versionItemClass;
    @Getter private float lightLevel;
    @Getter private float damageLevel;
    @Getter private String damageSource;
    @Getter private boolean cutout;
    @Getter private boolean opaque;
    private boolean hasItem;
    @Getter private boolean hideFromSearch;
    @Getter private boolean climbable;
    @Getter private boolean piston;
    @Getter private boolean vanillaPlacementDirection;
    @Getter private boolean reactsToRedstone;
    private boolean waterlogged;
    @Getter private int maxVerticalStack;
    @Getter private boolean activatable;
    @Getter private int availableVariants;

    protected ModBlock(BlockProperties blockProperties) {
        this.blockProperties = blockProperties;
    }

    /**
     * Each missing key gets its default: no light, no damage, opaque, with an item, no stack limit
     * (-1) and one variant. "redstone" and "waterlogged" are the flags ModBlocks copies in.
     */
    public void initBlockData(JsonObject blockData) {
        this.versionItemClass = blockData.has("versionItemClass") ? blockData.get("versionItemClass").getAsString() : null;
        this.lightLevel = blockData.has("lightLevel") ? blockData.get("lightLevel").getAsFloat() : 0.0f;
        this.damageLevel = blockData.has("damageLevel") ? blockData.get("damageLevel").getAsFloat() : 0.0f;
        this.damageSource = blockData.has("damageSource") ? blockData.get("damageSource").getAsString() : "";
        this.cutout = blockData.has("cutout") && blockData.get("cutout").getAsBoolean();
        // opaque and hasItem default to true, so only an explicit false in the data turns them
        // off.
        this.opaque = !blockData.has("opaque") || blockData.get("opaque").getAsBoolean();
        this.hasItem = !blockData.has("hasItem") || blockData.get("hasItem").getAsBoolean();
        this.hideFromSearch = blockData.has("hideFromSearch") && blockData.get("hideFromSearch").getAsBoolean();
        this.climbable = blockData.has("climbable") && blockData.get("climbable").getAsBoolean();
        this.piston = blockData.has("piston") && blockData.get("piston").getAsBoolean();
        this.vanillaPlacementDirection = blockData.has("vanillaPlacementDirection") && blockData.get("vanillaPlacementDirection").getAsBoolean();
        // The JSON key is "redstone", not the field name.
        this.reactsToRedstone = blockData.has("redstone") && blockData.get("redstone").getAsBoolean();
        this.waterlogged = blockData.has("waterlogged") && blockData.get("waterlogged").getAsBoolean();
        // -1 stands for no stack limit when the key is absent.
        this.maxVerticalStack = blockData.has("maxVerticalStack") ? blockData.get("maxVerticalStack").getAsInt() : -1;
        this.activatable = blockData.has("activatable") && blockData.get("activatable").getAsBoolean();
        // One variant unless the data gives a count.
        this.availableVariants = blockData.has("availableVariants") ? blockData.get("availableVariants").getAsInt() : 1;
    }

    public boolean hasItem() {
        return hasItem;
    }

    /**
     * Kinds that always hold water implement WaterloggedBlock.
     */
    public boolean isWaterlogged() {
        // Either the data flag or the marker interface is enough, so data cannot take water away
        // from a WaterloggedBlock.
        return waterlogged || this instanceof WaterloggedBlock;
    }

    /**
     * Subclasses add their own properties after calling this.
     */
    public void addProperties(List<ModProperty<?>> properties) {
        // Base properties come first; every subclass here calls super before appending its own.
        if (isWaterlogged()) properties.add(StateProperties.WATERLOGGED);
        if (activatable) properties.add(StateProperties.ACTIVATED);
    }

    /**
     * Gives every property added by addProperties its default value.
     */
    public MinecraftBlockState getDefaultState(MinecraftBlockState defaultState) {
        // Must stay in step with addProperties: each value set here is for a property added there
        // under the same condition.
        if (isWaterlogged()) defaultState = defaultState.setStateValue(StateProperties.WATERLOGGED, false);
        if (activatable) defaultState = defaultState.setStateValue(StateProperties.ACTIVATED, false);
        return defaultState;
    }

    /**
     * Runs on placement and on every neighbour update; by default the state stays as it is.
     */
    public MinecraftBlockState getActualState(MinecraftBlockState state, MinecraftBlockPosition blockPosition, MinecraftBlockAccess world) {
        return state;
    }

    public boolean isValidPosition(MinecraftBlockState state, MinecraftBlockAccess world, MinecraftBlockPosition blockPosition) {
        return true;
    }

    /**
     * Light passes through every block that is not a full cube.
     */
    public boolean isTransparent(MinecraftBlockState state) {
        // Depends only on fullCube, which ModBlocks sets; the opaque flag from the data plays no
        // part.
        return !fullCube;
    }

    public List<AxisAlignedBB> getShapes(MinecraftBlockState state, List<AxisAlignedBB> shapes) {
        // By default the boxes from the shape data are returned untouched; overrides may change
        // them per state.
        return shapes;
    }

    public List<AxisAlignedBB> getCollisionShapes(MinecraftBlockState state, List<AxisAlignedBB> collisionShapes) {
        // Same as getShapes, for the collision boxes.
        return collisionShapes;
    }

    public ModBlock getBlockToSupplyToItem() {
        // The item places this same kind unless a subclass supplies another.
        return this;
    }

    /**
     * Blocks restricted to an environment the running code is not are skipped when loading.
     */
    @Getter
    @RequiredArgsConstructor
    public enum Environment {
        /**
         * supported is true only for CLIENT, so a SERVER-only block counts as unsupported.
         */
        CLIENT(true),
        SERVER(false);

        private final boolean supported;
    }
}
