package net.minecraft;

// Stand-in for FallingBlockEntity: a block state in flight.
public class class_1540 extends class_1297 {

    private final class_2680 blockState;

    public class_1540(class_1937 world, double x, double y, double z, class_2680 blockState) {
        super(world, 0.98F, 0.98F);
        this.blockState = blockState;
        method_5814(x, y, z);
    }

    // As the game: the block leaves its position (the fluid it held stays) and flies as an entity.
    public static class_1540 method_40005(class_1937 world, class_2338 pos, class_2680 state) {
        class_1540 entity = new class_1540(world, pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, state);
        // Leaves water for any fluid, unlike the game, which places that fluid's own block.
        world.method_8652(pos, (state.method_26227().method_15769() ? class_2246.field_10124 : class_2246.field_10382).method_9564(), 3);
        world.method_8649(entity);
        return entity;
    }

    public class_2680 method_6962() {
        return blockState;
    }

    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        return false;
    }
}
