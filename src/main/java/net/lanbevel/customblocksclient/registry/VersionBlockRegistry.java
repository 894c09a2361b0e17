/*
 * Turns every ModBlock into a game block and registers it. For each ModBlock it rewrites the
 * replacement id through BlockConverter. It then picks a VersionBlock subclass by name through
 * reflection, falling back to VersionBlock, and constructs it with the ModBlock. Each block is
 * registered under its key's location and linked back with setBlockHandle, then passed to the
 * validators chosen for it. A failure on one block is logged and that block is skipped, so the
 * rest still register.
 */
package net.lanbevel.customblocksclient.registry;

import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.class_2378;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.lanbevel.customblocks.ModBlocks;
import net.lanbevel.customblocks.block.ModBlock;
import net.lanbevel.customblocksclient.CustomBlocksMod;
import net.lanbevel.customblocksclient.block.VersionBlock;
import net.lanbevel.customblocksclient.convert.BlockConverter;
import net.lanbevel.customblocksclient.minecraft.ModBlockValidator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class VersionBlockRegistry {

  /**
   * Blocks that failed to construct were already dropped in getVersionBlocks; a failure here is
   * logged and the loop moves on to the next block.
   */
  public static void registerBlocks(){
    for (VersionBlock versionBlock : getVersionBlocks()) {
      try {
        registerBlock(versionBlock.getModBlock().getBlockKey(), versionBlock);
      } catch (Exception e) {
        CustomBlocksMod.LOGGER.error("Failed to register block " + versionBlock.getModBlock().getBlockKey().getLocation()+ ": "+e.getMessage(), e);
      }
    }
  }

  private static void registerBlock(ModBlocks.BlockKey key, @NotNull VersionBlock block){
    ModBlock modBlock = block.getModBlock();
    // The handle is set before the registry call, so it stays set even if registration throws.
    modBlock.setBlockHandle(block);

    class_2378.method_10230(class_7923.field_41175, class_2960.method_12829(key.getLocation()), block);

    //Register this block to ModBlockValidators
    List<ModBlockValidator> validators = getModBlockValidators(modBlock);

    if (validators != null)
      for (ModBlockValidator modBlockValidator : validators)
        modBlockValidator.updateValidBlocks(block);
  }

  private static List<VersionBlock> getVersionBlocks(){
    // The replacement rewrite is a side effect that runs for each ModBlock as collect drives the
    // stream, including blocks whose construction then fails.
    return ModBlocks.getBlocks().values().stream()
        .peek(modBlock -> modBlock.setReplacement(BlockConverter.getModernBlockId(modBlock.getReplacement())))
        .flatMap(modBlock -> {
          // A block whose class cannot be built is logged and left out, as registerBlocks does.
          try {
            return Stream.of(getVersionBlock(modBlock));
          } catch (RuntimeException e) {
            CustomBlocksMod.LOGGER.error("Failed to register block " + modBlock.getBlockKey().getLocation() + ": " + e.getMessage(), e);
            return Stream.empty();
          }
        })
        .collect(Collectors.toList());
  }

  @NotNull
  private static VersionBlock getVersionBlock(ModBlock block) {
    @NotNull Class<? extends VersionBlock> versionBlockClass = getVersionBlockClass(block);
    try {
      // The chosen class must have a public constructor taking exactly a ModBlock. Reflective
      // failures are wrapped in a RuntimeException, which getVersionBlocks catches.
      return versionBlockClass.getConstructor(ModBlock.class).newInstance(block);
    } catch (InstantiationException | IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
      e.printStackTrace();
      throw new RuntimeException("Failed to create version block for " + block.getBlockKey().getLocation() + ": " + e.getMessage(), e);
    }
  }

  @NotNull
  private static Class<? extends VersionBlock> getVersionBlockClass(ModBlock block){
    // For a version block class of "LampBlock" this gives
    // net.lanbevel.customblocksclient.block.LampBlock. When the class name is null the string is
    // still built, but the ternary below does not use it.
    String versionBlockClassName = "net.lanbevel.customblocksclient.block." + block.getVersionBlockClass();
    try {
      return block.getVersionBlockClass() != null ? (Class<? extends VersionBlock>) Class.forName(versionBlockClassName) : VersionBlock.class;
    } catch (ClassNotFoundException e) {
      // A missing class is logged only at debug level and does not fail the block.
      CustomBlocksMod.LOGGER.debug("Implementation \"" + versionBlockClassName + "\" not found for mod block " + block.getClass().getSimpleName() + ". Default behaviour (VersionBlock) will be used...");
      return VersionBlock.class;
    }
  }

  @Nullable
  private static ModBlockValidator getModBlockValidator(ModBlock modBlock) {
    // The location check runs before the class-name check, so cb:redstone_clock gets its validator
    // whatever its ModBlock class is. The class checked below is the ModBlock's runtime class, not
    // the VersionBlock's.
    switch (modBlock.getBlockKey().getLocation()) {
      case "cb:redstone_clock":
        return (ModBlockValidator) class_2591.field_11907;
    }

    switch (modBlock.getClass()
        .getSimpleName()) {
      case "BeaconBlock":
        return (ModBlockValidator) class_2591.field_11890;
      case "SpawnerBlock":
        return (ModBlockValidator) class_2591.field_11889;
      case "MiniStatueBlock":
        return (ModBlockValidator) class_2591.field_11913;
      case "CrateBlock":
        return (ModBlockValidator) class_2591.field_16411;
      default:
        return null;
    }
  }

  @Nullable
  private static List<ModBlockValidator> getModBlockValidators(ModBlock modBlock) {
    // CrateBlock is matched here first and gets two validators. As a result, a CrateBlock placed
    // at cb:redstone_clock would get the crate pair, not the clock validator. Every other class
    // goes through the single lookup, and a null result there means no validators at all.
    switch (modBlock.getClass().getSimpleName()) {
      case "CrateBlock":
        return List.of((ModBlockValidator) class_2591.field_16411, (ModBlockValidator) class_2591.field_11914);
      default:
        ModBlockValidator validator = getModBlockValidator(modBlock);
        return validator != null ? List.of(validator) : null;
    }
  }

}
