// Stand-in for the game's AbstractGui: fills rectangles and draws the bound texture into the screen
// image, through the matrix, blending by alpha.
package net.minecraft.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;
import java.awt.image.BufferedImage;
import net.minecraft.client.Minecraft;

public abstract class AbstractGui {

    public static void func_238467_a_(MatrixStack ms, int x1, int y1, int x2, int y2, int argb) {
        fill(ms, x1, y1, x2, y2, argb);
    }

    public static void func_238463_a_(MatrixStack ms, int x, int y, float u, float v, int w, int h, int texW, int texH) {
        BufferedImage texture = Minecraft.func_71410_x().func_110434_K().bound;
        for (int dy = 0; dy < h; dy++) {
            for (int dx = 0; dx < w; dx++) {
                int tx = (int) ((u + dx) / texW * texture.getWidth());
                int ty = (int) ((v + dy) / texH * texture.getHeight());
                fill(ms, x + dx, y + dy, x + dx + 1, y + dy + 1, texture.getRGB(tx, ty));
            }
        }
    }

    /**
     * Corners are rounded to whole screen pixels and the colour is mixed straight into the screen
     * image, whereas the game rasterises the quad on the GPU.
     */
    static void fill(MatrixStack ms, double x1, double y1, double x2, double y2, int argb) {
        BufferedImage screen = Minecraft.func_71410_x().func_228018_at_().screen;
        int left = (int) Math.round(Math.min(ms.screenX(x1), ms.screenX(x2)));
        int right = (int) Math.round(Math.max(ms.screenX(x1), ms.screenX(x2)));
        int top = (int) Math.round(Math.min(ms.screenY(y1), ms.screenY(y2)));
        int bottom = (int) Math.round(Math.max(ms.screenY(y1), ms.screenY(y2)));
        int alpha = argb >>> 24;
        for (int py = Math.max(0, top); py < Math.min(screen.getHeight(), bottom); py++) {
            for (int px = Math.max(0, left); px < Math.min(screen.getWidth(), right); px++) {
                int under = screen.getRGB(px, py);
                int mixed = 0xFF000000;
                for (int shift = 0; shift < 24; shift += 8) {
                    int channel = ((argb >> shift & 0xFF) * alpha + (under >> shift & 0xFF) * (255 - alpha)) / 255;
                    mixed |= channel << shift;
                }
                screen.setRGB(px, py, mixed);
            }
        }
    }
}
