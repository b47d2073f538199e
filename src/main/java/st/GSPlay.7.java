package st;

import com.cn.R;
import com.dralatec.bin.Bin;
import com.dralatec.effect.Digital_Alpha;
import com.dralatec.effect.ParticleSystem;
import com.dralatec.functions.Functions;
import com.dralatec.group.base.GroupBin;
import com.dralatec.group.role.SimpleGroups;
import com.dralatec.pub.GCanvas;
import com.dralatec.pub.Graphics;
import com.dralatec.pub.Image;
import com.dralatec.pub.Info;
import com.dralatec.pub.UI;

/**
 * Big-map screen: scene selection (state 0) and mission selection within a scene (state 3), with
 * their buttons, key handling and transition animation.
 */
public class GSPlay implements GroupBin {

    //大地图
    public static Bin binBigShop_And;
    
    public static int iSelScene = 0 ;//当前场景
    public static int iSelMission = 0;//当前关卡
    private int MapLevelIndex;
    private int iSelSceneCutFrame;//当前场景切换动画进度
    private int iSelSceneState;
    private Image imgHot;
    private int newMission;
    
    private static final int ifBigMapSenceNameY = UI.ch * 34 / 360;
    private static final int ifBigMapSenceIconY = UI.ch * 127 / 360;
    private static final int ifBigMapSencePictrueY = UI.ch * 331 / 480;
    private static final int ifBigMapSenceScroeY = UI.ch * 60 / 360;
    private static final int ifBigMapSenceScroeNumY = UI.ch * 90 / 360;
    private static final int ifBigMapSenceMissonY = UI.ch * 133 / 360;
	
    public static final int iBtnTouchW = UI.cw*120/854;
    
    public static int count1;
    public int iCount0;
    
    private ParticleSystem psys;
    
    private int iSelSceneCut;

    private boolean bSelSceneChangeState;
    private boolean doUnlock ,doUnlockScene;
    private int unlockFrame;
    private SimpleGroups unlockGroups;
    
    public CEasyTeach easyTeach;
   

    private boolean showLevelEffect;
    private int levelFrame;
    

   
    private SimpleGroups spBigMap;
    private int pangle, pStep,gateStep,gateFrames,spFrame;
    private int[][] scenePreviewAction;
    
