/*
 * Draws a client HUD with two parts: a custom health, absorption and experience strip above the
 * hotbar, and a health bar with name, level and tier stars for the living entity under the
 * crosshair. The client tick handler picks that entity by ray tracing and stores it in the target
 * field for a short grace period. It also asks the server for the entity's tier over the network
 * channel. The pre-overlay handler later reads that field and the client tier cache to draw the
 * target panel, and it cancels the vanilla health, food, armor and experience elements.
 */
package com.prilavia;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.prilavia.net.ClientChampionCache;
import com.prilavia.net.NetworkHandler;
import com.prilavia.net.msg.RequestChampionDataC2S;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.boss.dragon.EnderDragonEntity;
import net.minecraft.entity.boss.dragon.EnderDragonPartEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerBossInfo;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class HudOverlayRenderer {

    // ====== Styling Config ======
    private static final ResourceLocation ELITE_STAR = new ResourceLocation(HealthBarHudMod.MODID, "textures/gui/star.png");
    /**
     * Width and height of the vanilla hotbar in GUI pixels; used only to centre the custom strip
     * over the hotbar and place it just above its top edge.
     */
    private static final int HOTBAR_W = 182;

    private static final int HOTBAR_H = 22;

    /**
     * Entity the target panel draws; written by the tick handler, read by the render handler, and
     * set to null once targetKeepTicks runs out.
     */
    private LivingEntity target;
    /**
     * Grace ticks the target survives after the crosshair leaves it. Each look sets it to 10, so
     * after looking away the panel stays for ten more ticks and is cleared on the eleventh.
     */
    private int targetKeepTicks = 0;

    /**
     * Id of the entity the last tier request was sent for; -1 before any request.
     */
    private int lastRequestedEntityId = -1;
    /**
     * Ticks left before another tier request for the same entity may be sent.
     */
    private int requestCooldownTicks = 0;

    // ===================== EVENTS =====================
    @SubscribeEvent
    public void onHudPre(RenderGameOverlayEvent.Pre event) {
        // The target panel is drawn during the ALL pre-pass, wrapped in its own push and pop so
        // its translate and scale calls leave the shared matrix stack as it was.
        if (event.getType() == RenderGameOverlayEvent.ElementType.ALL) {
            MatrixStack ms = event.getMatrixStack();
            ms.func_227860_a_(); // push
            drawTargetHud(ms);
            ms.func_227865_b_(); // pop
            return;

        } else {
            // Cancelling these vanilla elements keeps them from drawing alongside the replacement
            // strip drawn after the hotbar; food and armor are hidden with nothing drawn in their
            // place.
            if (event.getType() == RenderGameOverlayEvent.ElementType.HEALTH) {
                event.setCanceled(true);
            }
            if (event.getType() == RenderGameOverlayEvent.ElementType.FOOD) {
                event.setCanceled(true);
            }
            if (event.getType() == RenderGameOverlayEvent.ElementType.EXPERIENCE) {
                event.setCanceled(true);
            }
            if (event.getType() == RenderGameOverlayEvent.ElementType.ARMOR) {
                event.setCanceled(true);
            }
        }
    }

    // ===================== HOTBAR HUD (always show) =====================
    @SubscribeEvent
    public void onHudPost(RenderGameOverlayEvent.Post event) {
        // Drawn after the hotbar so the strip sits on top of it; every position below is derived
        // from the hotbar's top-left corner.
        if (event.getType() != RenderGameOverlayEvent.ElementType.HOTBAR) return;

        Minecraft mc = Minecraft.func_71410_x();
        ClientPlayerEntity player = mc.field_71439_g;
        if (player == null) return;

        MatrixStack ms = event.getMatrixStack();
        int sw = mc.func_228018_at_().func_198107_o();
        int sh = mc.func_228018_at_().func_198087_p();

        // Example: a 480 by 270 GUI gives xHotbar (480-182)/2 = 149 and yHotbar 248, so the health
        // bar starts at y 233 and the level text at y 225.
        int xHotbar = (sw - HOTBAR_W) / 2;
        int yHotbar = sh - HOTBAR_H;

        int barX = xHotbar;
        int barY = yHotbar - 15;
        int barW = HOTBAR_W;
        int barH = 8;

        // LEVEL PLATE (dark plate behind scaled text)
        String levelTxt = "Level: " + player.field_71068_ca;
        float levelScale = 0.70f;
        int levelY = barY - 8;
        int levelOffsetX = 3;
        // Text width is measured unscaled and multiplied by the 0.70 scale so the plate matches
        // the scaled text drawn below; height uses the 9-pixel font line, giving round(6.3) = 6.
        int levelTextW = Math.round(mc.field_71466_p.func_78256_a(levelTxt) * levelScale);
        int levelTextH = Math.round(9.0F * levelScale);
        int levelPaddingRight = 3;
        int levelPaddingY = 2;

        // Dark plate sized around text
        AbstractGui.func_238467_a_(ms, barX, levelY - levelPaddingY, barX + levelOffsetX + levelTextW + levelPaddingRight,
                levelY + levelTextH + levelPaddingY, 0x78000000);

        // Translate first, then scale, so the text origin lands on the plate in screen pixels
        // while only the glyphs shrink; the pop restores the stack for the bars.
        ms.func_227860_a_();
        ms.func_227861_a_(barX + levelOffsetX, levelY, 0.0D);

        ms.func_227862_a_(levelScale, levelScale, 1f);

        mc.field_71466_p.func_238405_a_(ms, levelTxt, 0f, 0f, 0xFFE4E1D8);

        ms.func_227865_b_();

        // ===================== HUD MATH =====================
        float health = player.func_110143_aJ();
        float maxHealth = player.func_110138_aP();
        float absorption = player.func_110139_bj();

        float totalHealth = health + absorption;
        // Health and absorption are added, divided by max health and clamped to 0..1, so extra
        // absorption on a full bar never overflows it; a zero or negative max gives empty bars
        // instead of dividing by it.
        float totalPct = (maxHealth <= 0f) ? 0f : MathHelper.func_76131_a(totalHealth / maxHealth, 0f, 1f);
        float absorptionPct = (maxHealth <= 0f) ? 0f : MathHelper.func_76131_a(absorption / maxHealth, 0f, 1f);

        // ===================== HP BAR (red, gold absorption) =====================
        // Thicker dark border (ZERO transparency)
        AbstractGui.func_238467_a_(ms, barX, barY, barX + barW, barY + barH, 0xFF65625B); // outer gray
        AbstractGui.func_238467_a_(ms, barX + 1, barY, barX + barW - 1, barY + 1, 0xFFAAA69C); // lighter top
        AbstractGui.func_238467_a_(ms, barX + 1, barY + barH - 1, barX + barW - 1, barY + barH, 0xFF242320); // darker bottom

        int hpInnerX = barX + 1;
        int hpInnerY = barY + 1;
        int hpInnerW = barW - 2;
        int hpInnerH = barH - 2;

        // Empty track (ZERO transparency)
        AbstractGui.func_238467_a_(ms, hpInnerX, hpInnerY, hpInnerX + hpInnerW, hpInnerY + hpInnerH, 0xFF1A1010);

        // Example: health 10, absorption 4 and max 20 give totalPct 0.7, so 126 of the 180 inner
        // pixels are filled.
        int hpFilled = Math.round(hpInnerW * totalPct);
        if (hpFilled > 0) {
            // Vertical red gradient (ZERO transparency on all segments)
            for (int y = 0; y < hpInnerH; y++) {
                // t runs from 0 on the top row to 1 on the bottom row; with the 6-row interior,
                // row 5 gets t = 1 and the darkest red. A one-row interior uses t = 0 to avoid
                // dividing by zero.
                float t = (hpInnerH <= 1) ? 0f : (float) y / (float) (hpInnerH - 1);

                int r = (int) (220f - 105f * t); // 220 → 115
                int g = (int) (55f - 33f * t);   // 55 → 22
                int b = (int) (48f - 28f * t);   // 48 → 20

                r = MathHelper.func_76125_a(r, 0, 255);
                g = MathHelper.func_76125_a(g, 0, 255);
                b = MathHelper.func_76125_a(b, 0, 255);

                // Each row is one opaque rectangle across the filled width, so the gradient takes
                // one fill per row.
                int color = 0xFF000000 | (r << 16) | (g << 8) | b; // Force FF alpha

                AbstractGui.func_238467_a_(ms, hpInnerX, hpInnerY + y, hpInnerX + hpFilled, hpInnerY + y + 1, color);
            }

            // Top highlight
            AbstractGui.func_238467_a_(ms, hpInnerX, hpInnerY, hpInnerX + hpFilled, hpInnerY + 1, 0xFFE95A50);
        }

        // Absorption overlay (yellow/gold, zero transparency)
        if (absorption > 0 && hpFilled > 0) {
            // Continuing the example, absorption 4 of 20 gives 36 pixels. The gold covers the
            // right end of the red, pixels 90 to 126, so it reads as the last part of the combined
            // total.
            int absorptionW = Math.round(hpInnerW * absorptionPct);
            // Keeps the gold inside the red fill so it never extends past it.
            absorptionW = Math.min(absorptionW, hpFilled);

            if (absorptionW > 0) {
                int absorptionX = hpInnerX + (hpFilled - absorptionW);

                for (int y = 0; y < hpInnerH; y++) {
                    float t = (hpInnerH <= 1) ? 0f : (float) y / (float) (hpInnerH - 1);

                    int r = (int) (245f - 70f * t);
                    int g = (int) (205f - 80f * t);
                    int b = (int) (80f - 45f * t);

                    int color = 0xFF000000 | (MathHelper.func_76125_a(r, 0, 255) << 16) | (MathHelper.func_76125_a(g, 0, 255) << 8) | MathHelper.func_76125_a(b, 0, 255);
                    AbstractGui.func_238467_a_(ms, absorptionX, hpInnerY + y, hpInnerX + hpFilled, hpInnerY + y + 1, color);
                }

                AbstractGui.func_238467_a_(ms, absorptionX, hpInnerY, hpInnerX + hpFilled, hpInnerY + 1, 0xFFFFE06A);
            }
        }

        // ===================== EXP BAR (gold gradient) =====================
        int xpBarH = 4;
        int xpGap = 1;
        int xpX = barX;
        // The experience bar sits one pixel below the health bar and has a 2-row interior, so its
        // gradient loop draws only the top row (t = 0) and the bottom row (t = 1).
        int xpY = barY + barH + xpGap;
        int xpW = barW;

        // The player field read here is treated as a 0..1 fraction and clamped before it is scaled
        // to the 180-pixel interior.
        float xpPct = MathHelper.func_76131_a(player.field_71106_cc, 0f, 1f);

        // Darker border (ZERO transparency)
        AbstractGui.func_238467_a_(ms, xpX, xpY, xpX + xpW, xpY + xpBarH, 0xFF65625B); // outer gray
        AbstractGui.func_238467_a_(ms, xpX + 1, xpY, xpX + xpW - 1, xpY + 1, 0xFFAAA69C); // lighter top

        int xpInnerX = xpX + 1;
        int xpInnerY = xpY + 1;
        int xpInnerW = xpW - 2;
        int xpInnerH = xpBarH - 2;

        // Empty track (ZERO transparency)
        AbstractGui.func_238467_a_(ms, xpInnerX, xpInnerY, xpInnerX + xpInnerW, xpInnerY + xpInnerH, 0xFF16140B);

        int xpFilled = Math.round(xpInnerW * xpPct);
        if (xpFilled > 0) {
            for (int y = 0; y < xpInnerH; y++) {
                float t = (xpInnerH <= 1) ? 0f : (float) y / (float) (xpInnerH - 1);

                int r = (int) (240f - 65f * t);
                int g = (int) (205f - 75f * t);
                int b = (int) (80f - 45f * t);

                int color = 0xFF000000 | (MathHelper.func_76125_a(r, 0, 255) << 16) | (MathHelper.func_76125_a(g, 0, 255) << 8) | MathHelper.func_76125_a(b, 0, 255);
                AbstractGui.func_238467_a_(ms, xpInnerX, xpInnerY + y, xpInnerX + xpFilled, xpInnerY + y + 1, color);
            }

            // Top highlight
            AbstractGui.func_238467_a_(ms, xpInnerX, xpInnerY, xpInnerX + xpFilled, xpInnerY + 1, 0xFFFFE17A);
        }
    }

    // ===================== CLIENT TICK: target selection =====================
    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        // Runs once per tick, in the end phase, and only when both a player and a world exist.
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71439_g == null || mc.field_71441_e == null) return;

        // When this client check returns true the whole tick is skipped, so the target grace
        // period and the request cooldown both stop counting down.
        if (mc.func_147113_T()) return;

        // The grace counter is decremented before the look test, so a target still under the
        // crosshair is re-armed to 10 below and is not dropped.
        if (targetKeepTicks > 0) targetKeepTicks--;
        else target = null;

        // Searches up to 48 blocks along the view; a result that passes the entity check replaces
        // the target and may trigger a tier request.
        LivingEntity looked = getLookedLivingEntity(mc, 48.0);
        if (looked != null && looked.func_70089_S()) {
            target = looked;
            targetKeepTicks = 10;
            requestChampionDataIfNeeded(looked);
        }

        // Decremented after a possible request in the same tick. A request sets 20 and this line
        // brings it to 19, so the next request for the same entity goes out 20 ticks later.
        if (requestCooldownTicks > 0) requestCooldownTicks--;
    }

    /**
     * Sends at most one tier request per 20 ticks while the same entity stays targeted. Switching
     * to another entity resets the cooldown, so the new entity is requested on the first tick it
     * is looked at.
     */
    private void requestChampionDataIfNeeded(LivingEntity looked) {
        int id = looked.func_145782_y();

        boolean changed = (id != lastRequestedEntityId);
        if (changed) {
            lastRequestedEntityId = id;
            requestCooldownTicks = 0;
        }

        if (requestCooldownTicks > 0) return;

        NetworkHandler.CHANNEL.sendToServer(new RequestChampionDataC2S(id));

        requestCooldownTicks = 20;
    }

    // ===================== TARGET HUD =====================
    private void drawTargetHud(MatrixStack ms) {
        Minecraft mc = Minecraft.func_71410_x();
        // Nothing is drawn unless a target is set and passes the same entity check used when it
        // was selected; the field can still hold an entity during its grace ticks.
        if (mc.field_71439_g == null || mc.field_71441_e == null || target == null || !target.func_70089_S()) return;

        int sw = mc.func_228018_at_().func_198107_o();

        float hp = target.func_110143_aJ();
        float max = target.func_110138_aP();
        // Health fraction for the bar, clamped to 0..1; a non-positive max gives 0.
        float pct = (max <= 0f) ? 0f : MathHelper.func_76131_a(hp / max, 0f, 1f);

        // Level comes from the entity's persistent NBT and tier from the client cache of server
        // replies; a level of 0 hides the level text, and stars are shown only when the tier is
        // above 0.
        int level = getEntityLevel(target);
        int tier = ClientChampionCache.getTier(target.func_145782_y());

        String nameTxt = target.func_145748_c_().getString();

        // Show the "RAID BOSS" plate for the dragon or if entity has ServerBossInfo
        boolean boss = (getBossInfo(target) != null) || (target instanceof EnderDragonEntity);

        // Boss status widens and thickens the bar and moves it down to make room for the RAID BOSS
        // caption. getBossInfo looks through the entity's class for a ServerBossInfo field, and
        // the dragon counts as a boss either way.
        int barW = boss ? 240 : 200;
        // Width is capped at the screen width minus 32: on a 200-wide screen the 240 boss bar
        // becomes 168 and is centred at x 16.
        barW = Math.min(barW, sw - 32);
        int barH = boss ? 9 : 7;

        int barX = (sw - barW) / 2;
        int barY = boss ? 17 : 13;

        if (boss) {
            String bossTxt = "RAID BOSS";

            float bossScale = 0.70f;

            // Caption width is the unscaled font width times 0.70, so the scaled caption is
            // centred on the screen.
            int bossW = (int) (mc.field_71466_p.func_78256_a(bossTxt) * bossScale);

            int bossX = (sw - bossW) / 2;

            int bossY = 5;

            ms.func_227860_a_();

            ms.func_227861_a_(bossX, bossY, 0.0D);

            ms.func_227862_a_(bossScale, bossScale, 1.5f);

            mc.field_71466_p.func_238405_a_(ms, bossTxt, 0f, 0f, 0xFFD6B06A);

            ms.func_227865_b_();
        }

        // HP bar
        drawSkyrimHealthBar(ms, barX, barY, barW, barH, pct);

        // Name + level + stars (centered under bar)
        int infoY = barY + barH + 4;
        int nameW = mc.field_71466_p.func_78256_a(nameTxt);
        // The name is centred at full scale; the level text sits to its left and the stars to its
        // right, each 7 pixels away.
        int nameX = (sw - nameW) / 2;

        mc.field_71466_p.func_238405_a_(ms, nameTxt, nameX, infoY, 0xFFE4E1D8);

        if (level > 0) {
            String levelTxt = "Lv. " + level;

            float levelScale = 0.70f;
            int levelW = (int) (mc.field_71466_p.func_78256_a(levelTxt) * levelScale);

            // Example: a level text 40 pixels wide unscaled is 28 wide after scaling, so it starts
            // 35 pixels left of the name; unlike the stars, it is not held inside the screen edge.
            int levelX = nameX - levelW - 7;
            int levelY = infoY + 2;

            ms.func_227860_a_();

            ms.func_227861_a_(levelX, levelY, 0.0D);

            ms.func_227862_a_(levelScale, levelScale, 1f);

            mc.field_71466_p.func_238405_a_(ms, levelTxt, 0f, 0f, 0xFFE4E1D8);

            ms.func_227865_b_();
        }

        if (tier > 0) {
            int starSize = 7;
            int starGap = 1;

            // Total strip width, e.g. tier 3 gives 3*7 + 2*1 = 23 pixels.
            int starsW = tier * starSize + Math.max(0, tier - 1) * starGap;

            int starsX = nameX + nameW + 7;

            int starsY = infoY + 1;

            // If the stars would end closer than 4 pixels to the right edge, they are shifted left
            // to end there, which can overlap the name.
            if (starsX + starsW > sw - 4) starsX = (sw - 4) - starsW;

            // The star texture is bound once before the loop. Each star is drawn at 7 by 7 from
            // texture origin 0,0 with a 7 by 7 texture size, so the whole image fills each star.
            mc.func_110434_K().func_110577_a(ELITE_STAR);

            for (int i = 0; i < tier; i++) {
                int sx = starsX + i * (starSize + starGap);

                AbstractGui.func_238463_a_(ms, sx, starsY, 0.0F, 0.0F, starSize, starSize, starSize, starSize);
            }
        }
    }

    /**
     * Draws the frame in layers: drop shadow first, then frame pieces from outside in, then the
     * dark cavity, the fill and the bottom shadow, so later rectangles cover earlier ones.
     * Example: width 200 and height 7 give a 188 by 3 cavity, and pct 0.5 fills 94 pixels.
     */
    private void drawSkyrimHealthBar(MatrixStack ms, int x, int y, int width, int height, float pct) {
        pct = MathHelper.func_76131_a(pct, 0f, 1f);

        // Drop shadow
        AbstractGui.func_238467_a_(ms, x + 3, y + 2, x + width - 3, y + height + 2, 0x66000000);

        // Metallic outer frame
        AbstractGui.func_238467_a_(ms, x, y + 2, x + 2, y + height - 2, 0xFF4B4A46); // Left edge
        AbstractGui.func_238467_a_(ms, x + 2, y + 1, x + 4, y + height - 1, 0xFF77746D); // Left highlight

        AbstractGui.func_238467_a_(ms, x + width - 2, y + 2, x + width, y + height - 2, 0xFF4B4A46); // Right edge
        AbstractGui.func_238467_a_(ms, x + width - 4, y + 1, x + width - 2, y + height - 1, 0xFF77746D); // Right highlight

        AbstractGui.func_238467_a_(ms, x + 4, y, x + width - 4, y + height, 0xFF55534E); // Frame body
        AbstractGui.func_238467_a_(ms, x + 5, y + 1, x + width - 5, y + height - 1, 0xFF9A968C); // Frame highlight

        // Inner cavity (dark recess)
        int innerX = x + 6;
        int innerY = y + 2;
        // Clamped so a narrow bar gets an empty cavity rather than a negative one, and a very
        // short bar still keeps one row.
        int innerW = Math.max(0, width - 12);
        int innerH = Math.max(1, height - 4);

        AbstractGui.func_238467_a_(ms, innerX, innerY, innerX + innerW, innerY + innerH, 0xEE171515);

        // Health fill (red)
        int filled = Math.round(innerW * pct);
        // The one-row highlight is drawn only when the cavity has at least two rows, so it never
        // covers the whole fill.
        if (filled > 0) {
            AbstractGui.func_238467_a_(ms, innerX, innerY, innerX + filled, innerY + innerH, 0xFFC72B2B);  // Red fill
            if (innerH >= 2) {
                AbstractGui.func_238467_a_(ms, innerX, innerY, innerX + filled, innerY + 1, 0xFFE04A42); // Bright top highlight
            }
        }

        // Bottom inner shadow
        AbstractGui.func_238467_a_(ms, x + 5, y + height - 1, x + width - 5, y + height, 0xFF292825);
    }

    // ===================== Helpers =====================
    private int getEntityLevel(LivingEntity entity) {
        // Reads an integer LEVEL tag from the entity's persistent data and shows it one higher, so
        // a stored 0 displays as Lv. 1; with no tag it returns 0, which the caller treats as no
        // level.
        CompoundNBT tag = entity.getPersistentData();
        return tag.func_74764_b("LEVEL") ? (tag.func_74762_e("LEVEL") + 1) : 0;
    }

    /**
     * Builds a segment from the eye along the look vector for range blocks. The search box is the
     * viewer's box stretched along that vector and grown by one block on each side, so entities
     * near the path become candidates.
     */
    private LivingEntity getLookedLivingEntity(Minecraft mc, double range) {
        Entity view = mc.func_175606_aa();
        if (view == null) return null;

        Vector3d eye = view.func_174824_e(1.0F);
        Vector3d look = view.func_70676_i(1.0F);
        Vector3d end = eye.func_72441_c(look.field_72450_a * range, look.field_72448_b * range, look.field_72449_c * range);

        AxisAlignedBB box = view.func_174813_aQ().func_216361_a(look.func_186678_a(range)).func_72314_b(1.0D, 1.0D, 1.0D);

        EntityRayTraceResult hitResult = rayTraceEntities(view, eye, end, box);
        if (hitResult == null) return null;

        Entity hit = hitResult.func_216348_a();

        // Dragon hit boxes
        if (hit instanceof EnderDragonPartEntity) {
            // The search accepts dragon part boxes, and a hit on one is reported as its parent
            // dragon so the panel shows the whole dragon.
            EnderDragonEntity dragon = ((EnderDragonPartEntity) hit).field_213852_b;
            if (dragon != null) return dragon;
        }

        return (hit instanceof LivingEntity) ? (LivingEntity) hit : null;
    }

    /**
     * Among entities in the box other than the viewer that are living or dragon parts, returns the
     * one whose box, grown by 0.30 on each side, the segment enters closest to the start. Returns
     * null when no box is crossed. Only entity boxes are tested; blocks are not.
     */
    private EntityRayTraceResult rayTraceEntities(Entity viewer, Vector3d start, Vector3d end, AxisAlignedBB box) {
        List<Entity> list = viewer.field_70170_p.func_175674_a(viewer, box,
                candidate -> candidate instanceof LivingEntity || candidate instanceof EnderDragonPartEntity);
        double best = Double.MAX_VALUE;
        Entity bestEnt = null;
        Vector3d bestHit = null;

        for (Entity e : list) {
            AxisAlignedBB eb = e.func_174813_aQ().func_186662_g(0.30D);
            Optional<Vector3d> hit = eb.func_216365_b(start, end);
            if (hit.isPresent()) {
                // Squared distance is enough here because it orders hits the same way as true
                // distance.
                double d = start.func_72436_e(hit.get());
                if (d < best) {
                    best = d;
                    bestEnt = e;
                    bestHit = hit.get();
                }
            }
        }
        return (bestEnt != null) ? new EntityRayTraceResult(bestEnt, bestHit) : null;
    }

    /**
     * Walks from the entity's own class up through each superclass and returns the value of the
     * first declared field whose type is ServerBossInfo or a subclass; that value may itself be
     * null. Returns null when no such field exists.
     */
    public static ServerBossInfo getBossInfo(Entity entity) {
        Class<?> clazz = entity.getClass();
        while (clazz != null) {
            for (Field field : clazz.getDeclaredFields()) {
                if (ServerBossInfo.class.isAssignableFrom(field.getType())) {
                    // Private fields must be made accessible before they are read; if the read
                    // still throws IllegalAccessException, the search moves on to the next field.
                    field.setAccessible(true);
                    try {
                        return (ServerBossInfo) field.get(entity);
                    } catch (IllegalAccessException ignored) {
                    }
                }
            }
            clazz = clazz.getSuperclass();
        }
        return null;
    }

}
