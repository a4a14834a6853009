// Stand-in for the game's TextureManager: binds assets/<namespace>/<path> read from the class path.
package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import javax.imageio.ImageIO;
import net.minecraft.util.ResourceLocation;

public class TextureManager {
    public BufferedImage bound;

    public void func_110577_a(ResourceLocation location) {
        String path = "/assets/" + location.namespace + "/" + location.path;
        try (InputStream in = TextureManager.class.getResourceAsStream(path)) {
            // A missing texture throws here, whereas the game logs it and binds a placeholder
            // texture.
            if (in == null) throw new IllegalStateException("missing texture " + path);
            bound = ImageIO.read(in);
        } catch (IOException e) {
            throw new IllegalStateException("unreadable texture " + path, e);
        }
    }
}
