/*
 * Checks that loading builds the mod and wires its parts: the mod instance, ten key mappings, the
 * chosen capability on Alex, its sync to the client, icon hiding and the reset command. The second
 * test moves the role to Bob and checks several things. The capability exists on players but not
 * on a lightning bolt, and it round-trips through NBT with its kill count. A LazyOptional taken
 * before Bob leaves stops being present afterwards.
 */
package com.talvitix.power_hunt;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LightningBolt;
import net.minecraftforge.common.util.LazyOptional;

import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;

class ModLoadTest extends Game {

    @Test
    @Order(1)
    void loaderBuildsTheModAndWiresItsParts() {
        assertInstanceOf(Power_hunt.class, game.mods.get(0).getMod());
        assertEquals(10, game.minecraft.keyMappings.size());
        ServerPlayer alex = player("Alex");
        assertTrue(ChosenCapability.isChosen(alex));
        run("tick");
        assertTrue(ChosenClientData.isChosen(alex.m_20148_()));
        assertFalse(game.minecraft.renderEffectIcons());
        run("/chosen reset");
        assertEquals("chat: 🔄 Chosen has been reset ", last("Alex"));
    }

    @Test
    @Order(2)
    void capabilityIsOnPlayersOnlyAndFollowsTheChosen() {
        run("join Bob", "/chosen Bob");
        ServerPlayer bob = player("Bob");
        assertTrue(ChosenCapability.isChosen(bob));
        assertFalse(ChosenCapability.isChosen(player("Alex")));
        // A lightning bolt from the level serves as a non-player entity, which must not carry the
        // capability.
        Entity bolt = game.server.m_129783_().m_8583_().stream()
                .filter(e -> e instanceof LightningBolt).findFirst().orElseThrow();
        assertFalse(bolt.getCapability(ChosenCapability.CHOSEN_CAP).isPresent());

        ChosenCapability.get(bob).ifPresent(ChosenCapability.IChosenData::addKill);
        ChosenCapability.ChosenData copy = new ChosenCapability.ChosenData();
        // Bob's data goes through its NBT into a fresh ChosenData, to check that the role and the
        // one kill survive.
        copy.deserializeNBT(ChosenCapability.get(bob).orElse(null).serializeNBT());
        assertTrue(copy.isChosen());
        assertEquals(1, copy.getKillCount());

        // An optional taken before Bob leaves must stop being present once he is gone.
        LazyOptional<ChosenCapability.IChosenData> held = ChosenCapability.get(bob);
        run("leave Bob");
        assertFalse(held.isPresent());
    }
}
