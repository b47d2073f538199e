/*
 * Runs the splash, sound prompt, logo and loading screens. The public entry points switch on
 * GSPlay.mode or GSPlay.prevmode. The loading screen draws progress from cntLoading and calls
 * _loading, which raises cntLoading by 5 on every other GSPlay frame and hands even values to a
 * new Load thread through startLoadByThread. loadByThread sends the stored id to GSPlay._loading
 * while iLoading is at least -1, and to GSPlay.runThread after _loading sets iLoading to -100.
 * iLoading is also the step of the logo routines, which set it to -1 when they switch to
 * MODE_LOADING.
 */
package st;

import com.cn.R;
import com.dralatec.bin.Bin;
import com.dralatec.pub.Debug;
import com.dralatec.pub.GCanvas;
import com.dralatec.pub.Graphics;
import com.dralatec.pub.Image;
import com.dralatec.pub.Load;
import com.dralatec.pub.UI;

public class PubCode {
	private static GSPlay			gs;
	private static Image			imgLogo1;
	private static Image			imgLogo2;
	/**
	 * Only loadingW is read: paintLoad centres the logo layers with xPos1 = (cw - 124) >> 1, so 58
	 * on a 240-wide screen.
	 */
	private static final int		loadingW			= 124;
	private static final int		loadingH			= 124;
	/**
	 * Frames per control word: paintLoad reads loading_ctrl[count1 / 3], so frames 0 to 21 walk
	 * indices 0 to 7, and after frame 22 two images swap every 3 frames.
	 */
	public static final int			LoadingStep			= 3;
	private int						count1				= 0;
	private int						count2				= 0;
	private int						count3;

	// 高16位为y偏移,低16位为x偏移
	private int[]					loading_axis_0		= { 5898289, 2293861, 1835040, 4259920 };
	/**
	 * Second position table for the same four layers; bit 8+i of the control word picks it over
	 * loading_axis_0 for layer i. Both are unpacked as x = v & 0xffff and y = v >> 16, so
	 * 0x00100020 would place a layer at x 32, y 16 from the logo origin.
	 */
	private int[]					loading_axis_1		= { 5374004, 2424927, 2293796, 4259913 };
	/**
	 * One word per 3-frame step: bit i (0 to 3) shows layer i, bit 4+i picks raw image 0 or 1, bit
	 * 8+i picks the axis table, and the 2-bit field at 12+2i picks a nibble of loading_Color for
	 * the shade.
	 */
	private int[]					loading_ctrl		= { 360449, 360451, 372755, 340019, 340023, 340031, 602367, 1048575 };
	/**
	 * Packed x/y in the same layout as the axis tables, for images ImageOffset+2 to +6 drawn from
	 * frame 22 on; entries 3 and 4 alternate.
	 */
	private int[]					loading_other		= { 3801145, 3932220, 5111869, 2752585, 2490440 };
	
	/**
	 * Nibble table addressed by a 2-bit selector; with 0x3210, selector s yields shade s before
	 * GSPlay.LoadingColorOffset is added.
	 */
	private int						loading_Color		= 0x3210;

	private static Bin				binLoading			= null;
	public static Bin				binAndroid			= null;

	/**
	 * Added to every image id in this class; the static block always sets it to 0.
	 */
	public static final int			ImageOffset;

	static {
		if (UI.cw == 128) {
		}
		ImageOffset = 0;
	}

	/**
	 * Logo step while the logos play, -1 once they hand over to loading, and -100 after _loading
	 * finishes.
	 */
	public static int				iLoading			= 0;
	private Image					goldImg;
	private Image					goldImg2;

	public static String			content				= "";
	private static int				loadByThread_FuncID	= 0;
	/**
	 * False while a load started by startLoadByThread is in flight; on odd steps _loading waits
	 * until this is true again.
	 */
	private static boolean			loadByThread_beEnd	= true;
	/**
	 * Progress value: starts at -1, grows by 5, is clamped to 1..100 for drawing, and the screen
	 * ends once it reaches 120.
	 */
	private static int				cntLoading			= 0;

	private static String			dot;
	private Image					imgSound;
	private static int				logoCount			= 0;

