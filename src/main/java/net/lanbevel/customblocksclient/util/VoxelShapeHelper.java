package net.lanbevel.customblocksclient.util;

import java.util.List;

import net.minecraft.class_259;
import net.minecraft.class_265;

public class VoxelShapeHelper {

  /**
   * The union of all shapes; an empty list gives the empty shape.
   */
  public static class_265 combineAll(List<class_265> shapes) {
    // Starts from the empty shape, which leaves any shape unchanged under union.
    class_265 combined = class_259.method_1073();
    for (class_265 shape : shapes) {
      combined = class_259.method_1084(combined, shape);
    }
    return combined;
  }
}
