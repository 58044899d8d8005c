// Stand-in for Forge's IndexedMessageCodec: writes a message after its id, and reads it back to its handler.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import com.mojang.logging.LogUtils;

import io.netty.buffer.Unpooled;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

import org.slf4j.Logger;

public class IndexedMessageCodec {
    private static final Logger LOGGER = LogUtils.getLogger();

    private final Map<Class<?>, MessageHandler<?>> types = new HashMap<>();
    private final Map<Integer, MessageHandler<?>> indices = new HashMap<>();

    public class MessageHandler<MSG> {
        private final int index;
        private final BiConsumer<MSG, FriendlyByteBuf> encoder;
        private final Function<FriendlyByteBuf, MSG> decoder;
        private final BiConsumer<MSG, Supplier<NetworkEvent.Context>> consumer;
        private final Optional<NetworkDirection> direction;

        MessageHandler(int index, BiConsumer<MSG, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, MSG> decoder,
                       BiConsumer<MSG, Supplier<NetworkEvent.Context>> consumer, Optional<NetworkDirection> direction) {
            this.index = index;
            this.encoder = encoder;
            this.decoder = decoder;
            this.consumer = consumer;
            this.direction = direction;
        }

        private void consume(FriendlyByteBuf buf, NetworkEvent.Context context) {
            if (direction.isPresent() && direction.get() != context.getDirection()) {
                LOGGER.error("Refused message {} sent {}, registered {}", index, context.getDirection(), direction.get());
                return;
            }
            MSG message = decoder.apply(buf);
            consumer.accept(message, () -> context);
        }
    }

    <MSG> MessageHandler<MSG> addCodecIndex(int index, Class<MSG> type, BiConsumer<MSG, FriendlyByteBuf> encoder,
                                            Function<FriendlyByteBuf, MSG> decoder,
                                            BiConsumer<MSG, Supplier<NetworkEvent.Context>> consumer,
                                            Optional<NetworkDirection> direction) {
        MessageHandler<MSG> handler = new MessageHandler<>(index, encoder, decoder, consumer, direction);
        types.put(type, handler);
        indices.put(index, handler);
        return handler;
    }

    @SuppressWarnings("unchecked")
    <MSG> FriendlyByteBuf build(MSG message) {
        MessageHandler<MSG> handler = (MessageHandler<MSG>) types.get(message.getClass());
        if (handler == null) throw new IllegalArgumentException("Invalid message " + message.getClass().getName());
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        buf.writeByte(handler.index);
        handler.encoder.accept(message, buf);
        return buf;
    }

    void consume(FriendlyByteBuf buf, NetworkEvent.Context context) {
        MessageHandler<?> handler = indices.get((int) buf.readUnsignedByte());
        if (handler == null) {
            LOGGER.error("Received invalid message on channel");
            return;
        }
        handler.consume(buf, context);
    }
}
