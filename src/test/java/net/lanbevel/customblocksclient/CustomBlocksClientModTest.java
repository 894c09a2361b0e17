/*
 * Starts the client mod through TestGame and checks what it registers. It covers the reply to the
 * server's init payload, the render layer chosen from each block's flags, and the colour providers
 * for hedges.
 */
package net.lanbevel.customblocksclient;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.impl.client.rendering.ColorProviderRegistryImpl;
import net.fabricmc.fabric.impl.networking.ServerEnd;
import net.minecraft.class_1163;
import net.minecraft.class_1921;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_8710;
import net.lanbevel.customblocks.ModBlocks;
import net.lanbevel.customblocks.block.ModBlock;
import net.lanbevel.customblocksclient.block.HedgeVersionBlock;
import net.lanbevel.customblocksclient.packet.CustomBlocksCustomPayload;

import org.junit.jupiter.api.Test;

class CustomBlocksClientModTest {

    @Test
    void answersTheServersInitPayloadInBothPhases() {
        TestGame.start();
        // Both the configuration and the play server ends must accept the probe, and the client
        // must answer with exactly one protocol 6 payload.
        for (ServerEnd<?> server : List.of(ServerEnd.CONFIGURATION, ServerEnd.PLAY)) {
            List<class_8710> received = server.received();
            // Clears earlier traffic, so that only the reply to this probe is compared.
            received.clear();
            assertTrue(server.send(new CustomBlocksCustomPayload("{\"probe\":true}")));
            assertEquals(List.of(new CustomBlocksCustomPayload("{\"protocol\":6}")), received);
        }
    }

    @Test
    void setsRenderLayersAndTintsHedges() {
        TestGame.start();
        for (ModBlock modBlock : ModBlocks.getBlocks().values()) {
            // Cutout blocks get the layer from method_23579, other full cubes get the one from
            // method_23577, and the rest get none. street_lamp, marble and red_sofa show one case
            // each.
            class_1921 expected = modBlock.isCutout() ? class_1921.method_23579() : modBlock.isFullCube() ? class_1921.method_23577() : null;
            assertSame(expected, BlockRenderLayerMap.INSTANCE.getLayer((class_2248) modBlock.getBlockHandle()), modBlock.getBlockKey().getLocation());
        }
        assertSame(class_1921.method_23579(), BlockRenderLayerMap.INSTANCE.getLayer(TestGame.block("street_lamp")));
        assertSame(class_1921.method_23577(), BlockRenderLayerMap.INSTANCE.getLayer(TestGame.block("marble")));
        assertNull(BlockRenderLayerMap.INSTANCE.getLayer(TestGame.block("red_sofa")));

        class_3218 world = new class_3218(0);
        class_2338 pos = new class_2338(3, 64, 3);
        HedgeVersionBlock spruce = (HedgeVersionBlock) TestGame.block("spruce_hedge");
        HedgeVersionBlock birch = (HedgeVersionBlock) TestGame.block("birch_hedge");
        HedgeVersionBlock oak = (HedgeVersionBlock) TestGame.block("oak_hedge");
        // The spruce and birch hedges return the fixed colours 6396257 and 8431445 at this
        // position. The oak hedge returns what method_4962 gives for the world and position.
        assertEquals(6396257, color(spruce, world, pos));
        assertEquals(8431445, color(birch, world, pos));
        assertEquals(class_1163.method_4962(world, pos), color(oak, world, pos));
        // For items, oak uses a fixed -12012264 instead of the world-based colour that its block
        // uses.
        assertEquals(6396257, spruce.getItemColor(0));
        assertEquals(-12012264, oak.getItemColor(0));
        // marble gets no colour provider.
        assertNull(ColorProviderRegistryImpl.BLOCK.get(TestGame.block("marble")));
    }

    private static int color(class_2248 block, class_3218 world, class_2338 pos) {
        // Asks the registered provider about the block's method_9564 state, with 0 as the last
        // argument.
        return ColorProviderRegistryImpl.BLOCK.get(block).getColor(block.method_9564(), world, pos, 0);
    }
}
