/*
 * Registers the mod's networking setup on the mod event bus and, only on the client, attaches the
 * HUD renderer to the Forge event bus.
 */
package com.prilavia;

import com.prilavia.net.NetworkHandler;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(HealthBarHudMod.MODID)
public class HealthBarHudMod {
    public static final String MODID = "prilavia";

    public HealthBarHudMod() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        modBus.addListener(this::commonSetup);

        // The nested client class is reached through this supplier, so the renderer is loaded and
        // registered only on the client distribution.
        DistExecutor.safeRunWhenOn(Dist.CLIENT, () -> ClientOnly::init);
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        // Channel registration goes through enqueueWork so it runs on the main thread rather than
        // during parallel setup.
        event.enqueueWork(NetworkHandler::register);
    }

    // ===================== CLIENT STUFF =====================
    private static class ClientOnly {
        static void init() {
            MinecraftForge.EVENT_BUS.register(new HudOverlayRenderer());
        }
    }

}
