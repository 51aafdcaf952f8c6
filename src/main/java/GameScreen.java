/*
 * One play of the quiz: five questions in a shuffled order, each answered with up, down and
 * select, or left to run out on a per-question timer set from GameCore.level. The summed points
 * show on a result page as a percentage and a diary line. Then a TextBox takes a name, and
 * commandAction writes the name and total into Screen's shared rank table before switching to the
 * rank screen. While paused, update is not called, so the question, cursor and timer stay exactly
 * as they were left.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

public final class GameScreen extends Screen implements CommandListener
{
	// The girl's questions, each with three answers
	static final String[][] questions={
		{"周末你想带我去哪里？","看一场电影","陪你去逛街","在家睡大觉"},
		{"我生日那天你会送什么？","一束玫瑰花","一条短信","亲手做的礼物"},
		{"我生气的时候你会怎么办？","耐心哄你开心","等你自己消气","请你吃好吃的"},
		{"你觉得我哪里最可爱？","你的新衣服","你的笑容","你的成绩"},
		{"下雨天我没带伞，你会？","把伞给你","陪你一起淋雨","自己先跑回家"}};
	// The points of each answer above; five best answers make 200
	static final int[][] points={{20,40,0},{20,0,40},{40,0,20},{0,40,20},{40,20,0}};
	public GameCore game=null;
	private Image background;
	private int[] order;
	// 0..4 the question asked, 5 the result page, 6 the name box
	private int question;
	private int selected;
	private int frames;
	private int total;
	private TextBox nameBox;
	private GameScreen(GameCore game)
	{
		this.game=game;
		background=game.images.loadImage("pic/beijin2.png");
		order=new int[]{0,1,2,3,4};
		// Shuffles the five question indexes by swapping each slot, from the last down, with slot
		// randomInt(0, i). order[question] is then the table row asked at each step, used for both
		// the text and the points.
		for(int i=4;i>0;i--)
		{
			int j=GraphicsUtil.randomInt(0, i);
			int k=order[i];
			order[i]=order[j];
			order[j]=k;
		}
		// Level 5 gives 100 frames and level 4 gives 80.
		frames=game.level*20;
	}

	public static Screen create(GameCore game)
	{
		return new GameScreen(game);
	}

	public final void update()
	{
		// The name box is current, so nothing happens here until commandAction.
		if(question==6)
			return;
		// The right soft key pauses: the game stays kept on GameCore until its result page.
		if(game.backKey!=0)
		{
			game.needsRepaint=true;
			game.backKey=0;
			game.changeScreen(1);
			return;
		}
		if(question==5)
		{
			if(game.selectKey!=0)
			{
				game.selectKey=0;
				question=6;
				// The name is at most four characters of any kind.
				nameBox=new TextBox("输入姓名", "", 4, TextField.ANY);
				nameBox.addCommand(new Command("确定", Command.OK, 1));
				nameBox.setCommandListener(this);
				Display.getDisplay(game.midlet).setCurrent(nameBox);
			}
			return;
		}
		if(game.moveY!=0)
		{
			// Wraps over the three answers: from 0, up gives (0-1+3)%3 = 2.
			selected=(selected+game.moveY+3)%3;
			game.moveY=0;
		}
		// Frames are 100 ms, so level × 20 frames is level × 2 seconds; a question run out scores 0.
		frames--;
		if(game.selectKey!=0||frames<=0)
		{
			// Points come only from a select; a timeout moves on with nothing added.
			if(game.selectKey!=0)
				total+=points[order[question]][selected];
			game.selectKey=0;
			game.needsRepaint=true;
			question++;
			selected=0;
			frames=game.level*20;
			if(question==5)
				game.keptGame=null;
		}
	}

	public final void paint(Graphics g)
	{
		g.drawImage(background,  0, 0, 0);
		g.setColor(0);
		g.setFont(Font.getFont(Font.FACE_PROPORTIONAL,Font.STYLE_PLAIN,Font.SIZE_SMALL));
		if(question<5)
		{
			String[] q=questions[order[question]];
			g.drawString("第"+(question+1)+"题", 7, 20, 0);
			// Rounds the frames up to seconds: 100 or 91 frames show 10, 90 shows 9, and 1 shows
			// 1.
			g.drawString("剩余"+(frames+9)/10+"秒", 120, 20, 0);
			g.drawString(q[0], 7, 50, 0);
			for(int i=0;i<3;i++)
				g.drawString(q[1+i], 30, 90+20*i, 0);
			// The box sits 2 px above the chosen answer's text row at 90+20*selected.
			g.drawRect(25, 88+20*selected, 120, 16);
		}
		else
		{
			// Halving the total turns 0..200 into a percentage: a total of 140 shows 70%.
			g.drawString("感情指数 "+total/2+"%", 7, 50, 0);
			g.drawString("少女日记：", 7, 80, 0);
			// Three bands by total: 150 and up, 80 to 149, and below 80.
			if(total>=150)
				g.drawString("今天和他在一起，好开心！", 7, 100, 0);
			if(total>=80&&total<150)
				g.drawString("他人还不错，再看看吧。", 7, 100, 0);
			if(total<80)
				g.drawString("唉，他一点也不懂我。", 7, 100, 0);
		}
		g.drawString("确定", 7, 180, 0);
		g.drawString("暂停", 150, 180, 0);
	}

	// The name box's OK: the name and the total go into the rank, which shows next
	public final void commandAction(Command c, Displayable d)
	{
		int n=Screen.scores.length;
		if(n<5)
		{
			// With fewer than five rows the table grows by one, leaving a last slot of 0 and null
			// that the branch below always fills.
			int[] scores=new int[n+1];
			String[] names=new String[n+1];
			System.arraycopy(Screen.scores, 0, scores, 0, n);
			System.arraycopy(Screen.names, 0, names, 0, n);
			Screen.scores=scores;
			Screen.names=names;
		}
		// The table is kept sorted, so its last row is the lowest.
		if(n<5||total>Screen.scores[4])
		{
			Screen.scores[Screen.scores.length-1]=total;
			Screen.names[Screen.names.length-1]=nameBox.getString();
			// Sorting moves the new row up to its place: [200,120,80,40,0] with 160 written over
			// the 0 becomes [200,160,120,80,40].
			Screen.sort();
		}
		// The canvas is made current again before the rank screen replaces this one.
		Display.getDisplay(game.midlet).setCurrent(game);
		game.needsRepaint=true;
		game.changeScreen(3);
	}
}
