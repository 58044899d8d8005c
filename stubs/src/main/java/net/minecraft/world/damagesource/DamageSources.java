// Stand-in for the game's DamageSources: hands out the damage sources that the mod and the start use.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    public DamageSource m_269075_(Player player) { return new DamageSource("player", player); } // playerAttack
    public DamageSource m_269104_(Entity direct, Entity causing) { // indirectMagic
        return new DamageSource("indirectMagic", causing);
    }
    public DamageSource m_269254_() { return new DamageSource("dragonBreath", null); } // dragonBreath
    public DamageSource m_269548_() { return new DamageSource("lightningBolt", null); } // lightningBolt
    public DamageSource m_269109_() { return new DamageSource("freeze", null); } // freeze
    public DamageSource m_269425_() { return new DamageSource("magic", null); } // magic
    public DamageSource m_268989_() { return new DamageSource("fall", null); } // fall
    public DamageSource m_269264_() { return new DamageSource("generic", null); } // generic
}
