/*
 * Holds screen layout values for loading, help, settings, sound, dialogs, menus and buttons. Most
 * are worked out once at class load from UI.cw, UI.ch and E.bSMALL.
 */
package st;

import com.dralatec.pub.UI;



public class D {

	public final static int LD_Count = 0;
	public final static int LD_InfoY = 40;
	public final static int LD_BarY = 75;
	public final static int LD_X = (UI.cw - 100) / 2;

	public static final int Help_ArrSize = 3;
	public static final int Help_X = 180;
	public static final int Help_Y = 100;
	/**
	 * At ch 320 this is 320 - 100 - 32 = 188, which gives Help_LinesPage 188 / 30 = 6.
	 */
	public static final int Help_Height = UI.ch - Help_Y - 15 - 3 - 14;
	public static final int Help_PageY = UI.ch - 30;
	public static final int Help_LinesPage = Help_Height / 30;
	public static final int Help_ArrXL = 2;
	public static final int Help_ArrXR = UI.cw - Help_ArrXL - 1;
	public static final int Help_ArrY = UI.ch >> 1;

	public static final int Setting_ItemW = 100;
	public static final int Setting_ItemH = 40;
	public static final int Setting_Y = 50;
	public static final int Setting_ItemSound = 0;
	public static final int Setting_ItemReset = 1;
	/**
	 * At ch 320: (320 - 100 - 80) / 2 + 50 = 120.
	 */
	public static final int Setting_ItemY = (UI.ch-Setting_ItemW-80)/2+Setting_Y;
	public static final int Setting_ItemX = (UI.cw - Setting_ItemW) >> 1;
	public static final int Setting_ArrowX = Setting_ItemX - 32;
	public static final int SettingCount = 2;

	public static final int Sound_Y = (UI.ch >> 1) - 30;
	
	public static final int Dlg_S = 10;
	public static final int DLG_W = 480;



	public static final int DLG_H = 120;

	/**
	 * MM_H is declared later, but D.MM_H is a constant, so 140 is used: ch 320 gives 320 - 140 -
	 * 10 = 170, and a height below 240 takes off 20 more.
	 */
	public static final int MM_Y = UI.ch - D.MM_H - 10 - (UI.ch < 240 ? 20 : 0);

	public static final int Pause_Y = (UI.ch >> 1) - 30;

	public static final int GM_Y = 50;

	public static final int MM_H = 140;
	public static final int GM_H = 156;


	public static final int PShop_Y = 48;
	/**
	 * Sits 61 pixels above the bottom edge, moved 10 pixels lower when E.bSMALL is set.
	 */
	public static final int PushStartY = UI.ch - 32 - 28 - 1 + (E.bSMALL ? 10 : 0);
	public static final int CopyRightY = UI.ch - 10;
	
	public static final int Btn_W = 64;
	public static final int Btn_X = 6;
	public static final int Btn_Y = UI.ch-30-2;


	public static final int Offset_Scroll_Max = 20;
	
	/**
	 * 240 when cw is at least 360, 300 from 200 to 359, otherwise 100.
	 */
	public static final int Tip_Loading_W = UI.cw>=360?240:(UI.cw>=200?300:100);
}
