/*
 * Declares three negative image constants counting down from -1, plus a single index 0 that
 * _NumFile counts.
 */
package com.dralatec.bin;

public class BBg05 {
	public static final int _NumFile=1;

	public static final int SCENE_BG_05_01_PNG = 0xffffffff;//-1;
	public static final int SCENE_BG_05_02_PNG = 0xfffffffe;//-2;
	public static final int SCENE_BG_05_03_PNG = 0xfffffffd;//-3;

	public static final int SCENE_BG480_5_20_PNG=0;
}
