import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class RankTest
{
	@Test
	public void showsHalvedScoresInOrderAndDeletesOnlyWithTheLeftSoftKey()
	{
		GameCore game = Phone.start(false);
		Screen.scores = new int[] { 150, 90 };
		Screen.names = new String[] { "小明", "小红" };
		Phone.choose(4, RankScreen.class);
		String drawn = Phone.paint().strings.toString();
		assertTrue(drawn, drawn.contains("75%@140,80, 小明@75,80, 45%@140,100, 小红@75,100"));
		for (int row = 1; row <= 5; row++)
			assertTrue(drawn.contains(row + "@20," + (60 + 20 * row)));

		Phone.press(Phone.RIGHT_SOFT);
		Phone.waitFor(() -> game.screen instanceof MenuScreen);
		assertEquals(2, Screen.scores.length);

		Phone.choose(4, RankScreen.class);
		Phone.press(Phone.LEFT_SOFT);
		Phone.waitFor(() -> game.screen instanceof MenuScreen);
		assertEquals(0, Screen.scores.length);
		assertEquals(0, Screen.names.length);
	}
}
