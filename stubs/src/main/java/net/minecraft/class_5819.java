package net.minecraft;

// Stand-in for the game's Random.
public interface class_5819 {
    int method_43048(int bound);

    float method_43057();

    double method_43058();
}

// A seeded class_5819 over java.util.Random (stand-in support, not a game class).
final class StandInRandom implements class_5819 {

    private final java.util.Random random;

    StandInRandom(long seed) {
        this.random = new java.util.Random(seed);
    }

    @Override
    public int method_43048(int bound) {
        return random.nextInt(bound);
    }

    @Override
    public float method_43057() {
        return random.nextFloat();
    }

    @Override
    public double method_43058() {
        return random.nextDouble();
    }
}
