/*
 * Casts each of the ten abilities once from Alex, keys 1 to 9 and then 0, and checks what reaches
 * Bob: his m_21223_ value, his motion components, his effect amplifiers, and the entities and
 * blocks the cast leaves in the server level. Every test goes through cast, which resets Bob,
 * spends his dodge so the hit lands, places him in range, presses the key and ticks twice, since
 * AbilityKeysTest shows one tick is not enough for a cast to arrive. The @Order matters because
 * one shared game carries state between tests, such as Alex's position, which is put back after
 * the blink. No test runs into a cooldown, because each key is pressed only once.
 */
package com.talvitix.power_hunt;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.projectile.LargeFireball;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;

/** Alex, the chosen, stands at 0.5 64 0.5 looking along +z; Bob, a hunter, stands where each cast can reach. */
class AbilitiesTest extends Game {

    /**
     * Bob can end a test dead (shadow mark, armageddon) or moved, so join and respawn come first.
     * spendDodge follows, and it starts by waiting 160 ticks, so that no dodge swallows the hit
     * being measured.
     */
    static ServerPlayer cast(int key, String bobAt) {
        run("join Bob", "respawn Bob");
        spendDodge("Bob");
        run("tp Bob " + bobAt, "key " + key, "tick 2");
        return player("Bob");
    }

    static ServerLevel level() {
        return game.server.m_129783_();
    }

    @Test
    @Order(1)
    void dragonFuryBurnsAlongTheLook() {
        ServerPlayer bob = cast(1, "0.5 64 5.5");
        assertEquals(12.5f, bob.m_21223_());
        assertTrue(bob.m_20094_() > 70);
        assertTrue(saw("Alex", "🔥 DRAGON'S BREATH"));
    }

    @Test
    @Order(2)
    void lightningStrikesAtTheEndOfTheRange() {
        // Bolts already in the level are counted first, and the cast must add exactly one more.
        long bolts = level().m_8583_().stream().filter(e -> e instanceof LightningBolt).count();
        ServerPlayer bob = cast(2, "0.5 64 18.5");
        assertEquals(4f, bob.m_21223_());
        assertEquals(bolts + 1, level().m_8583_().stream().filter(e -> e instanceof LightningBolt).count());
    }

    @Test
    @Order(3)
    void iceWaveFreezes() {
        ServerPlayer bob = cast(3, "0.5 64 10.5");
        assertEquals(12f, bob.m_21223_());
        assertEquals(9, amplifier("Bob", MobEffects.f_19597_));
        assertEquals(2, amplifier("Bob", MobEffects.f_19620_));
    }

    @Test
    @Order(4)
    void voidPullDrawsTowardTheCaster() {
        ServerPlayer bob = cast(4, "0.5 64 10.5");
        assertEquals(16f, bob.m_21223_());
        // Bob differs from Alex only in the third coordinate, at 10.5 against 0.5. A pull toward
        // the caster therefore shows as -2.2 on f_82481_, and the push in the next test shows as
        // +2.5.
        assertEquals(-2.2, bob.m_20184_().f_82481_, 1e-9);
        assertEquals(0, amplifier("Bob", MobEffects.f_19610_));
    }

    @Test
    @Order(5)
    void soulBurstPushesAway() {
        ServerPlayer bob = cast(5, "0.5 64 5.5");
        assertEquals(14f, bob.m_21223_());
        assertEquals(2.5, bob.m_20184_().f_82481_, 1e-9);
        assertEquals(0.8, bob.m_20184_().f_82480_, 1e-9);
        assertEquals(5, amplifier("Bob", MobEffects.f_19620_));
    }

    @Test
    @Order(6)
    void shadowMarkDetonatesAfterFiveSeconds() {
        ServerPlayer bob = cast(6, "0.5 64 5.5");
        assertEquals(0, amplifier("Bob", MobEffects.f_19619_));
        assertEquals(20f, bob.m_21223_());
        // The two waits bracket the five-second fuse: the value is unchanged after four seconds,
        // and the mark has gone off by six.
        run("wait 4");
        assertEquals(20f, bob.m_21223_());
        run("wait 2");
        assertFalse(bob.m_6084_());
    }

    @Test
    @Order(7)
    void blinkLandsNineBlocksAheadAndBlastsThere() {
        // Alex should land nine blocks ahead, at 0.5 + 9 = 9.5 on the look axis, one block beside
        // Bob at x 1.5. The blast there pushes Bob +1.6 along f_82479_.
        ServerPlayer bob = cast(7, "1.5 64 9.5");
        assertEquals(9.5, player("Alex").m_20189_());
        assertEquals(64, player("Alex").m_20186_());
        assertEquals(12f, bob.m_21223_());
        assertEquals(1.6, bob.m_20184_().f_82479_, 1e-9);
        // Puts Alex back at the class's starting spot and facing, which the later casts and their
        // ranges assume.
        run("tp Alex 0.5 64 0.5 0 0");
    }

    @Test
    @Order(8)
    void timeSlowSlowsEveryoneNear() {
        cast(8, "0.5 64 10.5");
        assertEquals(4, amplifier("Bob", MobEffects.f_19597_));
        assertEquals(4, amplifier("Bob", MobEffects.f_19599_));
    }

    @Test
    @Order(9)
    void meteorRainDropsTwentyFireballs() {
        cast(9, "0.5 64 10.5");
        // Only fireballs moving at exactly -2.5 on f_82480_ are counted, which leaves out any
        // other fireballs in the level.
        assertEquals(20, level().m_8583_().stream().filter(e -> e instanceof LargeFireball)
                .filter(e -> e.m_20184_().f_82480_ == -2.5).count());
    }

    @Test
    @Order(10)
    void armageddonOnKeyZeroBurnsTheGround() {
        // The expected motion is read before the cast, because the cast adds 1.8 to whatever
        // Alex's f_82480_ already was.
        double lift = player("Alex").m_20184_().f_82480_ + 1.8;
        ServerPlayer bob = cast(0, "0.5 64 10.5");
        assertFalse(bob.m_6084_());
        // blocksSet holds every block set in the level, so the count of 169 includes any of this
        // block an earlier test placed.
        assertEquals(169, level().blocksSet.values().stream().filter(s -> s.m_60734_() == Blocks.f_50083_).count());
        assertEquals(lift, player("Alex").m_20184_().f_82480_, 1e-9);
        assertEquals("chat: ⚡ Armageddon", last("Alex"));
    }
}
