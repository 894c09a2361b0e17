/*
 * Exposes a block's hardness and resistance as float values.
 */
package net.lanbevel.customblocksclient.minecraft;

public interface MinecraftBlock {

  float getBlockHardness();

  float getBlockResistance();
}
