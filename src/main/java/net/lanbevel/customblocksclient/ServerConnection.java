/*
 * Builds the reply string sent to the server: a JSON object whose single property, protocol, holds
 * ModBlocks.CURRENT_PROTOCOL_VERSION.
 */
package net.lanbevel.customblocksclient;

import com.google.gson.JsonObject;
import net.lanbevel.customblocks.ModBlocks;

public class ServerConnection {

  public static final String PLUGIN_CHANNEL = "MM|CustomBlocks";

  public static String getJsonPayload() {
    JsonObject jsonObject = new JsonObject();

    jsonObject.addProperty("protocol", ModBlocks.CURRENT_PROTOCOL_VERSION);
    return jsonObject.toString();
  }
}
