/*
 * Follows the chosen role through one shared game, up to stop. The first player to join is chosen,
 * and ops can move or reset the role with /chosen. A player who kills the chosen takes the role,
 * while a death without a player killer, or a chosen who leaves, is replaced after a wait of
 * ticks. Each @Order step hands the next a known state through the respawn, rejoin or /chosen at
 * its end. bar gives the title of the first boss bar listed under a player's f_8906_, or null when
 * there is none.
 */
package com.talvitix.power_hunt;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.world.effect.MobEffects;

import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;

class ChosenLifecycleTest extends Game {

    static String bar(String name) {
        return player(name).f_8906_.bossBars.stream().map(b -> b.m_18861_().getString()).findFirst().orElse(null);
    }

    @Test
    @Order(1)
    void firstPlayerToJoinBecomesTheChosen() {
        assertEquals("Alex", chosen().m_7755_().getString());
        assertEquals(2, amplifier("Alex", MobEffects.f_19596_));
        assertEquals(2, amplifier("Alex", MobEffects.f_19616_));
        assertTrue(saw("Alex", "title: ☠ THE CHOSEN ☠"));
        assertTrue(saw("Alex", "chat: ☠ Alex is now THE CHOSEN! Kill them to take the power!"));
        run("join Bob", "tick");
        assertEquals("☠ THE CHOSEN: Alex", bar("Alex"));
        assertEquals("☠ THE CHOSEN: Alex", bar("Bob"));
        // A hunter's f_19596_ amplifier is 0, against the chosen's 2.
        assertEquals(0, amplifier("Bob", MobEffects.f_19596_));
        assertTrue(ChosenClientData.isChosen(player("Alex").m_20148_()));
    }

    @Test
    @Order(2)
    void opCommandMovesThePowerAndOthersAreRefused() {
        run("/chosen Bob");
        assertEquals("chat: ✅ Bob artık THE CHOSEN!", last("Alex"));
        assertTrue(ChosenCapability.isChosen(player("Bob")));
        assertFalse(ChosenCapability.isChosen(player("Alex")));
        // Losing the role takes away every effect, so Alex's m_21220_ list is empty.
        assertTrue(player("Alex").m_21220_().isEmpty());
        assertTrue(saw("Alex", "title: ☠ CHOSEN SELECTED ☠"));
        assertEquals("☠ THE CHOSEN: Bob", bar("Alex"));

        // Bob is not an op, so the requirement hides the node and the dispatcher answers as it
        // does for an unknown command.
        run("as Bob /chosen Alex");
        assertEquals("chat: Unknown or incomplete command", last("Bob"));
        run("/chosen Nobody");
        assertEquals("chat: No player was found", last("Alex"));
        // A bare /chosen ends on a node with no command, which is also reported as unknown.
        run("/chosen");
        assertEquals("chat: Unknown or incomplete command", last("Alex"));
        assertEquals("Bob", chosen().m_7755_().getString());
    }

    @Test
    @Order(3)
    void resetClearsTheChosenAlsoWhileTheyAreOffline() {
        run("/chosen reset");
        assertNull(ChosenManager.chosenUUID);
        assertFalse(ChosenBossBar.isActive());
        assertFalse(ChosenCapability.isChosen(player("Bob")));

        // Reset must also clear a chosen who is offline.
        run("/chosen Bob", "leave Bob", "/chosen reset");
        assertEquals("chat: 🔄 Chosen has been reset ", last("Alex"));
        assertNull(ChosenManager.chosenUUID);
        run("join Bob");
    }

    @Test
    @Order(4)
    void killerTakesThePower() {
        run("/chosen Alex", "kill Alex by Bob");
        assertEquals("Bob", chosen().m_7755_().getString());
        assertEquals("chat: ⚡ You killed the Chosen and took their power!", last("Bob"));
        assertTrue(saw("Bob", "title: ⚡ POWER TRANSFERRED ⚡"));
        run("respawn Alex");
    }

    @Test
    @Order(5)
    void deathWithoutPlayerKillerWaits200Ticks() {
        run("kill Bob");
        assertTrue(saw("Alex", "The Chosen has fallen! New Chosen will be selected in 10 seconds..."));
        assertFalse(ChosenBossBar.isActive());
        // One tick short of the 200-tick wait, nothing is chosen yet; after 400 ticks in all,
        // someone is.
        run("tick 199");
        assertNull(ChosenManager.chosenUUID);
        run("tick 201");
        assertNotNull(chosen());
        run("respawn Bob");
    }

    @Test
    @Order(6)
    void chosenWhoLeavesIsReplacedAtTheNext200TickMark() {
        run("/chosen Bob", "leave Bob");
        assertFalse(ChosenBossBar.isActive());
        assertTrue(player("Alex").f_8906_.bossBars.isEmpty());
        // Counts the ticks left until the next multiple of 200. At server tick 1234, 1234 % 200 =
        // 34, so 166 ticks are left; the check runs one tick before that mark, then on it.
        int ticks = 200 - game.server.m_129921_() % 200;
        run("tick " + (ticks - 1));
        assertNull(chosen());
        run("tick");
        assertEquals("Alex", chosen().m_7755_().getString());
    }

    @Test
    @Order(7)
    void stopRemovesTheBar() {
        assertTrue(ChosenBossBar.isActive());
        // The bar is kept from before stop, so its m_8324_ players can still be checked after
        // ChosenBossBar drops it.
        ServerBossEvent bar = player("Alex").f_8906_.bossBars.iterator().next();
        run("stop");
        assertFalse(ChosenBossBar.isActive());
        assertTrue(bar.m_8324_().isEmpty());
    }
}
