package net.lanbevel.customblocksclient.util;

import java.util.Locale;

import net.minecraft.class_1767;

/**
 * A beacon's beam colour: a dye colour, or rainbow for a beam that cycles through them.
 */
public class BeaconVersionColor {

  private final boolean rainbow;
  private final class_1767 dyeColor;

  private BeaconVersionColor(boolean rainbow, class_1767 dyeColor) {
    this.rainbow = rainbow;
    this.dyeColor = dyeColor;
  }

  /**
   * Takes the core beacon's colour: a lower-case dye colour name, or "rainbow".
   */
  public static BeaconVersionColor of(String beaconColor) {
    // Compared exactly, so "Rainbow" is treated as a dye name; a null colour throws here, and a
    // name that is no dye constant throws IllegalArgumentException from valueOf.
    if (beaconColor.equals("rainbow")) {
      // No dye colour for rainbow, so getDyeColor returns null and callers check isRainbow first.
      return new BeaconVersionColor(true, null);
    }
    return new BeaconVersionColor(false, class_1767.valueOf(beaconColor.toUpperCase(Locale.ROOT)));
  }

  public boolean isRainbow() {
    return rainbow;
  }

  public class_1767 getDyeColor() {
    return dyeColor;
  }
}
