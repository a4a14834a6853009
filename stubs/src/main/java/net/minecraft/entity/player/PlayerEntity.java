// Stand-in for the game's PlayerEntity: a living entity with an XP level and XP progress.
package net.minecraft.entity.player;

import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

public class PlayerEntity extends LivingEntity {
    public int field_71068_ca;
    public float field_71106_cc;

    public PlayerEntity(World world) {
        super(world);
    }
}
