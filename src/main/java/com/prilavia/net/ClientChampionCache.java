/*
 * Maps entity id to champion tier, filled by ChampionDataS2C replies.
 */
package com.prilavia.net;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ClientChampionCache {
    private static final Map<Integer, Integer> TIER_BY_ID = new ConcurrentHashMap<>();
    public static void putTier(int entityId, int tier){ TIER_BY_ID.put(entityId, tier); }
    public static int getTier(int entityId){
        Integer v = TIER_BY_ID.get(entityId);
        // Unreported ids read as 0, the same tier the server sends when none is found.
        return v == null ? 0 : v;
    }
}
