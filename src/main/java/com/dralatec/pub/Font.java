package com.dralatec.pub;

import android.graphics.Paint;

/**
 * J2ME's Font over an android Paint: the height is the text size in pixels.
 */
public class Font {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final int size;

	public Font(int size) {
		this.size = size;
		paint.setTextSize(size);
	}

	Paint getPaint() {
		return paint;
	}

	public int getHeight() {
		return size;
	}

	public int charWidth(char ch) {
		return stringWidth(String.valueOf(ch));
	}

	public int stringWidth(String str) {
		// measureText returns a float, and rounding up keeps the width from falling short: 12.2
		// becomes 13.
		return (int) Math.ceil(paint.measureText(str));
	}

	/**
	 * Measures len chars from offset. An offset + len past the end of the string throws.
	 */
	public int substringWidth(String str, int offset, int len) {
		return stringWidth(str.substring(offset, offset + len));
	}
}
