/*
 * Collects build switches and tuning values: feature and debug flags, vendor and screen-style
 * choices, map settings, timer ticks, sound limits, cache sizes and logo timings. Nearly all are
 * static final literals, so the compiler fixes any branch that tests them. isD508Lite and the
 * three bEnable effect flags at the end are plain statics and can be changed at run time. The
 * double-buffer size and useHoleSnare are worked out at class load from values in other classes.
 */
package st;

import com.dralatec.pub.UI;


public class Config {

	private static final boolean _N = false;
	private static final boolean _Y = true;

	public static final boolean DefaultEnableVibra = false;
	public static final boolean DefaultEnableLight = false;
	/**
	 * Each follows its Default flag, so changing a default changes the matching Enable value too.
	 */
	public static final boolean EnableVibra = DefaultEnableVibra;
	public static final boolean EnableLight = DefaultEnableLight;
	public static final boolean EnableTiShi = false;
	public static final int EnableTishFreq = 1;

	public static final byte DEBUG_PRI = 0;
	public static final boolean PRINT_HIGHER_THAN_DEBUG_PRI = true;

	public static final boolean UseAlpha = true;
	public static final boolean ShowDebug = false;
	public static final boolean VisitWap = false;
	public static final byte VENDOR_NULL = 0;
	public static final byte VENDOR_CMCC_MOSUN = 1;
	public static final byte VENDOR_CMCC_COLOR = 2;
	public static final byte VENDOR_CUTC_MOSUN = 3;
	public static final byte VENDOR_CUTC_FLD = 4;
	public static final byte VENDOR_SamSung = 5;
	public static final byte VENDOR_QQ_MOSUN = 6;
	/**
	 * The chosen vendor is 6, the same value as VENDOR_QQ_MOSUN.
	 */
	public static final byte VENDOR = 6;



	public static final byte N97_STYLE_FULLSCREEN_VETTICAL = 0;
	public static final byte N97_STYLE_FULLSCREEN_HORIZONTAL = 1;
	public static final byte N97_STYLE_NOFULLSCREEN_VETTICAL_USEKEYPAD = 2;
	public static final byte N97_STYLE_NOFULLSCREEN_VETTICAL_NOUSEKEYPAD = 3;
	public static final byte N97_STYLE_NOFULLSCREEN_HORIZONTAL_NOUSEKEYPAD = 4;

	/**
	 * -1 matches none of the five styles numbered 0 to 4 above.
	 */
	public static final byte N97_STYLE = -1;


	public static final boolean ForPS = false;
	public static final boolean ShowTouchArea = false;
	public static final int TouchScreenMaxButtons = 40;
	public static final boolean KeyList = true;
	public static final boolean UseBuffer = false;
	public static final boolean NewTextClass = true;

	public static final boolean UseDoubleBuffer = false;
	/**
	 * Sized to the full UI area and placed at the origin 0,0.
	 */
	public static final int DoubleBufferW = UI.cw;
	public static final int DoubleBufferH = UI.ch;
	public static final int DoubleBufferX = 0;
	public static final int DoubleBufferY = 0;


	public static final boolean UseRandom = true;

	public static boolean isD508Lite = false;
	
	/**
	 * True only when E.JarSize is above 350; it is set at class load, not by the compiler.
	 */
	public static final boolean useHoleSnare = E.JarSize > 350;


	public static final int MapType_RPG_Single = 1;
	public static final int MapType_Custom = 2;
	public static final int MapType_LoopTimes = 3;
	public static final int MapType_LoopWithDrawRole = 4;
	public static final int MapType_RPG_Multi = 5;
	/**
	 * 2 is the value of MapType_Custom, and Start_Mode shares the same number.
	 */
	public static final int Map_Type = 2 ;
	public static final int Start_Mode = 2 ;
	
	public static final boolean Map_ReadChangeMapAndLocation   = false;
	
	public static final int Map_ChangeMapID = 0;
	public static final int Map_LocationID = 2;

	public static final int Map_DataBinID = 12;
	public static final int Map_NPCBinID = 13;
	public static final int Map_DrawRoleTime = 2;
	public static final int Map_DrawTimes = 4;
	public static final boolean Map_ReadZheDang         = false;
	

	public final static int TimerTick     = 70;
	/**
	 * The GC tick is exactly twice the normal tick of 70.
	 */
	public final static int TimerTick_GC  = 140;

	public final static boolean UseTimer=false;

	public static final boolean UseSound = true;
	public static final int MAXSOUND = 100;
	public static final boolean UseShortSound = true;
	public static final boolean SoundNoise = true;

	public static final boolean UsePallete = true;

	public static final int alphaCacheImageSize = 30;
	public static final int alphaCacheSize = 32;

	public static final boolean Pause_Reloop = false;
	public static final boolean UseCustomUI = false;
	public static final int UICW = 240;
	public static final int UICH = 320;

	public static final int OCW = 0;
	public static final int OCH = 0;
	/**
	 * LOGO_TICKS is declared further down, but it is a compile-time constant, so this qualified
	 * forward reference is inlined as 10 rather than read as 0.
	 */
	public static final int Logo1Time = Config.LOGO_TICKS;
	public static final int Logo2Time = 5;
	/**
	 * The cast to byte leaves 58 unchanged, since it fits in a byte.
	 */
	public static final byte RaoMaKey = (byte) 58;

	public static final int Bin_GrayPicIndex = 100;

	public static final int SizeAbleFontSize = 18;
	public static final boolean UseSizeableFontSize = false;

	public static final int DoubleRF = 0;

	public static final boolean ReleaseKeyImmediately = false;


	public static final boolean VOLUME_CONTROL = true;


	/**
	 * Logo1Time reads this value, so changing it also changes how long the first logo lasts.
	 */
	public static final int LOGO_TICKS = 10;

	  public static  final boolean BinTypeNew = true;
	   
	  public static  final boolean UsePicAttr = true;
	  public static  final boolean UseRoteFlip = true;
	  
	  public static final boolean FullCache = false;

	public static final boolean bUC = true;
	public static final boolean bActive1 = false;
	public static final boolean bQQ = false;
	public static final boolean bQQChengJiu = false;
	public static final boolean bEnableEazyTeach = true;
	public static final boolean bRightPhoneNumber = true;
	public static final boolean bAddMoreGame = true;
	public static final int iActiveMissionNum = 0;
	public static final int iActiveMissionTime = 40;
	public static final boolean isGJ = false;
	public static final boolean isTB = false;
	public static final boolean useGift = false;

	public static final boolean debugActive = false;
	public static final boolean debugAddIngot = false;
	public static final boolean debugFail = false;
	public static final boolean debugGame = false;
	public static final boolean debugHook = false;
	public static final boolean debugIngot = false;
	public static final boolean debugKaiXinKuanGong = true;
	public static final boolean debugLevelUp = false;
	public static final boolean debugNodead = false;
	public static final boolean debugNormal = true;
	public static final boolean debugOpenAllMeisson = false;
	public static final boolean debugOpenAllMission = false;
	public static final boolean debugShowBanQuan = false;
	public static final boolean debugSkipMission = false;
	public static final boolean debugWin = false;

	/**
	 * Not final, so these effect switches can be turned off while the game runs, unlike the
	 * constants above.
	 */
	public static boolean bEnableEarthRotate = true;
	public static boolean bEnablePsys = true;
	public static boolean bEnableScoreBarEffect = true;

}
