/*
 * Starts on the first-run picture and checks it, then leaves it with 5 and samples the painted
 * menu to follow the grey cursor. The cursor must blink on row 0, and the number keys must move it
 * with wraparound.
 */
import java.util.Arrays;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class StartTest
{
	private Image screen;

	// The row that shows the cursor's grey half in a new paint, or -1
	private int greyRow()
	{
		int[] pixel = new int[1];
		Phone.game.paint(screen.getGraphics());
		for (int row = 0; row < 6; row++)
		{
			// The pixels sit at y 85, 106, 127 and so on down the rows; only the RGB part is
			// compared.
			screen.getRGB(pixel, 0, 1, 20, 85 + 21 * row, 1, 1);
			if ((pixel[0] & 0xffffff) == 0x808080)
				return row;
		}
		return -1;
	}

	@Test
	public void firstRunSceneThenMenuWithBlinkingWrappingCursor()
	{
		GameCore game = Phone.start(true);
		assertTrue(GameCore.firstRun);
		assertTrue(Phone.paint().images.contains(game.images.loadImage("pic/start.png")));
		// A record store named rank exists by the time the start picture shows.
		assertTrue(Arrays.asList(RecordStore.listRecordStores()).contains("rank"));

		Phone.press(Canvas.KEY_NUM5);
		Phone.waitFor(() -> MenuScreen.state == 3);
		assertFalse(GameCore.firstRun);
		screen = Image.createImage(176, 208);
		// Grey on row 0, then gone, then back: the cursor blinks.
		Phone.waitFor(() -> greyRow() == 0);
		Phone.waitFor(() -> greyRow() == -1);
		Phone.waitFor(() -> greyRow() == 0);

		// Pairs of key and expected row: 8 and 6 move down, 2 and 4 move up, and both ends wrap,
		// from 0 up to 5 and from 5 down to 0.
		int[][] moves = { { Canvas.KEY_NUM8, 1 }, { Canvas.KEY_NUM6, 2 }, { Canvas.KEY_NUM2, 1 },
				{ Canvas.KEY_NUM4, 0 }, { Canvas.KEY_NUM2, 5 }, { Canvas.KEY_NUM8, 0 }, { Canvas.KEY_NUM4, 5 },
				{ Canvas.KEY_NUM6, 0 } };
		for (int i = 0; i < moves.length; i++)
		{
			int row = moves[i][1];
			Phone.press(moves[i][0]);
			// Polled, since a blink may hide the cursor at the moment of sampling.
			Phone.waitFor(() -> greyRow() == row);
		}
	}
}
