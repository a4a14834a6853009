// Stand-in for the game's FontRenderer: 6 px a character; each non-space character is painted as a
// 5 x 7 block in its colour, and each string drawn is recorded.
package net.minecraft.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;
import java.util.ArrayList;
import java.util.List;

public class FontRenderer {
    /** The strings drawn in the current frame. */
    public final List<String> drawn = new ArrayList<>();

    public int func_78256_a(String s) {
        return s.length() * 6;
    }

    public int func_238405_a_(MatrixStack ms, String s, float x, float y, int argb) {
        drawn.add(s);
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) != ' ') AbstractGui.fill(ms, x + i * 6, y, x + i * 6 + 5, y + 7, argb);
        }
        return (int) x + func_78256_a(s);
    }
}
