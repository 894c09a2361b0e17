/*
 * Checks ModPropertyConverter.convertModProperty. The mod's ROTATION and WATERLOGGED properties
 * must map to the very class_2741 fields rather than to copies. Enum properties become class_2754,
 * bool ones class_2746 and int ones class_2758, and converting one property twice must give the
 * same object.
 */
package net.lanbevel.customblocksclient.convert;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2754;
import net.minecraft.class_2758;
import net.minecraft.class_3542;
import net.lanbevel.customblocks.block.general.SlabBlock;
import net.lanbevel.customblocks.block.property.BoolProperty;
import net.lanbevel.customblocks.block.property.EnumBlockHalf;
import net.lanbevel.customblocks.block.property.IntProperty;
import net.lanbevel.customblocks.block.property.StateProperties;
import net.lanbevel.customblocksclient.TestGame;

import org.junit.jupiter.api.Test;

class ModPropertyConverterTest {

    @Test
    void convertsRotationToTheSharedPropertyAndModEnumsBoolsAndInts() {
        TestGame.start();
        assertSame(class_2741.field_12532, ModPropertyConverter.convertModProperty(StateProperties.ROTATION));
        assertSame(class_2741.field_12508, ModPropertyConverter.convertModProperty(StateProperties.WATERLOGGED));

        assertInstanceOf(class_2754.class, ModPropertyConverter.convertModProperty(StateProperties.HALF));
        assertInstanceOf(class_2754.class, ModPropertyConverter.convertModProperty(SlabBlock.TYPE));
        // The cast goes through Object so that it compiles whatever EnumBlockHalf declares; at run
        // time UPPER must be a class_3542 whose method_15434 gives 'upper', or the cast throws
        // ClassCastException.
        assertEquals("upper", ((class_3542) (Object) EnumBlockHalf.UPPER).method_15434());

        BoolProperty lit = BoolProperty.create("lit");
        assertInstanceOf(class_2746.class, ModPropertyConverter.convertModProperty(lit));
        assertSame(ModPropertyConverter.convertModProperty(lit), ModPropertyConverter.convertModProperty(lit));
        assertInstanceOf(class_2758.class, ModPropertyConverter.convertModProperty(IntProperty.create("age", 0, 3)));
    }
}
