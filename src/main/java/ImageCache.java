/*
 * Loads images from the application's resources once per path, then hands back the same Image
 * object on every later call with that path.
 */
import java.util.Hashtable;

import javax.microedition.lcdui.Image;

public final class ImageCache
{
	private Hashtable images;

	private ImageCache()
	{
		images=new Hashtable();
	}

	public static ImageCache create()
	{
		return new ImageCache();
	}

	// The image at "/" + path, kept by path; null where it can't load
	public final Image loadImage(String path)
	{
		Image image=(Image)images.get(path);
		// A failed load stores nothing, so each later call with that path tries again.
		if(image==null)
			try{
			image=Image.createImage("/"+path);
			images.put(path, image);
			}catch(Exception e)
			{
			}
		return image;
	}
}
