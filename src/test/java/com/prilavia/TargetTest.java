/*
 * Each test builds a fresh Game with the mod loaded on the client and places mobs on or off the
 * player's +z look ray. It then runs client ticks and checks the messages in
 * NetworkRegistry.crossed, the tier held by ClientChampionCache, or the texts and pixels of a
 * rendered frame. The ticks drive targeting and tier requests, while a frame only draws what the
 * ticks chose, so every target check follows at least one tick. The three boss classes differ only
 * in where a ServerBossInfo field is declared and whether it is set.
 */
package com.prilavia;

import static java.util.Collections.singletonList;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.prilavia.net.ClientChampionCache;
import com.prilavia.net.NetworkHandler;
import com.prilavia.net.msg.RequestChampionDataC2S;
import java.util.Arrays;
import java.util.Collections;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.boss.dragon.EnderDragonEntity;
import net.minecraft.entity.boss.dragon.EnderDragonPartEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerBossInfo;
import org.junit.jupiter.api.Test;

/** The mob under the crosshair: picking it, asking its tier, the reply, the cache and its bar. */
class TargetTest {
    /**
     * The colour each frame starts from, so a pixel that still shows it was not drawn on.
     */
    private static final int SKY = 0xFF7EA6E0;

    /**
     * The ServerBossInfo field is declared here, so ModdedBoss only inherits it; the boss test
     * shows that an inherited field still counts.
     */
    static class BossBase extends LivingEntity {
        final ServerBossInfo bar = new ServerBossInfo();

        BossBase(World world) {
            super(world);
        }
    }

    static class ModdedBoss extends BossBase {
        ModdedBoss(World world) {
            super(world);
        }
    }

    /**
     * Declares the field but leaves it null, and the boss test expects such a mob not to be
     * treated as a boss.
     */
    static class UnsetBossBar extends LivingEntity {
        ServerBossInfo bar;

        UnsetBossBar(World world) {
            super(world);
        }
    }

    @Test
    void theMobUnderTheCrosshairBecomesTheTarget() throws Exception {
        Game game = new Game();
        game.mob("Zombie", 4);
        game.ticks(1);
        assertTrue(game.frameTexts().contains("Zombie"));
    }

    /**
     * Ten ticks looking away keep the target, and paused ticks do not count toward the ten; the
     * next unpaused tick, the eleventh, drops it.
     */
    @Test
    void aTargetIsKeptTenTicksAfterTheCrosshairLeavesAndWhilePaused() throws Exception {
        Game game = new Game();
        game.mob("Zombie", 4);
        game.ticks(1);
        game.player.yaw = 180;
        game.ticks(10);
        assertTrue(game.frameTexts().contains("Zombie"));
        game.mc.paused = true;
        game.ticks(5);
        assertTrue(game.frameTexts().contains("Zombie"));
        game.mc.paused = false;
        game.ticks(1);
        assertFalse(game.frameTexts().contains("Zombie"));
    }

    /**
     * Mobs at z 8, 4 and 12 all lie on the +z ray, and the nearest, at 4, wins. A lone mob at z 49
     * is beyond the 48-block reach and is not picked.
     */
    @Test
    void theNearerMobOnTheRayIsPickedAndNothingBeyond48Blocks() throws Exception {
        Game game = new Game();
        game.mob("Far", 8);
        game.mob("Near", 4);
        game.mob("Farther", 12);
        game.ticks(1);
        assertEquals(Arrays.asList("Near", "Level: 0"), game.frameTexts());

        Game empty = new Game();
        empty.mob("Distant", 49);
        empty.ticks(1);
        assertEquals(singletonList("Level: 0"), empty.frameTexts());
    }

    /**
     * Only the part lies on the ray, at z 6, while the dragon at (10, 10) is off it, so the
     * dragon's name in the frame shows that the part resolves to its dragon.
     */
    @Test
    void aDragonPartStandsForItsDragon() throws Exception {
        Game game = new Game();
        EnderDragonEntity dragon = game.add(new EnderDragonEntity(null), "Dragon", 10, 10);
        game.world.addEntity(new EnderDragonPartEntity(dragon)).z = 6;
        game.ticks(1);
        assertTrue(game.frameTexts().contains("Dragon"));
    }

    /**
     * After 20 ticks on the zombie only one request has gone out, and the 21st tick sends its
     * second. Turning to yaw -45, toward the skeleton at (4, 4), sends a request for it on the
     * very next tick.
     */
    @Test
    void theTierIsRequestedOncePer20TicksAndAtOnceOnASwitch() throws Exception {
        Game game = new Game();
        int first = game.mob("Zombie", 4).func_145782_y();
        int second = game.add(new LivingEntity(null), "Skeleton", 4, 4).func_145782_y();
        game.ticks(20);
        assertEquals(singletonList("" + first), Game.crossed("to server"));
        game.ticks(1);
        game.player.yaw = -45;
        game.ticks(1);
        assertEquals(Arrays.asList("" + first, "" + first, "" + second), Game.crossed("to server"));
    }

