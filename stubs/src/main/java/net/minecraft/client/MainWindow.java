// Stand-in for the game's MainWindow: the scaled screen size and the screen's pixels.
package net.minecraft.client;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import javax.imageio.ImageIO;

public class MainWindow {
    public BufferedImage screen = new BufferedImage(427, 240, BufferedImage.TYPE_INT_ARGB);

    /**
     * Plain image width here, whereas the game divides the framebuffer width by the GUI scale.
     */
    public int func_198107_o() {
        return screen.getWidth();
    }

    public int func_198087_p() {
        return screen.getHeight();
    }

    public void setSize(int width, int height) {
        screen = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
    }

    public void save(File png) throws IOException {
        ImageIO.write(screen, "png", png);
    }
}
