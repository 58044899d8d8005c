// Stand-in for the game's LivingEntity: health (max 20), effects, attributes, damage, healing, falls, swings.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHealEvent;

/**
 * Keeps health, effects and attributes in plain fields and posts Forge's living events from hurt,
 * heal, causeFallDamage and tick. Unlike the game, maximum health is fixed at 20, only the
 * f_22279_ attribute exists, and hurt posts LivingDamageEvent straight away, with no armor,
 * absorption or invulnerability time and no LivingAttackEvent or LivingHurtEvent. Fall damage is
 * (distance - 3) x multiplier, with no rounding and no jump boost, and ticking only counts effects
 * and fire down without applying the effects.
 */
public abstract class LivingEntity extends Entity {
    private float health = 20.0f;
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<Attribute, AttributeInstance> attributes = new LinkedHashMap<>();
    public boolean f_20911_; // swinging
    public InteractionHand f_20912_; // swingingArm

    protected LivingEntity(Level level, float width, float height, float eyeHeight) {
        super(level, width, height, eyeHeight);
        attributes.put(Attributes.f_22279_, new AttributeInstance(Attributes.f_22279_));
    }

    public float m_21223_() { return health; } // getHealth
    public float m_21233_() { return 20.0f; } // getMaxHealth

    public void m_21153_(float health) { // setHealth
        this.health = Math.max(0, Math.min(m_21233_(), health));
    }

    @Override
    public boolean m_6084_() { // isAlive
        return super.m_6084_() && health > 0;
    }

    public AttributeInstance m_21051_(Attribute attribute) { // getAttribute
        return attributes.get(attribute);
    }

    public Collection<MobEffectInstance> m_21220_() { // getActiveEffects
        return activeEffects.values();
    }

    public boolean m_21023_(MobEffect effect) { // hasEffect
        return activeEffects.containsKey(effect);
    }

    /** A new effect is added; an effect already there keeps the stronger, or as strong and longer. */
    public boolean m_7292_(MobEffectInstance instance) { // addEffect
        MobEffectInstance old = activeEffects.putIfAbsent(instance.m_19544_(), instance);
        return old == null || old.m_19558_(instance);
    }

    public boolean m_21195_(MobEffect effect) { // removeEffect
        return activeEffects.remove(effect) != null;
    }

    public boolean m_21219_() { // removeAllEffects
        boolean any = !activeEffects.isEmpty();
        activeEffects.clear();
        return any;
    }

    /** Posts LivingDamageEvent (canceled: no damage), lowers health and posts LivingDeathEvent at 0. */
    @Override
    public boolean m_6469_(DamageSource source, float amount) { // hurt
        if (!m_6084_()) return false;
        LivingDamageEvent event = new LivingDamageEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(event)) return false;
        m_21153_(health - event.getAmount());
        f_19864_ = true;
        if (health <= 0) MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source));
        return true;
    }

    public void m_5634_(float amount) { // heal
        LivingHealEvent event = new LivingHealEvent(this, amount);
        if (MinecraftForge.EVENT_BUS.post(event) || !m_6084_()) return;
        m_21153_(health + event.getAmount());
    }

    /** Posts LivingFallEvent and, unless canceled, does (distance - 3) x the multiplier as damage. */
    public boolean m_142535_(float distance, float multiplier, DamageSource source) { // causeFallDamage
        LivingFallEvent event = new LivingFallEvent(this, distance, multiplier);
        if (MinecraftForge.EVENT_BUS.post(event)) return false;
        float damage = (event.getDistance() - 3.0f) * event.getDamageMultiplier();
        return damage > 0 && m_6469_(source, damage);
    }

    public void m_147240_(double strength, double x, double z) { // knockback
        Vec3 motion = m_20184_();
        Vec3 push = new Vec3(x, 0, z).m_82541_().m_82490_(strength);
        m_20334_(motion.f_82479_ / 2 - push.f_82479_, Math.min(0.4, motion.f_82480_ / 2 + strength),
                motion.f_82481_ / 2 - push.f_82481_);
    }

    public void m_6674_(InteractionHand hand) { // swing
        m_21011_(hand, false);
    }

    public void m_21011_(InteractionHand hand, boolean updateSelf) { // swing
        f_20911_ = true;
        f_20912_ = hand;
    }

    /** Posts LivingTickEvent, then counts each effect and the fire down. */
    @Override
    public void m_8119_() { // tick
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this))) return;
        super.m_8119_();
        activeEffects.values().removeIf(effect -> !effect.m_19552_());
    }
}
