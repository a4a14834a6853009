// Stand-in for the game's PacketBuffer: message fields written into and read from a netty ByteBuf.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

public class PacketBuffer {
    private final ByteBuf source;

    public PacketBuffer(ByteBuf source) {
        this.source = source;
    }

    public ByteBuf writeInt(int value) {
        return source.writeInt(value);
    }

    public int readInt() {
        return source.readInt();
    }
}
