package net.lanbevel.customblocks;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

import net.lanbevel.api.math.AxisAlignedBB;

/**
 * Shapes of one block state, read from the bundled shape data.
 */
public class BlockShapes {

    /**
     * Outline boxes, plus collision boxes where the data gives them; boxes are in block units 0..1.
     */
    @Getter
    @AllArgsConstructor
    public static class BlockShape {
        /**
         * Used for states the data does not list: a full block with no collision boxes of its own.
         */
        public static final BlockShape DEFAULT_SHAPE = new BlockShape(
                List.of(new AxisAlignedBB(0, 0, 0, 1, 1, 1)), false, List.of());

        /**
         * Outline boxes; DEFAULT_SHAPE gives the whole block, 0,0,0 to 1,1,1.
         */
        private final List<AxisAlignedBB> shape;
        /**
         * False in DEFAULT_SHAPE, whose collisionShapes list is empty.
         */
        private final boolean hasCollisionShape;
        private final List<AxisAlignedBB> collisionShapes;
    }
}
