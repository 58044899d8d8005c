/*
 * Gives every player except the chosen four perks: effects at low health, sprint momentum speed,
 * an effect after 200 ticks of standing still, and a 35% chance to dodge damage with an 8-second
 * cooldown. Per-player progress lives in static maps keyed by UUID. A player who becomes the
 * chosen has their entries and speed modifier wiped by clearPerks on their next tick.
 */
package com.talvitix.power_hunt;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "power_hunt")
public class HunterPerks {

    private static final Random RANDOM = new Random();

    /**
     * Consecutive sprinting ticks, removed when sprinting stops.
     */
    private static final Map<UUID, Integer> momentumTicks = new HashMap<>();
    /**
     * Consecutive ticks without horizontal movement.
     */
    private static final Map<UUID, Integer> ghostTicks = new HashMap<>();
    /**
     * Last x and z, compared each tick to detect movement.
     */
    private static final Map<UUID, double[]> lastPos = new HashMap<>();

    private static final Map<UUID, Long> lastDodgeTime = new HashMap<>();

    private static final int GHOST_THRESHOLD = 200;

    private static final int DODGE_COOLDOWN = 160;

    /**
     * A fixed modifier id, so removing by this UUID before adding keeps at most one momentum
     * modifier on a player.
     */
    private static final UUID SPEED_UUID =
            UUID.fromString("00000000-0000-0000-0000-000000000001");

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        if (!(event.player instanceof ServerPlayer player)) return;
        if (ChosenManager.isChosen(player)) {
            clearPerks(player.m_20148_(), player);
            return;
        }

        UUID uuid = player.m_20148_();

        // At or below 30% health, such as 6 of 20, two 60-tick effects are re-added every tick, so
        // they outlast recovery by up to 3 seconds.
        float healthPct = player.m_21223_() / player.m_21233_();
        if (healthPct <= 0.30f) {
            player.m_7292_(new MobEffectInstance(MobEffects.f_19596_,
                    60, 2, false, false, true));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19600_,
                    60, 1, false, false, true));
        }

        AttributeInstance attr = player.m_21051_(Attributes.f_22279_);

        if (player.m_20142_()) {
            int ticks = momentumTicks.getOrDefault(uuid, 0) + 1;
            momentumTicks.put(uuid, ticks);

            // Level is whole 60-tick steps of sprinting, capped at 255. After 180 ticks it is 3,
            // giving +0.06.
            int level = Math.min(255, ticks / 60);

            if (attr != null) {
                // The modifier is removed and re-added each tick so it follows the current level.
                // Below 60 ticks the level is 0 and nothing is added.
                attr.m_22120_(SPEED_UUID);
                if (level > 0) {
                    attr.m_22125_(new AttributeModifier(
                            SPEED_UUID, "momentum_speed",
                            0.02 * level,
                            AttributeModifier.Operation.ADDITION));
                }
            }
        } else {
            momentumTicks.remove(uuid);
            if (attr != null) attr.m_22120_(SPEED_UUID);
        }

        double curX = player.m_20185_();
        double curZ = player.m_20189_();
        double[] prev = lastPos.get(uuid);

        // The first tick with no stored position counts as not moving.
        boolean isMoving = false;
        if (prev != null) {
            double diffX = curX - prev[0];
            double diffZ = curZ - prev[1];
            // Moving means a squared horizontal step over 0.0001, which is more than 0.01 blocks
            // per tick; vertical motion is ignored.
            isMoving = diffX * diffX + diffZ * diffZ > 0.0001;
        }
        lastPos.put(uuid, new double[]{curX, curZ});

        if (!isMoving) {
            int still = ghostTicks.getOrDefault(uuid, 0) + 1;
            ghostTicks.put(uuid, still);

            // From the 200th still tick on, a 40-tick effect is re-added every tick, with its last
            // flag false unlike the other effects here.
            if (still >= GHOST_THRESHOLD) {
                player.m_7292_(new MobEffectInstance(MobEffects.f_19609_,
                        40, 0, false, false, false));
            }
        } else {
            // Any horizontal movement resets the count and removes that effect at once.
            ghostTicks.remove(uuid);
            if (player.m_21023_(MobEffects.f_19609_)) {
                player.m_21195_(MobEffects.f_19609_);
            }
        }
    }

    @SubscribeEvent
    public static void onLivingDamage(LivingDamageEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        if (ChosenManager.isChosen(player)) return;

        UUID uuid = player.m_20148_();

        // The cooldown uses world time: 160 ticks is 8 seconds. A player who never dodged has no
        // entry and is not on cooldown.
        long currentTime = player.m_9236_().m_46467_();
        Long lastDodge = lastDodgeTime.get(uuid);

        if (lastDodge != null && currentTime - lastDodge < DODGE_COOLDOWN) return;

        // Off cooldown, a hit is dodged when the roll is at most 0.35.
        if (RANDOM.nextDouble() > 0.35) return;

        // Cancelling removes the hit's damage entirely.
        event.setCanceled(true);

        // The landing spot is 1 to 3 blocks away in a random horizontal direction and 0.6 higher.
        double distance = 1.0 + RANDOM.nextDouble() * 2.0;
        double angle    = RANDOM.nextDouble() * Math.PI * 2;
        double x = player.m_20185_() + Math.cos(angle) * distance;
        double y = player.m_20186_() + 0.6;
        double z = player.m_20189_() + Math.sin(angle) * distance;

        // The current m_146908_ and m_146909_ values are passed through unchanged.
        player.f_8906_.m_9774_(x, y, z, player.m_146908_(), player.m_146909_());
        player.m_20256_(player.m_20184_().m_82520_(0, 0.35, 0));

        if (player.m_9236_() instanceof ServerLevel level) {
            level.m_8767_(ParticleTypes.f_123760_, x, y, z, 25, 0.4, 0.6, 0.4, 0.08);
            level.m_6263_(null, x, y, z, SoundEvents.f_11852_,
                    SoundSource.PLAYERS, 0.7f, 1.3f);
        }

        // Only a successful dodge starts the cooldown; a failed roll records nothing, so the next
        // hit rolls again.
        lastDodgeTime.put(uuid, currentTime);
    }

    /**
     * Also drops the speed modifier and the stand-still effect so neither carries over to a chosen
     * player.
     */
    private static void clearPerks(UUID uuid, ServerPlayer player) {
        momentumTicks.remove(uuid);
        ghostTicks.remove(uuid);
        lastPos.remove(uuid);
        lastDodgeTime.remove(uuid);

        AttributeInstance attr = player.m_21051_(Attributes.f_22279_);
        if (attr != null) {
            attr.m_22120_(SPEED_UUID);
        }

        if (player.m_21023_(MobEffects.f_19609_)) {
            player.m_21195_(MobEffects.f_19609_);
        }
    }
}
