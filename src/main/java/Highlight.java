/**
 * Resets the table to zero rows by giving Screen new, empty score and name arrays.
 */
public final class Highlight
{
	// RankScreen's 删除记录: empties the rank table
	public static void clear()
	{
		Screen.scores=new int[0];
		Screen.names=new String[0];
	}
}
