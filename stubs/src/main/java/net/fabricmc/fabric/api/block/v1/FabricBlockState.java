package net.fabricmc.fabric.api.block.v1;

// Stand-in for Fabric API's FabricBlockState.
public interface FabricBlockState {
}
