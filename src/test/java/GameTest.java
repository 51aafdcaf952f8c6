/*
 * Plays a whole game with answers worth 40, 40, 20, 40 and 0, a total of 140. It checks that the
 * result page shows 70% with the middle diary line and that the rank lists the name beside it. It
 * then checks that 继续游戏 leaves the menu current, since the finished game is no longer kept.
 */
import javax.microedition.lcdui.Canvas;

import org.junit.Test;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class GameTest
{
	@Test
	public void wholeGameByKeysEndsInTheRank()
	{
		GameCore game = Phone.start(false);
		String result = Phone.play(new int[] { 40, 40, 20, 40, 0 }, "小明");
		assertTrue(result, result.contains("感情指数 70%@7,50"));
		assertTrue(result, result.contains("他人还不错，再看看吧。"));
		String rank = Phone.paint().strings.toString();
		assertTrue(rank, rank.contains("70%@140,80, 小明@75,80"));

		// A game that reached its result page is no longer kept for 继续游戏
		Phone.press(Phone.RIGHT_SOFT);
		Phone.waitFor(() -> game.screen instanceof MenuScreen);
		Screen menu = game.screen;
		Phone.press(Canvas.KEY_NUM8);
		Phone.press(Canvas.KEY_NUM5);
		Phone.press(Canvas.KEY_NUM8);
		assertSame(menu, game.screen);
	}
}
