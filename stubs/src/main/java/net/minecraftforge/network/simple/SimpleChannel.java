// Stand-in for Forge's SimpleChannel: carries registered messages between the server and the client in this process.
package net.minecraftforge.network.simple;

import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    private final ResourceLocation name;
    private final IndexedMessageCodec codec = new IndexedMessageCodec();

    public SimpleChannel(ResourceLocation name, Supplier<String> networkProtocolVersion,
                         Predicate<String> clientAcceptedVersions, Predicate<String> serverAcceptedVersions) {
        this.name = name;
        // Here the channel only tests its own version, once, at construction. Forge stores these
        // predicates and checks the remote side's version during the login handshake.
        if (!clientAcceptedVersions.test(networkProtocolVersion.get())
                || !serverAcceptedVersions.test(networkProtocolVersion.get())) {
            throw new IllegalStateException("Channel " + name + " refuses its own protocol version");
        }
    }

    public <MSG> IndexedMessageCodec.MessageHandler<MSG> registerMessage(
            int index, Class<MSG> messageType, BiConsumer<MSG, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> messageConsumer,
            Optional<NetworkDirection> networkDirection) {
        return codec.addCodecIndex(index, messageType, encoder, decoder, messageConsumer, networkDirection);
    }

    /** Client-bound: reaches the local client where the target holds the local player; others have no client here. */
    public <MSG> void send(PacketDistributor.PacketTarget target, MSG message) {
        Minecraft client = Minecraft.m_91087_();
        LocalPlayer local = client == null ? null : client.f_91074_;
        for (ServerPlayer player : target.getPlayers()) {
            if (local != null && player.m_20148_().equals(local.m_20148_())) {
                codec.consume(codec.build(message), new NetworkEvent.Context(NetworkDirection.PLAY_TO_CLIENT, null, client));
            }
        }
    }

    /** Server-bound: arrives with the local player's ServerPlayer as its sender. */
    public <MSG> void sendToServer(MSG message) {
        Minecraft client = Minecraft.m_91087_();
        ServerPlayer sender = client.m_91092_().m_6846_().m_11259_(client.f_91074_.m_20148_());
        // The message is encoded and handled within this call, so its handler runs before
        // sendToServer returns. In Forge it goes over the connection and is handled later on the
        // network thread.
        codec.consume(codec.build(message),
                new NetworkEvent.Context(NetworkDirection.PLAY_TO_SERVER, sender, client.m_91092_()));
    }

    @Override
    public String toString() {
        return "SimpleChannel " + name;
    }
}
