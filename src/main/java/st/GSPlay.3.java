package st;
import com.dralatec.bin.Bin;
import com.dralatec.effect.ParticleSystem;
import com.dralatec.functions.Functions;
import com.dralatec.group.base.GroupBin;
import com.dralatec.group.role.SimpleGroups;
import com.dralatec.pub.GCanvas;
import com.dralatec.pub.Graphics;
import com.dralatec.pub.Image;
import com.dralatec.pub.Info;
import com.dralatec.pub.Link;
import com.dralatec.pub.UI;

public class GSPlay implements GroupBin
{
	private int zmenuFrame = 0;
	public static Bin zmainmenuImgs;
	private Image goldImg2, goldImg;
	private boolean bQuitNoDraw;
	private int sunshineFrame =0;
 	private int sunshineAlpha = 0;
 	private int sunshineAlphaStep = -20;	
 	
	private int pkY = UI.ch;
	private int mkY = UI.ch + 0;
	private int pkStep = 24;
	
	private boolean doToMainmenu = false;
	public int iCount0;
	public static int count1;
	private int mmY = 70;
 	
	private boolean canQuickGame;
	private String[] loadingTips;
	private static final int MM_Y = UI.ch<=128?80: UI.cw<176?100: UI.cw<240?140: 210;
	public static int mode;
	public static int nextmode = -1;
	public static int prevmode = -1;
	private static boolean initWhenChange = true ;//changing mode
 	private int needLoadingMode;

 	public CEasyTeach easyTeach;
	public static byte smsStatus = -1;
	private SimpleGroups menuGroups;
 	private ParticleSystem psys;
 	private SimpleGroups startGroups;
    private SimpleGroups spBigMap;
    private SimpleGroups movieGroups;
  	public static Bin binBigShop_And;
  	public static Bin binBigMap_AndBin;

	private boolean mainMenuOk = true;
	private Bin binHelp;
	private Bin binMainmenu_And;
	private Bin zMovieBin;

 	private String dot;
 	public static GameMain gmain;
 	PubCode code;