	/**
	 * The GSPlay goes into a static field, so the static methods and every instance use the one
	 * passed most recently.
	 */
	public PubCode(GSPlay gsPlay) {
		gs = gsPlay;
	}

	/**
	 * Entering loading: count1 = -2 gives two blank frames, count2 = 1 goes straight to the
	 * progress phase, and cntLoading = -1 makes the first step of _loading start no load.
	 */
	public void _changeMode() {
		switch (GSPlay.mode) {
			case C.MODE_LOADING:
				Debug.print("Change to loading.", Debug.INFO);
				dot = "";
				count1 = 0;
				count2 = 1;
				count3 = 0;

				try {
					// If this throws, binAndroid keeps its earlier value and the error is only
					// printed.
					binAndroid = new Bin(R.raw.android, 11, 11);
					binAndroid.close();
				} catch (Exception err) {
					System.out.println(err.toString());
					err.printStackTrace();
				}

				if (UI.cw > 128) {
				}

				count1 = -2; //固定计数
				cntLoading = -1;	//资源读取计数
				
				if(E.USE_IMG_LOADING){
					// The first image is the clipped foreground; the copy loaded with the extra
					// byte argument is drawn whole behind it.
					goldImg = binAndroid.loadRawTemp(3);
					goldImg2 = binAndroid.loadRawTemp(3, (byte) 100);
				}
				break;
		}

	}

	/**
	 * Per-frame dispatch; any other mode draws nothing here.
	 */
	public void _paint() {
		switch (GSPlay.mode) {
			case C.MODE_SPLASH:
				paintSplash();
				break;
			case C.MODE_SOUND:
				paintSound(GCanvas.g);
				break;
			case C.MODE_LOADING:
				paintLoad(GCanvas.g);
				break;
		}
	}

	/**
	 * Frees what the mode just left held: prevmode 4 drops the sound image, 5 drops the loading
	 * images and dot string, and any other value frees nothing.
	 */
	public void _leaveMode() {
		switch (GSPlay.prevmode) {
			case 4:
				imgSound = null;
				break;
				
			case 5:
				if(binLoading != null){
					// The cache is cleared before the reference is dropped so its images can go in
					// the System.gc call below.
					binLoading.clearCache();
				}
				binLoading = null;
				goldImg = null;
				goldImg2 = null;
				dot = null;
				System.gc();
				break;

		}
	}

	/**
	 * Two-phase loading screen: with count2 at 0 it shows a text line for 20 frames, then with
	 * count2 at 1 it draws the same bar as paintLoad and advances loading. A negative count1 is
	 * forced to 0 so the 20-frame count starts from zero.
	 */
	private void paintLoadByPS(Graphics g) {

		if (count1 < 0) {
			count1 = 0;
		}

		if (count2 == 0) {
			GCanvas.clearScreen(0);
			g.setColor(0xffffff);

			g.drawString("\u7ed8\u5236\u5176\u4ed6\u4fe1\u606f\u6216\u8005\u56fe\u7247", UI.cw >> 1, UI.ch / 2 - 15, 17);
			count1++;

			if (count1 >= 20) {
				count2 = 1;
				return;
			}
		}

		if (count2 == 1) {
			GCanvas.clearScreen(0);
			int yPos = (UI.ch >> 1) - 16 - 62;
			int maxW = 100;

			// (ch >> 1) - 78 + 134 puts the bar at ch/2 + 56, so y 216 on a 320-high screen;
			// screens 160 high or less move it 40 or 30 px above the bottom.
			yPos += 134;

			if (UI.ch <= 160) {
				if (UI.ch == 149) {
					yPos = UI.ch - 40;
				} else if (UI.ch == 160) {
					yPos = UI.ch - 40;
				} else {
					yPos = UI.ch - 30;
				}

			}

			//纯色背景
			GCanvas.g.setColor(0x092329);
			GCanvas.g.fillRect( (UI.cw - maxW) >> 1, yPos, maxW, 4);

			GCanvas.g.setColor(0x044B74);
			GCanvas.g.drawRect( ((UI.cw - maxW) >> 1) - 1, yPos - 1, maxW + 2, 6);

			//前景色
			GCanvas.g.setColor(0x2EC9C2);
			// Clamped to 1..100 so the bar is never empty and never wider than maxW; cntLoading 45
			// fills 45 of the 100 px.
			int cntLoading2 = cntLoading > 0 ? cntLoading : 1;
			cntLoading2 = cntLoading2 > 100 ? 100 : cntLoading2;
			GCanvas.g.fillRect( (UI.cw - maxW) >> 1, yPos, maxW * cntLoading2 / 100, 5);

			GCanvas.g.setColor(0x13808D);
			GCanvas.g.fillRect( (UI.cw - maxW) >> 1, yPos + 3, maxW * cntLoading2 / 100, 2);

			_loading();
		}

	}

