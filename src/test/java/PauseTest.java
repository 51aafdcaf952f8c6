/*
 * Checks that 继续游戏 does nothing when no game is kept, and that the right soft key in a game goes
 * to the menu while keeping the game. It also checks that the kept game's drawn text, remaining
 * seconds included, stays the same while the menu runs, and that 继续游戏 then brings back that same
 * object.
 */
import javax.microedition.lcdui.Canvas;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

public class PauseTest
{
	@Test
	public void pauseKeepsTheGameForContinueAndContinueAloneStaysOnTheMenu()
	{
		GameCore game = Phone.start(false);
		Screen menu = game.screen;
		// Row 1 is 继续游戏; the press of 2 brings the cursor back to row 0 for choose.
		Phone.press(Canvas.KEY_NUM8);
		Phone.press(Canvas.KEY_NUM5);
		Phone.press(Canvas.KEY_NUM2);
		assertSame("no game kept", menu, game.screen);

		Phone.choose(0, GameScreen.class);
		// Question 1 is answered, and question 2 then gets a cursor move before the pause.
		Phone.answer(0, 20);
		Phone.press(Canvas.KEY_NUM8);
		Phone.press(Phone.RIGHT_SOFT);
		Phone.waitFor(() -> game.screen instanceof MenuScreen);
		Screen kept = game.keptGame;
		Phone.Recorder paused = new Phone.Recorder();
		kept.paint(paused);
		// Two turns round the menu's six rows: twelve frames at least
		for (int i = 0; i < 12; i++)
			Phone.press(Canvas.KEY_NUM8);
		Phone.Recorder later = new Phone.Recorder();
		kept.paint(later);
		assertEquals("the clock stops while paused", paused.strings, later.strings);

		Phone.choose(1, GameScreen.class);
		assertSame(kept, game.screen);
	}
}
