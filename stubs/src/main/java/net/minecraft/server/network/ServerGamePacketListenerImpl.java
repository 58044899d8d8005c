// Stand-in for the game's ServerGamePacketListenerImpl: a player's connection; titles and boss bars reach its client.
package net.minecraft.server.network;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundSetSubtitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
    public final ServerPlayer f_9743_; // player
    /** The boss bars that this connection's client shows. */
    public final Set<ServerBossEvent> bossBars = new LinkedHashSet<>();

    public ServerGamePacketListenerImpl(MinecraftServer server, ServerPlayer player) {
        this.f_9743_ = player;
    }

    public void m_9829_(Packet<?> packet) { // send
        if (packet instanceof ClientboundSetTitleTextPacket title) f_9743_.show("title", title.text());
        if (packet instanceof ClientboundSetSubtitleTextPacket subtitle) f_9743_.show("subtitle", subtitle.text());
    }

    public void m_9774_(double x, double y, double z, float yaw, float pitch) { // teleport
        f_9743_.m_6034_(x, y, z);
        f_9743_.m_146922_(yaw);
        f_9743_.m_146926_(pitch);
    }
}
