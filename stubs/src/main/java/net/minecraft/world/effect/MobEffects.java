// Stand-in for the game's MobEffects: the status effects that the mod gives and takes.
package net.minecraft.world.effect;

public class MobEffects {
    public static final MobEffect f_19596_ = new MobEffect("speed"); // MOVEMENT_SPEED
    public static final MobEffect f_19597_ = new MobEffect("slowness"); // MOVEMENT_SLOWDOWN
    public static final MobEffect f_19599_ = new MobEffect("mining_fatigue"); // DIG_SLOWDOWN
    public static final MobEffect f_19600_ = new MobEffect("strength"); // DAMAGE_BOOST
    public static final MobEffect f_19603_ = new MobEffect("jump_boost"); // JUMP
    public static final MobEffect f_19606_ = new MobEffect("resistance"); // DAMAGE_RESISTANCE
    public static final MobEffect f_19607_ = new MobEffect("fire_resistance"); // FIRE_RESISTANCE
    public static final MobEffect f_19608_ = new MobEffect("water_breathing"); // WATER_BREATHING
    public static final MobEffect f_19609_ = new MobEffect("invisibility"); // INVISIBILITY
    public static final MobEffect f_19610_ = new MobEffect("blindness"); // BLINDNESS
    public static final MobEffect f_19611_ = new MobEffect("night_vision"); // NIGHT_VISION
    public static final MobEffect f_19615_ = new MobEffect("wither"); // WITHER
    public static final MobEffect f_19616_ = new MobEffect("health_boost"); // HEALTH_BOOST
    public static final MobEffect f_19619_ = new MobEffect("glowing"); // GLOWING
    public static final MobEffect f_19620_ = new MobEffect("levitation"); // LEVITATION
}
