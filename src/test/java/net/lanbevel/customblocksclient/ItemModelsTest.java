/*
 * Checks what method_65746 does when a class_1092 built with one loaded model is asked for a cb
 * item model it lacks: it reads one new class_793 parented to the matching cb block model and
 * returns missingItemModel.
 */
package net.lanbevel.customblocksclient;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Map;

import org.junit.jupiter.api.Test;

import net.minecraft.class_10439;
import net.minecraft.class_1092;
import net.minecraft.class_2960;
import net.minecraft.class_793;

class ItemModelsTest {

    @Test
    void missingModItemModelIsReadFromABlockParentedJson() {
        TestGame.start();
        class_10439 loaded = new class_10439() { };
        class_1092 manager = new class_1092(Map.of(class_2960.method_60655("cb", "item/oak_crate"), loaded));
        // class_793.read is static and grows across the run, so counts are taken against this
        // baseline.
        int read = class_793.read.size();

        assertSame(manager.missingItemModel, manager.method_65746(class_2960.method_60655("cb", "item/marble")));
        assertEquals(read + 1, class_793.read.size());
        assertEquals(class_2960.method_60655("cb", "block/marble"), class_793.read.get(read).parent);

        // A loaded id, an unknown cb key, a block path and the minecraft namespace each read
        // nothing, so the count stays at read + 1.
        manager.method_65746(class_2960.method_60655("cb", "item/oak_crate"));
        manager.method_65746(class_2960.method_60655("cb", "item/no_such_block"));
        manager.method_65746(class_2960.method_60655("cb", "block/marble"));
        manager.method_65746(class_2960.method_60655("minecraft", "item/marble"));
        assertEquals(read + 1, class_793.read.size());
    }
}