	/**
	 * While count1 is negative it only clears the screen. With count2 at 0 it plays the layered
	 * logo for frames 0 to 36, then sets count2 to 1. After that each frame draws the dots and the
	 * progress display and calls _loading.
	 */
	private void paintLoad(Graphics g) {
		GCanvas.clearScreen(0);

		int xPos1 = 0;
		int yPos = (UI.ch >> 1) - 16 - 62;
		xPos1 = UI.cw - loadingW >> 1;

		if (count1 < 0) {
			GCanvas.clearScreen(0);
			count1++;
		} else if (count2 == 0) {

			//logo图层
			GCanvas.clearScreen(0);
			if (count1 < 22) {
				if (UI.cw > 128) {
					for (int i = 0; i < 4; i++) {
						// Layer i is drawn only when its enable bit is set in the current step's
						// control word.
						if ( (loading_ctrl[count1 / LoadingStep] >> i & 1) != 0) {
							// Shade is the loading_Color nibble chosen by the bits at 12+2i, plus
							// GSPlay.LoadingColorOffset; selector 2 gives 2 plus the offset.
							int m = ( (
							        this.loading_Color >> ( (loading_ctrl[count1 / LoadingStep] >> (12 + (i << 1))) & 0x3) * 4) & 0xf) + GSPlay.LoadingColorOffset;

							binLoading.loadRawTemp( (loading_ctrl[count1 / LoadingStep] >> (4 + (i))) & 1, (byte)m );  
							
							int ofst = (loading_ctrl[count1 / LoadingStep] >> (8 + (i))) & 1;
							ofst = ofst == 0 ? loading_axis_0[i] : loading_axis_1[i];
							g.drawImage(binLoading.imgImageTemp,  ( (ofst) & 0xffff) + xPos1, ( (ofst >> 16) + yPos) & 0xffff,  3);
						}
					}
				}
			} else {
				binLoading.loadRawTemp(ImageOffset + 2);
				g.drawImage(binLoading.imgImageTemp, ( (loading_other[0]) & 0xffff) + xPos1,
						( (loading_other[0] >> 16) & 0xffff) + yPos, 3);

				// Frame 22 clears to white over the image just drawn.
				if (count1 <= 22) {
					GCanvas.clearScreen(0xffffff);
				}

				if (count1 > 22) {
					// From frame 23 on, images +5 and +6 swap every 3 frames. Frames 24 to 26 give
					// count1 / 3 = 8, an even value, and show +5; frames 27 to 29 give 9 and show
					// +6.
					if (count1 / LoadingStep % 2 == 0) {
						binLoading.loadRawTemp(ImageOffset + 5);
						g.drawImage( binLoading.imgImageTemp, ( (loading_other[3]) & 0xffff) + xPos1,
								( (loading_other[3] >> 16) & 0xffff) + yPos, 
									3);
					} else {
						binLoading.loadRawTemp(ImageOffset + 6);
						g.drawImage( binLoading.imgImageTemp, ( (loading_other[4]) & 0xffff) + xPos1,
								( (loading_other[4] >> 16) & 0xffff) + yPos, 
								3);
					}
						binLoading.loadRawTemp(ImageOffset + 3);
						g.drawImage(binLoading.imgImageTemp, ( (loading_other[1]) & 0xffff) + xPos1,
								( (loading_other[1] >> 16) & 0xffff) + yPos, 
								3);

						binLoading.loadRawTemp(ImageOffset + 4);
						g.drawImage(binLoading.imgImageTemp, ( (loading_other[2]) & 0xffff) + xPos1,
								( (loading_other[2] >> 16) & 0xffff) + yPos, 
								3);

				}
			}

			count1++;
			// After frame 36 the counter resets and the progress phase begins.
			if (count1 > 36) {
				count1 = 0;
				count2 = 1;
			}
		} else {

			int maxW = 100;
			
			yPos += 134;
			
			if (UI.ch <= 160) {
				if (UI.ch == 149) {
					yPos = UI.ch-40;
				} else if (UI.ch == 160) {
					yPos = UI.ch-40;
				} else {
					yPos = UI.ch - 30;
				}

			}
			// Cycles through zero to three dots, one step per frame.
			if (dot.length() < 3) {
				dot += ".";
			} else {
				dot = "";
			}
			g.setColor(0xFFCC00);
			g.drawString("\u8f7d\u5165\u4e2d" + dot, UI.cw - 90 >> 1, yPos-30-3, 20);

			if (E.USE_IMG_LOADING) {
				int w = goldImg.getWidth();
				int h = goldImg.getHeight();
				int x1 = (UI.cw - w) >> 1;
				int y1 = (UI.ch - h) >> 1;

				// Height revealed from the bottom: with h 80 and cntLoading 50, m2 is 40, so the
				// clip starts 40 px below y1 and the lower half of goldImg shows.
				int m2 = (cntLoading > 100 ? 100: cntLoading) * h /100;

				g.drawImage(goldImg2, x1, y1, 20);
				// 按进度自下而上裁剪绘制前景图
				g.setClip(x1, y1 + h - m2, w, h);
				g.drawImage(goldImg, x1, y1, 20);
				// The full-screen clip is restored so later drawing is not cut.
				g.setClip(0, 0, UI.cw, UI.ch);
			} else {
					int b = UI.cw - maxW >> 1;
					int m = cntLoading > 0 ? cntLoading : 1;
					m = m > 100 ? 100 : m;

					//底色
					g.setColor(0x092329);
					g.fillRect(UI.cw - maxW >> 1, yPos, maxW, 4);
					g.setColor(0x044B74);
					g.drawRect((UI.cw - maxW >> 1) - 1, yPos - 1, maxW + 2, 6);

					//前景
					g.setColor(0x2EC9C2);
					// Bar width in pixels after the 1..100 clamp; m 45 gives 45.
					int m1 = m * maxW / 100;

					g.fillRect(b, yPos, m1, 5);
					g.setColor(0x13808D);
					g.fillRect(b, yPos + 3, m1, 2);
			}
			_loading();

		}

	}

