// Stand-in for Forge's DistExecutor: runs code only on the physical side that the loader set.
package net.minecraftforge.fml;

import java.io.Serializable;
import java.util.function.Supplier;
import net.minecraftforge.api.distmarker.Dist;

public class DistExecutor {
    public interface SafeRunnable extends Runnable, Serializable {
    }

    public static void safeRunWhenOn(Dist dist, Supplier<SafeRunnable> toRun) {
        if (dist == ModLoader.side) toRun.get().run();
    }
}
