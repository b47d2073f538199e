/*
 * Declares 39 picture constants, one for each number 01 to 39 of this group, every one set to -1,
 * next to a _NumFile of 0. As static final ints initialised from literals they are compile-time
 * constants, so the Java compiler copies their values into every class that refers to them. A
 * changed value only takes effect after those classes are rebuilt.
 */
package com.dralatec.bin;

public class BZzzmap
{
	/**
	 * The declaration order is shuffled rather than numeric; since every value is -1, no caller
	 * depends on a constant's position, so reordering or adding lines changes nothing for callers.
	 */
	public static final int	GOLDMINER_PICTURE_PIC_ZZZMAP_09_PNG	= -1;
	public static final int	GOLDMINER_PICTURE_PIC_ZZZMAP_02_PNG	= -1;
	public static final int GOLDMINER_PICTURE_PIC_ZZZMAP_12_PNG	= -1;
	public static final int GOLDMINER_PICTURE_PIC_ZZZMAP_10_PNG	= -1;
	public static final int	GOLDMINER_PICTURE_PIC_ZZZMAP_33_PNG	= -1;
	public static final int	GOLDMINER_PICTURE_PIC_ZZZMAP_32_PNG	= -1;
	public static final int	GOLDMINER_PICTURE_PIC_ZZZMAP_36_PNG	= -1;
	public static final int GOLDMINER_PICTURE_PIC_ZZZMAP_18_PNG	= -1;
	public static final int	GOLDMINER_PICTURE_PIC_ZZZMAP_16_PNG	= -1;
	public static final int	GOLDMINER_PICTURE_PIC_ZZZMAP_13_PNG	= -1;
	public static final int GOLDMINER_PICTURE_PIC_ZZZMAP_22_PNG	= -1;
	public static final int	GOLDMINER_PICTURE_PIC_ZZZMAP_38_PNG	= -1;
	public static final int	GOLDMINER_PICTURE_PIC_ZZZMAP_30_PNG	= -1;
	public static final int GOLDMINER_PICTURE_PIC_ZZZMAP_19_PNG	= -1;
	public static final int GOLDMINER_PICTURE_PIC_ZZZMAP_27_PNG	= -1;
	public static final int	GOLDMINER_PICTURE_PIC_ZZZMAP_11_PNG	= -1;
	public static final int GOLDMINER_PICTURE_PIC_ZZZMAP_24_PNG	= -1;
	public static final int	GOLDMINER_PICTURE_PIC_ZZZMAP_35_PNG	= -1;
	public static final int GOLDMINER_PICTURE_PIC_ZZZMAP_15_PNG	= -1;
	public static final int	GOLDMINER_PICTURE_PIC_ZZZMAP_26_PNG	= -1;
	public static final int	GOLDMINER_PICTURE_PIC_ZZZMAP_28_PNG	= -1;
	public static final int	GOLDMINER_PICTURE_PIC_ZZZMAP_04_PNG	= -1;
	public static final int	GOLDMINER_PICTURE_PIC_ZZZMAP_17_PNG	= -1;
	public static final int	GOLDMINER_PICTURE_PIC_ZZZMAP_07_PNG	= -1;
	public static final int GOLDMINER_PICTURE_PIC_ZZZMAP_29_PNG	= -1;
	public static final int	GOLDMINER_PICTURE_PIC_ZZZMAP_05_PNG	= -1;
	public static final int	GOLDMINER_PICTURE_PIC_ZZZMAP_20_PNG	= -1;
	public static final int GOLDMINER_PICTURE_PIC_ZZZMAP_34_PNG	= -1;
	public static final int	GOLDMINER_PICTURE_PIC_ZZZMAP_08_PNG	= -1;
	public static final int GOLDMINER_PICTURE_PIC_ZZZMAP_14_PNG	= -1;
	public static final int	GOLDMINER_PICTURE_PIC_ZZZMAP_37_PNG	= -1;
	public static final int	GOLDMINER_PICTURE_PIC_ZZZMAP_39_PNG	= -1;
	public static final int	GOLDMINER_PICTURE_PIC_ZZZMAP_21_PNG	= -1;
	public static final int GOLDMINER_PICTURE_PIC_ZZZMAP_25_PNG	= -1;
	public static final int	GOLDMINER_PICTURE_PIC_ZZZMAP_31_PNG	= -1;
	public static final int GOLDMINER_PICTURE_PIC_ZZZMAP_23_PNG	= -1;
	public static final int	GOLDMINER_PICTURE_PIC_ZZZMAP_06_PNG	= -1;
	public static final int	GOLDMINER_PICTURE_PIC_ZZZMAP_03_PNG	= -1;
	public static final int	GOLDMINER_PICTURE_PIC_ZZZMAP_01_PNG	= -1;
	
	/**
	 * _NumFile stays 0 no matter how many constants sit above it; it is not computed from them.
	 */
	public static final int _NumFile = 0;
}
