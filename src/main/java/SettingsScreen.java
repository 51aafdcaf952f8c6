/*
 * Lets the player toggle difficulty and sound on two rows with two choices each. The constructor
 * maps game.level and game.soundOn to column indices, update moves the row and column with
 * wrap-around and writes both back into game on every call, and paint boxes the chosen column in
 * each row.
 */
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class SettingsScreen extends Screen 
{
	public GameCore game=null;
	private Image background;
	private int levelColumn;
	private int selIndex;
	private int row;
	private SettingsScreen(GameCore game)
	{
		
		this.game=game;
		background=this.game.images.loadImage("pic/beijin2.png");
		// update writes both settings back every frame, so the cursors start on the kept choice.
		levelColumn=5-game.level;
		selIndex=game.soundOn;
	}

	public static Screen create(GameCore game)
    {
        return new SettingsScreen(game);
    }

	
	public final void update()
	{
		if(game.backKey!=0)
		{
			game.needsRepaint=true;
			game.backKey=0;
			game.changeScreen(1);
		}
		if (game.selectKey != 0) {
			game.needsRepaint = true;
			game.selectKey = 0;
			game.changeScreen(1);

		}
		// Row 0 edits difficulty through levelColumn, and row 1 edits sound through selIndex.
		if (game.moveY != 0) {
			row = row + game.moveY;
			game.moveY = 0;
		}

		if (game.moveX != 0 && row == 0) {
			levelColumn = levelColumn + game.moveX;
			game.moveX = 0;

		}

		if (game.moveX != 0 && row == 1) {
			selIndex = selIndex + game.moveX;
			game.moveX = 0;
		}

		// With only two choices, any move left or right toggles between columns 0 and 1.
		if (levelColumn > 1) {
			levelColumn = 0;
		}
		if (levelColumn < 0) {
			levelColumn = 1;
		}
		if (selIndex > 1) {

			selIndex = 0;

		}

		if (selIndex < 0) {
			selIndex = 1;
		}

		if (row > 1) {
			row = 0;
		}
		if (row < 0) {
			row = 1;
		}

		// Column 0, the left option, gives level 5 and column 1 gives level 4; selIndex 0 is the
		// left sound option.
		game.level = 5 - levelColumn;
		game.soundOn = selIndex;

	}
	
	public final void paint(Graphics g)
	{
		g.drawImage(background,  0, 0, 0);
		g.setColor(0);
	    g.setFont(Font.getFont(Font.FACE_PROPORTIONAL,Font.STYLE_PLAIN,Font.SIZE_SMALL));
	    g.setColor(0,13,45);
		g.drawString(new String("游戏设置"), 70, 35,0);
	    g.setColor(0, 0, 0);
		g.drawString("难度:", 35,80,0);	
		g.drawString(new String("普通"), 85, 80, 0);
		g.drawString(new String("困难"), 125, 80, 0);
		g.drawString("声音:",35,100,0);
		g.drawString(new String("开启"),85, 100,0);
		g.drawString(new String("关闭"), 125, 100,0);
		g.setColor(0, 0, 0);
		// Boxes sit 40 pixels apart from x 80, framing the label at x 85 or x 125.
		g.drawRect(80 + levelColumn * 40, 79, 31, 14);
		g.drawRect(80 + selIndex * 40, 99, 31, 14);
		g.drawString("确定", 7, 180, 0);
		g.drawString("返回", 150, 180, 0);
	}
}
