/*
 * Stand-in for the J2ME Army Knife image library (no registry serves it), written from what
 * com.dralatec.effect.ImageWaterWave calls: an image held as ARGB pixels.
 */
package com.j2mearmyknife.interfaces;

import com.dralatec.pub.Graphics;

public interface AbstractImage {
	public int getWidth();

	public int getHeight();

	/** The pixels, row by row; changes to the array change the image. */
	public int[] getPixels();

	public void destroy();

	public void drawOnGraphics(Graphics g, int x, int y, int anchor, boolean processAlpha);
}
