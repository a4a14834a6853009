// Stand-in for Forge's FMLCommonSetupEvent: collects the work that setup queues for the main thread.
package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;
import net.minecraftforge.eventbus.api.Event;

public class FMLCommonSetupEvent extends Event {
    public final List<Runnable> queuedWork = new ArrayList<>();

    public void enqueueWork(Runnable work) {
        queuedWork.add(work);
    }
}
