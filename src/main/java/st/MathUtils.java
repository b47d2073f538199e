/*
 * Static integer helpers: digit counting, sine and cosine in whole degrees from a table scaled by
 * 65536, angle wrapping, and point-in-rectangle and rectangle-overlap tests. sin and cos both pass
 * their angle through formatAngle first, so any int angle becomes a valid table index. The two
 * rectangle-overlap tests differ in whether edges that only touch count as overlapping.
 */
package st;

/**
 * 常用的数学工具类.
 */
public class MathUtils {

	/**
	 * 获取一个整数的位数减一
	 * 
	 * @param i
	 *            被获取位数的整数.
	 * @return 0<i<10返回0，10<=i<100返回1 等
	 */
	public static final int getNumDigits(int i) {
		// Counts how many times i can be divided by 10 before the quotient reaches zero; Java
		// division truncates toward zero, so a negative value gives the same result as its
		// magnitude, e.g. 1234 gives 3 and -5 gives 0.
		int r = 0;
		while (i / 10 != 0) {
			r++;
			i /= 10;
		}
		return r;
	}

	public static final int getNumDigits2(int i) {
		// Returns the length of the decimal string, so 123 gives 3, one more than getNumDigits; a
		// minus sign is counted too, so -123 gives 4.
		return Integer.toString(i).length();
	}

	// sin函数表，角度制，值<<16
	private static final int sinTable[] = new int[] { 0, 1144, 2287, 3430, 4572,
			5712, 6850, 7987, 9121, 10252, 11380, 12505, 13626, 14742, 15855,
			16962, 18064, 19161, 20252, 21336, 22415, 23486, 24550, 25607,
			26656, 27697, 28729, 29753, 30767, 31772, 32768, 33754, 34729,
			35693, 36647, 37590, 38521, 39441, 40348, 41243, 42126, 42995,
			43852, 44695, 45525, 46341, 47143, 47930, 48703, 49461, 50203,
			50931, 51643, 52339, 53020, 53684, 54332, 54963, 55578, 56175,
			56756, 57319, 57865, 58393, 58903, 59396, 59870, 60326, 60764,
			61183, 61584, 61966, 62328, 62672, 62997, 63303, 63589, 63856,
			64104, 64332, 64540, 64729, 64898, 65048, 65177, 65287, 65376,
			65446, 65496, 65526, 65536, 65526, 65496, 65446, 65376, 65287,
			65177, 65048, 64898, 64729, 64540, 64332, 64104, 63856, 63589,
			63303, 62997, 62672, 62328, 61966, 61584, 61183, 60764, 60326,
			59870, 59396, 58903, 58393, 57865, 57319, 56756, 56175, 55578,
			54963, 54332, 53684, 53020, 52339, 51643, 50931, 50203, 49461,
			48703, 47930, 47143, 46341, 45525, 44695, 43852, 42995, 42126,
			41243, 40348, 39441, 38521, 37590, 36647, 35693, 34729, 33754,
			32768, 31772, 30767, 29753, 28729, 27697, 26656, 25607, 24550,
			23486, 22415, 21336, 20252, 19161, 18064, 16962, 15855, 14742,
			13626, 12505, 11380, 10252, 9121, 7987, 6850, 5712, 4572, 3430,
			2287, 1144, 0, -1144, -2287, -3430, -4572, -5712, -6850, -7987,
			-9121, -10252, -11380, -12505, -13626, -14742, -15855, -16962,
			-18064, -19161, -20252, -21336, -22415, -23486, -24550, -25607,
			-26656, -27697, -28729, -29753, -30767, -31772, -32768, -33754,
			-34729, -35693, -36647, -37590, -38521, -39441, -40348, -41243,
			-42126, -42995, -43852, -44695, -45525, -46341, -47143, -47930,
			-48703, -49461, -50203, -50931, -51643, -52339, -53020, -53684,
			-54332, -54963, -55578, -56175, -56756, -57319, -57865, -58393,
			-58903, -59396, -59870, -60326, -60764, -61183, -61584, -61966,
			-62328, -62672, -62997, -63303, -63589, -63856, -64104, -64332,
			-64540, -64729, -64898, -65048, -65177, -65287, -65376, -65446,
			-65496, -65526, -65536, -65526, -65496, -65446, -65376, -65287,
			-65177, -65048, -64898, -64729, -64540, -64332, -64104, -63856,
			-63589, -63303, -62997, -62672, -62328, -61966, -61584, -61183,
			-60764, -60326, -59870, -59396, -58903, -58393, -57865, -57319,
			-56756, -56175, -55578, -54963, -54332, -53684, -53020, -52339,
			-51643, -50931, -50203, -49461, -48703, -47930, -47143, -46341,
			-45525, -44695, -43852, -42995, -42126, -41243, -40348, -39441,
			-38521, -37590, -36647, -35693, -34729, -33754, -32768, -31772,
			-30767, -29753, -28729, -27697, -26656, -25607, -24550, -23486,
			-22415, -21336, -20252, -19161, -18064, -16962, -15855, -14742,
			-13626, -12505, -11380, -10252, -9121, -7987, -6850, -5712, -4572,
			-3430, -2287, -1144 };

