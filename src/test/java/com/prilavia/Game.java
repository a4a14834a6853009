package com.prilavia;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.fml.network.simple.SimpleChannel;

/**
 * The game's part for the tests, through the stand-in game: the mod loaded, and the player at the
 * origin looking along +z, joined to the integrated server.
 */
class Game {
    final Minecraft mc;
    final ClientWorld world = new ClientWorld();
    final ClientPlayerEntity player;

    Game(Dist side) throws Exception {
        ModLoader.load(HealthBarHudMod.class, side);
        mc = Minecraft.func_71410_x();
        mc.field_71441_e = world;
        player = mc.field_71439_g = world.addEntity(new ClientPlayerEntity(world));
        NetworkRegistry.joinIntegratedServer(new ServerPlayerEntity(world), null);
    }

    Game() throws Exception {
        this(Dist.CLIENT);
    }

    <T extends LivingEntity> T add(T mob, String name, double x, double z) {
        mob.field_70170_p = world;
        world.addEntity(mob).name = name;
        mob.x = x;
        mob.z = z;
        return mob;
    }

    LivingEntity mob(String name, double z) {
        return add(new LivingEntity(world), name, 0, z);
    }

    static void champion(LivingEntity mob, int tier) {
        mob.deserializeNBT(new CompoundNBT().put("ForgeCaps",
                new CompoundNBT().put("champions:champion", new CompoundNBT().putInt("tier", tier))));
    }

    void ticks(int count) {
        for (int i = 0; i < count; i++) mc.tick();
    }

    List<String> frameTexts() {
        mc.renderFrame();
        return new ArrayList<>(mc.field_71466_p.drawn);
    }

    int rgb(int x, int y) {
        return mc.func_228018_at_().screen.getRGB(x, y);
    }

    /** The stars in the last frame: the blank star texture is its only pure white. */
    int stars() {
        BufferedImage screen = mc.func_228018_at_().screen;
        int white = 0;
        for (int y = 0; y < screen.getHeight(); y++) {
            for (int x = 0; x < screen.getWidth(); x++) if (screen.getRGB(x, y) == 0xFFFFFFFF) white++;
        }
        return white / 49;
    }

    /** The fields of each message that crossed that way: "id" for a request, "id:tier" for a reply. */
    static List<String> crossed(String direction) {
        List<String> found = new ArrayList<>();
        for (SimpleChannel.Sent sent : NetworkRegistry.crossed) {
            PacketBuffer fields = sent.fields();
            if (sent.direction.equals(direction)) found.add(fields.readInt() + (sent.bytes.length > 5 ? ":" + fields.readInt() : ""));
        }
        return found;
    }
}
