/*
 * Declares thirteen consecutive image indices from 0 to 12 as compile-time int constants, with no
 * methods or state.
 */
package com.dralatec.bin;

public class BBigmapandroid {
	/**
	 * Equals one past the highest index (12 + 1), so a loop from 0 up to but not including it
	 * visits every constant.
	 */
	public static final int _NumFile=13;

	public static final int PIC_BIGMAPANDROID_01_PNG = 0;
	public static final int PIC_BIGMAPANDROID_02_PNG = 1;
	public static final int PIC_BIGMAPANDROID_03_PNG = 2;
	public static final int PIC_BIGMAPANDROID_04_PNG = 3;
	public static final int PIC_BIGMAPANDROID_05_PNG = 4;
	public static final int PIC_BIGMAPANDROID_06_PNG = 5;
	public static final int PIC_BIGMAPANDROID_07_1_PNG = 6;
	public static final int PIC_BIGMAPANDROID_07_2_PNG = 7;
	public static final int PIC_BIGMAPANDROID_08_1_PNG = 8;
	public static final int PIC_BIGMAPANDROID_08_2_PNG = 9;
	public static final int PIC_BIGMAPANDROID_09_PNG = 10;
	public static final int PIC_BIGMAPANDROID_10_PNG = 11;
	public static final int PIC_BIGMAPANDROID_11_PNG = 12;
}