	/**
	 * 获取角度的正弦。（角度制）
	 * 
	 * @param angle
	 *            角度，角度制。
	 * @return 角度对应的正弦值<<16
	 */
	public static final int sin(int angle) {
		// The index is the angle in degrees, so the table holds 360 entries; sin(90) reads index
		// 90, which holds 65536, i.e. 1.0 shifted left by 16.
		angle = formatAngle(angle);
		return sinTable[angle];
	}

	/**
	 * 获取角度的余弦（角度制）.
	 * 
	 * @param angle
	 *            角度，角度制。
	 * @return 角度对应的余弦值<<16
	 */
	public static final int cos(int angle) {
		angle = formatAngle(angle);
		// cos(a) equals sin(a + 90). Example: cos(300) gives 300 + 90 + 360 = 750, 750 % 360 = 30,
		// and sinTable[30] is 32768, i.e. 0.5.
		angle += 90;
		angle += 360;
		angle %= 360;
		return sinTable[angle];
	}

	/**
	 * 整理角度使得范围为[0, 360)
	 */
	public static final int formatAngle(int angle) {
		// Java's % keeps the sign of the dividend, so negative angles are mapped by hand: -30
		// gives 360 - 390 % 360 = 330.
		if (angle < 0) {
			angle = 360 - (360 - angle) % 360;
		}
		// Still needed after the negative branch, since -360 yields 360 there and this turns it
		// into 0; positives such as 725 become 5.
		angle %= 360;
		return angle;
	}

	/**
	 * 判断一个点是否在矩形内。
	 * 
	 * @param px
	 *            点的x坐标。
	 * @param py
	 *            点的y坐标。
	 * @param x
	 *            矩形的x坐标。
	 * @param y
	 *            矩形的y坐标。
	 * @param w
	 *            矩形的宽度。
	 * @param h
	 *            矩形的高度。
	 * @return 如果点在矩形内则返回true，否则返回false。
	 */
	public static final boolean inRect(int px, int py, int x, int y, int w,
			int h) {
		// All four comparisons are inclusive, so a point on any edge counts as inside and the
		// rectangle spans x to x + w.
		return px >= x && py >= y && px <= x + w && py <= y + h;
	}

	/**
	 * 判断两个矩形是否相交.
	 * 
	 * @param aLeftTopX
	 *            矩形A左上角x
	 * @param aLeftTopY
	 *            矩形A左上角y
	 * @param aRightBottomX
	 *            矩形A右下角x
	 * @param aRightBottomY
	 *            矩形A右下角y
	 * @param bLeftTopX
	 *            矩形B左上角x
	 * @param bLeftTopY
	 *            矩形B左上角y
	 * @param bRightBottomX
	 *            矩形B右下角x
	 * @param bRightBottomY
	 *            矩形B右下角y
	 */
	public static boolean intersectRect(int aLeftTopX, int aLeftTopY,
			int aRightBottomX, int aRightBottomY, int bLeftTopX, int bLeftTopY,
			int bRightBottomX, int bRightBottomY) {
		// Strict comparisons: rectangles that only share an edge, e.g. A's right x equal to B's
		// left x, are not reported as intersecting.
		return (bLeftTopX < aRightBottomX && bLeftTopY < aRightBottomY
				&& bRightBottomX > aLeftTopX && bRightBottomY > aLeftTopY);
	}

	public static final boolean isIntersectingRect(int aLeftTopX,
			int aLeftTopY, int aWidth, int aHeight, int bLeftTopX,
			int bLeftTopY, int bWidth, int bHeight) {
		// Inclusive form taking widths and heights: rectangles that merely touch at an edge count
		// as intersecting, unlike intersectRect.
		return (bLeftTopX) <= aLeftTopX + aWidth
				&& (bLeftTopY) <= aLeftTopY + aHeight
				&& (bLeftTopX + bWidth) >= aLeftTopX
				&& (bLeftTopY + bHeight) >= aLeftTopY;
	}
}
