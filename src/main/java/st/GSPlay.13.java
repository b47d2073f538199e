package st;

import com.cn.R;
import com.dralatec.functions.Functions;
import com.dralatec.group.base.GroupBin;
import com.dralatec.group.role.SimpleGroups;
import com.dralatec.pub.GCanvas;
import com.dralatec.pub.Graphics;
import com.dralatec.pub.Image;
import com.dralatec.pub.STA;
import com.dralatec.pub.Text;
import com.dralatec.pub.UI;

public class GSPlay implements GroupBin{
	public static String url;
	public static int mode;
	
	private Image imgLast;
	private boolean isQuit;
	private boolean bQuitNoDraw;
	private static final int unfillRect[];
	private static final int movieTxtW;
	public static byte activeIndex=0;
	private int zmenuFrame=0;
	private int iauoy=0;
	private int iadoy=0;
	public static int count1;
	public static GameMain gmain;
	private int cntConnect;
	private byte[] TextBytes;
	private int cntHot;
	private int iCurLine;
	private int iCurPage;
	private int iLineAll;
	private int iPageAll;
	private Image imgHot;
	private String[] loadingTips;
	private SimpleGroups movieGroups;
	private SimpleGroups startGroups;
	private int movieFrame;
	private int movieAlpha;
	private int movieDelay;
	private int movieAction;
	private int movieSence;
	private String introStr;
	private String introStr2;
	private Text activeIntro;
	private int tY;
/**
 * Advances the intro movie by one step per call: draws frame movieFrame, then steps the caption
 * fade state machine held in movieAction (0..15). Caption text appears only while movieAlpha is 0.
 */
public void drawMovie( Graphics g,int old) {
		count1++;
		GCanvas.clearScreen(0);
		movieGroups.loadRawGroup(movieFrame);		
		movieGroups.draw(UI.cw/2-movieGroups.getOffsetX(),UI.ch/2-movieGroups.getOffsetY(),20,0);
		if(movieFrame>=87){
			// black out everything outside the frame rectangle
			g.setColor(0);
			g.fillRect(0,0,unfillRect[0],UI.ch);
			g.fillRect(0,0,UI.cw,unfillRect[1]);
			g.fillRect(unfillRect[2],0,UI.cw-unfillRect[2],UI.ch);
			g.fillRect(0,unfillRect[3],UI.cw,UI.ch-unfillRect[3]);
		}
		drawBackBtn("跳过", 0, 0xFFCC33);
		switch (GCanvas.iKeyPress) {
		
		case -7:
			setMode(13);
			break;
		}
			
		// lty is the caption's top edge and depends on the stage: UI.ch-96, UI.ch-128 or
		// UI.ch-160, with another 33 pixels off the first stage. Multi-line captions then step
		// down 32 pixels per line.
		int y=UI.ch-96;
		int lty=y;
		switch(movieAction){
		case 0:
			lty=UI.ch-96-30-3;
			break;
		case 1:
			lty=UI.ch-96-30-3;
			// Fades the dark overlay in by 20 per call. 0→100 takes five calls, after which the
			// next story line is split into loadingTips for the next caption.
			movieAlpha+=20;
			if(movieAlpha>100){
				movieAlpha=100;
				movieAction++;				
				movieSence++;
				movieFrame++;
				// movieSence indexes Data.storyStrs, so storyStrs needs at least as many entries
				// as the stages that advance it; otherwise this throws.
				loadingTips=Text.splitString(Data.storyStrs[movieSence], '\n', movieTxtW);
			}
			break;
		case 2:
			movieAlpha-=20;
			if(movieAlpha<=0){
				movieAlpha=0;
				movieAction++;
			}
			lty=UI.ch-96;
			break;
		case 3:
			lty=UI.ch-96;
			break;
		case 4:
			lty=UI.ch-96;
			movieAlpha+=20;
			if(movieAlpha>=100){
				movieAlpha=100;
				movieAction++;
				movieFrame++;
			}
			break;
		case 5:
			movieAlpha-=20;
			if(movieAlpha<=0){
				movieAlpha=0;
				movieAction++;
				movieSence++;
				loadingTips=Text.splitString(Data.storyStrs[movieSence], '\n', movieTxtW);	
			}
			lty=UI.ch-64-96;
			break;
			
		case 6:
			lty=UI.ch-64-96;
			break;
			
		case 7:
			movieAlpha+=20;
			if(movieAlpha>=100){
				movieAlpha=100;
				movieAction++;
				movieFrame++;
			}
			lty=UI.ch-64-96;
			break;
			
		case 8:
			movieAlpha-=20;
			if(movieAlpha<=0){
				movieAlpha=0;
				movieAction++;
				movieSence++;
				loadingTips=Text.splitString(Data.storyStrs[movieSence], '\n', movieTxtW);	
			}
			lty=UI.ch-64-96;
			break;
		case 9:
			lty=UI.ch-64-96;
			break;
			
		case 10:
			movieAlpha+=20;
			if(movieAlpha>=100){
				movieAlpha=100;
				movieAction++;
				movieFrame++;
			}
			lty=UI.ch-64-96;
			break;
		
		case 11:
			movieAlpha-=20;
			if(movieAlpha<=0){
				movieAlpha=0;
				movieAction++;
				movieSence++;
				loadingTips=Text.splitString(Data.storyStrs[movieSence], '\n', movieTxtW);	
			}
			lty=UI.ch-32-96;
			break;
		case 12:
			lty=UI.ch-32-96;
			break;
		case 13:
			movieAlpha+=20;
			if(movieAlpha>=100){
				movieAlpha=100;
				movieAction++;
				movieFrame++;
			}
			lty=UI.ch-64-96;
			break;
		case 14:
			movieAlpha-=20;
			if(movieAlpha<=0){
				movieAlpha=0;
				movieAction++;
				movieSence++;
				loadingTips=Text.splitString(Data.storyStrs[movieSence], '\n', movieTxtW);	
			}
			lty=UI.ch-32-96;
			break;
			
		case 15:
			lty=UI.ch-32-96;
			break;
		}	
		// The overlay alpha runs from 0 (fully clear) to 100 (fully covered). The cases above keep
		// it clamped to that range.
		Functions.fillRect(0,0,UI.cw,UI.ch,0,movieAlpha);
		if(movieAlpha==0){		
			g.setColor(0xFFCC00);
			// One line is drawn centered. Several lines share a left edge so that wrapped text
			// keeps its alignment: for a 400 wide screen and movieTxtW of 300, x is 50.
			if(loadingTips.length==1){
				g.drawString(loadingTips[0], UI.cw>>1, lty+4, Graphics.TOP | Graphics.HCENTER);
			}else{
				for(int i=0;i<loadingTips.length;i++){
					g.drawString(loadingTips[i], (UI.cw-movieTxtW)>>1, lty+4, Graphics.TOP | Graphics.LEFT);
					lty+=32;
				}
			}
			// Frames 87..107 form five title cards of four frames each, numbered 91, 95, 99, 103
			// and 107. The card name shown is the range that movieFrame falls in.
			if(movieFrame>=87){
				int ty=62;
				if(movieFrame<=91){
					g.drawString(Data.senceNames[0], UI.cw>>1, ty, Graphics.TOP | Graphics.HCENTER);
				}else if(movieFrame<=95){
					g.drawString(Data.senceNames[1], UI.cw>>1, ty, Graphics.TOP | Graphics.HCENTER);
				}else if(movieFrame<=99){
					g.drawString(Data.senceNames[2], UI.cw>>1, ty, Graphics.TOP | Graphics.HCENTER);
				}else if(movieFrame<=103){
					g.drawString(Data.senceNames[3], UI.cw>>1, ty, Graphics.TOP | Graphics.HCENTER);
				}else if(movieFrame<=107){
					g.drawString(Data.senceNames[4], UI.cw>>1, ty, Graphics.TOP | Graphics.HCENTER);
				}
			}
			 
			// Frames advance only on every third call, so playback speed depends on the paint
			// rate.
			if(count1%3==0){
				// Frames 19, 34, 52, 71 and 85 are the points where the picture stops and a
				// caption fade begins. movieAction moves on, and its odd fade-in stages later bump
				// movieFrame past the stop.
				if(movieFrame==19){
					movieAction++;
					movieFrame++;
					movieAlpha=0;
				}else if(movieFrame==34){
					movieAction++;
					movieFrame++;
					movieAlpha=0;
				}else if(movieFrame==52){
					movieAction++;
					movieFrame++;
					movieAlpha=0;
				}else if(movieFrame==71){
					movieAction++;
					movieFrame++;
					movieAlpha=0;
				}
				else if(movieFrame==85){
					movieAction++;
					movieFrame++;
					movieAlpha=0;
				}else {
					// movieDelay holds the last frame of each title card. While it counts down,
					// the early return skips the end check below.
					if(movieDelay>0){
						movieDelay--;
						return;
					}
					movieFrame++;
					// Each card's last frame gets 16 extra ticks, which is 48 calls.
					if(movieFrame==91)
						movieDelay=16;
					else if(movieFrame==95)
						movieDelay=16;
					else if(movieFrame==99)
						movieDelay=16;
					else if(movieFrame==103)
						movieDelay=16;
					else if(movieFrame==107)
						movieDelay=16;
					}
				// Going past the last title card ends the movie, the same way the skip key (-7)
				// does.
				if(movieFrame>107)
					setMode(13);
				}
		}
	}
	/**
	 * Draws a filled frame: an outer rect in the border color and an inner rect inset by bw/bh on
	 * each side. bw*2 must not exceed rw, or the inner width goes negative.
	 */
	public static void drawDCRect(Graphics g,int rx,int ry,int rw,int rh,int bw,int bh)
	{
		g.setColor(0xE2A11F);
		g.fillRect(rx, ry, rw, rh);
		g.setColor(0xF7D7BE);
		g.fillRect(rx+bw, ry+bh, rw-bw*2, rh-bh*2);
	}
	/**
	 * color1 is not read here. Only color2 (border) and color3 (fill) are used.
	 */
	public static void drawDCRect(Graphics g,int rx,int ry,int rw,int rh,int bw,int bh,int color1,int color2,int color3)
	{
		g.setColor(color2);
		g.fillRect(rx, ry, rw, rh);
		g.setColor(color3);
		g.fillRect(rx+bw, ry+bh, rw-bw*2, rh-bh*2);
	}
	/**
	 * Outlines text by drawing it in colorBack shifted one pixel in four directions, then drawing
	 * colorUP on top. If the two colors are equal, only a single draw is made.
	 */
	public static void drawDCStr(Graphics g,String str,int x,int y,int anchor,int colorUP,int colorBack)
	{
		if(colorBack != colorUP)
		{
			g.setColor(colorBack);
			g.drawString(str, x-1, y, anchor);
			g.drawString(str, x+1, y, anchor);
			g.drawString(str, x, y-1, anchor);
			g.drawString(str, x, y+1, anchor);
		}
		g.setColor(colorUP);
		g.drawString(str, x, y, anchor);
	}