	/**
	 * Draws a full-screen black pause panel and registers the whole screen as one soft key 1 touch
	 * area.
	 */
	public static void paintSysPause() {
		GCanvas.g.setColor(0x000000);
		GCanvas.g.fillRect(0, 0, UI.cw, UI.ch);

		GCanvas.g.setColor(0xffffff);
		GCanvas.g.drawString("\u6e38\u620f\u6682\u505c\u4e2d...", UI.cw >> 1, UI.ch / 2 - 15, 17);

		GSPlay.drawOKBtn("\u7ee7\u7eed\u6e38\u620f", 0x0fffff);

		GCanvas.AddBtnAndRemoveOld(UI.KEY_SOFTKEY1, 0, 0, UI.cw, UI.ch);
	}

	/**
	 * Draws a grid of black cells that shrink as count2 grows, top-left first because their x + y
	 * is smallest. Each cell is x + y + W - count2 + 3 wide, capped at the cell size and centred
	 * in its slot. When every cell goes negative, nothing is drawn, bend stays true and the mode
	 * moves to MODE_START. With W = H = 10 on a 5 by 5 grid, the last cell goes at count2 22.
	 */
	private void paintSplash() {
		GCanvas.clearScreen(0xffffff);
		GCanvas.g.setColor(0x000000);

		boolean bend = true;
		for (int x = 0; x < UI.Splash_Cols; x++) {
			for (int y = 0; y < UI.Splash_Rows; y++) {
				int curBlockW = UI.Splash_W, curBlockH = UI.Splash_H;

				int step = (x + y) + (UI.Splash_W - count2) + 3;
				int stepy = (x + y) + (UI.Splash_H - count2) + 3;
				if (step >= 0 && stepy >= 0) {
					if (step > UI.Splash_W) {
						step = UI.Splash_W;
					}

					if (stepy > UI.Splash_H) {
						stepy = UI.Splash_H;
					}

					int curBlockXPos = curBlockW * x + (curBlockW - step >> 1);
					int curBlockYPos = curBlockH * y + (curBlockH - stepy >> 1);

					GCanvas.g.fillRect(curBlockXPos, curBlockYPos, step, stepy); // 画格子
					bend = false;
				}
			}
		}

		count2++;
		if (bend) {
			gs.setMode(C.MODE_START);
		}
	}

