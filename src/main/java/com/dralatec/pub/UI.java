/*
 * Holds key codes, menu command codes and splash and logo layout values for the screen layer; the
 * layout values are worked out once, at class load, from the inherited cw and ch. Splash cells and
 * logo sizes come first, and the logo positions are then built from them. Other classes, such as
 * CEasyTeach and the st constant classes, read these values directly.
 */
package com.dralatec.pub;

public class UI extends PUI {

	public static final int KEY_SOFTKEY1 = -6;
	public static final int KEY_SOFTKEY2 = -7;
	public static final int KEY_SOFTKEY3 = -23;
	public static final int KEY_NUM0 = 7;
	public static final int KEY_NUM1 = 8;
	public static final int KEY_NUM2 = 9;
	public static final int KEY_NUM3 = 10;
	public static final int KEY_NUM4 = 11;
	public static final int KEY_NUM5 = 12;
	public static final int KEY_NUM6 = 13;
	public static final int KEY_NUM7 = 14;
	public static final int KEY_NUM8 = 15;
	public static final int KEY_NUM9 = 16;
	public static final int KEY_NUM0_2 = 109;
	public static final int KEY_NUM1_2 = 114;
	public static final int KEY_NUM2_2 = 116;
	public static final int KEY_NUM3_2 = 121;
	public static final int KEY_NUM4_2 = 102;
	public static final int KEY_NUM5_2 = 103;
	public static final int KEY_NUM6_2 = 104;
	public static final int KEY_NUM7_2 = 118;
	public static final int KEY_NUM8_2 = 98;
	public static final int KEY_NUM9_2 = 110;
	public static final int KEY_STAR = 42;
	public static final int KEY_POUND = 35;
	public static final int KEY_STAR_2 = 117;
	public static final int KEY_POUND_2 = 106;
	public static final int KEY_UP_ARROW = 19;
	public static final int KEY_DOWN_ARROW = 20;
	public static final int KEY_LEFT_ARROW = 21;
	public static final int KEY_RIGHT_ARROW = 22;
	/**
	 * CEasyTeach.keyPress treats this value as "no key down" and acts on any other value as a
	 * press.
	 */
	public static final int KEY_NONE = 268435455;

	public static final int KEY_RESTORE = 2017;
	public static final int KEY_BigMap = 2050;
	public static final int KEY_SETSOUND = 2016;
	public static final int KEY_PocketShop = 2070;
	public static final int KEY_MMITEM1 = 2010;
	public static final int KEY_MMITEM2 = 2011;
	public static final int KEY_MMITEM3 = 2012;
	public static final int KEY_MMACHIEVEMENT = 2013;
	public static final int KEY_MMSCORE = 2014;
	public static final int KEY_MMINTRODUCTION = 2015;
	public static final int KEY_BigShopItem = 2020;

	public static final int RoteFlipType = 2;



	public static final int LOGO2_X = 200;
	public static final int LOGO3_X = 600;
	public static final int LOGO_Steps = 5;

	/**
	 * Cells are 16 pixels when ch is above 160 and 10 pixels otherwise, and Splash_H follows the
	 * same rule.
	 */
	public static final int Splash_W = ch > 160 ? 16 : 10;
	public static final int Splash_H = ch > 160 ? 16 : 10;
	/**
	 * Column count is the splash width (120 below ch 320, else 170) divided by the cell width,
	 * rounded up: ch 320 gives 170 / 16 = 10 remainder 10, so 11 columns; ch 200 gives 120 / 16 =
	 * 7 remainder 8, so 8; ch 160 gives 120 / 10 = 12 exactly.
	 */
	public static final int Splash_Cols = (ch < 320 ? 120 : 170) / Splash_W + ((ch < 320 ? 120 : 170) % Splash_W == 0 ? 0 : 1);
	/**
	 * Row count rounds up the same way: 50 / 10 gives 5 with no partial cell, so 5 rows when ch
	 * <= 160.
	 */
	public static final int Splash_Rows = (ch < 320 ? 50 : 110) / Splash_H + ((ch < 320 ? 50 : 110) % Splash_H == 0 ? 0 : 1);

	/**
	 * True only for a width of exactly 128, which selects the smaller logo sizes and the 50-pixel
	 * margin below.
	 */
	private static final boolean LOGO_SMALL = cw == 128;

	public static final int LOGO1_W = LOGO_SMALL ? 79 : 116;
	public static final int LOGO2_W = LOGO_SMALL ? 47 : 61;
	public static final int LOGO3_W = 0;
	public static final int LOGO12_H = LOGO_SMALL ? 52 : 77;
	public static final int LOGO3_H = 0;

	/**
	 * Centres the first logo: at cw 240 it is (240 - 116) >> 1 = 62.
	 */
	public static final int LOGO1_X = (cw - LOGO1_W) >> 1;
	/**
	 * Splits the height left after the logo and a 50 or 64 pixel margin into thirds: ch 320 at
	 * normal size gives (320 - 77 - 64) / 3 = 59.
	 */
	public static final int LOGO1_Y = (ch - LOGO12_H - (LOGO_SMALL ? 50 : 64)) / 3;

	/**
	 * Puts the second logo below the first with a gap equal to LOGO1_Y: 59 * 2 + 77 = 195. LOGO3_Y
	 * uses the same formula.
	 */
	public static final int LOGO2_Y = (LOGO1_Y) * 2 + LOGO12_H;

	public static final int LOGO3_Y = (LOGO1_Y) * 2 + LOGO12_H;

	/**
	 * Horizontal step per logo frame for each supported width; any other width gets 0.
	 */
	public static final int LOGO_StepX = (cw == 128 ? 14 : (cw == 176 ? 16 : (cw == 208 ? 16 : (cw == 240 ? 25 : (cw == 320 ? 33
			: 0)))));

	public static final int Font_Head = 10;
}
