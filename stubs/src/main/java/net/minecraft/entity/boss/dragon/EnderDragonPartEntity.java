// Stand-in for the game's EnderDragonPartEntity: one hit box of a dragon, not living itself.
package net.minecraft.entity.boss.dragon;

import net.minecraft.entity.Entity;

public class EnderDragonPartEntity extends Entity {
    public final EnderDragonEntity field_213852_b;

    public EnderDragonPartEntity(EnderDragonEntity dragon) {
        super(dragon.field_70170_p);
        field_213852_b = dragon;
    }
}