	/**
	 * Soft key 1, soft key 3 and key 5 set bSound and fall through to the soft key 2 case, so gain
	 * becomes 60 or 0 and the main menu follows either way. The prompt image is loaded once and
	 * kept until _leaveMode drops it; if loading fails, it is retried next frame and the text
	 * still shows.
	 */
	private void paintSound(Graphics g) {
		boolean bSound = false;

		GCanvas.clearScreen(0x000000);

		switch (GCanvas.iKeyPress) {
			case UI.KEY_SOFTKEY1:
			case UI.KEY_SOFTKEY3:
			case UI.KEY_NUM5:
				bSound = true;
			case UI.KEY_SOFTKEY2:
				GCanvas.soundGain = bSound ? 60 : 0;
				gs.setMode(C.MODE_MAINMENU);
				break;
		}

		if (imgSound == null) {

			try {
				Bin binTmp = new Bin(R.raw.load, ImageOffset + 8, 0);
				binTmp.close();
				imgSound = binTmp.loadRawTemp(ImageOffset + 7);
				binTmp.clearCache();
				System.gc();
			} catch (Exception err) {
				Debug.print("err @ create sound pic : " + (err.getMessage()), Debug.ERROR);
			}

		}

		if (imgSound != null) {
			g.drawImage(imgSound, UI.cw >> 1, UI.ch / 2, 33);
		}

		g.setColor(0xffffff);
		g.drawString("\u5f00\u542f\u58f0\u97f3\uff1f", UI.cw >> 1, UI.ch / 2 + 5, 17);

		GSPlay.drawOKBtn("\u662f", 0xffffff);
		GSPlay.drawBackBtn("\u5426", 0xffffff);

		// The left half of the screen acts as soft key 1 and the right half as soft key 2.
		GCanvas.AddBtnAndRemoveOld(UI.KEY_SOFTKEY1, 0, 0, UI.cw >> 1, UI.ch);
		GCanvas.AddBtnAndRemoveOld(UI.KEY_SOFTKEY2, UI.cw >> 1, 0, UI.cw >> 1, UI.ch);

	}

	/**
	 * Shares the class lock with stopLoadByThread and loadByThread, so it blocks while
	 * loadByThread is running a load; the stored Load reference is replaced by the new one.
	 */
	public synchronized static void startLoadByThread(int funcID) {
		loadByThread_FuncID = funcID;
		loadByThread_beEnd = false;
		loadfunc = new Load();
		new Thread(loadfunc).start();
	}

	/**
	 * Marks the load finished, has GSPlay end the thread for the current id, then sets the id to
	 * -1.
	 */
	public synchronized static void stopLoadByThread() {
		loadByThread_beEnd = true;
		gs.endThread(loadByThread_FuncID);
		loadByThread_FuncID = -1;
		loadfunc = null;
	}

	public static boolean getBeEnd() {
		return loadByThread_beEnd;
	}

	/**
	 * Holds the class lock for the whole call, so start and stop wait until GSPlay._loading or
	 * GSPlay.runThread returns. Exceptions from _loading are logged and not rethrown.
	 */
	public synchronized final static void loadByThread() {
		if (iLoading >= -1) {
			try {
				gs._loading(loadByThread_FuncID);
			} catch (Exception err) {
				Debug.print("loading err in loadByThread!!!" + err.getMessage(), Debug.ERROR);
			}
		} else {
			GSPlay.runThread(loadByThread_FuncID);
		}
	}

	private static Load loadfunc;

