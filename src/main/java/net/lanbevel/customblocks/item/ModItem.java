/*
 * Holds the settings of one custom item: its key, names, classes, its tool values and the raw JSON
 * it came from. initBlockData reads the tool values out of a JSON object. setItemData keeps the
 * JSON object itself, and initBlockData does not do that.
 */
package net.lanbevel.customblocks.item;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

import net.lanbevel.customblocks.ModItems;

@Setter
public abstract class ModItem {

  @Getter private String versionItemClass;
  @Getter private ModItems.ItemKey itemKey;
  @Getter private String prettyName;
  @Getter private String itemClass;
  @Getter private String replacement;

  @Getter @Setter private String toolMaterialName;
  @Getter private float attackDamage, attackSpeed;
  @Getter @Setter private List<String> effectiveBlocks;

  private Object itemHandle;
  @Getter private JsonObject itemData;

  /**
   * Keys that are missing fall back to "WOOD" and to 0 for damage and speed. effectiveBlocks is
   * replaced with a new list on each call and skips empty strings, so ["stone", ""] gives [stone].
   */
  public void initBlockData(JsonObject itemData) {
    this.toolMaterialName = itemData.has("toolMaterialName") ? itemData.get("toolMaterialName").getAsString() : "WOOD";
    this.attackDamage = itemData.has("attackDamage") ? itemData.get("attackDamage").getAsFloat() : 0.0f;
    this.attackSpeed = itemData.has("attackSpeed") ? itemData.get("attackSpeed").getAsFloat() : 0.0f;
    this.effectiveBlocks = new ArrayList<>();
    if(itemData.has("effectiveBlocks")) {
      itemData.get("effectiveBlocks").getAsJsonArray().forEach(jsonElement -> {
        if(!jsonElement.getAsString().isEmpty()) effectiveBlocks.add(jsonElement.getAsString());
      });
    }
  }

  public void setItemData(JsonObject itemData) {
    this.itemData = itemData;
  }

  public Object getItemHandle() {
    return itemHandle;
  }
}
