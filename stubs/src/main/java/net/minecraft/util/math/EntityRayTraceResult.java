// Stand-in for the game's EntityRayTraceResult: the entity a ray met, and where.
package net.minecraft.util.math;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.vector.Vector3d;

public class EntityRayTraceResult {
    private final Entity entity;
    public final Vector3d hit;

    public EntityRayTraceResult(Entity entity, Vector3d hit) {
        this.entity = entity;
        this.hit = hit;
    }

    public Entity func_216348_a() {
        return entity;
    }
}
