// Stand-in for the game's MobEffect: one kind of status effect, known by its description id.
package net.minecraft.world.effect;

public class MobEffect {
    private final String descriptionId;

    protected MobEffect(String name) {
        this.descriptionId = "effect.minecraft." + name;
    }

    public String m_19481_() { // getDescriptionId
        return descriptionId;
    }
}
