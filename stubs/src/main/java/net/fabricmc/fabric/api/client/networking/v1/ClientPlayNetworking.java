package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.impl.networking.ServerEnd;
import net.minecraft.class_8710;

// Stand-in for Fabric API's ClientPlayNetworking: receivers of play-phase payloads from the server.
public final class ClientPlayNetworking {

    private ClientPlayNetworking() {
    }

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        // Handlers run inside ServerEnd.send's call, not on the render thread as in Fabric API.
        return ServerEnd.PLAY.registerReceiver(type, (payload, sender) -> handler.receive(payload, () -> sender));
    }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    @FunctionalInterface
    public interface Context {
        PacketSender responseSender();
    }
}
