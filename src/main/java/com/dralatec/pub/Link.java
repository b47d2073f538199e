package com.dralatec.pub;

/**
 * The result of the last network order: -1 none yet, 1 sent, 0 failed.
 */
public class Link {
	/**
	 * Static, so every part of the game reads this one value.
	 */
	public static int LinkID = -1;
}