 	/**
 	 * 离开上一个模式时释放该模式的资源
 	 */
 	private void _leaveMode() {
 		// Shared cleanup runs first, then the resources of the mode being left (prevmode) are
 		// released; mode already holds the target mode here.
 		code._leaveMode();
 		switch (prevmode) {
 		case 0:
 			GCanvas.SoundStop();
 			zmainmenuImgs.clearCache();
 			GameMain.zBigMapImgs.clearCache();
 			GameMain.miscImgs.clearCache();
 			GameMain.catchthingImgs.clearCache();
 			GameMain.catchthingImgsAnroid.clearCache();
 			break;
 		case 2:
 			mmY = 70;
 			mainMenuOk = false;
 			// Resets the start-screen animation to its looping range (54..55), so a later start
 			// screen resumes in its idle loop instead of replaying the intro.
 			zmenuFrame = 55;
 			zmainmenuImgs.dispose();
 			zmainmenuImgs = null;
 			binMainmenu_And.clearCache();
 			binMainmenu_And.dispose();
 			binMainmenu_And = null;
 			// Menu groups and shared images are kept when the next mode is entered directly, so
 			// returning to the menu does not reload them; they are dropped only before a mode that
 			// shows a loading screen.
 			if (needLoadingMode(mode)) {
 				GameMain.zBigMapImgs.clearCache();
 				GameMain.miscImgs.clearCache();
 				GameMain.catchthingImgs.clearCache();
 				GameMain.catchthingImgsAnroid.clearCache();
 				if (menuGroups != null)
 					menuGroups.close();
 				menuGroups = null;
 			}
 			break;
 		case 3:
 		case 15:
 			// Music keeps playing when going back to the main menu; any other target stops it.
 			if (mode != 2)
 				SoundStop();
 			if (binHelp != null) {
 				binHelp.dispose();
 				binHelp = null;
 			}
 			break;
 		case 6:
 			if (GameMain.bgBin != null)
 				GameMain.bgBin.clearCache();
 			if (GameMain.mapAttr != null)
 				GameMain.mapAttr.clearCache();
 			if (GameMain.mapData != null)
 				GameMain.mapData.clearCache();
 			if (GameMain.catchthingImgs != null)
 				GameMain.catchthingImgs.clearCache();
 			if (GameMain.catchthingImgsAnroid != null)
 				GameMain.catchthingImgsAnroid.clearCache();
 			if (GameMain.miscImgs != null)
 				GameMain.miscImgs.clearCache();
 			if (GameMain.charImgs != null)
 				GameMain.charImgs.clearCache();
 			if (GameMain.hookImgs != null)
 				GameMain.hookImgs.clearCache();
 			if (GameMain.interfaceImgs != null)
 				GameMain.interfaceImgs.clearCache();
 			if (GameMain.zBigMapImgs != null)
 				GameMain.zBigMapImgs.clearCache();
 			if (GameMain.binFightonline != null)
 				GameMain.binFightonline.clearCache();
 			if (easyTeach.binEasyTeach != null)
 				easyTeach.binEasyTeach.clearCache();
 			if (GameMain.binUI_And != null)
 				GameMain.binUI_And.clearCache();
 			if (GameMain.binInterface_And != null)
 				GameMain.binInterface_And.clearCache();
 			if (GameMain.binEffect_AndBin != null)
 				GameMain.binEffect_AndBin.clearCache();
 			if (GameMain.binBigmap_And != null)
 				GameMain.binBigmap_And.clearCache();
 			if (binBigMap_AndBin != null)
 				binBigMap_AndBin.clearCache();
 			if (binBigShop_And != null)
 				binBigShop_And.clearCache();
 			break;
 		case 8:
 			if (mode != 2)
 				SoundStop();
 			if (binHelp != null) {
 				binHelp.dispose();
 				binHelp = null;
 			}
 			break;
 		case 9:
 			// Clears each tip entry as well as the array, so no string stays reachable through an
 			// outside reference to the array.
 			if (loadingTips != null) {
 				for (int i = 0; i < loadingTips.length; i++)
 					loadingTips[i] = null;
 			}
 			loadingTips = null;
 			goldImg2 = null;
 			goldImg = null;
 			dot = null;
 			break;
 		case 13:
 			GameMain.zBigMapImgs.clearCache();
 			if (psys != null)
 				psys.destroy();
 			if (startGroups != null)
 				startGroups.close();
 			startGroups = null;
 			if (spBigMap != null) {
 				spBigMap.clearCache();
 				spBigMap = null;
 			}
 			if (easyTeach.binEasyTeach != null)
 				easyTeach.binEasyTeach.clearCache();
 			if (GameMain.binUI_And != null)
 				GameMain.binUI_And.clearCache();
 			if (GameMain.binInterface_And != null)
 				GameMain.binInterface_And.clearCache();
 			if (GameMain.binEffect_AndBin != null)
 				GameMain.binEffect_AndBin.clearCache();
 			if (GameMain.binBigmap_And != null)
 				GameMain.binBigmap_And.clearCache();
 			if (binBigMap_AndBin != null)
 				binBigMap_AndBin.clearCache();
 			if (binBigShop_And != null)
 				binBigShop_And.clearCache();
 			break;
 		case 14:
 			canQuickGame = false;
 			GameMain.interfaceImgs.clearCache();
 			GameMain.miscImgs.clearCache();
 			GameMain.hookImgs.clearCache();
 			if (startGroups != null)
 				startGroups.close();
 			startGroups = null;
 			if (easyTeach.binEasyTeach != null)
 				easyTeach.binEasyTeach.clearCache();
 			if (GameMain.binUI_And != null)
 				GameMain.binUI_And.clearCache();
 			if (GameMain.binInterface_And != null)
 				GameMain.binInterface_And.clearCache();
 			if (GameMain.binEffect_AndBin != null)
 				GameMain.binEffect_AndBin.clearCache();
 			if (GameMain.binBigmap_And != null)
 				GameMain.binBigmap_And.clearCache();
 			if (binBigMap_AndBin != null)
 				binBigMap_AndBin.clearCache();
 			if (binBigShop_And != null)
 				binBigShop_And.clearCache();
 			break;
 		case 16:
 			if (movieGroups != null)
 				movieGroups.close();
 			movieGroups = null;
 			if (zMovieBin != null)
 				zMovieBin.clearCache();
 			zMovieBin = null;
 			break;
 		}
 	}

