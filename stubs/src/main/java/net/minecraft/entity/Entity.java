// Stand-in for the game's Entity: id, world, position, look, box, name, persistent and saved data.
package net.minecraft.entity;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public class Entity {
    private static int nextId;

    private final int id = nextId++;
    public World field_70170_p;
    public double x, y, z;
    public float yaw, pitch;
    public float width = 0.6F, height = 1.8F;
    public String name = getClass().getSimpleName();
    private final CompoundNBT persistentData = new CompoundNBT();
    private CompoundNBT forgeCaps;

    public Entity(World world) {
        field_70170_p = world;
    }

    public int func_145782_y() {
        return id;
    }

    public AxisAlignedBB func_174813_aQ() {
        return new AxisAlignedBB(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2);
    }

    /**
     * Ignores partialTicks and uses 0.85 of the height, whereas the game interpolates the position
     * and takes eye height from the pose.
     */
    public Vector3d func_174824_e(float partialTicks) {
        return new Vector3d(x, y + height * 0.85F, z);
    }

    public Vector3d func_70676_i(float partialTicks) {
        double pitchRad = Math.toRadians(pitch);
        double yawRad = Math.toRadians(-yaw);
        return new Vector3d(Math.sin(yawRad) * Math.cos(pitchRad), -Math.sin(pitchRad), Math.cos(yawRad) * Math.cos(pitchRad));
    }

    public double func_70068_e(Entity other) {
        return new Vector3d(x, y, z).func_72436_e(new Vector3d(other.x, other.y, other.z));
    }

    /**
     * Always true here, whereas the game returns false once the entity is removed.
     */
    public boolean func_70089_S() {
        return true;
    }

    public ITextComponent func_145748_c_() {
        return () -> name;
    }

    public CompoundNBT getPersistentData() {
        return persistentData;
    }

    public CompoundNBT serializeNBT() {
        CompoundNBT nbt = new CompoundNBT();
        if (forgeCaps != null) nbt.put("ForgeCaps", forgeCaps);
        return nbt;
    }

    public void deserializeNBT(CompoundNBT nbt) {
        forgeCaps = nbt.func_150297_b("ForgeCaps", 10) ? nbt.func_74775_l("ForgeCaps") : null;
    }
}
