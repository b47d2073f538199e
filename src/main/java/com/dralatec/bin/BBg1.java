/*
 * Declares two image indices, 0 and 1, and _NumFile matches their count.
 */
package com.dralatec.bin;

public class BBg1 {
	public static final int _NumFile=2;

	public static final int SCENE_BG_01_1_PNG = 0;
	public static final int SCENE_BG_01_2_PNG = 1;
}
