// Stand-in for the game's LargeFireball: recorded where it is spawned; it has no physics here.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class LargeFireball extends Entity {
    private final int explosionPower;

    public LargeFireball(Level level, LivingEntity owner, double xPower, double yPower, double zPower,
                         int explosionPower) {
        super(level, 1, 1, 0);
        this.explosionPower = explosionPower;
        m_6034_(owner.m_20185_(), owner.m_20188_(), owner.m_20189_());
        // Here the powers become the motion as given; the game keeps them as acceleration instead.
        m_20334_(xPower, yPower, zPower);
    }

    @Override
    public String toString() {
        return "LargeFireball at " + m_20182_() + " moving " + m_20184_() + " power " + explosionPower;
    }
}
