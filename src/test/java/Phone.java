import java.util.Vector;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import static org.junit.Assert.assertTrue;

// Starts GameMIDlet in MicroEmulator's Headless host and drives it through GameCore's key handling
final class Phone
{
	static final int LEFT_SOFT = -6;
	static final int RIGHT_SOFT = -7;

	static GameMIDlet midlet;
	static GameCore game;

	// The first-run scene is left with 5 unless scene is true
	static GameCore start(boolean scene)
	{
		Headless.main(new String[] { "--appclassloader", "system", "GameMIDlet" });
		waitFor(() -> MIDletBridge.getCurrentMIDlet() instanceof GameMIDlet
				&& ((GameMIDlet) MIDletBridge.getCurrentMIDlet()).game != null);
		midlet = (GameMIDlet) MIDletBridge.getCurrentMIDlet();
		game = midlet.game;
		if (!scene)
			press(Canvas.KEY_NUM5);
		waitFor(() -> scene || MenuScreen.state == 3);
		return game;
	}

	// Presses a key and waits until the loop has taken it
	static void press(int keyCode)
	{
		game.keyPressed(keyCode);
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

	static void waitFor(BooleanSupplier condition)
	{
		long end = System.currentTimeMillis() + 5000;
		while (!condition.getAsBoolean() && System.currentTimeMillis() < end)
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
			}
		assertTrue("condition not met within 5 s", condition.getAsBoolean());
	}

	static Recorder paint()
	{
		Recorder recorder = new Recorder();
		game.paint(recorder);
		return recorder;
	}

	// Records what a screen draws: each string with where it stands, and the images
	static final class Recorder extends Graphics
	{
		final Vector<String> strings = new Vector<String>();
		final Vector<Image> images = new Vector<Image>();

		public void drawString(String text, int x, int y, int anchor)
		{
			strings.addElement(text + "@" + x + "," + y);
		}

		public void drawImage(Image image, int x, int y, int anchor)
		{
			images.addElement(image);
		}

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

		public void setClip(int x, int y, int width, int height)
		{
		}
	}
}
