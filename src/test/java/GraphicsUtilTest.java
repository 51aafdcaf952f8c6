/*
 * Checks that drawClipped copies only the ClipRect's part of a source image to the target point,
 * and then puts the caller's clip back.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;

public class GraphicsUtilTest
{
	@Test
	public void drawClippedDrawsOnlyTheRegionAndRestoresTheClip()
	{
		Phone.start(false);
		int red = 0xffff0000;
		int blue = 0xff0000ff;
		// A 4x2 source, red on the left half and blue on the right
		Image source = Image.createRGBImage(new int[] { red, red, blue, blue, red, red, blue, blue }, 4, 2, false);
		Image target = Image.createImage(10, 10);
		Graphics g = target.getGraphics();
		g.setClip(1, 1, 8, 8);

		// The region x 2..3, y 0..1 is the blue half; drawn with its top-left at 5,5, it covers
		// 5..6 on both axes.
		GraphicsUtil.drawClipped(g, source, new ClipRect(2, 0, 2, 2), 5, 5);

		assertArrayEquals(new int[] { 1, 1, 8, 8 },
				new int[] { g.getClipX(), g.getClipY(), g.getClipWidth(), g.getClipHeight() });
		int[] row = new int[4];
		target.getRGB(row, 0, 4, 3, 5, 4, 1);
		// -1 is opaque white, the colour of a new mutable image: x 3 and 4 stay white, while 5 and
		// 6 are blue.
		assertArrayEquals(new int[] { -1, -1, blue, blue }, row);
		target.getRGB(row, 0, 4, 3, 6, 4, 1);
		assertArrayEquals(new int[] { -1, -1, blue, blue }, row);
		// Row 7 from x 5 stays white, so no more than two source rows were drawn.
		target.getRGB(row, 0, 4, 5, 7, 4, 1);
		assertArrayEquals(new int[] { -1, -1, -1, -1 }, row);
	}
}
