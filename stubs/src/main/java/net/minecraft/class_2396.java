package net.minecraft;

// Stand-in for ParticleType.
public abstract class class_2396<T extends class_2394> {

    private final String id;

    class_2396(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        // The game's particle type holds no id and keeps Object's toString.
        return "ParticleType{" + id + "}";
    }
}
