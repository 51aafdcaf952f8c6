import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class GraphicsUtil {
    private static Random random = new Random();

    // Draws the part of the image selected by clip at (x, y), then restores the previous clip
    public static void drawClipped(Graphics graphics, Image image, ClipRect clip, int x, int y) {
        int clipX = graphics.getClipX();
        int clipY = graphics.getClipY();
        int clipH = graphics.getClipHeight();
        int clipW = graphics.getClipWidth();
        graphics.setClip(x, y, clip.width, clip.height);
        try {
            // Shifting by the offset puts the clip's source region at (x, y).
            graphics.drawImage(image, x - clip.offsetX, y - clip.offsetY, Graphics.TOP | Graphics.LEFT);
        } catch (Exception e) {
        }
        // The clip is restored even if the draw throws, because the exception is swallowed above.
        graphics.setClip(clipX, clipY, clipW, clipH);
    }

    /**
     * Returns a value in min..max inclusive and needs max >= min; min 2, max 5 takes a remainder
     * of 4 and gives 2 to 5.
     */
    public static int randomInt(int min, int max) {
        return Math.abs(random.nextInt()) % (max + 1 - min) + min;
    }
}
