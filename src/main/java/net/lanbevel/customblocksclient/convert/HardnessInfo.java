/*
 * Holds an immutable hardness and resistance pair, built either from the fixed
 * BlockProperties.Hardness table or by copying the two values from an existing class_2248.
 */
package net.lanbevel.customblocksclient.convert;

import net.minecraft.class_2248;
import net.lanbevel.customblocks.block.BlockProperties;

public class HardnessInfo {
  private final float hardness;
  private final float resistance;

  public HardnessInfo(float hardness, float resistance) {
    this.hardness = hardness;
    this.resistance = resistance;
  }

  public float getHardness() {
    return hardness;
  }

  public float getResistance() {
    return resistance;
  }

  /**
   * Hardness and resistance are looked up in two separate switches over the same constant. The two
   * values often match, but LOG gives 2.0 and 2.0, PLANKS, FENCE and FENCE_GATE give 2.0 and 3.0,
   * and IRON_BLOCK gives 5.0 and 6.0. A constant missing from either switch throws MatchException,
   * and a null argument makes the switch throw NullPointerException.
   */
  public static HardnessInfo of(BlockProperties.Hardness hardness) {
    float hardnessValue;
    switch (hardness) {
      case PLANKS:
      case LOG:
      case FENCE:
      case FENCE_GATE:
        hardnessValue = 2.0f;
        break;
      case CARPET:
        hardnessValue = 0.1F;
        break;
      case LEAVES:
        hardnessValue = 0.2F;
        break;
      case GRASS:
        hardnessValue = 0.6F;
        break;
      case PLANT:
        hardnessValue = 0.0F;
        break;
      case SEA_LANTERN:
        hardnessValue = 0.3F;
        break;
      case IRON_BLOCK:
        hardnessValue = 5.0F;
        break;
      case ORE:
        hardnessValue = 3.0f;
        break;
      default:
        throw new MatchException(null, null);
    }
    float resistanceValue;
    switch (hardness) {
      case PLANKS:
      case FENCE:
      case FENCE_GATE:
        resistanceValue = 3.0F;
        break;
      case LOG:
        resistanceValue = 2.0F;
        break;
      case CARPET:
        resistanceValue = 0.1F;
        break;
      case LEAVES:
        resistanceValue = 0.2F;
        break;
      case GRASS:
        resistanceValue = 0.6F;
        break;
      case PLANT:
        resistanceValue = 0.0F;
        break;
      case SEA_LANTERN:
        resistanceValue = 0.3F;
        break;
      case IRON_BLOCK:
        resistanceValue = 6.0F;
        break;
      case ORE:
        resistanceValue = 3.0f;
        break;
      default:
        throw new MatchException(null, null);
    }
    return new HardnessInfo(hardnessValue, resistanceValue);
  }

  /**
   * Copies method_36555 as the hardness and method_9520 as the resistance, so a replacement
   * block's values are reused unchanged.
   */
  public static HardnessInfo of(class_2248 block) {
    return new HardnessInfo(block.method_36555(), block.method_9520());
  }
}
