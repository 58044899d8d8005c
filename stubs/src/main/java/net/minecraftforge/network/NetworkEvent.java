// Stand-in for Forge's NetworkEvent: its Context tells a message handler its direction, its sender and where to queue work.
package net.minecraftforge.network;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.eventbus.api.Event;

public class NetworkEvent extends Event {
    public static class Context {
        private final NetworkDirection direction;
        private final ServerPlayer sender;
        private final Executor receivingSide;
        private boolean packetHandled;

        public Context(NetworkDirection direction, ServerPlayer sender, Executor receivingSide) {
            this.direction = direction;
            this.sender = sender;
            this.receivingSide = receivingSide;
        }

        public NetworkDirection getDirection() {
            return direction;
        }

        /** The player who sent a server-bound message; null on the client. */
        public ServerPlayer getSender() {
            return sender;
        }

        /** Queues the work onto the receiving side's task queue. */
        public CompletableFuture<Void> enqueueWork(Runnable work) {
            return CompletableFuture.runAsync(work, receivingSide);
        }

        public void setPacketHandled(boolean packetHandled) {
            this.packetHandled = packetHandled;
        }
    }
}
