// Stand-in for the game's EnderDragonEntity: a living boss.
package net.minecraft.entity.boss.dragon;

import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

public class EnderDragonEntity extends LivingEntity {
    public EnderDragonEntity(World world) {
        super(world);
    }
}
