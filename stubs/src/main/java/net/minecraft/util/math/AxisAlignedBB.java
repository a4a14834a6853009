// Stand-in for the game's AxisAlignedBB: a box that can be stretched, grown, and met by a segment.
package net.minecraft.util.math;

import java.util.Optional;
import net.minecraft.util.math.vector.Vector3d;

public class AxisAlignedBB {
    public final double minX, minY, minZ, maxX, maxY, maxZ;

    public AxisAlignedBB(double x1, double y1, double z1, double x2, double y2, double z2) {
        minX = Math.min(x1, x2);
        minY = Math.min(y1, y2);
        minZ = Math.min(z1, z2);
        maxX = Math.max(x1, x2);
        maxY = Math.max(y1, y2);
        maxZ = Math.max(z1, z2);
    }

    /** Stretched towards v: each side in v's direction moves by v. */
    public AxisAlignedBB func_216361_a(Vector3d v) {
        return new AxisAlignedBB(
                minX + Math.min(0, v.field_72450_a), minY + Math.min(0, v.field_72448_b), minZ + Math.min(0, v.field_72449_c),
                maxX + Math.max(0, v.field_72450_a), maxY + Math.max(0, v.field_72448_b), maxZ + Math.max(0, v.field_72449_c));
    }

    public AxisAlignedBB func_72314_b(double x, double y, double z) {
        return new AxisAlignedBB(minX - x, minY - y, minZ - z, maxX + x, maxY + y, maxZ + z);
    }

    public AxisAlignedBB func_186662_g(double d) {
        return func_72314_b(d, d, d);
    }

    public boolean intersects(AxisAlignedBB o) {
        return minX < o.maxX && maxX > o.minX && minY < o.maxY && maxY > o.minY && minZ < o.maxZ && maxZ > o.minZ;
    }

    /** The point where the segment from, to first enters the box; empty when it starts inside or misses. */
    public Optional<Vector3d> func_216365_b(Vector3d from, Vector3d to) {
        double[] start = {from.field_72450_a, from.field_72448_b, from.field_72449_c};
        double[] delta = {to.field_72450_a - start[0], to.field_72448_b - start[1], to.field_72449_c - start[2]};
        double[] min = {minX, minY, minZ};
        double[] max = {maxX, maxY, maxZ};
        double enter = Double.NEGATIVE_INFINITY;
        double exit = Double.POSITIVE_INFINITY;
        for (int axis = 0; axis < 3; axis++) {
            if (delta[axis] == 0) {
                if (start[axis] < min[axis] || start[axis] > max[axis]) return Optional.empty();
                continue;
            }
            double t1 = (min[axis] - start[axis]) / delta[axis];
            double t2 = (max[axis] - start[axis]) / delta[axis];
            enter = Math.max(enter, Math.min(t1, t2));
            exit = Math.min(exit, Math.max(t1, t2));
        }
        if (enter > exit || enter < 0 || enter > 1) return Optional.empty();
        return Optional.of(from.func_72441_c(delta[0] * enter, delta[1] * enter, delta[2] * enter));
    }
}
