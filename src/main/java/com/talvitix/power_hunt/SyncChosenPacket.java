/*
 * Carries an optional chosen-player UUID from server to client. On the wire it is a presence flag
 * followed by the UUID only when the flag is true, and decode reads back in the same order, so
 * null round-trips as null.
 */
package com.talvitix.power_hunt;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class SyncChosenPacket {

    private final UUID chosenUUID;

    public SyncChosenPacket(UUID chosenUUID) {
        this.chosenUUID = chosenUUID;
    }

    public static void encode(SyncChosenPacket packet, FriendlyByteBuf buf) {
        boolean hasChosen = packet.chosenUUID != null;
        buf.writeBoolean(hasChosen);
        if (hasChosen) {
            buf.m_130077_(packet.chosenUUID);
        }
    }

    public static SyncChosenPacket decode(FriendlyByteBuf buf) {
        boolean hasChosen = buf.readBoolean();
        UUID uuid = hasChosen ? buf.m_130259_() : null;
        return new SyncChosenPacket(uuid);
    }

    public static void handle(SyncChosenPacket packet, Supplier<NetworkEvent.Context> ctx) {
        // The client data update is deferred to the main thread, while the packet is marked
        // handled at once.
        ctx.get().enqueueWork(() -> {
            ChosenClientData.setChosenUUID(packet.chosenUUID);
        });
        ctx.get().setPacketHandled(true);
    }
}
