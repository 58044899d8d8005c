// Stand-in for the game's DamageSources: hands out the damage sources that the mod and the start use.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    public DamageSource m_269075_(Player player) { return new DamageSource("player", player, player); } // playerAttack
    public DamageSource m_269104_(Entity direct, Entity causing) { // indirectMagic
        return new DamageSource("indirectMagic", direct, causing);
    }
    public DamageSource m_269254_() { return new DamageSource("dragonBreath", null, null); } // dragonBreath
    public DamageSource m_269548_() { return new DamageSource("lightningBolt", null, null); } // lightningBolt
    public DamageSource m_269109_() { return new DamageSource("freeze", null, null); } // freeze
    public DamageSource m_269425_() { return new DamageSource("magic", null, null); } // magic
    public DamageSource m_268989_() { return new DamageSource("fall", null, null); } // fall
    public DamageSource m_269264_() { return new DamageSource("generic", null, null); } // generic
}