 	public void setMode(int imode) {
  		// Modes that need loading go through the pre-loading step; all others switch at once with
  		// init set to true.
  		if (needLoadingMode(imode)) {
 			setPreLoadingMode(imode);
		} else
 			setMode(imode, true);
 	}
 	/**
 	 * 设置下一个模式
 	 * @param imode
 	 * @param init
 	 */
	public static void setMode(int imode, boolean init) {
 		// Only records the request; the switch to nextmode takes place elsewhere, and init
 		// controls whether the new mode is initialised on that switch.
 		initWhenChange = init;
 		nextmode = imode;
   	}
   	/**
   	 * softkey 的触摸区域
   	 * @param type 0:left , 其他:right
   	 */
  	public static void touchSoftKey(int type) {
 		// Touch areas are 90x48 in the bottom corners: key code -6 on the left, -7 on the right.
 		final int h = 48;
 		final int w = 90;
 		if (type == 0) {
             GCanvas.AddBtnAndRemoveOld(-6, 0, UI.ch - h, w, h);
 		} else {
             GCanvas.AddBtnAndRemoveOld(-7, UI.cw - w, UI.ch - h, w, h);
 		}
 	}
  	public static void drawOKBtn(String txt, int color) {
  		GCanvas.g.setColor(color);
 		GCanvas.g.drawString(txt, 6, D.Btn_Y-10, 20);
 		int w = GCanvas.font.stringWidth(txt) + 6;
 		GCanvas.AddBtnAndRemoveOld(-6, 0, D.Btn_Y - 10, w, UI.ch - D.Btn_Y);
  	}
  	public static void drawBackBtn(String txt, int color) {
   		GCanvas.g.setColor(color);
 		GCanvas.g.drawString(txt, UI.cw - 6, D.Btn_Y-10, 24);
 		int w = GCanvas.font.stringWidth(txt) + 6;
 		GCanvas.AddBtnAndRemoveOld(-7, UI.cw - w, D.Btn_Y, w, UI.ch - D.Btn_Y);
  	}

  	/**
  	 * @param txt
  	 * @param colorBack 底色
  	 * @param colorUP 字色
  	 */
 	public static void drawOKBtn(String txt, int colorBack, int colorUP) {
		drawDCStr(GCanvas.g, txt, 6, D.Btn_Y-10, 20, colorUP, colorBack);
		int w = GCanvas.font.stringWidth(txt) + 6;
		GCanvas.AddBtnAndRemoveOld(-6, 0, D.Btn_Y - 10, w, UI.ch - D.Btn_Y);
 	}
 	public static void drawBackBtn(String txt, int colorBack, int colorUP) {
 		drawDCStr(GCanvas.g, txt, UI.cw - 6, D.Btn_Y-10, 24, colorUP, colorBack);
 		int w = GCanvas.font.stringWidth(txt) + 6;
 		GCanvas.AddBtnAndRemoveOld(-7, UI.cw - w, D.Btn_Y, w, UI.ch - D.Btn_Y);
 	}