	public static void runThread(int id) {
		switch (id) {
		default:
			break;
		}
	}
	
	public void endThread(int id) {
		switch (id) {
		default:
			break;
		}
	}

	
		
		private void doForActiveSuccessInGame(){			
			if(activeIndex==2){
				setMode(2);
			}else{
				setMode(6);
				gmain.setMode(1);	
			}
		}
		
		private void toMainMenuFromMoreGame(){ 
			SoundLoop("title");
		}
		
		public void doForExit(boolean hasQuit){
			GCanvas.SoundStop();
			SoundStop();
			if(hasQuit){
				setMode(123);
			}else{
				setMode(124);
			}
		}
	
		
		public void drawHot(int x,int y){
			if(imgHot!=null){
				// The sprite sheet holds 22x10 cells stacked vertically. (cntHot%5)/3 gives 0 for
				// counts 0..2 and 1 for counts 3..4, so the two frames blink in a 3:2 ratio.
				GCanvas.drawPartImage(imgHot, x, y, 0, (cntHot%5)/3*10, 22, 10);
				cntHot=(cntHot+1)%50;
			}
		}
	private void initGJ(){	
	}
	
		/**
		 * txtByte[0] is the line count and txtByte[i] for i≥1 are the line lengths. Line i starts
		 * at the sum of the lengths before it, and the last line runs to the end of s. Lines sit
		 * 30 pixels apart.
		 */
		public void drawMultiString(Graphics g,String s

	, int x, int y, int anchor, int color,byte[] txtByte) {                
			g.setFont(GCanvas.font);
			g.setColor(color);
			int start=0;
	            for (int i=0; i<txtByte[0]; i++) {
	           int X = x;
	           if(i==0)start=0;
	           else start+=txtByte[i];
	               int end;
	               if (i +1>= txtByte[0]) {
	                   end = s.length(); 
	               }
	               else
	            	   end=start+txtByte[i+1];
	               // The end is clamped to the string length, and empty ranges are skipped, so a
	               // length table longer than s cannot overrun it.
	               if(end>= s.length()){
	            	   end=   s.length(); 
	            	   }
				if(start<end)
					g.drawString(s.substring(start, end), X, i * 30+y, anchor);
	            }
			}
	/**
	 * Per-mode setup that runs on entering a mode. Modes 122 and 126 differ only in which intro
	 * string they load.
	 */
	private void changeModeGJ(){
		switch (mode) {
		case 2:
			isQuit=false;
			imgLast=null;
			break;
		case 6:
			imgHot=null;	
			break;
		case 121:
			cntConnect=0;
			break;
		case 122:
			GCanvas.enableSysPause(false);
			TextBytes=Text.splitLines(introStr, UI.cw-10, 6);
			if(E.JarSize>250)
				startGroups = new SimpleGroups(this, R.raw.zbigmapdata, 30);
			zmenuFrame=0;
			activeIntro.setText(introStr2);
			activeIntro.setColor(0xFFFFFF);
			activeIntro.setScrollW(8);
			activeIntro.splitByRect(UI.cw-360-8, D.Help_Height);
			iLineAll=activeIntro.lines;
			// Rounds the page count up. For example, 23 lines at 10 lines per page gives 3 pages.
			iPageAll=activeIntro.lines/D.Help_LinesPage;
			if(iLineAll%D.Help_LinesPage!=0){
				iPageAll++;
			}
			iCurPage=0;
			iCurLine=0;
			break;
		case 123:
			// The quit image is loaded once and kept. If loading fails, the screen is drawn
			// without it.
			if(imgLast==null)	try{
				imgLast=Image.createImage("/last.png");
			}catch (Exception e) {
				
			}
			break;
		case 125:
			SoundStop();
			STA.ucsms.openUrl("url");
			break;
		case 126:
			GCanvas.enableSysPause(false);
			if(E.JarSize>250)
				startGroups = new SimpleGroups(this, R.raw.zbigmapdata, 30);
			zmenuFrame=0;
			activeIntro.setText(introStr);
			activeIntro.setColor(0xFFFFFF);
			activeIntro.setScrollW(8);
			activeIntro.splitByRect(UI.cw-360-8, D.Help_Height);
			iLineAll=activeIntro.lines;
			iPageAll=activeIntro.lines/D.Help_LinesPage;
			if(iLineAll%D.Help_LinesPage!=0){
				iPageAll++;
			}
			iCurPage=0;
			iCurLine=0;
			break;
			default:
				
		}
	}
	private void paintGJ(Graphics g){
		
		switch (mode) {
		case 120:
			paintResult(g);			
			break;
		case 121:
			paintConnect(g);			
			break;
		case 122:
		case 126:
			paintActiveIntro(g);
			break;
		case 123:
			paintQuit(g);
			break;
		case 124:
			paintQuitToMoreGame(g);
			break;
		case 125:
			// Since bMustQuitToConnect always returns true, this mode never draws anything.
			if(bMustQuitToConnect()|| bQuitNoDraw)
				break;
			PubCode.paintSysPause();
		GCanvas.AddBtnAndRemoveOld(-6, 0, 0, UI.cw, UI.ch);
	    if (GCanvas.iKeyPress == -6) {
            GCanvas.ClearBtn();
            GCanvas.enableSysPause(true);
            toMainMenuFromMoreGame();
            setMode(2);
        }
		break;
		}
	}
	private void paintResult(Graphics g){
	}
	public void changeToResult(){
		setMode(120);
	}
	private void paintConnect(Graphics g){
		g.setColor(0);
		g.fillRect(0, 0, UI.cw, UI.ch);
		g.setColor(0xffffff);
		int h = 30, x=UI.cw >> 1, y=UI.ch/2 - h;
		g.drawString("激活中", x, y, Graphics.TOP | Graphics.HCENTER);
		cntConnect++;
		cntConnect %= 30;
		int space = 8;
		// One dot is added every 5 ticks, giving 0..5 dots across a 30-tick cycle.
		for(int i=0;i<cntConnect/5;i++)
			g.fillRect(x - 1 - 16 + i * space, y + h + 5, 2, 2);
	}
	public void paintActiveIntro(Graphics g) {
	    // The keys walk between the two intro pages: -6 goes back (122→121, 126→122), and -7 goes
	    // forward (122→126, then 126 starts preloading mode 2).
	    switch (GCanvas.iKeyPress) {
	        case -6:
	        	switch(mode){
	        	case 122:
	        		setMode(121);
	        		break;
	        	case 126:
	        		setMode(122);
	        		break;
	        	}
	        	break;
	        case -7:            
	            switch(mode){
	            case 122:
	            	setMode(126);
	        		break;
	        	case 126:
	        		setPreLoadingMode(2);
	            	break;
	            }
	            break;
	    }
	    
		switch (GCanvas.iKeyDown) {
		case 9:
		case 19:
		case 116:
			// Scrolling only happens when the text is longer than one page. iCurLine stays within
			// 0..iLineAll-Help_LinesPage.
			if (iLineAll>D.Help_LinesPage) {
				iCurLine=GCanvas.prevOption(iCurLine, iLineAll-D.Help_LinesPage,false);
				// iauoy and iadoy are small nudges of 4 that drain by 2 each frame, so each lasts
				// two frames.
				iauoy=4;
			}
			break;
		case 15:
		case 20:
		case 98:
			if (iLineAll>D.Help_LinesPage) {
				iCurLine=GCanvas.nextOption(iCurLine, iLineAll-D.Help_LinesPage,false);
				iadoy=4;
			}
			break;
		}
	    
	    g.setColor(0xFFFFE1);
	    g.fillRect(0, 0, UI.cw, UI.ch);
	    // startGroups exists only when JarSize>250 (see changeModeGJ), so this check has to match
	    // the one used there.
	    if(E.JarSize>250){
	    	startGroups.loadRawGroup(0);
	    	startGroups.draw(UI.cw >>1 , UI.ch >>1, 0);
	    	}else{
	    		drawDCRect(g, 0, 0, UI.cw, UI.ch, 2, 2);
	    		
	    	}
	    int sy=100;
		int l=iCurLine;
		for(int c=0;c<D.Help_LinesPage && l<iLineAll;c++,l++){
			drawDCStr(g, activeIntro.getString(l), 180, sy,  Graphics.TOP | Graphics.LEFT, 0xFFFEFD, 0x491401);
			sy+=30;
		}
		if(iLineAll>D.Help_LinesPage)
			Text.drawScroll(180, 100, iCurLine, D.Help_LinesPage, iLineAll, 8, D.Help_LinesPage*30);
		if(iauoy>0){
			iauoy-=2;
		}
		if(iadoy>0){
			iadoy-=2;
		}
		drawOKBtn("确认", 0, 0xFFFFFF);
		drawBackBtn("返回", 0, 0xFFFFFF);
        
	}
	private void paintActive(Graphics g) {
	    
	    int line = TextBytes[0];
	    int h = (line + 1) * 30, clipH = UI.ch - 60, yClip = 30;
	    // Rounds the clip height down to a whole number of 30-pixel lines.
	    clipH -= clipH % 30;
	    boolean bNeedArrow = h > UI.ch;
	    g.setColor(0);
	    g.fillRect(0, 0, UI.cw, UI.ch);
	    g.setColor(0xffffff);
	    if(!bNeedArrow)
	    	drawMultiString(g, introStr, UI.cw >>1, UI.ch/2-line/2*30, Graphics.TOP | Graphics.HCENTER, 0xffffff, TextBytes);
	    else{
	    g.setClip(0, yClip, UI.cw, clipH);
	    drawMultiString(g, introStr, UI.cw >>1, tY+yClip, Graphics.TOP | Graphics.HCENTER, 0xffffff, TextBytes);
	    g.setClip(0, 0, UI.cw, UI.ch);
	    // The arrows show that more text lies above (tY<0) or below the clip window.
	    if(tY < 0)
	    g.fillTriangle((UI.cw >> 1), 2, (UI.cw >> 1) - 6, 6, (UI.cw >> 1)+6, 6);
	    if(tY > clipH - line*30)
	    	g.fillTriangle((UI.cw >> 1), UI.ch - 2, (UI.cw >> 1) - 6, UI.ch - 6, (UI.cw >> 1)+6, UI.ch - 6);
	    }
	    drawOKBtn("确认", 0xffffff);
	    drawBackBtn("退出", 0xffffff);
	    switch (GCanvas.iKeyPress) {
	        case -6:
	        	GCanvas.enableSysPause(false);
	        	setMode(121);
	        	break;
	        case -7:
	        	GCanvas.Quit();
	        	break;
	        case 9:
			case 19:
			case 116:
			// Scrolls one 30-pixel line at a time. tY stays between clipH-line*30 and 0.
			tY+=30;
			if(tY> 0)
				tY = 0;
			break;
			case 15:
			case 20:
			case 98:
				tY-=30;
				if(tY < clipH - line*30)
					tY = clipH - line*30;
				break;
			}
	}
	private boolean bMustQuitToConnect(){
		return true;
	}
	private boolean bMoreGameCanNoQuit(){
		return "Google".equals("Samsung");
	}
	private void connect(String URL){
		url=URL;
		bQuitNoDraw=false;
	    // Because this is always true, only the first branch ever runs. It sets bQuitNoDraw so
	    // that mode 125 stops drawing.
	    if (bMustQuitToConnect()) {
	    	  try {
                  openUrl();
                  }
                  catch(Exception e) {
    
                    
                  }
                  bQuitNoDraw=true;
		}
	    else if(bMoreGameCanNoQuit()){
			try{
				openUrl();
			}catch (Exception e) {
			}
			if (isQuit) {
                bQuitNoDraw=true;
                GCanvas.Quit();
        }
	   
	    }else if("Google".equals("sonyericsson")){
	        try {
	        	openUrl();
	        } catch (Exception e) {
	            if(isQuit) bQuitNoDraw=true;
	            return;
	        }
	        bQuitNoDraw=true;
	    	
	    }
	        
	    else{
            try {
                openUrl();
            } catch (Exception e) {
                
            }
            bQuitNoDraw=true;           
            GCanvas.Quit();
    	} 
	}
	private void openUrl() throws Exception{
	}
	private void paintQuitToMoreGame(Graphics g) {
		g.setColor(0);
	    g.fillRect(0, 0, UI.cw, UI.ch);
	    g.setColor(0xffffff);
	    String str = "确认退出？";
	    g.drawString(str, UI.cw >> 1, (UI.ch >> 1)-15, Graphics.TOP | Graphics.HCENTER);
	    drawOKBtn("是", 0xffffff);
	    drawBackBtn("否", 0xffffff);
	    switch (GCanvas.iKeyPress) {
	    case -6:
	    case -23:
	    case  12:
	    case  103:
	    	  setMode(123);
	    	  break;
	      case -7:
	          
	          setMode(2);
	          break;
	     
	    }
		
	}
	//退出	
	private void paintQuit(Graphics g){
		g.setColor(0);
	    g.fillRect(0, 0, UI.cw, UI.ch);
	    if(imgLast!=null)
	    g.drawImage(imgLast, UI.cw >> 1, UI.ch >> 1, Graphics.VCENTER | Graphics.HCENTER);
	    g.setColor(0xffffff);
	    String str3 = "更多精彩游戏";
	    String str2 = "尽在游戏频道";
	    String str = "wap.games.example";
	    g.drawString(str, UI.cw >> 1, (UI.ch >> 1)-15+10+10, Graphics.TOP | Graphics.HCENTER);
	    g.drawString(str2, UI.cw >> 1, (UI.ch >> 1)-15-30, Graphics.TOP | Graphics.HCENTER);
	    g.drawString(str3, UI.cw >> 1, (UI.ch >> 1)-15-60, Graphics.TOP | Graphics.HCENTER);
	    drawOKBtn("确认", 0xffffff);
	    drawBackBtn("退出", 0xffffff);
		switch (GCanvas.iKeyPress) {
	    case -6:
	    case -23:
	    case  12:
	    case  103:
	    	// isQuit records that the player confirmed; connect() reads it to decide whether to
	    	// quit after opening the URL.
	    	isQuit=true;
	    	 setMode(125);
	    	break;
	    case -7:
	        GCanvas.Quit();
	        break;
	    
	    }
		
	}
	
}
