/*
 * The first startApp builds the GameCore, shows it and starts its loop thread. exit stops that
 * loop through destroyApp and then tells the platform that the MIDlet is done.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public final class GameMIDlet extends MIDlet
{
	public GameCore game=null;

	protected final void startApp()
	{
		// startApp comes again after a pause; the game and its loop are made once.
		if(game==null)
		{
			game=GameCore.create(this);
			Display.getDisplay(this).setCurrent(game);
			new Thread(game).start();
		}
	}

	protected final void pauseApp()
	{
	}

	protected final void destroyApp(boolean unconditional)
	{
		if(game!=null)
			game.running=false;
	}

	public final void exit()
	{
		destroyApp(true);
		notifyDestroyed();
	}
}
