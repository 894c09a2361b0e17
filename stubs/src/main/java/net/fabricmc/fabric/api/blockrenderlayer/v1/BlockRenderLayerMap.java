package net.fabricmc.fabric.api.blockrenderlayer.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1921;
import net.minecraft.class_2248;

import org.jetbrains.annotations.Nullable;

// Stand-in for Fabric API's BlockRenderLayerMap: keeps the render layer given for each block.
public final class BlockRenderLayerMap {

    public static final BlockRenderLayerMap INSTANCE = new BlockRenderLayerMap();

    private final Map<class_2248, class_1921> blockLayers = new HashMap<>();

    private BlockRenderLayerMap() {
    }

    public void putBlock(class_2248 block, class_1921 layer) {
        blockLayers.put(block, layer);
    }

    /**
     * Fabric API's BlockRenderLayerMap has no getter; this one reads back putBlock's layer.
     */
    @Nullable
    public class_1921 getLayer(class_2248 block) {
        return blockLayers.get(block);
    }
}
