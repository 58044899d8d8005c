/*
 * Checks the perks hunters get and the chosen does not. These are a dodge that only some hits get,
 * which moves the hunter and starts a cooldown, and effects once m_21223_ falls low enough. They
 * also include a speed attribute that grows every 60 ticks of sprinting, and an effect gained by
 * standing still and lost by moving. speed reads the current value of a player's
 * Attributes.f_22279_ attribute. Tests share one game in @Order and undo their changes with
 * spendDodge or respawn.
 */
package com.talvitix.power_hunt;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;

class HunterPerksTest extends Game {

    static double speed(String name) {
        return player(name).m_21051_(Attributes.f_22279_).m_22135_();
    }

    @Test
    @Order(1)
    void huntersDodgeFromTheFirstTickWithCooldownAfter() {
        run("join Bob 0.5 64 20.5");
        long start = game.server.m_129783_().m_46467_();
        Vec3 before = null;
        boolean dodged = false;
        // Hits of 0.01 repeat, at most 200 times, until one leaves the value unchanged. Game time
        // must not move meanwhile, so a dodge is possible on the very first tick.
        for (int i = 0; i < 200 && !dodged; i++) {
            before = player("Bob").m_20182_();
            float health = player("Bob").m_21223_();
            run("hurt Bob 0.01");
            dodged = player("Bob").m_21223_() == health;
        }
        assertTrue(dodged);
        assertEquals(start, game.server.m_129783_().m_46467_());
        Vec3 after = player("Bob").m_20182_();
        // The dodge shifts Bob 1 to 3 blocks across and exactly 0.6 up.
        double moved = Math.hypot(after.f_82479_ - before.f_82479_, after.f_82481_ - before.f_82481_);
        assertTrue(moved >= 1 && moved <= 3, "moved " + moved);
        assertEquals(before.f_82480_ + 0.6, after.f_82480_, 1e-9);

        float health = player("Bob").m_21223_();
        // Right after the dodge all 30 hits land, 30 × 0.01 = 0.3, because of the cooldown.
        for (int i = 0; i < 30; i++) run("hurt Bob 0.01");
        assertEquals(health - 0.3f, player("Bob").m_21223_(), 1e-4);
        spendDodge("Bob");
    }

    @Test
    @Order(2)
    void lowHealthGivesSpeedAndStrength() {
        spendDodge("Bob");
        // The threshold lies between the two hurts. After the first, only f_19600_ at 0 is
        // present; after one more, f_19600_ rises to 1 and f_19596_ comes at 2.
        run("hurt Bob 13", "tick");
        assertEquals(0, amplifier("Bob", MobEffects.f_19600_));
        run("hurt Bob 1", "tick");
        assertEquals(2, amplifier("Bob", MobEffects.f_19596_));
        assertEquals(1, amplifier("Bob", MobEffects.f_19600_));
        run("respawn Bob");
    }

    @Test
    @Order(3)
    void sprintingBuildsMomentumAndStoppingLosesIt() {
        // Speed stays 0.1 for 59 ticks and gains 0.02 on the 60th. After 120 more ticks, 180 in
        // all, it is 0.16, so it grows by 0.02 per 60 ticks. One tick after stopping, it is back
        // to 0.1.
        run("sprint Bob on", "tick 59");
        assertEquals(0.1, speed("Bob"), 1e-9);
        run("tick");
        assertEquals(0.12, speed("Bob"), 1e-9);
        run("tick 120");
        assertEquals(0.16, speed("Bob"), 1e-9);
        run("sprint Bob off", "tick");
        assertEquals(0.1, speed("Bob"), 1e-9);
    }

    @Test
    @Order(4)
    void standingStillTurnsInvisibleAndMovingShowsAgain() {
        // 200 still ticks after the tp are not enough, and the 201st gives the effect; one block
        // of movement removes it within a tick.
        run("tp Bob 5.5 64 20.5", "tick 200");
        assertFalse(player("Bob").m_21023_(MobEffects.f_19609_));
        run("tick");
        assertTrue(player("Bob").m_21023_(MobEffects.f_19609_));
        run("tp Bob 5.5 64 21.5", "tick");
        assertFalse(player("Bob").m_21023_(MobEffects.f_19609_));
    }

    @Test
    @Order(5)
    void theChosenGetsNoPerks() {
        run("sprint Alex on", "tick 200");
        assertEquals(0.1, speed("Alex"), 1e-9);
        assertFalse(player("Alex").m_21023_(MobEffects.f_19609_));
        // All 50 hits of 0.01 land, 20 - 0.5 = 19.5, so the chosen gets no dodge. After 14 more,
        // the amplifier is the chosen's own 2, not a hunter's low-health one.
        for (int i = 0; i < 50; i++) run("hurt Alex 0.01");
        assertEquals(19.5f, player("Alex").m_21223_(), 1e-4);
        run("hurt Alex 14", "tick");
        assertEquals(2, amplifier("Alex", MobEffects.f_19600_));
    }
}
