/*
 * Tests the path from a pressed number key to an ability. The press on the client reaches the
 * server, which refuses a cast on cooldown, an index such as 10 or -1, or a caster who is not
 * chosen; otherwise it announces the ability in chat and makes the local player swing. The last
 * test checks the client's copy of who is chosen, which follows commands, leaving and rejoining.
 * It also checks that effect icons are hidden only for the chosen local player with no screen
 * open.
 */
package com.talvitix.power_hunt;

import static org.junit.jupiter.api.Assertions.*;

import java.util.UUID;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;

class AbilityKeysTest extends Game {

    @Test
    @Order(1)
    void numberKeyRunsThatAbilityAndTheCasterSwings() {
        // One tick is not enough: the swing and the chat line appear only after the second.
        run("join Bob 0.5 64 40.5", "key 1", "tick");
        assertFalse(game.minecraft.f_91074_.f_20911_);
        run("tick");
        assertEquals("chat: ⚡ Dragon Fury", last("Alex"));
        assertTrue(game.minecraft.f_91074_.f_20911_);
        run("key 2", "tick 2");
        assertEquals("chat: ⚡ Lightning Bolt", last("Alex"));
    }

    @Test
    @Order(2)
    void cooldownNotChosenAndBadIndexAreRefused() {
        run("key 1", "tick 2");
        // Dragon Fury went off only a few ticks earlier, so the refusal reports 11 of its 12
        // seconds left.
        assertEquals("chat: ⏳ You must wait 12 seconds... (11s left)", last("Alex"));

        int seen = player("Alex").seen.size();
        // These are sent straight to the server, skipping the key mappings, and neither index may
        // add a line Alex sees.
        NetworkHandler.sendAbilityToServer(10);
        NetworkHandler.sendAbilityToServer(-1);
        run("tick 2");
        assertEquals(seen, player("Alex").seen.size());

        run("/chosen Bob", "key 3", "tick 2");
        assertEquals("chat: ⚠ Only THE CHOSEN can use these powers!", last("Alex"));
        assertFalse(saw("Bob", "Ice Wave"));
    }

    @Test
    @Order(3)
    void clientFollowsTheChosenAndHidesOnlyTheirIcons() {
        UUID alex = player("Alex").m_20148_();
        run("tick");
        assertEquals(player("Bob").m_20148_(), ChosenClientData.getChosenUUID());
        run("respawn Alex");
        assertTrue(game.minecraft.renderEffectIcons());

        run("/chosen Alex", "tick");
        assertEquals(alex, ChosenClientData.getChosenUUID());
        assertFalse(game.minecraft.renderEffectIcons());
        // Any open screen, here an anonymous one, brings the icons back even for the chosen.
        game.minecraft.f_91080_ = new Screen(Component.m_237113_("Inventory")) {
        };
        assertTrue(game.minecraft.renderEffectIcons());
        game.minecraft.f_91080_ = null;

        run("leave Alex", "tick");
        assertNull(ChosenClientData.getChosenUUID());
        // After rejoining, Alex is the chosen again within 100 ticks, and the client learns it.
        run("join Alex", "tick 100");
        assertEquals(alex, ChosenClientData.getChosenUUID());
        assertFalse(game.minecraft.renderEffectIcons());
    }
}
