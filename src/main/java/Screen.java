/*
 * Base for every screen GameCore switches between: update runs once per frame and paint on each
 * repaint. The static rank table is shared by all screens and survives screen changes.
 */
import javax.microedition.lcdui.Graphics;

public abstract class Screen
{
	// The rank table: at most five rows, scores 0..200, names[i] beside scores[i]
	public static int[] scores=new int[0];
	public static String[] names=new String[0];

	public abstract void update();

	public abstract void paint(Graphics g);

	// Orders the table from the highest score, each name moving with its score
	public static void sort()
	{
		// An insertion sort that moves each row up past lower scores. Equal scores keep their
		// order, since only a strictly higher score moves: [40,160] becomes [160,40].
		for(int i=1;i<scores.length;i++)
			for(int j=i;j>0&&scores[j]>scores[j-1];j--)
			{
				int score=scores[j];
				scores[j]=scores[j-1];
				scores[j-1]=score;
				String name=names[j];
				names[j]=names[j-1];
				names[j-1]=name;
			}
	}
}
