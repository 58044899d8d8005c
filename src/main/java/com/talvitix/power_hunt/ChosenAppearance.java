/*
 * Produces the effects tied to the chosen player: a burst and titles when someone becomes chosen,
 * a repeating particle aura driven by a tick counter, and a death effect that also greets the
 * killer. Selection and aura particles go through helpers that send packets to every player in the
 * level except the chosen one, so that player never sees their own aura, while death particles go
 * to everyone.
 */
package com.talvitix.power_hunt;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSetSubtitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitlesAnimationPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;

public class ChosenAppearance {

    // ==================== ON SELECTED ====================
    public static void onChosenSelected(ServerPlayer player) {
        ServerLevel level = (ServerLevel) player.m_9236_();

        // Creating the bolt can yield null, so it is only positioned and added to the level when
        // one was made.
        LightningBolt bolt = EntityType.f_20465_.m_20615_(level);
        if (bolt != null) {
            bolt.m_6027_(player.m_20185_(), player.m_20186_(), player.m_20189_());
            bolt.m_20874_(true);
            level.m_7967_(bolt);
        }

        sendParticlesToOthers(level, player, ParticleTypes.f_123812_,
                player.m_20185_(), player.m_20186_() + 1, player.m_20189_(), 2, 0.5, 0.5, 0.5, 0.1);

        sendParticlesToOthers(level, player, ParticleTypes.f_175830_,
                player.m_20185_(), player.m_20186_() + 1, player.m_20189_(), 20, 1.2, 1.2, 1.2, 0.05);

        // The chosen player gets this title, while the loop below gives every other online player
        // a different one naming them.
        sendDarkTitle(player,
                "☠ THE CHOSEN ☠",
                "You have been chosen... Hunt them all.",
                ChatFormatting.DARK_RED,
                ChatFormatting.RED);

        if (player.m_20194_() != null) {
            for (ServerPlayer other : player.m_20194_().m_6846_().m_11314_()) {
                if (other == player) continue;
                sendDarkTitle(other,
                        "☠ CHOSEN SELECTED ☠",
                        player.m_7755_().getString() + " is powerful... Hunt them down!",
                        ChatFormatting.DARK_RED,
                        ChatFormatting.GOLD);
            }
        }

        sendParticlesToOthers(level, player, ParticleTypes.f_123745_,
                player.m_20185_(), player.m_20186_(), player.m_20189_(), 15, 1.0, 1.5, 1.0, 0.05);
    }

    // ==================== TICK ====================
    public static void tickAppearance(ServerPlayer player, long tickCount) {
        // Each effect fires only when tickCount is a multiple of its period: at 12 only the two
        // period-6 blocks run, at 40 the period-8 and period-10 blocks run.
        ServerLevel level = (ServerLevel) player.m_9236_();
        double x = player.m_20185_();
        double y = player.m_20186_();
        double z = player.m_20189_();

        if (tickCount % 6 == 0) {
            spawnOrbitParticlesToOthers(level, player, x, y + 1.0, z, tickCount,
                    ParticleTypes.f_123755_, 1.2f, 8, 0.02);
            // Passing tickCount + 20 shifts the inner ring by 20 × 0.08 = 1.6 radians against the
            // outer one.
            spawnOrbitParticlesToOthers(level, player, x, y + 1.2, z, tickCount + 20,
                    ParticleTypes.f_123745_, 0.5f, 5, 0.03);
        }

        if (tickCount % 8 == 0) {
            // Math.random() - 0.5 lies in -0.5..0.5, so times 0.4 the point lands within 0.2
            // blocks of the feet on each horizontal axis.
            sendParticlesToOthers(level, player, ParticleTypes.f_123762_,
                    x + (Math.random() - 0.5) * 0.4, y + 0.05,
                    z + (Math.random() - 0.5) * 0.4,
                    2, 0.1, 0.0, 0.1, 0.02);
        }

        if (tickCount % 6 == 0) {
            // The two points sit 0.3 apart at head height on fixed world x and z offsets, so they
            // do not turn with the player's facing.
            sendParticlesToOthers(level, player, ParticleTypes.f_123797_,
                    x + 0.15, y + 1.65, z + 0.35, 1, 0.02, 0.02, 0.02, 0.01);
            sendParticlesToOthers(level, player, ParticleTypes.f_123797_,
                    x - 0.15, y + 1.65, z + 0.35, 1, 0.02, 0.02, 0.02, 0.01);
        }

        if (tickCount % 10 == 0) {
            // Height is spread from the feet to 2 blocks above, with up to 0.3 blocks of
            // horizontal scatter.
            sendParticlesToOthers(level, player, ParticleTypes.f_123746_,
                    x + (Math.random() - 0.5) * 0.6,
                    y + Math.random() * 2.0,
                    z + (Math.random() - 0.5) * 0.6,
                    1, 0.1, 0.2, 0.1, 0.05);
        }
    }

