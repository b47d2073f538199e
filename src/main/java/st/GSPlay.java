/*
 * Runs everything around play mode. It loads shared assets in numbered stages and drives a mode
 * state machine for the title, main menu, settings, help, big map, shop, intro movie and loading
 * screens, handing play mode to GameMain each frame. A mode change takes two steps: setMode only
 * records nextmode, and a later _changeMode applies it, first calling _leaveMode to release the
 * old mode's images and then building the new mode's state. The big map, the shop, and a return
 * from either to the main menu first pass through MODE_ILOADING, where paintCustomLoading feeds a
 * rising counter to iLoading until it passes 120 and then enters the real mode. _paint dispatches
 * to one paint method per mode, and each of those both draws and reads GCanvas.iKeyPress, so input
 * is acted on while painting, while the sound helpers wrap an Android SoundPool for short effects
 * and SoundPlayer objects for music.
 */
package st;

import android.media.SoundPool;
import com.cn.R;
import com.dralatec.bin.Bin;
import com.dralatec.functions.Functions;
import com.dralatec.group.base.GroupBin;
import com.dralatec.pub.Debug;
import com.dralatec.pub.GCanvas;
import com.dralatec.pub.Info;
import com.dralatec.pub.STA;
import com.dralatec.pub.Text;
import com.dralatec.pub.UI;
import com.dralatec.effect.Digital_Alpha;
import com.dralatec.group.role.SimpleGroups;
import com.dralatec.pub.Image;
import com.dralatec.pub.SoundPlayer;
import com.dralatec.effect.ParticleSystem;
import com.dralatec.pub.Graphics;
import com.dralatec.pub.Link;
import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * getBin answers image requests from sprite groups built with this object as owner. Most state is
 * static, so it is shared by every instance.
 */
public class GSPlay implements GroupBin {
	public GCanvas cv;
	/**
	 * Raw bin with three entries: entries 0 and 1 become the about and help texts in _changeMode,
	 * and entry 2 becomes the tips dialog in loadBins. Every open is followed by close.
	 */
	public static Bin binRaw;
	/**
	 * 选关界面
	 */
	public static Bin binBigMap_AndBin;
	/**
	 * 商城
	 */
	public static Bin binBigShop_And;
	/**
	 * 特效
	 */
	public Bin binEffect_and;

	/**
	 * Created in stage 10 of _loading. The big map, shop and play modes call into it, so that
	 * stage must have run before any of them is entered.
	 */
	public CEasyTeach easyTeach;
	private final int imainmenuControl = 0, imainmenuCut1 = 1,
			imainmenuCut2 = 2, imainmenuCut3 = 3;
	private int iCutDirection = 0;
	/**
	 * Angle in degrees for the rotating main-menu image. It moves by 3 per frame in the direction
	 * bAngle gives and is reduced modulo 360, so it stays between -359 and 359.
	 */
	private int iAngleEarth = 0;
	/**
	 * Set true by the down and right keys and false by up and left in paintMainMenu, so the
	 * rotation follows the direction of the menu slide.
	 */
	private boolean bAngle = true;
	/**
	 * Bob phase 0..2 for the three main-menu slots. It advances on odd count1 frames and is passed
	 * to drawMainmenuItem as dt.
	 */
	private int iItemFrameCount = 0;
	/**
	 * True while the mission-unlock animation requested by toBigMap still has steps to play.
	 * drawBigMap clears it after four steps.
	 */
	private boolean doUnlock = false;
	/**
	 * When set, drawBigMap skips the per-mission unlock animation.
	 */
	private boolean doUnlockScene = false;
	/**
	 * Step 0..3 of the unlock animation, drawn as unlockGroups group 104 + unlockFrame and
	 * advanced every third count1 frame.
	 */
	private int unlockFrame = 0;
	private int unlockSceneFrame = 0;
	public static Bin zmainmenuImgs;
	private Bin zMovieBin;
	private final int iSelSceneBig = 0;
	private final int iSelSceneCutCount = 5;
	private final int iSelSceneSmall = 3;
	/**
	 * 1 while the five-step fade between preview pictures runs in drawBigMap. The step after
	 * iSelSceneCutFrame reaches 4 resets both counters to 0.
	 */
	private int iSelSceneCut = 0;
	/**
	 * When set, the end of that fade flips iSelSceneState between 0 (scene list) and 3 (mission
	 * list). A plain scene change leaves it false, so only the picture fades.
	 */
	private boolean bSelSceneChangeState = false;
	/**
	 * Turn offset set to 72 or -72 on a scene change. Each frame moves it toward zero by pStep *
	 * 24: 72, 48, 24, 0, or -72, -48, -24, 0 with pStep -1.
	 */
	private int pangle = 0;
	private int pStep = 1;
	private int gateFrame = 1;
	private int gateStep = 0;
	private int gateFrames = 0;
	/**
	 * Current frame of the scene preview, added to that scene's first group from
	 * scenePreviewAction. It advances every other paint and restarts at the scene's frame count.
	 */
	private int spFrame = 0;
	private int sceneOffsetY = 0;
	private int sceneOffsetSteps = 1;
	/**
	 * Rows 0..4 give, for each scene, the first spBigMap group of its preview and its frame count;
	 * row 5 is the fade overlay, drawn as group 16 + iSelSceneCutFrame. Scene 2's preview cycles
	 * groups 6, 7, 8 and 9.
	 */
	private int scenePreviewAction[][] = { { 1, 5 }, { 10, 1 }, { 6, 4 },
			{ 11, 1 }, { 12, 4 }, { 16, 5 } };
	private int showLevelIcon[] = { 6, 13, 19, 26, 34 };
	private int levelFrame = 0;
	private boolean showLevelEffect = false;
	private String sceneName[] = { "沉睡的遗迹", "" };
	// power
	private int iSelCol = 0, iSelRow = ((E.USE_POWERBOOK) ? (0) : (1));
	/**
	 * Item id of each shop cell. Row 0 columns 0..4 are the five books, drawn by column. Row 0
	 * column 5 is hook 0, and row 1 holds the other hooks, whose ids index Hook.usedPowerHook and
	 * powerHookImage. Shop code skips cells that hold -1.
	 */
	private final int[][] powerItemName = new int[][] {
			new int[] { 8, 9, 7, 10, 11, 0 }, new int[] { 5, 2, 3, 1, 4, 6 } };
	/**
	 * Ingot price of the cell at the same position. -1 means no price is shown, as for hook 0 in
	 * row 0. Prices under 500 are also added to feeIngot when paid.
	 */
	private final int[][] powerItemValue = {
			new int[] { 10, 30, 50, 70, 100, -1 },
			new int[] { 500, 500, 1000, 2000, 3500, -1 } };
	/**
	 * Position of the sprite drawn along the shop's bottom. Each shop frame moves it 8 pixels
	 * left, and once x drops below 24 it restarts at UI.cw.
	 */
	private int crabX = UI.cw, crabY = UI.ch - 6;
	/**
	 * Descriptions for the selected cell, laid out like powerItemName. Each one starts with the
	 * item name and a full-width colon.
	 */
	private String[][] powerItemInfo = { {
			"岩石鉴定书：下一关岩石价值翻倍。",
			"金矿鉴定书：下一关金矿价值翻倍。",
			"钻石鉴定书：下一关钻石价值翻倍。",
			"彩魂鉴定书：下一关彩魂价值翻倍。",
			"宝物鉴定书：下一关场景宝物价值翻倍。",
			"初始普通钩：初始配备的最普通钩子。" },
			{
					"疾风火影钩：无视重量快速伸缩。",
					"穿山碎甲钩：可以击碎岩石并获得金币。",
					"点石成金钩：将抓到的石头变为金矿。",
					"激光瞄准钩：摆动速度快，附带激光瞄准。",
					"恭喜发财钩：抓到的东西可以兑换1.2倍金币。",
					"超级赛亚钩：拥有除穿山碎甲钩外所有钩子的能力。" } };
	/**
	 * Item names in the same layout, used in purchase and equip messages.
	 */
	private String[][] powerItemNames = { { "岩石鉴定书", "金矿鉴定书", "钻石鉴定书",
			"彩魂鉴定书", "宝物鉴定书", "初始普通钩", }, { "疾风火影钩", "穿山碎甲钩", "点石成金钩", "激光瞄准钩",
			"恭喜发财钩", "超级赛亚钩", } };
	/**
	 * Description of the selected item, split into lines no wider than UI.cw - 20. It stays null
	 * until a selection key or touch sets it, and drawBigShopLite draws its info box from it.
	 */
	String itemInfo[] = null;
	private boolean firstChallengeTip = false;
	private boolean firstBigShopTip = false;
	/**
	 * Slide offset of the shop's info area. Each new selection sets it to 100, and each frame
	 * lowers it by 20, so it reaches 0 after five frames (100, 80, 60, 40, 20, 0); bsInfoOpening
	 * becomes false at that point.
	 */
	private int infoY = 100;
	private boolean bsInfoOpening = true;
	private boolean bsInfoShowing = false;
	/**
	 * Ingots spent during this shop visit on items priced under 500. The back key adds them back
	 * to GameMain.ingot and clears the count, so book purchases are returned when the player
	 * leaves without starting.
	 */
	private int feeIngot = 0;
	/**
	 * Hook names in hook-id order, 0..6. The list shop indexes it through powerHookTitleName, and
	 * drawBigShop's gift message indexes it with gotGift - 4.
	 */
	private String shopItemName[] = { "初始普通钩", "激光瞄准钩", "穿山碎甲钩",
			"点石成金钩", "恭喜发财钩", "疾风火影钩", "超级赛亚钩" };
	/**
	 * Selected row, 0..6, of the seven-hook list in drawBigShopLiteSmall.
	 */
	private int iSelShopItem = 0;
	/**
	 * First hook shown in that list's five-row window; the key handling keeps siIndex <=
	 * iSelShopItem < siIndex + 5.
	 */
	private int siIndex = 0;

	/**
	 * Text and outline colours of the scrolling description in drawBigShopLite.
	 */
	int shopFontColorUp = 0xffffff;
	int shopFontColorBack = 0;

	/**
	 * Incremented on every _paint and masked with 0x3fff, so it runs from 0 to 16383 and starts
	 * over. Blink and animation phases are taken from it with % tests.
	 */
	public int iCount0 = 0;

	private final int[][] powerItemNameN5800 = new int[][] {
			new int[] { 8, 9, 7, 10, 11, 6 }, new int[] { 0, 5, 2, 3, 1, 4, } };
	private final int[][] powerItemValueN5800 = {
			new int[] { 10, 30, 50, 70, 100, -1 },
			new int[] { -1, 500, 1000, 2000, 3500, 5000 } };
	private String[][] powerItemInfoN5800 = { {
			"岩石鉴定书：下一关岩石价值翻倍。",
			"金矿鉴定书：下一关金矿价值翻倍。",
			"钻石鉴定书：下一关钻石价值翻倍。",
			"彩魂鉴定书：下一关彩魂价值翻倍。",
			"宝物鉴定书：下一关场景宝物价值翻倍。",
			"超级赛亚钩：拥有除穿山碎甲钩外所有钩子的能力。" },
			{ "初始普通钩：初始配备的最普通钩子。",
					"疾风火影钩：无视重量快速伸缩。",
					"穿山碎甲钩：可以击碎岩石并获得金币。",
					"点石成金钩：将抓到的石头变为金矿。",
					"激光瞄准钩：摆动速度快，附带激光瞄准。",
					"恭喜发财钩：抓到的东西可以兑换1.2倍金币。", } };
	private String[][] powerItemNamesN5800 = { {
			"岩石鉴定书",
			"金矿鉴定书",
			"钻石鉴定书",
			"彩魂鉴定书",
			"宝物鉴定书",
			"超级赛亚钩",
	},
			{
					"初始普通钩",
					"疾风火影钩",
					"穿山碎甲钩",
					"点石成金钩",
					"激光瞄准钩",
					"恭喜发财钩",

			} };

	/**
	 * Set by toBigShop. When true, the shop's start key calls gmain.nextMission instead of
	 * starting the selected mission. It is cleared when used, when the shop is left and when the
	 * big map is entered.
	 */
	private boolean canQuickGame = false;
	/**
	 * Trailing dots of the loading screen: one more on each even frame up to three, then emptied.
	 */
	private String dot = "";
	/**
	 * Current movieGroups group of the older movie player, drawMovie(Graphics, int).
	 */
	private int movieFrame = 0;
	/**
	 * Strength 0..100 of that player's black cover, changed by 20 per paint during fades.
	 */
	private int movieAlpha = 0;
	private boolean doFadeOut = false;
	private boolean doFadeIn = false;

	/**
	 * Frame-advance turns left to skip. It is set to 16 at scene-name frames 91, 95, 99, 103 and
	 * 107.
	 */
	private int movieDelay = 0;

	/**
	 * Step counter of the two sliding pictures in drawMovie. The second picture slides for
	 * iSecondPicFrameCount + 1 steps (16), and the fourth for half of that count plus one (8).
	 */
	private int iSecondPicFrame = 0;
	private int iSecondPicFrameCount = 15;

	/**
	 * Phase of the older movie: holds at 0, 3, 6, 9, 12 and 15, fades to black at 1, 4, 7, 10 and
	 * 13, and fades back at 2, 5, 8, 11 and 14.
	 */
	private int movieAction = 0;
	/**
	 * Index into Data.storyStrs of the caption being shown; loadingTips holds its split lines.
	 */
	private int movieSence = 0;
	private String introStr = "想成为亿万富豪吗？那就快来体验全新的黄金矿工吧！获得《新黄金矿工》完整版，只须激活费用"
			+ 12
			+ "元，一次激活终身使用（需要使用CMWAP联网，如果您以前成功激活了本游戏，则本次激活不会收费）！";
	private String introStr2 = "尊敬的用户，您即将购买：\n游戏名称：新黄金矿工\n服务提供商：星河软件\n资费说明："
			+ 12 + "元\n\n点击“确认”按钮确认购买。\n中国移动。";
	/**
	 * Frame counter 0..29 of the connecting screen. cntConnect / 5 dots are drawn, so the row
	 * grows from 0 to 5 dots and restarts every 30 frames.
	 */
	private int cntConnect = 0;
	/**
	 * Scrollable text of the activation screens, filled in changeModeGJ with introStr2 for
	 * MODE_ACTIVE and introStr for MODE_ACTIVE_Intro.
	 */
	private Text activeIntro = new Text();
	/**
	 * Vertical scroll of introStr in paintActive. It moves in steps of 30 and is kept between
	 * clipH - lines * 30 and 0.
	 */
	private int tY = 0;

	// marqueen
	public int marqueeX = UI.cw - 34;

	boolean toRecommendFromQuit = false;
	private int iRecommendIndex = 1;
	private final int iTitleHeight = 22;

	private String[][] str_moregame = { { "缠住你？拴住你", "不如画个圈圈诅",
			"咒你！" }, { "官方独家授权", "无敌变身系统", "超长游戏时间" }, { "是男人就别蜗居",
			"是男人就给她", "建大楼筑爱巢" } };

	boolean use_Image_GameRec = true;

	int rrx1 = 0;
	int rry1 = 0;
	int rrx2 = 0;
	int rry2 = 0;
	int rstepx = 0;
	int rstepy = 0;
	final int steps = 2;
	final int speed = 3;

	/**
	 * Dialog built from binRaw entry 2. The shops treat dlgIndex 23 as the daily-gift dialog:
	 * confirming it rolls a gift and resets dlgIndex to -1, while a no answer to it is left
	 * uncleared.
	 */
	public static Dialog tipsDlg;

	/**
	 * Created with this object. _leaveMode calls it before its own work, while _changeMode calls
	 * it after its setup and _paint calls it after the mode's painting.
	 */
	PubCode code;

	/**
	 * mode starts at -1, so no branch of _paint draws until a setMode request is applied by
	 * _changeMode. gmain and the assets are set up later by _loading.
	 */
	public GSPlay(GCanvas canvas) {
		super();

		this.cv = canvas;
		mode = -1;
		code = new PubCode(this);
	}

	/**
	 * Runs the stage cntLoading / 10: values 0..9 run stage 0, 10..19 stage 1, and so on up to
	 * 100..109 for stage 10; other values do nothing. Each Bin is closed right after it is built,
	 * and later code still reads its images through loadRawTemp. Stage 0 creates gmain and loads
	 * the record store that stage 10's loadChengJiu reads.
	 */
	public void _loading(int cntLoading) throws Exception {
		switch (cntLoading / 10) {
		case 0:
			// GameMain is built first, then LoadRMS runs before the game, mission and level loads
			// that read the record store.
			gmain = new GameMain(this);
			// Load RecordStore
			GCanvas.LoadRMS();
			gmain.loadGame();
			Mission.loadMission();
			Level.loadLevel();
			// The 32 tip flags are read from RMS.KEY_enabletishi only while the array is null, so
			// running this stage again keeps the flags already loaded.
			if (GameMain.TishiValue == null) {
				GameMain.TishiValue = new int[32];
				for (int i = 0; i < 32; i++) {
					GameMain.TishiValue[i] = GCanvas
							.readRMSValue(RMS.KEY_enabletishi, i);
				}
			}
			break;
		case 1:
			loadBins();
			break;
		case 2:
			loadSound();
			break;
		case 3:
			Functions.initAlpha();
			Info.Init();
			break;
		case 4:
			// These shared bins live on GameMain, so play mode and the menus draw from the same
			// copies. When a mode is left, _leaveMode only clears their caches and never replaces
			// them.
			GameMain.miscImgs = new Bin(R.raw.misc, 131, 131);
			GameMain.miscImgs.close();
			break;
		case 5:
			GameMain.catchthingImgs = new Bin(R.raw.catchthing, 96, 96);
			GameMain.catchthingImgs.close();
			GameMain.catchthingImgsAndroid = new Bin(R.raw.catchthinganroid, 83, 83);
			GameMain.catchthingImgsAndroid.close();
			break;
		case 6:
			GameMain.zBigMapImgs = new Bin(R.raw.zbigmap, 86, 86);
			GameMain.zBigMapImgs.close();
			GameMain.binUI_And = new Bin(R.raw.uiandroid, 20, 20);
			GameMain.binUI_And.close();
			break;
		case 7:
			// load new shop
			binBigShop_And = new Bin(R.raw.shopandroid, 87, 87);
			binBigShop_And.close();
			// effect
			GameMain.binEffect_AndBin = new Bin(R.raw.androideffect, 46, 46);
			GameMain.binEffect_AndBin.close();
			break;
		case 8:
			GameMain.binBigmap_And = new Bin(R.raw.bigmapandroid, 13, 13);
			GameMain.binBigmap_And.close();
			binBigMap_AndBin = new Bin(R.raw.androidbigmap, 6, 6);
			binBigMap_AndBin.close();
			break;
		case 9:
			// Sprite group data must be set before any Sprite is created. The shop's star sprites
			// built in _changeMode depend on this stage having run.
			Sprite.initSimpleGroups(Data.groupsData, Data.groupsDataSize);
			break;
		case 10:
			// The easyTeach object is created in the last stage. This case falls through to
			// default, which only breaks.
			easyTeach = new CEasyTeach();
			loadChengJiu();
		default:
			break;
		}
	}

	@Override
	public Bin getBin(int idFile, int k) {
		Bin b = null;
		switch (idFile) {
		case 3:
			switch (k) {
			case 1:
				b = GameMain.charImgs;
				break;
			case 2:
				b = GameMain.hookImgs;
				break;
			case 3:
				b = GameMain.interfaceImgs;
				break;
			case 4:
				b = GameMain.miscImgs;
				break;
			case 5:
				b = GameMain.zBigMapImgs;
				break;
			case 6:
				b = zmainmenuImgs;
				break;
			case 7:
				b = zMovieBin;
				break;
			case 9:
				{
					b = GameMain.bgBinN5800;
				}
				break;
			case 12:
				b = binBigMap_AndBin;
				break;
			case 13:
				b = GameMain.binEffect_AndBin;
				break;
			case 14:
				b = GameMain.binInterface_And;
				break;
			case 15:
				b = binBigShop_And;
				break;
			default:
				b = GameMain.catchthingImgs;
				break;
			}
			break;
		}
		return b;
	}

	public void loadBins() throws Exception {
		Debug.print("loading.....", Debug.INFO);
		// initGJ runs first and does nothing. binRaw is then built and closed, and the tips dialog
		// is built from its entry 2 before the bin is closed again.
		initGJ();
		binRaw = new Bin(R.raw.raw, 3, 3);
		binRaw.close();
		tipsDlg = new Dialog(binRaw.open(2), this);
		binRaw.close();
	}

	public static void loadSound() {
		// SoundPool(3, 3, 0) allows three streams at once on stream type 3,
		// AudioManager.STREAM_MUSIC, at default quality. The seven effects are loaded in sndName
		// order, so index 0..6 in SoundPoolPlay matches sndName. load returns a sound id, which
		// sndPoolStreamID keeps, and STA.sta is the Context passed to it.
		sp = new SoundPool(3, 3, 0);
		sndPoolStreamID = new int[7];
		sndPoolStreamID[0] = sp.load(STA.sta, R.raw.bad, 0);
		sndPoolStreamID[1] = sp.load(STA.sta, R.raw.bomb, 0);
		sndPoolStreamID[2] = sp.load(STA.sta, R.raw.button, 0);
		sndPoolStreamID[3] = sp.load(STA.sta, R.raw.colorsoul, 0);
		sndPoolStreamID[4] = sp.load(STA.sta, R.raw.combo, 0);
		sndPoolStreamID[5] = sp.load(STA.sta, R.raw.good, 0);
		sndPoolStreamID[6] = sp.load(STA.sta, R.raw.miss, 0);
	}


	/**
	 * Per-mode frame counters, cleared by every full mode change in _changeMode. Each paint method
	 * advances and masks them its own way; paintStart, for example, keeps count1 in 0..7.
	 */
	public static int count1;
	public static int count2;

	public static GameMain gmain = null;

	/**
	 * Current C.MODE_* value. nextmode is -1 unless a change is pending, and prevmode is the mode
	 * left by the last change, which the settings and help back keys return to.
	 */
	public static int mode = 0x00;
	public static int nextmode = -1;
	public static int prevmode = -1;
	
	/**
	 * Music id saved by hideNotify before sound is stopped, so showNotify and resumeSound can
	 * restart the same loop.
	 */
	private static int curLoopSound = -1;
	/**
	 * Id of the music now looping, or -1. SoundLoop uses it to avoid restarting the same track,
	 * and SoundStop resets it.
	 */
	private static int curSoundFile = -1;
	private static String curSoundFileWav = "";
	private static boolean bLoop = false;
	private static boolean bLoopWav = false;
	private static SoundPlayer curPlayer = null, curPlayerWav = null;
	public static SoundPlayer curPlayerShort = null;

	/**
	 * Raw resource id of the last effect played through SoundPlay_Wav, passed to sp.stop by
	 * SoundStop_Wav.
	 */
	public static int IDCurWave = -1;

	/**
	 * One SoundPlayer per sndName entry, built on demand for SoundPlayShortByThread.
	 */
	public static SoundPlayer[] sndShort = null;
	public static int[] sndPoolStreamID = null;
	/**
	 * The order of these names also fixes the SoundPool indexes used by loadSound and
	 * SoundPlay_Wav.
	 */
	public static String[] sndName = { "bad", "bomb", "button", "colorsoul",
			"combo", "good", "miss" };
	public static SoundPool sp = null;
	
	/**
	 * Created by the first SoundPlayShort call and run on its own Thread. Later calls reuse it.
	 */
	public static SoundThread soundThread = null;
	
	/**
	 * When false, the next _changeMode switches mode without leaving the old mode or setting up
	 * the new one. It goes back to true after that one switch.
	 */
	private static boolean initWhenChange = true;
	
	/**
	 * When true, entering the big map opens the mission list (state 3) instead of the scene list
	 * (state 0). toBigMap and the shop's back key set it.
	 */
	public static boolean bToBigMapSmall = false;
	/**
	 * Vertical reference of the big map, set to UI.ch * 420 / 480 on entering it (420 for a
	 * 480-high canvas). Stage 3 of iLoadingBigMap uses cy - 50 as the top of the particle area.
	 */
	private static int cy = 0;

	/**
	 * Selected scene 0..4 and mission 0..9. Mission, gmain and the big map combine them as
	 * iSelScene * 10 + iSelMission, so scene 2, mission 3 is 23.
	 */
	public static int iSelScene = 0;
	public static int iSelMission = 0;
	/**
	 * Daily gift code: -1 for none, 0..4 for the book in that column, 5..10 for hook gotGift - 4,
	 * and 11 or above for power item gotGift - 11 in GameMain.POWERITEM_NUMBER. The start key
	 * resets it to -1 once usedGift reports it spent.
	 */
	public static byte gotGift;
	/**
	 * Loading-screen counter. Entering MODE_ILOADING sets it to -1, and paintCustomLoading raises
	 * it by 5 per frame.
	 */
	private static int cntLoading;

	private int MapLevelIndex;
	private Bin binHelp;
	private Bin binMainmenu_And;
	private Image goldImg;
	private Image goldImg2;
	private int iCurLine;
	private int iCurPage;
	private int iLineAll;
	private int iPageAll;
	private int iSel;
	/**
	 * 0 shows the scene list and 3 the mission list of the selected scene in drawBigMap; other
	 * values draw neither.
	 */
	private int iSelSceneState;
	private int iSelSetting;
	private int infoOffsetX;
	private int infoOffsetY;
	private String[] loadingTips;
	/**
	 * Title and menu animation groups from zmenudata, 57 groups. paintStart draws group zmenuFrame
	 * each frame.
	 */
	private SimpleGroups menuGroups;
	private Sprite shopStarBig;
	private Sprite shopStarSmall;
	private SimpleGroups spBigMap;
	public SimpleGroups spEffect_and;
	private Text txtHelp;
	private Text txtItemInfo;
	/**
	 * Title animation step. paintStart walks it up to 56 and from then on keeps it at 54 and 55;
	 * entering the main menu sets it to 55.
	 */
	private int zmenuFrame = 0;
	private int mmY = 70;
	private boolean mainMenuOk = true;
	/**
	 * True while the quit question opened from the main menu is showing, so paintMainMenu handles
	 * its yes and no there.
	 */
	private boolean doExit = false;
	/**
	 * Plays effect id at volume soundGain / 100 on both channels, so a gain of 60 gives 0.6. A
	 * loop value of -1 repeats until stopped, and 0 plays once. Nothing plays at gain 0, and sp
	 * must already be built by loadSound.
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

	/**
	 * Only the music player gets the new gain. SoundPool effects read GCanvas.soundGain afresh at
	 * each play.
	 */
	public static void setSoundGain() {
		if (curPlayer != null) {
			curPlayer.setSoundGain();
		}
	}

	/**
	 * Maps a music name to its raw resource and loops it. Names missing from the list are only
	 * logged.
	 */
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

	/**
	 * Same name table as SoundLoop, but the track plays once through SoundPlay(int).
	 */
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
	 * Returns at gain 0, for id -1, or when id already loops, so calling it every frame does not
	 * restart the track. Otherwise the old player is stopped and disposed first. curSoundFile is
	 * set only when init and loop both succeed, so a failed start leaves -1 and the next call
	 * tries again; exceptions are dropped.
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
	 * Plays a track once through the same curPlayer, so it replaces any looping music. Because
	 * SoundStop sets curSoundFile to -1, a later SoundLoop of the old track starts it again.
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
	 * Returns at once when soundGain is 0. A player must therefore be stopped before the gain is
	 * set to 0, as the sound toggle in paintSetting does. Otherwise it stops and disposes the
	 * music player, ignores failures and clears the loop state.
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
	 * Loops a named sound on the separate curPlayerWav, skipping the restart when the same name
	 * already loops. The music player is not touched.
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
	 * Plays a named effect through the SoundPool, using its place in sndName as the index, and
	 * records its raw id in IDCurWave. Unknown names play nothing and leave IDCurWave unchanged.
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

	/**
	 * Passes IDCurWave to sp.stop. Like SoundStop, it does nothing at gain 0.
	 */
	public static void SoundStop_Wav() {
		if (GCanvas.soundGain == 0)
			return;
		sp.stop(IDCurWave);
	}

