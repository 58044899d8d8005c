// Stand-in for the game's Attribute: a named value with a default, such as movement speed.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
    private final double defaultValue;

    protected Attribute(double defaultValue) {
        this.defaultValue = defaultValue;
    }

    public double m_22082_() { // getDefaultValue
        return defaultValue;
    }
}
