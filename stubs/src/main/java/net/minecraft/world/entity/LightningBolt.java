// Stand-in for the game's LightningBolt: recorded where it is spawned; it has no physics here.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

public class LightningBolt extends Entity {
    private boolean visualOnly;
    private ServerPlayer cause;

    public LightningBolt(Level level) {
        super(level, 0, 0, 0);
    }

    public void m_20874_(boolean visualOnly) { this.visualOnly = visualOnly; } // setVisualOnly
    public void m_20879_(ServerPlayer cause) { this.cause = cause; } // setCause

    @Override
    public String toString() {
        return "LightningBolt at " + m_20182_() + (visualOnly ? " (visual only)" : "")
                + (cause != null ? " by " + cause.m_7755_().getString() : "");
    }
}
