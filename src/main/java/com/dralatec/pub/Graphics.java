package com.dralatec.pub;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * J2ME's Graphics over an android Canvas, with J2ME's anchors and transforms. The clip is kept as
 * one saved layer of the canvas, so setClip replaces it as in J2ME instead of narrowing it.
 */
public class Graphics {
	public static final int HCENTER = 1;
	public static final int VCENTER = 2;
	public static final int LEFT = 4;
	public static final int RIGHT = 8;
	public static final int TOP = 16;
	public static final int BOTTOM = 32;
	public static final int BASELINE = 64;

	private Canvas canvas;
	private int saveCount;
	private final Paint paint = new Paint();
	/**
	 * Until setFont is called, text is drawn at 30 pixels.
	 */
	private Font font = new Font(30);
	private int clipX, clipY, clipW, clipH;

	Graphics(Canvas canvas) {
		// Until setColor is called, the colour is opaque black, as in J2ME.
		paint.setColor(0xff000000);
		setCanvas(canvas);
	}

	/** Points this Graphics at another canvas (null lets go of the current one) with a full clip. */
	public void setCanvas(Canvas c) {
		// Restoring to the count taken in setCanvas drops this Graphics' clip from the old canvas
		// before it is let go.
		if (canvas != null) canvas.restoreToCount(saveCount);
		canvas = c;
		if (c != null) {
			saveCount = c.save();
			clipX = clipY = 0;
			clipW = c.getWidth();
			clipH = c.getHeight();
		}
	}

	public Canvas getCanvas() {
		return canvas;
	}

	public void setClip(int x, int y, int w, int h) {
		// Restoring first drops the previous clip, so the new one replaces it instead of
		// intersecting with it.
		canvas.restoreToCount(saveCount);
		saveCount = canvas.save();
		// The right and bottom edges are exclusive, so (10, 10, 5, 5) covers pixels 10..14.
		canvas.clipRect(x, y, x + w, y + h);
		clipX = x;
		clipY = y;
		clipW = w;
		clipH = h;
	}

	public int getClipX() {
		return clipX;
	}

	public int getClipY() {
		return clipY;
	}

	public int getClipWidth() {
		return clipW;
	}

	public int getClipHeight() {
		return clipH;
	}

	public void setColor(int rgb) {
		// J2ME colours carry no alpha, so the top byte is forced opaque. Without it, 0x00ff00
		// would draw fully transparent.
		paint.setColor(0xff000000 | rgb);
	}

	public void setColor(int r, int g, int b) {
		setColor((r & 0xff) << 16 | (g & 0xff) << 8 | (b & 0xff));
	}

	/** The colour with an alpha of 0..255 for the fills that follow. */
	public void setAlpha(int rgb, int alpha) {
		paint.setColor((alpha & 0xff) << 24 | (rgb & 0xffffff));
	}

	public void setFont(Font f) {
		font = f;
	}

	public Font getFont() {
		return font;
	}

	/** The left of a box of width w whose anchor point is x. */
	private static int left(int x, int w, int anchor) {
		// HCENTER is tested before RIGHT, so a box with both bits is centred. An odd width rounds
		// the left edge: w = 5 at x = 10 gives 8.
		if ((anchor & HCENTER) != 0) return x - w / 2;
		if ((anchor & RIGHT) != 0) return x - w;
		return x;
	}

	private static int top(int y, int h, int anchor) {
		if ((anchor & VCENTER) != 0) return y - h / 2;
		if ((anchor & BOTTOM) != 0) return y - h;
		return y;
	}

	public void drawImage(Image img, int x, int y, int anchor) {
		Bitmap b = img.getBitMap();
		canvas.drawBitmap(b, left(x, b.getWidth(), anchor), top(y, b.getHeight(), anchor), null);
	}

	/**
	 * J2ME's drawRegion: transform 0 none, 1 mirror+180, 2 mirror, 3 rotate 180, 4 mirror+270,
	 * 5 rotate 90, 6 rotate 270, 7 mirror+90 (rotations clockwise, the mirror first).
	 */
	public void drawRegion(Image src, int xSrc, int ySrc, int w, int h, int transform, int xDest, int yDest, int anchor) {
		Matrix m = new Matrix();
		// The mirror is set first and each rotation is post-applied, so the mirror happens before
		// the turn.
		if (transform == 1 || transform == 2 || transform == 4 || transform == 7) m.setScale(-1, 1);
		switch (transform) {
		case 1:
		case 3:
			m.postRotate(180);
			break;
		case 4:
		case 6:
			m.postRotate(270);
			break;
		case 5:
		case 7:
			m.postRotate(90);
			break;
		}
		// With a matrix, createBitmap sizes the result to the turned region, so for 90 and 270 the
		// anchor uses the swapped width and height.
		Bitmap region = Bitmap.createBitmap(src.getBitMap(), xSrc, ySrc, w, h, m, false);
		canvas.drawBitmap(region, left(xDest, region.getWidth(), anchor), top(yDest, region.getHeight(), anchor), null);
	}

	public void drawRGB(int[] rgb, int offset, int scanlength, int x, int y, int w, int h, boolean processAlpha) {
		int[] pixels = new int[w * h];
		for (int row = 0; row < h; row++) {
			// Source rows lie scanlength apart and are packed w apart, so offset and scanlength
			// may point into a larger array.
			System.arraycopy(rgb, offset + row * scanlength, pixels, row * w, w);
		}
		canvas.drawBitmap(Image.createRGBImage(pixels, w, h, processAlpha).getBitMap(), x, y, null);
	}

	public void drawString(String str, int x, int y, int anchor) {
		Paint p = font.getPaint();
		// Each Font owns one Paint, so the current colour is copied onto it at every call.
		p.setColor(paint.getColor());
		Paint.FontMetricsInt fm = p.getFontMetricsInt();
		int baseline = y;
		// Android's ascent is negative. The default top anchor therefore moves the baseline down
		// by -ascent, and VCENTER with ascent -24 and descent 6 puts it at y + 9.
		if ((anchor & BOTTOM) != 0) baseline = y - fm.descent;
		else if ((anchor & VCENTER) != 0) baseline = y - (fm.ascent + fm.descent) / 2;
		else if ((anchor & BASELINE) == 0) baseline = y - fm.ascent;
		canvas.drawText(str, left(x, font.stringWidth(str), anchor), baseline, p);
	}

	public void drawLine(int x1, int y1, int x2, int y2) {
		paint.setStyle(Paint.Style.STROKE);
		canvas.drawLine(x1, y1, x2, y2, paint);
	}

	/** Outlines the w+1 by h+1 pixels from (x, y), as J2ME does. */
	public void drawRect(int x, int y, int w, int h) {
		paint.setStyle(Paint.Style.STROKE);
		// The half-pixel shift lays the 1-pixel stroke on pixel centres, so the outline covers
		// x..x+w and y..y+h inclusive.
		canvas.drawRect(x + 0.5f, y + 0.5f, x + w + 0.5f, y + h + 0.5f, paint);
	}

	public void fillRect(int x, int y, int w, int h) {
		paint.setStyle(Paint.Style.FILL);
		canvas.drawRect(x, y, x + w, y + h, paint);
	}

	public void fillTriangle(int x1, int y1, int x2, int y2, int x3, int y3) {
		Path path = new Path();
		path.moveTo(x1, y1);
		path.lineTo(x2, y2);
		path.lineTo(x3, y3);
		path.close();
		paint.setStyle(Paint.Style.FILL);
		canvas.drawPath(path, paint);
	}
}
