/*
 * Static drawing helpers: digits from a strip image of digit cells, filled parallelograms, a
 * translucent white image of slanted bands, and line drawing that first clips the segment.
 * drawLine copies endpoints into the shared clipPoints array, and clipSegment trims them in place
 * using Cohen–Sutherland outcodes from outcode. Only a segment that survives is drawn. The clip
 * rectangle is set once from UI.cw and UI.ch and is not changed in this class.
 */
package st;

import com.dralatec.pub.Debug;
import com.dralatec.pub.GCanvas;
import com.dralatec.pub.Graphics;
import com.dralatec.pub.Image;
import com.dralatec.pub.UI;

public class GUtils {

	private static int clipBottom = UI.ch;
	private static int clipTop = 0;
	private static int clipRight = UI.cw;
	private static int clipLeft = 0;

	/**
	 * Draws num right to left with the lowest digit at x; each cell is the image width divided by
	 * splitWidthCount, and digit d comes from column d of row type. With 10-pixel cells, 205 draws
	 * 5 at x, 0 at x-10 and 2 at x-20. A num of 0 draws column 0 once, and a negative num draws
	 * nothing.
	 */
	public static void drawNumber(Image img, int num, int splitWidthCount, int splitHeightCount, int type, int x, int y, int anchor) {
		int sh = img.getHeight() / splitHeightCount;
		int sy = sh * type;
		if (num != 0) {
			while (num > 0) {
				GSPlay.drawPartImage(GCanvas.g, img, x, y, (num % 10) * img.getWidth() / splitWidthCount, sy,
						img.getWidth() / splitWidthCount, sh, anchor);
				num /= 10;
				x -= img.getWidth() / splitWidthCount;
			}
		}
		else {
			GSPlay.drawPartImage(GCanvas.g, img, x, y, 0, sy, img.getWidth() / splitWidthCount, sh, anchor);
		}
	}

	public static void drawNumber2(Image img, int num, int splitWidthCount,
			int splitHeightCount, int type, int x, int y, int anchor) {
		// Starts count cells right of x and walks left, so the number lies to the right of x. With
		// count 3 and 10-pixel cells, 205 puts 5 at x+30, 0 at x+20 and 2 at x+10.
		int count = MathUtils.getNumDigits(num);
		int sh = img.getHeight() / splitHeightCount;
		int sy = sh * type;
		if (num != 0) {
			for (int i = x + img.getWidth() * count / splitWidthCount; num > 0; num /= 10) {
				GSPlay.drawPartImage(GCanvas.g, img, i, y, (num % 10)
						* img.getWidth() / splitWidthCount, sy, img.getWidth()
						/ splitWidthCount, sh, anchor);
				i -= img.getWidth() / splitWidthCount;
			}

		} else {
			GSPlay.drawPartImage(GCanvas.g, img, x, y, 0, sy,
					img.getWidth() / splitWidthCount, sh, anchor);
		}
	}

	/**
	 * Two triangles form a parallelogram whose top edge runs from (sx, sy) to (sx+topw, sy), with
	 * the bottom edge shifted right by vOffSize at height h.
	 */
	public static void fillQuad(Graphics g, int vOffSize, int topw, int h,
			int color, int sx, int sy) {
		g.setColor(color);
		g.fillTriangle(0 + sx, 0 + sy, vOffSize + sx, h + sy, topw + sx, 0 + sy);
		g.fillTriangle(vOffSize + sx, h + sy, topw + sx, 0 + sy, vOffSize + topw + sx,
				h + sy);
	}

	public static void sunlight(Graphics g, int topw, int h, int imgh, int imgw) {
		g.setColor(0x00ffffff);
		g.fillTriangle(0, 0, 0, h, (imgw - topw) * (imgh - h) / imgh, imgh);
		g
			.fillTriangle(0, 0, topw, 0, imgw,
					imgh);
		g
			.fillTriangle(0, 0, (imgw - topw) * (imgh - h) / imgh, imgh,
					imgw, imgh);
	}

