package net.lanbevel.customblocksclient.block;

import com.mojang.serialization.MapCodec;

import it.unimi.dsi.fastutil.objects.Reference2ObjectArrayMap;

import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2769;
import net.lanbevel.customblocks.block.ModBlock;
import net.lanbevel.customblocks.block.multi.FreezerBlock;
import net.lanbevel.customblocks.minecraft.MinecraftBlockState;

public class FridgeVersionBlock extends VersionBlock {

  public FridgeVersionBlock(ModBlock modBlock) {
    super(modBlock);
  }

  @Override
  public class_2680 method_9576(
      class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
    class_2680 downState = world.method_8320(pos.method_10074());
    // Mirror of the check in FreezerVersionBlock; together the two checks make breaking either
    // cell remove both.
    if (((MinecraftBlockState) downState).getCustomBlock() instanceof FreezerBlock) {
      world.method_8652(pos.method_10074(), class_2246.field_10124.method_9564(), 35);
      world.method_8444(player, 2001, pos.method_10074(), method_9507(downState));
    }

    // The fridge's own cell is handled by the superclass.
    return super.method_9576(world, pos, state, player);
  }

  @Override
  public VersionBlockState createBlockState(
      Reference2ObjectArrayMap<class_2769<?>, Comparable<?>> propertyMap,
      MapCodec<class_2680> codec) {
    // States created for this block use the nested subclass.
    return new FridgeVersionBlockState(this, propertyMap, codec);
  }

  public static class FridgeVersionBlockState extends VersionBlockState {

    public FridgeVersionBlockState(
        VersionBlock block,
        Reference2ObjectArrayMap<class_2769<?>, Comparable<?>> propertyMap,
        MapCodec<class_2680> mapCodec) {
      super(block, propertyMap, mapCodec);
    }
  }
}
