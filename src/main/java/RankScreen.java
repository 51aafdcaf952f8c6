/*
 * Shows the five-row ranking table built from the shared Screen scores and names; update returns
 * to screen 1 on back, or on select after clearing Highlight.
 */
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class RankScreen extends Screen 
{
	public GameCore game=null;
	private Image background;
	public Highlight highlight;
	private Image rankTitle;
	private RankScreen(GameCore game)
	{
		this.game=game;
		background=game.images.loadImage("pic/beijin2.png");
		rankTitle=game.images.loadImage("pic/paihang.png");
		highlight= new Highlight();
	}

	public static Screen create(GameCore game)
    {
        return new RankScreen(game);
    }
	
	public final void update()
	{
		if(game.backKey!=0)
		{
			game.needsRepaint=true;
			
			game.backKey=0;
			game.changeScreen(1);
		}
		if(game.selectKey!=0)
		{
			Highlight.clear();
			game.needsRepaint=true;
			game.selectKey=0;
			game.changeScreen(1);
		}
	}
	
	public final void paint(Graphics g)
	{
	    g.setFont(Font.getFont(Font.FACE_PROPORTIONAL,Font.STYLE_PLAIN,Font.SIZE_SMALL));
		
		/*排行榜信息*/
		int[] percents=new int[5];
		String place;
		int[] rankScores = Screen.scores;
		String[] rankNames = Screen.names;
		
		for(int i=0;i<rankScores.length;i++)
			percents[i] = rankScores[i] / 2;
		Screen.sort();
		
		g.drawImage(background,  0, 0, 0);
		// Subtraction binds tighter than the shift, so this centres the title: a 100-pixel-wide
		// title lands at x 38.
		g.drawImage(rankTitle,176-rankTitle.getWidth()>>1,10, 0);
		g.drawString("名次", 10, 40, 0);
		g.drawString("姓名", 60, 40, 0);
		g.drawString("感情指数", 110, 40, 0);
		g.drawString("删除记录", 7, 180, 0);
		g.drawString("返回", 150, 180, 0);
		
		for(byte k=0;k<rankScores.length;k++){
			g.setColor(0,0,0);
			// Scores and names end at x = 140 and x = 75, with rows 20 px apart from y = 80.
			g.drawString(percents[k]+"%", 140, 80+20*k, Graphics.RIGHT|Graphics.TOP);
			g.drawString(rankNames[k], 75, 80+20*k, Graphics.RIGHT|Graphics.TOP);
		}
		// Place numbers 1 to 5 are drawn on their own, on the same 20-pixel rows as the scores.
		for (int i = 0; i < 5; i++){
			g.setColor(0,0,0);
			place=i+1+"";
			g.drawString(place, 20, 80+20*i, 0);
		}
	}
}
