/*
 * Plays six games named 玩家0..玩家5 and checks each result page's diary band. The rank screen must
 * then show the five highest totals in order with their names, show the same after leaving and
 * coming back, and show no scores after the left soft key.
 */
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SixGamesTest
{
	@Test
	public void rankKeepsTheFiveHighestInOrderUntilDeleted()
	{
		GameCore game = Phone.start(false);
		String[] diary = { "唉，他一点也不懂我。", "他人还不错，再看看吧。", "今天和他在一起，好开心！" };
		// The totals are 40, 200, 80, 0, 120 and 160, so the percentages are 20, 100, 40, 0, 60
		// and 80; the bands are 0 below 80, 1 for 80..149, and 2 for 150 and up.
		int[][] games = { { 40, 0, 0, 0, 0 }, { 40, 40, 40, 40, 40 }, { 40, 40, 0, 0, 0 }, { 0, 0, 0, 0, 0 },
				{ 40, 40, 40, 0, 0 }, { 40, 40, 40, 40, 0 } };
		int[] band = { 0, 2, 1, 0, 1, 2 };
		for (int i = 0; i < games.length; i++)
		{
			String result = Phone.play(games[i], "玩家" + i);
			assertTrue(result, result.contains(diary[band[i]]));
			Phone.press(Phone.RIGHT_SOFT);
			Phone.waitFor(() -> game.screen instanceof MenuScreen);
		}

		// 200, 160, 120, 80, 40: the sixth game's 160 took the place of the 0
		Phone.choose(4, RankScreen.class);
		String rank = Phone.paint().strings.toString();
		// Each row draws its percentage at x 140 and its name at x 75, rows 20 px apart from y 80,
		// and the row numbers 1..5 at x 20 come after all the rows.
		assertTrue(rank, rank.contains("100%@140,80, 玩家1@75,80, 80%@140,100, 玩家5@75,100, 60%@140,120, 玩家4@75,120, "
				+ "40%@140,140, 玩家2@75,140, 20%@140,160, 玩家0@75,160, 1@20,80, 2@20,100, 3@20,120, 4@20,140, 5@20,160"));
		Phone.press(Phone.RIGHT_SOFT);
		Phone.waitFor(() -> game.screen instanceof MenuScreen);
		Phone.choose(4, RankScreen.class);
		assertEquals(rank, Phone.paint().strings.toString());

		Phone.press(Phone.LEFT_SOFT);
		Phone.waitFor(() -> game.screen instanceof MenuScreen);
		Phone.choose(4, RankScreen.class);
		assertFalse(Phone.paint().strings.toString().contains("%@140"));
	}
}
