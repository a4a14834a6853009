// Stand-in for Forge's PacketDistributor: PLAYER aims a message at one player's client.
package net.minecraftforge.fml.network;

import java.util.function.Supplier;
import net.minecraft.entity.player.ServerPlayerEntity;

public class PacketDistributor {
    public static final PacketDistributor PLAYER = new PacketDistributor();

    public PacketTarget with(Supplier<ServerPlayerEntity> player) {
        return new PacketTarget(player.get());
    }

    public static class PacketTarget {
        public final ServerPlayerEntity player;

        PacketTarget(ServerPlayerEntity player) {
            this.player = player;
        }
    }
}
