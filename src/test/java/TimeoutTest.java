/*
 * Sets level 4 and leaves the first question to run out. It then checks that the next question
 * appears and that four 40-point answers total 160, shown as 80%.
 */
import javax.microedition.lcdui.Canvas;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class TimeoutTest
{
	@Test
	public void questionLeftToRunOutScoresZeroAndTheNextComes()
	{
		GameCore game = Phone.start(false);
		Phone.choose(2, SettingsScreen.class);
		Phone.press(Canvas.KEY_NUM6);
		Phone.press(Canvas.KEY_NUM5);
		Phone.waitFor(() -> game.screen instanceof MenuScreen);
		Phone.choose(0, GameScreen.class);
		// 80 frames show (80+9)/10 = 8 seconds, and so does 79 after one frame.
		assertTrue(Phone.paint().strings.contains("剩余8秒@120,20"));
		// Up to 10 s, since the 80 frames of at least 100 ms each must pass first.
		Phone.waitFor(10000, () -> Phone.paint().strings.contains("第2题@7,20"));
		for (int n = 1; n < 5; n++)
			Phone.answer(n, 40);
		Phone.waitFor(() -> Phone.paint().strings.contains("感情指数 80%@7,50"));
	}
}
