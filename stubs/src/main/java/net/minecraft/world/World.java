// Stand-in for the game's World: the entities added to it, found by id or by box.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.AxisAlignedBB;

public class World {
    private final List<Entity> entities = new ArrayList<>();

    public <T extends Entity> T addEntity(T entity) {
        entities.add(entity);
        return entity;
    }

    public Entity func_73045_a(int id) {
        for (Entity e : entities) {
            if (e.func_145782_y() == id) return e;
        }
        return null;
    }

    /**
     * Only entities added here are checked, unlike the game, whose search also returns an ender
     * dragon's part entities in the box.
     */
    public List<Entity> func_175674_a(Entity except, AxisAlignedBB box, Predicate<? super Entity> predicate) {
        List<Entity> found = new ArrayList<>();
        for (Entity e : entities) {
            if (e != except && e.func_174813_aQ().intersects(box) && predicate.test(e)) found.add(e);
        }
        return found;
    }
}
