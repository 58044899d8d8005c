/*
 * Gives and removes the mob-effect sets that mark the chosen and ordinary players. applyPowers
 * adds the chosen's set, refreshPowers re-adds it every 100 ticks from the server tick, and
 * removePowers takes it away. The normal set reuses three of the chosen's effects at amplifier 0,
 * so removePowers also strips a player's normal effects.
 */
package com.talvitix.power_hunt;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;

public class ChosenPowers {

    /**
     * 199980 ticks is 9999 seconds at 20 ticks per second.
     */
    private static final int DURATION = 199980;

    private static final int NORMAL_DURATION = 199980;

    public static void applyPowers(ServerPlayer player) {
        // Amplifiers count from 0, so 2 is the third level.
        addEffect(player, MobEffects.f_19596_, DURATION, 2);
        addEffect(player, MobEffects.f_19600_, DURATION, 2);
        addEffect(player, MobEffects.f_19606_, DURATION, 0);
        addEffect(player, MobEffects.f_19603_, DURATION, 2);
        addEffect(player, MobEffects.f_19607_, DURATION, 0);
        addEffect(player, MobEffects.f_19608_, DURATION, 0);
        addEffect(player, MobEffects.f_19611_, DURATION, 0);

        // This effect is added only when it is absent, so the refresh never restarts its duration
        // the way it re-adds the others.
        if (!player.m_21023_(MobEffects.f_19616_)) {
            player.m_7292_(new MobEffectInstance(
                    MobEffects.f_19616_,
                    DURATION, 2, false, false, true
            ));
        }
    }


    public static void refreshPowers(ServerPlayer player, long tickCount) {
        // Fires on tick counts divisible by 100, which is every 5 seconds, so an effect that was
        // removed comes back within that time.
        if (tickCount % 100 == 0) {
            applyPowers(player);
        }
    }


    public static void removePowers(ServerPlayer player) {
        player.m_21195_(MobEffects.f_19596_);
        player.m_21195_(MobEffects.f_19600_);
        player.m_21195_(MobEffects.f_19606_);
        player.m_21195_(MobEffects.f_19603_);
        player.m_21195_(MobEffects.f_19607_);
        player.m_21195_(MobEffects.f_19608_);
        player.m_21195_(MobEffects.f_19611_);
        player.m_21195_(MobEffects.f_19616_);
    }


    public static void applyNormalPlayerPowers(ServerPlayer player) {
        addEffect(player, MobEffects.f_19596_, NORMAL_DURATION, 0);
        addEffect(player, MobEffects.f_19600_, NORMAL_DURATION, 0);
        addEffect(player, MobEffects.f_19606_, NORMAL_DURATION, 0);
    }

    public static void removeNormalPlayerPowers(ServerPlayer player) {
        player.m_21195_(MobEffects.f_19596_);
        player.m_21195_(MobEffects.f_19600_);
        player.m_21195_(MobEffects.f_19606_);
    }

    private static void addEffect(ServerPlayer player, MobEffect effect, int duration, int amplifier) {
        player.m_7292_(new MobEffectInstance(effect, duration, amplifier, false, false, true));
    }
}
