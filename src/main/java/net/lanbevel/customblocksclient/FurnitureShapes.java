/*
 * Parses one JSON resource once into a two-level map and serves lookups from it. Outer keys are
 * block locations and inner keys are shape keys; each entry becomes a BlockShape of outline boxes,
 * a collision flag and collision boxes. An IOException is printed rather than thrown, so the
 * instance is still created.
 */
package net.lanbevel.customblocksclient;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lanbevel.api.math.AxisAlignedBB;
import net.lanbevel.customblocks.BlockShapes;

/**
 * Block shapes read from the bundled shape data: per block location, per shape key, the outline
 * boxes and, where given, the collision boxes.
 */
public class FurnitureShapes {

  /**
   * Created during class initialisation, so the resource is parsed once, on first access to this
   * class.
   */
  public static final FurnitureShapes READ_SHAPES = new FurnitureShapes("/customblocks/shapes.json");

  /**
   * Location to shape key to shape; filled only by the constructor and read by getShapes.
   */
  private final Map<String, Map<String, BlockShapes.BlockShape>> shapes = new HashMap<>();

  private FurnitureShapes(String resource) {
    try (InputStreamReader reader = new InputStreamReader(FurnitureShapes.class.getResourceAsStream(resource), StandardCharsets.UTF_8)) {
      for (Map.Entry<String, JsonElement> block : new Gson().fromJson(reader, JsonObject.class).entrySet()) {
        Map<String, BlockShapes.BlockShape> blockShapes = new HashMap<>();
        for (Map.Entry<String, JsonElement> shape : block.getValue().getAsJsonObject().entrySet()) {
          JsonObject shapeObject = shape.getValue().getAsJsonObject();
          // The presence of the key, not its contents, sets the flag; without the key the
          // collision list is empty.
          boolean hasCollisionShape = shapeObject.has("collisionShapes");
          blockShapes.put(shape.getKey(), new BlockShapes.BlockShape(readBoxes(shapeObject.getAsJsonArray("shapes")), hasCollisionShape,
              hasCollisionShape ? readBoxes(shapeObject.getAsJsonArray("collisionShapes")) : List.of()));
        }
        shapes.put(block.getKey(), blockShapes);
      }
    } catch (IOException exception) {
      exception.printStackTrace();
    }
  }

  private static List<AxisAlignedBB> readBoxes(JsonArray boxes) {
    List<AxisAlignedBB> boundingBoxes = new ArrayList<>();
    for (JsonElement box : boxes) {
      JsonArray coordinates = box.getAsJsonArray();
      // Each box is an array of six numbers, read by position and passed in that order to
      // AxisAlignedBB.
      boundingBoxes.add(new AxisAlignedBB(coordinates.get(0).getAsDouble(), coordinates.get(1).getAsDouble(), coordinates.get(2).getAsDouble(),
          coordinates.get(3).getAsDouble(), coordinates.get(4).getAsDouble(), coordinates.get(5).getAsDouble()));
    }
    return boundingBoxes;
  }

  /**
   * The shapes of a block by shape key; a block without shape data gives an empty map.
   */
  public Map<String, BlockShapes.BlockShape> getShapes(String location) {
    // Returns the stored inner map itself on each call; an unknown location gives an immutable
    // empty map.
    return shapes.getOrDefault(location, Map.of());
  }
}
