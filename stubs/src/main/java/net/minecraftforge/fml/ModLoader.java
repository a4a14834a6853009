// Stand-in for the game's mod loading: starts a new game on one physical side, constructs the @Mod
// class with its bus current, posts common setup on that bus and runs the work that setup queued.
package net.minecraftforge.fml;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.NetworkRegistry;

public class ModLoader {
    static Dist side = Dist.CLIENT;

    public static <T> T load(Class<T> modClass, Dist physicalSide) throws ReflectiveOperationException {
        if (!modClass.isAnnotationPresent(Mod.class)) throw new IllegalArgumentException(modClass + " has no @Mod");
        side = physicalSide;
        MinecraftForge.EVENT_BUS = new IEventBus();
        Minecraft.start();
        NetworkRegistry.joined = null;
        IEventBus modBus = new IEventBus();
        FMLJavaModLoadingContext.begin(modBus);
        T mod = modClass.getConstructor().newInstance();
        FMLCommonSetupEvent setup = new FMLCommonSetupEvent();
        modBus.post(setup);
        setup.queuedWork.forEach(Runnable::run);
        return mod;
    }
}
