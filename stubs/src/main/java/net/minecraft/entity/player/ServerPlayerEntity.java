// Stand-in for the game's ServerPlayerEntity: the integrated server's copy of the player.
package net.minecraft.entity.player;

import net.minecraft.world.World;

public class ServerPlayerEntity extends PlayerEntity {
    public ServerPlayerEntity(World world) {
        super(world);
    }
}
