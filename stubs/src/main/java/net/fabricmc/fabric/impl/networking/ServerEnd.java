package net.fabricmc.fabric.impl.networking;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Supplier;

import io.netty.buffer.ByteBuf;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

// Stand-in support, not part of Fabric API: the server's end of the connection in one phase. A
// run sends a payload to the client with send (written and read back through the server-to-client
// codec registered for its id, then given to the client's receiver); what the client sends back
// is written and read back through the client-to-server codec and kept in received().
public final class ServerEnd<B extends ByteBuf> {

    public static final ServerEnd<class_2540> CONFIGURATION =
            new ServerEnd<>(PayloadTypeRegistry.configurationS2C(), PayloadTypeRegistry.configurationC2S(), class_2540::new);
    public static final ServerEnd<class_9129> PLAY =
            new ServerEnd<>(PayloadTypeRegistry.playS2C(), PayloadTypeRegistry.playC2S(), class_9129::new);

    private final PayloadTypeRegistry<B> toClient;
    private final PayloadTypeRegistry<B> toServer;
    private final Supplier<B> buffers;
    private final Map<class_2960, BiConsumer<class_8710, PacketSender>> receivers = new HashMap<>();
    private final List<class_8710> received = new ArrayList<>();

    private ServerEnd(PayloadTypeRegistry<B> toClient, PayloadTypeRegistry<B> toServer, Supplier<B> buffers) {
        this.toClient = toClient;
        this.toServer = toServer;
        this.buffers = buffers;
    }

    // Keeps the client's receiver for an id; false when the id already has one.
    @SuppressWarnings("unchecked")
    public <T extends class_8710> boolean registerReceiver(class_8710.class_9154<T> type, BiConsumer<T, PacketSender> receiver) {
        return receivers.putIfAbsent(type.id(), (BiConsumer<class_8710, PacketSender>) receiver) == null;
    }

    // Sends a payload to the client; false when the client has no receiver for its id.
    public boolean send(class_8710 payload) {
        class_8710 arrived = transfer(toClient, payload);
        BiConsumer<class_8710, PacketSender> receiver = receivers.get(payload.method_56479().id());
        if (receiver == null) {
            return false;
        }
        receiver.accept(arrived, reply -> received.add(transfer(toServer, reply)));
        return true;
    }

    public List<class_8710> received() {
        return received;
    }

    @SuppressWarnings("unchecked")
    private class_8710 transfer(PayloadTypeRegistry<B> direction, class_8710 payload) {
        class_8710.class_9155<? super B, ? extends class_8710> type = direction.get(payload.method_56479().id());
        if (type == null) {
            throw new IllegalArgumentException("Payload type " + payload.method_56479().id() + " is not registered in this direction");
        }
        class_9139<B, class_8710> codec = (class_9139<B, class_8710>) type.codec();
        B buf = buffers.get();
        try {
            codec.encode(buf, payload);
            class_8710 decoded = codec.decode(buf);
            if (buf.isReadable()) {
                throw new IllegalStateException(buf.readableBytes() + " bytes left unread after payload " + payload.method_56479().id());
            }
            return decoded;
        } finally {
            buf.release();
        }
    }
}
