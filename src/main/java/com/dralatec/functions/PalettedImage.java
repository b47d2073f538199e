package com.dralatec.functions;

import com.dralatec.pub.Image;

/**
 * Recolours an image held as PNG bytes, as Bin asks for a palette index: colours swapped for
 * others, every pixel in one colour, or grey. Transparency is kept.
 */
public class PalettedImage {

	/**
	 * The pixels in row order, one int each as 0xAARRGGBB, so the buffer holds width * height
	 * entries.
	 */
	private static int[] pixels(Image img) {
		int[] rgb = new int[img.getWidth() * img.getHeight()];
		img.getRGB(rgb, 0, img.getWidth(), 0, 0, img.getWidth(), img.getHeight());
		return rgb;
	}

	public static Image getPalettedImage(byte[] data, int originalColor, int newColor) {
		// One colour pair, handed on as one-element arrays.
		return getPalettedImage(data, new int[] { originalColor }, new int[] { newColor });
	}

	/** Each pixel whose colour is originalColors[i] takes newColors[i]. */
	public static Image getPalettedImage(byte[] data, int[] originalColors, int[] newColors) {
		Image img = Image.createImage(data, 0, data.length);
		int[] rgb = pixels(img);
		for (int p = 0; p < rgb.length; p++) {
			for (int i = 0; i < originalColors.length; i++) {
				// Only the RGB bits are compared, so a pixel of any alpha matches. The first
				// listed colour that matches wins, so a colour listed twice takes its first
				// replacement.
				if ((rgb[p] & 0xffffff) == (originalColors[i] & 0xffffff)) {
					// The pixel keeps its own alpha and takes only the new RGB.
					rgb[p] = (rgb[p] & 0xff000000) | (newColors[i] & 0xffffff);
					break;
				}
			}
		}
		return Image.createRGBImage(rgb, img.getWidth(), img.getHeight(), true);
	}

	public static Image getSingleColorImage(byte[] data, int color) {
		Image img = Image.createImage(data, 0, data.length);
		int[] rgb = pixels(img);
		for (int p = 0; p < rgb.length; p++) {
			rgb[p] = (rgb[p] & 0xff000000) | (color & 0xffffff);
		}
		return Image.createRGBImage(rgb, img.getWidth(), img.getHeight(), true);
	}

	public static Image getGrayImage(byte[] data) {
		Image img = Image.createImage(data, 0, data.length);
		int[] rgb = pixels(img);
		for (int p = 0; p < rgb.length; p++) {
			int c = rgb[p];
			// The weights add up to 100, so grey stays within 0..255. Pure red gives 255 * 30 /
			// 100 = 76.
			int grey = (((c >> 16) & 0xff) * 30 + ((c >> 8) & 0xff) * 59 + (c & 0xff) * 11) / 100;
			rgb[p] = (c & 0xff000000) | grey << 16 | grey << 8 | grey;
		}
		return Image.createRGBImage(rgb, img.getWidth(), img.getHeight(), true);
	}
}
