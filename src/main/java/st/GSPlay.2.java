package st;

import android.media.SoundPool;

import com.cn.R;
import com.dralatec.bin.Bin;
import com.dralatec.effect.Digital_Alpha;
import com.dralatec.group.base.GroupBin;
import com.dralatec.group.role.SimpleGroups;
import com.dralatec.pub.Debug;
import com.dralatec.pub.GCanvas;
import com.dralatec.pub.Image;
import com.dralatec.pub.Info;
import com.dralatec.pub.SoundPlayer;
import com.dralatec.pub.Text;
import com.dralatec.pub.UI;

public class GSPlay implements GroupBin {


	public static int count1;
	public static int count2;
	public static Bin binRaw;

	public static GameMain gmain = null;

	public static int mode = 0x00;
	public static int nextmode = -1;
	public static int prevmode = -1;
	
	private static int curLoopSound = -1;
	private static int curSoundFile = -1;
	private static String curSoundFileWav = "";
	private static boolean bLoop = false;
	private static boolean bLoopWav = false;
	private static SoundPlayer curPlayer = null, curPlayerWav = null;
	public static SoundPlayer curPlayerShort = null;

	public static int IDCurWave = -1;

	public static SoundPlayer[] sndShort = null;
	public static int[] sndPoolStreamID = null;
	public static String[] sndName = { "bad", "bomb", "button", "colorsoul",
			"combo", "good", "miss" };
	public static SoundPool sp = null;
	
	public static SoundThread soundThread = null;
	
	private static boolean initWhenChange = true;
	
	public static boolean bToBigMapSmall = false;
	private static int cy = 0;
	
	public static Bin zmainmenuImgs;

	public static int iSelScene = 0;
	public static int iSelMission = 0;
	public static byte gotGift;
	private static int cntLoading;
	public static int iMoviceFrames;

	private int MapLevelIndex;
	private Bin binHelp;
	private Bin binMainmenu_And;
	public CEasyTeach easyTeach;
	private Image goldImg;
	private Image goldImg2;
	private int iCurLine;
	private int iCurPage;
	private int iLineAll;
	private int iPageAll;
	private int iSel;
	private int iSelSceneState;
	private int iSelSetting;
	private int infoOffsetX;
	private int infoOffsetY;
	private String[] loadingTips;
	private SimpleGroups menuGroups;
	private Sprite shopStarBig;
	private Sprite shopStarSmall;
	private SimpleGroups spBigMap;
	public SimpleGroups spEffect_and;
	private SimpleGroups startGroups;
	private Text txtHelp;
	private Text txtItemInfo;
	private Bin zMovieBin;
	private int zmenuFrame = 0;
	private int mmY = 70;
	private boolean mainMenuOk = true;
	private boolean doExite = false;
	private int pangle;
	private int pStep;
	private int gateStep;
	private int gateFrames;
	private int spFrame;
	private int iSelCol;
	private int iSelRow;
	private String[][] powerItemInfo;
	private int infoY;
	private boolean bsInfoOpening;
	private boolean bsInfoShowing;
	private int feeIngot;
	private boolean canQuickGame;
	private String dot;

	PubCode code;
	/**
	 * Plays a SoundPool sample at the global gain, scaled from 0..100 to the 0.0..1.0 range. A
	 * loop count of -1 repeats forever and 0 plays once. Nothing plays when gain is 0. id must be
	 * a valid index into sndPoolStreamID.
	 */
	public static void SoundPoolPlay(int id, boolean isLoop) {
		if (GCanvas.soundGain != 0) {
			float vlm = (float) GCanvas.soundGain / 100;
			if (isLoop) {
				sp.play(sndPoolStreamID[id], vlm, vlm, 0, -1, 1);
			} else {
				sp.play(sndPoolStreamID[id], vlm, vlm, 0, 0, 1);
			}
		}
	}

