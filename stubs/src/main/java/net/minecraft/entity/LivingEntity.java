// Stand-in for the game's LivingEntity: health, max health and absorption; alive while health > 0.
package net.minecraft.entity;

import net.minecraft.world.World;

public class LivingEntity extends Entity {
    public float health = 20, maxHealth = 20, absorption;

    public LivingEntity(World world) {
        super(world);
    }

    public float func_110143_aJ() {
        return health;
    }

    public float func_110138_aP() {
        return maxHealth;
    }

    public float func_110139_bj() {
        return absorption;
    }

    @Override
    public boolean func_70089_S() {
        return health > 0;
    }
}
