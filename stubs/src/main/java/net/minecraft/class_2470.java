package net.minecraft;

// Stand-in for BlockRotation: quarter turns clockwise seen from above.
public enum class_2470 {
    NONE,
    CLOCKWISE_90,
    CLOCKWISE_180,
    COUNTERCLOCKWISE_90;

    // Turns a rotation index out of fullTurn steps, the steps counted clockwise.
    public int method_10502(int rotation, int fullTurn) {
        // Unlike BlockRotation, NONE reduces rotation % fullTurn.
        return (rotation + ordinal() * fullTurn / 4) % fullTurn;
    }

    public class_2350 method_10503(class_2350 direction) {
        if (direction.method_10166().method_10178()) {
            return direction;
        }
        for (int i = 0; i < ordinal(); i++) {
            direction = direction.method_10170();
        }
        return direction;
    }
}
