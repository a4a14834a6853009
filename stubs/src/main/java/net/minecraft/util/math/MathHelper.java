// Stand-in for the game's MathHelper: clamping.
package net.minecraft.util.math;

public class MathHelper {
    public static float func_76131_a(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }

    public static int func_76125_a(int value, int min, int max) {
        return value < min ? min : Math.min(value, max);
    }
}
