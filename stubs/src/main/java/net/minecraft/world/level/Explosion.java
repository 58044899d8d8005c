// Stand-in for the game's Explosion: recorded where it happened; it breaks and hurts nothing here.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class Explosion {
    private final Entity source;
    private final Vec3 center;
    private final float radius;

    public Explosion(Entity source, double x, double y, double z, float radius) {
        this.source = source;
        this.center = new Vec3(x, y, z);
        this.radius = radius;
    }

    @Override
    public String toString() {
        return "explosion at " + center + " power " + radius
                + (source != null ? " by " + source.m_7755_().getString() : "");
    }
}
