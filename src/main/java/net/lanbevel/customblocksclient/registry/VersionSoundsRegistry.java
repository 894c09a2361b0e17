/*
 * Creates sound events while the class initializes and queues them in SOUNDS. registerSounds then
 * registers each queued event under the id it carries and empties the list.
 */
package net.lanbevel.customblocksclient.registry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

public class VersionSoundsRegistry {
  /**
   * Must stay declared above the constants, because static initializers run top to bottom and
   * register would otherwise add to a list that is still null.
   */
  private static final List<class_3414> SOUNDS = new ArrayList<>();

  public static final class_3414 BLOCK_BLINDS_OPEN = register("cb:block.blinds.open");
  public static final class_3414 BLOCK_BLINDS_CLOSE = register("cb:block.blinds.close");
  public static final class_3414 BLOCK_DIVING_BOARD_BOUNCE = register("cb:block.diving_board.bounce");

  private static class_3414 register(final String name) {
    class_3414 event = class_3414.method_47908(class_2960.method_12829(name));
    SOUNDS.add(event);
    return event;
  }

  public static void registerSounds() {
    SOUNDS.forEach(soundEvent -> class_2378.method_10230(class_7923.field_41172, soundEvent.comp_3319(), soundEvent));
    // Clearing means a second call registers nothing, while the public constants keep their
    // events.
    SOUNDS.clear();
  }

}
