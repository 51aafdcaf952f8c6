/*
 * A full-screen canvas runs the game loop on its own thread and holds the state every screen
 * shares: the current Screen, the paused game, the image cache, the settings and the key flags.
 * keyPressed sets moveX, moveY, selectKey and backKey on the event thread. Each 100 ms frame of
 * run calls the current screen's update, which reads and clears those flags, and then asks for a
 * repaint that paint passes to the same screen. A screen moves on by calling changeScreen with a
 * number from its own update.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class GameCore extends Canvas implements Runnable
{
	public static boolean firstRun=true;
	public GameMIDlet midlet=null;
	public ImageCache images;
	public Screen screen;
	// The game that 继续游戏 makes current again, until it reaches its result page
	public Screen keptGame;
	public Image overlay;
	public int backKey;
	public int selectKey;
	public int moveX;
	public int moveY;
	public boolean needsRepaint;
	public boolean playMusic=true;
	public boolean running;
	// 5 is 普通 and 4 is 困难; soundOn 0 is 开启 and 1 is 关闭
	public int level=5;
	public int soundOn=0;

	private GameCore(GameMIDlet midlet)
	{
		this.midlet=midlet;
		setFullScreenMode(true);
		images=ImageCache.create();
		changeScreen(1);
	}

	public static GameCore create(GameMIDlet midlet)
	{
		return new GameCore(midlet);
	}

	public final void run()
	{
		running=true;
		while(running)
		{
			long start=System.currentTimeMillis();
			// The first MenuScreen shows the start picture in state 1 and reads no key there.
			if(firstRun&&selectKey!=0)
			{
				// Cleared here so the update that follows in this same frame sees no select.
				selectKey=0;
				firstRun=false;
				needsRepaint=true;
				MenuScreen.state=3;
			}
			screen.update();
			repaint();
			// Sleeps for what is left of 100 ms: an update and repaint taking 30 ms leaves 70 ms,
			// and a frame over 100 ms goes straight on.
			long wait=100-(System.currentTimeMillis()-start);
			if(wait>0)
				try{
				Thread.sleep(wait);
				}catch(Exception e)
				{
				}
		}
	}

	public final void changeScreen(int id)
	{
		// With no game kept, 0 leaves the screen as it is, and numbers outside 0..6 change nothing
		// either.
		if(id==0&&keptGame!=null)
			screen=keptGame;
		if(id==1)
			screen=MenuScreen.create(this,true);
		if(id==2)
		{
			// A new game replaces any kept one, so a paused game is lost once another starts.
			keptGame=GameScreen.create(this);
			screen=keptGame;
		}
		if(id==3)
			screen=RankScreen.create(this);
		if(id==4)
			screen=IntroScreen.create(this);
		if(id==5)
			screen=SettingsScreen.create(this);
		if(id==6)
			midlet.exit();
	}

	protected final void paint(Graphics g)
	{
		// Screens set this when what fills the canvas changes, so the whole canvas is cleared to
		// white once before the screen draws over it.
		if(needsRepaint)
		{
			g.setColor(255,255,255);
			g.fillRect(0, 0, getWidth(), getHeight());
			needsRepaint=false;
		}
		screen.paint(g);
	}

	public final void paintScene(Graphics g)
	{
		g.drawImage(images.loadImage("pic/start.png"), 0, 0, 0);
	}

	public final void paintOverlay(Graphics g)
	{
		if(overlay!=null)
			g.drawImage(overlay, 176-overlay.getWidth(), 208-overlay.getHeight(), Graphics.TOP|Graphics.LEFT);
	}

	// The number keys are taken by key code: the emulator gives them no game action.
	protected final void keyPressed(int keyCode)
	{
		int action=0;
		try{
		// getGameAction can throw for a code that is not a key; action then stays 0, which matches
		// no game action.
		action=getGameAction(keyCode);
		}catch(Exception e)
		{
		}
		// The flags stay set until a screen's update clears them, so presses between two frames
		// fold together, and a later direction overwrites an earlier one on the same axis.
		if(keyCode==KEY_NUM2||action==UP)
			moveY=-1;
		if(keyCode==KEY_NUM8||action==DOWN)
			moveY=1;
		if(keyCode==KEY_NUM4||action==LEFT)
			moveX=-1;
		if(keyCode==KEY_NUM6||action==RIGHT)
			moveX=1;
		// -6 and -7 are the soft key codes the tests send: the left one selects, like 5 and fire.
		if(keyCode==KEY_NUM5||action==FIRE||keyCode==-6)
			selectKey=1;
		if(keyCode==-7)
			backKey=1;
	}
}
