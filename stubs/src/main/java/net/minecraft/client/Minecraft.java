// Stand-in for the game's Minecraft client: holds the player, world, font and window, and runs the
// host loop: a client tick posts ClientTickEvent START then END, a frame posts the overlay events.
package net.minecraft.client;

import com.mojang.blaze3d.matrix.MatrixStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.Entity;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent.ElementType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Minecraft {
    private static Minecraft instance;

    public ClientPlayerEntity field_71439_g;
    public ClientWorld field_71441_e;
    public final FontRenderer field_71466_p = new FontRenderer();
    private final MainWindow window = new MainWindow();
    private final TextureManager textures = new TextureManager();
    public boolean paused;
    public Entity cameraEntity;
    /** The vanilla HUD elements that the last frame drew. */
    public final List<ElementType> drawnElements = new ArrayList<>();

    /**
     * Null until start() is called, whereas the game sets its instance while the client is being
     * built.
     */
    public static Minecraft func_71410_x() {
        return instance;
    }

    public static Minecraft start() {
        return instance = new Minecraft();
    }

    public MainWindow func_228018_at_() {
        return window;
    }

    public boolean func_147113_T() {
        return paused;
    }

    /**
     * Falls back to the player when no camera entity is set, whereas the game returns its own
     * view-entity field.
     */
    public Entity func_175606_aa() {
        return cameraEntity != null ? cameraEntity : field_71439_g;
    }

    public TextureManager func_110434_K() {
        return textures;
    }

    /**
     * Only the two tick events are posted here; the game's tick also advances the world and
     * entities between them.
     */
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    public void renderFrame() {
        int sw = window.func_198107_o();
        int sh = window.func_198087_p();
        MatrixStack ms = new MatrixStack();
        AbstractGui.func_238467_a_(ms, 0, 0, sw, sh, 0xFF7EA6E0);
        field_71466_p.drawn.clear();
        drawnElements.clear();
        if (MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(ms, ElementType.ALL))) return;
        int left = sw / 2 - 91;
        int[][] places = {{left, sh - 22, 182, 22}, {left, sh - 39, 81, 9}, {left, sh - 49, 81, 9},
                {sw / 2 + 10, sh - 39, 81, 9}, {left, sh - 29, 182, 5}};
        ElementType[] types = {ElementType.HOTBAR, ElementType.HEALTH, ElementType.ARMOR, ElementType.FOOD,
                ElementType.EXPERIENCE};
        for (int i = 0; i < types.length; i++) {
            if (MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(ms, types[i]))) continue;
            int[] p = places[i];
            AbstractGui.func_238467_a_(ms, p[0], p[1], p[0] + p[2], p[1] + p[3], 0xFF8B8B8B);
            drawnElements.add(types[i]);
            MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(ms, types[i]));
        }
        MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(ms, ElementType.ALL));
    }
}
