package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.impl.networking.ServerEnd;
import net.minecraft.class_8710;

// Stand-in for Fabric API's ClientConfigurationNetworking: receivers of configuration-phase
// payloads from the server.
public final class ClientConfigurationNetworking {

    private ClientConfigurationNetworking() {
    }

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, ConfigurationPayloadHandler<T> handler) {
        return ServerEnd.CONFIGURATION.registerReceiver(type, (payload, sender) -> handler.receive(payload, () -> sender));
    }

    @FunctionalInterface
    public interface ConfigurationPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    @FunctionalInterface
    public interface Context {
        PacketSender responseSender();
    }
}