	/**
	 * On even GSPlay.count1 frames, an even cntLoading starts a load with that value as its id,
	 * while an odd value returns early until the last load ends. From -1 the values run -1, 4, 9,
	 * 14, so loads start at 4, 14, 24 and each is awaited one step later. At 124 one more load
	 * starts before the check below switches to the main menu.
	 */
	private static void _loading() {
		if (GSPlay.count1 % 2 == 0) {
			try {
				if (cntLoading % 2 == 0) {
					startLoadByThread(cntLoading);
				} else
					if (!loadByThread_beEnd) {
						return;
					}
			} catch (Exception e) {
				Debug.print("loading err:", e.getMessage(), Debug.ERROR);
			}
		}

		if (cntLoading >= 100 + 20) {
			gs.setMode(C.MODE_MAINMENU);
			iLoading = -100;
		}

		if (GSPlay.count1 % 2 == 0) {
			cntLoading += 5;
		}
	}

	/**
	 * An exception from the logo routine is logged together with the current iLoading.
	 */
	public static void drawLogo() {
		try {
			drawLogo_CUTC_QQ();
		} catch (Exception ex) {
			Debug.print("Loading Err @ " + iLoading, Debug.ERROR);
			Debug.print(ex, Debug.ERROR);
		}
	}
	
	/**
	 * State machine on iLoading that draws imgLogo1 on white each frame, then covers it with
	 * imgLogo2 on black in states 1, 20 and 2. State 0 sets GSPlay.count1 to 25 and goes to 10.
	 * State 10 counts 26 frames, then sets 5 and goes to 1, which shows logo 2 for 6 frames. State
	 * 20 lasts one frame. State 2 counts GSPlay.count2 up to exactly 10, then frees both images
	 * and moves to MODE_LOADING with iLoading -1.
	 */
	private static void drawLogo_CUTC_QQ() throws Exception {
		if (imgLogo1 == null) {
			Bin binLogo = new Bin(R.raw.logo, 2, 2);
			imgLogo1 = binLogo.loadRawTemp(0);
			imgLogo2 = binLogo.loadRawTemp(1);
			binLogo.close();
		}
		// A full-screen clip, so a clip left by another screen cannot cut the logo.
		GCanvas.g.setClip(0, 0, UI.cw, UI.ch);
		GCanvas.clearScreen(0xffffff);

		GCanvas.g.drawImage(imgLogo1, UI.cw >> 1, UI.ch >> 1, 3);
			switch (iLoading) {
				case 0:
					iLoading = 10;
					GSPlay.count1 = 25;// fadeInWait
					break;
				case 1:
					GCanvas.clearScreen(0x000000);// fadeIn
					GCanvas.g.drawImage(imgLogo2, UI.cw >> 1, UI.ch >> 1, 3);
					GSPlay.count1--;
					if (GSPlay.count1 < 0)
						iLoading = 20;
					break;
				case 2:
					GCanvas.clearScreen(0x000000);// lightWait
					GCanvas.g.drawImage(imgLogo2, UI.cw >> 1, UI.ch >> 1, 3);
					GSPlay.count2++;
					if (GSPlay.count2 == 10) {
						imgLogo1 = null;
						imgLogo2 = null;
						System.gc();
						gs.setMode(C.MODE_LOADING);
						iLoading = -1;
					}
					break;
				case 10:
					GSPlay.count1--;
					if (GSPlay.count1 < 0) {
						GSPlay.count1 = 5;
						iLoading = 1;// lightIn
					}
					break;
				case 20:
					GCanvas.clearScreen(0x000000);// quickLight
					GCanvas.g.drawImage(imgLogo2, UI.cw >> 1, UI.ch >> 1, 3);
					iLoading = 2;
					break;
		}
	}

