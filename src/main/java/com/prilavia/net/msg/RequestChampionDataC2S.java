/*
 * Answers a client's request for one entity's champion tier. Inside queued work, the handler finds
 * the entity by id and requires a living entity near the sender. It then reads the tier from the
 * entity's serialized NBT under ForgeCaps and then "champions:champion", and sends a
 * ChampionDataS2C to that sender alone. The nested helpers walk the same path and also read a rank
 * string.
 */
package com.prilavia.net.msg;

import com.prilavia.net.NetworkHandler;

import java.util.Objects;
import java.util.function.Supplier;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.network.PacketDistributor;

public class RequestChampionDataC2S {
    private final int entityId;

    public RequestChampionDataC2S(int entityId){
        this.entityId = entityId;
    }

    public static void encode(RequestChampionDataC2S msg, PacketBuffer buf){
        buf.writeInt(msg.entityId);
    }

    public static RequestChampionDataC2S decode(PacketBuffer buf){
        return new RequestChampionDataC2S(buf.readInt());
    }

    public static void handle(RequestChampionDataC2S msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context c = ctx.get();
        c.enqueueWork(() -> {
            ServerPlayerEntity sender = c.getSender();
            // A request that fails this check or the next two gets no reply, so the client's
            // cached tier stays as it was.
            if (sender == null) return;

            Entity e = sender.field_70170_p.func_73045_a(msg.entityId);
            if (!(e instanceof LivingEntity)) return;

            // csak közeli entityre (64 blokkon belül)
            if (sender.func_70068_e(e) > 64.0D * 64.0D) return;

            // Champions tier kiolvasása NBT-ből
            int tier = 0;
            // Any exception while serializing or walking the tags is swallowed; tier then stays 0,
            // because its only assignment is the final step.
            try {
                CompoundNBT root = ((LivingEntity) e).serializeNBT();
                if (root.func_150297_b("ForgeCaps", 10)) {
                    CompoundNBT caps = root.func_74775_l("ForgeCaps");
                    if (caps.func_150297_b("champions:champion", 10)) {
                        CompoundNBT champ = caps.func_74775_l("champions:champion");
                        // A champion entry without a "tier" key also leaves tier at 0.
                        if (champ.func_74764_b("tier")) {
                            tier = champ.func_74762_e("tier");
                        }
                    }
                }
            } catch (Throwable ignored) {}
            // The reply is sent even when tier is 0, so the client cannot tell an entity without a
            // tier from a failed read.
            NetworkHandler.CHANNEL.send(
                    PacketDistributor.PLAYER.with(() -> sender),
                    new ChampionDataS2C(msg.entityId, tier)
            );
        });
        // Marked handled at once; the queued work runs later and sends its reply from there.
        c.setPacketHandled(true);
    }

    /* ===================== Segédek ===================== */

    private static class ChampionReadResult {
        /**
         * Holds the tier and rank that ChampionsNbtReader.read collects.
         */
        final int tier;
        final String rank;
        ChampionReadResult(int tier, String rank) { this.tier = tier; this.rank = rank; }
    }

    /**
     * Champions NBT olvasó: ForgeCaps → "champions:champion".
     */
    private static class ChampionsNbtReader {
        /**
         * Walks the same path as handle and also fills rank from the first key present among
         * "rank", "Rank" and "rarity".
         */
        static ChampionReadResult read(LivingEntity le) {
            int tier = 0;
            String rank  = "";

            try {
                CompoundNBT root = le.serializeNBT();

                if (root.func_150297_b("ForgeCaps", 10)) {
                    CompoundNBT caps = root.func_74775_l("ForgeCaps");

                    if (caps.func_150297_b("champions:champion", 10)) {
                        CompoundNBT champ = caps.func_74775_l("champions:champion");

                        if (champ.func_74764_b("tier")) {
                            tier = champ.func_74762_e("tier");
                        }
                        if (champ.func_74764_b("rank")) {
                            rank = Objects.requireNonNull(champ.func_74781_a("rank")).func_150285_a_();
                            // For "rank" and "Rank", an empty string result falls back to
                            // String.valueOf of func_74762_e on the same key.
                            if (rank == null || rank.isEmpty()) {
                                rank = String.valueOf(champ.func_74762_e("rank"));
                            }
                        } else if (champ.func_74764_b("Rank")) {
                            rank = Objects.requireNonNull(champ.func_74781_a("Rank")).func_150285_a_();
                            if (rank == null || rank.isEmpty()) {
                                rank = String.valueOf(champ.func_74762_e("Rank"));
                            }
                        } else if (champ.func_74764_b("rarity")) {
                            rank = Objects.requireNonNull(champ.func_74781_a("rarity")).func_150285_a_();
                        }
                    }
                }
            } catch (Throwable ignored) {}

            // An exception, including requireNonNull meeting null, keeps whatever was assigned
            // before it and leaves the rest at 0 and the empty string.
            return new ChampionReadResult(tier, rank);
        }
    }
}
