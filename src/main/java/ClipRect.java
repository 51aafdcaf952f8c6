// A source region of an image, as GraphicsUtil.drawClipped draws it
public final class ClipRect
{
	/**
	 * offsetX and offsetY give the region's top-left corner in the source image, and width and
	 * height give its size in pixels.
	 */
	public int offsetX;
	public int offsetY;
	public int width;
	public int height;

	public ClipRect(int offsetX, int offsetY, int width, int height)
	{
		set(offsetX, offsetY, width, height);
	}

	public final void set(int offsetX, int offsetY, int width, int height)
	{
		this.offsetX=offsetX;
		this.offsetY=offsetY;
		this.width=width;
		this.height=height;
	}
}
