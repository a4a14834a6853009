// Stand-in for Forge's NetworkRegistry: keeps the channels, joins the client to the integrated
// server after asking each channel's version checks, and lists what crossed.
package net.minecraftforge.fml.network;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.simple.SimpleChannel;

public class NetworkRegistry {
    private static final List<SimpleChannel> CHANNELS = new ArrayList<>();
    /** The server's player for this client, or null before it joins. */
    public static ServerPlayerEntity joined;
    /** The messages that crossed since the client last joined. */
    public static final List<SimpleChannel.Sent> crossed = new ArrayList<>();

    public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> version,
                                                 Predicate<String> clientAccepts, Predicate<String> serverAccepts) {
        SimpleChannel channel = new SimpleChannel(name.toString(), version, clientAccepts, serverAccepts);
        CHANNELS.add(channel);
        return channel;
    }

    /**
     * The other side announces announcedVersion for every channel (null: each channel's own, as in
     * single player). Returns false, and stays apart, when a channel refuses it.
     */
    public static boolean joinIntegratedServer(ServerPlayerEntity player, String announcedVersion) {
        for (SimpleChannel channel : CHANNELS) {
            if (!channel.accepts(announcedVersion)) return false;
        }
        joined = player;
        crossed.clear();
        return true;
    }
}
