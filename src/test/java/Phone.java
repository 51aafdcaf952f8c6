/*
 * A test helper that stands in for the player: each step waits by polling until the game loop has
 * reacted. Screens are read by painting GameCore into a Recorder, which keeps each drawn string as
 * text@x,y, so tests match on both text and position. start sets the static midlet and game that
 * every other helper uses, so it must come first in each test.
 */
import java.util.Vector;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextBox;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.DeviceFactory;
import org.microemu.device.impl.SoftButton;

import static org.junit.Assert.assertTrue;

// Starts GameMIDlet in MicroEmulator's Headless host and drives it through GameCore's key handling
final class Phone
{
	/**
	 * GameCore.keyPressed treats LEFT_SOFT as select, like 5, and RIGHT_SOFT as back.
	 */
	static final int LEFT_SOFT = -6;
	static final int RIGHT_SOFT = -7;

	static GameMIDlet midlet;
	static GameCore game;

	// The first-run scene is left with 5 unless scene is true
	static GameCore start(boolean scene)
	{
		Headless.main(new String[] { "--appclassloader", "system", "GameMIDlet" });
		// startApp runs on the host's thread, so the MIDlet's game field is polled for.
		waitFor(() -> MIDletBridge.getCurrentMIDlet() instanceof GameMIDlet
				&& ((GameMIDlet) MIDletBridge.getCurrentMIDlet()).game != null);
		midlet = (GameMIDlet) MIDletBridge.getCurrentMIDlet();
		game = midlet.game;
		if (!scene)
			press(Canvas.KEY_NUM5);
		// With scene true, the start picture is left on screen for the test to look at.
		waitFor(() -> scene || MenuScreen.state == 3);
		return game;
	}

	// Presses a key and waits until the loop has taken it
	static void press(int keyCode)
	{
		// Called on the test thread, not on the host's event thread.
		game.keyPressed(keyCode);
		// All four flags back at 0 means a screen's update has taken the key; a key the current
		// screen never clears fails this wait after 5 seconds.
		waitFor(() -> game.moveX == 0 && game.moveY == 0 && game.selectKey == 0 && game.backKey == 0);
	}

	// From a new menu (row 0): moves down to the row and selects it
	static void choose(int row, Class<?> screen)
	{
		for (int i = 0; i < row; i++)
			press(Canvas.KEY_NUM8);
		press(Canvas.KEY_NUM5);
		waitFor(() -> screen.isInstance(game.screen));
	}

	// Answers question n (0..4) of the game on screen with the answer worth the points
	static void answer(int n, int wanted)
	{
		// Waits until question n is the one on screen.
		waitFor(() -> paint().strings.contains("第" + (n + 1) + "题@7,20"));
		String drawn = paint().strings.toString();
		// The order is shuffled, so the drawn question text finds the table row, and the answer in
		// that row worth wanted points gives how many downs to press. For 我生气的时候你会怎么办？ and 20 that
		// is answer 2, so two presses; with no match, the first answer is taken.
		for (int k = 0; k < 5; k++)
			for (int a = 0; a < 3; a++)
				if (drawn.contains(GameScreen.questions[k][0]) && GameScreen.points[k][a] == wanted)
					for (int i = 0; i < a; i++)
						press(Canvas.KEY_NUM8);
		press(Canvas.KEY_NUM5);
	}

	// Plays a new game from the menu's first row and names it; gives what the result page drew
	static String play(int[] wanted, String name)
	{
		choose(0, GameScreen.class);
		for (int n = 0; n < 5; n++)
			answer(n, wanted[n]);
		waitFor(() -> paint().strings.toString().contains("感情指数"));
		String result = paint().strings.toString();
		// A select on the result page opens the name box.
		press(Canvas.KEY_NUM5);
		Display display = Display.getDisplay(midlet);
		waitFor(() -> display.getCurrent() instanceof TextBox);
		TextBox box = (TextBox) display.getCurrent();
		box.setString(name);
		// The phone's soft button that shows the box's OK command
		for (Object button : DeviceFactory.getDevice().getSoftButtons())
			if (((SoftButton) button).getCommand() != null)
				MIDletBridge.getMIDletAccess().getDisplayAccess().commandAction(((SoftButton) button).getCommand(), box);
		// Done once the rank screen is current and the canvas is shown again.
		waitFor(() -> game.screen instanceof RankScreen && display.getCurrent() == game);
		return result;
	}

	static void waitFor(BooleanSupplier condition)
	{
		waitFor(5000, condition);
	}

	static void waitFor(long millis, BooleanSupplier condition)
	{
		long end = System.currentTimeMillis() + millis;
		// Polls every 10 ms, then checks the condition once more after the deadline, so the assert
		// reports its final value.
		while (!condition.getAsBoolean() && System.currentTimeMillis() < end)
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
			}
		assertTrue("condition not met within " + millis + " ms", condition.getAsBoolean());
	}

	static Recorder paint()
	{
		Recorder recorder = new Recorder();
		// This paint also clears GameCore.needsRepaint, since the white fill happens inside it.
		game.paint(recorder);
		return recorder;
	}

	// Records what a screen draws: each string with where it stands, and the images
	static final class Recorder extends Graphics
	{
		final Vector<String> strings = new Vector<String>();
		final Vector<Image> images = new Vector<Image>();

		/**
		 * Each string becomes text@x,y in drawing order; the anchor is dropped.
		 */
		public void drawString(String text, int x, int y, int anchor)
		{
			strings.addElement(text + "@" + x + "," + y);
		}

		/**
		 * Images are kept as objects, so tests can compare them with the ones ImageCache hands
		 * out.
		 */
		public void drawImage(Image image, int x, int y, int anchor)
		{
			images.addElement(image);
		}

		/**
		 * Colour, font and rectangles are ignored, so drawing through a Recorder leaves no pixels.
		 */
		public void setColor(int rgb)
		{
		}

		public void setFont(Font font)
		{
		}

		public void fillRect(int x, int y, int width, int height)
		{
		}

		public void drawRect(int x, int y, int width, int height)
		{
		}
	}
}
