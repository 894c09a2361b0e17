package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

// Stand-in for SkullBlockEntityRenderer: keeps the skull entities it renders itself, and asks the
// vertex consumers for their layer.
public class class_836 {

    private static final class_2960 DEFAULT_SKIN = class_2960.method_60655("minecraft", "textures/entity/player/wide/steve.png");

    public final List<class_2631> rendered = new ArrayList<>();

    // A player head with a resolved profile draws that player's skin, any other the default one.
    public static class_1921 method_65832(class_2484.class_2485 type, @Nullable class_9296 profile) {
        if (type == class_2484.class_2486.field_11510 && profile != null && profile.method_57511()) {
            return class_1921.entityTranslucent(class_2960.method_60655("minecraft", "skins/" + profile.comp_2411().get()));
        }
        return class_1921.entityTranslucent(DEFAULT_SKIN);
    }

    public void method_3577(class_2631 entity, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay) {
        // Every skull gets the player type here; the game takes the type from the block.
        vertexConsumers.getBuffer(method_65832(class_2484.class_2486.field_11510, entity.method_11334()));
        rendered.add(entity);
    }
}
