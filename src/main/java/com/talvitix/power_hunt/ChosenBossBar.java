/*
 * Keeps one server-wide boss bar naming the current chosen player in a static field. update
 * replaces any earlier bar and shows the new one to every online player, updateHealth moves its
 * progress with that player's health, and the other methods add or drop viewers, tear it down or
 * report whether it exists. Every method except update and isActive does nothing when no bar
 * exists.
 */
package com.talvitix.power_hunt;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.BossEvent;

public class ChosenBossBar {

    private static ServerBossEvent bossBar = null;

    public static void update(ServerPlayer chosen, MinecraftServer server) {
        // The old bar is cleared before the field is overwritten, since afterwards nothing refers
        // to it.
        if (bossBar != null) {
            bossBar.m_7706_();
        }

        Component title = Component.m_237113_("☠ THE CHOSEN: ")
                .m_130944_(ChatFormatting.DARK_RED, ChatFormatting.BOLD)
                .m_7220_(Component.m_237113_(chosen.m_7755_().getString())
                        .m_130944_(ChatFormatting.RED, ChatFormatting.BOLD));

        bossBar = new ServerBossEvent(title,
                BossEvent.BossBarColor.PURPLE,
                BossEvent.BossBarOverlay.NOTCHED_20
        );

        bossBar.m_7003_(true);
        bossBar.m_8321_(true);

        for (ServerPlayer player : server.m_6846_().m_11314_()) {
            bossBar.m_6543_(player);
        }
    }

    public static void updateHealth(ServerPlayer chosen) {
        if (bossBar == null || chosen == null) return;

        // Health divided by max health, clamped to 0..1: 10 of 20 gives 0.5.
        float healthRatio = chosen.m_21223_() / chosen.m_21233_();
        bossBar.m_142711_(Math.max(0, Math.min(1, healthRatio)));
    }

    public static void addPlayer(ServerPlayer player) {
        if (bossBar != null) {
            bossBar.m_6543_(player);
        }
    }

    public static void removePlayer(ServerPlayer player) {
        if (bossBar != null) {
            bossBar.m_6539_(player);
        }
    }

    public static void remove(MinecraftServer server) {
        if (bossBar != null) {
            bossBar.m_7706_();
            bossBar = null;
        }
    }

    public static boolean isActive() {
        return bossBar != null;
    }
}
