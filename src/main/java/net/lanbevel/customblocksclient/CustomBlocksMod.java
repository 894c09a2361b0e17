/*
 * Registers the mod's content at start-up in a fixed sequence (blocks, items, item groups, sounds,
 * then colours) and holds the shared LOGGER.
 */
package net.lanbevel.customblocksclient;

import net.fabricmc.api.ModInitializer;
import net.lanbevel.customblocksclient.registry.ModItemGroupRegistry;
import net.lanbevel.customblocksclient.registry.VersionBlockRegistry;
import net.lanbevel.customblocksclient.registry.VersionColorsRegistry;
import net.lanbevel.customblocksclient.registry.VersionItemRegistry;
import net.lanbevel.customblocksclient.registry.VersionSoundsRegistry;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CustomBlocksMod implements ModInitializer {

  /**
   * Static, so the network receivers in CustomBlocksClientMod log through it without an instance.
   */
  public static final Logger LOGGER = LoggerFactory.getLogger("CustomBlocks");

  public void onInitialize() {
    VersionBlockRegistry.registerBlocks();
    VersionItemRegistry.registerItems();
    ModItemGroupRegistry.registerItemGroups();
    VersionSoundsRegistry.registerSounds();
    VersionColorsRegistry.registerColors();
  }
}
