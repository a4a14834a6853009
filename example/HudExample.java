// The game's part, played through the stand-in game in stubs/: loads the mod as a client, builds a
// world, joins the integrated server, then turns the player to each mob in turn and away, running
// client ticks and frames. Prints what each step did and writes each frame to target/.
import com.prilavia.HealthBarHudMod;
import com.prilavia.net.ClientChampionCache;
import java.io.File;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.PacketBuffer;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerBossInfo;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.fml.network.simple.SimpleChannel;

/**
 * Builds one client scene and then runs three steps on it, so targeting state from one step
 * carries into the next.
 */
public class HudExample {

    /** A modded boss: it keeps its boss bar in a field. */
    static class RaidBoss extends LivingEntity {
        /**
         * TargetTest shows that a non-null ServerBossInfo field like this is enough for the target
         * bar to read RAID BOSS.
         */
        private final ServerBossInfo bossBar = new ServerBossInfo();

        RaidBoss(World world) {
            super(world);
        }
    }

    public static void main(String[] args) throws Exception {
        // The mod is loaded as the client side, so its HUD listeners are registered too; HudTest
        // shows that a dedicated-server load draws no mod text.
        ModLoader.load(HealthBarHudMod.class, Dist.CLIENT);
        Minecraft mc = Minecraft.func_71410_x();
        // The chained assignment sets the client's world field and keeps a local reference to the
        // same object.
        ClientWorld world = mc.field_71441_e = new ClientWorld();
        ClientPlayerEntity player = mc.field_71439_g = world.addEntity(new ClientPlayerEntity(world));
        // The same values HudTest uses: 16 health plus 8 absorption over the default max of 20
        // give a red fill to x 230 with gold over its right end, and 0.4 XP progress fills the XP
        // bar to x 194.
        player.health = 16;
        player.absorption = 8;
        player.field_71068_ca = 5;
        player.field_71106_cc = 0.4F;

        LivingEntity zombie = world.addEntity(new LivingEntity(world));
        zombie.name = "Zombie";
        zombie.health = 12;
        zombie.z = 4;
        // Tier 3 goes under ForgeCaps at champions:champion/tier, which is where the server reads
        // the tier it replies with.
        zombie.deserializeNBT(new CompoundNBT().put("ForgeCaps",
                new CompoundNBT().put("champions:champion", new CompoundNBT().putInt("tier", 3))));
        // TargetTest shows a LEVEL of 4 drawn as "Lv. 5" on the target bar.
        zombie.getPersistentData().putInt("LEVEL", 4);

        RaidBoss boss = world.addEntity(new RaidBoss(world));
        boss.name = "Ash Warden";
        boss.maxHealth = 200;
        boss.health = 150;
        // At (6, 6) the boss lies on the yaw -45 ray of step 2, because the look vector in x and z
        // is (sin(-yaw), cos(-yaw)) = (0.71, 0.71).
        boss.x = 6;
        boss.z = 6;

        System.out.println("joined the integrated server: "
                + NetworkRegistry.joinIntegratedServer(new ServerPlayerEntity(world), null));
        // Yaw 0 looks along +z at the zombie 4 blocks away, so the one tick picks it and sends the
        // tier request whose reply the step prints.
        step(mc, "1-zombie", 0, 1, zombie);
        step(mc, "2-boss", -45, 1, boss);
        // A target is kept for ten ticks after the crosshair leaves it, so the eleventh tick
        // facing away drops the boss from the frame.
        step(mc, "3-away", 180, 11, null);
    }

    private static void step(Minecraft mc, String name, float yaw, int ticks, LivingEntity facing) throws Exception {
        // Cleared first, so that only the messages from this step's ticks are printed.
        NetworkRegistry.crossed.clear();
        mc.field_71439_g.yaw = yaw;
        // The ticks choose the target and send requests; the single frame after them only draws
        // that result.
        for (int i = 0; i < ticks; i++) mc.tick();
        mc.renderFrame();

        System.out.println("== step " + name + ": yaw " + yaw + ", " + ticks + " tick(s), facing "
                + (facing == null ? "nothing" : facing.name + " (id " + facing.func_145782_y() + ")"));
        for (SimpleChannel.Sent sent : NetworkRegistry.crossed) {
            PacketBuffer fields = sent.fields();
            System.out.println("  crossed " + sent.channel + " " + sent.direction + ": " + sent.type.getSimpleName()
                    + " entity " + fields.readInt() + (sent.bytes.length > 5 ? " tier " + fields.readInt() : ""));
        }
        if (facing != null) {
            // Read after the ticks, so it holds the tier from this step's reply; an id with no
            // reply yet reads 0.
            System.out.println("  ClientChampionCache tier: " + ClientChampionCache.getTier(facing.func_145782_y()));
        }
        System.out.println("  texts drawn: " + mc.field_71466_p.drawn);
        System.out.println("  vanilla HUD elements drawn: " + mc.drawnElements);
        File png = new File("target", "frame-" + name + ".png");
        mc.func_228018_at_().save(png);
        System.out.println("  frame: " + png);
    }
}