	public void drawBigMap(Graphics g)
	{
		if (GameMain.showPerfectScene)
		{
			Info.setInfo("恭喜您完成该上一场景内全部关卡的完美评价，赠送您2个炸药！", -1);
			GameMain.showPerfectScene = false;
			GameMain.POWERITEM_NUMBER[0]+=2;
			GameMain.saveGame();
		}
		GameMain.setTip(1);
		GCanvas.clearScreen(0);
		GameMain.binBigmap_And.loadRawTemp(0);
		g.drawImage(GameMain.binBigmap_And.imgImageTemp, UI.cw >> 1,0, 17);
		
		if (!Info.isShown())
		{
			binBigShop_And.loadRawTemp(35, (byte) -1, 70);
			drawOkBtn(g, binBigShop_And.imgImageTemp);
			binBigShop_And.loadRawTemp(36, (byte) -1, 70);
			drawBackBtn(g, binBigShop_And.imgImageTemp);
	
		}

		// spFrame advances every other tick of iCount0 and wraps at the frame count in
		// scenePreviewAction[iSelScene][1], so the preview loops.
		if(iCount0%2==0)
			spFrame ++;
		if(spFrame >= scenePreviewAction[iSelScene][1])
			spFrame =0;
		
		switch (iSelSceneState)
		{
			// State 0 is the scene chooser: five scene icons, with the selected one lifted 3
			// pixels on blinking ticks (count1 % 7 > 3, 3 ticks of every 7).
			case 0:
				if(count1 % 7 > 3){
					GameMain.binBigmap_And.loadRawTemp(1);
					g.drawImage(GameMain.binBigmap_And.imgImageTemp, UI.cw >> 1,  20, 17);
				}
				for (int i = 0; i < 5; i++)
				{
				
					// A scene counts as open when its first mission (scene * 10) is open; locked
					// icons are loaded with the extra 100 argument.
					if (Mission.haveOpened(i * 10))
						binBigShop_And.loadRawTemp(71 + i);
					else
						binBigShop_And.loadRawTemp(71 + i, (byte) 100);
					if(count1 % 7 > 3 && i == iSelScene){
						g.drawImage(binBigShop_And.imgImageTemp, UI.cw * (i + 1) / 6, ifBigMapSenceIconY , 3);
					}else{
						g.drawImage(binBigShop_And.imgImageTemp, UI.cw * (i + 1) / 6, ifBigMapSenceIconY + 3, 3);
					}
					
					// Button ids 2050..2054 map to scenes; each covers one sixth of the width and
					// the top half of the screen, centred on the icon column.
					if (!Info.isShown())
						GCanvas.AddBtnAndRemoveOld(2050 + i, UI.cw / 6 / 2 + UI.cw / 6 * i, 0, UI.cw / 6, UI.ch >> 1);
				
				}
				spBigMap.loadRawGroup(scenePreviewAction[iSelScene][0]);
				spBigMap.draw(UI.cw >> 1, ifBigMapSencePictrueY+4, 0);
				
				g.setColor(0xA7E1FC);
				// The overlay alpha follows the cut frame: frame 0..4 gives 0, 20, 40, 60, 80.
				Functions.fillRect((UI.cw >> 1) - 135,ifBigMapSencePictrueY - 95 + 4, 270, 190,0xA7E1FC,iSelSceneCutFrame * 100 / 5);
				
				// Row 5 of scenePreviewAction holds the base group of the transition frames,
				// offset by the current cut frame.
				spBigMap.loadRawGroup(scenePreviewAction[5][0] + iSelSceneCutFrame);
				spBigMap.draw(UI.cw >> 1, ifBigMapSencePictrueY, 0);
				break;
			
			// State 3 is the mission chooser for iSelScene.
			case 3:
				GameMain.binBigmap_And.loadRawTemp(9);
				for (int i = 0; i < 4; i++)
				{
					g.drawImage(GameMain.binBigmap_And.imgImageTemp, (UI.cw >> 1) + GameMain.binBigmap_And.imgImageTemp.getWidth() * i,ifBigMapSenceNameY , 6);
					g.drawImage(GameMain.binBigmap_And.imgImageTemp, (UI.cw >> 1) - GameMain.binBigmap_And.imgImageTemp.getWidth() * i,ifBigMapSenceNameY , 10);
				}

				Functions.drawPartImageRotate(GameMain.binBigmap_And.loadRawTemp(8),(UI.cw >> 1) + GameMain.binBigmap_And.loadRawTemp(9).getWidth() * 4,ifBigMapSenceNameY  -29, 0, 0, GameMain.binBigmap_And.loadRawTemp(8).getWidth(),GameMain.binBigmap_And.loadRawTemp(8).getHeight(), 2);
				g.drawImage(GameMain.binBigmap_And.loadRawTemp(8),(UI.cw >> 1) - GameMain.binBigmap_And.loadRawTemp(9).getWidth() * 4,ifBigMapSenceNameY  - 2 , 10);

				GameMain.binBigmap_And.loadRawTemp(10);
				// Image 10 is a vertical strip of five scene titles; row iSelScene is cut out at
				// height / 5.
				Functions.drawPartImage(GameMain.binBigmap_And.imgImageTemp, UI.cw >> 1, ifBigMapSenceNameY , 0, iSelScene * GameMain.binBigmap_And.imgImageTemp.getHeight() / 5,
					GameMain.binBigmap_And.imgImageTemp.getWidth(), GameMain.binBigmap_And.imgImageTemp.getHeight() / 5, 3);

				spBigMap.loadRawGroup(scenePreviewAction[iSelScene][0]+spFrame);
				spBigMap.draw(UI.cw >> 1, ifBigMapSencePictrueY+4, 0);
				if(iSelScene == 1){
					// The alpha effect is built once on first use of scene 1 and then kept in
					// GameMain.digAlpha.
					if(GameMain.digAlpha == null){
						GameMain.digAlpha = new Digital_Alpha();
						GameMain.digAlpha.initImage(binBigShop_And.loadRawTemp(76), UI.cw, UI.ch);
						GameMain.digAlpha.Init(binBigShop_And.imgImageTemp.getWidth(),binBigShop_And.imgImageTemp.getHeight());
					}
					GameMain.digAlpha.paint(g, UI.cw/2 + 116 - 113, ifBigMapSencePictrueY - 77 + 96);
			  }
				
				g.setColor(0xA7E1FC);
				Functions.fillRect((UI.cw >> 1) - 135,ifBigMapSencePictrueY - 95 + 4, 270, 190,0xA7E1FC,iSelSceneCutFrame * 100 / 5);
				
				spBigMap.loadRawGroup(scenePreviewAction[5][0] + iSelSceneCutFrame);
				spBigMap.draw(UI.cw >> 1, ifBigMapSencePictrueY, 0);
				// Only scene 3 runs particles; property 1 == -1 marks a dead particle, property 0
				// picks its image and 2, 3 its position.
				if(iSelScene == 3){
					psys.update(0);
					for (int i = 0; i < psys.getSize(); i++) {
						if (psys.getProperty(i, 1) != -1) {
							GameMain.zBigMapImgs.loadRawTemp(30 + psys.getProperty(i, 0));
							g.drawImage(GameMain.zBigMapImgs.imgImageTemp, psys.getProperty(i,2),psys.getProperty(i, 3),20);
						}
					}
				}
				
				GameMain.binBigmap_And.loadRawTemp(4);
				Functions.drawPartImage(GameMain.binBigmap_And.imgImageTemp,UI.cw *1>> 2,ifBigMapSenceScroeY, 0, 0, 86, 23, 17);//左侧提示标题
				// Missions are indexed scene * 10 + mission, so scene 2 mission 4 is index 24.
				drawNumberS(Mission.getMaxHits(iSelScene * 10 + iSelMission), (UI.cw *1)>> 2, ifBigMapSenceScroeNumY, 17);//左侧数字
				drawNumberB(iSelScene + 1, (UI.cw *2>> 2) - 40, ifBigMapSenceScroeY, 17);//标题数字
				GameMain.binBigmap_And.loadRawTemp(7);
				g.drawImage(GameMain.binBigmap_And.imgImageTemp, UI.cw >> 1,ifBigMapSenceScroeY+6 , 17);//减号
				drawNumberB(iSelMission + 1, (UI.cw *2>> 2) + 40, ifBigMapSenceScroeY, 17);//标题数字
				int lv = Mission.getMissionLevel(iSelScene * 10 + iSelMission);

				// starCount is the rounded-up half of lv (lv 5 gives 3) and is not used below.
				int starCount = (lv / 2) + ((lv % 2 == 0) ? 0 : 1);
				int starStartX = (UI.cw >> 1) - 100;
				int starW = 40;
				GameMain.binBigmap_And.loadRawTemp(5);
				// The level is capped at 8, so at most four stars show.
				if (lv > 8) lv = 8;
				// Even levels draw pairs spaced 40 apart around the centre; odd levels add a
				// centre star, so lv 5 draws the centre plus pairs at ±40 and ±80.
				if (lv % 2 == 0)
				{
					for (int i = 0; i < (lv / 2); i++)
					{
						g.drawImage(GameMain.binBigmap_And.imgImageTemp,(UI.cw >> 1) - 20 - i * starW,ifBigMapSenceScroeNumY ,17);
						g.drawImage(GameMain.binBigmap_And.imgImageTemp,(UI.cw >> 1) + 20 + i * starW,ifBigMapSenceScroeNumY ,17);
					}
				}
				else
				{
					g.drawImage(GameMain.binBigmap_And.imgImageTemp, UI.cw >> 1,ifBigMapSenceScroeNumY ,17);
					for (int i = 0; i < (lv / 2); i++)
					{
						g.drawImage(GameMain.binBigmap_And.imgImageTemp,(UI.cw >> 1) - (i + 1) * starW,ifBigMapSenceScroeNumY ,17);
						g.drawImage(GameMain.binBigmap_And.imgImageTemp,(UI.cw >> 1) + (i + 1) * starW,ifBigMapSenceScroeNumY ,17);
					}
				}
				
				GameMain.binBigmap_And.loadRawTemp(4);
				Functions.drawPartImage(GameMain.binBigmap_And.imgImageTemp,UI.cw *3>>2,ifBigMapSenceScroeY, 0, 23, 86, 23, 17);
				drawNumberS(Mission.getMaxAllGold(iSelScene * 10 + iSelMission), UI.cw *3>> 2, ifBigMapSenceScroeNumY, 17);
				
				// Ten mission slots, each one thirteenth of the width, starting two slots in.
				int mw = UI.cw / 13;
				int mx = mw * 2;
				for (int i = 0;i < 10; i++)
				{
					GameMain.binBigmap_And.loadRawTemp(2);
					
					int iSkip = 0;
					if(i == iSelMission && iCount0 % 7 > 3){
						iSkip = -3;
					}
					
					// The slot image holds three frames side by side: passed, opened and locked,
					// each width / 3 wide.
					if (Mission.havePassed(iSelScene * 10 + i))
					{
						Functions.drawPartImage(GameMain.binBigmap_And.imgImageTemp, i * mw + mx,ifBigMapSenceMissonY + iSkip, GameMain.binBigmap_And.imgImageTemp.getWidth() * 0 / 3, 0,
							(GameMain.binBigmap_And.imgImageTemp.getWidth() / 3), GameMain.binBigmap_And.imgImageTemp.getHeight(), 17);
					}
					else if (Mission.haveOpened(iSelScene * 10 + i))
					{
						Functions.drawPartImage(GameMain.binBigmap_And.imgImageTemp, i * mw + mx, ifBigMapSenceMissonY + iSkip, GameMain.binBigmap_And.imgImageTemp.getWidth() * 1 / 3, 0,
							(GameMain.binBigmap_And.imgImageTemp.getWidth() / 3), GameMain.binBigmap_And.imgImageTemp.getHeight(), 17);
					}
					else
					{
						Functions.drawPartImage(GameMain.binBigmap_And.imgImageTemp, i * mw + mx,ifBigMapSenceMissonY + iSkip, GameMain.binBigmap_And.imgImageTemp.getWidth() * 2 / 3, 0,
							(GameMain.binBigmap_And.imgImageTemp.getWidth() / 3), GameMain.binBigmap_And.imgImageTemp.getHeight(), 17);
					}
				
				// Mission buttons reuse ids 2050..2059; the key handler reads them by
				// iSelSceneState, and every cut clears the buttons.
				if (!Info.isShown())
					GCanvas.AddBtnAndRemoveOld(2050 + i, mw / 2 + (i + 1) * mw, 0, mw, UI.ch >> 1);
				
				drawNumberS(i + 1, i * mw + mx - 5,ifBigMapSenceMissonY + 5 + iSkip, 17);
				if(Mission.perfectLevel[iSelScene*10+i]){
					imgHot = binBigShop_And.loadRawTemp(77);
					g.drawImage(imgHot,i * mw + mx,ifBigMapSenceMissonY + iSkip + 15,33);
				}
				GameMain.zBigMapImgs.loadRawTemp(40);
				if(MapLevelIndex +i == iSelMission &&  count1 % 7 > 3){
				}
				//关卡开启后的动画
				if(!doUnlockScene){
					// The unlock animation runs only for the slot equal to newMission, advancing
					// one frame every third tick and stopping after frame 3 (four frames, groups
					// 104..107).
					if(doUnlock && MapLevelIndex+i == newMission){
						unlockGroups.loadRawGroup(104 + unlockFrame);
						unlockGroups.draw(i*mw + mx + 13, ifBigMapSenceMissonY, 0);
					
						if(count1 % 3 == 0){
							unlockFrame++;
							if(unlockFrame >= 4){
								doUnlock = false;
							}
						}
					}
				}
				
			}
			break;
		}

	
		// A cut runs for frames 0..4; on reaching 4 it resets and, only if bSelSceneChangeState is
		// set, toggles between states 0 and 3 before clearing the buttons.
		if (iSelSceneCut == 1)
		{
			if (iSelSceneCutFrame == 4)
			{
				iSelSceneCutFrame = 0;
				if (bSelSceneChangeState)
				{
					if (iSelSceneState != 0)
						iSelSceneState = 0;
					else
						iSelSceneState = 3;
					bSelSceneChangeState = false;
				}
				iSelSceneCut = 0;
				GCanvas.ClearBtn();
			}
			else
			{
				iSelSceneCutFrame++;
			}
		}
		if(pangle != 0){
			pangle -= (pStep * 24);
		}
		count1++;
		
		if (!Info.isShown())
		{
			int cmd = GCanvas.iKeyPress;
			 // Touch ids 2050..2069: tapping the already selected item turns into confirm (12),
			 // otherwise it only selects.
			 if (cmd >= 2050 && cmd < 2070)
	    	  {
				 switch (iSelSceneState)
	    		   {
	    			 	case 0: 
	    			 		int tmp = cmd - 2050;
	    			 		if (tmp == iSelScene)
	    			 			cmd = 12;
	    			 		else
	    			 		{
	    			 			iSelScene = tmp;
	    			 			iSelSceneCut = 1;
	    			 			bSelSceneChangeState = false;
	    			 		}
	    			 		break;
	    			 	case 3:
	    			 		tmp = cmd - 2050;
	    			 		if (tmp == iSelMission)
	    			 			cmd = 12;
	    			 		else
	    			 		{
	    			 			iSelMission = tmp;
	    			 		}
	    			 		break;
	    		   }

	    	  }
			// Ids 4096..4111 and 8192..8207 select a scene or mission directly; selecting the
			// current one confirms (-6), and a new selection becomes 268435455, which no case
			// handles.
			if (cmd >= 4096 && cmd < 4112)
			{
				cmd -= 4096;
				if (cmd != iSelScene)
				{
					iSelScene = cmd;
					cmd = 268435455;
				}
				else
					cmd = -6;
			}
			else if (cmd >= 8192 && cmd < 8208)
			{
				cmd -= 8192;
				if (cmd != iSelMission)
				{
					iSelMission = cmd;
					cmd = 268435455;
				}
				else
					cmd = -6;
			}
			//如果没有引导
			if(!easyTeach.bShow){
			switch (cmd)
			{
				case -6://ok
				case -23:
				case 12:
				case 103://入关游戏或者跳出地图进入大地图
				     SoundPlay_Button();
					GCanvas.ClearBtn();
					switch (iSelSceneState)
					{
						// Confirm in state 0 enters the scene only if its first mission is open,
						// starting a cut that switches to state 3.
						case 0:
							if (Mission.haveOpened(iSelScene * 10))
							{
								showLevelEffect = true;
								levelFrame = 0;
								iSelSceneCut = 1;
								bSelSceneChangeState = true;
								GameMain.setTip(4);
								easyTeach.setPic(1);
								gateFrames = 3;
								gateStep = 1;
							}
							else
							{
								GCanvas.ClearBtn();
								Info.setInfo("该场景还未解锁！", -1);
							}
								
							break;
							
						case 3:
							if (Mission.haveOpened(iSelScene * 10 + iSelMission))
								toBigShop(false);
							else
							{
								GCanvas.ClearBtn();
								Info.setInfo("尚未解锁！", -1);
							}
			
									
							break;
					}
					break;
				// Back in state 0 leaves the map by setMode(2); in state 3 it cuts back to the
				// scene chooser and resets the selection, unless this is the scene holding
				// newMission.
				case -7:
				    SoundPlay_Button();
					GCanvas.ClearBtn();
					switch (iSelSceneState)
					{
						case 0:
							setMode(2);
							break;
							
						case 3:
							iSelSceneCut = 1;
							bSelSceneChangeState = true;
							gateFrames = 3;
							gateStep = -1;
							
							if(iSelScene == Mission.newMission /10){
								iSelScene =  Mission.newMission/ 10;
							}else{
								MapLevelIndex = 0;
								iSelMission = 0;
							}
							break;
							
					}
					break;
				
				case 13:
				case 22:
				case 104:
					if (iSelSceneState != 0)
					{
						// The next and previous keys wrap over 10 missions; MapLevelIndex resets
						// to 0 on wrapping.
						iSelMission = GCanvas.nextOption(iSelMission, 10, true);
						if(iSelMission == 0){
							MapLevelIndex = 0;
						}else{
							if (iSelMission >= MapLevelIndex + 10)
								MapLevelIndex++;
						}
						
					}
					else
					{
						// Changing scene preselects the newest mission when it lies in that scene,
						// otherwise mission 0; newMission % 10 is never above 9, so MapLevelIndex
						// stays 0.
						iSelScene = GCanvas.nextOption(iSelScene, 5, true);
						//选择最新关卡
						if(iSelScene == Mission.newMission /10){
							iSelScene =  Mission.newMission/ 10;
							iSelMission = Mission.newMission%10;
							if( iSelMission > 9)
								MapLevelIndex = 10;
							
						}else{
							MapLevelIndex = 0;
							iSelMission = 0;
						}
						
						// pangle decays by 24 per tick times pStep, reaching 0 after three ticks
						// from ±72.
						pangle = 72;
                        pStep = 1;
						iSelSceneCut = 1;
					}
					break;

				case 11:
				case 21:
				case 102:
					
					if (iSelSceneState != 0)
					{
						
						iSelMission = GCanvas.prevOption(iSelMission, 10, true);
						if(iSelMission == 9){
							MapLevelIndex = 0;
						}else{
							if (MapLevelIndex > 0 && MapLevelIndex > iSelMission)
								MapLevelIndex--;
						}
					}
					else
					{
						iSelScene = GCanvas.prevOption(iSelScene, 5, true);
						//选择最新关卡
						if(iSelScene == Mission.newMission / 10){
							iSelScene =  Mission.newMission / 10;
							iSelMission = Mission.newMission % 10;
							if( iSelMission > 9)
								MapLevelIndex = 10;
						}else{
							MapLevelIndex = 0;
							iSelMission = 0;
						}
						pangle = -72;
						pStep = -1;
						iSelSceneCut = 1;
					}
					break;
				
			}
		}
	}
	
		
	}
	
