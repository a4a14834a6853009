/*
 * Server-to-client reply carrying an entity id and its champion tier; on arrival the pair is
 * stored in ClientChampionCache for later getTier calls.
 */
package com.prilavia.net.msg;

import com.prilavia.net.ClientChampionCache;

import java.util.function.Supplier;

import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public class ChampionDataS2C {
    private final int entityId;
    private final int tier;

    public ChampionDataS2C(int entityId, int tier){
        this.entityId = entityId;
        this.tier = tier;
    }

    public static void encode(ChampionDataS2C msg, PacketBuffer buf){
        buf.writeInt(msg.entityId);
        buf.writeInt(msg.tier);
    }

    /**
     * Reads the two ints in the order encode wrote them, id then tier.
     */
    public static ChampionDataS2C decode(PacketBuffer buf){
        int id = buf.readInt();
        int tier = buf.readInt();
        return new ChampionDataS2C(id, tier);
    }

    public static void handle(ChampionDataS2C msg, Supplier<NetworkEvent.Context> ctx){
        NetworkEvent.Context c = ctx.get();
        // The cache write is queued with enqueueWork instead of being done on the network thread.
        c.enqueueWork(() -> ClientChampionCache.putTier(msg.entityId, msg.tier));
        c.setPacketHandled(true);
    }
}
