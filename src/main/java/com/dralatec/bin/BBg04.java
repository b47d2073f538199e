/*
 * Declares int constants that name image entries in two separate runs: one counting down from -1
 * to -13 and one counting up from 0 to 10. The class has no methods or state and only supplies
 * compile-time values for other code.
 */
package com.dralatec.bin;

public class BBg04 {
	/**
	 * Equals the count of nonnegative constants below (0 through 10 gives 11). The negative run is
	 * not included.
	 */
	public static final int _NumFile=11;

	/**
	 * These hex literals wrap to negative ints in two's complement, so this run never overlaps the
	 * 0-based indices.
	 */
	public static final int SCENE_BG_04_01_PNG = 0xffffffff;//-1;
	public static final int SCENE_BG_04_02_PNG = 0xfffffffe;//-2;
	public static final int SCENE_BG_04_03_PNG = 0xfffffffd;//-3;
	public static final int SCENE_BG_04_04_PNG = 0xfffffffc;//-4;
	public static final int SCENE_BG_04_05_PNG = 0xfffffffb;//-5;
	public static final int SCENE_BG_04_06_PNG = 0xfffffffa;//-6;
	public static final int SCENE_BG_04_07_PNG = 0xfffffff9;//-7;
	public static final int SCENE_BG_04_08_PNG = 0xfffffff8;//-8;
	public static final int SCENE_BG_04_09_PNG = 0xfffffff7;//-9;
	public static final int SCENE_BG_04_10_PNG = 0xfffffff6;//-10;
	public static final int SCENE_BG_04_11_PNG = 0xfffffff5;//-11;
	public static final int SCENE_BG_04_12_PNG = 0xfffffff4;//-12;
	public static final int SCENE_BG_04_13_PNG = 0xfffffff3;//-13;

	public static final int SCENE_BG480_4_09_PNG=0;
	public static final int SCENE_BG480_4_10_PNG=1;
	public static final int SCENE_BG480_4_11_PNG=2;
	public static final int SCENE_BG480_4_13_PNG=3;
	public static final int SCENE_BG480_4_14_1_PNG=4;
	public static final int SCENE_BG480_4_14_2_PNG=5;
	public static final int SCENE_BG480_4_14_3_PNG=6;
	public static final int SCENE_BG480_4_15_PNG=7;
	public static final int SCENE_BG480_4_16_PNG=8;
	public static final int SCENE_BG480_4_17_PNG=9;
	public static final int SCENE_BG480_4_18_PNG=10;
}
