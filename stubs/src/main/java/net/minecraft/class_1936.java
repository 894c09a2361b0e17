package net.minecraft;

import java.util.List;
import java.util.function.Predicate;

import org.jetbrains.annotations.Nullable;

// Stand-in for WorldAccess, with the members of ModifiableWorld and EntityView the code calls.
public interface class_1936 extends class_4538, class_10225 {

    boolean method_8652(class_2338 pos, class_2680 state, int flags);

    boolean method_8650(class_2338 pos, boolean move);

    <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate);

    default <T extends class_1297> List<T> method_18467(Class<T> type, class_238 box) {
        return method_8390(type, box, class_1301.field_6155);
    }

    void method_8396(@Nullable class_1657 player, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch);

    void method_8444(@Nullable class_1657 player, int eventId, class_2338 pos, int data);

    void method_8406(class_2394 parameters, double x, double y, double z, double velocityX, double velocityY, double velocityZ);

    void method_8408(class_2338 pos, class_2248 block);

    void method_33596(@Nullable class_1297 entity, class_6880<class_5712> event, class_2338 pos);
}