	public static void setSoudGain() {
		if (curPlayer != null) {
			curPlayer.setSoundGain();
		}
	}

	public static void SoundLoop(String n) {

		if (n.equals("bonusbgm")) {
			SoundLoop(R.raw.bonusbgm);
		} else if (n.equals("title")) {
			SoundLoop(R.raw.title);
		} else if (n.equals("b0")) {
			SoundLoop(R.raw.b0);
		} else if (n.equals("b1")) {
			SoundLoop(R.raw.b1);
		} else if (n.equals("b2")) {
			SoundLoop(R.raw.b2);
		} else if (n.equals("b3")) {
			SoundLoop(R.raw.b3);
		} else if (n.equals("b4")) {
			SoundLoop(R.raw.b4);
		} else if (n.equals("bunos")) {
			SoundLoop(R.raw.bunos);
		} else if (n.equals("countdown")) {
			SoundLoop(R.raw.countdown);
		} else if (n.equals("levelup")) {
			SoundLoop(R.raw.levelup);
		} else if (n.equals("lose")) {
			SoundLoop(R.raw.lose);
		} else if (n.equals("map")) {
			SoundLoop(R.raw.map);
		} else if (n.equals("movie")) {
			SoundLoop(R.raw.movie);
		} else if (n.equals("win")) {
			SoundLoop(R.raw.win);
		} else {
			System.out.println("fount not the music:" + n);
		}
	}

	public static void SoundPlay(String n) {

		if (n.equals("bonusbgm")) {
			SoundPlay(R.raw.bonusbgm);
		} else if (n.equals("title")) {
			SoundPlay(R.raw.title);
		} else if (n.equals("b0")) {
			SoundPlay(R.raw.b0);
		} else if (n.equals("b1")) {
			SoundPlay(R.raw.b1);
		} else if (n.equals("b2")) {
			SoundPlay(R.raw.b2);
		} else if (n.equals("b3")) {
			SoundPlay(R.raw.b3);
		} else if (n.equals("b4")) {
			SoundPlay(R.raw.b4);
		} else if (n.equals("bunos")) {
			SoundPlay(R.raw.bunos);
		} else if (n.equals("countdown")) {
			SoundPlay(R.raw.countdown);
		} else if (n.equals("levelup")) {
			SoundPlay(R.raw.levelup);
		} else if (n.equals("lose")) {
			SoundPlay(R.raw.lose);
		} else if (n.equals("map")) {
			SoundPlay(R.raw.map);
		} else if (n.equals("movie")) {
			SoundPlay(R.raw.movie);
		} else if (n.equals("win")) {
			SoundPlay(R.raw.win);
		} else {
			System.out.println("fount not the music:" + n);
		}
	}

	/**
	 * Starts a looping background track. Requesting the track already playing does nothing, so
	 * repeated calls per mode do not restart it. curSoundFile is set only if the loop actually
	 * started.
	 */
	public static void SoundLoop(int id) {
		if (GCanvas.soundGain == 0) {
			return;
		}
		if (id == -1) {
			return;
		}
		if (curSoundFile == id) {
			return;
		}
		SoundStop();
		try {
			curPlayer = new SoundPlayer(id);
			if (curPlayer.init()) {
				if (curPlayer.loop()) {
					bLoop = true;
					curSoundFile = id;
				}
			}
		} catch (Exception ex) {
		}

	}

	/**
	 * Plays a track once. It always stops the current player first, unlike SoundLoop.
	 */
	public static void SoundPlay(int id) {
		if (GCanvas.soundGain == 0)
			return;
		SoundStop();
		try {
			curPlayer = new SoundPlayer(id);
			if (curPlayer.init()) {
				curPlayer.play();
			}
		} catch (Exception ex) {
		}
	}

	public void test() {

	}