	private void drawSceneIcon(Graphics g){
	}
	/**
	 * Loads the shop bin lazily when needed, draws the button frame with the label on top at the
	 * bottom-left, and registers id -6 over a touch area iBtnTouchW wide and 80 high.
	 */
	public void drawOkBtn(Graphics g,Image img){
		if (binBigShop_And == null)
		{
			try
			{
				binBigShop_And = new Bin(
						R.raw.shopandroid,
						87,87);
			}
			catch (final Exception e)
			{
				e.printStackTrace();
			}
			binBigShop_And.close();
		}
		binBigShop_And.loadRawTemp(19, (byte) -1, 70);
		g.drawImage(binBigShop_And.imgImageTemp, 40, UI.ch - 23, 3);
		g.drawImage(img, 40, UI.ch - 23, 3);
		GCanvas.AddBtnAndRemoveOld(-6, 0, UI.ch - 80, iBtnTouchW, 80);
	}
	/**
	 * Mirror of drawOkBtn at the bottom-right, registering id -7 for back.
	 */
	public void drawBackBtn(Graphics g,Image img){
		if (binBigShop_And == null)
		{
			try
			{
				binBigShop_And = new Bin(
						R.raw.shopandroid,
						87,87);
			}
			catch (final Exception e)
			{
				e.printStackTrace();
			}
			binBigShop_And.close();
		}
		binBigShop_And.loadRawTemp(19, (byte) -1, 70);
		g.drawImage(binBigShop_And.imgImageTemp, UI.cw - 40, UI.ch - 23, 3);
		g.drawImage(img, UI.cw - 40, UI.ch - 23, 3);
		GCanvas.AddBtnAndRemoveOld(-7, UI.cw - iBtnTouchW, UI.ch - 80, iBtnTouchW, 80);
	}
	/**
	 * Returns the scene name for hook values 1..6, two hooks per name; any other value gives an
	 * empty string.
	 */
	private String getHookOpen(int hook){
		String s = "";
		switch(hook){
		case 1 :
		case 2:
			s = "沉睡的遗迹";
			break;
		case 3:
		case 4:
			s = "埃及金字塔";
			break;		
		case 5:
		case 6:
			s = "秦始皇陵墓";
			break;		
		}
		return s;
	}
}
