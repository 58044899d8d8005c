// Stand-in for the game's Attributes: the attributes that the mod reads.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    public static final Attribute f_22279_ = new Attribute(0.7); // MOVEMENT_SPEED
}
