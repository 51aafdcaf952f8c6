/*
 * Steps through the settings with keys, checking after each that GameCore.level and soundOn hold
 * the expected values. It then leaves with 5, comes back, leaves with the right soft key, and
 * checks that the values stayed.
 */
import javax.microedition.lcdui.Canvas;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class SettingsTest
{
	@Test
	public void levelAndSoundWrapAndStayAfterEitherKey()
	{
		GameCore game = Phone.start(false);
		Phone.choose(2, SettingsScreen.class);
		// Each step is key, level, soundOn: on the first row 6 and 4 toggle the level between 5
		// and 4, and 8 moves to the sound row, where they toggle 0 and 1.
		int[][] steps = { { Canvas.KEY_NUM6, 4, 0 }, { Canvas.KEY_NUM6, 5, 0 }, { Canvas.KEY_NUM4, 4, 0 },
				{ Canvas.KEY_NUM8, 4, 0 }, { Canvas.KEY_NUM6, 4, 1 }, { Canvas.KEY_NUM6, 4, 0 },
				{ Canvas.KEY_NUM4, 4, 1 } };
		for (int i = 0; i < steps.length; i++)
		{
			// A fresh local per step, since the lambda cannot capture the loop counter.
			int[] step = steps[i];
			Phone.press(step[0]);
			Phone.waitFor(() -> game.level == step[1] && game.soundOn == step[2]);
		}
		Phone.press(Canvas.KEY_NUM5);
		Phone.waitFor(() -> game.screen instanceof MenuScreen);

		// A second visit starts on the kept choice and leaves it with the right soft key
		Phone.choose(2, SettingsScreen.class);
		Phone.press(Phone.RIGHT_SOFT);
		Phone.waitFor(() -> game.screen instanceof MenuScreen);
		assertEquals(4, game.level);
		assertEquals(1, game.soundOn);
	}
}
