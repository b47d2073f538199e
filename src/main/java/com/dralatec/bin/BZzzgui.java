/*
 * Declares 26 picture constants, one for each number 01 to 26 of this group, and every one is -1,
 * so code that reads them gets the same value whichever name it uses. Because they are static
 * final ints set from literals, Java copies their values into any class that uses them at compile
 * time, so a changed value needs those classes rebuilt. The declaration order is not numeric and
 * carries no meaning while all values are equal.
 */
package com.dralatec.bin;

public class BZzzgui
{
	public static final int	GOLDMINER_PICTURE_PIC_ZZZGUI_02_PNG	= -1;
	public static final int	GOLDMINER_PICTURE_PIC_ZZZGUI_03_PNG	= -1;
	public static final int	GOLDMINER_PICTURE_PIC_ZZZGUI_04_PNG	= -1;
	public static final int	GOLDMINER_PICTURE_PIC_ZZZGUI_11_PNG	= -1;
	public static final int	GOLDMINER_PICTURE_PIC_ZZZGUI_10_PNG	= -1;
	public static final int	GOLDMINER_PICTURE_PIC_ZZZGUI_08_PNG	= -1;
	public static final int GOLDMINER_PICTURE_PIC_ZZZGUI_22_PNG	= -1;
	public static final int	GOLDMINER_PICTURE_PIC_ZZZGUI_21_PNG	= -1;
	public static final int	GOLDMINER_PICTURE_PIC_ZZZGUI_20_PNG	= -1;
	public static final int	GOLDMINER_PICTURE_PIC_ZZZGUI_19_PNG	= -1;
	public static final int	GOLDMINER_PICTURE_PIC_ZZZGUI_18_PNG	= -1;
	public static final int	GOLDMINER_PICTURE_PIC_ZZZGUI_23_PNG	= -1;
	public static final int	GOLDMINER_PICTURE_PIC_ZZZGUI_13_PNG	= -1;
	public static final int	GOLDMINER_PICTURE_PIC_ZZZGUI_24_PNG	= -1;
	public static final int	GOLDMINER_PICTURE_PIC_ZZZGUI_15_PNG	= -1;
	public static final int GOLDMINER_PICTURE_PIC_ZZZGUI_25_PNG = -1;
	public static final int	GOLDMINER_PICTURE_PIC_ZZZGUI_17_PNG	= -1;
	public static final int	GOLDMINER_PICTURE_PIC_ZZZGUI_26_PNG	= -1;
	public static final int GOLDMINER_PICTURE_PIC_ZZZGUI_07_PNG = -1;
	public static final int GOLDMINER_PICTURE_PIC_ZZZGUI_05_PNG = -1;
	public static final int	GOLDMINER_PICTURE_PIC_ZZZGUI_06_PNG	= -1;
	public static final int	GOLDMINER_PICTURE_PIC_ZZZGUI_09_PNG	= -1;
	public static final int	GOLDMINER_PICTURE_PIC_ZZZGUI_16_PNG	= -1;
	public static final int	GOLDMINER_PICTURE_PIC_ZZZGUI_14_PNG	= -1;
	public static final int	GOLDMINER_PICTURE_PIC_ZZZGUI_12_PNG	= -1;
	public static final int	GOLDMINER_PICTURE_PIC_ZZZGUI_01_PNG	= -1;

	/**
	 * _NumFile is a literal 0 and does not track how many constants are declared above.
	 */
	public static final int _NumFile = 0;
}
