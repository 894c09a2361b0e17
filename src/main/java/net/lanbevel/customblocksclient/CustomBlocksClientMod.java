/*
 * Sets up the client side at start-up. It registers one payload type, CustomBlocksCustomPayload,
 * in both directions: with CODEC for the play phase and with CONFIG_CODEC for the configuration
 * phase. It then installs receivers that answer any such payload from the server with the JSON
 * string from ServerConnection.getJsonPayload. Finally it assigns render layers to the ModBlocks
 * entries flagged as cutout or full cube.
 */
package net.lanbevel.customblocksclient;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.networking.v1.ClientConfigurationNetworking;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_1921;
import net.minecraft.class_2248;
import net.lanbevel.customblocks.ModBlocks;
import net.lanbevel.customblocksclient.packet.CustomBlocksCustomPayload;

public class CustomBlocksClientMod implements ClientModInitializer {

  public void onInitializeClient() {
    // Both directions share one ID because each receiver below replies with a payload of the same
    // type it received.
    PayloadTypeRegistry.playS2C().register(CustomBlocksCustomPayload.ID, CustomBlocksCustomPayload.CODEC);
    PayloadTypeRegistry.playC2S().register(CustomBlocksCustomPayload.ID, CustomBlocksCustomPayload.CODEC);

    PayloadTypeRegistry.configurationC2S().register(CustomBlocksCustomPayload.ID, CustomBlocksCustomPayload.CONFIG_CODEC);
    PayloadTypeRegistry.configurationS2C().register(CustomBlocksCustomPayload.ID, CustomBlocksCustomPayload.CONFIG_CODEC);

    // The incoming payload's contents are never read; its arrival alone triggers the reply through
    // the context's responseSender, followed by a log line.
    ClientConfigurationNetworking.registerGlobalReceiver(CustomBlocksCustomPayload.ID, (payload, context) -> {
      context.responseSender().sendPacket(new CustomBlocksCustomPayload(ServerConnection.getJsonPayload()));
      CustomBlocksMod.LOGGER.info("Confirmed CustomBlocks usage in configuration phase");
    });

    ClientPlayNetworking.registerGlobalReceiver(CustomBlocksCustomPayload.ID, (payload, context) -> {
      context.responseSender().sendPacket(new CustomBlocksCustomPayload(ServerConnection.getJsonPayload()));
      CustomBlocksMod.LOGGER.info("Confirmed CustomBlocks usage in play phase");
    });

    // isCutout is tested first, so a block flagged both cutout and full cube gets method_23579,
    // and a block with neither flag gets no putBlock call at all. The cast relies on
    // getBlockHandle returning a class_2248.
    ModBlocks.getBlocks().values().forEach(modBlock -> {
      if (modBlock.isCutout()) {
        BlockRenderLayerMap.INSTANCE.putBlock((class_2248) modBlock.getBlockHandle(), class_1921.method_23579());
      } else if (modBlock.isFullCube()) {
        BlockRenderLayerMap.INSTANCE.putBlock((class_2248) modBlock.getBlockHandle(), class_1921.method_23577());
      }
    });
  }
}
