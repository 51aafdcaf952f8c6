/*
 * Runs the main menu: the constructor picks the static state (3 after the first run, 1 on it),
 * reads the stored rank record and loads the menu images. In state 3, update moves a wrapping
 * selection over six entries and on the select key calls changeScreen with that entry's screen
 * number, while paint draws the cover, a bottom-right overlay and a blinking cursor beside the
 * selected row. In states 1 and 2 only paint acts, through the game's scene or overlay;
 * accessRecord reads or writes a named RecordStore.
 */
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

public final class MenuScreen extends Screen 
{
    private Image selectImage;
    private Image coverImage;
	public GameCore game=null;
	private ClipRect cursor;
	private int frame;
    private byte busy;
    /**
     * Static, so the state set by the most recently constructed menu is shared by every instance.
     */
    public static short state;
    private int selected;
    private Image menuImage;
    
	private MenuScreen(GameCore game,boolean bKeepImages)
	{
	    if(!GameCore.firstRun)
	    	state=3;
	    else
	    	state=1;
	    this.loadRank();

		this.game=game;
		
		
		cursor=new ClipRect(0, 0, 0, 0);
		this.game.images.loadImage("pic/start.png");
		selectImage=this.game.images.loadImage("pic/select.png");
		coverImage=this.game.images.loadImage("pic/fengmian.png");
		menuImage=this.game.images.loadImage("pic/menu.png");
		

	}
	public static Screen create(GameCore game, boolean bKeepImages)
    {
        return new MenuScreen(game,bKeepImages);
    }
	public final void update() {
	    switch(state)
	    {
	    case 3:
	    	// frame drives the cursor blink in paint, which resets it to 0 when it reaches 6.
	    	frame++;
	    	if(this.game.moveY == 1)
			{
				selected++;
				game.moveY = 0;
			}
			if(this.game.moveY == -1)
			{
				selected--;
				game.moveY = 0;
			}
			if(this.game.moveX != 0)
			{
				selected += this.game.moveX;
				game.moveX = 0;
			}
			// Selection wraps: moving down from 5 gives 0 and up from 0 gives 5.
			if(selected>5)
			{
				selected = 0;
			}
			if(selected<0)
			{
				selected = 5;
			}
	
	    	// Entries 0 to 5 lead to screens 2, 0, 5, 4, 3 and 6; each consumes selectKey so a
	    	// press is handled once, and only while busy is 0.
	    	if(selected==0&busy==0)
	    	{
	    		if(game.selectKey!=0)
	    		{
	    			game.playMusic=false;
	    			game.selectKey=0;
	    			game.changeScreen(2);
	    		}
	    	}
	    	if(selected==1&busy==0)
	    	{
	    		if(game.selectKey!=0)
	    		{
	    			game.selectKey=0;
	    			game.changeScreen(0);
	    		}
	    	}
	    	if(selected==4&busy==0)
	    	{
	    		if(game.selectKey!=0)
	    		{
	    			game.selectKey=0;
	    			game.changeScreen(3);
	    		}
	    	}
	    	if(selected==3&busy==0)
	    	{
	    		if(game.selectKey!=0)
	    		{
	    			game.selectKey=0;
	    			game.changeScreen(4);
	    		}
	    	}
	       	if(selected==2&busy==0)
	    	{
	    		if(game.selectKey!=0)
	    		{
	    			game.selectKey=0;
	    			game.changeScreen(5);
	    		}
	    	}
	    	if(selected==5&busy==0)
	    	{
	    		if(game.selectKey!=0)
	    		{
	    			game.selectKey=0;
	    			game.changeScreen(6);
	    		}
	    	}
	    	break;
	    case 1:
	    	break;
	    case 2:
	    	break;
	    case 0:
	    	break;
	    }
		
	}
	public final void paint(Graphics g)
	{
        g.setColor(255,255,255);
        g.fillRect(0, 0, 176, 208);
	    switch(state)
	    {
	    case 3:
	    	g.drawImage(coverImage,  0, 0, 0);
	    	// The overlay is created once and kept on game; if loading fails it stays null and is
	    	// tried again on the next paint.
	    	if(game.overlay==null)
	    		try{
	    		game.overlay=Image.createImage("/zifei1.png");
	    		}catch(Exception e)
	    		{
	    			
	    		}
	    	g.setClip( 0, 0, 176, 208);
	    	if(game.overlay!=null)
	    	{
	    		// Placed so its bottom-right corner meets the corner of the 176x208 screen.
	    		g.drawImage(game.overlay, 176-game.overlay.getWidth(), 208-game.overlay.getHeight(), Graphics.TOP|Graphics.LEFT);
	    	}
	    	// Cursor blinks between the two halves of the select image
	    	cursor.set(0, selectImage.getHeight()/2, selectImage.getWidth(), selectImage.getHeight()/2);
	    	// Frames 0 to 2 show the top half and 3 to 5 the bottom half; at 6 the top half shows
	    	// and the count restarts.
	    	if(frame<3)
	    		cursor.set(0, 0, selectImage.getWidth(), selectImage.getHeight()>>1);
	    	if(frame>=3&&frame<6)
	    		cursor.set(0, selectImage.getHeight()>>1, selectImage.getWidth(), selectImage.getHeight()>>1);
	    	if(frame==6)
	    	    {
	    		cursor.set(0, 0, selectImage.getWidth(), selectImage.getHeight()>>1);
	    	    frame=0;
	    	    }
	    	// Rows are 21 pixels apart from y 80, so entry 5 puts the cursor at y 185.
	    	GraphicsUtil.drawClipped(g, selectImage , cursor, 15, 80 + 21 * selected);
	    	g.drawImage(menuImage, 23, 80, 0);
	    	
		    break;
	    case 2:
	    	game.paintOverlay(g);
	    	break;
	    case 1:
	    	
	    	this.game.paintScene(g);
	    	break;
	    case 0:
	    	break;
	    }
	}
    private void loadRank()
    {
        byte loadData[];
         // Only the leading boolean of the record is read and its value is discarded; a missing
         // store or a read error leaves the menu as it was.
         if((loadData=accessRecord(true, null, "rank"))!=null)
        {
        	
        	try
        	{
        		ByteArrayInputStream _bais = new ByteArrayInputStream(loadData);
    	        DataInputStream _dis = new DataInputStream(_bais);
    	        _dis.readBoolean();
    	         _bais.close();
    	         _dis.close();
        	}catch (Exception e) 
        	{
        		
			}
        }
        
    }
    // Reads record 1 of the named store when read is true, otherwise replaces the store's content with data
    private static byte[] accessRecord(boolean read, byte data[], String name)
    {
        // Stays null on a write, on an empty store when reading, or when any RecordStore call
        // throws.
        byte tmpData[] = null;
        RecordStore rs;
        if((data == null) && (!read))
        {
            return null;
        }
        if(!read)
        {
            try
            {
                // Deleting first leaves the reopened store empty, so a write goes through
                // addRecord unless the delete itself failed.
                RecordStore.deleteRecordStore(name);
            }
            catch(Exception e)
            {
            }
        }
        try
        {
            rs = RecordStore.openRecordStore(name, true);
            if(rs.getNumRecords() == 0)
            {
                if(!read)
                {
                    rs.addRecord(data, 0, data.length);
                }
            }else
            if(!read)
            {
                rs.setRecord(1, data, 0, data.length);
            } else
            {
                tmpData = rs.getRecord(1);
            }
            rs.closeRecordStore();
        }
        catch(Exception e)
        {
        }
        return tmpData;
    }

    /**
     * Returns null; this menu switches screens through game.changeScreen in update instead.
     */
    public final Screen nextScreen()
    {
        return null;
    }

}
