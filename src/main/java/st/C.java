/*
 * Gathers the game menu and main menu item numbers, command mask values, dialog colours and sizes,
 * and the byte mode numbers that name each screen state. Most entries are literals. The width
 * flags and dialog values at the end are computed once, when the class loads, from UI.cw and
 * UI.ch.
 */
package st;

import com.dralatec.pub.UI;


public class C {
	public static final int Font_Head = 0;
	
	public static final int GM_Continue = 0;
	public static final int GM_Setting = 1;
	public static final int GM_Help = 2;
	public static final int GM_Exit = 3;
	public static final int GM_Count = 4;
	
	
	public static final int GM_QQBox = 5;
	
	public static final int GM_Restart = 6;
	
	public static final long GM_ITEMS = 0x43210L;

	public static final int GM_DisplayCount = 4;
	public static final int ColorButton = 
		0;
	
	public static final int ColorBackGround = 
		0xFFFFE1;
	
	public static final int ColorChar = 
	0;
	
	public static final int ColorFrame = 
	0xE1E1FF;
	
	public static final long MM_ITEMS = 0x6543210L;
	public static final int MM_BT = 3;
	public static final int MM_STORY = 0;
	public static final int MM_Challenge = 1;
	public static final int MM_Setting = 2;
	public static final int MM_QQCenter = 3;
	public static final int MM_Help = 4;
	public static final int MM_About = 5;
	public static final int MM_Exit = 6;
	public static final int MM_Count = 7;
	public static final int MM_DisplayCount = 3;
	public static final int MM_PicCount = 7;
	public static final int MM_NumCharperOpt = 4;
	public static final int MM_NetMode = -10;
	public static final int MM_QQTop = -13;
	public static final int MM_QQBox = -12;

	/**
	 * Command_MASK covers bits 8 to 15, and CmdMask_MM sets bits only inside that range.
	 */
	public static final int Command_MASK = 0xFF00;
	public static final int CmdMask_MM = 0x8800;
	public static final int Dialog_Width = 440;

	public static final byte MODE_START = 0;
	public static final byte MODE_SPLASH = 1;
	public static final byte MODE_MAINMENU = 2;
	public static final byte MODE_HELP = 3;
	public static final byte MODE_SOUND = 4;
	public static final byte MODE_LOADING = 5;
	public static final byte MODE_PLAY = 6;
	public static final byte MODE_GAMEMENU = 7;
	public static final byte MODE_SETTING = 8;
	public static final byte MODE_ILOADING = 9;
	public static final byte MODE_Key = 11;
	public static final byte MODE_SHOP = 12;
	public static final byte MODE_BIGMAP = 13;

	public static final byte MODE_BIGSHOP = 14;
	
	public static final byte MODE_ABOUT = 15;
	
	public static final byte MODE_MOVIE = 16;
	
	/**
	 * These modes sit near the top of the byte range; 126 is one below Byte.MAX_VALUE.
	 */
	public static final byte MODE_GAME_REC = 119;
	public static final byte MODE_CONNECT = 121;
	public static final byte MODE_ACTIVE = 122;
	public static final byte MODE_QUIT_TO_MOREGAME_2 = 123;
	public static final byte MODE_QUIT_TO_MOREGAME = 124;
	public static final byte MODE_MORE_GAME = 125;
	public static final byte MODE_ACTIVE_Intro = 126;
	public static final byte MODE_RESULT = 120;
	/**
	 * be240 holds only for width 240; be176 holds for width 176 or 208.
	 */
	public final static boolean be240 = UI.cw == 240;
	public final static boolean be176 = UI.cw == 176||UI.cw == 208;
	/**
	 * Picks 68 at width 240, 42 at 176 or 208, then 36 when ch is 160, and 60 otherwise.
	 */
	public final static int Tip_H_Dialog = be240?68:be176?42:UI.ch==160?36:60;
	/**
	 * Places a 64-pixel block relative to the tip area at the bottom: cw 240 and ch 320 give 320 -
	 * 68 + (68 - 64) / 2 = 254. With the 42-pixel tip, (42 - 64) / 2 = -11, so the block moves up,
	 * for example 208 - 42 - 11 = 155 when ch is 208.
	 */
	public final static int Dialog_OffsetY = UI.ch-Tip_H_Dialog +  (Tip_H_Dialog-64)/2;
	
	
	
}
