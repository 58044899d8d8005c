// Stand-in for the game's FriendlyByteBuf: a packet's bytes, kept in a netty ByteBuf as the game's are.
package net.minecraft.network;

import java.util.UUID;

import io.netty.buffer.ByteBuf;

/**
 * Wraps a ByteBuf and forwards six of its methods; the game's FriendlyByteBuf extends ByteBuf
 * itself.
 */
public class FriendlyByteBuf {
    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) {
        this.source = source;
    }

    public ByteBuf writeByte(int value) { return source.writeByte(value); }
    public short readUnsignedByte() { return source.readUnsignedByte(); }
    public ByteBuf writeInt(int value) { return source.writeInt(value); }
    public int readInt() { return source.readInt(); }
    public ByteBuf writeBoolean(boolean value) { return source.writeBoolean(value); }
    public boolean readBoolean() { return source.readBoolean(); }

    public FriendlyByteBuf m_130077_(UUID uuid) { // writeUUID
        source.writeLong(uuid.getMostSignificantBits());
        source.writeLong(uuid.getLeastSignificantBits());
        return this;
    }

    public UUID m_130259_() { // readUUID
        return new UUID(source.readLong(), source.readLong());
    }
}
