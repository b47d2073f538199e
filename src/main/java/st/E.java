/*
 * Build-time switches: literal flags select a target handset and optional features, and flags
 * derived from the screen width UI.cw choose lite or full variants. The literal flags are
 * compile-time constants, so Java inlines them into the classes that read them, and changing one
 * needs those classes recompiled. Unless UI.cw is itself a constant, the derived flags are fixed
 * when E is first initialized.
 */
package st;

import com.dralatec.pub.UI;

public class E {
	// 手机型号规划
	public static final boolean be62 = false;
	public static final boolean beD508 = false;
	public static final boolean beD608 = false;
	public static final boolean bn7260 = false;
	public static final boolean fullEdition = true;
	public static final boolean liteBig = false;
	public static final boolean midBig = false;
	
	public static final boolean bN6230I = false;
	public static final boolean bN6101 = false;
	/**
	 * Of the flags from be62 to b7610, only fullEdition and bN73 are true.
	 */
	public static final boolean bN73 = true;
	
	public static final boolean bS700 = false;
	public static final boolean bE6 = false;
	public static final boolean bE2 = false;
	
	public static final boolean bK700 = false;
	
	public static final boolean b300 = false;
	public static final boolean b500 = false;
	public static final boolean bV8 = false;
	
	public static final boolean b5800 = false;
	public static final boolean bSCH_128 = false;
	
	public static final boolean bV600 = false;
	public static final boolean bE258 = false;
	public static final boolean bE398 = false;
	public static final boolean bK506 = false;
	public static final boolean bK790 = false;
	public static final boolean bKG90n = false;
	
	public static final boolean bL6 = false;
	public static final boolean bL7 = false;

	public static final boolean b7370 = false;
	public static final boolean b7610 = false;

	public static final boolean USE_MOVIE = true;
	public static final boolean USE_WATERWAVE = true;
	public static final boolean USE_SMAPLE_BG = false;
	public static final boolean USE_SMAPLE_BIGSHOP = false;
	public static final boolean USE_TIPS_LOADING = true;
	public static final boolean USE_PNG32 = true;
	public static final boolean USE_SOUND_EFFECT = true;
	public static final boolean USE_ICON_SOFTKEY = true;
	public static final boolean USE_ACTIVE_ITEMS = true;
	public static final boolean USE_BUTTON_SOUND = true;
	public static final boolean bMIDDLE =  false;
	public static final boolean bSoundChange = true;

	public static final boolean N = false;
	public static final boolean Y = true;
	public static final boolean bSMALL = UI.cw <= 128;
	public static final boolean GOLD_RECOMPUTE = true;

	/**
	 * This is 250 below a width of 240 and 1000 otherwise, so the checks against 350 and 300 below
	 * split at the same width of 240. For example, width 176 gives 250, which turns USE_SWIRL and
	 * USE_IMG_LOADING off.
	 */
	public static final int JarSize = UI.cw < 240 ? 250 : 1000;
	public static final boolean USE_SWIRL = JarSize > 350;
	public static final boolean USE_IMG_LOADING = JarSize > 350;

	public final static boolean USE_IMG_GAMEMENU = JarSize >= 300 && UI.cw >= 240;

	/**
	 * Lite variants switch on below width 240, the same point at which USE_POWERBOOK and USE_BUSH
	 * switch off; USE_BG needs only width 176.
	 */
	public final static boolean USE_GAMEMENU_LITE = UI.cw < 240;

	public final static boolean USE_Statistics_Lite = UI.cw < 240;
	public final static boolean USE_SHOP_LITE = UI.cw < 240;
	public final static boolean NO_IMG_ABOUT = UI.cw < 240;
	public final static boolean USE_BIGSHOP_LITE = UI.cw < 240;

	public final static boolean USE_POWERBOOK = UI.cw >= 240;
	public final static boolean USE_BUSH = UI.cw >= 240;
	public final static boolean USE_BG = UI.cw >= 176;

}
