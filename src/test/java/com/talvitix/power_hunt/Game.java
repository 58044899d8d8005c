package com.talvitix.power_hunt;

import java.util.List;

import net.minecraft.client.main.Main;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;

import org.junit.jupiter.api.BeforeAll;

/**
 * One started game per test class (each class runs in its own JVM), driven by the console's verbs.
 * Alex is the local player and the first to join, so the first chosen.
 */
abstract class Game {
    static Main game;

    @BeforeAll
    static void start() {
        game = new Main("Alex");
    }

    static void run(String... lines) {
        for (String line : lines) game.run(line);
    }

    static ServerPlayer player(String name) {
        return game.player(name);
    }

    static boolean saw(String name, String text) {
        return player(name).seen.stream().anyMatch(line -> line.contains(text));
    }

    static String last(String name) {
        List<String> seen = player(name).seen;
        return seen.get(seen.size() - 1);
    }

    static int amplifier(String name, MobEffect effect) {
        return player(name).m_21220_().stream().filter(e -> e.m_19544_() == effect)
                .mapToInt(MobEffectInstance::m_19564_).findFirst().orElse(-1);
    }

    /**
     * Waits out any dodge cooldown, then hurts a hunter by a sliver until one hit is dodged, so that
     * the next 160 ticks have no dodge; the health taken is given back.
     */
    static void spendDodge(String name) {
        run("tick 160");
        float health = player(name).m_21223_();
        for (int i = 0; i < 200; i++) {
            float before = player(name).m_21223_();
            run("hurt " + name + " 0.01");
            if (player(name).m_21223_() == before) {
                player(name).m_21153_(health);
                return;
            }
        }
        throw new AssertionError(name + " never dodged");
    }

    static ServerPlayer chosen() {
        return ChosenManager.getChosenPlayer(game.server);
    }
}
