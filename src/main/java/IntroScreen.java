/*
 * Shows a scrolling text page with intro, rules and controls sections over a background. update
 * consumes the back or select key to call changeScreen(1), and turns vertical moves into a
 * scroll_y kept in 0..60; paint shifts every text row up by scroll_y*4 pixels.
 */
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class IntroScreen extends Screen 
{
	public GameCore game=null;
	private Image background;
	/**
	 * Scroll step count, kept in 0..60 by update; each unit moves the text up 4 pixels in paint.
	 */
	private int scroll_y;
	private IntroScreen(GameCore game)
	{
		
		this.game=game;
		background=this.game.images.loadImage("pic/beijin2.png");
	}

	public static Screen create(GameCore game)
    {
        return new IntroScreen(game);
    }

	
	public final void update()
	{
		if(game.backKey!=0)
		{
			game.needsRepaint=true;
			// Keys are cleared once handled so the same press does not act again on the next
			// update.
			game.backKey=0;
			game.changeScreen(1);
		}
		if (game.selectKey != 0) {
			game.needsRepaint = true;
			game.selectKey = 0;
			game.changeScreen(1);

		}
		if (game.moveY != 0) {
			// Each move adds 4 to scroll_y, so one key press scrolls the text 16 pixels.
			scroll_y = scroll_y + game.moveY * 4;
			game.moveY = 0;
		}

		if (scroll_y >= 60) {
			scroll_y = 60;
		}
		if (scroll_y <= 0) {
			scroll_y = 0;
		}
	}
	
	public final void paint(Graphics g)
	{
		g.drawImage(background,  0, 0, 0);
		g.setColor(0);
	    g.setFont(Font.getFont(Font.FACE_PROPORTIONAL,Font.STYLE_PLAIN,Font.SIZE_SMALL));
		// Each row sits at its base y minus scroll_y*4 plus 8; at scroll_y 60 the header is at
		// -212, off the top, and the last row at 93.
		g.drawString(new String("[游戏简介]"), 55, 20-scroll_y*4+8, 0);
		g.drawString(new String("关于情感的世界没有人能"),  25, 40-scroll_y*4+8,0);
		g.drawString(new String("真的了解，所谓花非花，物非"), 7, 55-scroll_y*4+8,0);
		g.drawString(new String("物，爱情咒语里看似对的事情"), 7, 70-scroll_y*4+8,0);
		g.drawString(new String("也许是错的，看似错的未尝不"), 7, 85-scroll_y*4+8,0);
		g.drawString(new String("是对的，又有哪个人真能看破"), 7, 100-scroll_y*4+8,0);
		g.drawString(new String("世间的红尘？美丽的女孩却永"), 7, 115-scroll_y*4+8,0);
		g.drawString(new String("远感觉那么遥远。她的心到远"), 7, 130-scroll_y*4+8,0);
		g.drawString(new String("底给了谁，你永看不透。唯一"), 7, 145-scroll_y*4+8,0);
		g.drawString(new String("记住的是：时间可以改变一切，"), 7, 160-scroll_y*4+8,0);
		g.drawString(new String("唯一不变的是你真诚的心……"), 7, 175-scroll_y*4+8,0);
		g.drawString(new String("[游戏规则]"), 55, 195-scroll_y*4+8,0);
		g.drawString(new String("规定时间内回答女孩提出"), 25, 210-scroll_y*4+8,0);
		g.drawString(new String("的问题，获得少女日记，不同"), 7, 225-scroll_y*4+8,0);
		g.drawString(new String("的选择导致不同的结果，能否"), 7, 240-scroll_y*4+8,0);
		g.drawString(new String("获得少女的芳心就看你的了。"), 7, 255-scroll_y*4+8,0);
		g.drawString(new String("[操作说明]"), 55, 275-scroll_y*4+8,0);
		g.drawString(new String("手机键：2上8下4左6右5确认"), 7, 295-scroll_y*4+8,0);
		g.drawString(new String("右软键：暂停"), 7, 310-scroll_y*4+8,0);
		g.drawString(new String("左软键：确认"), 7, 325-scroll_y*4+8,0);
	}
}
