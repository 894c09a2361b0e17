package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import io.netty.buffer.ByteBuf;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

import org.jetbrains.annotations.Nullable;

// Stand-in for Fabric API's PayloadTypeRegistry: one per phase and direction, each keeping the
// codec registered for each payload id.
public final class PayloadTypeRegistry<B extends ByteBuf> {

    private static final PayloadTypeRegistry<class_9129> PLAY_S2C = new PayloadTypeRegistry<>();
    private static final PayloadTypeRegistry<class_9129> PLAY_C2S = new PayloadTypeRegistry<>();
    private static final PayloadTypeRegistry<class_2540> CONFIGURATION_S2C = new PayloadTypeRegistry<>();
    private static final PayloadTypeRegistry<class_2540> CONFIGURATION_C2S = new PayloadTypeRegistry<>();

    private final Map<class_2960, class_8710.class_9155<? super B, ? extends class_8710>> types = new HashMap<>();

    private PayloadTypeRegistry() {
    }

    public static PayloadTypeRegistry<class_9129> playS2C() {
        return PLAY_S2C;
    }

    public static PayloadTypeRegistry<class_9129> playC2S() {
        return PLAY_C2S;
    }

    public static PayloadTypeRegistry<class_2540> configurationS2C() {
        return CONFIGURATION_S2C;
    }

    public static PayloadTypeRegistry<class_2540> configurationC2S() {
        return CONFIGURATION_C2S;
    }

    public <T extends class_8710> class_8710.class_9155<? super B, T> register(class_8710.class_9154<T> id, class_9139<? super B, T> codec) {
        if (types.containsKey(id.id())) {
            throw new IllegalArgumentException("Packet type " + id + " is already registered!");
        }
        class_8710.class_9155<? super B, T> type = new class_8710.class_9155<>(id, codec);
        types.put(id.id(), type);
        return type;
    }

    /**
     * Fabric API's PayloadTypeRegistry interface has no such lookup. ServerEnd uses this one to
     * find the codec for a payload id, and null means the id was never registered in this
     * direction.
     */
    @Nullable
    public class_8710.class_9155<? super B, ? extends class_8710> get(class_2960 id) {
        return types.get(id);
    }
}
