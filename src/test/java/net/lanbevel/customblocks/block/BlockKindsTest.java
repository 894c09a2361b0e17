/*
 * Exercises block kinds against a small in-memory world. State is a map of property values, Pos is
 * an integer position, and world reads a HashMap that each test fills, giving an air State for
 * empty spots. One test checks every registered block's default state against the properties that
 * block declares. The others place stairs and vertical slabs next to neighbours and check the
 * corner shape or slab type that comes out.
 */
package net.lanbevel.customblocks.block;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import net.lanbevel.customblocks.ModBlocks;
import net.lanbevel.customblocks.block.general.StairsBlock;
import net.lanbevel.customblocks.block.general.VerticalSlabBlock;
import net.lanbevel.customblocks.block.property.Direction;
import net.lanbevel.customblocks.block.property.EnumDirection;
import net.lanbevel.customblocks.block.property.ModProperty;
import net.lanbevel.customblocks.block.property.StateProperties;
import net.lanbevel.customblocks.minecraft.MinecraftBlockAccess;
import net.lanbevel.customblocks.minecraft.MinecraftBlockPosition;
import net.lanbevel.customblocks.minecraft.MinecraftBlockState;

class BlockKindsTest {

    /** A state of a block: the values set on it, nothing else. */
    record State(ModBlock block, Map<ModProperty<?>, Object> values) implements MinecraftBlockState {
        /**
         * Property order follows the map, not the order in which the properties were declared.
         */
        public List<ModProperty<?>> getBlockStates() { return new ArrayList<>(values.keySet()); }
        /**
         * Returns a new State and leaves this one untouched, so a default state can be reused
         * across several placements.
         */
        public <T extends Comparable<T>> MinecraftBlockState setStateValue(ModProperty<T> property, T value) {
            Map<ModProperty<?>, Object> changed = new HashMap<>(values);
            changed.put(property, value);
            return new State(block, changed);
        }
        @SuppressWarnings("unchecked")
        public <T extends Comparable<T>> T getStateValue(ModProperty<T> property) { return (T) values.get(property); }
        /**
         * No game object backs these states, so the handle is null.
         */
        public Object getBlockHandle() { return null; }
        public ModBlock getCustomBlock() { return block; }
        /**
         * A null block marks air, and this is what the world returns for empty positions.
         */
        public boolean isAirBlock() { return block == null; }
        public boolean isStairs() { return false; }
    }

    /**
     * North is negative z, west is negative x and up is positive y.
     */
    record Pos(int x, int y, int z) implements MinecraftBlockPosition {
        public MinecraftBlockPosition upPos() { return new Pos(x, y + 1, z); }
        public MinecraftBlockPosition downPos() { return new Pos(x, y - 1, z); }
        public MinecraftBlockPosition northPos() { return new Pos(x, y, z - 1); }
        public MinecraftBlockPosition southPos() { return new Pos(x, y, z + 1); }
        public MinecraftBlockPosition westPos() { return new Pos(x - 1, y, z); }
        public MinecraftBlockPosition eastPos() { return new Pos(x + 1, y, z); }
        /**
         * Converts by constant name, which needs every Direction constant to have an EnumDirection
         * of the same name; valueOf throws otherwise.
         */
        public MinecraftBlockPosition offsetDirection(Direction direction) {
            return offsetDirection(EnumDirection.valueOf(direction.name()));
        }
        public MinecraftBlockPosition offsetDirection(EnumDirection direction) {
            return switch (direction) {
                case NORTH -> northPos();
                case SOUTH -> southPos();
                case WEST -> westPos();
                case EAST -> eastPos();
                case UP -> upPos();
                case DOWN -> downPos();
            };
        }
    }

    private final Map<MinecraftBlockPosition, MinecraftBlockState> states = new HashMap<>();
    /**
     * Pos is a record, so lookups match by coordinates. An unset position gets a fresh air state.
     */
    private final MinecraftBlockAccess world = pos -> states.getOrDefault(pos, new State(null, Map.of()));
    private final Pos origin = new Pos(0, 0, 0);

    private static MinecraftBlockState defaultState(String key) {
        ModBlock block = ModBlocks.getBlockByKey("cb:" + key);
        // getDefaultState takes an empty State of the block and returns one with its defaults
        // filled in.
        return block.getDefaultState(new State(block, Map.of()));
    }

