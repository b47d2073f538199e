package com.dralatec.pub;

/**
 * The logical screen that the game draws in; STA sets it from the display before anything reads
 * UI's constants.
 */
public class PUI {
	/**
	 * The 800 by 480 defaults hold until STA sets the real size.
	 */
	public static int cw = 800;
	public static int ch = 480;
}
