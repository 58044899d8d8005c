/*
 * Holds the chosen-player state and moves it between players. chosenUUID names the current chosen,
 * and deathTime holds the server tick of a death that left no killer. selectChosenIfNeeded picks a
 * random online player only when the chosen is unset or offline and no 200-tick cooldown is
 * running. applyChosen strips the previous holder, clears matching items from every inventory,
 * marks and powers the new holder and announces them. onChosenDied either passes the role straight
 * to the killer or clears it and starts the cooldown.
 */
package com.talvitix.power_hunt;

import java.util.List;
import java.util.Random;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class ChosenManager {

    /**
     * Null means there is no chosen. It can still name a player who has logged off, in which case
     * getChosenPlayer returns null for it.
     */
    public static UUID chosenUUID = null;
    /**
     * Zero means no cooldown is pending.
     */
    private static long deathTime = 0;

    public static void selectChosenIfNeeded(MinecraftServer server) {
        // An online chosen blocks reselection.
        if (chosenUUID != null && server.m_6846_().m_11259_(chosenUUID) != null) {
            return;
        }

        // Inside 200 ticks of a killer-less death, selection waits. A death at tick 1000 blocks it
        // through tick 1199, and it proceeds at 1200.
        if (deathTime > 0 && server.m_129921_() - deathTime < 200) {
            return;
        }

        List<ServerPlayer> players = server.m_6846_().m_11314_();
        if (players.isEmpty()) return;

        // Picks uniformly among the players online now, with a new Random made on each call.
        ServerPlayer newChosen = players.get(new Random().nextInt(players.size()));
        applyChosen(newChosen, server);
        // The cooldown ends once a new chosen exists.
        deathTime = 0;
    }

    public static void applyChosen(ServerPlayer player, MinecraftServer server) {
        // The previous holder is stripped only if they are still online.
        if (chosenUUID != null) {
            ServerPlayer old = server.m_6846_().m_11259_(chosenUUID);
            if (old != null) {
                removeChosenStatus(old);
            }
        }

        // This is set before the steps below, so isChosen already returns true for the new player
        // inside them.
        chosenUUID = player.m_20148_();

        // Every stack matching Items.f_42522_ is emptied from every online inventory each time the
        // role moves.
        clearAllOldCompasses(server);

        ChosenCapability.setChosen(player, true);

        ChosenPowers.applyPowers(player);

        ChosenBossBar.update(player, server);

        // Only players online now receive this; later joiners get it from the login handler.
        NetworkHandler.sendChosenToAll(player.m_20148_());

        ChosenAppearance.onChosenSelected(player);

        broadcastMessage(server, Component.m_237113_("☠ ")
                .m_130940_(ChatFormatting.DARK_RED)
                .m_7220_(Component.m_237113_(player.m_7755_().getString())
                        .m_130944_(ChatFormatting.RED, ChatFormatting.BOLD))
                .m_7220_(Component.m_237113_(" is now THE CHOSEN! Kill them to take the power!")
                        .m_130940_(ChatFormatting.GOLD)));

        player.m_213846_(Component.m_237113_("⚡ You are now THE CHOSEN! Everyone is hunting you...")
                .m_130944_(ChatFormatting.LIGHT_PURPLE, ChatFormatting.BOLD));
    }


    public static void updateChosenDistanceOnBossBar(MinecraftServer server, ServerPlayer chosen) {
        if (chosen == null || !ChosenBossBar.isActive()) return;

        for (ServerPlayer hunter : server.m_6846_().m_11314_()) {
            // The chosen, matched by UUID, gets no readout.
            if (hunter.m_20148_().equals(chosen.m_20148_())) continue;

            double distance = hunter.m_20182_().m_82554_(chosen.m_20182_());
            // Truncated to whole blocks: 37.9 becomes "37 blocks". Coordinates of different
            // dimensions don't compare, so a hunter in another one is told that instead.
            String distText = hunter.m_9236_() == chosen.m_9236_() ? (int) distance + " blocks" : "another dimension";

            Component actionBar = Component.m_237113_("☠ ")
                    .m_130944_(ChatFormatting.DARK_RED, ChatFormatting.BOLD)
                    .m_7220_(Component.m_237113_(chosen.m_7755_().getString())
                            .m_130944_(ChatFormatting.RED, ChatFormatting.BOLD))
                    .m_7220_(Component.m_237113_("  →  ").m_130940_(ChatFormatting.GRAY))
                    .m_7220_(Component.m_237113_(distText)
                            .m_130944_(ChatFormatting.YELLOW, ChatFormatting.BOLD));

            hunter.m_5661_(actionBar, true);
        }
    }

    public static void onChosenDied(ServerPlayer chosen, ServerPlayer killer, MinecraftServer server) {
        // removeChosenStatus clears the marker on all clients, and applyChosen then broadcasts the
        // killer's UUID again.
        removeChosenStatus(chosen);

        clearAllOldCompasses(server);

        // With a killer the role passes at once, with no cooldown. Without one, chosenUUID is
        // cleared and deathTime starts the 200-tick wait that the message calls 10 seconds.
        if (killer != null) {
            applyChosen(killer, server);
            killer.m_213846_(
                    Component.m_237113_("⚡ You killed the Chosen and took their power!")
                            .m_130944_(ChatFormatting.YELLOW, ChatFormatting.BOLD)
            );
        } else {
            deathTime = server.m_129921_();
            chosenUUID = null;

            ChosenBossBar.remove(server);

            broadcastMessage(server, Component.m_237113_(
                    "☠ The Chosen has fallen! New Chosen will be selected in 10 seconds..."
            ).m_130940_(ChatFormatting.GRAY));
        }
    }

    /**
     * This leaves chosenUUID unchanged.
     */
    public static void removeChosenStatus(ServerPlayer player) {
        ChosenCapability.setChosen(player, false);
        ChosenPowers.removePowers(player);
        NetworkHandler.clearChosenForAll();
    }

    private static void clearAllOldCompasses(MinecraftServer server) {
        for (ServerPlayer player : server.m_6846_().m_11314_()) {
            Inventory inventory = player.m_150109_();
            // Scans every slot index up to the container size and empties each match in place.
            for (int i = 0; i < inventory.m_6643_(); i++) {
                if (inventory.m_8020_(i).m_150930_(Items.f_42522_)) {
                    inventory.m_6836_(i, ItemStack.f_41583_);
                }
            }
        }
    }

    /**
     * Returns null both when no one is chosen and when the chosen is offline.
     */
    public static ServerPlayer getChosenPlayer(MinecraftServer server) {
        if (chosenUUID == null) return null;
        return server.m_6846_().m_11259_(chosenUUID);
    }

    /**
     * Compares UUIDs, so it also holds for a new player object that carries the chosen's UUID.
     */
    public static boolean isChosen(ServerPlayer player) {
        return chosenUUID != null && chosenUUID.equals(player.m_20148_());
    }

    private static void broadcastMessage(MinecraftServer server, Component msg) {
        server.m_6846_().m_11314_().forEach(p -> p.m_213846_(msg));
    }
}