    @Test
    void everyKindGivesEachOfItsPropertiesADefault() {
        for (ModBlock block : ModBlocks.getBlocks().values()) {
            List<ModProperty<?>> properties = new ArrayList<>();
            // addProperties appends into the list, so a property added twice shows up as a size
            // mismatch against the set below.
            block.addProperties(properties);
            String key = block.getBlockKey().getLocation();
            assertEquals(properties.size(), new HashSet<>(properties).size(), key);
            State state = (State) block.getDefaultState(new State(block, Map.of()));
            // The default state must set exactly the declared properties, none missing and none
            // extra, and each value must be non-null.
            assertEquals(new HashSet<>(properties), state.values().keySet(), key);
            state.values().values().forEach(value -> assertNotNull(value, key));
            // WATERLOGGED is present exactly when isWaterlogged is true, and ACTIVATED exactly
            // when isActivatable is true.
            assertEquals(block.isWaterlogged(), properties.contains(StateProperties.WATERLOGGED), key);
            assertEquals(block.isActivatable(), properties.contains(StateProperties.ACTIVATED), key);
            if (block instanceof FurnitureHorizontalBlock) {
                assertTrue(properties.contains(FurnitureHorizontalBlock.DIRECTION), key);
            }
        }
    }

    private MinecraftBlockState stairs(Direction direction) {
        // These stairs differ only by facing, and HALF keeps its default unless a test sets it.
        return defaultState("marble_stairs").setStateValue(FurnitureHorizontalBlock.DIRECTION, direction);
    }

    @Test
    void stairsTakeTheirCornerShapeFromTheStairsInFrontAndBehind() {
        MinecraftBlockState state = stairs(Direction.NORTH);
        // With nothing around it, a north-facing stair is straight.
        assertEquals(StairsBlock.EnumShape.STRAIGHT, StairsBlock.getStairsShape(state, world, origin));
        states.put(origin.northPos(), stairs(Direction.EAST));
        // An east-facing stair in front, to the north, makes this an outer right corner, and a
        // west-facing one makes it an outer left corner.
        assertEquals(StairsBlock.EnumShape.OUTER_RIGHT, StairsBlock.getStairsShape(state, world, origin));
        states.put(origin.northPos(), stairs(Direction.WEST));
        assertEquals(StairsBlock.EnumShape.OUTER_LEFT, StairsBlock.getStairsShape(state, world, origin));
        // A stair on the side the corner turns to that continues this one keeps it straight.
        states.put(origin.eastPos(), stairs(Direction.NORTH));
        // isDifferentStairs is false for an east neighbour that faces the same way.
        assertFalse(StairsBlock.isDifferentStairs(state, world, origin, Direction.EAST));
        // With the front stair moved to the top half, the south stair decides the shape. A
        // west-facing stair there gives inner left, and an east-facing one leaves the shape
        // straight.
        states.put(origin.northPos(), stairs(Direction.EAST).setStateValue(StairsBlock.HALF, StairsBlock.EnumHalf.TOP));
        states.put(origin.southPos(), stairs(Direction.WEST));
        assertEquals(StairsBlock.EnumShape.INNER_LEFT, StairsBlock.getStairsShape(state, world, origin));
        states.put(origin.southPos(), stairs(Direction.EAST));
        assertEquals(StairsBlock.EnumShape.STRAIGHT, StairsBlock.getStairsShape(state, world, origin));
    }

    @Test
    void verticalSlabsStandAcrossTheLookAxisInTheHitHalfAndMergeIntoDouble() {
        MinecraftBlockState slab = defaultState("marble_vertical_slab");
        // The two directions are followed by three floats. Facing east with the first float at 0.0
        // gives an X-axis BOTTOM slab. Facing north with the last float at 1.0 gives a Z-axis TOP
        // slab.
        MinecraftBlockState west = VerticalSlabBlock.getStateFromNeighbours(slab, world, origin, EnumDirection.EAST, Direction.EAST, 0.0f, 0.5f, 0.7f);
        assertEquals(VerticalSlabBlock.EnumAxis.X, west.getStateValue(VerticalSlabBlock.AXIS));
        assertEquals(VerticalSlabBlock.SlabType.BOTTOM, west.getStateValue(VerticalSlabBlock.TYPE));
        MinecraftBlockState south = VerticalSlabBlock.getStateFromNeighbours(slab, world, origin, EnumDirection.NORTH, Direction.NORTH, 0.2f, 0.5f, 1.0f);
        assertEquals(VerticalSlabBlock.EnumAxis.Z, south.getStateValue(VerticalSlabBlock.AXIS));
        assertEquals(VerticalSlabBlock.SlabType.TOP, south.getStateValue(VerticalSlabBlock.TYPE));

        // Placing onto a spot that already holds this slab gives DOUBLE and keeps the existing Z
        // axis, even though the look is east. The double slab is not waterlogged, even though the
        // slab already there was.
        states.put(origin, south.setStateValue(StateProperties.WATERLOGGED, true));
        MinecraftBlockState merged = VerticalSlabBlock.getStateFromNeighbours(slab, world, origin, EnumDirection.EAST, Direction.EAST, 0.9f, 0.5f, 0.5f);
        assertEquals(VerticalSlabBlock.SlabType.DOUBLE, merged.getStateValue(VerticalSlabBlock.TYPE));
        assertEquals(VerticalSlabBlock.EnumAxis.Z, merged.getStateValue(VerticalSlabBlock.AXIS));
        assertFalse(merged.getStateValue(StateProperties.WATERLOGGED));
    }
}
