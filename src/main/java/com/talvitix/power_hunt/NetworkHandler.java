/*
 * Sets up the mod's network channel, registers three messages and offers helpers that send them:
 * the chosen UUID goes from the server to clients, an ability index goes from a client to the
 * server, and an ability effect goes from the server to all clients. register must run before any
 * send, and on both sides in the same order.
 */
package com.talvitix.power_hunt;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkHandler {

    private static final String PROTOCOL_VERSION = "1";

    /**
     * Client and server accept each other only if the version string equals PROTOCOL_VERSION, so
     * changing it cuts off peers that still use the old value.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation(Power_hunt.MODID, "main"),
            () -> PROTOCOL_VERSION,
            version -> PROTOCOL_VERSION.equals(version),
            version -> PROTOCOL_VERSION.equals(version)
    );

    /**
     * Next message id: each registration takes the current value and then increments it, so the
     * order in register fixes the ids at 0, 1 and 2.
     */
    private static int id = 0;

    public static void register() {
        CHANNEL.registerMessage(
                id++,
                SyncChosenPacket.class,
                SyncChosenPacket::encode,
                SyncChosenPacket::decode,
                SyncChosenPacket::handle,
                Optional.of(NetworkDirection.PLAY_TO_CLIENT)
        );

        CHANNEL.registerMessage(
                id++,
                AbilityPacket.class,
                AbilityPacket::encode,
                AbilityPacket::decode,
                AbilityPacket::handle,
                Optional.of(NetworkDirection.PLAY_TO_SERVER)
        );

        // Ability Effect Packet
        CHANNEL.registerMessage(
                id++,
                AbilityEffectPacket.class,
                AbilityEffectPacket::encode,
                AbilityEffectPacket::decode,
                AbilityEffectPacket::handle,
                Optional.of(NetworkDirection.PLAY_TO_CLIENT)
        );
    }

    public static void sendChosenTo(ServerPlayer player, UUID chosenUUID) {
        CHANNEL.send(
                PacketDistributor.PLAYER.with(() -> player),
                new SyncChosenPacket(chosenUUID)
        );
    }

    public static void sendChosenToAll(UUID chosenUUID) {
        CHANNEL.send(
                PacketDistributor.ALL.noArg(),
                new SyncChosenPacket(chosenUUID)
        );
    }

    /**
     * A null UUID is encoded as just a false flag, which tells every client that no one is chosen.
     */
    public static void clearChosenForAll() {
        CHANNEL.send(
                PacketDistributor.ALL.noArg(),
                new SyncChosenPacket(null)
        );
    }

    /**
     * Goes out over the client's own connection, so this is only usable on the client side.
     */
    public static void sendAbilityToServer(int abilityIndex) {
        CHANNEL.sendToServer(new AbilityPacket(abilityIndex));
    }

    // Ability efekti tüm oyunculara gönder
    public static void sendAbilityEffect(ServerPlayer player, int abilityIndex) {
        // Broadcasts to every player, the acting one included, with a value read from that player
        // plus the ability index.
        CHANNEL.send(
                PacketDistributor.ALL.noArg(),
                new AbilityEffectPacket(player.m_19879_(), abilityIndex)
        );
    }
}