    @Test
    void theServerRepliesWithTheTierFromTheMobsNbt() throws Exception {
        Game game = new Game();
        LivingEntity mob = game.mob("Zombie", 4);
        Game.champion(mob, 3);
        game.ticks(1);
        assertEquals(singletonList(mob.func_145782_y() + ":3"), Game.crossed("to client"));
    }

    /**
     * Id -5 names no entity, the item is not living, and the mob is 65 blocks away: the server
     * receives all three requests and answers none.
     */
    @Test
    void unknownNonLivingOrFarEntitiesGetNoReply() throws Exception {
        Game game = new Game();
        Entity item = game.world.addEntity(new Entity(game.world));
        for (int id : new int[]{-5, item.func_145782_y(), game.mob("Far", 65).func_145782_y()}) {
            NetworkHandler.CHANNEL.sendToServer(new RequestChampionDataC2S(id));
        }
        assertEquals(3, Game.crossed("to server").size());
        assertEquals(Collections.emptyList(), Game.crossed("to client"));
    }

    @Test
    void theClientCachesTheRepliedTier() throws Exception {
        Game game = new Game();
        LivingEntity mob = game.mob("Zombie", 4);
        Game.champion(mob, 2);
        assertEquals(0, ClientChampionCache.getTier(mob.func_145782_y()));
        game.ticks(1);
        assertEquals(2, ClientChampionCache.getTier(mob.func_145782_y()));
    }

    /**
     * A ForgeCaps compound without champions:champion still gets a reply with tier 0, which
     * overwrites the 4 put in the cache beforehand.
     */
    @Test
    void aMobWithoutTheChampionPathRepliesTierZeroOverTheCachedTier() throws Exception {
        Game game = new Game();
        LivingEntity mob = game.mob("Zombie", 4);
        mob.deserializeNBT(new CompoundNBT().put("ForgeCaps", new CompoundNBT()));
        ClientChampionCache.putTier(mob.func_145782_y(), 4);
        game.ticks(1);
        assertEquals(0, ClientChampionCache.getTier(mob.func_145782_y()));
    }

    /**
     * LEVEL 4 is shown as "Lv. 5", and 12 of 20 health fills the bar from x 119 to 231. stars()
     * counts 49-pixel blocks of pure white, one per tier.
     */
    @Test
    void theTargetBarShowsHealthNameLevelAndOneStarPerTier() throws Exception {
        Game game = new Game();
        LivingEntity zombie = game.mob("Zombie", 4);
        zombie.health = 12;
        zombie.getPersistentData().putInt("LEVEL", 4);
        Game.champion(zombie, 3);
        game.ticks(1);
        assertEquals(Arrays.asList("Zombie", "Lv. 5", "Level: 0"), game.frameTexts());
        assertEquals(0xFFC72B2B, game.rgb(119, 16));
        assertEquals(0xFFC72B2B, game.rgb(231, 16));
        assertNotEquals(0xFFC72B2B, game.rgb(232, 16));
        assertEquals(3, game.stars());
    }

    /**
     * ModdedBoss gets its field through BossBase, the dragon counts as a boss by its class, and
     * UnsetBossBar's null field makes it no boss; each case runs in a fresh Game.
     */
    @Test
    void bossesAreFoundThroughABossBarFieldOrAsTheDragon() throws Exception {
        for (LivingEntity boss : new LivingEntity[]{new ModdedBoss(null), new EnderDragonEntity(null), new UnsetBossBar(null)}) {
            Game game = new Game();
            game.add(boss, "Boss", 0, 4);
            game.ticks(1);
            assertEquals(!(boss instanceof UnsetBossBar), game.frameTexts().contains("RAID BOSS"), boss.getClass().getName());
        }
    }

    /**
     * On a 200 px wide screen the bar runs from x 16 to 183, 168 px, which is the width less 32.
     * With no LEVEL data only the target's name is drawn.
     */
    @Test
    void theBarIsNeverWiderThanTheScreenLess32AndShowsNoLevelWithoutLevelData() throws Exception {
        Game game = new Game();
        game.mc.func_228018_at_().setSize(200, 240);
        game.mob("Zombie", 4);
        game.ticks(1);
        assertEquals(Arrays.asList("Zombie", "Level: 0"), game.frameTexts());
        assertEquals(SKY, game.rgb(15, 16));
        assertNotEquals(SKY, game.rgb(16, 16));
        assertNotEquals(SKY, game.rgb(183, 16));
        assertEquals(SKY, game.rgb(184, 16));
    }
}
