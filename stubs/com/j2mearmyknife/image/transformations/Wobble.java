/*
 * Stand-in for the J2ME Army Knife image library (no registry serves it): the wobble that both
 * of its wobble transformations do, written from what com.dralatec.effect.ImageWaterWave calls.
 * Each row (horizontal) or column (vertical) is shifted by wobble * sin(360 * count * i / size +
 * offset) pixels, in degrees; pixels shifted in from outside stay as they were in the target.
 */
package com.j2mearmyknife.image.transformations;

import com.j2mearmyknife.image.sources.SmartImage;
import com.j2mearmyknife.interfaces.AbstractImage;

abstract class Wobble {
	private final boolean horizontal;
	private int offset, wobble, count;

	Wobble(boolean horizontal) {
		this.horizontal = horizontal;
	}

	public void setInitialOffset(int degrees) {
		offset = degrees;
	}

	public void setWobble(int pixels) {
		wobble = pixels;
	}

	public void setWobbleCount(int waves) {
		count = waves;
	}

	public AbstractImage process(AbstractImage src) {
		return process(src, new SmartImage(src.getWidth(), src.getHeight()));
	}

	public AbstractImage process(AbstractImage src, AbstractImage dst) {
		int w = Math.min(src.getWidth(), dst.getWidth());
		int h = Math.min(src.getHeight(), dst.getHeight());
		int[] in = src.getPixels(), out = dst.getPixels();
		int lines = horizontal ? h : w;
		for (int i = 0; i < lines; i++) {
			int shift = (int) Math.round(wobble * Math.sin(Math.toRadians(360.0 * count * i / lines + offset)));
			for (int j = 0; j < (horizontal ? w : h); j++) {
				int from = j - shift;
				if (from < 0 || from >= (horizontal ? w : h)) continue;
				if (horizontal) out[i * dst.getWidth() + j] = in[i * src.getWidth() + from];
				else out[j * dst.getWidth() + i] = in[from * src.getWidth() + i];
			}
		}
		return dst;
	}
}
