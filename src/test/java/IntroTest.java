/*
 * Scrolls the introduction screen down past its end and back up past its top. It then leaves the
 * screen with 5, and on a second visit with the right soft key.
 */
import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class IntroTest
{
	// Waits until the title line stands at y: 28 unscrolled, 16 px higher each step
	private static void titleAt(int y)
	{
		Phone.waitFor(() -> Phone.paint().strings.firstElement().equals("[游戏简介]@55," + y));
	}

	@Test
	public void scrollsWithinItsTextAndGoesBackWithEitherKey()
	{
		GameCore game = Phone.start(false);
		Phone.choose(3, IntroScreen.class);
		titleAt(28);
		Phone.press(Canvas.KEY_NUM8);
		titleAt(12);
		for (int i = 0; i < 16; i++)
			Phone.press(Canvas.KEY_NUM8);
		// Seventeen presses down move only fifteen steps, 28-15*16 = -212, where scrolling stops.
		titleAt(-212);
		for (int i = 0; i < 17; i++)
			Phone.press(Canvas.KEY_NUM2);
		// Seventeen presses up come back the fifteen steps and stop at the top.
		titleAt(28);

		Phone.press(Canvas.KEY_NUM5);
		Phone.waitFor(() -> game.screen instanceof MenuScreen);
		Phone.choose(3, IntroScreen.class);
		Phone.press(Phone.RIGHT_SOFT);
		Phone.waitFor(() -> game.screen instanceof MenuScreen);
	}
}