    // ==================== ON CHOSEN DIED ====================
    public static void onChosenDied(ServerPlayer deadPlayer, ServerPlayer killer) {
        ServerLevel level = (ServerLevel) deadPlayer.m_9236_();

        // Unlike the helpers, these level-wide particle calls exclude nobody.
        level.m_8767_(ParticleTypes.f_123812_,
                deadPlayer.m_20185_(), deadPlayer.m_20186_() + 1, deadPlayer.m_20189_(),
                3, 1.0, 1.0, 1.0, 0.1);
        level.m_8767_(ParticleTypes.f_123746_,
                deadPlayer.m_20185_(), deadPlayer.m_20186_() + 1, deadPlayer.m_20189_(),
                25, 2.0, 2.0, 2.0, 0.3);

        // A null player argument plays the sound for every nearby listener instead of leaving one
        // out.
        level.m_6263_(null,
                deadPlayer.m_20185_(), deadPlayer.m_20186_(), deadPlayer.m_20189_(),
                SoundEvents.f_12556_, SoundSource.PLAYERS, 1.5f, 0.8f);

        // When killer is null only the death particles and sound play; the transfer title and its
        // burst are skipped.
        if (killer != null) {
            sendDarkTitle(killer,
                    "⚡ POWER TRANSFERRED ⚡",
                    "You are now THE CHOSEN!",
                    ChatFormatting.GOLD,
                    ChatFormatting.YELLOW);

            level.m_8767_(ParticleTypes.f_123767_,
                    killer.m_20185_(), killer.m_20186_() + 1, killer.m_20189_(),
                    50, 1.5, 1.5, 1.5, 0.3);
        }
    }

    // ==================== HELPERS ====================
    private static void sendParticlesToOthers(ServerLevel level, ServerPlayer excluded,
                                               ParticleOptions particle,
                                               double x, double y, double z,
                                               int count, double dx, double dy, double dz, double speed) {
        // Sends one packet per viewer rather than a single broadcast, so the excluded player can
        // be skipped.
        for (ServerPlayer viewer : level.m_6907_()) {
            if (viewer == excluded) continue;
            level.m_8624_(viewer, particle, false, x, y, z, count, dx, dy, dz, speed);
        }
    }

    private static void spawnOrbitParticlesToOthers(ServerLevel level, ServerPlayer excluded,
                                                     double cx, double cy, double cz,
                                                     long tick, SimpleParticleType type,
                                                     float radius, int count, double speed) {
        // Points are spaced evenly on a circle at fixed height cy: with count 8, point i sits at i
        // × 45° plus tick × 0.08 radians, so six ticks later the ring has turned 0.48 radians.
        for (int i = 0; i < count; i++) {
            double angle = 2 * Math.PI * i / count + tick * 0.08;
            double px = cx + Math.cos(angle) * radius;
            double pz = cz + Math.sin(angle) * radius;
            // The viewer loop sits inside the point loop, so each viewer gets count separate
            // one-particle packets per call.
            for (ServerPlayer viewer : level.m_6907_()) {
                if (viewer == excluded) continue;
                level.m_8624_(viewer, type, false, px, cy, pz, 1, 0.02, 0.05, 0.02, speed);
            }
        }
    }

    public static void sendDarkTitle(ServerPlayer player, String title, String subtitle,
                                      ChatFormatting titleColor, ChatFormatting subtitleColor) {
        // The timing packet goes first so the title that follows uses it: 10, 40 and 20 ticks of
        // fade-in, hold and fade-out, about 0.5, 2 and 1 seconds.
        player.f_8906_.m_9829_(new ClientboundSetTitlesAnimationPacket(10, 40, 20));
        player.f_8906_.m_9829_(new ClientboundSetTitleTextPacket(
                Component.m_237113_(title).m_130944_(titleColor, ChatFormatting.BOLD)));
        player.f_8906_.m_9829_(new ClientboundSetSubtitleTextPacket(
                Component.m_237113_(subtitle).m_130940_(subtitleColor)));
    }
}
