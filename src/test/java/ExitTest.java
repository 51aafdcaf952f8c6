/*
 * From the menu's first row, 2 wraps the cursor to the last row and 5 selects it, which must stop
 * the loop and end the MIDlet.
 */
import javax.microedition.lcdui.Canvas;

import org.junit.Test;

import org.microemu.MIDletBridge;

public class ExitTest
{
	@Test
	public void lastRowEndsTheMidlet()
	{
		GameCore game = Phone.start(false);
		Phone.press(Canvas.KEY_NUM2);
		Phone.press(Canvas.KEY_NUM5);
		Phone.waitFor(() -> !game.running && MIDletBridge.getCurrentMIDlet() != Phone.midlet);
	}
}
