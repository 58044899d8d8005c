/*
 * Sends the index of the ability a player triggered to the server, where the handler checks the
 * sender and the index and then passes both to SpecialAbilitySystem.useAbility on the main thread.
 */
package com.talvitix.power_hunt;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class AbilityPacket {
    private final int abilityIndex;

    public AbilityPacket(int abilityIndex) {
        this.abilityIndex = abilityIndex;
    }

    public static void encode(AbilityPacket pkt, FriendlyByteBuf buf) {
        buf.writeInt(pkt.abilityIndex);
    }

    public static AbilityPacket decode(FriendlyByteBuf buf) {
        return new AbilityPacket(buf.readInt());
    }

    public static void handle(AbilityPacket pkt, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player == null) return;
            // The accepted range 0 to 9 matches the ten AbilityType constants; any other index is
            // dropped silently.
            if (pkt.abilityIndex < 0 || pkt.abilityIndex > 9) return;
            SpecialAbilitySystem.useAbility(player, pkt.abilityIndex);
        });
        ctx.get().setPacketHandled(true);
    }
}