	/**
	 * When gain is 0 this returns before clearing curSoundFile. A track recorded before gain was
	 * muted therefore stays recorded.
	 */
	public static void SoundStop() {
		if (GCanvas.soundGain == 0)
			return;
		if (curPlayer != null) {
			try {
				curPlayer.stop();
				curPlayer.dispose();
			} catch (Exception ex) {
			}
			curPlayer = null;
		}
		bLoop = false;
		curSoundFile = -1;

	}

	/**
	 * Same as SoundLoop but keyed by file name. Repeating the current name does nothing.
	 */
	public static void SoundLoop_Wav(String fil) {
		if (GCanvas.soundGain == 0) {
			return;
		}
		if (curSoundFileWav.equals(fil)) {
			return;
		}

		SoundStop_Wav();

		try {
			curPlayerWav = new SoundPlayer(fil);
			if (curPlayerWav.init()) {
				if (curPlayerWav.loop()) {
					bLoopWav = true;
					curSoundFileWav = fil;
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public static void SoundPlay_Button() {
		SoundPlay_Wav("button");
	}

	/**
	 * The indices passed to SoundPoolPlay follow the order of sndName. IDCurWave stores the
	 * resource id of the last effect, which SoundStop_Wav passes to SoundPool.stop.
	 */
	public static void SoundPlay_Wav(String n) {
		if (n.equals("bad")) {
			SoundPoolPlay(0, false);
			IDCurWave = R.raw.bad;
		} else if (n.equals("bomb")) {
			SoundPoolPlay(1, false);
			IDCurWave = R.raw.bomb;
		} else if (n.equals("button")) {
			SoundPoolPlay(2, false);
			IDCurWave = R.raw.button;
		} else if (n.equals("colorsoul")) {
			SoundPoolPlay(3, false);
			IDCurWave = R.raw.colorsoul;
		} else if (n.equals("combo")) {
			SoundPoolPlay(4, false);
			IDCurWave = R.raw.combo;
		} else if (n.equals("good")) {
			SoundPoolPlay(5, false);
			IDCurWave = R.raw.good;
		} else if (n.equals("miss")) {
			SoundPoolPlay(6, false);
			IDCurWave = R.raw.miss;
		}

	}

	public static void SoundStop_Wav() {
		if (GCanvas.soundGain == 0)
			return;
		sp.stop(IDCurWave);
	}

	public static void initSoundShort() {
		sndShort = new SoundPlayer[sndName.length];
		try {
			for (int i = 0; i < sndName.length; i++) {
				sndShort[i] = new SoundPlayer(sndName[i]);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Lazily starts a single background SoundThread on first use and hands playback to it. The
	 * creation check itself is not synchronized.
	 */
	public static void SoundPlayShort(String n, boolean bChange) {	
		if(soundThread == null){
			soundThread = new SoundThread();
			Thread t = new Thread(soundThread);
			t.start();	  
		}
		soundThread.play(n);		
	}
		
	/**
	 * Synchronized so that overlapping thread calls cannot interleave stopping and starting the
	 * shared short player. Unknown names return without playing. With bChange true, a player that
	 * already exists is reused without replaying.
	 */
	public static synchronized void SoundPlayShortByThread(String n, boolean bChange) {
		if (GCanvas.soundGain == 0)
			return;
		try {
			if (sndShort == null) {
				initSoundShort();
			}
			if (curPlayerShort != null) {
				curPlayerShort.stop();
			}

			int index = -1;
			for (int i = 0; i < sndName.length; i++) {
				if (n.equals(sndName[i])) {
					index = i;
					break;
				}
			}
			if (index < 0) {
				return;
			}

			if (sndShort[index] == null || sndShort[index].player == null) {
				sndShort[index] = new SoundPlayer(n);
			}
			curPlayerShort = sndShort[index];
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (!bChange || (curPlayerShort.player == null)) {
			try {
				if (curPlayerShort != null) {
					if (curPlayerShort.init()) {
						curPlayerShort.play();
					}
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	public void showNotify(long time) {	

	}

	public void showNotify() {
		SoundLoop(curLoopSound);
	}

	/**
	 * Saves the current loop id so that showNotify can resume the same track when the app is shown
	 * again.
	 */
	public void hideNotify() {
		if (mode == 0x06 && GameMain.enableTimer) {
			gmain.hideNotify();
		}
		curLoopSound = curSoundFile;
		if (!"Google".equals("Samsung")) {
			SoundStop();
			SoundStop_Wav();
		}
	}

	public void sizeChanged(int w, int h) {
	}

	public void _keyPressed(int key) {
		if (Info.isShown()) {
		}
	}

	public void _keyReleased(int key) {
		if (Info.isShown()) {

		}
	}

	public void _pointerPressed(int x, int y) {
	}

	public void _pointerReleased(int x, int y) {
	}

	public void paintPauseBySelf() {
	}

	/**
	 * Tests the bit for the key's id in the GCanvas down-key bitmask. Unmapped keys, which return
	 * -1, always report false.
	 */
	public boolean haveDownKey(int keyCode) {
		if (getKeyID(keyCode) > -1) {
			if (((GCanvas.KeyDownList >> getKeyID(keyCode)) & 1) > 0) {
				return true;
			}
		}
		return false;
	}

	public boolean havePressedKey(int keyCode) {
		if (getKeyID(keyCode) > -1) {
			if (((GCanvas.KeyPressedList >> getKeyID(keyCode)) & 1) > 0) {
				return true;
			}
		}
		return false;
	}

	public boolean haveKey() {
		if ((GCanvas.KeyDownList != 0))
			return true;
		else
			return false;
	}

	/**
	 * Maps device key codes to bit positions 0..18 in the key bitmasks. Every code not listed maps
	 * to -1.
	 */
	public int getKeyID(int keyCode) {
		// Key codes 7..16 are the digit keys 0..9
		if ((keyCode >= 7) && (keyCode <= 16)) {
			return (keyCode - 7);
		} else if (keyCode == 19) {
			return 17;
		} else if (keyCode == 20) {
			return 18;
		} else if (keyCode == 21) {
			return 15;
		} else if (keyCode == 22) {
			return 16;
		} else if (keyCode == 35) {
			return 11;
		} else if (keyCode == 42) {
			return 10;
		} else if (keyCode == -6) {
			return 12;
		} else if (keyCode == -7) {
			return 13;
		} else if (keyCode == -23) {
			return 14;
		} else {
			return -1;
		}
	}

	/**
	 * Applies a pending mode change. It clears buttons, shifts mode and prevmode, then stops sound
	 * and runs per-mode setup before delegating to code._changeMode.
	 */
	public void _changeMode() {

		// A negative nextmode means no change is pending. This guard makes the method a no-op on
		// every frame where no switch was requested.
		if (nextmode < 0) {
			return;			
		}
		GCanvas.ClearBtn();
		prevmode = mode;
		mode = nextmode;
		nextmode = -1;
		
		// When initWhenChange is false, the switch updates only the mode fields and skips all
		// per-mode setup, then re-arms the flag so the next change initialises normally.
		if(!initWhenChange){
			initWhenChange = true;
			return;
		}

		count1 = 0;
		count2 = 0;

		GCanvas.SoundStop();

		_leaveMode();

		if (mode == 125) {
			changeModeGJ();
		}

		switch (mode) {
		case 0:
			SoundLoop("title");
			menuGroups = new SimpleGroups(this, R.raw.zmenudata, 57);
			try {
				zmainmenuImgs = new Bin(R.raw.zmainmenu, 72, 72);
				zmainmenuImgs.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;			

		case 2:

				try {
					this.binMainmenu_And = new Bin(R.raw.mmandroid, 10, 10);
					binMainmenu_And.close();
					Debug.print("加载 mainmunu  bin 成功");
					zmainmenuImgs = new Bin(R.raw.zmainmenu, 72, 72);
					zmainmenuImgs.close();
				} catch (Exception e) {
					Debug.print("加载 mainmunu  bin 出错");
					e.printStackTrace();
				}

			if (E.JarSize > 250) {
				startGroups = new SimpleGroups(this, R.raw.zbigmapdata,
						30);
			}

			SoundLoop("title");
			doExite = false;
			if (menuGroups == null)
				menuGroups = new SimpleGroups(this, R.raw.zmenudata,
						57);
			mmY = 70;
			mainMenuOk = false;
			zmenuFrame = 55;
			break;		
		case 3:
		case 15:
			SoundLoop("title");
			
			try {
				txtHelp = new Text(binRaw.open(mode == 15 ? 0 : 1));
				binRaw.close();
				binHelp = new Bin(R.raw.znhelp, 9, 9);
				binHelp.close();				
			} catch (Exception ex) {
				ex.printStackTrace();
			}

			txtHelp.setScrollW(0);
			txtHelp.splitByRect(UI.cw - 360, D.Help_Height);
			iLineAll = txtHelp.lines;
			// Page count is a rounded-up division. For example, 23 lines at 10 per page gives 2
			// from the division, plus 1 for the remainder, so 3 pages.
			iPageAll = txtHelp.lines / D.Help_LinesPage;
			if(iLineAll%D.Help_LinesPage !=0){
				iPageAll++;
			}
			// Once the text spans more than one page plus a line, the line total is bumped by one.
			// This gives scrolling one extra step.
			if(iLineAll > D.Help_LinesPage + 1){
				iLineAll++;
			}
			
			if (E.JarSize > 250) {
				startGroups = new SimpleGroups(this, R.raw.zbigmapdata,
						30);
			}

			zmenuFrame = 0;				
			iCurPage = 0;
			iCurLine = 0;			
			break;

		case 8:
			SoundLoop("title");
			this.iSelSetting = 0;			

			if (E.JarSize > 250) {
				try {
					this.binHelp = new Bin(R.raw.znhelp, 9, 9);
					binHelp.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				startGroups = new SimpleGroups(this, R.raw.zbigmapdata,
						30);
			}

			zmenuFrame = 0;			
			break;
		
		case 13:
			easyTeach.setPic(0);
			SoundLoop("map");
			GameMain.resetPowerItems();
			canQuickGame = false;
			if (bToBigMapSmall) {
				iSelSceneState = 3;
			} else {
				iSelSceneState = 0;
			}

			// Mission.newMission packs scene and mission as scene*10 + mission. For example, 34
			// selects scene 3, mission 4. The remainder is always 0..9, so the iSelMission>9
			// checks never set MapLevelIndex to 10.
			if(iSelScene != Mission.newMission /10){
				iSelScene = Mission.newMission /10;
				iSelMission =  Mission.newMission %10;
				if(iSelMission>9)  MapLevelIndex = 10;
			}else{
				MapLevelIndex = 0;
				iSelMission = 0;
				iSelScene = Mission.newMission /10;
				iSelMission =  Mission.newMission %10;
				if(iSelMission>9)  MapLevelIndex = 10;
			}
			
			// 背景相关处理
			cy = UI.ch * 420 / 480;
			pangle = 0;
			pStep = 1;
			
			gateStep =  0;
			
			gateFrames = 0;
			spFrame = 0;
			
			zmenuFrame = 0;
			iSel = 0;
			
			try {
				zMovieBin = new Bin(R.raw.zmovie, 26, 26);
				zMovieBin.close();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			
			spBigMap = new SimpleGroups(this, R.raw.androidbigmapdata,
					21);
			
			break;
		case 14:


			easyTeach.setPic(2);
			
			// The first time this teaching step has not been seen, the ingot balance is set to 100
			// and saved.
			if(!CEasyTeach.easyTeachRMS[2]){
				GameMain.ingot = 100;
				GameMain.saveGame();
			}

			this.iSelRow = 1;
			this.iSelCol = 0;

			if (txtItemInfo == null) {
				try {
					txtItemInfo = new Text();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			// powerItemInfo is indexed [row][col]. It must already be filled and hold at least two
			// rows here, because iSelRow starts at 1.
			txtItemInfo.setText(powerItemInfo[iSelRow][iSelCol]);
			txtItemInfo.setColor(0xffffff);

			txtItemInfo.splitByRect(460, 100, (char) 10);
			infoOffsetX = (UI.cw - 20) / 2;
			infoOffsetY = 0;

			spEffect_and = new SimpleGroups(this,
					R.raw.androideffectdata, 216);
			
			if (gotGift >= 5
					&& gotGift <= 10) {
				boolean b = Hook.usedPowerHook[gotGift - 4];
			}
			// A hook type that is not marked used falls back to type 0, so the shop never opens
			// with an unusable hook selected.
			if (!Hook.usedPowerHook[Hook.hookType]) {
				Hook.hookType = 0;
			}
			
			//第三、四关特别提示
			if(iSelMission == 2 || iSelMission == 3){
				GameMain.setPowerTip(21 + iSelMission-2);
			}
			SoundLoop("map");
			GameMain.resetPowerItems();

			if(GameMain.isGameModeChallenge()){
				Level.setLevel(0);
				Level.setGold(0);
				Hook.maxHits = -1; 
			}
			Hook.maxHits = -1; 

			feeIngot = 0;
			bsInfoOpening = true;
			bsInfoShowing = false;

			infoY = 100;
			iSel = 0;
			
			if (E.JarSize > 300) {
				shopStarBig = new Sprite();
				shopStarBig.setSimpleGroup(1);			
				shopStarBig.setVisible(true);
				shopStarBig.setAction(18);
				shopStarBig.setPos(37, 28);
			}
			
			shopStarSmall = new Sprite();
			shopStarSmall.setSimpleGroup(1);			
			shopStarSmall.setVisible(true);
			shopStarSmall.setAction(19);
			shopStarSmall.setPos(91, 77);
			
			try {
				GameMain.interfaceImgs = new Bin(R.raw.interfaces, 31, 31);
				GameMain.interfaceImgs.close();	
				
				GameMain.hookImgs = new Bin(R.raw.hook, 42, 42);
				GameMain.hookImgs.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case 9:
			SoundStop();

			Debug.print("Change to loading.", (byte) 1);

			boolean b =true;
			// The loop keeps drawing random tips until it gets a non-null one. If every entry in
			// Data.loadingTips were null, it would never end.
			while(b){
				String sRet = Data.loadingTips[GCanvas.NextInt(0,Data.loadingTips.length-1)];
				if(sRet == null) {
					continue;
				}else{
					loadingTips = Text.splitString(sRet,(char)10,D.Tip_Loading_W);
					break;
				}
			}
		
			dot = "";
			count1 = 0;
			count2 = 1;

			// This overrides the count1 reset just above. Screens wider than 128 start at -2,
			// smaller ones at 22.
			count1 = ((UI.cw > 128) ? -2 : 22);

			cntLoading = -1;
			if(E.USE_IMG_LOADING){
				goldImg = PubCode.binAndroid.loadRawTemp(3);
				goldImg2 = PubCode.binAndroid.loadRawTemp(3, (byte)0x64);
			}
			break;
		
		case 16:
		  iMoviceFrames = 0;
	      if(GameMain.digAlpha == null) GameMain.digAlpha = new Digital_Alpha();
		  SoundLoop("movie");
		  initMovie();
		  break;
		  
		// 游戏推荐
		case 119:			
			SoundStop();
			init_GameRecommend();
		break;
		
		default:
			break;
		}
		code._changeMode();
	}	
}
