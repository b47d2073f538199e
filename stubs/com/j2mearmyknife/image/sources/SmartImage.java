/*
 * Stand-in for the J2ME Army Knife image library (no registry serves it), written from what
 * com.dralatec.effect.ImageWaterWave calls: an image of ARGB pixels, or a wrapper bound to
 * another image's pixels.
 */
package com.j2mearmyknife.image.sources;

import com.dralatec.pub.Graphics;
import com.dralatec.pub.Image;
import com.j2mearmyknife.interfaces.AbstractImage;

import java.io.IOException;

public class SmartImage implements AbstractImage {
	private int width, height;
	private int[] pixels;

	/** A wrapper with no pixels until bindToAbstractImage. */
	public SmartImage() {
		this(0, 0);
	}

	public SmartImage(int width, int height) {
		this.width = width;
		this.height = height;
		pixels = new int[width * height];
	}

	public SmartImage(Image img) {
		this(img.getWidth(), img.getHeight());
		img.getRGB(pixels, 0, width, 0, 0, width, height);
	}

	public SmartImage(String name) throws IOException {
		this(Image.createImage(name));
	}

	/** Works on the other image's pixels from now on. */
	public void bindToAbstractImage(AbstractImage img) {
		width = img.getWidth();
		height = img.getHeight();
		pixels = img.getPixels();
	}

	public void fillRect(int x, int y, int w, int h, int argb) {
		for (int row = Math.max(y, 0); row < Math.min(y + h, height); row++) {
			for (int col = Math.max(x, 0); col < Math.min(x + w, width); col++) {
				pixels[row * width + col] = argb;
			}
		}
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public int[] getPixels() {
		return pixels;
	}

	public void destroy() {
		pixels = new int[0];
		width = height = 0;
	}

	public void drawOnGraphics(Graphics g, int x, int y, int anchor, boolean processAlpha) {
		if ((anchor & Graphics.HCENTER) != 0) x -= width / 2;
		else if ((anchor & Graphics.RIGHT) != 0) x -= width;
		if ((anchor & Graphics.VCENTER) != 0) y -= height / 2;
		else if ((anchor & Graphics.BOTTOM) != 0) y -= height;
		g.drawRGB(pixels, 0, width, x, y, width, height, processAlpha);
	}
}
