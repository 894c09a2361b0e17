/*
 * Checks the class_1761 tabs registered as cb:<name>. For the default tab it checks the icon item
 * and the exact ordered contents of both method_47313 and method_47312, which differ only by
 * blueprint. For furniture, garden and technic, both lists must equal the blocks of
 * ModBlocks.getBlocks() whose getItemGroup names that tab, in the map's iteration order. Each tab
 * is fetched from class_7923.field_44687 and has method_47306 called on it before its lists are
 * read.
 */
package net.lanbevel.customblocksclient.registry;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.lanbevel.customblocks.ModBlocks;
import net.lanbevel.customblocks.block.ModBlock;
import net.lanbevel.customblocksclient.TestGame;

import org.junit.jupiter.api.Test;

class ModItemGroupRegistryTest {

    @Test
    void listsEachGroupsBlocksInItsTabAndHidesFromSearchWhereAsked() {
        TestGame.start();
        class_1761 defaultTab = tab("default");
        assertSame(TestGame.item("red_sofa"), defaultTab.method_7747().method_7909());
        assertEquals(items("red_sofa", "marble", "rope_ladder", "dragon_egg_statue", "white_fridge", "blueprint", "mini_statue", "ruby_ore",
                "painted_tiles", "marble_slab", "marble_stairs", "oak_trapdoor", "gold_trophy", "marble_vertical_slab",
                "frosted_glass", "iron_beam"), items(defaultTab.method_47313()));
        List<class_1792> searched = items(defaultTab.method_47313());
        // List.remove(Object) drops the first blueprint, so the second list must be the first
        // list, in the same order, without it.
        searched.remove(TestGame.item("blueprint"));
        assertEquals(searched, items(defaultTab.method_47312()));

        for (String group : List.of("furniture", "garden", "technic")) {
            List<class_1792> expected = new ArrayList<>();
            for (ModBlock block : ModBlocks.getBlocks().values()) {
                if (group.equals(block.getItemGroup())) {
                    expected.add((class_1792) block.getItemHandle());
                }
            }
            class_1761 tab = tab(group);
            assertEquals(expected, items(tab.method_47313()), group);
            assertEquals(expected, items(tab.method_47312()), group);
        }
    }

    private static class_1761 tab(String tag) {
        class_1761 tab = class_7923.field_44687.method_63535(class_2960.method_60655("cb", tag));
        tab.method_47306(new class_1761.class_8128());
        return tab;
    }

    private static List<class_1792> items(String... keys) {
        List<class_1792> items = new ArrayList<>();
        for (String key : keys) {
            items.add(TestGame.item(key));
        }
        return items;
    }

    private static List<class_1792> items(List<class_1799> stacks) {
        // Copied into an ArrayList because Stream.toList() gives an unmodifiable list, and the
        // test removes an item from one of these results.
        return new ArrayList<>(stacks.stream().map(class_1799::method_7909).toList());
    }
}
