/*
 * Carries a player's entity id and an ability index from the server to the client, where the
 * handler finds that player in the loaded level and runs a main-hand action on it. The two ints
 * are written and read in the same fixed order.
 */
package com.talvitix.power_hunt;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkEvent;

public class AbilityEffectPacket {
    private final int playerEntityId;
    private final int abilityIndex;

    public AbilityEffectPacket(int playerEntityId, int abilityIndex) {
        this.playerEntityId = playerEntityId;
        this.abilityIndex = abilityIndex;
    }

    /**
     * The id must be written before the index because decode reads them back by position.
     */
    public static void encode(AbilityEffectPacket pkt, FriendlyByteBuf buf) {
        buf.writeInt(pkt.playerEntityId);
        buf.writeInt(pkt.abilityIndex);
    }

    public static AbilityEffectPacket decode(FriendlyByteBuf buf) {
        return new AbilityEffectPacket(buf.readInt(), buf.readInt());
    }

    public static void handle(AbilityEffectPacket pkt, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            Minecraft mc = Minecraft.m_91087_();
            if (mc.f_91073_ == null) return;
            Entity entity = mc.f_91073_.m_6815_(pkt.playerEntityId);
            // Ids this client does not know, or that belong to a non-player entity, are ignored
            // without error.
            if (!(entity instanceof Player player)) return;
            player.m_6674_(InteractionHand.MAIN_HAND);
        });
        ctx.get().setPacketHandled(true);
    }
}
