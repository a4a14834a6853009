// Stand-in for Forge's SimpleChannel: messages registered by index cross between the client and
// the integrated server as bytes in a netty ByteBuf: encoded, decoded by index, then handled.
package net.minecraftforge.fml.network.simple;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.fml.network.PacketDistributor;

public class SimpleChannel {
    private final String name;
    private final Supplier<String> version;
    private final Predicate<String> clientAccepts, serverAccepts;
    private final Map<Class<?>, Integer> indexByType = new HashMap<>();
    private final Map<Integer, BiConsumer<Object, PacketBuffer>> encoders = new HashMap<>();
    private final Map<Integer, BiConsumer<PacketBuffer, NetworkEvent.Context>> receivers = new HashMap<>();

    public SimpleChannel(String name, Supplier<String> version, Predicate<String> clientAccepts, Predicate<String> serverAccepts) {
        this.name = name;
        this.version = version;
        this.clientAccepts = clientAccepts;
        this.serverAccepts = serverAccepts;
    }

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, PacketBuffer> encoder,
                                    Function<PacketBuffer, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        indexByType.put(type, index);
        encoders.put(index, (message, buf) -> encoder.accept(type.cast(message), buf));
        receivers.put(index, (buf, context) -> handler.accept(decoder.apply(buf), () -> context));
    }

    /** Whether this side and a peer announcing otherVersion (null: this channel's own) accept each other. */
    public boolean accepts(String otherVersion) {
        String other = otherVersion != null ? otherVersion : version.get();
        return clientAccepts.test(other) && serverAccepts.test(other);
    }

    public void sendToServer(Object message) {
        if (NetworkRegistry.joined == null) throw new IllegalStateException("the client has not joined a server");
        cross("to server", message, NetworkRegistry.joined);
    }

    /** Only this client's player is here; a message aimed at another player's client goes elsewhere. */
    public void send(PacketDistributor.PacketTarget target, Object message) {
        if (target.player != null && target.player == NetworkRegistry.joined) cross("to client", message, null);
    }

    private void cross(String direction, Object message, ServerPlayerEntity sender) {
        Integer index = indexByType.get(message.getClass());
        if (index == null) throw new IllegalArgumentException("unregistered message " + message.getClass().getName());
        ByteBuf out = Unpooled.buffer();
        out.writeByte(index);
        encoders.get(index).accept(message, new PacketBuffer(out));
        byte[] bytes = ByteBufUtil.getBytes(out);
        NetworkRegistry.crossed.add(new Sent(name, direction, message.getClass(), bytes));

        ByteBuf in = Unpooled.wrappedBuffer(bytes);
        NetworkEvent.Context context = new NetworkEvent.Context(sender);
        receivers.get((int) in.readByte()).accept(new PacketBuffer(in), context);
        context.runMainThreadWork();
    }

    /** One message as it crossed: its channel, which way, its type, and its bytes (the index, then its fields). */
    public static class Sent {
        public final String channel;
        public final String direction;
        public final Class<?> type;
        public final byte[] bytes;

        Sent(String channel, String direction, Class<?> type, byte[] bytes) {
            this.channel = channel;
            this.direction = direction;
            this.type = type;
            this.bytes = bytes;
        }

        /** The message's fields, after its index. */
        public PacketBuffer fields() {
            return new PacketBuffer(Unpooled.wrappedBuffer(bytes, 1, bytes.length - 1));
        }
    }
}
