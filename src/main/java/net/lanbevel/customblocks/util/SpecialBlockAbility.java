/*
 * Special behaviours a block can have. Each has a display name, a block type string and an
 * optional description, and fromTypeString maps a type string back to its constant.
 */
package net.lanbevel.customblocks.util;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public enum SpecialBlockAbility {

  /**
   * Its type string is null, so fromTypeString never returns it.
   */
  NO_TYPE_SELECTED("Spezial-Verhalten (optional)", null),
  SPAWNER("Spawner amk", "spawner", "A Spawner"),
  CHEST("Kiste", "chest", "A Chest")
  ;

  private final String name;
  private final String blockTypeString;
  private final String description;

  /**
   * The two-argument form leaves description null.
   */
  SpecialBlockAbility(String name, String blockTypeString) {
    this.name = name;
    this.blockTypeString = blockTypeString;
    this.description = null;
  }

  /**
   * Returns null when no constant's type string matches, null input included.
   */
  public static SpecialBlockAbility fromTypeString(String blockTypeString) {
    for (SpecialBlockAbility value : values()) {
      if (value.blockTypeString != null && value.blockTypeString.equals(blockTypeString)) {
        return value;
      }
    }
    return null;
  }
}
