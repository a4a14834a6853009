/*
 * Each test starts a fresh Game, which loads the mod and joins the integrated server, and then
 * checks one of three things: the bytes sent on the channel, which vanilla overlay elements the
 * frame drew, or the colours of chosen pixels. Pixel checks use the red and gold thresholds below,
 * except for the empty-track colours, which are asserted exactly. A frame is always rendered
 * through frameTexts before a pixel is read, because rgb only reads the last image.
 */
package com.prilavia;

import static java.util.Collections.singletonList;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.prilavia.net.NetworkHandler;
import com.prilavia.net.msg.RequestChampionDataC2S;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGameOverlayEvent.ElementType;
import net.minecraftforge.fml.network.NetworkRegistry;
import org.junit.jupiter.api.Test;

/** Loading, the channel, and the player's own HUD: HP bar x 123 to 302 on rows 204 to 209, XP bar on rows 213 and 214. */
class HudTest {

    /**
     * Accepts any strongly red pixel, so the tests do not fix the exact fill colour.
     */
    private static boolean red(int argb) {
        return (argb >> 16 & 0xFF) > 150 && (argb >> 8 & 0xFF) < 80;
    }

    private static boolean gold(int argb) {
        return (argb >> 16 & 0xFF) > 200 && (argb >> 8 & 0xFF) > 150;
    }

    /**
     * A request sent by hand, with no tick, is answered with tier 0 for a plain mob, and the frame
     * holds only the player's level text because nothing was targeted.
     */
    @Test
    void loadRegistersTheChannelAndOnAClientTheHud() throws Exception {
        Game game = new Game();
        int id = game.mob("Zombie", 4).func_145782_y();
        NetworkHandler.CHANNEL.sendToServer(new RequestChampionDataC2S(id));
        assertEquals(singletonList(id + ":0"), Game.crossed("to client"));
        assertEquals(singletonList("Level: 0"), game.frameTexts());
    }

    /**
     * After a dedicated-server load the frame has no mod text and all five vanilla elements, so
     * nothing cancels their Pre events.
     */
    @Test
    void aDedicatedServerRegistersNoHudListener() throws Exception {
        Game game = new Game(Dist.DEDICATED_SERVER);
        assertEquals(Collections.emptyList(), game.frameTexts());
        assertEquals(Arrays.asList(ElementType.HOTBAR, ElementType.HEALTH, ElementType.ARMOR, ElementType.FOOD,
                ElementType.EXPERIENCE), game.mc.drawnElements);
    }

    @Test
    void messagesCrossTheMainChannelAsIndexedBytes() throws Exception {
        Game game = new Game();
        int id = game.mob("Zombie", 4).func_145782_y();
        game.ticks(1);
        assertEquals(2, NetworkRegistry.crossed.size());
        assertEquals("prilavia:main", NetworkRegistry.crossed.get(0).channel);
        // The request is index byte 0 followed by the id; the reply is index byte 1, the id and
        // tier 0.
        assertArrayEquals(ByteBuffer.allocate(5).put((byte) 0).putInt(id).array(), NetworkRegistry.crossed.get(0).bytes);
        assertArrayEquals(ByteBuffer.allocate(9).put((byte) 1).putInt(id).putInt(0).array(), NetworkRegistry.crossed.get(1).bytes);
    }

    @Test
    void aPeerOnAnotherProtocolIsRefused() throws Exception {
        Game game = new Game();
        assertFalse(NetworkRegistry.joinIntegratedServer(new ServerPlayerEntity(game.world), "2"));
    }

    @Test
    void theVanillaHealthFoodArmourAndXpAreHidden() throws Exception {
        Game game = new Game();
        game.frameTexts();
        assertEquals(singletonList(ElementType.HOTBAR), game.mc.drawnElements);
    }

    /**
     * The asserted pixels fit a 180 px bar at 9 px per point of max health 20. The 16 health alone
     * would reach x 266, but the 8 absorption (72 px) is pinned to the right end from 231 to 302
     * over it. An XP progress of 0.4 of 180 px is 72 px, ending at x 194.
     */
    @Test
    void playerBarsShowLevelHealthAbsorptionAndXp() throws Exception {
        Game game = new Game();
        game.player.health = 16;
        game.player.absorption = 8;
        game.player.field_71068_ca = 5;
        game.player.field_71106_cc = 0.4F;
        assertEquals(singletonList("Level: 5"), game.frameTexts());
        assertTrue(red(game.rgb(123, 206)) && red(game.rgb(230, 206)));
        assertTrue(gold(game.rgb(231, 206)) && gold(game.rgb(302, 206)));
        assertTrue(gold(game.rgb(194, 213)));
        assertEquals(0xFF16140B, game.rgb(195, 214));
    }

    /**
     * With 2 health the red is 18 px and ends at x 140, and 6 absorption (54 px) follows it from
     * 141 to 194, leaving the empty colour at 195. A max health of 0 draws no fill at all.
     */
    @Test
    void absorptionSitsAtTheRightEndOfTheRedFillAndAMaxOfZeroIsEmpty() throws Exception {
        Game game = new Game();
        game.player.health = 2;
        game.player.absorption = 6;
        game.frameTexts();
        assertTrue(red(game.rgb(140, 206)) && gold(game.rgb(141, 206)) && gold(game.rgb(194, 206)));
        assertEquals(0xFF1A1010, game.rgb(195, 206));

        game.player.maxHealth = 0;
        game.frameTexts();
        assertEquals(0xFF1A1010, game.rgb(123, 206));
    }
}
