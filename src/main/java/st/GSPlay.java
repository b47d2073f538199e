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

public class GSPlay implements GroupBin {
	public static GameMain gmain;
	public GCanvas cv;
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
	public static int mode;

	public CEasyTeach easyTeach;
	private final int imainmenuControl = 0, imainmenuCut1 = 1,
			imainmenuCut2 = 2, imainmenuCut3 = 3;
	private int iCutDirection = 0;
	private int iAngleEarth = 0;
	private boolean bAngle = true;
	private int iItemFrameCount = 0;
	private boolean doUnlock = false;
	private boolean doUnlockScene = false;
	private int unlockFrame = 0;
	private int unlockSceneFrame = 0;
	public static Bin zmainmenuImgs;
	private Bin zMovieBin;
	private final int iSelSceneBig = 0;
	private final int iSelSceneCutCount = 5;
	private final int iSelSceneSmall = 3;
	private int iSelSceneCut = 0;
	private boolean bSelSceneChangeState = false;
	private int pangle = 0;
	private int pStep = 1;
	private int gateFrame = 1;
	private int gateStep = 0;
	private int gateFrames = 0;
	private int spFrame = 0;
	private int sceneOffsetY = 0;
	private int sceneOffsetSteps = 1;
	/**
	 * Each pair is one scene preview entry. The set holds six scenes, while sceneName lists only
	 * two names.
	 */
	private int scenePreviewAction[][] = { { 1, 5 }, { 10, 1 }, { 6, 4 },
			{ 11, 1 }, { 12, 4 }, { 16, 5 } };
	/**
	 * Level counts at which a level icon is shown, in ascending order.
	 */
	private int showLevelIcon[] = { 6, 13, 19, 26, 34 };
	private int levelFrame = 0;
	private boolean showLevelEffect = false;
	private String sceneName[] = { "沉睡的遗迹", "" };
	// power
	private int iSelCol = 0, iSelRow = ((E.USE_POWERBOOK) ? (0) : (1));
	private final int[][] powerItemName = new int[][] {
			new int[] { 8, 9, 7, 10, 11, 0 }, new int[] { 5, 2, 3, 1, 4, 6 } };
	/**
	 * Each value lines up by row and column with powerItemName. -1 marks a slot that has no listed
	 * value.
	 */
	private final int[][] powerItemValue = {
			new int[] { 10, 30, 50, 70, 100, -1 },
			new int[] { 500, 500, 1000, 2000, 3500, -1 } };
	private int crabX = UI.cw, crabY = UI.ch - 6;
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
	private String[][] powerItemNames = { { "岩石鉴定书", "金矿鉴定书", "钻石鉴定书",
			"彩魂鉴定书", "宝物鉴定书", "初始普通钩", }, { "疾风火影钩", "穿山碎甲钩", "点石成金钩", "激光瞄准钩",
			"恭喜发财钩", "超级赛亚钩", } };
	String itemInfo[] = null;
	private boolean firstChallengeTip = false;
	private boolean firestBigShopTip = false;
	private int infoY = 100;
	private boolean bsInfoOpening = true;
	private boolean bsInfoShowing = false;
	private int feeIngot = 0;
	private String shopItemName[] = { "初始普通钩", "激光瞄准钩", "穿山碎甲钩",
			"点石成金钩", "恭喜发财钩", "疾风火影钩", "超级赛亚钩" };
	private int iSelShopItem = 0;
	private int siIndex = 0;

	int shopFontColorUp = 0xffffff;
	int shopFontColorBack = 0;

	public int iCount0 = 0;

	/**
	 * These N5800 tables reorder the same items so that row 0 ends with the super hook and row 1
	 * starts with the basic hook. The info, name and value tables must keep the same order.
	 */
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

	private boolean canQuickGame = false;
	private String dot = "";
	private int movieFrame = 0;
	private int movieAlpha = 0;
	private boolean doFadeOut = false;
	private boolean doFadeIn = false;

	private int movieDelay = 0;

	private int iSecondPicFrame = 0;
	private int iSecondPicFrameCount = 15;

	private int movieAction = 0;
	private int movieSence = 0;
	private String introStr = "想成为亿万富豪吗？那就快来体验全新的黄金矿工吧！获得《新黄金矿工》完整版，只须激活费用"
			+ 12
			+ "元，一次激活终身使用（需要使用CMWAP联网，如果您以前成功激活了本游戏，则本次激活不会收费）！";
	private String introStr2 = "尊敬的用户，您即将购买：\n游戏名称：新黄金矿工\n服务提供商：星河软件\n资费说明："
			+ 12 + "元\n\n点击“确认”按钮确认购买。\n中国移动。";
	private int cntConnect = 0;
	private Text activeIntro = new Text();
	private int tY = 0;

