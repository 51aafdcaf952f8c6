import javax.microedition.lcdui.Canvas;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class IntroTest
{
	// Where the title line stands: 28 unscrolled, 16 px higher each step
	private static String title()
	{
		return Phone.paint().strings.firstElement();
	}

	@Test
	public void scrollsWithinItsTextAndGoesBackWithEitherKey()
	{
		GameCore game = Phone.start(false);
		Phone.choose(3, IntroScreen.class);
		assertEquals("[游戏简介]@55,28", title());
		Phone.press(Canvas.KEY_NUM8);
		assertEquals("[游戏简介]@55,12", title());
		for (int i = 0; i < 16; i++)
			Phone.press(Canvas.KEY_NUM8);
		assertEquals("held at 60", "[游戏简介]@55,-212", title());
		for (int i = 0; i < 17; i++)
			Phone.press(Canvas.KEY_NUM2);
		assertEquals("held at 0", "[游戏简介]@55,28", title());

		Phone.press(Canvas.KEY_NUM5);
		Phone.waitFor(() -> game.screen instanceof MenuScreen);
		Phone.choose(3, IntroScreen.class);
		Phone.press(Phone.RIGHT_SOFT);
		Phone.waitFor(() -> game.screen instanceof MenuScreen);
	}
}