	/**
	 * Same states as above with no long wait. State 10 sets count1 to 5 at once, state 1 slides
	 * imgLogo2 from x = count1 * LOGO_StepX + 600 to 600 over 6 frames, and state 2 recycles both
	 * bitmaps once GSPlay.count2 reaches 10. imgLogo1 is drawn as two parts cut from one image.
	 */
	private static void drawLogo_CMCC_MOSUN() throws Exception {
			if (imgLogo1 == null) {
				Bin binLogo = new Bin(R.raw.logo, 0, 0);
				imgLogo1 = binLogo.loadImageFromStream();
				imgLogo2 = binLogo.loadImageFromStream();
				binLogo.close();
			}

			GCanvas.clearScreen(0xffffff);

			GCanvas.drawPartImage(imgLogo1, UI.LOGO1_X, UI.LOGO1_Y, 0, 0, UI.LOGO1_W, UI.LOGO12_H);
			GCanvas.drawPartImage(imgLogo1, 200, UI.LOGO2_Y, UI.LOGO1_W, 0, UI.LOGO2_W, UI.LOGO12_H);
				switch (iLoading) {
					case 0:
						iLoading = 10; // showLeftOrRight
						break;
					case 1:
						GCanvas.g.drawImage(imgLogo2, GSPlay.count1 * UI.LOGO_StepX + 600, UI.LOGO3_Y, 20);
						GSPlay.count1--;
						if (GSPlay.count1 < 0)
							iLoading = 20;
						break;
					case 2:
						GCanvas.g.drawImage(imgLogo2, 600, UI.LOGO3_Y, 20);
						if (++GSPlay.count2 == 10) {
							imgLogo1.getBitMap().recycle();
							imgLogo2.getBitMap().recycle();
							imgLogo1 = null;
							imgLogo2 = null;
							System.gc();
							gs.setMode(C.MODE_LOADING);
							iLoading = -1;
						}
						break;
					case 10:
						GSPlay.count1 = 5; // showLeftOrRightWait
						iLoading = 1;
						break;
					case 20:
						GCanvas.g.drawImage(imgLogo2, 600, UI.LOGO3_Y, 20);
						iLoading = 2;
						break;
			}
		}

	@SuppressWarnings("unused")
	private static void drawLogo_CUTC_MOSUN() throws Exception {
			if (imgLogo1 == null) {
				Bin binLogo = new Bin(R.raw.logo, 0, 0);
				imgLogo1 = binLogo.loadImageFromStream();
				imgLogo2 = binLogo.loadImageFromStream();
				binLogo.close();
			}
			GCanvas.clearScreen(0xffffff);
			if (iLoading < 10) {
				GCanvas.g.drawImage(imgLogo1, UI.cw >> 1, UI.ch >> 1, 3);
			} else if (iLoading < 15) {
				GCanvas.g.drawImage(imgLogo2, UI.cw / 2 + GSPlay.count1 * (UI.cw / 2) / 5,
				 UI.ch >> 1, 3);
				GSPlay.count1--;
			} else if (iLoading < 20) {
				GCanvas.g.drawImage(imgLogo2, UI.cw >> 1, UI.ch >> 1, 3);
			} else {
				GCanvas.g.drawImage(imgLogo2, UI.cw >> 1, UI.ch >> 1, 3);
				GSPlay.count2++;
				if (GSPlay.count2 == 10) {
					imgLogo1 = null;
					imgLogo2 = null;
					System.gc();
					gs.setMode(C.MODE_LOADING);
					iLoading = -1;
				}
			}
			iLoading++;
			if (iLoading == 4) {
				GSPlay.count1 = 5;
			}
		}

	/**
	 * Flashing variant: state 1 draws imgLogo2 only on even count1 for 6 frames, state 20 resets
	 * count1 to 5, and state 2 shows it steadily for 6 more frames. It ends on count1 rather than
	 * count2, then recycles both bitmaps.
	 */
	private static void drawLogo_CMCC_COLOR() {
			if (imgLogo1 == null) {
				Bin binLogo = null;
				try {
					binLogo = new Bin(R.raw.logo, 2, 2);
				} catch (Exception e) {
					e.printStackTrace();
				}
				imgLogo1 = binLogo.loadRawTemp(0);
				imgLogo2 = binLogo.loadRawTemp(1);
				binLogo.close();
			}
			GCanvas.clearScreen(0xffffff);
			GCanvas.drawPartImage(imgLogo1, UI.LOGO1_X, UI.LOGO1_Y, 0, 0, UI.LOGO1_W, UI.LOGO12_H);
			GCanvas.drawPartImage(imgLogo1, 200, UI.LOGO2_Y, UI.LOGO1_W, 0, UI.LOGO2_W, UI.LOGO12_H);
				switch (iLoading) {
					case 0:
						iLoading = 10; // showLeftOrRight
						break;
					case 1:
						// 闪现
						if ( (GSPlay.count1 & 0x01) == 0)
							GCanvas.g.drawImage(imgLogo2, 600, UI.LOGO3_Y, 20);
						GSPlay.count1--;
						if (GSPlay.count1 < 0) {
							iLoading = 20;
						}
						break;
					case 2:
						GCanvas.g.drawImage(imgLogo2, 600, UI.LOGO3_Y, 20);
						GSPlay.count1--;
						GSPlay.count2++;
						if (GSPlay.count1 < 0) {
							imgLogo1.getBitMap().recycle();
							imgLogo2.getBitMap().recycle();
							imgLogo1 = null;
							imgLogo2 = null;
							System.gc();
							gs.setMode(C.MODE_LOADING);
							iLoading = -1;
						}
						break;
					case 10:
						GSPlay.count1 = 5;
						iLoading = 1;
						break;
					case 20:
						GCanvas.g.drawImage(imgLogo2, 600, UI.LOGO3_Y, 20);
						GSPlay.count1 = 5;
						iLoading = 2;
						break;
			}
		}
	
