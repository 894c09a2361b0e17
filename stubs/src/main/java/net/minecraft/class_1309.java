package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

// Stand-in for LivingEntity: health, the hands' stacks and the item in use.
public abstract class class_1309 extends class_1297 {

    private float health = 20.0F;
    private final Map<class_1268, class_1799> hands = new EnumMap<>(class_1268.class);
    private class_1799 activeItem = class_1799.field_8037;

    protected class_1309(class_1937 world, float width, float height) {
        super(world, width, height);
    }

    public float method_6032() {
        return health;
    }

    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        if (amount <= 0 || health <= 0) {
            return false;
        }
        // Health drops by the full amount: no armour, invulnerability time or death handling as in
        // the game.
        health = Math.max(0, health - amount);
        return true;
    }

    public class_1799 method_5998(class_1268 hand) {
        return hands.getOrDefault(hand, class_1799.field_8037);
    }

    public void method_6122(class_1268 hand, class_1799 stack) {
        hands.put(hand, stack);
    }

    public class_1799 method_6047() {
        return method_5998(class_1268.MAIN_HAND);
    }

    // The item being used over time (a drawn bow, food being eaten); a run sets it.
    public class_1799 method_6030() {
        return activeItem;
    }

    public void setActiveItem(class_1799 stack) {
        activeItem = stack;
    }
}