	// marqueen
	public int marqueenX = UI.cw - 34;

	boolean toRecommandFromQuit = false;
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

	public static Dialog tipsDlg;

	PubCode code;

	public GSPlay(GCanvas canvas) {
		super();

		this.cv = canvas;
		// -1 means no mode has been chosen yet. Because mode is static, creating a new GSPlay
		// resets it for every reader.
		mode = -1;
		code = new PubCode(this);
	}

	public void _loading(int cntLoading) throws Exception {
		// Each call runs one loading stage picked by cntLoading / 10, so a caller stepping by one
		// repeats a stage ten times. For example, 0..9 build GameMain and read saves, 10..19 call
		// loadBins, and 105 lands in stage 10.
		switch (cntLoading / 10) {
		case 0:
			gmain = new GameMain(this);
			// Load RecordStore
			GCanvas.LoadRMS();
			gmain.loadGame();
			Mission.loadMission();
			Level.loadLevel();
			// Tip values are read from record 14417 only when no array exists yet, so a later pass
			// through stage 0 keeps the values already in memory.
			if (GameMain.TishiValue == null) {
				GameMain.TishiValue = new int[32];
				for (int i = 0; i < 32; i++) {
					GameMain.TishiValue[i] = GCanvas
							.readRMSValue(14417, i);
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
			// Each Bin is built and then closed straight away. Other code reaches it through
			// getBin or the static fields and opens it when needed, as loadBins does with binRaw.
			GameMain.miscImgs = new Bin(R.raw.misc, 131, 131);
			GameMain.miscImgs.close();
			break;
		case 5:
			GameMain.catchthingImgs = new Bin(R.raw.catchthing, 96, 96);
			GameMain.catchthingImgs.close();
			GameMain.catchthingImgsAnroid = new Bin(R.raw.catchthinganroid, 83, 83);
			GameMain.catchthingImgsAnroid.close();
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
			binEffect_and = new Bin(R.raw.androideffect, 46, 46);
			binEffect_and.close();
			break;
		case 8:
			GameMain.binBigmap_And = new Bin(R.raw.bigmapandroid, 13, 13);
			GameMain.binBigmap_And.close();
			binBigMap_AndBin = new Bin(R.raw.androidbigmap, 6, 6);
			binBigMap_AndBin.close();
			break;
		case 9:
			Sprite.initSimpleGroups(Data.groupsData, Data.groupsDataSize);
			break;
		case 10:
			// Stage 10 has no break and falls into default, which only breaks. Any stage added
			// after it needs its own case.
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
		Debug.print("loading.....", (byte) 1);
		// initGJ runs before any Bin is read here, so whatever it sets up is ready before the
		// dialog is created.
		initGJ();
		binRaw = new Bin(R.raw.raw, 3, 3);
		binRaw.close();
		// Dialog is built from entry 2 of binRaw, so the Bin is opened only for this call and
		// closed again right after.
		tipsDlg = new Dialog(binRaw.open(2), this);
		binRaw.close();
	}

	public static SoundPool sp;
	public static int[] sndPoolStreamID;

	public static void loadSound() {
		// Allows at most 3 sounds at once. Stream type 3 matches AudioManager.STREAM_MUSIC, so
		// volume keys set for media control these effects.
		sp = new SoundPool(3, 3, 0);
		// Despite the name, these are sample IDs from SoundPool.load, not stream IDs. The index is
		// the sound's slot: 0 bad, 1 bomb, 2 button, 3 colorsoul, 4 combo, 5 good, 6 miss.
		sndPoolStreamID = new int[7];
		// load is asynchronous, so a sample may not play if it is triggered before SoundPool
		// finishes decoding it.
		sndPoolStreamID[0] = sp.load(STA.sta, R.raw.bad, 0);
		sndPoolStreamID[1] = sp.load(STA.sta, R.raw.bomb, 0);
		sndPoolStreamID[2] = sp.load(STA.sta, R.raw.button, 0);
		sndPoolStreamID[3] = sp.load(STA.sta, R.raw.colorsoul, 0);
		sndPoolStreamID[4] = sp.load(STA.sta, R.raw.combo, 0);
		sndPoolStreamID[5] = sp.load(STA.sta, R.raw.good, 0);
		sndPoolStreamID[6] = sp.load(STA.sta, R.raw.miss, 0);
	}

}
