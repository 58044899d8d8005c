/*
 * Checks what the chosen's ticks and events keep up: the boss bar progress, the hunters' distance
 * in their action bar, the chosen's effects restored after removal, and compasses taken when the
 * role moves. It also checks a long fall that hits nearby hunters instead of the chosen, half
 * again as much healing, no hunger, and the effects handed out on respawn and login. Each @Order
 * step ends with Alex chosen and leaves health as the next step expects.
 */
package com.talvitix.power_hunt;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;

class ChosenTickTest extends Game {

    @Test
    @Order(1)
    void eachTickKeepsBarDistanceAndPowersCurrent() {
        run("join Bob 0.5 64 38.4", "hurt Alex 5", "tick");
        // After hurt 5 Alex is at 15 of 20, so the bar progress is 0.75.
        assertEquals(0.75f, player("Alex").f_8906_.bossBars.iterator().next().m_142717_());
        run("tick 20");
        // Bob at 38.4 against Alex at 0.5 is 37.9 apart, shown as 37, so the distance is cut
        // rather than rounded; the chosen never gets this line.
        assertEquals("action bar: ☠ Alex  →  37 blocks", last("Bob"));
        assertFalse(saw("Alex", "action bar"));

        player("Alex").m_21195_(MobEffects.f_19600_);
        // The removed effect is back within 100 ticks, at amplifier 2.
        run("tick 100");
        assertEquals(2, amplifier("Alex", MobEffects.f_19600_));

        run("give Bob compass", "give Alex compass", "/chosen Bob");
        // Moving the role takes the compass out of the first slot of both players.
        assertFalse(player("Bob").m_150109_().m_8020_(0).m_150930_(Items.f_42522_));
        assertFalse(player("Alex").m_150109_().m_8020_(0).m_150930_(Items.f_42522_));
        run("/chosen Alex", "heal Alex 20");
    }

    @Test
    @Order(2)
    void longFallIsAMeteoricImpactForTheChosenOnly() {
        // Bob's dodge is spent so that the blast three blocks away is sure to land.
        spendDodge("Bob");
        run("tp Bob 3.5 64 0.5");
        float bob = player("Bob").m_21223_();
        run("fall Alex 15");
        assertEquals(20f, player("Alex").m_21223_());
        // The 15-block fall costs Alex nothing, while Bob loses 15 and is lifted 0.5 on f_82480_;
        // exactly one explosion results.
        assertEquals(bob - 15, player("Bob").m_21223_(), 1e-4);
        assertEquals(0.5, player("Bob").m_20184_().f_82480_);
        assertEquals("chat: ☄️ METEORIC IMPACT!", last("Alex"));
        assertEquals(1, game.server.m_129783_().explosions.size());

        run("fall Alex 10");
        // A 10-block fall gives no impact, and Alex drops from 20 to 13. Bob's 15-block fall then
        // adds no explosion, because hunters get no impact.
        assertEquals(13f, player("Alex").m_21223_());
        run("fall Bob 15");
        assertEquals(1, game.server.m_129783_().explosions.size());
    }

    @Test
    @Order(3)
    void chosenHealsHalfAgainMore() {
        run("respawn Alex", "respawn Bob", "hurt Alex 10", "heal Alex 4");
        // The chosen gets 20 - 10 + 4 × 1.5 = 16, while hunter Bob gets 20 - 10 + 4 = 14.
        assertEquals(16f, player("Alex").m_21223_());
        spendDodge("Bob");
        run("hurt Bob 10", "heal Bob 4");
        assertEquals(14f, player("Bob").m_21223_(), 1e-4);
    }

    @Test
    @Order(4)
    void chosenNeverGoesHungry() {
        run("hunger Alex 3", "hunger Bob 3", "tick");
        assertEquals(20, player("Alex").m_36324_().m_38702_());
        assertEquals(3, player("Bob").m_36324_().m_38702_());
    }

    @Test
    @Order(5)
    void respawnAndLoginGiveHuntersTheNormalPowers() {
        run("respawn Bob");
        assertEquals(0, amplifier("Bob", MobEffects.f_19596_));
        assertEquals(0, amplifier("Bob", MobEffects.f_19606_));
        run("respawn Alex");
        // An amplifier of -1 means Alex has no f_19596_ right after respawn.
        assertEquals(-1, amplifier("Alex", MobEffects.f_19596_));
        run("join Cleo");
        assertEquals(0, amplifier("Cleo", MobEffects.f_19600_));
    }
}