  	public static void drawSoftBtnR(final Image imgID, String btnLabel, int colorBack, int colorUP) {
 		if (imgID != null) {
             GCanvas.g.drawImage(imgID, UI.cw - 6, UI.ch - 10 - imgID.getHeight() - 2, 24);
 			final int w = 70;
 			// On screens narrower than 320 the touch strip is 32 high, otherwise 60, measured up
 			// from the bottom edge.
 			final int i = UI.cw < 320 ? 32 : 60;
             GCanvas.AddBtnAndRemoveOld(-7, UI.cw - w, UI.ch - i, w, i);
 		} else
   		drawBackBtn(btnLabel, colorBack, colorUP);
  	}
  	public static void drawSoftBtnL(final Image imgID, String btnLabel, int colorBack, int colorUP) {
 		if (imgID != null) {
             GCanvas.g.drawImage(imgID, 6, UI.ch - 10 - imgID.getHeight() - 2, 20);
 			final int w = 70;
 			final int i = UI.cw < 320 ? 32 : 60;
             GCanvas.AddBtnAndRemoveOld(-6, 0, UI.ch - i, w, i);
 		} else
   		drawOKBtn(btnLabel, colorBack, colorUP);
  	}
  	public static void drawSoftBtnR(final Image imgID, String btnLabel, int color) {
 		if (imgID != null) {
             GCanvas.g.drawImage(imgID, UI.cw - 6, UI.ch - 10 - imgID.getHeight() - 2, 24);
 			final int w = 70;
 			final int i = UI.cw < 320 ? 32 : 60;
             GCanvas.AddBtnAndRemoveOld(-7, UI.cw - w, UI.ch - i, w, i);
 		} else
   		drawBackBtn(btnLabel, color);
  	}
  	public static void drawSoftBtnL(final Image imgID, String btnLabel, int color) {
 		if (imgID != null) {
             GCanvas.g.drawImage(imgID, 6, UI.ch - 10 - imgID.getHeight() - 2, 20);
 			final int w = 70;
 			final int i = UI.cw < 320 ? 32 : 60;
             GCanvas.AddBtnAndRemoveOld(-6, 0, UI.ch - i, w, i);
 		} else
   		drawOKBtn(btnLabel, color);
  	}
 	public void _paint(Graphics g) {
 		iCount0++;
 		// Keeps the frame counter in 0..16383 so it never overflows.
 		iCount0 &= 0x3fff;
		switch (mode) {
		case 0:
 			paintStart();
 			break;
		case 2:
			paintMainMenu(g);
 			break;
 		case 3://说明
 			paintHelp(g);
 			break;
		case 8://设置
 			paintSetting(g);
 			break;
		case 6://Play Game
            // Game logic (mode change, keys, timer) runs before drawing, so each frame shows the
            // state it just computed.
            gmain._changeMode();
            gmain._keyPress();
            gmain._onTimerTick();
            gmain._paint(g);

            //--------↑逻辑，游戏过程----------------
            //--------↓画面，游戏过程----------------
            easyTeach.drawEasyTeach(g);
            // The game timer is switched back on only when no teaching command is active.
            if (CEasyTeach.iCmd == 0)
                GameMain.enableTimer(true);
             
			break;
 		case 14://大店
             drawBigShop(g);
			easyTeach.drawEasyTeach(g);
 			break;
		case 13://大地图
            drawBigMap(g);
			easyTeach.drawEasyTeach(g);
 			break;
 		case 9: //装饰用的Loading
  			paintCustomLoading();
 			break;
		case 119:
			paint_GameRecommend(g, UI.cw, UI.ch);
			break;
		case 16:
 			drawMovie(g);
 			break;
		case 125: //游戏暂停中
			// Nothing is drawn while a reconnect is pending or a quit has been requested.
			if (bMustQuitToConnect() || bQuitNoDraw)
				break;
			GCanvas.g.setColor(0x0);
			GCanvas.g.fillRect(0, 0, UI.cw, UI.ch);
 			GCanvas.g.setColor(0xffffff);
 			GCanvas.g.drawString("游戏暂停中", UI.cw>>1, (UI.ch>>1)-15, 17);
 			drawOKBtn("继续游戏", 0xfffff);
 			// The left soft key leaves the pause: system pause is re-enabled and the game returns
 			// to the main menu.
 			if (GCanvas.iKeyPress == -6) {
 				GCanvas.enableSysPause(true);
 				toMainMenuFromMoreGame();
 				setMode(2);
 			}
 			break;
 		case 15://游戏简介
 			paintHelp(g);
  			break;
		}
 		code._paint();
		Info.paint(g);
		// On these low-end sms configurations the result of a pending send is polled every frame
		// through Link.LinkID: 1 ends it as sent, 0 as failed.
		if (smsStatus == 1 && (ConfigSms.bD508Low || ConfigSms.bD608Low)) {
			// 协助发短信
			if (Link.LinkID == 1) //is OK.
 				SmsSendEnd(1);
			else if (Link.LinkID == 0) //Fail.
 				SmsSendEnd(-1);
		}
 	}
	public void paintStart() {
		// 完成按键检测
		if (GCanvas.iKeyPress != 0xfffffff && zmenuFrame >= 54) { //按键开始
			if (E.JarSize > 300) {
				if (!doToMainmenu)
					doToMainmenu = true;
			}else {
				mkY = MM_Y - 12; 
 			    setMode(2);
 			}
		}     
		GCanvas.clearScreen(0xf7d7be);
		if (UI.cw > 160) {
			int by = 0;
			zmainmenuImgs.loadRawTemp(24);
			GCanvas.g.drawImage(zmainmenuImgs.imgImageTemp,0 , by, 20);
			GCanvas.drawFlipHORIZONTAL(zmainmenuImgs.imgImageTemp, UI.cw>>1, by, 20);
			by += zmainmenuImgs.imgImageTemp.getHeight();
			zmainmenuImgs.loadRawTemp(23);
			GCanvas.g.drawImage(zmainmenuImgs.imgImageTemp,0 , by, 20);
		} 
		if (zmenuFrame == 25) {
			//光束
			zmainmenuImgs.loadRawTemp(9, (byte)-1 , sunshineAlpha + 40);
 			int sw = zmainmenuImgs.imgImageTemp.getWidth();
 			int sh = zmainmenuImgs.imgImageTemp.getHeight();
 			GCanvas.g.drawImage(zmainmenuImgs.imgImageTemp, 0, 0, 20);
 			GCanvas.drawFlipHORIZONTAL(zmainmenuImgs.imgImageTemp, UI.cw>>1, 0, 20);
 			GCanvas.drawFlipVERTICAL(zmainmenuImgs.imgImageTemp, 0, sh, 20);
 			Functions.drawRotateImage(zmainmenuImgs.imgImageTemp, sw, sh, 7);			
		}
 		menuGroups.loadRawGroup(zmenuFrame + 0);
 		menuGroups.draw((UI.cw >> 1) - menuGroups.getOffsetX(),
                        (UI.ch >> 1) - menuGroups.getOffsetY(), 20, 0);
		if (zmenuFrame >= 51) {
 			GCanvas.AddBtnAndRemoveOld(12, 0, 0, UI.cw, UI.ch);
			if (E.JarSize > 350) {
 				zmainmenuImgs.loadRawTemp(46);
 				// Once the logo has stopped at 246 it bobs 4 pixels down for half of each 8-frame
 				// cycle of count1 (count1%7 > 3).
 				GCanvas.g.drawImage(zmainmenuImgs.imgImageTemp, UI.cw>>1, pkY>246 ? pkY : pkY +(count1%7 > 3 ? 4 : 0), 17);
 			}
			// Height of the last loaded image, used to centre image 38 on the logo and to place
			// image 41 below it.
			int topHeight = zmainmenuImgs.imgImageTemp.getHeight();
			if (E.JarSize > 300) {
 				zmainmenuImgs.loadRawTemp(38);
 				GCanvas.g.drawImage(zmainmenuImgs.imgImageTemp, UI.cw>>1, (pkY>246 ? pkY : pkY +(count1%7 > 3 ? 4 : 0)) + (topHeight - zmainmenuImgs.imgImageTemp.getHeight())/2, 17);
 			} else if (count1 < 4 && zmenuFrame>=54) {
  				GCanvas.g.setColor(0xffcc00);
  				String s = "点击屏幕开始";
  				GCanvas.g.drawString(s, (UI.cw>>1) - 1, D.PushStartY, 17);
  				GCanvas.g.drawString(s, (UI.cw>>1) + 1, D.PushStartY, 17);
				GCanvas.g.drawString(s, UI.cw>>1, D.PushStartY + 1, 17);
 				GCanvas.g.drawString(s, UI.cw>>1, D.PushStartY - 1, 17);
				GCanvas.g.setColor(0x0);
				GCanvas.g.drawString(s, UI.cw>>1, D.PushStartY, 17);
 				// The full-screen touch area is registered again while the prompt is shown.
 				GCanvas.AddBtnAndRemoveOld(12, 0, 0, UI.cw, UI.ch);
  			}
 
			if (E.JarSize > 350) {
 				zmainmenuImgs.loadRawTemp(41);
 				GCanvas.g.drawImage(zmainmenuImgs.imgImageTemp, UI.cw>>1, pkY>246 ? pkY + topHeight - 3 : pkY + (count1%7 > 3 ? 4 : 0) + topHeight - 3, 17);
 			}
			if (E.JarSize > 350 && doToMainmenu) {
 				// The menu image jitters by count1%3 only after it has reached MM_Y.
 				int menuImgY = mkY + (mkY > MM_Y ? 0 : count1%3);
				final int orgMM_Y = mkY;
 				zmainmenuImgs.loadRawTemp(44, (byte)-1, 75);
 				GCanvas.g.drawImage(zmainmenuImgs.imgImageTemp, UI.cw>>1, menuImgY, 17);
 				zmainmenuImgs.loadRawTemp(43, (byte)-1, 75);
 				GCanvas.g.drawImage(zmainmenuImgs.imgImageTemp, UI.cw>>1, menuImgY+40+8, 17);
 				zmainmenuImgs.loadRawTemp(42);
 				GCanvas.g.drawImage(zmainmenuImgs.imgImageTemp, UI.cw>>1, menuImgY+17, 17);
 				zmainmenuImgs.loadRawTemp(48);
 				Functions.drawPartImage(zmainmenuImgs.imgImageTemp, UI.cw>>1, menuImgY+30, 0, 0,
 						93, 27,17);
  			}
 
 			// Animation advances on every third start-screen frame only.
 			if ((count1%3) == 0) {
 				zmenuFrame++;
 				if (doToMainmenu) {
					if (mkY > MM_Y) {
						mkY -= pkStep;
					}
					// While leaving, the logo moves up 48 pixels per step and the mode changes
					// once pkY reaches -48 or less; from 246 that takes 6 steps.
					if (pkY > -2 * pkStep)
					pkY -= 2 * pkStep;
 					else {
						setMode(2);
					}
				} else if (pkY > 246) {
					pkY -= pkStep;
				}
			}
 		} else if (zmenuFrame == 25) {
			// The beam frame (25) is held until sunshineFrame passes 12, advancing on even count1
			// values, while alpha steps by 20 and reverses at plus or minus 40.
			sunshineAlpha += sunshineAlphaStep;
			if (Math.abs(sunshineAlpha) >= 40)
 				sunshineAlphaStep = -sunshineAlphaStep;
   			if ((count1 & 1) == 0) {
				sunshineFrame ++;
				if (sunshineFrame > 12) {
					zmenuFrame ++;
				}
			}
		} else if (zmenuFrame < 54) {
			zmenuFrame ++;
		} else if (( count1 & 3) == 0) {
			zmenuFrame ++;
		}
		// Frames 54 and 55 loop as the idle animation.
		if (zmenuFrame >= 56) {
			zmenuFrame = 54;
		}  
		count1++;
		// count1 stays in 0..7; all the modulo timings above assume this range.
		count1 &= 7;
        drawCopyRight(GCanvas.g, UI.cw >> 1, UI.ch - 1 + 0, 33);
	}

}
