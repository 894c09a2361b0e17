/*
 * Registers creative item groups: first a built-in "default" group, then each group that
 * ModItemGroups holds. Each group gets the registry id cb:<tag>, an icon taken from its display
 * block's item, and the title key itemGroup.cb.<lowercased tag>. Its contents are filled by
 * scanning every ModBlock. The registered group is stored in itemGroupMap by tag and handed back
 * to the ModItemGroup through setGroupHandle.
 */
package net.lanbevel.customblocksclient.registry;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.lanbevel.customblocks.ModBlocks;
import net.lanbevel.customblocks.ModItemGroups;
import net.lanbevel.customblocks.block.ModBlock;
import net.lanbevel.customblocksclient.CustomBlocksMod;

public class ModItemGroupRegistry {

  /**
   * Keyed by tag, so a second group with the same tag replaces the earlier entry.
   */
  private static final Map<String, class_1761> itemGroupMap = new HashMap<>();
  private static class_1761 defaultGroup;

  public static void registerItemGroups() {
    ModItemGroups.ModItemGroup defGroup = new ModItemGroups.ModItemGroup();
    defGroup.setTag("default");
    defGroup.setDisplayBlock("cb:red_sofa");
    defGroup.setId(0);
    defGroup.setPrettyName("MysteryBlocks");
    // The default group is registered first and is the only one with isDefaultGroup true, so it
    // alone collects blocks that name no group.
    defaultGroup = registerItemGroup(defGroup, true);
    for(ModItemGroups.ModItemGroup group : ModItemGroups.getItemGroups().values()) {
      registerItemGroup(group, false);
    }
  }

  private static class_1761 registerItemGroup(ModItemGroups.ModItemGroup modItemGroup, boolean isDefaultGroup) {
    // For the tag "default" this gives the id cb:default and the title key itemGroup.cb.default.
    // The tag is lowercased for the title key but used unchanged in the id. The icon supplier
    // looks up the display block by id only when the icon is asked for.
    class_1761 itemGroup = class_2378.method_39197(class_7923.field_44687, class_5321.method_29179(class_7924.field_44688, class_2960.method_60655("cb", modItemGroup.getTag())),
        FabricItemGroup.builder()
            .method_47320(() -> new class_1799(class_7923.field_41175.method_63535(class_2960.method_12829(modItemGroup.getDisplayBlock())).method_8389()))
            .method_47321(class_2561.method_43471("itemGroup.cb." + modItemGroup.getTag().toLowerCase()))
            .method_47317((displayContext, entries) -> {
              // This lambda runs when the group's contents are built, not at registration, so
              // blocks and their item handles only need to exist by then.
              for(Map.Entry<ModBlocks.BlockKey, ModBlock> entry : ModBlocks.getBlocks().entrySet()) {
                ModBlock block = entry.getValue();

                // A block qualifies only if it has an item with a handle. Its group must then
                // equal this tag, or this must be the default group and the block's group is null
                // or empty. For example, a block with group "" lands only in the default group,
                // while a block naming a tag that no group has appears in none.
                if (block.hasItem() && block.getItemHandle() != null &&
                    ((block.getItemGroup() != null && block.getItemGroup().equals(modItemGroup.getTag())) || (
                        isDefaultGroup &&
                            (block.getItemGroup() == null || block.getItemGroup().isEmpty()))
                    )) {
                  // Blocks flagged hideFromSearch get the first visibility constant and all others
                  // get the second.
                  class_1761.class_7705 visibility =
                      block.isHideFromSearch() ? class_1761.class_7705.field_40192
                          : class_1761.class_7705.field_40191;

                  class_1799 stackToRegister = new class_1799((class_1792) block.getItemHandle(), 1);
                  // Any stack whose count reads other than 1 is logged and skipped rather than
                  // added.
                  if(stackToRegister.method_7947() == 1) {
                    entries.method_45417(stackToRegister, visibility);
                  } else {
                    CustomBlocksMod.LOGGER.warn("Unable to register item " + block.getBlockKey().getLocation() + " - count is " +stackToRegister.method_7947());
                  }
                }
              }
            })
            .method_47324());
    itemGroupMap.put(modItemGroup.getTag(), itemGroup);
    modItemGroup.setGroupHandle(itemGroup);
    return itemGroup;
  }
}
