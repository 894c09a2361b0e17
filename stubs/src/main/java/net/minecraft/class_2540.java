package net.minecraft;

import io.netty.buffer.UnpooledByteBufAllocator;
import io.netty.buffer.UnpooledHeapByteBuf;

// Stand-in for PacketByteBuf: a growing heap buffer.
public class class_2540 extends UnpooledHeapByteBuf {

    public class_2540() {
        super(UnpooledByteBufAllocator.DEFAULT, 256, Integer.MAX_VALUE);
    }
}