	/**
	 * Draws three slanted bands on black, then rebuilds every pixel's alpha; returns null if image
	 * creation fails.
	 */
	public static Image getSunlightImg(int sunalp) {
		try {
			Image sunlight = Image.createImage(190, 280);
			Graphics ig = sunlight.getGraphics();
			ig.setColor(0x000000);
			ig.fillRect(0, 0, sunlight.getWidth(), sunlight.getHeight());
			GUtils.fillQuad(ig, 100, 90, sunlight.getHeight(), 0x000000ff, -30, 0);
			GUtils.fillQuad(ig, 100, 80, sunlight.getHeight(), 0x00ffffff, -25, 0);
			GUtils.fillQuad(ig, 100, 20, sunlight.getHeight(), 0x0000ffff, -15, 0);
			int rgb[] = new int[sunlight.getHeight() * sunlight.getWidth()];
			int alpha[] = new int[sunlight.getHeight() * sunlight.getWidth()];
			int alp = sunalp;
			int alp2 = 0;

			sunlight
				.getRGB(rgb, 0, sunlight.getWidth(), 0, 0, sunlight.getWidth(),
						sunlight.getHeight());
			int h = sunlight.getHeight();
			int w = sunlight.getWidth();

			for (int i = 0; i < sunlight.getHeight(); i++) {
				alp2 += 255 / (h * 4 / 5);
				for (int j = 0; j < w; j++) {
					// Pixels still opaque black are background and become fully transparent, while
					// band pixels take sunalp clamped to 0–255.
					if (rgb[i * w + j] == 0xff000000) {
						alpha[i * w + j] = 0;
					} else {
						alpha[i * w + j] = alp;
						if (alpha[i * w + j] < 0)
							alpha[i * w + j] = 0;
						if (alpha[i * w + j] > 255)
							alpha[i * w + j] = 255;
					}
				}
			}
			for (int i = 0; i < rgb.length; i++) {
				if (rgb[i] == 0xffffffff || rgb[i] == 0xff000000) {
					rgb[i] &= 0x00ffffff;
					rgb[i] |= (alpha[i] << 24);

				} else {
					// Pixels read back as anything other than exact opaque white or black become
					// white with 50 less alpha, so sunalp 120 gives exact-white pixels alpha 120
					// and the rest alpha 70.
					alpha[i] -= 50;
					if (alpha[i] < 0)
						alpha[i] = 0;
					if (alpha[i] > 255)
						alpha[i] = 255;
					rgb[i] = 0xffffffff;
					rgb[i] &= 0x00ffffff;
					rgb[i] |= (alpha[i] << 24);
				}
			}
			return Image.createRGBImage(rgb, w, h, true);
		} catch (Exception e) {
			Debug.print("create rgb img error : " + e.getMessage());
			return null;
		}
	}

	private static int IDX_X0 = 0;

	private static int IDX_Y0 = 1;

	private static int IDX_X1 = 2;

	private static int IDX_Y1 = 3;

	private static int[] clipPoints = new int[4];

	/**
	 * clipPoints is shared scratch storage that every call overwrites.
	 */
	public static void drawLine(Graphics g, int x0, int y0, int x1, int y1) {

		clipPoints[IDX_X0] = x0;
		clipPoints[IDX_Y0] = y0;
		clipPoints[IDX_X1] = x1;
		clipPoints[IDX_Y1] = y1;

		if (clipSegment(clipPoints))
			g.drawLine(clipPoints[IDX_X0], clipPoints[IDX_Y0],
					clipPoints[IDX_X1], clipPoints[IDX_Y1]);

	}

	/**
	 * Bit 1 means below clipBottom, 2 above clipTop, 4 right of clipRight and 8 left of clipLeft,
	 * and points on an edge count as inside. On a 240-wide screen, (250, -5) gives 6.
	 */
	private static int outcode(int[] pts, int idx) {
		int code = 0;

		if (pts[idx + 1] > clipBottom)
			code++;
		else if (pts[idx + 1] < clipTop)
			code += 2;

		if (pts[idx] > clipRight)
			code += 4;
		else if (pts[idx] < clipLeft)
			code += 8;

		return code;
	}

	private static boolean anyBitSet(int a, int b) {
		return (a & b) != 0;
	}

	private static boolean bothZero(int a, int b) {
		return (a == 0) && (b == 0);
	}

	private static boolean clipSegment(int[] pts) {

		while (true) {

			int c0 = outcode(pts, IDX_X0);
			int c1 = outcode(pts, IDX_X1);

			// Both endpoints lie outside the same edge, so nothing is visible.
			if (anyBitSet(c0, c1))
				return false;

			if (bothZero(c0, c1))
				return true;

			// make sure c0 isn't zero
			if (c0 == 0) {
				// swap the 0 vertex to c0
				int tmp = pts[IDX_X0];
				pts[IDX_X0] = pts[IDX_X1];
				pts[IDX_X1] = tmp;

				tmp = pts[IDX_Y0];
				pts[IDX_Y0] = pts[IDX_Y1];
				pts[IDX_Y1] = tmp;

				c0 = c1; // no need to actually set c1
			}

			// Moves endpoint 0 onto the edge it crosses by similar triangles. The divisor is never
			// zero, because an equal y or x would put both endpoints outside the same edge, and
			// that case is rejected above. With clipBottom 320, drawLine(0, 300, 100, 400) moves
			// (100, 400) to (20, 320), after which both ends are inside.
			if ((c0 & 1) != 0) {
				pts[IDX_X0] += (pts[IDX_X1] - pts[IDX_X0])
						* (clipBottom - pts[IDX_Y0])
						/ (pts[IDX_Y1] - pts[IDX_Y0]);
				pts[IDX_Y0] = clipBottom;

			} else if ((c0 & 2) != 0) {
				pts[IDX_X0] += (pts[IDX_X1] - pts[IDX_X0]) * (clipTop - pts[IDX_Y0])
						/ (pts[IDX_Y1] - pts[IDX_Y0]);
				pts[IDX_Y0] = clipTop;

			} else if ((c0 & 4) != 0) {
				pts[IDX_Y0] += (pts[IDX_Y1] - pts[IDX_Y0])
						* (clipRight - pts[IDX_X0])
						/ (pts[IDX_X1] - pts[IDX_X0]);
				pts[IDX_X0] = clipRight;

			} else if ((c0 & 8) != 0) {
				pts[IDX_Y0] += (pts[IDX_Y1] - pts[IDX_Y0])
						* (clipLeft - pts[IDX_X0])
						/ (pts[IDX_X1] - pts[IDX_X0]);
				pts[IDX_X0] = clipLeft;
			}
		}
	}
}
