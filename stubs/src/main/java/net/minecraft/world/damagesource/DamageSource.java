// Stand-in for the game's DamageSource: a kind of damage and the entity that caused it.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final String msgId;
    private final Entity causingEntity;

    public DamageSource(String msgId, Entity causingEntity) {
        this.msgId = msgId;
        this.causingEntity = causingEntity;
    }

    public Entity m_7639_() { // getEntity
        return causingEntity;
    }

    @Override
    public String toString() {
        return msgId + (causingEntity != null ? " by " + causingEntity.m_7755_().getString() : "");
    }
}
