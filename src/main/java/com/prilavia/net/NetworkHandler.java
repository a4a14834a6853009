/*
 * Creates the mod's network channel and registers the tier lookup pair: a client request with an
 * entity id and the server's reply with its tier.
 */
package com.prilavia.net;

import com.prilavia.HealthBarHudMod;
import com.prilavia.net.msg.ChampionDataS2C;
import com.prilavia.net.msg.RequestChampionDataC2S;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.fml.network.simple.SimpleChannel;

public class NetworkHandler {
    private static final String PROTOCOL = "1";
    /**
     * Each side advertises "1" and accepts only an exact match, so peers with a differing PROTOCOL
     * string are refused.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation(HealthBarHudMod.MODID,"main"),
            () -> PROTOCOL,
            PROTOCOL::equals,
            PROTOCOL::equals
    );

    public static void register(){
        int id = 0;
        // Ids follow registration order, request 0 then reply 1, so both sides must register in
        // this same order.
        CHANNEL.registerMessage(id++, RequestChampionDataC2S.class,
                RequestChampionDataC2S::encode,
                RequestChampionDataC2S::decode,
                RequestChampionDataC2S::handle
        );
        CHANNEL.registerMessage(id++, ChampionDataS2C.class,
                ChampionDataS2C::encode,
                ChampionDataS2C::decode,
                ChampionDataS2C::handle
        );
    }
}