	/**
	 * Builds one player per sndName entry. An exception ends the loop and leaves the remaining
	 * slots null, and SoundPlayShortByThread fills them on demand.
	 */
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
	 * Starts the sound thread on first use and otherwise only hands it the name; bChange is not
	 * passed on.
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
	 * Synchronized on the class, so two calls never change curPlayerShort at the same time. It
	 * stops the previous short sound, finds n in sndName by linear search (unknown names return),
	 * rebuilds the slot if it or its player is null, and makes it current. If bChange is true and
	 * the player already exists, the old sound is stopped and curPlayerShort switched without
	 * playing; otherwise the player is initialised and played.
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
		// Restarts the loop that hideNotify saved in curLoopSound.
		SoundLoop(curLoopSound);
	}

	/** Restarts the loop that a pause or a purchase stopped. */
	public static void resumeSound() {
		SoundLoop(curLoopSound);
	}

	/** Bills as STA.onActivityResult takes them: 1 activation, 2 ingots, 3 pocket items, 4 super hook. */
	private static final String[] smsBillName = { "", "激活游戏", "4000元宝", "99个道具", "超级赛亚钩" };
	/**
	 * Price of each bill index, in the same order as smsBillName. Index 0 holds no bill.
	 */
	private static final int[] smsBillPrice = { 0, 12, 4, 2, 4 };

	/**
	 * Step 0 offers bill billIndex in Info's confirm box; step 1, the offer taken, sends it to the
	 * payment screen, whose result STA.onActivityResult applies.
	 */
	public static void setSmsTip(byte step, byte billIndex) {
		// smsIndex keeps the bill so a later confirm can send it. Step 0 sets smsStatus 0 and
		// shows a confirm box, where bill 3 is named after the power item selected in
		// GameMain.isel. Step 1 sets smsStatus 1, stops GameMain from pausing and passes name,
		// game id, index and price to STA.ucsms.sendSMS.
		smsIndex = billIndex;
		if (step == 0) {
			smsStatus = 0;
			String name = billIndex == 3 ? "99个" + GameMain.powerItemName[GameMain.isel] : smsBillName[billIndex];
			Info.setInfo("尊敬的用户，您即将购买：" + name + "\n资费说明：" + smsBillPrice[billIndex] + "元\n\n点击“确定”按钮确认购买。", "确定", "取消");
		} else {
			smsStatus = 1;
			GameMain.canPause = false;
			STA.ucsms.sendSMS(smsBillName[billIndex], ConfigSms.QQ_GAMEID, String.valueOf(billIndex), smsBillName[billIndex], smsBillPrice[billIndex], billIndex);
		}
	}

	/** Added to the loading logo's colour 0..3 to pick its entry of PalettedParams. */
	public static int LoadingColorOffset = 0;
	/** Recolourings that Bin.loadRawTemp's palette index picks (100 is grey). */
	public static PalettedParam[] PalettedParams = { new PalettedParam(0xffd800), new PalettedParam(0xff8a00),
			new PalettedParam(0x4fd2ff), new PalettedParam(0x8aff4f) };

	public void hideNotify() {
		// gmain's hideNotify is called only in play mode with the timer on.
		if (mode == C.MODE_PLAY && GameMain.enableTimer) {
			gmain.hideNotify();
		}
		// curSoundFile is copied before SoundStop resets it to -1, so this order is what lets
		// showNotify resume the track. The test below compares two different fixed strings, so
		// both stop calls are always reached.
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
	 * Turns keyCode into a bit index with getKeyID and tests that bit of GCanvas.KeyDownList. Keys
	 * without an id give false; key code 9, for example, is id 2 and tests bit 2.
	 */
	public boolean haveDownKey(int keyCode) {
		if (getKeyID(keyCode) > -1) {
			if (((GCanvas.KeyDownList >> getKeyID(keyCode)) & 1) > 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Same bit test against GCanvas.KeyPressedList.
	 */
	public boolean havePressedKey(int keyCode) {
		if (getKeyID(keyCode) > -1) {
			if (((GCanvas.KeyPressedList >> getKeyID(keyCode)) & 1) > 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * True when any bit of GCanvas.KeyDownList is set.
	 */
	public boolean haveKey() {
		if ((GCanvas.KeyDownList != 0))
			return true;
		else
			return false;
	}

	/**
	 * Besides the digits, codes 19..22 (the Android D-pad up, down, left and right codes) map to
	 * ids 17, 18, 15 and 16; 35 maps to 11, 42 to 10, and -6, -7 and -23 to 12, 13 and 14. Any
	 * other code gives -1, which the key tests treat as not pressed.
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
	 * Applies a change recorded by setMode, and returns at once when none is pending. Buttons are
	 * cleared and prevmode and mode updated before anything else, so _leaveMode and the paint
	 * methods see the new mode in mode and the old one in prevmode.
	 */
	public void _changeMode() {

		if (nextmode < 0) {
			return;			
		}
		GCanvas.ClearBtn();
		prevmode = mode;
		mode = nextmode;
		nextmode = -1;
		
		// A change requested with init false ends here: the old mode keeps its resources and the
		// new mode gets no setup.
		if(!initWhenChange){
			initWhenChange = true;
			return;
		}

		// A full change resets the frame counters, stops sound and releases the previous mode's
		// resources before the new mode loads its own.
		count1 = 0;
		count2 = 0;

		GCanvas.SoundStop();

		_leaveMode();

		if (mode == C.MODE_MORE_GAME) {
			changeModeGJ();
		}

		switch (mode) {
		case C.MODE_START:
			SoundLoop("title");
			// The title needs menuGroups and zmainmenuImgs, which paintStart and drawCopyRight
			// read every frame.
			menuGroups = new SimpleGroups(this, R.raw.zmenudata, 57);
			try {
				zmainmenuImgs = new Bin(R.raw.zmainmenu, 72, 72);
				zmainmenuImgs.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;			

		case C.MODE_MAINMENU:

				try {
					// Both main-menu bins are rebuilt on every entry, because _leaveMode disposes
					// them and sets them to null when the main menu is left. menuGroups is reused
					// if it still exists.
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
			doExit = false;
			if (menuGroups == null)
				menuGroups = new SimpleGroups(this, R.raw.zmenudata,
						57);
			// Entry state of the menu: mmY 70, mainMenuOk off and title frame 55.
			mmY = 70;
			mainMenuOk = false;
			zmenuFrame = 55;
			break;		
		case C.MODE_HELP:
		case C.MODE_ABOUT:
			SoundLoop("title");
			
			try {
				// binRaw entry 0 is the about text and entry 1 the help text.
				txtHelp = new Text(binRaw.open(mode == C.MODE_ABOUT ? 0 : 1));
				binRaw.close();
				binHelp = new Bin(R.raw.znhelp, 9, 9);
				binHelp.close();				
			} catch (Exception ex) {
				ex.printStackTrace();
			}

			// The text is wrapped to UI.cw - 360 by D.Help_Height. iPageAll rounds the line count
			// up to whole pages, and iLineAll gets one more line when the text is longer than a
			// page plus one. With 10 lines a page, 23 lines give 3 pages and an iLineAll of 24.
			txtHelp.setScrollW(0);
			txtHelp.splitByRect(UI.cw - 360, D.Help_Height);
			iLineAll = txtHelp.lines;
			iPageAll = txtHelp.lines / D.Help_LinesPage;
			if(iLineAll%D.Help_LinesPage !=0){
				iPageAll++;
			}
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

		case C.MODE_SETTING:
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
		
		case C.MODE_BIGMAP:
			// easyTeach must already exist, so loading stage 10 must have run before the big map
			// is entered.
			easyTeach.setPic(0);
			SoundLoop("map");
			GameMain.resetPowerItems();
			canQuickGame = false;
			// bToBigMapSmall chooses between the mission list (3) and the scene list (0) as the
			// first view.
			if (bToBigMapSmall) {
				iSelSceneState = 3;
			} else {
				iSelSceneState = 0;
			}

			// The view opens on the newest open mission: scene Mission.newMission / 10 and mission
			// Mission.newMission % 10, so 23 gives scene 2, mission 3. Both branches end with the
			// same scene and mission, and the else branch also resets MapLevelIndex.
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
				// zMovieBin and spBigMap's 21 preview groups are loaded on every entry. _leaveMode
				// clears spBigMap and drops it when the big map is left.
				zMovieBin = new Bin(R.raw.zmovie, 26, 26);
				zMovieBin.close();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			
			spBigMap = new SimpleGroups(this, R.raw.androidbigmapdata,
					21);
			
			break;
		case C.MODE_BIGSHOP:


			// easyTeach picture 2. Until CEasyTeach.easyTeachRMS[2] is set, every shop entry sets
			// the ingot count to 100 and saves it.
			easyTeach.setPic(2);
			
			if(!CEasyTeach.easyTeachRMS[2]){
				GameMain.ingot = 100;
				GameMain.saveGame();
			}

			// The selection opens on row 1, column 0, and the description of that cell is
			// prepared.
			this.iSelRow = 1;
			this.iSelCol = 0;

			if (txtItemInfo == null) {
				try {
					txtItemInfo = new Text();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			txtItemInfo.setText(powerItemInfo[iSelRow][iSelCol]);
			txtItemInfo.setColor(0xffffff);

			// splitByRect wraps the description into 460 by 100 with line feed, char 10, as the
			// break character. infoOffsetX starts halfway across, at (UI.cw - 20) / 2.
			txtItemInfo.splitByRect(460, 100, (char) 10);
			infoOffsetX = (UI.cw - 20) / 2;
			infoOffsetY = 0;

			spEffect_and = new SimpleGroups(this,
					R.raw.androideffectdata, 216);
			
			if (gotGift >= 5
					&& gotGift <= 10) {
				boolean b = Hook.usedPowerHook[gotGift - 4];
			}
			// The equipped hook falls back to hook 0 when Hook.usedPowerHook marks it as not
			// owned.
			if (!Hook.usedPowerHook[Hook.hookType]) {
				Hook.hookType = 0;
			}
			
			//第三、四关特别提示
			if(iSelMission == 2 || iSelMission == 3){
				// Missions 2 and 3 set power tips 21 and 22.
				GameMain.setPowerTip(21 + iSelMission-2);
			}
			SoundLoop("map");
			GameMain.resetPowerItems();

			// Challenge mode restarts at level 0 with no gold. maxHits becomes -1 in both game
			// modes.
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
			
			// The big star exists only on builds with JarSize above 300, and drawBigShopLite
			// paints it only under the same test. The small star is always built.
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
				// interfaceImgs and hookImgs are rebuilt on every shop entry. The shop draws hook
				// pictures and the equipped marker from them.
				GameMain.interfaceImgs = new Bin(R.raw.interfaces, 31, 31);
				GameMain.interfaceImgs.close();	
				
				GameMain.hookImgs = new Bin(R.raw.hook, 42, 42);
				GameMain.hookImgs.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case C.MODE_ILOADING:
			SoundStop();

			Debug.print("Change to loading.", Debug.INFO);

			// Picks random tips until a non-null one turns up, then splits it at line feeds to
			// width D.Tip_Loading_W.
			boolean b =true;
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

			// count1 is set to an even value, -2 or 22. paintCustomLoading never changes count1,
			// so its count1 % 2 == 0 tests hold on every loading frame.
			count1 = ((UI.cw > 128) ? -2 : 22);

			// Starting at -1 makes the even values of the counter 4, 14, 24 up to 114, and each of
			// them runs one loader stage, 0 to 11.
			cntLoading = -1;
			if(E.USE_IMG_LOADING){
				// With image loading on, goldImg is the fill and goldImg2, the same image 3 with
				// palette index 0x64 (100), is its background.
				goldImg = PubCode.binAndroid.loadRawTemp(3);
				goldImg2 = PubCode.binAndroid.loadRawTemp(3, (byte)0x64);
			}
			break;
		
		case C.MODE_MOVIE:
		  // drawMovie(Graphics) uses GameMain.digAlpha, so it is created here if missing.
		  // initMovie prepares movieGroups and zMovieBin for the older player.
		  iMovieFrames = 0;
	      if(GameMain.digAlpha == null) GameMain.digAlpha = new Digital_Alpha();
		  SoundLoop("movie");
		  initMovie();
		  break;
		  
		// 游戏推荐
		case C.MODE_GAME_REC:			
			SoundStop();
			init_GameRecommend();
		break;
		
		default:
			break;
		}
		// PubCode's mode hook runs only on full changes, after this method's own setup.
		code._changeMode();
	}
	/**
	 * Set once the link has been opened, so the more-game screen stops drawing.
	 */
	private boolean bQuitNoDraw;
	/**
	 * Beam steps counted at frame 25 of the title; past 12 the title animation moves on.
	 */
	private int sunshineFrame =0;
 	private int sunshineAlpha = 0;
 	private int sunshineAlphaStep = -20;	
 	
	/**
	 * Y of the title banner. It drops from UI.ch in steps of pkStep until it is at 246 or less,
	 * then bobs; after a key it rises out of view.
	 */
	private int pkY = UI.ch;
	/**
	 * Y of the menu preview that slides up toward MM_Y after a key on the title.
	 */
	private int mkY = UI.ch + 0;
	private int pkStep = 24;
	
	/**
	 * Set by a key on larger builds once the title has settled. From then on paintStart moves both
	 * banners every third frame and switches to the main menu when pkY has reached -48.
	 */
	private boolean doToMainmenu = false;
	/**
	 * Target y of the title's sliding menu: 80 when the height is at most 128, otherwise 100 for
	 * widths under 176, 140 under 240 and 210 for anything wider.
	 */
	private static final int MM_Y = UI.ch<=128?80: UI.cw<176?100: UI.cw<240?140: 210;//changing mode
 	/**
 	 * Mode entered when the loading screen finishes; iLoading also picks its loader from it.
 	 */
 	private int needLoadingMode;
	/**
	 * Purchase state: -1 at first, 0 after an offer is shown and 1 after the bill is sent. The
	 * shops also test 2 and 3: on confirm, 0 or 2 sends the pending bill and 3 shows the offer
	 * again. _paint polls Link.LinkID while it is 1.
	 */
	public static byte smsStatus = -1;
 	/**
 	 * Particles drawn over scene 3's preview. They are built in loading stage 3 and destroyed when
 	 * the big map is left.
 	 */
 	private ParticleSystem psys;
    private SimpleGroups movieGroups;

 	/**
 	 * 离开上一个模式时释放该模式的资源
 	 */
 	private void _leaveMode() {
 		// Releases what prevmode loaded, after PubCode's own hook. mode already holds the
 		// destination, so the main-menu case can ask needLoadingMode(mode) about where it is
 		// going.
 		code._leaveMode();
 		switch (prevmode) {
 		case C.MODE_START:
 			// Leaving the title drops the decoded caches of the shared bins but keeps the bins.
 			GCanvas.SoundStop();
 			zmainmenuImgs.clearCache();
 			GameMain.zBigMapImgs.clearCache();
 			GameMain.miscImgs.clearCache();
 			GameMain.catchthingImgs.clearCache();
 			GameMain.catchthingImgsAndroid.clearCache();
 			break;
 		case C.MODE_MAINMENU:
 			mmY = 70;
 			mainMenuOk = false;
 			zmenuFrame = 55;
 			// The two main-menu bins are disposed and set to null, which is why the main-menu case
 			// of _changeMode rebuilds them. Shared caches and menuGroups are also released, but
 			// only when the destination is itself a mode that loads first.
 			zmainmenuImgs.dispose();
 			zmainmenuImgs = null;
 			binMainmenu_And.clearCache();
 			binMainmenu_And.dispose();
 			binMainmenu_And = null;
 			if (needLoadingMode(mode)) {
 				GameMain.zBigMapImgs.clearCache();
 				GameMain.miscImgs.clearCache();
 				GameMain.catchthingImgs.clearCache();
 				GameMain.catchthingImgsAndroid.clearCache();
 				if (menuGroups != null)
 					menuGroups.close();
 				menuGroups = null;
 			}
 			break;
 		case C.MODE_HELP:
 		case C.MODE_ABOUT:
 			// SoundStop runs here unless the destination is the main menu.
 			if (mode != C.MODE_MAINMENU)
 				SoundStop();
 			if (binHelp != null) {
 				binHelp.dispose();
 				binHelp = null;
 			}
 			break;
 		case C.MODE_PLAY:
 			// Every bin that play mode may have decoded is cleared, each behind a null check
 			// because some are built only in certain modes.
 			if (GameMain.bgBin != null)
 				GameMain.bgBin.clearCache();
 			if (GameMain.mapAttr != null)
 				GameMain.mapAttr.clearCache();
 			if (GameMain.mapData != null)
 				GameMain.mapData.clearCache();
 			if (GameMain.catchthingImgs != null)
 				GameMain.catchthingImgs.clearCache();
 			if (GameMain.catchthingImgsAndroid != null)
 				GameMain.catchthingImgsAndroid.clearCache();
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
 		case C.MODE_SETTING:
 			if (mode != C.MODE_MAINMENU)
 				SoundStop();
 			if (binHelp != null) {
 				binHelp.dispose();
 				binHelp = null;
 			}
 			break;
 		case C.MODE_ILOADING:
 			// The loading tips, gold images and dot string are dropped. Entering MODE_ILOADING
 			// sets them again.
 			if (loadingTips != null) {
 				for (int i = 0; i < loadingTips.length; i++)
 					loadingTips[i] = null;
 			}
 			loadingTips = null;
 			goldImg2 = null;
 			goldImg = null;
 			dot = null;
 			break;
 		case C.MODE_BIGMAP:
 			// The particle system is destroyed but the field keeps the object; loading stage 3
 			// destroys it again before replacing it.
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
 		case C.MODE_BIGSHOP:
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
 		case C.MODE_MOVIE:
 			// movieGroups and zMovieBin are released; initMovie and the big-map entry rebuild them
 			// when needed.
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
  		// The usual way to change mode: targets that need loading pass through MODE_ILOADING,
  		// which later calls the static setMode with init true, and all other targets are recorded
  		// directly for the next _changeMode.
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
 		// Only records the request; nothing changes until _changeMode runs. A second call before
 		// then replaces both the pending mode and the init flag.
 		initWhenChange = init;
 		nextmode = imode;
   	}
   	/**
   	 * softkey 的触摸区域
   	 * @param type 0:left , 其他:right
   	 */
  	public static void touchSoftKey(int type) {
 		// Registers a 90 by 48 touch area in the bottom-left corner for type 0 and in the
 		// bottom-right corner otherwise, replacing any older button with the same key.
 		final int h = 48;
 		final int w = 90;
 		if (type == 0) {
             GCanvas.AddBtnAndRemoveOld(UI.KEY_SOFTKEY1, 0, UI.ch - h, w, h);
 		} else {
             GCanvas.AddBtnAndRemoveOld(UI.KEY_SOFTKEY2, UI.cw - w, UI.ch - h, w, h);
 		}
 	}
  	public static void drawOKBtn(String txt, int color) {
  		// Draws the label 6 pixels from the left edge and registers a touch area as wide as the
  		// text plus 6, from D.Btn_Y - 10 downward.
  		GCanvas.g.setColor(color);
 		GCanvas.g.drawString(txt, 6, D.Btn_Y-10, 20);
 		int w = GCanvas.font.stringWidth(txt) + 6;
 		GCanvas.AddBtnAndRemoveOld(UI.KEY_SOFTKEY1, 0, D.Btn_Y - 10, w, UI.ch - D.Btn_Y);
  	}
  	public static void drawBackBtn(String txt, int color) {
   		// Right-aligned mirror of drawOKBtn. Its touch area starts at D.Btn_Y, 10 pixels below the
   		// top of the drawn text.
   		GCanvas.g.setColor(color);
 		GCanvas.g.drawString(txt, UI.cw - 6, D.Btn_Y-10, 24);
 		int w = GCanvas.font.stringWidth(txt) + 6;
 		GCanvas.AddBtnAndRemoveOld(UI.KEY_SOFTKEY2, UI.cw - w, D.Btn_Y, w, UI.ch - D.Btn_Y);
  	}

  	/**
  	 * @param txt
  	 * @param colorBack 底色
  	 * @param colorUP 字色
  	 */
 	public static void drawOKBtn(String txt, int colorBack, int colorUP) {
		// Outlined version: drawDCStr draws the label in colorUP over a colorBack outline, and the
		// touch area matches the single-colour button.
		drawDCStr(GCanvas.g, txt, 6, D.Btn_Y-10, 20, colorUP, colorBack);
		int w = GCanvas.font.stringWidth(txt) + 6;
		GCanvas.AddBtnAndRemoveOld(UI.KEY_SOFTKEY1, 0, D.Btn_Y - 10, w, UI.ch - D.Btn_Y);
 	}
 	public static void drawBackBtn(String txt, int colorBack, int colorUP) {
 		drawDCStr(GCanvas.g, txt, UI.cw - 6, D.Btn_Y-10, 24, colorUP, colorBack);
 		int w = GCanvas.font.stringWidth(txt) + 6;
 		GCanvas.AddBtnAndRemoveOld(UI.KEY_SOFTKEY2, UI.cw - w, D.Btn_Y, w, UI.ch - D.Btn_Y);
 	}

  	public static void drawSoftBtnR(final Image imgID, String btnLabel, int colorBack, int colorUP) {
 		// With an image, draws it right-aligned with its bottom 12 pixels above the screen bottom
 		// and registers an area 70 wide, 32 high on screens narrower than 320 and 60 high
 		// otherwise. Without one, it falls back to the outlined text button.
 		if (imgID != null) {
             GCanvas.g.drawImage(imgID, UI.cw - 6, UI.ch - 10 - imgID.getHeight() - 2, 24);
 			final int w = 70;
 			final int i = UI.cw < 320 ? 32 : 60;
             GCanvas.AddBtnAndRemoveOld(UI.KEY_SOFTKEY2, UI.cw - w, UI.ch - i, w, i);
 		} else
   		drawBackBtn(btnLabel, colorBack, colorUP);
  	}
  	public static void drawSoftBtnL(final Image imgID, String btnLabel, int colorBack, int colorUP) {
 		// Left-hand counterpart of drawSoftBtnR.
 		if (imgID != null) {
             GCanvas.g.drawImage(imgID, 6, UI.ch - 10 - imgID.getHeight() - 2, 20);
 			final int w = 70;
 			final int i = UI.cw < 320 ? 32 : 60;
             GCanvas.AddBtnAndRemoveOld(UI.KEY_SOFTKEY1, 0, UI.ch - i, w, i);
 		} else
   		drawOKBtn(btnLabel, colorBack, colorUP);
  	}
  	public static void drawSoftBtnR(final Image imgID, String btnLabel, int color) {
 		// Same as above, falling back to the single-colour text button.
 		if (imgID != null) {
             GCanvas.g.drawImage(imgID, UI.cw - 6, UI.ch - 10 - imgID.getHeight() - 2, 24);
 			final int w = 70;
 			final int i = UI.cw < 320 ? 32 : 60;
             GCanvas.AddBtnAndRemoveOld(UI.KEY_SOFTKEY2, UI.cw - w, UI.ch - i, w, i);
 		} else
   		drawBackBtn(btnLabel, color);
  	}
  	public static void drawSoftBtnL(final Image imgID, String btnLabel, int color) {
 		if (imgID != null) {
             GCanvas.g.drawImage(imgID, 6, UI.ch - 10 - imgID.getHeight() - 2, 20);
 			final int w = 70;
 			final int i = UI.cw < 320 ? 32 : 60;
             GCanvas.AddBtnAndRemoveOld(UI.KEY_SOFTKEY1, 0, UI.ch - i, w, i);
 		} else
   		drawOKBtn(btnLabel, color);
  	}
 	public void _paint(Graphics g) {
 		// One frame: advance iCount0, draw and handle input for the current mode, let PubCode
 		// paint, then call Info.paint last so its dialog lies over everything.
 		iCount0++;
 		iCount0 &= 0x3fff;
		switch (mode) {
		case C.MODE_START:
 			paintStart();
 			break;
		case C.MODE_MAINMENU:
			paintMainMenu(g);
 			break;
 		case C.MODE_HELP://说明
 			paintHelp(g);
 			break;
		case C.MODE_SETTING://设置
 			paintSetting(g);
 			break;
		case C.MODE_PLAY://Play Game
            // Play mode runs GameMain's mode change, keys, timer and paint in that order, then the
            // easyTeach overlay. The timer is switched back on whenever CEasyTeach.iCmd is 0.
            gmain._changeMode();
            gmain._keyPress();
            gmain._onTimerTick();
            gmain._paint(g);

            //--------↑逻辑，游戏过程----------------
            //--------↓画面，游戏过程----------------
            easyTeach.drawEasyTeach(g);
            if (CEasyTeach.iCmd == 0)
                GameMain.enableTimer(true);
             
			break;
 		case C.MODE_BIGSHOP://大店
             drawBigShop(g);
			easyTeach.drawEasyTeach(g);
 			break;
		case C.MODE_BIGMAP://大地图
            drawBigMap(g);
			easyTeach.drawEasyTeach(g);
 			break;
 		case C.MODE_ILOADING: //装饰用的Loading
  			paintCustomLoading();
 			break;
		case C.MODE_GAME_REC:
			paint_GameRecommend(g, UI.cw, UI.ch);
			break;
		case C.MODE_MOVIE:
 			drawMovie(g);
 			break;
		case C.MODE_MORE_GAME: //游戏暂停中
			// bMustQuitToConnect always returns true, so this branch breaks before drawing.
			if (bMustQuitToConnect() || bQuitNoDraw)
				break;
			GCanvas.g.setColor(0x0);
			GCanvas.g.fillRect(0, 0, UI.cw, UI.ch);
 			GCanvas.g.setColor(0xffffff);
 			GCanvas.g.drawString("游戏暂停中", UI.cw>>1, (UI.ch>>1)-15, 17);
 			drawOKBtn("继续游戏", 0xfffff);
 			if (GCanvas.iKeyPress == UI.KEY_SOFTKEY1) {
 				GCanvas.enableSysPause(true);
 				toMainMenuFromMoreGame();
 				setMode(C.MODE_MAINMENU);
 			}
 			break;
 		case C.MODE_ABOUT://游戏简介
 			paintHelp(g);
  			break;
		}
 		code._paint();
		Info.paint(g);
		// While a bill is pending and one of the two ConfigSms flags is set, Link.LinkID is
		// polled: 1 is passed to SmsSendEnd as success and 0 as failure.
		if (smsStatus == 1 && (ConfigSms.bD508Low || ConfigSms.bD608Low)) {
			// 协助发短信
			if (Link.LinkID == 1) //is OK.
 				SmsSendEnd(1);
			else if (Link.LinkID == 0) //Fail.
 				SmsSendEnd(-1);
		}
 	}
	/**
	 * Title screen. Below 51, zmenuFrame rises one per frame, except at 25, where it waits for the
	 * beam effect. From 51 it steps only when count1 % 3 is 0, and 56 goes back to 54, so the last
	 * frames repeat 54, 55. Keys count only from frame 54.
	 */
	public void paintStart() {
		// 完成按键检测
		if (GCanvas.iKeyPress != UI.KEY_NONE && zmenuFrame >= 54) { //按键开始
			// Builds with JarSize above 300 first play the slide-out by setting doToMainmenu.
			// Smaller builds place mkY and switch at once.
			if (E.JarSize > 300) {
				if (!doToMainmenu)
					doToMainmenu = true;
			}else {
				mkY = MM_Y - 12; 
 			    setMode(C.MODE_MAINMENU);
 			}
		}     
		GCanvas.clearScreen(0xf7d7be);
		// On screens wider than 160 the background is image 24, drawn once plain and once mirrored
		// from the centre, with image 23 below.
		if (UI.cw > 160) {
			int by = 0;
			zmainmenuImgs.loadRawTemp(24);
			GCanvas.g.drawImage(zmainmenuImgs.imgImageTemp,0 , by, 20);
			GCanvas.drawFlipHORIZONTAL(zmainmenuImgs.imgImageTemp, UI.cw>>1, by, 20);
			by += zmainmenuImgs.imgImageTemp.getHeight();
			zmainmenuImgs.loadRawTemp(23);
			GCanvas.g.drawImage(zmainmenuImgs.imgImageTemp,0 , by, 20);
		} 
		// At frame 25, image 9 is drawn four times, plain, mirrored, flipped and rotated, with the
		// extra argument sunshineAlpha + 40, which swings between 0 and 80.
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
		// From frame 51 a touch anywhere acts as KEY_NUM5.
		if (zmenuFrame >= 51) {
 			GCanvas.AddBtnAndRemoveOld(UI.KEY_NUM5, 0, 0, UI.cw, UI.ch);
			if (E.JarSize > 350) {
 				zmainmenuImgs.loadRawTemp(46);
 				// Once pkY is at 246 or less, the banner bobs 4 pixels on count1 values 4, 5 and
 				// 6, because count1 stays in 0..7.
 				GCanvas.g.drawImage(zmainmenuImgs.imgImageTemp, UI.cw>>1, pkY>246 ? pkY : pkY +(count1%7 > 3 ? 4 : 0), 17);
 			}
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
 				GCanvas.AddBtnAndRemoveOld(UI.KEY_NUM5, 0, 0, UI.cw, UI.ch);
  			}
 
			if (E.JarSize > 350) {
 				zmainmenuImgs.loadRawTemp(41);
 				GCanvas.g.drawImage(zmainmenuImgs.imgImageTemp, UI.cw>>1, pkY>246 ? pkY + topHeight - 3 : pkY + (count1%7 > 3 ? 4 : 0) + topHeight - 3, 17);
 			}
			// After a key, the menu preview slides up with mkY and shakes by count1 % 3 once it
			// reaches MM_Y. Image 48 is cut to its 93 by 27 top-left corner.
			if (E.JarSize > 350 && doToMainmenu) {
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
 
 			// Every third count1 value moves the animation on. Before a key, pkY drops by 24 while
 			// it is above 246, so on a 480-high canvas it stops at 240. After a key, mkY rises by
 			// 24 until MM_Y and pkY by 48 until it reaches -48, which enters the main menu.
 			if ((count1%3) == 0) {
 				zmenuFrame++;
 				if (doToMainmenu) {
					if (mkY > MM_Y) {
						mkY -= pkStep;
					}
					if (pkY > -2 * pkStep)
					pkY -= 2 * pkStep;
 					else {
						setMode(C.MODE_MAINMENU);
					}
				} else if (pkY > 246) {
					pkY -= pkStep;
				}
			}
 		} else if (zmenuFrame == 25) {
			// The beam alpha moves by 20 and reverses once its size reaches 40: 0, -20, -40, -20,
			// 0, 20, 40, 20 and so on. On even count1 values sunshineFrame grows, and once it
			// passes 12 the title moves beyond frame 25.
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
		if (zmenuFrame >= 56) {
			zmenuFrame = 54;
		}  
		// count1 is masked to 0..7 here, which the % 3 and % 7 tests above rely on.
		count1++;
		count1 &= 7;
        drawCopyRight(GCanvas.g, UI.cw >> 1, UI.ch - 1 + 0, 33);
	}
	/**
	 * Whether the full game is active. While it is false, the shops and main menu limit items,
	 * prices and modes.
	 */
	public static boolean isActived = false;
	/**
	 * Pending download reward. paintMainMenu grants one power item 2, clears the flag and writes 0
	 * to the record byte that setDownGift sets to 1.
	 */
	public static boolean getDownGift = false;
	private String txt = "";

	/**
	 * Settings screen: draws the sound switch and the reset entry, and handles volume, the sound
	 * toggle and the reset confirmation.
	 */
	public void paintSetting(Graphics g) {
		g.setColor(0xffffe1);
		g.fillRect(0, 0, UI.cw, UI.ch);
		GameMain.binBigmap_And.loadRawTemp(0);
		g.drawImage(GameMain.binBigmap_And.imgImageTemp, UI.cw >> 1, 0, Graphics.TOP | Graphics.HCENTER);
		if (!Info.isShown()) {
			binBigShop_And.loadRawTemp(36, (byte) -1, 70);
			drawBackBtn(g, binBigShop_And.imgImageTemp);
		}

		GameMain.binUI_And.loadRawTemp(0);
		Functions.drawPartImage(GameMain.binUI_And.imgImageTemp, UI.cw >> 1, UI.ch * 52 / 480, 0, 0,
				GameMain.binUI_And.imgImageTemp.getWidth(), GameMain.binUI_And.imgImageTemp.getHeight() / 3,
				Graphics.TOP | Graphics.HCENTER);

		// Image 4 shows the sound as off and image 3 as on.
		if (GCanvas.soundGain == 0) {
			GameMain.binUI_And.loadRawTemp(4);
			g.drawImage(GameMain.binUI_And.imgImageTemp, UI.cw * 470 / 800, UI.ch * 160 / 480, Graphics.TOP | Graphics.HCENTER);
		} else {
			GameMain.binUI_And.loadRawTemp(3);
			g.drawImage(GameMain.binUI_And.imgImageTemp, UI.cw * 470 / 800, UI.ch * 160 / 480, Graphics.TOP | Graphics.HCENTER);
		}

		GameMain.binUI_And.loadRawTemp(2);
		Functions.drawPartImage(GameMain.binUI_And.imgImageTemp,
				UI.cw * 326 / 800, UI.ch * 165 / 480, 0, 0,
				GameMain.binUI_And.imgImageTemp.getWidth(),
				GameMain.binUI_And.imgImageTemp.getHeight() >> 1,
				Graphics.TOP | Graphics.HCENTER);
		Functions.drawPartImage(GameMain.binUI_And.imgImageTemp,
				UI.cw >> 1, UI.ch * 300 / 480, 0, GameMain.binUI_And.imgImageTemp.getHeight() >> 1,
				GameMain.binUI_And.imgImageTemp.getWidth(),
				GameMain.binUI_And.imgImageTemp.getHeight() >> 1,
				Graphics.TOP | Graphics.HCENTER);

		if (!Info.isShown()) {
			// Two touch areas cover the middle half of the screen: the upper half toggles sound,
			// and the lower half, less 60 pixels, asks for a reset.
			GCanvas.AddBtnAndRemoveOld(UI.KEY_SETSOUND, UI.cw >> 2, 0, UI.cw >> 1, UI.ch >> 1);
			GCanvas.AddBtnAndRemoveOld(UI.KEY_RESTORE, UI.cw >> 2, UI.ch >> 1, UI.cw >> 1, (UI.ch >> 1) - 60);
		}

		if (Info.isShown()) {
			// A confirmed reset clears the level, mission and game state, saves each, commits the
			// record store and restarts the easyTeach flags. It does so only while GameMain.mode
			// differs from GameMain.MODE_MENU; otherwise only a message appears.
			if (Info.isKeyYes()) {
				Info.clearInfo();
				Info.clearKey();
				if (GameMain.mode != GameMain.MODE_MENU) {
					Level.resetLevel();
					Mission.resetMission();
					GameMain.resetGame();
					Level.saveLevel();
					Mission.saveMission();
					GameMain.saveGame();
					GCanvas.SaveRMS();
					GCanvas.ClearBtn();
					CEasyTeach.restartRMS();
					Info.setInfo("游戏已成功复位！", -1);
				} else {
					Info.setInfo("请到主菜单的系统设置中进行复位", -1);
				}
			} else if (Info.isKeyNo()) {
				Info.clearKey();
			}
		} else {
			// Touches on setting rows arrive as codes from 4112 up.
			int cmd = GCanvas.iKeyPress;

			// a touch on a setting row selects it, a second touch on the same row confirms it
			if (cmd >= 4112 && cmd < UI.KEY_NONE) {
				cmd -= 4112;
				if (cmd != iSelSetting) {
					iSelSetting = cmd;
					cmd = UI.KEY_NONE;
				} else {
					iSelSetting = cmd;
					cmd = UI.KEY_NUM5;
				}
			}

			switch (cmd) {
			default:
				break;
			case UI.KEY_SOFTKEY2:
				SoundPlay_Button();
				setMode(prevmode);
				break;
			case UI.KEY_SOFTKEY3:
			case UI.KEY_SOFTKEY1:
			case UI.KEY_NUM5:
			case UI.KEY_NUM5_2:
				switch (iSelSetting) {
				case 1:
					SoundPlay_Button();
					GCanvas.ClearBtn();
					Info.setInfo("游戏复位会清除游戏积分，确定要复位游戏？", "确定", "取消");
					break;
				default:
					break;
				}
				break;
			case UI.KEY_NUM2:
			case UI.KEY_UP_ARROW:
			case UI.KEY_NUM2_2:
				iSelSetting = GCanvas.prevOption(iSelSetting, 2, true);
				break;
			case UI.KEY_NUM8:
			case UI.KEY_DOWN_ARROW:
			case UI.KEY_NUM8_2:
				iSelSetting = GCanvas.nextOption(iSelSetting, 2, true);
				break;
			// Volume moves in steps of 20 and is held to 0..100, so from 10, left gives -10 and
			// then 0. The music player gets the new gain at once.
			case UI.KEY_NUM4:
			case UI.KEY_LEFT_ARROW:
			case UI.KEY_NUM4_2:
				//音量減
				GCanvas.soundGain -= 20;
				//最低
				if (GCanvas.soundGain < 0) {
					GCanvas.soundGain = 0;
				}

				setSoundGain();
				break;
			case UI.KEY_NUM6:
			case UI.KEY_RIGHT_ARROW:
			case UI.KEY_NUM6_2:
				//音量加
				GCanvas.soundGain += 20;

				//最大
				if (GCanvas.soundGain > 100) {
					GCanvas.soundGain = 100;
				}

				setSoundGain();
				break;

			case UI.KEY_RESTORE:
				SoundPlay_Button();
				GCanvas.ClearBtn();
				Info.setInfo("游戏复位会清除游戏积分，确定要复位游戏？", "确定", "取消");
				break;

			case UI.KEY_SETSOUND:
				// The toggle switches between silent and 100. Music is stopped before the gain
				// becomes 0, because SoundStop does nothing at gain 0. SoundLoop then restarts the
				// title music only when the gain is not 0.
				if (GCanvas.soundGain == 0) {
					GCanvas.soundGain = 100;
				} else {
					SoundStop();
					GCanvas.soundGain = 0;
				}
				SoundLoop("title");
				break;
			}
		}
	}

	/**
	 * Help and about share this screen. The title strip is the middle third of image 0 for help
	 * and the bottom third for about. Up and down scroll one line per key-down while the text is
	 * longer than a page.
	 */
	public void paintHelp(Graphics g) {
		g.setColor(0xffffe1);
		g.fillRect(0, 0, UI.cw, UI.ch);
		GameMain.binBigmap_And.loadRawTemp(0);
		g.drawImage(GameMain.binBigmap_And.imgImageTemp, UI.cw >> 1, 0, Graphics.TOP | Graphics.HCENTER);
		GameMain.binUI_And.loadRawTemp(0);
		if (mode == C.MODE_HELP) {
			Functions.drawPartImage(GameMain.binUI_And.imgImageTemp, UI.cw >> 1, UI.ch * 52 / 480, 0, GameMain.binUI_And.imgImageTemp.getHeight() / 3, GameMain.binUI_And.imgImageTemp
					.getWidth(), GameMain.binUI_And.imgImageTemp.getHeight() / 3, Graphics.TOP | Graphics.HCENTER);
		} else {
			Functions.drawPartImage(GameMain.binUI_And.imgImageTemp, UI.cw >> 1, UI.ch * 52 / 480, 0, GameMain.binUI_And.imgImageTemp.getHeight() * 2 / 3, GameMain.binUI_And.imgImageTemp
					.getWidth(), GameMain.binUI_And.imgImageTemp.getHeight() / 3, Graphics.TOP | Graphics.HCENTER);
		}
		switch (GCanvas.iKeyPress) {
		case UI.KEY_SOFTKEY2:
			SoundPlay_Button();
			setMode(prevmode);
			break;
		}

		switch (GCanvas.iKeyDown) {
		default:
			break;
		case UI.KEY_NUM2:
		case UI.KEY_UP_ARROW:
		case UI.KEY_NUM2_2:
			if (iLineAll > D.Help_LinesPage) {
				iCurLine = GCanvas.prevOption(iCurLine, iLineAll
						- D.Help_LinesPage, false);
				// iauoy and iadoy nudge the arrows by 4 pixels and fall back by 2 per frame, a
				// two-frame bob.
				iauoy = 4;
			}
			break;
		case UI.KEY_NUM8:
		case UI.KEY_DOWN_ARROW:
		case UI.KEY_NUM8_2:
			if (iLineAll > D.Help_LinesPage) {
				iCurLine = GCanvas.nextOption(iCurLine, iLineAll
						- D.Help_LinesPage, false);
				iadoy = 4;
			}
			break;
		}

		// D.Help_LinesPage lines are drawn 30 pixels apart from y 100, starting at iCurLine. sy
		// ends just below the last line and positions the down arrow.
		int sy = 100;
		for (int c = 0, l = iCurLine; c < D.Help_LinesPage
				&& l < iLineAll; c++, l++, sy += 30) {
			drawDCStr(g, txtHelp.getString(l), 180, sy, Graphics.TOP | Graphics.LEFT,
					0xfffefd, 0x491401);
		}
		if (iLineAll > D.Help_LinesPage) {
			if (iCurLine > 0) {
				GameMain.zBigMapImgs.loadRawTemp(1);
				GCanvas
						.drawRoteFlip(GameMain.zBigMapImgs.imgImageTemp, UI.cw >> 1, 82
								- iauoy, Graphics.TOP
								| Graphics.HCENTER, 6);
				GCanvas.AddBtnAndRemoveOld(UI.KEY_UP_ARROW, UI.cw >> 2,
						0, UI.cw >> 1, UI.ch >> 1);
			}

			// The down arrow shows while iCurLine is below iLineAll - D.Help_LinesPage - 1;
			// iLineAll already includes the extra line added in _changeMode.
			if (iCurLine < iLineAll - D.Help_LinesPage - 1) {
				GameMain.zBigMapImgs.loadRawTemp(1);
				GCanvas
						.drawRoteFlip(GameMain.zBigMapImgs.imgImageTemp, UI.cw >> 1, sy
								+ 2 + iadoy, Graphics.TOP | Graphics.HCENTER,
								5);
				GCanvas.AddBtnAndRemoveOld(UI.KEY_DOWN_ARROW, UI.cw >> 2,
						UI.ch >> 1, UI.cw >> 1, UI.ch >> 1);
			}
		}
		if (iauoy > 0)
			iauoy -= 2;

		if (iadoy > 0)
			iadoy -= 2;

		if (!Info.isShown()) {
			binBigShop_And.loadRawTemp(36, (byte) -1, 70);
			drawBackBtn(g, binBigShop_And.imgImageTemp);
		}
	}

	/**
	 * Unlike the big-map and shop loaders, this one switches on the raw count, not count / 10.
	 * Count 2 builds zmainmenuImgs, 6 decodes all 72 of its images and 9 builds menuGroups. Case 6
	 * needs case 2 to have run first.
	 */
	public void iLoadingMainMenu(int count) throws Exception {
		switch (count) {
		case 2:
			if (zmainmenuImgs == null) {
				zmainmenuImgs = new Bin(R.raw.zmainmenu, 72, 72);
				zmainmenuImgs.close();
			}
			break;
		case 9:
			if (menuGroups == null)
				menuGroups = new SimpleGroups(this, R.raw.zmenudata, 57);
			break;
		case 6:
			for (int i = 0; i < 72; i++) {
				zmainmenuImgs.loadRawTemp(i);
			}
			break;
		}
	}

	public static void drawCopyRight(Graphics g, int x, int y, int anchor) {
		// Needs zmainmenuImgs, which the title and main menu load and leaving the main menu
		// disposes.
		zmainmenuImgs.loadRawTemp(26);
		g.drawImage(zmainmenuImgs.imgImageTemp, x, y, anchor);
	}
	/**
	 * Slide state of drawMainmenuItem: 0 idle, 1 after an arrow key, then 2, 3 and back to 0 over
	 * the next three paints.
	 */
	private int iMainmenuState;
	/**
	 * Offset added to iSel when reading C.MM_ITEMS; drawMainmenuItem keeps it at 0.
	 */
	private int MMIndex = 0;
	private int imoy = 0;
	private int iauoy = 0;
	private int iadoy = 0;

	/**
	 * Main menu frame: draws the background, the rotating image and the three-slot carousel, reads
	 * keys and touches, and turns the chosen slot into a C.MM_* command.
	 */
	public void paintMainMenu(Graphics g) {
		if (getDownGift && UI.ch >= 220) {
			Info.setInfo("下载更多游戏，获得润滑油*1", mkY);
			getDownGift = false;
			GameMain.POWERITEM_NUMBER[2]++;
			// Stores the cleared flag in byte 15217 of the record store, the byte setDownGift
			// sets.
			GCanvas.writeRMSByte((byte) (getDownGift ? 1 : 0), 15217);
			GameMain.saveGame();
		}

		mainMenuOk = true;

		GCanvas.clearScreen(0xf7d7be);

		binMainmenu_And.loadRawTemp(6);
		g.drawImage(binMainmenu_And.imgImageTemp, UI.cw >> 1, 0, Graphics.TOP
				| Graphics.HCENTER);

		binMainmenu_And.loadRawTemp(7);
		// With Config.bEnableEarthRotate, image 7 is drawn rotated by iAngleEarth through
		// imgRotate; otherwise it is drawn still, centred at the same point.
		if (Config.bEnableEarthRotate) {
			imgRotate(g, binMainmenu_And.imgImageTemp, iAngleEarth, UI.cw >> 1,
					10 + (binMainmenu_And.imgImageTemp.getHeight() >> 1));
		} else {
			g.drawImage(binMainmenu_And.imgImageTemp, UI.cw >> 1,
					10 + (binMainmenu_And.imgImageTemp.getHeight()
							>> 1), Graphics.HCENTER | Graphics.VCENTER);
		}
		binMainmenu_And.loadRawTemp(8);
		g.drawImage(binMainmenu_And.imgImageTemp, UI.cw >> 1, 10,
				Graphics.TOP | Graphics.HCENTER);

		if (bAngle) {
			iAngleEarth += 3;
		} else {
			iAngleEarth -= 3;
		}

		iAngleEarth %= 360;
		iItemFrameCount += count1 & 1;
		iItemFrameCount %= 3;
		drawMainmenuItem(g, g.getCanvas().getHeight() * 350 / 480, iItemFrameCount);

		GameMain.setTip(0);

		int cmd = -1;

		if (Info.isShown()) {
			if (doExit) {
				if (Info.isKeyYes()) {
					doExit = false;
					GCanvas.Quit();
					Info.clearKey();

				} else if (Info.isKeyNo()) {
					Info.clearKey();
					doExit = false;
					SoundLoop("title");
				}
			}

		} else if (mainMenuOk) {
			// each menu slot holds its command in one hex digit of 0x6543210
			switch (GCanvas.iKeyPress) {
			default:
				break;
			case UI.KEY_SOFTKEY3:
			case UI.KEY_SOFTKEY1:
			case UI.KEY_NUM5:
			case UI.KEY_NUM5_2:
				cmd = (int) ((C.MM_ITEMS >> (MMIndex + iSel << 2)) & 0xfL);
				System.out.println(iSel + "cmd===" + cmd);
				SoundPlay_Button();
				break;

			case UI.KEY_NUM2:
			case UI.KEY_UP_ARROW:
			case UI.KEY_LEFT_ARROW:
			case UI.KEY_NUM2_2:
				imoy = 4;
				iauoy = 4;
				iSel = GCanvas.nextOption(iSel, C.MM_Count, true);
				SoundPlay_Button();
				iMainmenuState = 1;
				iCutDirection = 0;
				bAngle = false;
				break;
			case UI.KEY_NUM8:
			case UI.KEY_DOWN_ARROW:
			case UI.KEY_RIGHT_ARROW:
			case UI.KEY_NUM8_2:
				iadoy = 4;
				imoy = 4;
				iSel = GCanvas.prevOption(iSel, C.MM_Count, true);
				SoundPlay_Button();
				iMainmenuState = 1;
				iCutDirection = 1;
				bAngle = true;
				break;
			case UI.KEY_MMITEM1:
				if (iSel == 0)
					cmd = C.MM_Exit;
				else
					cmd = (int) ((C.MM_ITEMS >> (MMIndex + iSel - 1 << 2)) & 0xfL);
				break;
			case UI.KEY_MMITEM2:
				cmd = (int) ((C.MM_ITEMS >> (MMIndex + iSel << 2)) & 0xfL);
				break;
			case UI.KEY_MMITEM3:
				cmd = (int) ((C.MM_ITEMS >> (MMIndex + iSel + 1 << 2)) & 0xfL);
				break;
			}

			switch (cmd) {
			case C.MM_QQTop: // 积分榜单
				System.out.println("积分榜单");
				SoundStop();
				break;

			case C.MM_QQBox: // QQ社区
				SoundStop();
				System.out.println("QQ社区");
				break;

			case C.MM_NetMode: // 联网赛
				if (!isActived) {
					Info.setInfo("请先去“经典模式”热热身再来吧~", -1);
				} else {
					SoundStop();
					System.out.println("欢迎进入联网赛！！！");
				}
				break;

			case C.MM_STORY:
				gmain.setGameMode(0);
				if (GameMain.firstRun) {
					GameMain.firstRun = false;
					setMode(C.MODE_MOVIE);
				} else {
					setMode(C.MODE_BIGMAP);
				}
				break;

			case C.MM_Challenge:
				if (!isActived) {
					Info.setInfo("请先去“经典模式”热热身再来吧~", -1);
				} else {
					gmain.setGameMode(1);
					toBigShop(false);
				}
				break;

			case C.MM_Setting:
				setMode(C.MODE_SETTING);
				break;

			case C.MM_QQCenter:
				STA.ucsms.openUrl("url");
				break;

			case C.MM_Help:
				setMode(C.MODE_HELP);
				break;

			case C.MM_About:
				setMode(C.MODE_ABOUT);
				break;

			case C.MM_Exit: // 退出
				doExit = true;
				SoundStop();
				GCanvas.ClearBtn();
				Info.setInfo("是否要退出游戏？", "是", "否");
				break;
			}
		}

		count1++;

		int i = D.MM_Y + 24;
		g.setColor(0xffffff);

		g.drawString(txt, UI.cw >> 1, 0, Graphics.TOP | Graphics.HCENTER);

		if (!Info.isShown()) {

			GCanvas.AddBtnAndRemoveOld(UI.KEY_RIGHT_ARROW, UI.cw / 6 / 2,
					UI.ch >> 1, UI.cw / 6, UI.ch >> 1);

			GCanvas.AddBtnAndRemoveOld(UI.KEY_LEFT_ARROW, UI.cw / 6 / 2 + UI.cw * 4 / 6,
					UI.ch >> 1, UI.cw / 6, UI.ch >> 1);

			GCanvas.AddBtnAndRemoveOld(UI.KEY_MMITEM1, UI.cw / 6 / 2 + UI.cw * 1 / 6,
					UI.ch >> 1, UI.cw / 6, UI.ch >> 1);

			GCanvas.AddBtnAndRemoveOld(UI.KEY_MMITEM2, UI.cw / 6 / 2 + UI.cw * 2 / 6,
					UI.ch >> 1, UI.cw / 6, UI.ch >> 1);

			GCanvas.AddBtnAndRemoveOld(UI.KEY_MMITEM3, UI.cw / 6 / 2 + UI.cw * 3 / 6,
					UI.ch >> 1, UI.cw / 6, UI.ch >> 1);
		}
	}

    private static int ArrowLRCount = 0;

    private static int ArrowLRFX = 1;

    private static final int MM_STATE_NONE = 0;

    private static final int MM_STATE_KEEP = 2;

    private static final int MM_STATE_OUT = 3;
    
    private void drawMainmenuItem(Graphics g,int iY,int dt)
    {      
        int iY1 = iY + ( ( ( dt + 0 ) % 3 ) -1) * 2;
        int iY2 = iY + ( ( ( dt + 1 ) % 3 ) -1) * 2;
        int iY3 = iY + ( ( ( dt + 2 ) % 3 ) -1) * 2;
      
        binMainmenu_And .loadRawTemp( 3 );
        int iX1 = UI.cw * 2/6 - (binMainmenu_And.imgImageTemp.getWidth()>>1);
        int iX2 = UI.cw * 3/6 - (binMainmenu_And.imgImageTemp.getWidth()>>1);
        int iX3 = UI.cw * 4/6 - (binMainmenu_And.imgImageTemp.getWidth()>>1);
        
        int iXt1 = UI.cw * 9/24 - (binMainmenu_And.imgImageTemp.getWidth()>>1);
        int iXt2 = UI.cw * 13/24 - (binMainmenu_And.imgImageTemp.getWidth()>>1);
        
        int iXc1 = UI.cw * 11/24 - (binMainmenu_And.imgImageTemp.getWidth()>>1);
        int iXc2 = UI.cw * 15/24- (binMainmenu_And.imgImageTemp.getWidth()>>1);

        binMainmenu_And .loadRawTemp( 2 );
        int iXw1 = UI.cw * 2/6 - (binMainmenu_And.imgImageTemp.getWidth()>>1);
        int iXw2 = UI.cw * 3/6 - (binMainmenu_And.imgImageTemp.getWidth()>>1);
        int iXw3 = UI.cw * 4/6 - (binMainmenu_And.imgImageTemp.getWidth()>>1);
        
        int iXwt1 = UI.cw * 9/24 - (binMainmenu_And.imgImageTemp.getWidth()>>1);
        int iXwt2 = UI.cw * 13/24 - (binMainmenu_And.imgImageTemp.getWidth()>>1);
        
        int iXwc1 = UI.cw * 11/24 - (binMainmenu_And.imgImageTemp.getWidth()>>1);
        int iXwc2 = UI.cw * 15/24- (binMainmenu_And.imgImageTemp.getWidth()>>1);

        // Text rows are picked from a nibble table: nibble n holds the row of menu item n.
        switch( iMainmenuState )
        {
            case 0:
            {
              
                binMainmenu_And .loadRawTemp( 3 );
   
                         if(GCanvas.iKeyPress!=UI.KEY_MMITEM1)Functions.drawPartImageRotate( binMainmenu_And  .imgImageTemp, iX1, iY1-binMainmenu_And.imgImageTemp.getHeight()/6,0, 0,  binMainmenu_And.imgImageTemp.getWidth(),  binMainmenu_And.imgImageTemp.getHeight()/3,0); 
                        else Functions.drawPartImageRotate( binMainmenu_And  .imgImageTemp, iX1, iY1-binMainmenu_And.imgImageTemp.getHeight()/6,0, binMainmenu_And.imgImageTemp.getHeight()*2/3,  binMainmenu_And.imgImageTemp.getWidth(),  binMainmenu_And.imgImageTemp.getHeight()/3,0); 
                         if(GCanvas.iKeyPress!=UI.KEY_MMITEM2)Functions.drawPartImageRotate( binMainmenu_And  .imgImageTemp, iX2, iY2-binMainmenu_And.imgImageTemp.getHeight()/6,0, 0,  binMainmenu_And.imgImageTemp.getWidth(),  binMainmenu_And.imgImageTemp.getHeight()/3,0); 
                        else Functions.drawPartImageRotate( binMainmenu_And  .imgImageTemp, iX2, iY2-binMainmenu_And.imgImageTemp.getHeight()/6,0, binMainmenu_And.imgImageTemp.getHeight()*2/3,  binMainmenu_And.imgImageTemp.getWidth(),  binMainmenu_And.imgImageTemp.getHeight()/3,0); 
                         if(GCanvas.iKeyPress!=UI.KEY_MMITEM3)Functions.drawPartImageRotate( binMainmenu_And  .imgImageTemp, iX3, iY3-binMainmenu_And.imgImageTemp.getHeight()/6,0, 0,  binMainmenu_And.imgImageTemp.getWidth(),  binMainmenu_And.imgImageTemp.getHeight()/3,0); 
                        else Functions.drawPartImageRotate( binMainmenu_And  .imgImageTemp, iX3, iY3-binMainmenu_And.imgImageTemp.getHeight()/6,0, binMainmenu_And.imgImageTemp.getHeight()*2/3,  binMainmenu_And.imgImageTemp.getWidth(),  binMainmenu_And.imgImageTemp.getHeight()/3,0); 

                        binMainmenu_And .loadRawTemp( 2 );
                        MMIndex = 0;
                        
                        Functions.drawPartImageRotate( binMainmenu_And  .imgImageTemp, iXw1, iY1-binMainmenu_And.imgImageTemp.getHeight()/14,0, 
                                (int)(binMainmenu_And.imgImageTemp.getHeight()/7*((C.MM_ITEMS >> (((iSel-1)==-1?6:iSel-1) << 2)) & 0xF)),   
                                binMainmenu_And.imgImageTemp.getWidth(),  binMainmenu_And.imgImageTemp.getHeight()/7,0);
                        Functions.drawPartImageRotate( binMainmenu_And  .imgImageTemp, iXw2, iY2-binMainmenu_And.imgImageTemp.getHeight()/14,0, (int)(binMainmenu_And.imgImageTemp.getHeight()/7*((C.MM_ITEMS >> (iSel << 2)) & 0xF)), binMainmenu_And.imgImageTemp.getWidth(),  binMainmenu_And.imgImageTemp.getHeight()/7,0); 
                        Functions.drawPartImageRotate( binMainmenu_And  .imgImageTemp, iXw3, iY3-binMainmenu_And.imgImageTemp.getHeight()/14,0, 
                                (int)(binMainmenu_And.imgImageTemp.getHeight()/7*((C.MM_ITEMS >> (((iSel+1)==7?0:iSel+1) << 2)) & 0xF)),  
                                binMainmenu_And.imgImageTemp.getWidth(),  binMainmenu_And.imgImageTemp.getHeight()/7,0);
                }
                break;

            case 1:

                iMainmenuState = MM_STATE_KEEP;
                if(iCutDirection==1)
                {
                    
                 binMainmenu_And .loadRawTemp( 3 );
                    Functions.drawPartImageRotate( binMainmenu_And  .imgImageTemp,iXt1, iY1-binMainmenu_And.imgImageTemp.getHeight()/6,0, 0,  binMainmenu_And.imgImageTemp.getWidth(),  binMainmenu_And.imgImageTemp.getHeight()/3,0); 
                    Functions.drawPartImageRotate( binMainmenu_And  .imgImageTemp, iXt2, iY2-binMainmenu_And.imgImageTemp.getHeight()/6,0, 0,  binMainmenu_And.imgImageTemp.getWidth(),  binMainmenu_And.imgImageTemp.getHeight()/3,0); 
                    binMainmenu_And .loadRawTemp( 2 );
             
                    Functions.drawPartImageRotate( binMainmenu_And  .imgImageTemp, iXwt1, iY1-binMainmenu_And.imgImageTemp.getHeight()/14,0, 
                                                  (int)(binMainmenu_And.imgImageTemp.getHeight()/7*((C.MM_ITEMS >> (((iSel-1)==-1?6:iSel-1) << 2)) & 0xF)),  
                                                  binMainmenu_And.imgImageTemp.getWidth(),  binMainmenu_And.imgImageTemp.getHeight()/7,0);
              
                    Functions.drawPartImageRotate( binMainmenu_And  .imgImageTemp, iXwt2, iY2-binMainmenu_And.imgImageTemp.getHeight()/14,0, (int)(binMainmenu_And.imgImageTemp.getHeight()/7*((C.MM_ITEMS >> (iSel << 2)) & 0xF)), binMainmenu_And.imgImageTemp.getWidth(),  binMainmenu_And.imgImageTemp.getHeight()/7,0); 
             
                }else{
                    
                    binMainmenu_And .loadRawTemp( 3 );
                    Functions.drawPartImageRotate( binMainmenu_And  .imgImageTemp, iXc1, iY1-binMainmenu_And.imgImageTemp.getHeight()/6,0, 0,  binMainmenu_And.imgImageTemp.getWidth(),  binMainmenu_And.imgImageTemp.getHeight()/3,0); 
                    Functions.drawPartImageRotate( binMainmenu_And  .imgImageTemp, iXc2, iY2-binMainmenu_And.imgImageTemp.getHeight()/6,0, 0,  binMainmenu_And.imgImageTemp.getWidth(),  binMainmenu_And.imgImageTemp.getHeight()/3,0); 
                    binMainmenu_And .loadRawTemp( 2 );
             
                    Functions.drawPartImageRotate( binMainmenu_And  .imgImageTemp, iXwc1, iY2-binMainmenu_And.imgImageTemp.getHeight()/14,0, (int)(binMainmenu_And.imgImageTemp.getHeight()/7*((C.MM_ITEMS >> (iSel << 2)) & 0xF)), binMainmenu_And.imgImageTemp.getWidth(),  binMainmenu_And.imgImageTemp.getHeight()/7,0); 
                    Functions.drawPartImageRotate( binMainmenu_And  .imgImageTemp, iXwc2, iY3-binMainmenu_And.imgImageTemp.getHeight()/14,0, 
                                                  (int)(binMainmenu_And.imgImageTemp.getHeight()/7*((C.MM_ITEMS >> (((iSel+1)==7?0:iSel+1) << 2)) & 0xF)),  
                                                  binMainmenu_And.imgImageTemp.getWidth(),  binMainmenu_And.imgImageTemp.getHeight()/7,0);
                }

                break;

            case 2:
                
                iMainmenuState = MM_STATE_OUT;
                if(iCutDirection==1)
                {
                    
                 binMainmenu_And .loadRawTemp( 3 );
                    Functions.drawPartImageRotate( binMainmenu_And  .imgImageTemp, iXc1, iY1-binMainmenu_And.imgImageTemp.getHeight()/6,0, 0,  binMainmenu_And.imgImageTemp.getWidth(),  binMainmenu_And.imgImageTemp.getHeight()/3,0); 
                    Functions.drawPartImageRotate( binMainmenu_And  .imgImageTemp, iXc2, iY2-binMainmenu_And.imgImageTemp.getHeight()/6,0, 0,  binMainmenu_And.imgImageTemp.getWidth(),  binMainmenu_And.imgImageTemp.getHeight()/3,0); 
                    binMainmenu_And .loadRawTemp( 2 );
                
                    Functions.drawPartImageRotate( binMainmenu_And  .imgImageTemp, iXwc1, iY1-binMainmenu_And.imgImageTemp.getHeight()/14,0, 
                                                  (int)(binMainmenu_And.imgImageTemp.getHeight()/7*((C.MM_ITEMS >> (((iSel-1)==-1?6:iSel-1) << 2)) & 0xF)),  
                                                  binMainmenu_And.imgImageTemp.getWidth(),  binMainmenu_And.imgImageTemp.getHeight()/7,0);
               
                    Functions.drawPartImageRotate( binMainmenu_And  .imgImageTemp, iXwc2, iY2-binMainmenu_And.imgImageTemp.getHeight()/14,0, (int)(binMainmenu_And.imgImageTemp.getHeight()/7*((C.MM_ITEMS >> (iSel << 2)) & 0xF)), binMainmenu_And.imgImageTemp.getWidth(),  binMainmenu_And.imgImageTemp.getHeight()/7,0); 
              
                }else{
            
                    binMainmenu_And .loadRawTemp( 3 );
                    Functions.drawPartImageRotate( binMainmenu_And  .imgImageTemp, iXt1, iY1-binMainmenu_And.imgImageTemp.getHeight()/6,0, 0,  binMainmenu_And.imgImageTemp.getWidth(),  binMainmenu_And.imgImageTemp.getHeight()/3,0); 
                    Functions.drawPartImageRotate( binMainmenu_And  .imgImageTemp, iXt2, iY2-binMainmenu_And.imgImageTemp.getHeight()/6,0, 0,  binMainmenu_And.imgImageTemp.getWidth(),  binMainmenu_And.imgImageTemp.getHeight()/3,0); 
                    binMainmenu_And .loadRawTemp( 2 );
                 
                    Functions.drawPartImageRotate( binMainmenu_And  .imgImageTemp, iXwt1, iY2-binMainmenu_And.imgImageTemp.getHeight()/14,0, (int)(binMainmenu_And.imgImageTemp.getHeight()/7*((C.MM_ITEMS >> (iSel << 2)) & 0xF)), binMainmenu_And.imgImageTemp.getWidth(),  binMainmenu_And.imgImageTemp.getHeight()/7,0); 
                    Functions.drawPartImageRotate( binMainmenu_And  .imgImageTemp, iXwt2, iY3-binMainmenu_And.imgImageTemp.getHeight()/14,0, 
                                                  (int)(binMainmenu_And.imgImageTemp.getHeight()/7*((C.MM_ITEMS >> (((iSel+1)==7?0:iSel+1) << 2)) & 0xF)),  
                                                  binMainmenu_And.imgImageTemp.getWidth(),  binMainmenu_And.imgImageTemp.getHeight()/7,0);
                }

                break;

            case 3:
                iMainmenuState = MM_STATE_NONE;
                if(iCutDirection==1)
                {
                 
                    binMainmenu_And.loadRawTemp( 9 );
                    g.drawImage( binMainmenu_And  .imgImageTemp,iX1+15-33, iY1-binMainmenu_And.imgImageTemp.getHeight()/6-33,0);
              
                    binMainmenu_And.loadRawTemp( 3 );
                 Functions.drawPartImageRotate( binMainmenu_And  .imgImageTemp, iX2, iY2-binMainmenu_And.imgImageTemp.getHeight()/6,0, 0,  binMainmenu_And.imgImageTemp.getWidth(),  binMainmenu_And.imgImageTemp.getHeight()/3,0); 
                 Functions.drawPartImageRotate( binMainmenu_And  .imgImageTemp, iX3, iY3-binMainmenu_And.imgImageTemp.getHeight()/6,0, 0,  binMainmenu_And.imgImageTemp.getWidth(),  binMainmenu_And.imgImageTemp.getHeight()/3,0); 

                     binMainmenu_And .loadRawTemp( 2 );
                     MMIndex = 0;

                Functions.drawPartImageRotate( binMainmenu_And  .imgImageTemp, iXw2, iY2-binMainmenu_And.imgImageTemp.getHeight()/14,0, 
                                              (int)(binMainmenu_And.imgImageTemp.getHeight()/7*((C.MM_ITEMS >> (iSel << 2)) & 0xF)),  
                                              binMainmenu_And.imgImageTemp.getWidth(),  binMainmenu_And.imgImageTemp.getHeight()/7,0);
                Functions.drawPartImageRotate( binMainmenu_And  .imgImageTemp, iXw3, iY3-binMainmenu_And.imgImageTemp.getHeight()/14,0, 
                                              (int)(binMainmenu_And.imgImageTemp.getHeight()/7*((C.MM_ITEMS >> (((iSel+1)==7?0:iSel+1) << 2)) & 0xF)),  
                                              binMainmenu_And.imgImageTemp.getWidth(),  binMainmenu_And.imgImageTemp.getHeight()/7,0);
              
                }else{
                
                   binMainmenu_And .loadRawTemp( 3 );
                
                   Functions.drawPartImageRotate( binMainmenu_And  .imgImageTemp, iX1, iY1-binMainmenu_And.imgImageTemp.getHeight()/6,0, 0,  binMainmenu_And.imgImageTemp.getWidth(),  binMainmenu_And.imgImageTemp.getHeight()/3,0); 
                    binMainmenu_And .loadRawTemp( 3 );
                  Functions.drawPartImageRotate( binMainmenu_And  .imgImageTemp, iX2, iY2-binMainmenu_And.imgImageTemp.getHeight()/6,0, 0,  binMainmenu_And.imgImageTemp.getWidth(),  binMainmenu_And.imgImageTemp.getHeight()/3,0); 
                  binMainmenu_And .loadRawTemp( 9 );
                  g.drawImage(binMainmenu_And  .imgImageTemp,iX3+15+33, iY3-binMainmenu_And.imgImageTemp.getHeight()/6-33,0);
                  
                  binMainmenu_And .loadRawTemp( 2 );
                  MMIndex = 0;
                  
                  Functions.drawPartImageRotate( binMainmenu_And  .imgImageTemp, iXw1, iY1-binMainmenu_And.imgImageTemp.getHeight()/14,0, 
                                                 (int)(binMainmenu_And.imgImageTemp.getHeight()/7*((C.MM_ITEMS >> (((iSel-1)==-1?6:iSel-1) << 2)) & 0xF)),  
                                                 binMainmenu_And.imgImageTemp.getWidth(),  binMainmenu_And.imgImageTemp.getHeight()/7,0);
                  Functions.drawPartImageRotate( binMainmenu_And  .imgImageTemp, iXw2, iY2-binMainmenu_And.imgImageTemp.getHeight()/14,0, 
                                                 (int)(binMainmenu_And.imgImageTemp.getHeight()/7*((C.MM_ITEMS >> (iSel << 2)) & 0xF)),  
                                                 binMainmenu_And.imgImageTemp.getWidth(),  binMainmenu_And.imgImageTemp.getHeight()/7,0);
                 
                }

                break;

            default:
                break;
        }

        binMainmenu_And .loadRawTemp( 1 );

        Functions.drawPartImageRotate( binMainmenu_And  .imgImageTemp,  UI.cw * 1/ 6 - (binMainmenu_And.imgImageTemp.getWidth() >> 2) +  (iCutDirection==1&&iMainmenuState!=MM_STATE_NONE?3:0), iY - binMainmenu_And.imgImageTemp.getHeight() / 2,  0, 0, binMainmenu_And.imgImageTemp.getWidth() >> 1, binMainmenu_And.imgImageTemp.getHeight(), 0 );
        Functions.drawPartImageRotate( binMainmenu_And  .imgImageTemp,  UI.cw * 5/ 6 - (binMainmenu_And.imgImageTemp.getWidth() >> 2) +  (iCutDirection==1&&iMainmenuState!=MM_STATE_NONE?-3:0), iY - binMainmenu_And.imgImageTemp.getHeight() / 2,  0, 0, binMainmenu_And.imgImageTemp.getWidth() >> 1, binMainmenu_And.imgImageTemp.getHeight(), 3 );
      
    }

	public static void imgRotate(Graphics g, Image BI, int degrees, int x, int y) {
		// 创建操作图片用的Matrix对象
		Matrix m = new Matrix();
		// 执行图片的旋转动作
		m.postRotate(degrees);

		Bitmap v = Bitmap.createBitmap(BI.getBitMap(), 0, 0, BI.getWidth(),
				BI.getHeight(), m, true);
		Image temp = new Image(v);
		g.drawImage(temp, x, y, 3);
	}

	public static void drawArrowLR(Graphics g, Image arrows, int x0, int x1,
			int y, int a1, int a2) {
		y = y + 5;
		g.drawImage(arrows, x0 - ArrowLRCount, y, a1);

		GCanvas.drawFlipHORIZONTAL(arrows, x1 + ArrowLRCount, y, a2);
		if (!Info.isShown()) {
			GCanvas.AddBtnAndRemoveOld(UI.KEY_LEFT_ARROW, x1 - 8, y - 8,
					arrows.getWidth() + 16, arrows.getHeight() + 16);

			GCanvas.AddBtnAndRemoveOld(UI.KEY_RIGHT_ARROW, x0 - 8, y - 8,
					arrows.getWidth() + 16, arrows.getHeight() + 16);
		}

		ArrowLRCount += ArrowLRFX;
		if ((ArrowLRCount > 3) || (ArrowLRCount < 0)) {
			ArrowLRFX = -ArrowLRFX;
		}
	}
	private static int ArrowUDCount = 0;
	private static int ArrowUDFX = 1;

	public static void drawArrowUD(Graphics g, Image arrowImg, int xc, int yUp,
			int yDown, int rotUp, int rotDown) {
		yDown += 5;
		GCanvas.drawRoteFlip(arrowImg, xc, yUp - ArrowUDCount, rotUp, 5);
		GCanvas.drawRoteFlip(arrowImg, xc, yDown + ArrowUDCount, rotDown, 7);

		if (!Info.isShown()) {
			GCanvas.AddBtnAndRemoveOld(UI.KEY_UP_ARROW, xc - 8, yUp - 8, arrowImg
					.getWidth() + 16, arrowImg.getHeight() + 16);
			GCanvas.AddBtnAndRemoveOld(UI.KEY_DOWN_ARROW, xc - 8, yDown - 8,
					arrowImg.getWidth() + 16, arrowImg.getHeight() + 16);
		}
		ArrowUDCount += ArrowUDFX;
		if (ArrowUDCount > 3 || ArrowUDCount < 0) {
			ArrowUDFX = -ArrowUDFX;
		}
	}
	private SimpleGroups startGroups, unlockGroups;
	private int newMission;

	// Loads the big-map resources in stages, one stage per ten loading steps.
	public void iLoadingBigMap(int cntLoading) throws Exception {
		switch (cntLoading / 10) {
		case 2:
			if (menuGroups != null) {
				menuGroups.close();
				menuGroups = null;
			}
			zmainmenuImgs.clearCache();
			gmain.clearCache();
			break;
		case 3:
			if (psys != null) {
				psys.destroy();
			}
			psys = new ParticleSystem();
			psys.init(2, 4, UI.cw - 160 >> 1, cy - 50, 160, 100);
			// startGroups is only created when JarSize exceeds 250; stage 9 preloads it only then.
			if (E.JarSize > 250) {
				startGroups = new SimpleGroups(this, R.raw.zbigmapdata, 30);
			}
			if (unlockGroups != null) {
				unlockGroups.close();
			}
			unlockGroups = new SimpleGroups(this, R.raw.effects, 248);
			unlockFrame = 0;
			unlockSceneFrame = 0;
			break;
		case 4:
			GameMain.zBigMapImgs.loadRawTemp(30);
			GameMain.zBigMapImgs.loadRawTemp(31);
			GameMain.zBigMapImgs.loadRawTemp(32);
			GameMain.zBigMapImgs.loadRawTemp(41);
			GameMain.zBigMapImgs.loadRawTemp(37);
			GameMain.zBigMapImgs.loadRawTemp(1);
			GameMain.zBigMapImgs.loadRawTemp(11);
			GameMain.zBigMapImgs.loadRawTemp(12);
			break;
		case 6:
			GameMain.zBigMapImgs.loadRawTemp(38);
			GameMain.zBigMapImgs.loadRawTemp(1);
			GameMain.zBigMapImgs.loadRawTemp(39);
			GameMain.zBigMapImgs.loadRawTemp(40);
			GameMain.zBigMapImgs.loadRawTemp(13);
			GameMain.zBigMapImgs.loadRawTemp(15);
			GameMain.zBigMapImgs.loadRawTemp(14);
			GameMain.zBigMapImgs.loadRawTemp(14, (byte) 100);
			GameMain.zBigMapImgs.loadRawTemp(40);
			break;
		case 8:
			for (int i = 0; i < 5; i++) {
				GameMain.zBigMapImgs.loadRawTemp(i + 16);
				GameMain.zBigMapImgs.loadRawTemp(i % 5 + 4);
			}
			GameMain.zBigMapImgs.loadRawTemp(9);
			GameMain.zBigMapImgs.loadRawTemp(10);
			break;
		case 9:
			if (startGroups == null) break;
			startGroups.loadRawGroup(0); // 动画先加载着先
			for (int id = 0, i = 0; i < 5; i++) { // 依次对5张图加载角色group
				do {
					startGroups.loadRawGroup(scenePreviewAction[i][0] + (id++));
				} while (id < scenePreviewAction[i][1]);
				id = 0;
			}
			break;
		default:
			break;
		}
	}

	public void resetBigMapSelection() {
		MapLevelIndex = 0;
		iSelMission = 0;
		iSelScene = Mission.newMission / 10;
		iSelMission = Mission.newMission % 10;
		if (iSelMission > 9) {
			MapLevelIndex = 10;
		}
	}

	public void toBigMap(boolean newScene, int newMission) {
		this.newMission = newMission;
		doUnlock = false;
		if (newMission >= 0) {
			doUnlock = true;
		}
		bToBigMapSmall = true;
		doUnlockScene = newScene;
		setMode(C.MODE_BIGMAP);
	}
    private int iSelSceneCutFrame;
    private Image imgHot;
    
    private static final int ifBigMapSenceNameY = UI.ch * 34 / 360;
    private static final int ifBigMapSenceIconY = UI.ch * 127 / 360;
    private static final int ifBigMapSencePictrueY = UI.ch * 331 / 480;
    private static final int ifBigMapSenceScroeY = UI.ch * 60 / 360;
    private static final int ifBigMapSenceScroeNumY = UI.ch * 90 / 360;
    private static final int ifBigMapSenceMissonY = UI.ch * 133 / 360;
	
    public static final int iBtnTouchW = UI.cw*120/854;
    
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

		if(iCount0%2==0)
			spFrame ++;
		if(spFrame >= scenePreviewAction[iSelScene][1])
			spFrame =0;
		
		switch (iSelSceneState)
		{
			case 0:
				if(count1 % 7 > 3){
					GameMain.binBigmap_And.loadRawTemp(1);
					g.drawImage(GameMain.binBigmap_And.imgImageTemp, UI.cw >> 1,  20, 17);
				}
				for (int i = 0; i < 5; i++)
				{
				
					if (Mission.haveOpened(i * 10))
						binBigShop_And.loadRawTemp(71 + i);
					else
						binBigShop_And.loadRawTemp(71 + i, (byte) 100);
					if(count1 % 7 > 3 && i == iSelScene){
						g.drawImage(binBigShop_And.imgImageTemp, UI.cw * (i + 1) / 6, ifBigMapSenceIconY , 3);
					}else{
						g.drawImage(binBigShop_And.imgImageTemp, UI.cw * (i + 1) / 6, ifBigMapSenceIconY + 3, 3);
					}
					
					if (!Info.isShown())
						GCanvas.AddBtnAndRemoveOld(UI.KEY_BigMap + i, UI.cw / 6 / 2 + UI.cw / 6 * i, 0, UI.cw / 6, UI.ch >> 1);
				
				}
				spBigMap.loadRawGroup(scenePreviewAction[iSelScene][0]);
				spBigMap.draw(UI.cw >> 1, ifBigMapSencePictrueY+4, 0);
				
				g.setColor(0xA7E1FC);
				Functions.fillRect((UI.cw >> 1) - 135,ifBigMapSencePictrueY - 95 + 4, 270, 190,0xA7E1FC,iSelSceneCutFrame * 100 / 5);
				
				spBigMap.loadRawGroup(scenePreviewAction[5][0] + iSelSceneCutFrame);
				spBigMap.draw(UI.cw >> 1, ifBigMapSencePictrueY, 0);
				break;
			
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
				Functions.drawPartImage(GameMain.binBigmap_And.imgImageTemp, UI.cw >> 1, ifBigMapSenceNameY , 0, iSelScene * GameMain.binBigmap_And.imgImageTemp.getHeight() / 5,
					GameMain.binBigmap_And.imgImageTemp.getWidth(), GameMain.binBigmap_And.imgImageTemp.getHeight() / 5, 3);

				spBigMap.loadRawGroup(scenePreviewAction[iSelScene][0]+spFrame);
				spBigMap.draw(UI.cw >> 1, ifBigMapSencePictrueY+4, 0);
				if(iSelScene == 1){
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
				drawNumberS(Mission.getMaxHits(iSelScene * 10 + iSelMission), (UI.cw *1)>> 2, ifBigMapSenceScroeNumY, 17);//左侧数字
				drawNumberB(iSelScene + 1, (UI.cw *2>> 2) - 40, ifBigMapSenceScroeY, 17);//标题数字
				GameMain.binBigmap_And.loadRawTemp(7);
				g.drawImage(GameMain.binBigmap_And.imgImageTemp, UI.cw >> 1,ifBigMapSenceScroeY+6 , 17);//减号
				drawNumberB(iSelMission + 1, (UI.cw *2>> 2) + 40, ifBigMapSenceScroeY, 17);//标题数字
				int lv = Mission.getMissionLevel(iSelScene * 10 + iSelMission);

				int starCount = (lv / 2) + ((lv % 2 == 0) ? 0 : 1);
				int starStartX = (UI.cw >> 1) - 100;
				int starW = 40;
				GameMain.binBigmap_And.loadRawTemp(5);
				if (lv > 8) lv = 8;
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
				
				int mw = UI.cw / 13;
				int mx = mw * 2;
				for (int i = 0;i < 10; i++)
				{
					GameMain.binBigmap_And.loadRawTemp(2);
					
					int iSkip = 0;
					if(i == iSelMission && iCount0 % 7 > 3){
						iSkip = -3;
					}
					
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
				
				if (!Info.isShown())
					GCanvas.AddBtnAndRemoveOld(UI.KEY_BigMap + i, mw / 2 + (i + 1) * mw, 0, mw, UI.ch >> 1);
				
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
			 if (cmd >= 2050 && cmd < 2070)
	    	  {
				 switch (iSelSceneState)
	    		   {
	    			 	case 0: 
	    			 		int tmp = cmd - 2050;
	    			 		if (tmp == iSelScene)
	    			 			cmd = UI.KEY_NUM5;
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
	    			 			cmd = UI.KEY_NUM5;
	    			 		else
	    			 		{
	    			 			iSelMission = tmp;
	    			 		}
	    			 		break;
	    		   }

	    	  }
			if (cmd >= 4096 && cmd < 4112)
			{
				cmd -= 4096;
				if (cmd != iSelScene)
				{
					iSelScene = cmd;
					cmd = UI.KEY_NONE;
				}
				else
					cmd = UI.KEY_SOFTKEY1;
			}
			else if (cmd >= 8192 && cmd < 8208)
			{
				cmd -= 8192;
				if (cmd != iSelMission)
				{
					iSelMission = cmd;
					cmd = UI.KEY_NONE;
				}
				else
					cmd = UI.KEY_SOFTKEY1;
			}
			//如果没有引导
			if(!easyTeach.bShow){
			switch (cmd)
			{
				case UI.KEY_SOFTKEY1://ok
				case UI.KEY_SOFTKEY3:
				case UI.KEY_NUM5:
				case UI.KEY_NUM5_2://入关游戏或者跳出地图进入大地图
				     SoundPlay_Button();
					GCanvas.ClearBtn();
					switch (iSelSceneState)
					{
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
				case UI.KEY_SOFTKEY2:
				    SoundPlay_Button();
					GCanvas.ClearBtn();
					switch (iSelSceneState)
					{
						case 0:
							setMode(C.MODE_MAINMENU);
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
				
				case UI.KEY_NUM6:
				case UI.KEY_RIGHT_ARROW:
				case UI.KEY_NUM6_2:
					if (iSelSceneState != 0)
					{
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
						
						pangle = 72;
                        pStep = 1;
						iSelSceneCut = 1;
					}
					break;

				case UI.KEY_NUM4:
				case UI.KEY_LEFT_ARROW:
				case UI.KEY_NUM4_2:
					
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
		GCanvas.AddBtnAndRemoveOld(UI.KEY_SOFTKEY1, 0, UI.ch - 80, iBtnTouchW, 80);
	}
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
		GCanvas.AddBtnAndRemoveOld(UI.KEY_SOFTKEY2, UI.cw - iBtnTouchW, UI.ch - 80, iBtnTouchW, 80);
	}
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

	public static byte smsIndex = -1;

	public static boolean needUpload = false;

	// indexed by item id; a hook id (0..6) is its image in hookImgs, -1 marks the books
	public static final int[] powerHookImage = { 0, 1, 2, 3, 4, 5, 6, -1, -1, -1, -1, -1 };
	public static int nowGotGiftDate;

	private void drawBigShopLite(Graphics g) {
		count1++;

		GCanvas.clearScreen(0);
		if (E.JarSize > 250) {
			startGroups.loadRawGroup(0);
			startGroups.draw(UI.cw >> 1, UI.ch >> 1, 0);
		} else {
			drawDCRect(g, 0, 0, UI.cw, UI.ch, 2, 2);
		}
		int x, y;

		GameMain.miscImgs.loadRawTemp(42);
		g.drawImage(GameMain.miscImgs.imgImageTemp, UI.cw - 3, 3, 0x18);

		GameMain.miscImgs.loadRawTemp(49);
		GameMain.drawNumber(GameMain.miscImgs.imgImageTemp, GameMain.ingot, 10, 0, UI.cw - 30,
				3, 0x14);

		y = 20;

		y -= 5;
		if (E.JarSize > 250) {
			GameMain.miscImgs.loadRawTemp(58);
			Functions.drawPartImage(GameMain.miscImgs.imgImageTemp,
					UI.cw >> 1,
					y, 0, 21 * powerHookTitleImg[powerItemName[iSelRow][iSelCol]],
					93, 21, 17);
		} else {
			drawDCStr(g, powerItemNames[iSelRow][iSelCol], UI.cw >> 1, y, 0x11,
					0x135b65, 0xfafba6);
		}
		y += 4;
		x = 2;
		y += 56;

		for (int i = 0; i < powerItemName.length; i++) {
			for (int j = 0; j < powerItemName[i].length; j++) {
				if (powerItemName[i][j] == -1) {
					continue;
				}

				if (i == 0) {
					if (!E.USE_POWERBOOK) {
						continue;
					}
					Image img;
					if (Hook.usedPowerBook[j] || GameMain.isGameModeChallenge()) {
						img = GameMain.miscImgs.loadRawTemp(j + 43, (byte) 100);
					} else {
						img = GameMain.miscImgs.loadRawTemp(j + 43);
					}
					int xx = x + j * 40, yy = 75
							- GameMain.miscImgs.imgImageTemp.getHeight();
					g.drawImage(GameMain.miscImgs.imgImageTemp, xx, yy, 0x14);

					if (!Info.isShown()) {

						int aw = 40 - GameMain.miscImgs.imgImageTemp.getWidth();

						GCanvas.AddBtnAndRemoveOld(j + 4096, xx - aw / 2, yy
								- 4, GameMain.miscImgs.imgImageTemp.getWidth() + aw,
								GameMain.miscImgs.imgImageTemp.getHeight() + 8);
					}

					if (i == iSelRow && j == iSelCol) {
						Image iss = GameMain.miscImgs.loadRawTemp(92);

						g.drawImage(iss,
								j * 40 + x
										- ((iss.getWidth() - img.getWidth()) / 2),
								75 - img.getHeight()
										- ((iss.getHeight() - img.getHeight()) / 2), 20);
						shopStarSmall
								.paint(g,

										j
												* 40
												+ x
												- ((iss.getWidth() - img
														.getWidth()) / 2),
										75 - img.getHeight()
												- ((iss.getHeight() - img
														.getHeight()) / 2),
										0x14, 0);
						if (count1 % 2 == 0) {
							shopStarSmall.update();
						}
					}

					// 绘制道具价格
					if (powerItemValue[i][j] == -1
							|| Hook.usedPowerBook[j]
							|| GameMain.isGameModeChallenge()) {
						continue;
					}
					GameMain.miscImgs.loadRawTemp(49);
					GameMain.drawNumber2(GameMain.miscImgs.imgImageTemp,
							powerItemValue[i][j], 10, 0, xx + 17, y, 0x14);

					GameMain.miscImgs.loadRawTemp(42);
					g.drawImage(GameMain.miscImgs.imgImageTemp, xx, y, 0x14);
				} else {
					Image img = GameMain.miscImgs.loadRawTemp(50);
					int xx = x + j * 44, yy = 8;
					yy = 75 - GameMain.miscImgs.imgImageTemp.getHeight() + yy + (i - 1)
							* 46;
					g.drawImage(GameMain.miscImgs.imgImageTemp, xx, yy, 0x14);

					if (!Info.isShown()) {

						int aw = 40 - GameMain.miscImgs.imgImageTemp.getWidth();

						GCanvas.AddBtnAndRemoveOld((0x1100) + (i - 1) * 4 + j,
								xx - aw / 2, yy - 4, GameMain.miscImgs.imgImageTemp
										.getWidth()
										+ aw,
								GameMain.miscImgs.imgImageTemp.getHeight() + 8);
					}
					if (i == iSelRow && j == iSelCol) {
						Image iss = GameMain.miscImgs.loadRawTemp(51);
						g.drawImage(GameMain.miscImgs.imgImageTemp, j * 44 + x - 6 + 4,
								83 - GameMain.miscImgs.imgImageTemp.getHeight() + (i - 1)
										* 46 + 6 - 4, 0x14);
						if (E.JarSize > 300) {

							shopStarBig.paint(g, j * 44 + x - 6, 83
									- iss.getHeight() + (i - 1) * 46 + 6, 0x14,
									0);
							if (count1 % 2 == 0) {
								shopStarBig.update();
							}
						}
					}

					if (gotGift >= 5 && powerItemName[i][j] == gotGift - 4) {
						GameMain.hookImgs
								.loadRawTemp(powerHookImage[powerItemName[i][j]] * 6);
					} else if (Hook.usedPowerHook[powerItemName[i][j]]
							|| (!isActived
									&& iSelMission > 2
									&& powerItemName[i][j] == 1 &&
									UI.cw >= 240)) {
						GameMain.hookImgs
								.loadRawTemp(powerHookImage[powerItemName[i][j]] * 6);
					} else {
						GameMain.hookImgs
								.loadRawTemp(powerHookImage[powerItemName[i][j]] * 6,
										(byte) 100);
					}
					g.drawImage(
							GameMain.hookImgs.imgImageTemp,
							j
									* 44
									+ x
									+ (40 - GameMain.hookImgs.imgImageTemp.getWidth())
									/ 2,
							83 - img.getHeight() + (i - 1) * 46
									+ (42 - GameMain.hookImgs.imgImageTemp.getHeight())
									/ 2, 0x14);
					if (powerItemName[i][j] == 6) {
						if (count1 >= 6) {
							count1 = 0;
						}
						GameMain.miscImgs.loadRawTemp(0x7C + count1 / 2);
						GCanvas.g
								.drawImage(
										GameMain.miscImgs.imgImageTemp,
										j * 44
												+ x
												+ (40 - GameMain.hookImgs.imgImageTemp
														.getWidth()) / 2 + 21,
										83
												- img.getHeight() + (i - 1) * 46
												+ (42 - GameMain.hookImgs.imgImageTemp
														.getHeight()) / 2 + 14, 3);
					}
					if (gotGift >= 5 && powerItemName[i][j] == gotGift - 4) {

						if (count1 >= 6) {
							count1 = 0;
						}
						GameMain.miscImgs.loadRawTemp(0x7F + count1 / 3);
						GCanvas.g
								.drawImage(
										GameMain.miscImgs.imgImageTemp,
										j * 44
												+ x
												+ (40 - GameMain.hookImgs.imgImageTemp
														.getWidth()) / 2 - 2,
										83
												- img.getHeight() + (i - 1) * 46
												+ (42 - GameMain.hookImgs.imgImageTemp
														.getHeight()) / 2 - 8, 0x14);
					}

					if (Hook.hookType == powerItemName[i][j]) {
						GameMain.interfaceImgs.loadRawTemp(19);
						g.drawImage(
								GameMain.interfaceImgs.imgImageTemp,
								j
										* 44
										+ x
										+ (40 - GameMain.interfaceImgs.imgImageTemp
												.getWidth()),
								83
										- img.getHeight()
										+ (i - 1)
										* 46
										+ (42 - GameMain.interfaceImgs.imgImageTemp
												.getHeight()), 0x14);
					}
				}
			}
		}

		if (E.JarSize > 500) {
			GameMain.miscImgs.loadRawTemp((count1 % 2 == 0 ? 52 : 53));
			g.drawImage(GameMain.miscImgs.imgImageTemp, crabX, crabY, 0x24);

			GameMain.miscImgs.loadRawTemp(56);
			g.drawImage(GameMain.miscImgs.imgImageTemp, 23, 283, 0x14);
			crabX -= 8;
			if (crabX < 24) {
				crabX = UI.cw;
			}
		}

		int iY = UI.ch - 32 + 20 - 68 + (UI.cw < 240 ? 2 : infoY);
		// 显示道具信息
		if (UI.cw >= 240) {
			drawDlgBg(g, 0, iY, 0x99cc, 80);
			iY += 2;
			g.setClip(0, iY, UI.cw, 64);
			for (int i = 0; i < itemInfo.length; i++) {
				drawDCStr(g, itemInfo[i], 10, iY + infoOffsetY, 0x14,
						shopFontColorUp, shopFontColorBack);

				if (i == 0) {
					drawDCStr(g, itemInfo[i].substring(0,
							itemInfo[i].indexOf(":") + 1), 10, iY + infoOffsetY,
							0x14, 0x510f05, 0xffffff);
				}
				iY += 32;
			}
			if (itemInfo.length > 2) {
				infoOffsetY--;
				if (-infoOffsetY > itemInfo.length * 32 - 1) {
					infoOffsetY = 64;
				}
			}
		} else {
			g.setClip(10, iY, UI.cw - 20, 32);
			drawDCStr(g, powerItemInfo[iSelRow][iSelCol],
					infoOffsetX + 10, iY, 0x14, shopFontColorUp,
					shopFontColorBack);
			infoOffsetX -= 2;
			if (-infoOffsetX > g.getFont().stringWidth(
					powerItemInfo[iSelRow][iSelCol])) {
				infoOffsetX = UI.cw - 20;
			}
		}
		g.setClip(0, 0, UI.cw, UI.ch);

		if (!Info.isShown()) {
			int btnY = UI.ch - 2 + (UI.cw < 240 ? 0 : infoY);
			if (E.JarSize > 300) {
				Image btnb = GameMain.interfaceImgs.loadRawTemp(11);
				int bbw = btnb.getWidth();
				int bbh = btnb.getHeight();
				g.drawImage(btnb, 3, btnY - bbh, 0x14);
				g.drawImage(btnb, UI.cw - 3, btnY - bbh, 0x18);
				final Image bs = GameMain.miscImgs.loadRawTemp(64);
				int bsw = bs.getWidth();
				int bsh = bs.getHeight();
				g.drawImage(GameMain.miscImgs.loadRawTemp(61), 3
						+ ((bbw - GameMain.miscImgs.imgImageTemp.getWidth()) / 2),
						btnY - bbh + (bbh - bsh) / 2, 0x14);
				g.drawImage(bs, UI.cw - 3 - ((bbw - bsw) / 2), btnY - bbh
						+ (bbh - bsh) / 2, 0x18);
				if (!Info.isShown()) {
					GCanvas.AddBtnAndRemoveOld(UI.KEY_SOFTKEY1, 0, btnY
							- bbh + (bbh - bsh) / 2 - 8, UI.cw / 4, 32);
					GCanvas.AddBtnAndRemoveOld(UI.KEY_SOFTKEY2, UI.cw
							- UI.cw / 4, btnY - bbh + (bbh - bsh) / 2 - 8,
							UI.cw / 4, 32);
				}
			} else {
				if ((count1 & 7) < 4) {
					g.setColor(0x0);
					drawDCStr(
							g,

							iSelRow > 0 ? "按5键装备" : GameMain
									.isGameModeChallenge() ? "" : "按5键购买",
							UI.cw >> 1, UI.ch - 45, 0x11, 16711680, 0x0);
				}
				drawSoftBtnL(GameMain.miscImgs.loadRawTemp(61), "开始",
						0xfafba6, (count1 & 7) < 4 ? 16711680 : 1336422);
				drawSoftBtnR(GameMain.miscImgs.loadRawTemp(64),
						"返回", 0xfafba6, 1336422);
			}
		}

		if (GameMain.isGameModeChallenge()) {
			GameMain.setTip(2);
			GameMain.setTip(3);
		} else {
			GameMain.setTip(3);
		}

		if (infoY > 0) {
			infoY -= 20;
			if (infoY <= 0) {
				infoY = 0;
				bsInfoOpening = false;
			}
		}
		if ((!isActived
				&& ((iSelMission == 2 && !Hook.usedPowerBook[1] && UI.cw >= 240)
						|| (iSelMission == 3 && Hook.hookType != 1 && UI.cw >= 240))) ||
				(iSelMission == 4 && gotGift == 6 && Hook.hookType != 2)) {
			count1 &= 3;
			if (iSelMission == 2) {
				GameMain.miscImgs.loadRawTemp(0x77);
				GCanvas.g.drawImage(GameMain.miscImgs.imgImageTemp, UI.cw / 2, UI.ch / 2
						- (count1 == 0 ? 4 : 0), 17);

				GameMain.miscImgs.loadRawTemp(0x71);

				GCanvas.g.drawRegion(GameMain.miscImgs.imgImageTemp, 0, 0,
						GameMain.miscImgs.imgImageTemp.getWidth(),
						GameMain.miscImgs.imgImageTemp.getHeight(), 6, 92, 122
								- (count1 == 0 ? 2 : 0),
						17);
			} else if (iSelMission == 3) {
				GameMain.miscImgs.loadRawTemp(0x78);
				GCanvas.g.drawImage(GameMain.miscImgs.imgImageTemp, UI.cw / 2, UI.ch / 2
						- (count1 == 0 ? 4 : 0), 33);

				GameMain.miscImgs.loadRawTemp(0x71);

				GCanvas.g.drawRegion(GameMain.miscImgs.imgImageTemp, 0, 0,
						GameMain.miscImgs.imgImageTemp.getWidth(),
						GameMain.miscImgs.imgImageTemp.getHeight(), 6, 100, 215
								- (count1 == 0 ? 2 : 0),
						17);

			} else if (iSelMission == 4) {
				GameMain.miscImgs.loadRawTemp(0x71);
				GCanvas.g.drawRegion(GameMain.miscImgs.imgImageTemp, 0, 0,
						GameMain.miscImgs.imgImageTemp.getWidth(),
						GameMain.miscImgs.imgImageTemp.getHeight(), 6, 110, 82
								- (count1 == 0 ? 2 : 0),
						17);
			}

		}

		// ------------------------------------------------------信息DLG
		if (Info.isShown()) {
			if (Info.isKeyYes()) {
				if (tipsDlg.dlgIndex == 23 && canGotGift) {
					initGiftType();

					String giftName;
					if (gotGift > 5 && gotGift < 8) {
						giftName = powerItemNames[1][gotGift - 4];
					} else {
						if (gotGift <= 10) {
							giftName = powerItemNames[2][gotGift - 7];
						} else {
							giftName = GameMain.powerItemName[gotGift - 11];
						}
					}

					Info.setInfo(gotGift <= 10 ? "恭喜您获得一次" + giftName
							+ "使用机会" : "恭喜您获得" + giftName + "*1", -1);
					if (gotGift > 10) {
						GameMain.POWERITEM_NUMBER[gotGift - 11]++;
						GameMain.saveGame();

					}

					GCanvas.writeRMSValue(nowGotGiftDate, RMS.KEY_lastGotGiftDate, 0);
					GCanvas.SaveRMS();
					canGotGift = false;
					tipsDlg.dlgIndex = -1;
				} else if (smsStatus != 0 && smsStatus != 2) {
					if (smsStatus == 3) {
						setSmsTip((byte) 0, smsIndex);
					} else if (iSelRow > 0) {
						if (gotGift >= 5
								&& powerItemName[iSelRow][iSelCol] == gotGift - 4) {
							Hook.hookType = (byte) powerItemName[iSelRow][iSelCol];
						} else {
							if (!Hook.usedPowerHook[powerItemName[iSelRow][iSelCol]]
									&& (isActived
											|| iSelMission <= 2
											|| powerItemName[iSelRow][iSelCol] != 1 || UI.cw < 240)) {
								// -----购买英雄钩或道具
								if (GameMain.ingot >= powerItemValue[iSelRow][iSelCol]) {
									GameMain.ingot -= powerItemValue[iSelRow][iSelCol];
									if (powerItemValue[iSelRow][iSelCol] < 500) {
										feeIngot += powerItemValue[iSelRow][iSelCol];
									}
									Hook.usedPowerHook[powerItemName[iSelRow][iSelCol]] = true;
									GCanvas.ClearBtn();
									Info.setInfo(
											"开启"
													+ powerItemNames[iSelRow][iSelCol]
													+ "成功！", -1);
									Mission.saveMission();
									GameMain.saveGame();
								} else {
									GCanvas.ClearBtn();
									setSmsTip((byte) 0, (byte) 2);
								}
							} else {
								// 安装好钩子
								Hook.hookType = (byte) powerItemName[iSelRow][iSelCol];
								GameMain.saveGame();
								GCanvas.ClearBtn();
							}
						}
					} else if (GameMain.ingot < powerItemValue[iSelRow][iSelCol]
							&& isActived) {
						GCanvas.ClearBtn();
						setSmsTip((byte) 0, (byte) 2);
					} else {
						// -----购买鉴定书
						if (isActived) {
							GameMain.ingot -= powerItemValue[iSelRow][iSelCol];
							if (powerItemValue[iSelRow][iSelCol] < 500) {
								feeIngot += powerItemValue[iSelRow][iSelCol];
							}
						}
						Hook.usedPowerBook[iSelCol] = true;
						GCanvas.ClearBtn();
						Info.setInfo("购买" + powerItemNames[iSelRow][iSelCol]
								+ "成功！", -1);
						Mission.saveMission();
						GameMain.saveGame();
					}
				} else {
					setSmsTip((byte) 1, smsIndex);
				}
				Info.clearKey();
			} else if (Info.isKeyNo() && tipsDlg.dlgIndex != 23) {
				Info.clearKey();
			}
		} else {
			int cmd = GCanvas.iKeyPress;
			if (cmd >= 4096 && cmd <= 4112) {
				cmd -= 4096;
				// 如果用户再次点击此道具,即购买它
				if (cmd == iSelCol && iSelRow == 0) {
					cmd = UI.KEY_NUM5;
				} else {
					iSelRow = 0;
					iSelCol = cmd;
					itemInfo = Text.splitString(powerItemInfo[iSelRow][iSelCol], '\n', UI.cw - 20);
					infoOffsetY = (itemInfo.length > 2 ? (itemInfo.length - 1)
							* 32 : 0);
					infoY = 100;

					// 已选中新道具，不再处理该按键
					cmd = UI.KEY_NONE;
				}
			}

			if (cmd >= 4352 && cmd <= 4608) {
				cmd -= 4352;
				// 如果用户再次点击此道具,即购买它
				if (cmd == iSelCol + (iSelRow - 1) * 4 && iSelRow != 0) {
					cmd = UI.KEY_NUM5;
				} else {
					iSelRow = cmd / 4 + 1;
					iSelCol = cmd % 4;
					itemInfo = Text.splitString(powerItemInfo[iSelRow][iSelCol], '\n', UI.cw - 20);
					infoOffsetY = (itemInfo.length > 2 ? (itemInfo.length - 1)
							* 32 : 0);
					infoY = 100;

					// 已选中新道具，不再处理该按键
					cmd = UI.KEY_NONE;
				}
			}

			keySwitch: switch (cmd) {
			case UI.KEY_SOFTKEY3:
			case UI.KEY_NUM5:
			case UI.KEY_NUM5_2:
				SoundPlay_Button();

				// -----买钩前要判断该钩子是不是已经买过

				if (iSelRow > 0) {

					if (Hook.usedPowerHook[powerItemName[iSelRow][iSelCol]]
							|| (gotGift >= 5 && powerItemName[iSelRow][iSelCol] == gotGift - 4)
							|| (!isActived
									&& iSelMission > 2
									&& powerItemName[iSelRow][iSelCol] == 1 && UI.cw >= 240)) {
						GCanvas.ClearBtn();
						Info.setInfo("要装备" + powerItemNames[iSelRow][iSelCol]
								+ "吗？", "装备", "取消");
					} else {
						if (!isActived) {
							if (powerItemName[iSelRow][iSelCol] != 5
									&& powerItemName[iSelRow][iSelCol] != 2) {
								Info
										.setInfo(
												"该道具暂未开放，请先点击“开始”按钮开始游戏",
												-1);
							} else {
								Info.setInfo("要装备"
										+ powerItemNames[iSelRow][iSelCol]
										+ "吗？", "装备", "取消");
							}
						} else {
							if (powerItemName[iSelRow][iSelCol] == 6) {
								setSmsTip((byte) 0, (byte) 4);
							} else {
								Info.setInfo("开启"
										+ powerItemNames[iSelRow][iSelCol]
										+ "需要"
										+ powerItemValue[iSelRow][iSelCol]
										+ "元宝，是否确认开启？", "开启", "取消");
							}
						}
					}

					GCanvas.ClearBtn();
				} else {
					if (GameMain.isGameModeChallenge()) {
						GCanvas.ClearBtn();
						Info.setInfo("购买失败,挑战模式不能购买鉴定书！", -1);
						break;
					}
					// -----在非主动购买状态下
					if (!isActived) {
						Info.setInfo("购买" + powerItemNames[iSelRow][iSelCol]
								+ "需要花费" + powerItemValue[iSelRow][iSelCol]
								+ "元宝，" + (isActived ? "是否确认购买?" : "当前阶段免费购买。"),
								"购买", "取消");
						break;
					}
					// -----在主动购买状态下，购买过了就提示你购买过了
					if (Hook.usedPowerBook[iSelCol]) {
						GCanvas.ClearBtn();
						Info.setInfo("购买失败," + powerItemNames[iSelRow][iSelCol]
								+ "不能重复购买！", -1);
					} else if (gotGift == iSelCol) {
						GCanvas.ClearBtn();
						Info.setInfo("使用每日礼物" + powerItemNames[iSelRow][iSelCol]
								+ "成功！", -1);
						Hook.usedPowerBook[gotGift] = true;
					} else {
						GCanvas.ClearBtn();
						Info.setInfo("购买" + powerItemNames[iSelRow][iSelCol]
								+ "需要花费" + powerItemValue[iSelRow][iSelCol]
								+ "元宝，" + (isActived ? "是否确认购买?" : "当前阶段免费购买。"),
								"购买", "取消");
					}
				}
				break;
			case UI.KEY_SOFTKEY2:
				SoundPlay_Button();
				GameMain.ingot += feeIngot;
				feeIngot = 0;
				GameMain.saveGame();
				switch (GameMain.gameMode) {
				case 0:
					setMode(C.MODE_BIGMAP);
					break;
				case 1:
					setMode(C.MODE_MAINMENU);
					break;
				default:
					break;
				}

				break;
			case UI.KEY_SOFTKEY1:

				SoundPlay_Button();
				switch (GameMain.gameMode) {
				case 0:

					if ((!isActived
							&& ((iSelMission == 2 && !Hook.usedPowerBook[1] && UI.cw >= 240)
									|| (iSelMission == 3
											&& Hook.hookType != 1 && UI.cw >= 240))) || (iSelMission == 4
									&& gotGift == 6 && Hook.hookType != 2)) {
						Info.setInfo(iSelMission == 2 ? "请购买金矿鉴定书"
								: iSelMission == 3 ? "请装备激光瞄准钩" : "请装备穿山碎甲钩",
								-1);
						break keySwitch;
					}

					if (canQuickGame) {
						canQuickGame = false;
						gmain.nextMission();
					} else {
						gmain.startMission(iSelScene * 10 + iSelMission);
					}

					if (usedGift()) {
						gotGift = -1;
					}

					break;
				case 1:
					gmain.startLevel();
					needUpload = true;

					break;
				default:
					break;
				}

				setMode(C.MODE_PLAY);
				break;
			case UI.KEY_NUM2:
			case UI.KEY_UP_ARROW:
			case UI.KEY_NUM2_2:
				iSelRow = GCanvas.prevOption(iSelRow, powerItemName.length,
						true);
				if (!E.USE_POWERBOOK) {
					if (iSelRow == 0) {
						iSelRow = 2;
					}
				}
				if (iSelRow == 2 && iSelCol == 4) {
					iSelCol = 3;
				}
				while (powerItemName[iSelRow][iSelCol] == -1) {
					iSelRow = GCanvas.prevOption(iSelRow, powerItemName.length,
							true);
				}
				itemInfo = Text.splitString(powerItemInfo[iSelRow][iSelCol], '\n', UI.cw - 20);
				infoOffsetY = (itemInfo.length > 2 ? (itemInfo.length - 1) * 32
						: 0);
				infoY = 100;
				break;
			case UI.KEY_NUM4:
			case UI.KEY_LEFT_ARROW:
			case UI.KEY_NUM4_2:
				iSelCol = GCanvas.prevOption(iSelCol,
						powerItemName[iSelRow].length, true);
				while (powerItemName[iSelRow][iSelCol] == -1) {
					iSelCol = GCanvas.prevOption(iSelCol,
							powerItemName[iSelRow].length, true);
				}
				itemInfo = Text.splitString(powerItemInfo[iSelRow][iSelCol], '\n', UI.cw - 20);
				infoOffsetY = (itemInfo.length > 2 ? (itemInfo.length - 1) * 32
						: 0);
				infoY = 100;
				break;
			case UI.KEY_NUM6:
			case UI.KEY_RIGHT_ARROW:
			case UI.KEY_NUM6_2: {
				iSelCol = GCanvas.nextOption(iSelCol,
						powerItemName[iSelRow].length, true);
				while (powerItemName[iSelRow][iSelCol] == -1) {
					iSelCol = GCanvas.nextOption(iSelCol,
							powerItemName[iSelRow].length, true);
				}
				itemInfo = Text.splitString(powerItemInfo[iSelRow][iSelCol], '\n', UI.cw - 20);
				infoOffsetY = (itemInfo.length > 2 ? (itemInfo.length - 1) * 32
						: 0);
				infoY = 100;
			}
				break;
			case UI.KEY_NUM8:
			case UI.KEY_DOWN_ARROW:
			case UI.KEY_NUM8_2: {
				iSelRow = GCanvas.nextOption(iSelRow, powerItemName.length,
						true);
				if (iSelRow == 2 && iSelCol == 4) {
					iSelCol = 3;
				}
				if (iSelCol > powerItemName.length) {
					iSelCol = GCanvas.prevOption(iSelCol,
							powerItemName[iSelRow].length, true);
					while (powerItemName[iSelRow][iSelCol] == -1) {
						iSelCol = GCanvas.prevOption(iSelCol,
								powerItemName[iSelRow].length, true);
					}
				}
				while (powerItemName[iSelRow][iSelCol] == -1) {
					iSelRow = GCanvas.nextOption(iSelRow, powerItemName.length,
							true);
				}

				if (!E.USE_POWERBOOK) {
					if (iSelRow == 0) {
						iSelRow = 1;
					}
				}

				itemInfo = Text.splitString(powerItemInfo[iSelRow][iSelCol], '\n', UI.cw - 20);
				infoOffsetY = (itemInfo.length > 2 ? (itemInfo.length - 1) * 32
						: 0);
				infoY = 100;
			}
				break;
			default:
				break;
			}

		}

	}

	public static final int[] powerHookTitleImg = { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11 };
    public static final int[] powerHookTitleName = { 0, 1, 2, 3, 4, 5, 6 };
    public static final int[] powerHookValue = { 0, 2000, 500, 1000, 3500, 500, -1 };
    private static final int ShopItem__DisplayCount = 5;
    public static int lastGotGiftDate; //列表中第一个显示的商品
    public static boolean canGotGift = false;//随机获得的礼物

    // 绘制钩子商店并处理按键：购买或装备钩子、领取随机礼物
    private void drawBigShopLiteSmall(Graphics g) {
        count1++;
        //绘制背景图
        drawDCRect(g,
                0, 0,
                UI.cw, UI.ch,
                1, 1);
        int y = 3;
        int x = 10;
        drawDCStr(g, "元宝：" + GameMain.ingot, UI.cw - 5, y, 24, 0x146466, 0xFAFBA6);
        // 绘制当前选中的道具
        y += 34;
        this.drawDCStr(g,
                shopItemName[iSelShopItem],
                UI.cw >> 1, y,
                17,
                0x146466,
                0xFAFBA6); // 标题

        // 绘制滚动条
        y += 34;
        g.setColor(0x146466);
        Text.drawScroll(UI.cw - 12, y,
                this.siIndex,
                ShopItem__DisplayCount,
                7,
                8,ShopItem__DisplayCount*34);
        // 绘制菜单
        for (int i = 0; i < ShopItem__DisplayCount; i++) {
            // 选中项高亮
            if (iSelShopItem == siIndex + i) {
                g.setColor(0x3FCAF4);
                g.fillRect(8,
                        y - 1,
                        UI.cw - 20,
                        34);
            }
            drawDCStr(g, shopItemName[powerHookTitleName[siIndex + i]],
                    x, y,
                    20,
                    Hook.hookType==powerHookTitleName[siIndex + i]?0xFF0000:(Hook.usedPowerHook[powerHookTitleName[siIndex + i]] ||(gotGift>=5&&gotGift<=10&&powerHookTitleName[siIndex + i]==gotGift-4))?0xFFF93A:0xBBBBBB,
                    Hook.usedPowerHook[powerHookTitleName[siIndex + i]] ?0x000000:0x333333);
            //绘制是否已装备提示
            if (Hook.hookType==siIndex + i) {
                drawDCStr(g, "已装备", UI.cw - 12, y,
                        24, 0xFFF93A, 0);
            }

            //绘制随机获得提示
            if (Hook.hookType!=siIndex + i&&gotGift >= 5 && gotGift <= 10 && powerHookTitleName[siIndex + i]==gotGift-4) {
                //绘制动画部分
                if (count1 >= 6) {
                    count1 = 0;
                }
                GameMain.miscImgs.loadRawTemp((count1 / 3) + 127);
                GCanvas.g.drawImage(GameMain.miscImgs.imgImageTemp, UI.cw - 15, y, 24);
            }
            y += 34;
        }

        // 绘制道具描述
        y += 4;
        g.setClip(10,
                y,
                UI.cw - 20,
                32);//滚动文字边框
        drawDCStr(g, this.powerItemInfo[(iSelShopItem > 3) ? 2 : 1][(iSelShopItem > 3) ? (iSelShopItem - 3) : iSelShopItem],
                this.infoOffsetX + 10, y,
                20,
                0x510F05,
                0xFFFFFF);
        g.setClip(0, 0, UI.cw, UI.ch);
        this.infoOffsetX -= 2;
        if (-this.infoOffsetX > g.getFont().stringWidth(this.powerItemInfo[(iSelShopItem > 3) ? 2 : 1][(iSelShopItem > 3) ? (iSelShopItem - 3) : iSelShopItem])) {
            this.infoOffsetX = (UI.cw - 20);
        }// end设定滚动文字

        if ((count1 & 7) < 4) {
        	g.setColor(0);
            this.drawDCStr(g, "按5键装备", UI.cw >> 1, UI.ch- 45, 17, 0xFF0000, 0);
        }

        this.drawSoftBtnL(GameMain.miscImgs.loadRawTemp(61),
                "开始",
                0xFAFBA6,
                ((count1 & 7) < 4 ? 0xff0000 : 0x146466));
        this.drawSoftBtnR(GameMain.miscImgs.loadRawTemp(64),
                "返回",
                0xFAFBA6,
                0x146466);
        if (GameMain.isGameModeChallenge()){
			GameMain.setTip(2);
			GameMain.setTip(3);
	    } else {
	    	GameMain.setTip(3);
	    }
        if (Info.isShown()) {
            if (Info.isKeyYes()) {
                if (tipsDlg.dlgIndex == 23 && canGotGift) {
                	String giftName;
                	initGiftType();
                	if (gotGift < 5) {
                		giftName = powerItemNames[0][gotGift];
                	} else if (gotGift <= 10) {
                		giftName = shopItemName[powerHookTitleName[gotGift - 4]];
                	} else {
                		giftName = GameMain.powerItemName[gotGift-11];
                	}
                    Info.setInfo((gotGift > 10) ? ("恭喜您获得" + giftName + "*1") : ("恭喜您获得一次" + giftName + "使用机会"),  -1);
                    if (gotGift > 10) {
                        GameMain.POWERITEM_NUMBER[gotGift - 11]++;
                        GameMain.saveGame();
                    }
                    GCanvas.writeRMSValue(nowGotGiftDate, RMS.KEY_lastGotGiftDate, 0);
                    GCanvas.SaveRMS();
                    canGotGift = false;
                    tipsDlg.dlgIndex = -1;
                } else {
                    if (smsStatus == 0 || smsStatus == 2) {
                        setSmsTip((byte) 1, smsIndex);
                    } else if (smsStatus == 3){
                    	setSmsTip((byte) 0, (byte)smsIndex);
                	} else {
                        if (gotGift >= 5 && gotGift <= 10 && powerHookTitleName[iSelShopItem] == gotGift-4) {
                        	Hook.hookType = (byte) powerHookTitleName[iSelShopItem];
                        	Info.setInfo("您已成功装备" + shopItemName[powerHookTitleName[iSelShopItem]], -1);
                        } else if (Hook.usedPowerHook[powerHookTitleName[iSelShopItem]]) {
                        	Hook.hookType = (byte) powerHookTitleName[iSelShopItem];
                        	Info.setInfo("您已成功装备" + shopItemName[powerHookTitleName[iSelShopItem]], -1);
                        } else {
                            if (GameMain.ingot >= powerHookValue[iSelShopItem]) {
                                GameMain.ingot -= powerHookValue[iSelShopItem];
                                // feeIngot only counts spending when the hook's price is below 500.
                                if (powerHookValue[iSelShopItem] < 500){
                                	feeIngot += powerHookValue[iSelShopItem];
                                }
                                Hook.usedPowerHook[powerHookTitleName[iSelShopItem]] = true;
                                Info.setInfo("开启" + shopItemName[powerHookTitleName[iSelShopItem]] + "成功！", -1);
                            } else {
                                GCanvas.ClearBtn();
                                setSmsTip((byte) 0, (byte) 2);
                            }
                        }
                        GameMain.saveGame();
                        GCanvas.ClearBtn();
                    }
                }
                Info.clearKey();
            } else if (Info.isKeyNo() && tipsDlg.dlgIndex != 23) {
                Info.clearKey();
            }
        } else {
            switch (GCanvas.iKeyPress) {
                case UI.KEY_SOFTKEY3:
                case UI.KEY_NUM5:
                case UI.KEY_NUM5_2:
                    SoundPlay_Button();
                    if (Hook.usedPowerHook[powerHookTitleName[iSelShopItem]] || (gotGift>=5&&gotGift<=10&&powerHookTitleName[iSelShopItem]==gotGift-4)) {
                        GCanvas.ClearBtn();
                        Info.setInfo("要装备" + shopItemName[powerHookTitleName[iSelShopItem]] + "吗？",
                                "装备",
                                "取消");
                    } else if (!isActived) {
                         Info.setInfo("该道具暂未开放，请先点击“开始”按钮开始游戏",  -1);
                    } else if(powerHookTitleName[iSelShopItem] == 6){
                        setSmsTip((byte) 0, (byte) 4);
                     } else {
                        Info.setInfo("开启" + shopItemName[powerHookTitleName[iSelShopItem]] + "需要" + powerHookValue[iSelShopItem] + "元宝，是否确认开启？",
                                "开启",
                                "取消");
                    }
                    GCanvas.ClearBtn();
                    break;
                case UI.KEY_SOFTKEY2:
                    SoundPlay_Button();
                    switch (GameMain.gameMode) {
                        case 0:
                            setMode(C.MODE_BIGMAP);
                            break;
                        case 1:
                            setMode(C.MODE_MAINMENU);
                            break;
                    }
                    break;
                case UI.KEY_SOFTKEY1:
                    SoundPlay_Button();
                    switch (GameMain.gameMode) {
                        case 0:
                            if (!isActived && iSelMission == 4 && gotGift == 6 && Hook.hookType != 2) {
                                Info.setInfo("请装备穿山碎甲钩", -1);
                                return;
                            }

                            if (canQuickGame){
                                canQuickGame = false;
                                gmain.nextMission();
                            } else {
                                gmain.startMission(iSelScene * 10 + iSelMission);
                            }
                            if(usedGift()){
                                gotGift = -1;
                            }
                            break;
                        case 1:
                            gmain.startLevel();
                            break;
                    }
                    setMode(C.MODE_PLAY);
                    break;
                case UI.KEY_NUM2:
                case UI.KEY_UP_ARROW:
                case UI.KEY_NUM2_2:
                    this.iSelShopItem = GCanvas.prevOption(this.iSelShopItem, 7, true);
                    if (this.iSelShopItem == 6) {
                        this.siIndex = 7 - ShopItem__DisplayCount;
                    } else if (this.siIndex > 0 && this.siIndex > this.iSelShopItem) {
                        this.siIndex--;
                    }
                    this.infoOffsetX = (UI.cw - 20)/2;
                    this.infoY = 100;
                    break;
                case UI.KEY_NUM8:
                case UI.KEY_DOWN_ARROW:
                case UI.KEY_NUM8_2:
                    this.iSelShopItem = GCanvas.nextOption(this.iSelShopItem, 7, true);
                    if (this.iSelShopItem == 0) {
                        this.siIndex = 0;
                    } else if (this.iSelShopItem >= this.siIndex + ShopItem__DisplayCount) {
                        this.siIndex++;
                    }
                    this.infoOffsetX = (UI.cw - 20)/2;
                    this.infoY = 100;
                    break;
            } //End switch (GCanvas.iKeyPress)
        }//endif(Info_isShown)
    }
    
    private boolean usedGift(){
        boolean temp = false;
        switch(gotGift){
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                temp = Hook.usedPowerBook[gotGift];
                break;
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                temp = (Hook.hookType==(gotGift - 4))?true:false;
                break;
        }
        return temp;
    }
    
    /**
     * The first gift is always 6, hook 2, until hook 2 is owned. After that one roll of 0..99
     * picks the gift; hook gifts the player already owns fall back to a default item (0 with
     * books, 12 without).
     */
    public void initGiftType(){
    	if (!Hook.usedPowerHook[2]) {
    		gotGift = 6;
    	} else {
    		int rand = GCanvas.NextInt(100);
	        if (E.USE_POWERBOOK) {
	            if (rand < 30) {
	                gotGift = 0;
	            } else if (rand < 50) {
	                gotGift = 1;
	            } else if (rand < 65) {
	                gotGift = 2;
	            } else if (rand < 75) {
	                gotGift = 3;
	            } else if (rand < 85) {//10%
	                gotGift = 4;
	            } else if (rand < 90) {//5%
	                if (Hook.usedPowerHook[5]){
	                    gotGift = 0;
	                } else {
	                    gotGift = 9;
	                }
	            } else if (rand < 94) {//4%
	                if (Hook.usedPowerHook[2]){
	                    gotGift = 0;
	                } else {
	                    gotGift = 6;
	                }
	            } else if (rand < 97) {//3%
	                if (Hook.usedPowerHook[3]){
	                    gotGift = 0;
	                } else {
	                    gotGift = 7;
	                }
	            } else if (rand < 99) {//2%
	                if (Hook.usedPowerHook[1]){
	                    gotGift = 0;
	                } else {
	                    gotGift = 5;
	                }
	            } else if (rand < 100) {//1%
	                if (Hook.usedPowerHook[4]){
	                    gotGift = 0;
	                } else {
	                    gotGift = 8;
	                }
	            }
	        } else {
	        	if (rand < 40) {
	            	gotGift = 12;
	            } else if (rand < 75) {
	                gotGift = 13;
	            } else if (rand < 80) {
	            	gotGift = 11;
	            } else if (rand < 85) {
	            	gotGift = 14;
	            } else if (rand < 85) {
	                gotGift = 4;
	            } else if (rand < 90) {//5%
	                if (Hook.usedPowerHook[5]){
	                    gotGift = 12;
	                } else {
	                    gotGift = 9;
	                }
	            } else if (rand < 94) {//4%
	                if (Hook.usedPowerHook[2]){
	                    gotGift = 12;
	                } else {
	                    gotGift = 6;
	                }
	            } else if (rand < 97) {//3%
	                if (Hook.usedPowerHook[3]){
	                    gotGift = 12;
	                } else {
	                    gotGift = 7;
	                }
	            } else if (rand < 99) {//2%
	                if (Hook.usedPowerHook[1]){
	                    gotGift = 12;
	                } else {
	                    gotGift = 5;
	                }
	            } else if (rand < 100) {//1%
	                if (Hook.usedPowerHook[4]){
	                    gotGift = 12;
	                } else {
	                    gotGift = 8;
	                }
	            }
	        }
    	}
    }

    public static void drawSpecialRect(Graphics g, int x, int y, int w, int h, int alpha, int color) {
        g.setColor(color);
        g.setAlpha(color, alpha * 255 / 100);
        g.fillRect(0, 0, x, UI.ch);
        g.fillRect(x + w, 0, UI.cw - x - w, UI.ch);
        g.fillRect(x, 0, w, y);
        g.fillRect(x, y + h, w, UI.ch - h - y);
    }

    public static boolean canGotGift() {
        return nowGotGiftDate != lastGotGiftDate;
    }

  public final static int[] ifBigShopTitleIndex = { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11 };

  public final static int ifBigShopTitleBGY = 10;
  public final static int ifBigShopTitleY = 30;

  public final static int ifBigShopItemX = 60;
  public final static int ifBigShopItemY = 120;
  public final static int ifBigShopItemW = 120;
  public final static int ifBigShopItemH = 120;

  public void drawBigShop(Graphics g) {
    count1++;
    count2++;
    binBigShop_And.loadRawTemp(25);
    g.drawImage(binBigShop_And.imgImageTemp, UI.cw >> 1, 0, 17);

    int frame = count1 % 2 == 0 ? 0 : 1;
      frame += 52;
    GameMain.miscImgs.loadRawTemp(frame);
    g.drawImage(GameMain.miscImgs.imgImageTemp, crabX, crabY, 36);
    crabX -= 8;
    if (crabX < 24) {
      crabX = UI.cw;
    }

    if (!Info.isShown()) {
      binBigShop_And.loadRawTemp(64, (byte) 0xff, 70);
      drawOkBtn(g, binBigShop_And.imgImageTemp);
      binBigShop_And.loadRawTemp(36, (byte) 0xff, 70);
      drawBackBtn(g, binBigShop_And.imgImageTemp);
    }

    binBigShop_And.loadRawTemp(8);
    g.drawImage(binBigShop_And.imgImageTemp, 152, 64, 0);

    binBigShop_And.loadRawTemp(31);
    drawNumber(binBigShop_And.imgImageTemp, GameMain.ingot, 192, 70, 0);

    binBigShop_And.loadRawTemp(27);
    Functions.drawPartImageRotate(binBigShop_And.imgImageTemp, UI.cw >> 1, ifBigShopTitleBGY, 0, 0, 105, 90, 0);
    Functions.drawPartImageRotate(binBigShop_And.imgImageTemp, (UI.cw >> 1) - binBigShop_And.imgImageTemp.getWidth(), ifBigShopTitleBGY, 0, 0, 105, 90, 2);

    binBigShop_And.loadRawTemp(26);
    Functions.drawPartImage(binBigShop_And.imgImageTemp, UI.cw >> 1, ifBigShopTitleY, 0, ifBigShopTitleIndex[iSelRow * 6 + iSelCol] * binBigShop_And.imgImageTemp.getHeight() / 12, binBigShop_And.imgImageTemp.getWidth(), binBigShop_And.imgImageTemp.getHeight() / 12, 17);

    //draw item,and the rectangular of selected item
    final int xx = ifBigShopItemX;
    final int yy = ifBigShopItemY;
    for (int row = 0; row < powerItemName.length; row++) {

      for (int col = 0; col < powerItemName[row].length; col++) {
        if (powerItemName[row][col] == -1) {
          continue;
        }

        // 第一行前五格为鉴定书
        if (row == 0 && col < 5) {
          binBigShop_And.loadRawTemp(col + 10);
          final int ix = xx + ifBigShopItemW * col;
          final int iy = yy;
          if (col == 4) {
            g.drawImage(binBigShop_And.imgImageTemp, ix, iy - 8, 20);

          } else {
            g.drawImage(binBigShop_And.imgImageTemp, ix, iy, 20);
          }
          if (col == gotGift) {
            // 每日礼物标记动画
            count1 = count1 >= 6 ? 0 : count1;
            GameMain.miscImgs.loadRawTemp(127 + count1 / 3);
            GCanvas.g.drawImage(GameMain.miscImgs.imgImageTemp, ix, iy, 20);
          }
          if (!Info.isShown()) {
            final int pad = 40 - GameMain.miscImgs.imgImageTemp.getWidth();
            GCanvas.AddBtnAndRemoveOld(4096 + col, ix - 15, iy - 15, ifBigShopItemW, ifBigShopItemH);
          }
          if (row == iSelRow && col == iSelCol) {
            binBigShop_And.loadRawTemp(29);
            g.drawImage(binBigShop_And.imgImageTemp, ix - 5, iy - 5, 0);
            spEffect_and.loadRawGroup(iCount0 % 20 + 177 - 16);
            spEffect_and.draw(ix + 71, iy + 55 + 50 + 30, 0);
          }
          if (powerItemValue[row][col] != -1 && !Hook.usedPowerBook[col] && !GameMain.isGameModeChallenge()) {
            //draw the price　of goods
            binBigShop_And.loadRawTemp(8);
            g.drawImage(binBigShop_And.imgImageTemp, ix + 30, iy + 66 - 5, 24);
            binBigShop_And.loadRawTemp(31);
            drawNumber(binBigShop_And.imgImageTemp, powerItemValue[row][col], ix + 35, iy + 66 - 5, 0);
          }
          continue;
        }

        // 画钩子
        binBigShop_And.loadRawTemp(15);
        final int ix = xx + ifBigShopItemW * col;
        final int iy = yy + ifBigShopItemH * row;
        g.drawImage(binBigShop_And.imgImageTemp, ix, iy, 20);
        if (!Info.isShown()) {
          GCanvas.AddBtnAndRemoveOld(4096 + row * 6 + col, ix - 15, iy - 15, ifBigShopItemW, ifBigShopItemH);
        }


        //current item
        if (row == iSelRow && col == iSelCol) {
          //draw the back-ground image of the goods
          binBigShop_And.loadRawTemp(28);
          g.drawImage(binBigShop_And.imgImageTemp, ix - 5, iy - 5, 0);

          //绘制选中光效
          spEffect_and.loadRawGroup(iCount0 % 20 + 177 + 7);
          spEffect_and.draw(ix + 71, iy + 55, 0);
        }

        //draw the goods image
        if (!isActived) {
          if (powerItemName[row][col] == 2 || powerItemName[row][col] == 5) {
            GameMain.hookImgs.loadRawTemp(powerHookImage[powerItemName[row][col]] * 6);
          } else {
            GameMain.hookImgs.loadRawTemp(powerHookImage[powerItemName[row][col]] * 6, (byte) 100);
          }
        } else {
          if (Hook.usedPowerHook[powerItemName[row][col]]) {
            GameMain.hookImgs.loadRawTemp(powerHookImage[powerItemName[row][col]] * 6);
          } else {
            GameMain.hookImgs.loadRawTemp(powerHookImage[powerItemName[row][col]] * 6, (byte) 100);
          }
        }
        g.drawImage(GameMain.hookImgs.imgImageTemp, ix + 30, iy + 30, 3);


        // 钩子6的动画标记
        if (powerItemName[row][col] == 6) {
          count1 = count1 >= 6 ? 0 : count1;
          GameMain.miscImgs.loadRawTemp(124 + count1 / 2);
          GCanvas.g.drawImage(GameMain.miscImgs.imgImageTemp, ix + 5, iy + 5, 20);
        }

        // 每日礼物标记动画
        if (gotGift >= 5 && powerItemName[row][col] == gotGift - 4) {
          count1 = count1 >= 6 ? 0 : count1;
          GameMain.miscImgs.loadRawTemp(127 + count1 / 3);
          GCanvas.g.drawImage(GameMain.miscImgs.imgImageTemp, ix, iy, 20);
        }

        //draw the "使用中" tip of the current selected hook
        if (Hook.hookType == powerItemName[row][col]) {
          GameMain.interfaceImgs.loadRawTemp(19);
          g.drawImage(GameMain.interfaceImgs.imgImageTemp, ix + 38, iy + 45, 20);
        }

        //draw the price　of goods
        if (isActived) {
          if (powerItemValue[row][col] != -1 && !Hook.usedPowerHook[powerItemName[row][col]]) {
            binBigShop_And.loadRawTemp(8);
            g.drawImage(binBigShop_And.imgImageTemp, ix + 30, iy + 66, 24);

            binBigShop_And.loadRawTemp(31);
            drawNumber(binBigShop_And.imgImageTemp, powerItemValue[row][col], ix + 35, iy + 66, 0);
          }
        }
      }
    }

    if (iSelMission == 4 && gotGift == 6 && Hook.hookType != 2) {
      count1 &= 3;
      if (iSelMission == 2) {
        if (iSelCol != 1 || iSelRow != 0) {
          iSelCol = 1;
          iSelRow = 0;
          itemInfo = Text.splitString(powerItemInfo[iSelRow][iSelCol], '\n', UI.cw - 20);
          txtItemInfo.setText(powerItemInfo[iSelRow][iSelCol]);
          txtItemInfo.setColor(0xffffff);
          txtItemInfo.splitByRect(460, 100, '\n');
          infoOffsetY = itemInfo.length > 2 ? (itemInfo.length - 1) * 32 : 0;
          infoY = 100;
        }
        drawSpecialRect(g, UI.cw * 249 / 854, 87, UI.cw * 95 / 854, 92, 50, 0);
        GameMain.miscImgs.loadRawTemp(119);
        GCanvas.g.drawImage(GameMain.miscImgs.imgImageTemp, 292, 196 - (count1 == 0 ? 4 : 0), 17);

        binBigShop_And.loadRawTemp(69);
        Functions.drawRotateImage(binBigShop_And.imgImageTemp, 175 - (count1 == 0 ? 4 : 0), 95, 5);
      } else if (iSelMission == 3) {
        if (iSelCol != 3 || iSelRow != 1) {
          iSelCol = 3;
          iSelRow = 1;
          itemInfo = Text.splitString(powerItemInfo[iSelRow][iSelCol], '\n', UI.cw - 20);
          txtItemInfo.setText(powerItemInfo[iSelRow][iSelCol]);
          txtItemInfo.setColor(0xffffff);
          txtItemInfo.splitByRect(460, 100, '\n');
          infoOffsetY = itemInfo.length > 2 ? (itemInfo.length - 1) * 32 : 0;
          infoY = 100;
        }
        drawSpecialRect(g, UI.cw * 417 / 854, 188, UI.cw * 90 / 854, 98, 50, 0);
        GameMain.miscImgs.loadRawTemp(120);
        GCanvas.g.drawImage(GameMain.miscImgs.imgImageTemp, 390, 107 - (count1 == 0 ? 4 : 0), 0);

        binBigShop_And.loadRawTemp(69);
        Functions.drawRotateImage(binBigShop_And.imgImageTemp, 422 - (count1 == 0 ? 4 : 0) - 80, 193, 5);
      }
    }

    // 闪烁提示
    if (iCount0 % 9 < 6) {
      binBigShop_And.loadRawTemp(68, (byte) 0xff, 70);
      g.drawImage(binBigShop_And.imgImageTemp, UI.cw >> 1, UI.ch - 130, 33);
    }

    final int infoDy = 100;
    final int txtH   = 32;
    int topY = UI.ch - 32 - 68 + infoY;
    int dlo_bs = UI.ch - 5;
    g.drawImage(binBigShop_And.loadRawTemp(80), (UI.cw >> 1), UI.ch, 33);
    txtItemInfo.drawText(((UI.cw - 480 + 40) >> 1), dlo_bs - 120 + 10 - 5, null);

    if (GameMain.isGameModeChallenge()) {
      GameMain.setTip(2);
      GameMain.setTip(3);
    } else {
      GameMain.setTip(3);
    }

    if (infoY > 0) {
      infoY -= 20;
      if (infoY <= 0) {
        infoY = 0;
        bsInfoOpening = false;
      }
    }

    if (Info.isShown()) {
      if (Info.isKeyYes()) {
        // Dialog 23 is the daily gift. The gift name comes from row 0 for gotGift below 5, and
        // is the name of hook gotGift - 4 otherwise.
        if (tipsDlg.dlgIndex == 23 && canGotGift) {
          initGiftType();
          Info.setInfo("恭喜您获得一次" + (gotGift < 5 ? powerItemNames[0][gotGift] : shopItemName[gotGift - 4]) + "使用机会" , -1);

          GCanvas.writeRMSValue(nowGotGiftDate, RMS.KEY_lastGotGiftDate, 0); // 存储当天的日期
          GCanvas.SaveRMS();
          canGotGift = false;
          tipsDlg.dlgIndex = -1;
        } else if (smsStatus == 0 || smsStatus == 2) {
          setSmsTip((byte) 1, smsIndex);
        } else if (smsStatus == 3) {
          setSmsTip((byte) 0, smsIndex);
        } else if (iSelRow <= 0 && (iSelRow != 0 || iSelCol != 5)) {
          //book
          if (GameMain.ingot < powerItemValue[iSelRow][iSelCol] && isActived) {
            GCanvas.ClearBtn();
            setSmsTip((byte) 0, (byte) 2);
          } else {
            GameMain.ingot -= powerItemValue[iSelRow][iSelCol];
            if (powerItemValue[iSelRow][iSelCol] < 500) {
              feeIngot += powerItemValue[iSelRow][iSelCol];
            }
            Hook.usedPowerBook[iSelCol] = true;
            GCanvas.ClearBtn();
            Info.setInfo("购买" + powerItemNames[iSelRow][iSelCol] + "成功！", -1);
            Mission.saveMission();
            GameMain.saveGame();
          }
        } else if (!isActived) {
          Hook.hookType = (byte) powerItemName[iSelRow][iSelCol];
        } else if (!Hook.usedPowerHook[powerItemName[iSelRow][iSelCol]]
            && (isActived || iSelMission <= 2 || powerItemName[iSelRow][iSelCol] != 1 || UI.cw < 240)) {
          //hook
          if (GameMain.ingot >= powerItemValue[iSelRow][iSelCol]) {
            GameMain.ingot -= powerItemValue[iSelRow][iSelCol];
            if (powerItemValue[iSelRow][iSelCol] < 500) {
              feeIngot += powerItemValue[iSelRow][iSelCol];
            }
            Hook.usedPowerHook[powerItemName[iSelRow][iSelCol]] = true;
            GCanvas.ClearBtn();
            Info.setInfo("开启" + powerItemNames[iSelRow][iSelCol] + "成功！", -1);

            Mission.saveMission();
            GameMain.saveGame();
          } else {
            GCanvas.ClearBtn();
            setSmsTip((byte) 0, (byte) 2);
          }
        } else {
          Hook.hookType = (byte) powerItemName[iSelRow][iSelCol];
          GameMain.saveGame();
          GCanvas.ClearBtn();
        }
        Info.clearKey();
      } else if (Info.isKeyNo()) {
        if (tipsDlg.dlgIndex != 23) {
          Info.clearKey();
        }
      }
    } else {
      int cmd = GCanvas.iKeyPress;
      // 道具格子按钮的键值从4096开始
      if (cmd >= 4096 && cmd <= 4352) {
        cmd -= 4096;
        if (cmd != iSelCol + iSelRow * powerItemInfo[0].length) {
          SoundPlay_Button();
          iSelRow = cmd / powerItemInfo[0].length;
          iSelCol = cmd % powerItemInfo[0].length;
          itemInfo = Text.splitString(powerItemInfo[iSelRow][iSelCol], '\n', UI.cw - 20);
          infoOffsetY = itemInfo.length > 2 ? (itemInfo.length - 1) * txtH : 0;
          infoY = infoDy;
          cmd = UI.KEY_NONE;
          itemInfo = Text.splitString(powerItemInfo[iSelRow][iSelCol], '\n', UI.cw - 20);
          txtItemInfo.setText(powerItemInfo[iSelRow][iSelCol]);
          txtItemInfo.setColor(0xffffff);
          txtItemInfo.splitByRect(460, 100, '\n');
          infoOffsetY = itemInfo.length > 2 ? (itemInfo.length - 1) * txtH : 0;
          infoY = infoDy;
        } else {
          cmd = UI.KEY_NUM5;
        }
      }

      if (easyTeach.bShow) return;
      switch(cmd) {
        case UI.KEY_SOFTKEY2:
          SoundPlay_Button();
          GameMain.ingot += feeIngot;
          feeIngot = 0;
          GameMain.saveGame();

          switch(GameMain.gameMode) {
            case 0:
              bToBigMapSmall = true;
              setMode(C.MODE_BIGMAP);
              break;
            case 1:
              setMode(C.MODE_MAINMENU);
              break;
            default:
              break;
          }
          break;
        case UI.KEY_SOFTKEY3:
        case UI.KEY_NUM5:
        case UI.KEY_NUM5_2:
          SoundPlay_Button();
          if (iSelRow <= 0 && (iSelRow != 0 || iSelCol != 5)) {
            if (GameMain.isGameModeChallenge()) {
              GCanvas.ClearBtn();
              Info.setInfo("购买失败,挑战模式不能购买鉴定书！",-1);
              return;
            }
            if (!isActived) {
              Info.setInfo("购买" + powerItemNames[iSelRow][iSelCol] + "需要花费" + powerItemValue[iSelRow][iSelCol]
                  + "元宝，" + (isActived ? "是否确认购买?" : "当前阶段免费购买。" ), ("购买"),("取消"));
            } else {
              if(Hook.usedPowerBook[iSelCol]) {
                GCanvas.ClearBtn();
                Info.setInfo("购买失败," + powerItemNames[iSelRow][iSelCol] + "不能重复购买！", -1);
                return;
              }
              GCanvas.ClearBtn();
              if (gotGift == iSelCol) {
                Info.setInfo("使用每日礼物" + powerItemNames[iSelRow][iSelCol] + "成功！", -1);
                Hook.usedPowerBook[gotGift] = true;
              } else {
                Info.setInfo("购买" + powerItemNames[iSelRow][iSelCol] + "需要花费" + powerItemValue[iSelRow][iSelCol]
                    + "元宝，" + (isActived ? "是否确认购买?" : "当前阶段免费购买。" ), ("购买"),("取消"));
              }
            }
          } else {
            if (!Hook.usedPowerHook[powerItemName[iSelRow][iSelCol]]) {
              if (!isActived) {
                if (powerItemName[iSelRow][iSelCol] == 2 || powerItemName[iSelRow][iSelCol] == 5) {
                  Info.setInfo("要装备" + powerItemNames[iSelRow][iSelCol] + "吗？", "装备", "取消");
                } else {
                  Info.setInfo("该道具暂未开放，请先点击“开始”按钮开始游戏", -1);
                }
              } else {
                if (powerItemName[iSelRow][iSelCol] == 6) {	// 钩子6另行提示
                  setSmsTip((byte) 0, (byte) 4);
                } else {	//购买钩
                  Info.setInfo("开启" + powerItemNames[iSelRow][iSelCol] + "需要"
                      + powerItemValue[iSelRow][iSelCol] + "元宝，是否确认开启？","开启","取消");
                }
              }
            } else {	//安装钩
              GCanvas.ClearBtn();
              if (Hook.hookType == (byte) powerItemName[iSelRow][iSelCol]) {
                Info.setInfo("此道具已装备",-1);
              } else {
                Info.setInfo("要装备" + powerItemNames[iSelRow][iSelCol] + "吗？","装备", "取消");
              }
            }
            GCanvas.ClearBtn();
          }
          break;
        case UI.KEY_NUM8:
        case UI.KEY_DOWN_ARROW:
        case UI.KEY_NUM8_2:
          SoundPlay_Button();
          iSelRow = GCanvas.nextOption(iSelRow, powerItemName.length, true);
          if(iSelCol >= powerItemName[iSelRow].length){
            iSelCol = GCanvas.prevOption(iSelCol, powerItemName[iSelRow].length, true);
          }
          itemInfo = Text.splitString(powerItemInfo[iSelRow][iSelCol], '\n', UI.cw - 20);
          txtItemInfo.setText(powerItemInfo[iSelRow][iSelCol]);
          txtItemInfo.setColor(0xffffff);
          txtItemInfo.splitByRect(460, 100, '\n');
          infoOffsetY = itemInfo.length > 2 ? (itemInfo.length - 1) * txtH : 0;
          infoY = infoDy;
          break;
        case UI.KEY_NUM2:
        case UI.KEY_UP_ARROW:
        case UI.KEY_NUM2_2:
          SoundPlay_Button();
          iSelRow = GCanvas.prevOption(iSelRow, powerItemName.length, true);
          itemInfo = Text.splitString(powerItemInfo[iSelRow][iSelCol], '\n', UI.cw - 20);
          txtItemInfo.setText(powerItemInfo[iSelRow][iSelCol]);
          txtItemInfo.setColor(0xffffff);
          txtItemInfo.splitByRect(460, 100, '\n');
          infoOffsetY = itemInfo.length > 2 ? (itemInfo.length - 1) * txtH : 0;
          infoY = infoDy;
          break;
        case UI.KEY_NUM4:
        case UI.KEY_LEFT_ARROW:
        case UI.KEY_NUM4_2:
          SoundPlay_Button();
          iSelCol = GCanvas.prevOption(iSelCol, powerItemName[iSelRow].length, true);

          // 有－1的往前或往后找，找到为止
          while(powerItemName[iSelRow][iSelCol] == -1) {
            iSelCol = GCanvas.prevOption(iSelCol, powerItemName[iSelRow].length, true);
          }

          itemInfo = Text.splitString(powerItemInfo[iSelRow][iSelCol], '\n', UI.cw - 20);
          txtItemInfo.setText(powerItemInfo[iSelRow][iSelCol]);
          txtItemInfo.setColor(0xffffff);
          txtItemInfo.splitByRect(460, 100, '\n');
          infoOffsetY = itemInfo.length > 2 ? (itemInfo.length - 1) * txtH : 0;
          infoY = infoDy;
          break;
        case UI.KEY_NUM6:
        case UI.KEY_RIGHT_ARROW:
        case UI.KEY_NUM6_2:
          SoundPlay_Button();

          iSelCol = GCanvas.nextOption(iSelCol, powerItemName[iSelRow].length, true);

          // 有－1的往前或往后找，找到为止
          while(powerItemName[iSelRow][iSelCol] == -1) {
            iSelCol = GCanvas.nextOption(iSelCol, powerItemName[iSelRow].length, true);
          }

          itemInfo = Text.splitString(powerItemInfo[iSelRow][iSelCol], '\n', UI.cw - 20);
          txtItemInfo.setText(powerItemInfo[iSelRow][iSelCol]);
          txtItemInfo.setColor(0xffffff);
          txtItemInfo.splitByRect(460, 100, '\n');
          infoOffsetY = itemInfo.length > 2 ? (itemInfo.length - 1) * txtH : 0;
          infoY = infoDy;
          break;
        case UI.KEY_SOFTKEY1:
          SoundPlay_Button();
          switch(GameMain.gameMode) {
            case 0: // 查看之前是否点了快速开始
              if (iSelMission == 4 && gotGift == 6 && Hook.hookType != 2) {
                Info.setInfo(iSelMission == 2 ? "请购买金矿鉴定书": (iSelMission == 3 ? "请装备激光瞄准钩" : "请装备穿山碎甲钩"), -1);
                return;
              }
              if (canQuickGame) {
                canQuickGame = false;
                gmain.nextMission(); //开始下一关。
              } else {
                gmain.startMission(iSelScene * 10 + iSelMission);
              }

              if (usedGift()) {
                gotGift = -1;
              }
              break;
            case 1:
              gmain.startLevel();
              needUpload = true;
              break;
            default:
              break;
          }
          setMode(C.MODE_PLAY);
          break;
        default:
          break;
      }
    }

  }

    public void toBigShop(boolean canQuickGame) {
        this.canQuickGame = canQuickGame;
        setMode(C.MODE_BIGSHOP);
    }

    public void iloadingBigShop(int cntLoading)
            throws Exception
    {
        switch (cntLoading / 10)
        {
            case 2:
                if(menuGroups!=null){
                    menuGroups.close();
                    menuGroups=null;
                }

                zmainmenuImgs.clearCache();
                gmain.clearCache();
                break;
            case 4:
                GameMain.miscImgs.loadRawTemp(55);
                GameMain.miscImgs.loadRawTemp(42);
                GameMain.miscImgs.loadRawTemp(49);
                GameMain.interfaceImgs.loadRawTemp(10);
                GameMain.miscImgs.loadRawTemp(58);
                break;
            case 5:
                GameMain.miscImgs.loadRawTemp(52);
                GameMain.miscImgs.loadRawTemp(53);
                GameMain.miscImgs.loadRawTemp(56);
                if (E.JarSize > 300) {
                    GameMain.interfaceImgs.loadRawTemp(21);
                }
                GameMain.miscImgs.loadRawTemp(57);
                GameMain.interfaceImgs.loadRawTemp(11);
                break;
            case 7:
                if (E.JarSize > 250) {
                    this.startGroups = new SimpleGroups(this,
                            R.raw.zbigmapdata, 30);
                }
                break;
            case 9:
                for (int i = 0; i < this.powerItemName.length; i++) {
                    for (int j = 0; j < this.powerItemName[i].length; j++) {
                        if (this.powerItemName[i][j] != -1) {
                            if (i == 0) {
                                if (Hook.usedPowerBook[j]) {
                                    GameMain.miscImgs.loadRawTemp(j + 43, (byte) 100);
                                } else {
                                    GameMain.miscImgs.loadRawTemp(j + 43);
                                }

                                GameMain.miscImgs.loadRawTemp(92);

                                GameMain.miscImgs.loadRawTemp(49);
                                GameMain.miscImgs.loadRawTemp(42);
                            } else {

                                GameMain.miscImgs.loadRawTemp(50);
                                GameMain.miscImgs.loadRawTemp(51);

                                if (Hook.usedPowerHook[this.powerItemName[i][j]]) {
                                    GameMain.hookImgs.loadRawTemp(powerHookImage[this.powerItemName[i][j]] * 6);
                                } else {
                                    GameMain.hookImgs.loadRawTemp(powerHookImage[this.powerItemName[i][j]] * 6, (byte) 100);
                                }

                                if (Hook.hookType == this.powerItemName[i][j]) {
                                    GameMain.interfaceImgs.loadRawTemp(19);
                                }
                            }
                        }

                    }
                }
                break;

        }
    }

    public static boolean needLoadingMode(int mode) {
        boolean yes;
        switch (mode) {
            case C.MODE_MAINMENU:
                yes = (GSPlay.mode == C.MODE_BIGMAP)
                        || (GSPlay.mode == C.MODE_BIGSHOP);
                break;
            case C.MODE_BIGMAP:
            case C.MODE_BIGSHOP:
                yes = true;
                break;
            default:
                yes = false;
        }
        return yes;
    }

    public void iLoading(int cntLoading)
            throws Exception
    {
        switch (needLoadingMode) {

            case 2:
                if (gmain != null) {
                    gmain.clearCache();
                }
                iLoadingMainMenu(cntLoading);
                break;
            case 13:
                iLoadingBigMap(cntLoading);
                break;
            case 14:
                iloadingBigShop(cntLoading);
        }
    }

    public void setPreLoadingMode(int mode) {
        this.needLoadingMode = mode;
        setMode(C.MODE_ILOADING);
    }

    public void paintCustomLoading() {
        GCanvas.clearScreen(0);
        int rectX = UI.cw - 124 >> 1;
        int rectY = (UI.ch >> 1) - 16 - 62;
        int rectW = 100;

        rectY += 134;
        if (UI.ch<=160)
        {
            if (UI.ch==149)
            {
                rectY = UI.ch - 40;
            }else if (UI.ch==160)
            {
                rectY = UI.ch - 40;
            }else
            {
                rectY = UI.ch - 30;
            }
        }
        if (count1 % 2 == 0) {
            if (this.dot.length() < 3) {
                this.dot += ".";
            } else {
                this.dot = "";
            }
        }

        GCanvas.g.setColor(16763904);
        // tips are drawn above the progress bar
        int tipY = rectY -

                (E.USE_IMG_LOADING ? 30 : (this.loadingTips.length> 3 ? this.loadingTips.length + 1 : 4) * 30);

        tipY -= 8;
        if(loadingTips.length==1){
            GCanvas.g.drawString(loadingTips[0], UI.cw>>1, tipY, 17);
        }else{
            for (int i = 0; i < this.loadingTips.length; i++) {
                GCanvas.g.drawString(this.loadingTips[i], UI.cw - D.Tip_Loading_W >> 1, tipY, 20);
                tipY += 32;
            }
        }

        if(E.USE_IMG_LOADING){

            int x = UI.cw - goldImg.getWidth() >> 1;
            int y = UI.ch - goldImg.getHeight() >> 1 ;

            int w = goldImg.getWidth();
            int h =  (cntLoading>100 ? 100 : cntLoading) *goldImg.getHeight()/100;

            GCanvas.g.drawImage(goldImg2, x, y, 20);
            GCanvas.g.setClip(x, y+ goldImg.getHeight() -h, w , goldImg.getHeight());
            GCanvas.g.drawImage(goldImg, x, y, 20);
            GCanvas.g.setClip(0, 0, UI.cw, UI.ch);

        }

        else{
            GCanvas.g.setColor(598825);
            GCanvas.g.fillRect(UI.cw - rectW >> 1, rectY, rectW, 4);

            GCanvas.g.setColor(281460);
            GCanvas.g.drawRect((UI.cw - rectW >> 1) - 1, rectY - 1, 102, 6);

            GCanvas.g.setColor(3066306);
            int section = cntLoading;
            if (section <= 0) {
                section = 1;
            }
            if (section > 100) {
                section = 100;
            }

            GCanvas.g.fillRect(UI.cw - rectW >> 1, rectY, rectW * section / 100, 5);

            GCanvas.g.setColor(1278093);
            GCanvas.g.fillRect(UI.cw - rectW >> 1, rectY + 3, rectW * section / 100, 2);
        }

        if (count1 % 2 == 0) {

            try {

                if (cntLoading % 2 == 0) {

                    iLoading(cntLoading);
                }

            } catch (Exception e) {

                Debug.print("loading err:", e.getMessage(), Debug.ERROR);

            }

        }

        if (cntLoading >= 120) {
            setMode(needLoadingMode, true);
        }
        if (count1 % 2 == 0) {
            cntLoading += 5;
        }
    }


    public void drawDlgBg(Graphics g, int x,
                          int y, int bgColor, int alpha) {
        Image dlgbg = GameMain.interfaceImgs.loadRawTemp(21);
        if (E.JarSize > 300|| dlgbg != null) {
            Functions.fillRect(x + 2,
                    y + 2, dlgbg.getWidth() - 4, dlgbg.getHeight() - 4, bgColor, alpha);
            g.drawImage(dlgbg, x, y, 20);
            GameMain.miscImgs.loadRawTemp(57);
            if (GameMain.miscImgs.imgImageTemp != null) {
                g.drawImage(GameMain.miscImgs.imgImageTemp, x + 15, y - 7, 20);
            }
        }

        Image diag = binBigShop_And.loadRawTemp(32);
        binBigShop_And.loadRawTemp(33);
        binBigShop_And.loadRawTemp(34);
        Functions.drawRotateImage(diag, x, y, 0);
    }

    public void drawDlgBg_And(Graphics g, int w, int h, int loc) {
        int offx = -7;
        Image diag = binBigShop_And.loadRawTemp(32);
        Image v_border = binBigShop_And.loadRawTemp(33);
        Image h_border = binBigShop_And.loadRawTemp(34);

        g.setColor(8, 117, 137);
        g.fillRect(UI.cw - w + 20 >> 1, loc - h + 10, w - 20, h - 20);
        int hMax = (w - diag.getWidth() * 2) / h_border.getWidth() + 1;
        int vMax = (h - diag.getHeight() * 2) / v_border.getHeight() + 1;

        for (int i = 0; i < hMax; i++) {
            g.drawImage(h_border, (UI.cw - w >> 1) + offx + diag.getWidth() + h_border.getWidth() * i, loc - h, 0);
            Functions.drawRotateImage(h_border, (UI.cw - w >> 1) + offx + diag.getWidth() + h_border.getWidth() * i, loc - h_border.getHeight(), 1);
        }

        for (int i = 0; i < vMax; i++) {
            g.drawImage(v_border, (UI.cw - w >> 1) + offx, loc - h + diag.getHeight() + v_border.getHeight() * i, 0);
            Functions.drawRotateImage(v_border, UI.cw + offx - (UI.cw - w >> 1) - diag.getWidth(), loc - h + diag.getHeight() + v_border.getHeight() * i, 2);
        }

        Functions.drawRotateImage(diag, (UI.cw - w >> 1) + offx, loc - h, 0);
        Functions.drawRotateImage(diag, UI.cw + offx - (UI.cw - w >> 1) - diag.getWidth(), loc - h, 2);
        Functions.drawRotateImage(diag, UI.cw + offx - (UI.cw - w >> 1) - diag.getWidth(), loc - diag.getHeight(), 3);
        Functions.drawRotateImage(diag, (UI.cw - w >> 1) + offx, loc - diag.getHeight(), 1);
    }

    private void initMovie() {
        this.movieAction = 0;
        this.movieFrame = 0;
        this.movieAlpha = 0;
        this.movieDelay = 0;
        this.doFadeOut = false;
        this.doFadeIn = false;

        this.movieSence = 0;
        this.loadingTips = Text.splitString(Data.storyStrs[this.movieSence],'\n',movieTxtW);

        this.movieGroups = new SimpleGroups(this, R.raw.zmoviedata, 108);
        try {
            this.zMovieBin = new Bin(R.raw.zmovie, 26, 26);
        } catch (Exception e) {

            e.printStackTrace();
        }

        if (this.zMovieBin != null) {
            this.zMovieBin.close();
        }
    }

    private final static int movieTxtW = UI.cw - 100;

        public static int iMovieFrames = 0;

        public static boolean bMovieToBigMap = false;

// Draws the intro movie frame by frame, then switches to the big map (mode 13).
public void drawMovie( Graphics g ){

		   /*进入游戏*/
            switch ( GCanvas.iKeyPress ) {
                    case UI.KEY_SOFTKEY2:
                            setMode( 13 );
                    break;
                    default:
                    break;
            }

            int tx = -130, ty = -60;
            //第一画面
            int pic1x = 57;
            int pic1y = 46;
            int pic2x = 795;
            int pic2y = 46;
            int pic3x = 394;
            int pic3y = 231;
            int pic4x = 732;
            int pic4y = 256;
            int pic5x = tx+209;
            int pic5y = ty+118;
            int pic6x = tx+643;
            int pic6y = ty+118;
            int pic7x = tx+643;
            int pic7y = ty+370;
            int pic8x = tx+209;
            int pic8y = ty+370;
            int pic9x = tx+424;
            int pic9y = ty+238;

            GameMain.zBigMapImgs.loadRawTemp(45);
            GameMain.zBigMapImgs.loadRawTemp(48);
            GameMain.zBigMapImgs.loadRawTemp(49);
            GameMain.zBigMapImgs.loadRawTemp(52);
            GameMain.zBigMapImgs.loadRawTemp(53);

            g.setColor( 0 );
            g.fillRect( 0 , 0 , UI.cw , UI.ch );
            //随着计数
            if ( ((iMovieFrames < 18) || (38 <= iMovieFrames)) && ( iCount0 %4 == 0 ) ) {
                if(!(6 < iMovieFrames && iMovieFrames <10) && !(14 < iMovieFrames && iMovieFrames <18)){
                    iMovieFrames ++;
                }
            }

            switch( iMovieFrames ) {
                case 0:
                    break;

                case 1: //第一版制
                    GameMain.digAlpha.setAlpha( 0 );
                    GameMain.digAlpha.initImage( binBigShop_And.loadRawTemp(81), UI.cw ,UI.ch );
                    GameMain.digAlpha.Init( binBigShop_And.imgImageTemp.getWidth(),binBigShop_And.imgImageTemp.getHeight() );
                    GameMain.digAlpha.paint( g, pic1x,pic1y,0);
                break;

                case 2:
                case 3:
                case 4:
                case 5:
                    GameMain.digAlpha.paint( g, pic1x,pic1y,0);
                break;

                case 6://完成淡入效果,开始拉出第二画面
                    iSecondPicFrame = 0;

                case 7:
                case 8:
                case 9:
                    binBigShop_And.loadRawTemp(82);
                    g.drawImage( binBigShop_And.imgImageTemp,pic2x-((iSecondPicFrameCount - iSecondPicFrame)*500/iSecondPicFrameCount),pic2y,24);
                    iSecondPicFrame++;
                    if (iSecondPicFrame > iSecondPicFrameCount){
                        iMovieFrames = 10;
                    }
                    
                    g.setColor(0);
                    g.fillRect(0, 0, 200, UI.ch);
                    g.drawImage( binBigShop_And.loadRawTemp(81),pic1x,pic1y,0);

                break;

                case 10://显示第一、二画面
                    g.drawImage( binBigShop_And.loadRawTemp(81),pic1x,pic1y,0);
                    binBigShop_And.loadRawTemp(82);
                    g.drawImage( binBigShop_And.imgImageTemp,pic2x,pic2y,24);
                    
                    //首先进入游戏
                    binBigShop_And.loadRawTemp(83);
                    g.drawImage( binBigShop_And.imgImageTemp,pic3x,pic3y,3);
                    break;

                case 11:
                    g.drawImage( binBigShop_And.loadRawTemp(81),pic1x,pic1y,0);
                    binBigShop_And.loadRawTemp(82);
                    g.drawImage( binBigShop_And.imgImageTemp,pic2x,pic2y,24);
                    //轻轻划动选择游戏等级
                    binBigShop_And.loadRawTemp(84);
                    g.drawImage( binBigShop_And.imgImageTemp,pic3x,pic3y,3);
                break;
                case 12:
                    g.drawImage( binBigShop_And.loadRawTemp(81),pic1x,pic1y,0);
                    binBigShop_And.loadRawTemp(82);
                    g.drawImage( binBigShop_And.imgImageTemp,pic2x,pic2y,24);
                    //轻轻划动选择游戏等级
                    binBigShop_And.loadRawTemp(84);
                    g.drawImage( binBigShop_And.imgImageTemp,pic3x,234,3);
                    break;

                case 13:
                    g.drawImage( binBigShop_And.loadRawTemp(81),pic1x,pic1y,0);
                    binBigShop_And.loadRawTemp(82);
                    g.drawImage( binBigShop_And.imgImageTemp,pic2x,pic2y,24);
                    //轻轻划动选择游戏等级
                    binBigShop_And.loadRawTemp(84);
                    g.drawImage( binBigShop_And.imgImageTemp,pic3x,pic3y,3);
                    break;

                case 14:
                    g.drawImage( binBigShop_And.loadRawTemp(81),pic1x,pic1y,0);
                    binBigShop_And.loadRawTemp(82);
                    g.drawImage( binBigShop_And.imgImageTemp,pic2x,pic2y,24);
                    //轻轻划动选择游戏等级
                    binBigShop_And.loadRawTemp(84);
                    g.drawImage( binBigShop_And.imgImageTemp,pic3x,234,3);
                    iSecondPicFrame=0;
                    break;
                case 15 :
                case 16 :
                case 17 :
                    g.drawImage( binBigShop_And.loadRawTemp(81),pic1x,pic1y,0);
                    binBigShop_And.loadRawTemp(82);
                    g.drawImage( binBigShop_And.imgImageTemp,pic2x,pic2y,24);
                    binBigShop_And.loadRawTemp(84);
                    g.drawImage( binBigShop_And.imgImageTemp,pic3x,234,3);

                    //being to show 女郎花
                    binBigShop_And.loadRawTemp(85);
                    g.drawImage( binBigShop_And.imgImageTemp,pic4x+(((iSecondPicFrameCount /2 )- iSecondPicFrame)*260/iSecondPicFrameCount),pic4y,24);

                    iSecondPicFrame ++;
                    if (iSecondPicFrame > (iSecondPicFrameCount/2)) {
                        iMovieFrames = 18;
                    }
                    break;

                //asume to enter the big map
                case 18:
                    GameMain.digAlpha.setAlpha( 0 );
                    GameMain.digAlpha.initImage( GameMain.zBigMapImgs.loadRawTemp(45), UI.cw ,UI.ch );
                    GameMain.digAlpha.Init( GameMain.zBigMapImgs.imgImageTemp.getWidth(),
                    GameMain.zBigMapImgs.imgImageTemp.getHeight() );
                    GameMain.digAlpha.paint( g, pic5x,pic5y, 1 );
                    iMovieFrames = 19;
                    break;
                case 19:
                case 20:
                case 21:
                    GameMain.digAlpha.paint( g, pic5x,pic5y, 1 );

                    if ( GameMain.digAlpha.getAlpha() == 100 ) {
                        iMovieFrames = 22;
                    }
                break;
                case 22:
                    GameMain.digAlpha.setAlpha( 0 );
                    GameMain.zBigMapImgs.loadRawTemp(45);
                    g.drawImage( GameMain.zBigMapImgs.imgImageTemp,pic5x,pic5y,0 );

                    GameMain.digAlpha.initImage( GameMain.zBigMapImgs.loadRawTemp(48), UI.cw ,UI.ch );
                    GameMain.digAlpha.Init( GameMain.zBigMapImgs.imgImageTemp.getWidth(),
                    GameMain.zBigMapImgs.imgImageTemp.getHeight() );
                    GameMain.digAlpha.paint( g, pic6x,pic6y, 1 );
                    iMovieFrames = 23;
                    break;
                case 23:
                case 24:
                case 25:
                    GameMain.zBigMapImgs.loadRawTemp(45);
                    g.drawImage( GameMain.zBigMapImgs.imgImageTemp,pic5x,pic5y,0 );
                    GameMain.digAlpha.paint( g, pic6x,pic6y, 1 );

                    if ( GameMain.digAlpha.getAlpha() == 100 ) {
                        iMovieFrames = 26;
                    }
                break;
                case 26:
                    GameMain.digAlpha.setAlpha( 0 );
                    GameMain.zBigMapImgs.loadRawTemp(45);
                    g.drawImage( GameMain.zBigMapImgs.imgImageTemp,pic5x,pic5y,0 );
                    GameMain.zBigMapImgs.loadRawTemp(48);
                    g.drawImage( GameMain.zBigMapImgs.imgImageTemp,pic6x,pic6y,0 );
                    GameMain.digAlpha.initImage( GameMain.zBigMapImgs.loadRawTemp(49), UI.cw ,UI.ch );
                    GameMain.digAlpha.Init( GameMain.zBigMapImgs.imgImageTemp.getWidth(),
                    GameMain.zBigMapImgs.imgImageTemp.getHeight() );
                    GameMain.digAlpha.paint( g, pic7x,pic7y, 1 );
                    iMovieFrames = 27;
                    break;
                case 27:
                case 28:
                case 29:
                    GameMain.zBigMapImgs.loadRawTemp(45);
                    g.drawImage( GameMain.zBigMapImgs.imgImageTemp,pic5x,pic5y,0 );
                    GameMain.zBigMapImgs.loadRawTemp(48);
                    g.drawImage( GameMain.zBigMapImgs.imgImageTemp,pic6x,pic6y,0 );

                    GameMain.digAlpha.paint( g, pic7x,pic7y, 1 );

                    if ( GameMain.digAlpha.getAlpha() == 100 ) {
                        iMovieFrames = 30;
                    }
                break;
                case 30:
                    GameMain.digAlpha.setAlpha( 0 );
                    GameMain.zBigMapImgs.loadRawTemp(45);
                    g.drawImage( GameMain.zBigMapImgs.imgImageTemp,pic5x,pic5y,0 );
                    GameMain.zBigMapImgs.loadRawTemp(48);
                    g.drawImage( GameMain.zBigMapImgs.imgImageTemp,pic6x,pic6y,0 );
                    GameMain.zBigMapImgs.loadRawTemp(49);
                    g.drawImage( GameMain.zBigMapImgs.imgImageTemp,pic7x,pic7y,0 );

                    GameMain.digAlpha.initImage( GameMain.zBigMapImgs.loadRawTemp(52), UI.cw ,UI.ch );
                    GameMain.digAlpha.Init( GameMain.zBigMapImgs.imgImageTemp.getWidth(),
                    GameMain.zBigMapImgs.imgImageTemp.getHeight() );
                    GameMain.digAlpha.paint( g, pic8x,pic8y, 1 );
                    iMovieFrames = 31;
                    break;
                case 31:
                case 32:
                case 33:
                    GameMain.zBigMapImgs.loadRawTemp(45);
                    g.drawImage( GameMain.zBigMapImgs.imgImageTemp,pic5x,pic5y,0 );
                    GameMain.zBigMapImgs.loadRawTemp(48);
                    g.drawImage( GameMain.zBigMapImgs.imgImageTemp,pic6x,pic6y,0 );
                    GameMain.zBigMapImgs.loadRawTemp(49);
                    g.drawImage( GameMain.zBigMapImgs.imgImageTemp,pic7x,pic7y,0 );

                    GameMain.digAlpha.paint( g, pic8x,pic8y, 1 );

                    if ( GameMain.digAlpha.getAlpha() == 100 ) {
                        iMovieFrames = 34;
                    }
                break;
                case 34:
                    GameMain.digAlpha.setAlpha( 0 );
                    GameMain.zBigMapImgs.loadRawTemp(45);
                    g.drawImage( GameMain.zBigMapImgs.imgImageTemp,pic5x,pic5y,0 );
                    GameMain.zBigMapImgs.loadRawTemp(48);
                    g.drawImage( GameMain.zBigMapImgs.imgImageTemp,pic6x,pic6y,0 );
                    GameMain.zBigMapImgs.loadRawTemp(49);
                    g.drawImage( GameMain.zBigMapImgs.imgImageTemp,pic7x,pic7y,0 );
                    GameMain.zBigMapImgs.loadRawTemp(52);
                    g.drawImage( GameMain.zBigMapImgs.imgImageTemp,pic8x,pic8y,0 );

                    GameMain.digAlpha.initImage( GameMain.zBigMapImgs.loadRawTemp(53), UI.cw ,UI.ch );
                    GameMain.digAlpha.Init( GameMain.zBigMapImgs.imgImageTemp.getWidth(),
                    GameMain.zBigMapImgs.imgImageTemp.getHeight() );
                    GameMain.digAlpha.paint( g, pic9x,pic9y, 1 );
                    iMovieFrames = 35;
                    break;
                case 35:
                case 36:
                case 37:
                    GameMain.zBigMapImgs.loadRawTemp(45);
                    g.drawImage( GameMain.zBigMapImgs.imgImageTemp,pic5x,pic5y,0 );
                    GameMain.zBigMapImgs.loadRawTemp(48);
                    g.drawImage( GameMain.zBigMapImgs.imgImageTemp,pic6x,pic6y,0 );
                    GameMain.zBigMapImgs.loadRawTemp(49);
                    g.drawImage( GameMain.zBigMapImgs.imgImageTemp,pic7x,pic7y,0 );
                    GameMain.zBigMapImgs.loadRawTemp(52);
                    g.drawImage( GameMain.zBigMapImgs.imgImageTemp,pic8x,pic8y,0 );

                    GameMain.digAlpha.paint( g, pic9x,pic9y, 1 );

                    if ( GameMain.digAlpha.getAlpha() == 100 ) {
                        iMovieFrames = 38;
                    }
                break;
                case 38:
                case 39:
                case 40:
                case 41:
                case 42:
                    GameMain.zBigMapImgs.loadRawTemp(45);
                    g.drawImage( GameMain.zBigMapImgs.imgImageTemp,pic5x,pic5y,0 );
                    GameMain.zBigMapImgs.loadRawTemp(48);
                    g.drawImage( GameMain.zBigMapImgs.imgImageTemp,pic6x,pic6y,0 );
                    GameMain.zBigMapImgs.loadRawTemp(49);
                    g.drawImage( GameMain.zBigMapImgs.imgImageTemp,pic7x,pic7y,0 );
                    GameMain.zBigMapImgs.loadRawTemp(52);
                    g.drawImage( GameMain.zBigMapImgs.imgImageTemp,pic8x,pic8y,0 );
                    GameMain.zBigMapImgs.loadRawTemp(53);
                    g.drawImage( GameMain.zBigMapImgs.imgImageTemp,pic9x,pic9y,0 );

                    Functions.fillRect( 0 , 0 , UI.cw , UI.ch , 0xFFFFFF, (iMovieFrames-38)*20 );

                    bMovieToBigMap = true;
                break;
                case 43:
                    setMode( 13 );
                break;
                default:
                break;
            }

            binBigShop_And.loadRawTemp(64, (byte) -1, 70);
		drawBackBtn(g,binBigShop_And.imgImageTemp);
	}
	public static String url;
	
	private Image imgLast;
	private boolean isQuit;
	private static final int unfillRect[] = { 0, 40, UI.cw, UI.ch - 40 };
	public static byte activeIndex=0;
	private byte[] TextBytes;
	private int cntHot;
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
		
		case UI.KEY_SOFTKEY2:
			setMode(C.MODE_BIGMAP);
			break;
		}
			
		int y=UI.ch-96;
		int lty=y;
		switch(movieAction){
		case 0:
			lty=UI.ch-96-30-3;
			break;
		case 1:
			lty=UI.ch-96-30-3;
			movieAlpha+=20;
			if(movieAlpha>=100){
				movieAlpha=100;
				movieAction++;				
				movieSence++;
				movieFrame++;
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
		Functions.fillRect(0,0,UI.cw,UI.ch,0,movieAlpha);
		if(movieAlpha==0){		
			g.setColor(0xFFCC00);
			if(loadingTips.length==1){
				g.drawString(loadingTips[0], UI.cw>>1, lty+4, Graphics.TOP | Graphics.HCENTER);
			}else{
				for(int i=0;i<loadingTips.length;i++){
					g.drawString(loadingTips[i], (UI.cw-movieTxtW)>>1, lty+4, Graphics.TOP | Graphics.LEFT);
					lty+=32;
				}
			}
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
			 
			if(count1%3==0){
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
					if(movieDelay>0){
						movieDelay--;
						return;
					}
					movieFrame++;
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
				if(movieFrame>107)
					setMode(C.MODE_BIGMAP);
				}
		}
	}
	public static void drawDCRect(Graphics g,int rx,int ry,int rw,int rh,int bw,int bh)
	{
		g.setColor(0xE2A11F);
		g.fillRect(rx, ry, rw, rh);
		g.setColor(0xF7D7BE);
		g.fillRect(rx+bw, ry+bh, rw-bw*2, rh-bh*2);
	}
	public static void drawDCRect(Graphics g,int rx,int ry,int rw,int rh,int bw,int bh,int color1,int color2,int color3)
	{
		g.setColor(color2);
		g.fillRect(rx, ry, rw, rh);
		g.setColor(color3);
		g.fillRect(rx+bw, ry+bh, rw-bw*2, rh-bh*2);
	}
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
				setMode(C.MODE_MAINMENU);
			}else{
				setMode(C.MODE_PLAY);
				gmain.setMode(GameMain.MODE_PLAY);	
			}
		}
		
		private void toMainMenuFromMoreGame(){ 
			SoundLoop("title");
		}
		
		public void doForExit(boolean hasQuit){
			GCanvas.SoundStop();
			SoundStop();
			if(hasQuit){
				setMode(C.MODE_QUIT_TO_MOREGAME_2);
			}else{
				setMode(C.MODE_QUIT_TO_MOREGAME);
			}
		}
	
		
		public void drawHot(int x,int y){
			if(imgHot!=null){
				GCanvas.drawPartImage(imgHot, x, y, 0, (cntHot%5)/3*10, 22, 10);
				cntHot=(cntHot+1)%50;
			}
		}
	private void initGJ(){	
	}
	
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
	               if(end>= s.length()){
	            	   end=   s.length(); 
	            	   }
				if(start<end)
					g.drawString(s.substring(start, end), X, i * 30+y, anchor);
	            }
			}
	private void changeModeGJ(){
		switch (mode) {
		case C.MODE_MAINMENU:
			isQuit=false;
			imgLast=null;
			break;
		case C.MODE_PLAY:
			imgHot=null;	
			break;
		case C.MODE_CONNECT:
			cntConnect=0;
			break;
		case C.MODE_ACTIVE:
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
			iPageAll=activeIntro.lines/D.Help_LinesPage;
			if(iLineAll%D.Help_LinesPage!=0){
				iPageAll++;
			}
			iCurPage=0;
			iCurLine=0;
			break;
		case C.MODE_QUIT_TO_MOREGAME_2:
			if(imgLast==null)	try{
				imgLast=Image.createImage("/last.png");
			}catch (Exception e) {
				
			}
			break;
		case C.MODE_MORE_GAME:
			SoundStop();
			STA.ucsms.openUrl("url");
			break;
		case C.MODE_ACTIVE_Intro:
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
		case C.MODE_RESULT:
			paintResult(g);			
			break;
		case C.MODE_CONNECT:
			paintConnect(g);			
			break;
		case C.MODE_ACTIVE:
		case C.MODE_ACTIVE_Intro:
			paintActiveIntro(g);
			break;
		case C.MODE_QUIT_TO_MOREGAME_2:
			paintQuit(g);
			break;
		case C.MODE_QUIT_TO_MOREGAME:
			paintQuitToMoreGame(g);
			break;
		case C.MODE_MORE_GAME:
			if(bMustQuitToConnect()|| bQuitNoDraw)
				break;
			PubCode.paintSysPause();
		GCanvas.AddBtnAndRemoveOld(UI.KEY_SOFTKEY1, 0, 0, UI.cw, UI.ch);
	    if (GCanvas.iKeyPress == UI.KEY_SOFTKEY1) {
            GCanvas.ClearBtn();
            GCanvas.enableSysPause(true);
            toMainMenuFromMoreGame();
            setMode(C.MODE_MAINMENU);
        }
		break;
		}
	}
	private void paintResult(Graphics g){
	}
	public void changeToResult(){
		setMode(C.MODE_RESULT);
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
		for(int i=0;i<cntConnect/5;i++)
			g.fillRect(x - 1 - 16 + i * space, y + h + 5, 2, 2);
	}
	public void paintActiveIntro(Graphics g) {
	    switch (GCanvas.iKeyPress) {
	        case UI.KEY_SOFTKEY1:
	        	switch(mode){
	        	case C.MODE_ACTIVE:
	        		setMode(C.MODE_CONNECT);
	        		break;
	        	case C.MODE_ACTIVE_Intro:
	        		setMode(C.MODE_ACTIVE);
	        		break;
	        	}
	        	break;
	        case UI.KEY_SOFTKEY2:            
	            switch(mode){
	            case C.MODE_ACTIVE:
	            	setMode(C.MODE_ACTIVE_Intro);
	        		break;
	        	case C.MODE_ACTIVE_Intro:
	        		setPreLoadingMode(C.MODE_MAINMENU);
	            	break;
	            }
	            break;
	    }
	    
		switch (GCanvas.iKeyDown) {
		case UI.KEY_NUM2:
		case UI.KEY_UP_ARROW:
		case UI.KEY_NUM2_2:
			if (iLineAll>D.Help_LinesPage) {
				iCurLine=GCanvas.prevOption(iCurLine, iLineAll-D.Help_LinesPage,false);
				iauoy=4;
			}
			break;
		case UI.KEY_NUM8:
		case UI.KEY_DOWN_ARROW:
		case UI.KEY_NUM8_2:
			if (iLineAll>D.Help_LinesPage) {
				iCurLine=GCanvas.nextOption(iCurLine, iLineAll-D.Help_LinesPage,false);
				iadoy=4;
			}
			break;
		}
	    
	    g.setColor(0xFFFFE1);
	    g.fillRect(0, 0, UI.cw, UI.ch);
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
	    if(tY < 0)
	    g.fillTriangle((UI.cw >> 1), 2, (UI.cw >> 1) - 6, 6, (UI.cw >> 1)+6, 6);
	    if(tY > clipH - line*30)
	    	g.fillTriangle((UI.cw >> 1), UI.ch - 2, (UI.cw >> 1) - 6, UI.ch - 6, (UI.cw >> 1)+6, UI.ch - 6);
	    }
	    drawOKBtn("确认", 0xffffff);
	    drawBackBtn("退出", 0xffffff);
	    switch (GCanvas.iKeyPress) {
	        case UI.KEY_SOFTKEY1:
	        	GCanvas.enableSysPause(false);
	        	setMode(C.MODE_CONNECT);
	        	break;
	        case UI.KEY_SOFTKEY2:
	        	GCanvas.Quit();
	        	break;
	        case UI.KEY_NUM2:
			case UI.KEY_UP_ARROW:
			case UI.KEY_NUM2_2:
			tY+=30;
			if(tY> 0)
				tY = 0;
			break;
			case UI.KEY_NUM8:
			case UI.KEY_DOWN_ARROW:
			case UI.KEY_NUM8_2:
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
	    case UI.KEY_SOFTKEY1:
	    case UI.KEY_SOFTKEY3:
	    case UI.KEY_NUM5:
	    case UI.KEY_NUM5_2:
	    	  setMode(C.MODE_QUIT_TO_MOREGAME_2);
	    	  break;
	      case UI.KEY_SOFTKEY2:
	          
	          setMode(C.MODE_MAINMENU);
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
	    case UI.KEY_SOFTKEY1:
	    case UI.KEY_SOFTKEY3:
	    case UI.KEY_NUM5:
	    case UI.KEY_NUM5_2:
	    	isQuit=true;
	    	 setMode(C.MODE_MORE_GAME);
	    	break;
	    case UI.KEY_SOFTKEY2:
	        GCanvas.Quit();
	        break;
	    
	    }
		
	}

	
	public static Bin binMoregame;
	public static int iMark;
	public static int  [] iRMSChengJiu = new int[30];
	
    private int iCountGameRec1;
    
    // Draws the source region of img at (posx, posy); anchor bits: 8 right, 32 bottom, 1 hcenter, 2 vcenter
    public static void drawPartImage(Graphics g,Image img,int posx,int posy,int srcx,int srcy,int srcw,int srch,int anchor ){
	    	int x = posx;
	    	int y = posy;
	    	if((anchor&8)==8){
	    		x-=srcw;
	    	}
	    	
	    	if((anchor&0x20)==32){
	    		y-=srch;
	    	}
	    	
	    	if((anchor&1)==1){
	    		x-=(srcw>>1);
	    	}
	    	
	    	if((anchor&2)==2){
	    		y-=(srch>>1);
	    	}
	    	g.setClip(x,y,srcw,srch);
	    	g.drawImage(img,x-srcx,y-srcy,20);
	    	g.setClip(0,0,UI.cw,UI.ch);
	    }
    public static void sendSms(){
    GCanvas.enableSysPause(false);
	iMark ++;
    }
    public void SmsSendEnd(int success){
    }
	
	    // Draws the background: the start group on larger builds, a plain frame otherwise
	    public void drawBG()
	    {
	    
	 	if(E.JarSize>250){
				   startGroups.loadRawGroup(0);
			    startGroups.draw(UI.cw>>1,UI.ch>>1,0);		
	    	return;
	 	}
	 	else
	 		{
			drawDCRect(GCanvas.g,0,0,UI.cw,UI.ch,2,2);
	 		return;
	 		}
	 	}
	
	
	public void drawQQNetOKBtn (String txt,int color ){
		drawOKBtn( txt, 0xffffff, color );	
}
		public void drawQQNetBackBtn ( String txt,int color  ) {		
			drawBackBtn( txt, 0xffffff,color );
		}
	public void enableSysPause(boolean off){
		GCanvas.enableSysPause(off);	
	}
	
	
	public void cancelFromUpload(){
		
		setMode(C.MODE_MAINMENU);
		
	}

	
	public void backToMM(){
		
		setMode(C.MODE_MAINMENU);
		
	}
	
	public void backToGM(){
		
		setMode(C.MODE_PLAY);
		gmain.setMode(GameMain.MODE_MENU);
		
	}
	
	public void pressPay(int index){
	}
	
	
	/**
	 * Scrolls the title image from right to left inside the given strip.
	 */
	public  void drawMarquee(Graphics g ,Image imgTitle ,int x ,int y ,int w ){
		g.setClip(x,y,w,imgTitle.getHeight());
		
		g.setColor(0xffffff);
		g.drawImage(imgTitle,marqueeX ,y,20);
		if(iCountGameRec1==0 ){
			marqueeX-=2;
		}
		
		if(marqueeX<-imgTitle.getWidth())
			marqueeX=UI.cw;
		g.setClip(0,0,UI.cw,UI.ch);
	}
	
	protected void  init_GameRecommend(){
		
	 }
	
	/**
	 * Draws the left arrow and the right arrow (the same image rotated by 180 degrees);
	 * the pressed arrow is shifted outwards by 5 pixels.
	 */
	protected void drawArrLR(Graphics g,int Larrx,int Rarrx,int arry,int anL,int anR ){
g.drawImage(binMoregame.loadRawTemp(1),Larrx-(ArrowLRCount==1?5:0),arry,anL);
g.drawRegion(binMoregame.loadRawTemp(1), 0,0, binMoregame.loadRawTemp(1).getWidth(), binMoregame.loadRawTemp(1).getHeight(), 3, Rarrx+(ArrowLRCount==2?5:0),arry,anR);
	}
	private void setDownGift(){
	    	if(UI.ch>=220){
	    		if(isActived){
	    	getDownGift=true;
	    	byte ch =(byte)(getDownGift?1:0);
	    	GCanvas.writeRMSByte(ch,15217);
	    	GCanvas.SaveRMS();
	    		}
	    	}
	    }
	
protected void  paint_GameRecommend(Graphics g , int Width ,int Height ){
}
	/**
	 * Draws the blinking "more games" button in the bottom right corner and registers its touch area.
	 */
	private  void paint_GameRecButton(Graphics g) {
		iCountGameRec1++;
		iCountGameRec1 &= 0x03;
		// button background, upper or lower half of the image depending on the blink phase
		Image img=binMoregame.loadRawTemp(4);
		g.drawRegion(img, 0, (iCountGameRec1 < 2 ? 0 : binMoregame.loadRawTemp(4).getHeight() / 2), binMoregame.loadRawTemp(4).getWidth(), binMoregame.loadRawTemp(4).getHeight() / 2, 0, UI.cw,
				UI.ch, 40);

		img=binMoregame.loadRawTemp(6);
		g.drawImage(img, UI.cw - 10, UI.ch - 4 + (iCountGameRec1 < 2 ? 0 : 2), 40);

		img=binMoregame.loadRawTemp(7);
		g.drawImage(img, UI.cw - 95 + (iCountGameRec1 >= 2 ? 2 : 0), UI.ch - 6, 36);
		GCanvas.AddBtnAndRemoveOld(UI.KEY_SOFTKEY2, UI.cw - 80, UI.ch - 50, 80, 50);
		
	}

	public void drawNumberB(int Num ,int x ,int y ,int anc ){
		if(GameMain.binBigmap_And ==null){
			try{
				GameMain.binBigmap_And =new Bin(R.raw.bigmapandroid ,13,13);
				GameMain.binBigmap_And .close();
			}catch(Exception e){
				System.out.println("\u6570\u7ec4\u56fe\u7247\u8f7d\u5165\u5931\u8d25");
			e.printStackTrace();
				}
			}
		
		GameMain.binBigmap_And .loadRawTemp(6);
		drawNumber(GameMain.binBigmap_And .imgImageTemp,Num,x,y,anc);
	}
	
	public void drawNumberS(int Num ,int x ,int y ,int anc ){
		if(GameMain.binBigmap_And ==null){
			try{
				GameMain.binBigmap_And =new Bin(R.raw.bigmapandroid ,13,13);
				GameMain.binBigmap_And .close();
			}catch(Exception e){
				System.out.println("\u6570\u7ec4\u56fe\u7247\u8f7d\u5165\u5931\u8d25");
			e.printStackTrace();
				}
			}
		
		GameMain.binBigmap_And .loadRawTemp(3);
		drawNumber(GameMain.binBigmap_And .imgImageTemp,Num,x,y,anc);
	}
	
	// Draws Num (up to five digits) from a strip of pic digit cells; anchor 17 centres it around x, others draw from x
	public static void drawNumber(Image img,int Num,int pic,int x,int y,int anchor){
		
			int w=img.getWidth();
			int h=img.getHeight();
	if(anchor!=17){
		if (Num < 10) {
			Functions.drawPartImage(img, x +(w / pic) * 0, y, (Num) * w / pic, 0, w / pic,
					h, 0);
		} else if (Num < 100) {

			Functions.drawPartImage(img, x +(w / pic) * 1, y, (Num % 10) * w / pic, 0, w
					/ pic, h, 0);
			Functions.drawPartImage(img, x +(w / pic) * 0, y, (Num / 10) * w / pic, 0, w
					/ pic, h, 0);
		} else if (Num < 1000) {

			Functions.drawPartImage(img, x +(w / pic) * 2, y, (Num % 10) * w / pic, 0, w
					/ pic, h, 0);
			Functions.drawPartImage(img, x +(w / pic) * 1, y, (Num % 100 / 10) * w / pic, 0, w
					/ pic, h, 0);

			Functions.drawPartImage(img, x +(w / pic) * 0, y, (Num % 1000 / 100) * w / pic, 0, w
					/ pic, h, 0);
		} else if (Num < 10000) {

			Functions.drawPartImage(img, x +(w / pic) * 3, y, (Num % 10) * w / pic, 0, w
					/ pic, h, 0);
			Functions.drawPartImage(img, x +(w / pic) * 2, y, (Num % 100 / 10) * w / pic, 0, w
					/ pic, h, 0);
			Functions.drawPartImage(img, x +(w / pic) * 1, y, (Num % 1000 / 100) * w / pic, 0, w
					/ pic, h, 0);
			Functions.drawPartImage(img, x +(w / pic) * 0, y, (Num % 10000 / 1000) * w / pic, 0, w
					/ pic, h, 0);
		} else {

			Functions.drawPartImage(img, x +(w / pic) * 4, y, (Num % 10) * w / pic, 0, w
					/ pic, h, 0);
			Functions.drawPartImage(img, x +(w / pic) * 3, y, (Num % 100 / 10) * w / pic, 0, w
					/ pic, h, 0);
			Functions.drawPartImage(img, x +(w / pic) * 2, y, (Num % 1000 / 100) * w / pic, 0, w
					/ pic, h, 0);
			Functions.drawPartImage(img, x +(w / pic) * 1, y, (Num % 10000 / 1000) * w / pic, 0, w
					/ pic, h, 0);
			Functions.drawPartImage(img, x +(w / pic) * 0, y, (Num % 100000 / 10000) * w / pic, 0, w
					/ pic, h, 0);
		}
	}
		else {
			if (Num < 10) {
				Functions.drawPartImage(img, x +(w / pic) * 0, y, (Num) * w / pic, 0, w / pic,
						h, 0);
			} else if (Num < 100) {

				Functions.drawPartImage(img, x +(w / pic) * 1-w/pic, y, (Num % 10) * w / pic, 0, w
						/ pic, h, 0);
				Functions.drawPartImage(img, x +(w / pic) * 0-w/pic, y, (Num / 10) * w / pic, 0, w
						/ pic, h, 0);
			} else if (Num < 1000) {

				Functions.drawPartImage(img, x +(w / pic) * 2-w/pic*15/10, y, (Num % 10) * w / pic, 0, w
						/ pic, h, 0);
				Functions.drawPartImage(img, x +(w / pic) * 1-w/pic*15/10, y, (Num % 100 / 10) * w / pic, 0, w
						/ pic, h, 0);

				Functions.drawPartImage(img, x +(w / pic) * 0-w/pic*15/10, y, (Num % 1000 / 100) * w / pic, 0, w
						/ pic, h, 0);
			} else if (Num < 10000) {

				Functions.drawPartImage(img, x +(w / pic) * 3-w/pic*20/10, y, (Num % 10) * w / pic, 0, w
						/ pic, h, 0);
				Functions.drawPartImage(img, x +(w / pic) * 2-w/pic*20/10, y, (Num % 100 / 10) * w / pic, 0, w
						/ pic, h, 0);
				Functions.drawPartImage(img, x +(w / pic) * 1-w/pic*20/10, y, (Num % 1000 / 100) * w / pic, 0, w
						/ pic, h, 0);
				Functions.drawPartImage(img, x +(w / pic) * 0-w/pic*20/10, y, (Num % 10000 / 1000) * w / pic, 0, w
						/ pic, h, 0);
			} else {

				Functions.drawPartImage(img, x +(w / pic) * 4-w/pic*25/10, y, (Num % 10) * w / pic, 0, w
						/ pic, h, 0);
				Functions.drawPartImage(img, x +(w / pic) * 3-w/pic*25/10, y, (Num % 100 / 10) * w / pic, 0, w
						/ pic, h, 0);
				Functions.drawPartImage(img, x +(w / pic) * 2-w/pic*25/10, y, (Num % 1000 / 100) * w / pic, 0, w
						/ pic, h, 0);
				Functions.drawPartImage(img, x +(w / pic) * 1-w/pic*25/10, y, (Num % 10000 / 1000) * w / pic, 0, w
						/ pic, h, 0);
				Functions.drawPartImage(img, x +(w / pic) * 0-w/pic*25/10, y, (Num % 100000 / 10000) * w / pic, 0, w
						/ pic, h, 0);
			}
	}
	}
	
	// Same as above for a strip of ten digit cells
	public static void drawNumber(Image img,int Num,int x,int y,int anchor){
		
			int w=img.getWidth();
			int h=img.getHeight();
	if(anchor!=17){
		if (Num < 10) {
			Functions.drawPartImage(img, x +(w / 10) * 0, y, (Num) * w / 10, 0, w / 10,
					h, 0);
		} else if (Num < 100) {

			Functions.drawPartImage(img, x +(w / 10) * 1, y, (Num % 10) * w / 10, 0, w
					/ 10, h, 0);
			Functions.drawPartImage(img, x +(w / 10) * 0, y, (Num / 10) * w / 10, 0, w
					/ 10, h, 0);
		} else if (Num < 1000) {

			Functions.drawPartImage(img, x +(w / 10) * 2, y, (Num % 10) * w / 10, 0, w
					/ 10, h, 0);
			Functions.drawPartImage(img, x +(w / 10) * 1, y, (Num % 100 / 10) * w / 10, 0, w
					/ 10, h, 0);

			Functions.drawPartImage(img, x +(w / 10) * 0, y, (Num % 1000 / 100) * w / 10, 0, w
					/ 10, h, 0);
		} else if (Num < 10000) {

			Functions.drawPartImage(img, x +(w / 10) * 3, y, (Num % 10) * w / 10, 0, w
					/ 10, h, 0);
			Functions.drawPartImage(img, x +(w / 10) * 2, y, (Num % 100 / 10) * w / 10, 0, w
					/ 10, h, 0);
			Functions.drawPartImage(img, x +(w / 10) * 1, y, (Num % 1000 / 100) * w / 10, 0, w
					/ 10, h, 0);
			Functions.drawPartImage(img, x +(w / 10) * 0, y, (Num % 10000 / 1000) * w / 10, 0, w
					/ 10, h, 0);
		} else {

			Functions.drawPartImage(img, x +(w / 10) * 4, y, (Num % 10) * w / 10, 0, w
					/ 10, h, 0);
			Functions.drawPartImage(img, x +(w / 10) * 3, y, (Num % 100 / 10) * w / 10, 0, w
					/ 10, h, 0);
			Functions.drawPartImage(img, x +(w / 10) * 2, y, (Num % 1000 / 100) * w / 10, 0, w
					/ 10, h, 0);
			Functions.drawPartImage(img, x +(w / 10) * 1, y, (Num % 10000 / 1000) * w / 10, 0, w
					/ 10, h, 0);
			Functions.drawPartImage(img, x +(w / 10) * 0, y, (Num % 100000 / 10000) * w / 10, 0, w
					/ 10, h, 0);
		}
	}
		else {
			if (Num < 10) {
				Functions.drawPartImage(img, x +(w / 10) * 0-w/20+4, y, (Num) * w / 10, 0, w / 10,
						h, 0);
			} else if (Num < 100) {

				Functions.drawPartImage(img, x +(w / 10) * 1-w/10, y, (Num % 10) * w / 10, 0, w
						/ 10, h, 0);
				Functions.drawPartImage(img, x +(w / 10) * 0-w/10, y, (Num / 10) * w / 10, 0, w
						/ 10, h, 0);
			} else if (Num < 1000) {

				Functions.drawPartImage(img, x +(w / 10) * 2-w/10*15/10, y, (Num % 10) * w / 10, 0, w
						/ 10, h, 0);
				Functions.drawPartImage(img, x +(w / 10) * 1-w/10*15/10, y, (Num % 100 / 10) * w / 10, 0, w
						/ 10, h, 0);

				Functions.drawPartImage(img, x +(w / 10) * 0-w/10*15/10, y, (Num % 1000 / 100) * w / 10, 0, w
						/ 10, h, 0);
			} else if (Num < 10000) {

				Functions.drawPartImage(img, x +(w / 10) * 3-w/10*20/10, y, (Num % 10) * w / 10, 0, w
						/ 10, h, 0);
				Functions.drawPartImage(img, x +(w / 10) * 2-w/10*20/10, y, (Num % 100 / 10) * w / 10, 0, w
						/ 10, h, 0);
				Functions.drawPartImage(img, x +(w / 10) * 1-w/10*20/10, y, (Num % 1000 / 100) * w / 10, 0, w
						/ 10, h, 0);
				Functions.drawPartImage(img, x +(w / 10) * 0-w/10*20/10, y, (Num % 10000 / 1000) * w / 10, 0, w
						/ 10, h, 0);
			} else {

				Functions.drawPartImage(img, x +(w / 10) * 4-w/10*25/10, y, (Num % 10) * w / 10, 0, w
						/ 10, h, 0);
				Functions.drawPartImage(img, x +(w / 10) * 3-w/10*25/10, y, (Num % 100 / 10) * w / 10, 0, w
						/ 10, h, 0);
				Functions.drawPartImage(img, x +(w / 10) * 2-w/10*25/10, y, (Num % 1000 / 100) * w / 10, 0, w
						/ 10, h, 0);
				Functions.drawPartImage(img, x +(w / 10) * 1-w/10*25/10, y, (Num % 10000 / 1000) * w / 10, 0, w
						/ 10, h, 0);
				Functions.drawPartImage(img, x +(w / 10) * 0-w/10*25/10, y, (Num % 100000 / 10000) * w / 10, 0, w
						/ 10, h, 0);
			}
	}
	}

		// Loads the achievement values from the record store
		public static void loadChengJiu(){	

			for (int i=0;i<30;i++){
				iRMSChengJiu [i]=GCanvas.readRMSValue(RMS.KEY_chengjiu, i);
				System.out.print("iRMSChengJiu ["+i+"]=="+iRMSChengJiu [i]+"  ");
			}
			
		}
		// Saves the achievement values
		public static void saveChengJiu(){
			// Writes the 30 values under record 16164, where loadChengJiu reads them back.
			for (int i=0;i<30;i++)
			GCanvas.writeRMSValue(iRMSChengJiu [i],RMS.KEY_chengjiu, i);		
			GCanvas.SaveRMS();
		
		}
}