	/**
	 * Same frame-counter layout as the sliding variant, but in steps 10 to 14 imgLogo2 blinks in
	 * place, drawn only on even count1; starting from 5, that shows it at steps 11 and 13.
	 */
	private static void drawLogo_CUTC_FLD() throws Exception {
		if (imgLogo1 == null) {
			Bin binLogo = new Bin(R.raw.logo, 0, 0);
			imgLogo1 = binLogo.loadImageFromStream();
			imgLogo2 = binLogo.loadImageFromStream();
			binLogo.close();
		}
		GCanvas.clearScreen(0xffffff);

		if (iLoading < 10) {
			GCanvas.g.drawImage(imgLogo1, UI.cw >> 1, UI.ch >> 1, 3);
		} else if (iLoading < 15) {
			// 闪烁
			if (GSPlay.count1 % 2 == 0) {
				GCanvas.g.drawImage(imgLogo2, UI.cw / 2, UI.ch >> 1, 3);
			}
			GSPlay.count1--;
		} else if (iLoading < 20) {
			GCanvas.g.drawImage(imgLogo2, UI.cw >> 1, UI.ch >> 1, 3);
		} else {
			GCanvas.g.drawImage(imgLogo2, UI.cw >> 1, UI.ch >> 1, 3);
			GSPlay.count2++;
			if (GSPlay.count2 == 10) {
				imgLogo1 = null;
				imgLogo2 = null;
				System.gc();
				gs.setMode(C.MODE_LOADING);
				iLoading = -1;
			}
		}
		iLoading++;
		if (iLoading == 4) {
			GSPlay.count1 = 5;
		}
	}

	/**
	 * Both images are read and imgLogo1 is dropped at once, so the load guard tests imgLogo2. The
	 * states match the sliding state machine, with imgLogo2 moving from x = cw to the centre over
	 * 6 frames on white.
	 */
	private static void drawLogo_SamSung() throws Exception {
		if (imgLogo2 == null) {
			Bin binLogo = new Bin(R.raw.logo, 0, 0);
			imgLogo1 = binLogo.loadImageFromStream();
			imgLogo2 = binLogo.loadImageFromStream();
			imgLogo1 = null;
			binLogo.close();
		}
		GCanvas.clearScreen(0xffffff);

			switch (iLoading) {
				case 0:
					iLoading = 10;
					break;
				case 1:
					GCanvas.g.drawImage(imgLogo2, UI.cw / 2 + GSPlay.count1
							* (UI.cw / 2) / 5, UI.ch >> 1,
							3);
					GSPlay.count1--;
					if (GSPlay.count1 < 0)
						iLoading = 20;
					break;
				case 2:
					GCanvas.g.drawImage(imgLogo2, UI.cw >> 1, UI.ch >> 1,
							3);
					if (++GSPlay.count2 == 10) {
						imgLogo1 = null;
						imgLogo2 = null;
						System.gc();
						gs.setMode(C.MODE_LOADING);
						iLoading = -1;
					}
					break;
				case 10:
					GSPlay.count1 = 5;
					iLoading = 1;
					break;
				case 20:
					GCanvas.g.drawImage(imgLogo2, UI.cw >> 1, UI.ch >> 1,
							3);
					iLoading = 2;
					break;
			}
		}
}
