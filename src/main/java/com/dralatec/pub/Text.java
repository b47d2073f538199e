/*
 * Loads text lines from a resource or stream, re-wraps them to a pixel width, and draws the
 * visible part inside a clipped rectangle with a fixed line height of 30. Color marker characters
 * are stripped out during wrapping. Their positions are kept in location, and the draw routines
 * switch between the normal and special color at each position. topLineIndex, strs, lines and
 * location are shared by loading, wrapping, drawing and the key handlers. The intended order is
 * load or setText, then setColorChar, then splitByRect, then drawing each frame. Static helpers
 * also compute per-line character counts, split strings on separators and decode UTF-8.
 */
package com.dralatec.pub;

import java.io.DataInputStream;
import java.util.Vector;

public class Text {
	public static final int ALIGNMENT_HCENTER = 1;
	public static final int ALIGNMENT_LEFT = 0;
	public static final int ALIGNMENT_TOP = 0;
	public static final int ALIGNMENT_VCENTER = 2;

	/**
	 * Visible line count, written only by the five-argument drawText; the other draw and key
	 * methods compute their own local copy.
	 */
	public int linesInRect;
	public int lines;
	public int maxLength;
	private int rectWidth;
	private int rectHeight;
	private int scrollWidth;
	/**
	 * Marker positions counted over all wrapped lines joined, in the stripped text; null until a
	 * split, when the draw methods substitute an empty array.
	 */
	public int location[];
	/**
	 * First line drawn; the draw code shifts the text up by topLineIndex * 30 pixels.
	 */
	public int topLineIndex;
	private int colorNormal;

	private int colorSpecial;
	private String strs[];
	/**
	 * Marker character removed by the split methods; each occurrence toggles the drawing color.
	 */
	private char colorChar;

	private boolean dialogOver = false;

	/**
	 * Output slot of getColorCharLocation, read by the split methods right after that call.
	 */
	private String strWithoutColorChar;

	public Text() {
		dialogOver = false;
		topLineIndex = 0;
	}

	/**
	 * The resource is looked up through the String class, and the stream is closed even when load
	 * throws.
	 */
	public Text(String txtf) throws Exception {
		topLineIndex = 0;
		dialogOver = false;
		DataInputStream dis = new DataInputStream(
				("").getClass().getResourceAsStream(txtf));
		try {
			load(dis);
		} finally {
			dis.close();
		}
	}

	public Text(DataInputStream dis) throws Exception {
		topLineIndex = 0;
		dialogOver = false;
		load(dis);
	}

	public void setText(String txt) {
		topLineIndex = 0;
		lines = 1;
		strs = new String[lines];
		strs[0] = txt;
		dialogOver = false;
	}

	public void setText(DataInputStream dis) {
		topLineIndex = 0;
		dialogOver = false;
		try {
			load(dis);
		} catch (Exception ex) {
			Debug.print("setText", "setText error!");
			ex.printStackTrace();
		}
	}

	public void setColor(int c) {
		colorNormal = c;
	}

	public void setColor(int cn, int cs) {
		colorNormal = cn;
		colorSpecial = cs;
	}

	public void setColorChar(char c) {
		colorChar = c;
	}

	/**
	 * drawScroll draws the slider scrollW - 4 wide inside the track, so the minimum of 5 leaves it
	 * at least 1 pixel wide.
	 */
	public void setScrollW(int w) {
		scrollWidth = w;
		if (scrollWidth < 5)
			scrollWidth = 5;
	}

	public void splitByRect(int w, int h) {
		splitByRect(w, h, '\n');
	}

	/**
	 * Also clears the static index that splitString(String[], char) fills.
	 */
	public void splitByRect(int w, int h, char c) {
		index = null;
		splitByWidth(w, c);
		rectWidth = w;
		rectHeight = h;
	}

	/**
	 * The boolean only selects this overload and its value is not read; lines are joined with
	 * nothing between them.
	 */
	public void splitByRect(int w, int h, boolean c) {
		index = null;
		splitByWidth(w);
		rectWidth = w;
		rectHeight = h;
	}

	public void setRect(int w, int h) {
		rectWidth = w;
		rectHeight = h;
	}

	public void drawText(int x, int y, ScrollBar sb) {
		drawText(x, y, sb, colorNormal);
	}

	/**
	 * Draws the text like drawText but adds no scroll bar and reads no keys; the scrollBar
	 * argument is not read, and paging is left to keyPressedDialog.
	 */
	public void drawTextDialog(int x, int y, ScrollBar scrollBar) {
		int linesInRect = rectHeight / 30;
		// Half the height left over below whole lines becomes top and bottom padding; with
		// rectHeight 100, 3 lines fit and top is (100 - 90) >> 1 = 5, so the clip is 90 high.
		int top = (rectHeight - linesInRect * 30) >> 1;
		int clipX = GCanvas.g.getClipX();
		int clipY = GCanvas.g.getClipY();
		int clipW = GCanvas.g.getClipWidth();
		int clipH = GCanvas.g.getClipHeight();

		GCanvas.g.setClip(x, y + top, rectWidth, rectHeight - (top << 1));
		GCanvas.g.setFont(GCanvas.font);
		if (location == null)
			location = new int[0];
		drawString(strs, location, x, y + top - topLineIndex * 30, 30, 20);
		GCanvas.g.setClip(clipX, clipY, clipW, clipH);
	}

	public void keyPressedDialog(int key) {
		int linesInRect = rectHeight / 30;
		if (lines > linesInRect)
			switch (key) {
			case UI.KEY_SOFTKEY3:
			case UI.KEY_NUM5:
				topLineIndex++;
				if (topLineIndex + linesInRect > lines) {
					topLineIndex = lines - linesInRect;
					dialogOver = true;
				} else if (topLineIndex + linesInRect >= lines)
					topLineIndex = lines - linesInRect;
				break;
			}
		else
			switch (GCanvas.iKeyPress) {
			case UI.KEY_SOFTKEY3:
			case UI.KEY_NUM5:
				dialogOver = true;
				return;
			}
	}

	public boolean isDialogOver() {
		return dialogOver;
	}

	/**
	 * Draws the visible lines, then the scroll bar, then scrolls by one line per call while an up
	 * or down key is held in GCanvas.iKeyDown.
	 */
	public void drawText(int x, int y, ScrollBar scrollBar, int scrollColor) {
		int linesInRect = rectHeight / 30;
		int top = (rectHeight - linesInRect * 30) >> 1;
		int clipX = GCanvas.g.getClipX();
		int clipY = GCanvas.g.getClipY();
		int clipW = GCanvas.g.getClipWidth();
		int clipH = GCanvas.g.getClipHeight();

		GCanvas.g.setClip(x, y + top, rectWidth, rectHeight - (top << 1));
		GCanvas.g.setFont(GCanvas.font);
		if (location == null) {
			location = new int[0];
		}
		drawString(strs, location, x, y + top - topLineIndex * 30, 30, 20);
		GCanvas.g.setClip(clipX, clipY, clipW, clipH);
		// Scrolling only happens when the text overflows, so the clamp below never produces a
		// negative top line; with 10 lines and 3 visible the top line stops at 7.
		if (lines > linesInRect) {
			if (scrollBar == null) {
				GCanvas.g.setColor(scrollColor);
				drawScroll(rectWidth + x, y + top, topLineIndex, linesInRect,
						lines, scrollWidth, rectHeight - (top << 1));
			} else {
				// The external bar gets the unpadded y and the full rectHeight, while the built-in
				// one gets the padded area.
				scrollBar.drawScroll(x + rectWidth, y, topLineIndex,
						linesInRect, lines, scrollWidth, rectHeight);
			}
			switch (GCanvas.iKeyDown)
			{
			case UI.KEY_NUM2:
			case UI.KEY_UP_ARROW:
				topLineIndex--;
				if (topLineIndex < 0)
					topLineIndex = 0;
				break;
			case UI.KEY_NUM8:
			case UI.KEY_DOWN_ARROW:
				topLineIndex++;
				if (topLineIndex + linesInRect >= lines)
					topLineIndex = lines - linesInRect;
				break;
			}
		}
	}

	/**
	 * Gives the offset to add to x so that an item of the given width, drawn from its left edge,
	 * obeys the anchor; HCENTER wins over RIGHT, and width 101 with HCENTER gives -50.
	 */
	public static int getHorizontalAnchor(int anchor, int width) {
		int x;
		if ((anchor & Graphics.HCENTER) != 0)
			x = -(width >> 1);
		else if ((anchor & Graphics.RIGHT) != 0)
			x = -width;
		else
			x = 0;
		return x;
	}

	public static int getVerticalAnchor(int anchor, int height) {
		int y;
		if ((anchor & Graphics.VCENTER) != 0)
			y = -(height >> 1);
		else if ((anchor & Graphics.BOTTOM) != 0)
			y = -height;
		else
			y = 0;
		return y;
	}

	/**
	 * Like the four-argument drawText, but the anchor also shifts the clip and scroll bar relative
	 * to x and y and aligns each line.
	 */
	public void drawText(int x, int y, ScrollBar scrollBarDraw, int scrollColor,int aligment) {
		linesInRect = rectHeight / 30;
		int y0 = (rectHeight - linesInRect * 30) >> 1;
		int clipX = GCanvas.g.getClipX();
		int clipY = GCanvas.g.getClipY();
		int clipW = GCanvas.g.getClipWidth();
		int clipH = GCanvas.g.getClipHeight();
		GCanvas.g.setClip(x + getHorizontalAnchor(aligment, rectWidth), y
				+ getVerticalAnchor(aligment, rectHeight) + y0, rectWidth,
				rectHeight - (y0 << 1));
		GCanvas.g.setFont(GCanvas.font);
		if (location == null) {
			location = new int[0];
		}
		drawString(strs, location, x, y + y0 - topLineIndex * 30, 30, aligment);
		GCanvas.g.setClip(clipX, clipY, clipW, clipH);
		if (lines > linesInRect) {
			if (scrollBarDraw == null) {
				GCanvas.g.setColor(scrollColor);
				drawScroll(x
						+ getHorizontalAnchor(aligment, rectWidth)
						+ rectWidth, y + getVerticalAnchor(aligment, rectHeight)
						+ y0, topLineIndex, linesInRect, lines, scrollWidth,
						rectHeight - (y0 << 1));
			} else {
				scrollBarDraw.drawScroll(
						x + getHorizontalAnchor(aligment, rectWidth)
								+ rectWidth, y
								+ getVerticalAnchor(aligment, rectHeight),
						topLineIndex, linesInRect, lines, scrollWidth,
						rectHeight);
			}
			switch (GCanvas.iKeyDown)
			{
			case UI.KEY_NUM2:
			case UI.KEY_UP_ARROW:
				topLineIndex--;
				if (topLineIndex < 0)
					topLineIndex = 0;
				break;
			case UI.KEY_NUM8:
			case UI.KEY_DOWN_ARROW:
				topLineIndex++;
				if (topLineIndex + linesInRect >= lines)
					topLineIndex = lines - linesInRect;
				break;
			}
		}
	}

	/**
	 * Same flow as the aligned drawText, but lines that begin with an icon tag draw that icon and
	 * take the icon's height plus 4 instead of 30.
	 */
	public void drawTextIcon(Image[] icon, int x, int y,
			ScrollBar scrollBarDraw, int scrollColor, int aligment) {
		int linesInRect = rectHeight / 30;
		int y0 = (rectHeight - linesInRect * 30) >> 1;
		int clipX = GCanvas.g.getClipX();
		int clipY = GCanvas.g.getClipY();
		int clipW = GCanvas.g.getClipWidth();
		int clipH = GCanvas.g.getClipHeight();
		GCanvas.g.setClip(x + getHorizontalAnchor(aligment, rectWidth), y
				+ getVerticalAnchor(aligment, rectHeight) + y0, rectWidth,
				rectHeight - (y0 << 1));
		GCanvas.g.setFont(GCanvas.font);
		if (location == null) {
			location = new int[0];
		}
		drawString(strs, icon, location, x, y + y0 - topLineIndex * 30, 30,
				aligment);
		GCanvas.g.setClip(clipX, clipY, clipW, clipH);
		if (lines > linesInRect) {
			if (scrollBarDraw == null) {
				GCanvas.g.setColor(scrollColor);
				drawScroll(x
						+ getHorizontalAnchor(aligment, rectWidth)
						+ rectWidth, y + getVerticalAnchor(aligment, rectHeight)
						+ y0, topLineIndex, linesInRect, lines, scrollWidth,
						rectHeight - (y0 << 1));
			} else {
				scrollBarDraw.drawScroll(
						x + getHorizontalAnchor(aligment, rectWidth)
								+ rectWidth, y
								+ getVerticalAnchor(aligment, rectHeight),
						topLineIndex, linesInRect, lines, scrollWidth,
						rectHeight);
			}
			switch (GCanvas.iKeyDown)
			{
			case UI.KEY_NUM2:
			case UI.KEY_UP_ARROW:
				topLineIndex--;
				if (topLineIndex < 0)
					topLineIndex = 0;
				break;
			case UI.KEY_NUM8:
			case UI.KEY_DOWN_ARROW:
				topLineIndex++;
				if (topLineIndex + linesInRect >= lines)
					topLineIndex = lines - linesInRect;
				break;
			}
		}
	}

	/**
	 * alllines must be above zero because it is a divisor; the callers only reach this when lines
	 * exceeds the visible count.
	 */
	public static void drawScroll(int x, int y, int startline,
			int linesperpage, int alllines, int scrollW, int scrollH) {
		// l1 is the height of each arrow triangle, scrollW / 2 rounded up, drawn as l1 lines that
		// lose a pixel at each end per row.
		int l1 = scrollW / 2 + scrollW % 2;
		int scrollRectH = scrollH - (l1 << 1) - 2;
		// Slider height is the track minus 4 pixels of margin, scaled by the visible fraction.
		// With scrollW 6, scrollH 100, 3 of 10 lines, l1 = 3, the track is 92 and the slider is 88
		// * 3 / 10 = 26. At startline 7 it sits (88 - 26) * 7 / 7 = 62 down, at the bottom.
		int scrollH1 = ((scrollRectH - 4) * linesperpage) / alllines;
		boolean drawSlide = (alllines - linesperpage) > 0;
		int scrollStartY = drawSlide ? (((scrollRectH - 4) - scrollH1)
				* startline) / (alllines - linesperpage) : 0;
		// The top triangle narrows upward from y + l1 - 1, and the bottom one narrows downward
		// from y + scrollH - l1, leaving a 1 pixel gap around the track.
		for (int j = 0; j < l1; j++) {
			GCanvas.g.drawLine(x + j, (y + l1) - 1 - j, ((x + scrollW) - 1)
					- j, (y + l1) - 1 - j);
			GCanvas.g.drawLine(x + j, (y - l1) + scrollH + j, ((x + scrollW)
					- 1 - j), (y - l1) + scrollH + j);
		}

		GCanvas.g.drawRect(x, y + l1 + 1, scrollW - 1, scrollRectH - 1);
		if (drawSlide)
			GCanvas.g.fillRect(x + 2, y + l1 + 1 + 2 + scrollStartY,
					scrollW - 4, scrollH1);
	}

	// strips the color marker chars; returns their positions in the stripped text
	private int[] getColorCharLocation(String strWidthColor, char colorChar) {
		Vector v = new Vector();
		StringBuffer tmp = new StringBuffer();
		int loca = -1;
		int oldLoca = loca;
		// Records marker indices in the original string while appending the text between them. For
		// "ab#cd#e" the raw positions 2 and 5 become 2 and 4 after the shift below, pointing at
		// 'c' and 'e' in "abcde".
		loca = strWidthColor.indexOf(colorChar, 0);
		while (loca >= 0) {
			tmp.append(strWidthColor.substring(oldLoca + 1, loca));
			oldLoca = loca;
			loca = strWidthColor.indexOf(colorChar, loca + 1);
			v.addElement(oldLoca + "");
		}
		if (oldLoca < strWidthColor.length()) {
			tmp.append(strWidthColor.substring(oldLoca + 1, strWidthColor
					.length()));
		}
		int[] t = new int[v.size()];
		for (int i = 0; i < t.length; i++) {
			t[i] = Integer.parseInt((String) v.elementAt(i));
		}
		v.removeAllElements();
		strWithoutColorChar = tmp.toString();
		System.gc();
		// Each earlier marker removed moves later text left by one, so the i-th position drops by
		// i.
		for (int i = 0; i < t.length; i++) {
			t[i] = t[i] - i;

		}
		return t;
	}

	/**
	 * t holds colour switch positions counted over all lines joined. l is the char count of the
	 * lines already drawn, so t[j] - l is the offset inside line i. g lets the next line resume at
	 * the first marker not yet used. The alignment places each whole line; its segments are then
	 * drawn left-anchored from the line's left end.
	 */
	private void drawString(String[] s, int[] t, int x, int y, int lh,
			int aligment) {
		// Starting at colorID 0 sets the normal color and leaves the next change to pick the
		// special color.
		colorID = 0;
		changeColor();
		int p = 0, l = 0;
		int g = 0;
		int x0 = x;
		int y0 = y;
		int a = aligment & ~(Graphics.HCENTER | Graphics.RIGHT);
		for (int i = 0; i < s.length; i++) {
			p = 0;
			x = x0 + getHorizontalAnchor(aligment, GCanvas.font.stringWidth(s[i]));
			for (int j = g; j < t.length; j++) {
				// Stops once the last marker lies before this line's start, so lines after all
				// markers are drawn in one piece.
				if (t[t.length - 1] < l)
					break;
				// A marker exactly at the line's end is still used here, so the color switch
				// carries over to the start of the next line.
				if (t[j] > l + s[i].length()) {
					g = j;
					GCanvas.g.drawString(s[i].substring(p, s[i].length()), x,y0,a);
					break;
				}
				GCanvas.g.drawString(s[i].substring(p, t[j] - l), x, y0, a);
				x = x + GCanvas.font.stringWidth(s[i].substring(p, t[j] - l));
				p = t[j] - l;
				changeColor();
			}
			GCanvas.g.drawString(s[i].substring(p), x, y0,a);
			y0 += lh;
			l += s[i].length();
		}
	}

	/**
	 * Every drawString here uses anchor 20 (TOP|LEFT), so the alignment offset is worked out by
	 * hand from the whole line's width.
	 */
	private void drawString(String[] s, Image icon[], int[] t, int x, int y,
			int lh, int aligment) {
		// Segments of one line share an x offset computed from the whole line's width, so the line
		// keeps its alignment across color changes.
		colorID = 0;
		changeColor();
		int p = 0, l = 0;
		int g = 0;
		int x0 = x;
		int y0 = y;
		for (int i = 0; i < s.length; i++) {
			p = 0;
			x = x0;
			for (int j = g; j < t.length; j++) {
				if (t[t.length - 1] < l)
					break;
				if (t[j] > l + s[i].length()) {
					g = j;
					String ss = s[i].substring(p, s[i].length());
					GCanvas.g.drawString(ss,
							x + getHorizontalAnchor(aligment,GCanvas.g.getFont().stringWidth(s[i])), y0, 20);
					break;
				}
				String ss = s[i].substring(p, t[j] - l);
				GCanvas.g.drawString(ss,
						x + getHorizontalAnchor(aligment,GCanvas.g.getFont().stringWidth(s[i])), y0, 20);

				x = x + GCanvas.font.stringWidth(s[i].substring(p, t[j] - l));
				p = t[j] - l;
				changeColor();
			}
			String temp = s[i].substring(p);
			boolean needDrawStr = true;
			// a line "#img<n>#text" draws icon n followed by the text
			if (temp.startsWith("#img")) {
				int id = -1;
				try {
					// Without a second '#', the substring end is below its start and throws; id
					// stays -1 and the line is drawn as plain text.
					id = Integer.parseInt(temp.substring(4, temp.substring(4).indexOf("#") + 4));
				} catch (Exception ex) {
				}
				if (id >= 0) {
					needDrawStr = false;
					// The icon number must be a valid index into icon, since only the parsing step
					// is guarded.
					int iw = icon[id].getWidth();
					int ih = icon[id].getHeight();
					String text = temp.substring(temp.substring(4).indexOf("#") + 4 + 1);
					GCanvas.g.drawImage(icon[id], x
							+ getHorizontalAnchor(aligment,GCanvas.g.getFont().stringWidth(text) + iw), y0, 20);
					x = x + iw + 4;
					GCanvas.g.drawString(text, x
							+ getHorizontalAnchor(aligment,GCanvas.g.getFont().stringWidth(text) + iw), y0 + lh / 2, 20);
					// The text is drawn half a line lower and 4 pixels to the right of the icon.
					y0 += ih + 4;
				}
			}
			if (needDrawStr) {
				GCanvas.g.drawString(temp, x
						+ getHorizontalAnchor(aligment,GCanvas.g.getFont().stringWidth(s[i])), y0, 20);
				y0 += lh;
			}
			l += s[i].length();
		}
	}

	/**
	 * Single-string form: marker positions are offsets inside strTemp, and every segment is drawn
	 * from x with anchor 20, with no alignment offset.
	 */
	public void drawString(String strTemp, int[] t, int x, int y, int lh) {
		colorID = 0;
		changeColor();
		int p = 0, l = 0;
		int g = 0;
		int x0 = x;
		int y0 = y;
		{
			p = 0;
			x = x0;
			for (int j = g; j < t.length; j++) {
				if (t[t.length - 1] < l)
					break;
				if (t[j] > l + strTemp.length()) {
					g = j;
					GCanvas.g.drawString(strTemp.substring(p, strTemp.length()), x, y0, 20);
					break;
				}
				GCanvas.g.drawString(strTemp.substring(p, t[j] - l), x, y0, 20);
				x = x + GCanvas.font.stringWidth(strTemp.substring(p, t[j] - l));
				p = t[j] - l;
				changeColor();
			}
			GCanvas.g.drawString(strTemp.substring(p), x, y0, 20);
			y0 += lh;
			l += strTemp.length();
		}
	}

	private int colorID = 0;

	/**
	 * Each call sets the color for colorID and then flips it, so colors alternate normal, special,
	 * normal.
	 */
	private void changeColor() {
		GCanvas.g.setColor(colorID == 0 ? colorNormal : colorSpecial);
		colorID = colorID == 0 ? 1 : 0;
	}

	// format: line count (u16), per-line char count (u8 each), byte length (int), UTF-8 text
	private void load(DataInputStream dis) throws Exception {
		int l;
		dialogOver = false;
		lines = dis.readUnsignedShort();
		Debug.print("lines", lines);
		// Offsets are running character counts into the decoded text; counts 3 and 2 give offsets
		// 0, 3, 5 and lines "abc" and "de". Lines are at most 255 chars, and the sum must stay
		// within the short range.
		short[] offset = new short[lines + 1];
		for (l = 1; l <= lines; l++)
			offset[l] = (short) (offset[l - 1] + dis.readUnsignedByte());
		int bytes = dis.readInt();
		byte[] strbytes = new byte[bytes];
		dis.readFully(strbytes, 0, bytes);
		String strbuf = new String(strbytes, 0, bytes, "UTF-8");
		strs = new String[lines];
		for (l = 0; l < lines; l++)
			strs[l] = strbuf.substring(offset[l], offset[l + 1]);
		strbytes = null;
		offset = null;
		Debug.print("Load", "Text File End, Lines = " + lines);
		System.gc();
	}

	/**
	 * Marker positions and a found flag left by splitString(String[], char).
	 */
	private static int index[];
	private static boolean hasSepar = false;

	/**
	 * The lines are joined with nothing between them, so old line ends vanish; marker positions
	 * are not shifted for any '\n' that splitString later drops.
	 */
	public void splitByWidth(int w) {
		String t = "";
		int i = 0;
		for (; i < lines; i++) {
			t += (i == lines - 1 ? strs[i] : (strs[i] + ""));
		}
		System.out.println("t=" + t);
		for (i = 0; i < strs.length; i++) {
			strs[i] = null;
		}
		strs = null;
		System.gc();

		location = getColorCharLocation(t, colorChar);
		strs = splitString(strWithoutColorChar, '\n', w);
		lines = strs.length;
	}

	/**
	 * The lines are joined with splitChar so that splitString breaks at the same places again.
	 * Marker positions are found on this joined text, then moved back by the separators that
	 * splitString drops, so they count the chars of the split lines as drawString expects.
	 */
	public void splitByWidth(int w, char splitChar) {
		String t = "";
		int i = 0;
		for (; i < lines; i++) {
			t += (i == lines - 1 ? strs[i] : (strs[i] + "" + splitChar));
		}
		System.out.println("t=" + t);
		for (i = 0; i < strs.length; i++) {
			strs[i] = null;
		}
		strs = null;
		System.gc();

		location = getColorCharLocation(t, colorChar);
		strs = splitString(strWithoutColorChar, splitChar, w);
		lines = strs.length;
		// The inner loop's start is read before any decrement. For lines "ab" and "c#d" the joined
		// marker position 4 becomes 3 in "ab\ncd", then 2 after one separator, which is 'd' once
		// the first line's 2 chars are counted.
		for (i = 0; i < location.length; i++)
			for (int k = location[i] - 1; k >= 0; k--)
				if (strWithoutColorChar.charAt(k) == splitChar || strWithoutColorChar.charAt(k) == '\n')
					location[i]--;
	}

	public void dispose() {
		for (int l = 0; l < lines; l++) {
			strs[l] = null;
		}
		strs = null;
	}

	public String getString(int linenum) {
		return ((linenum >= 0) && (linenum < lines)) ? strs[linenum] : "";
	}

	public void setString(int linenum, String newstr) {
		if ((linenum >= 0) && (linenum < lines))
			strs[linenum] = newstr;
	}

	/**
	 * Greedy wrap starting from charWidth chars per line, which are assumed to fit. The result
	 * holds the line count in byte 0 and each line's char count after it. The array size assumes
	 * every line except the last has at least charWidth chars.
	 */
	public static byte[] splitLines(String str, int LinesWidth, int charWidth) {
		int tl = str.length();
		int nc = charWidth;
		int sc = 0;
		int lines = 0;
		byte[] charsperline = new byte[tl / charWidth + 2];
		while (tl > sc + nc) {
			// Tests whether one more char still fits. With 10 chars of 10 pixels, charWidth 3 and
			// LinesWidth 45, the result is 3, 4, 4, 2.
			if (GCanvas.font.substringWidth(str, sc, nc + 1) > LinesWidth) {
				lines++;
				charsperline[lines] = (byte) nc;
				sc = sc + nc;
				nc = charWidth;
			} else
				nc++;
		}
		lines++;
		charsperline[lines] = (byte) (tl - sc);

		charsperline[0] = (byte) lines;

		return charsperline;
	}

	public static Vector v = null;

	/**
	 * Breaks at c or '\n', dropping that char, or before the char that would push the width past
	 * divWidth; that char then starts the next line with its own width.
	 */
	public static String[] splitString(String str, char c, int divWidth) {
		int curIndex = 0;
		int preIndex = 0;
		int curWidth = 0;
		int strCount = str.length();
		if (v == null) {
			v = new Vector();
		}
		v.removeAllElements();
		while (curIndex < strCount) {
			char curChar = str.charAt(curIndex);
			curWidth += GCanvas.font.charWidth(curChar);
			if (curChar == c || curChar == '\n') {
				v.addElement(str.substring(preIndex, curIndex));
				curWidth = 0;
				curIndex++;
				preIndex = curIndex;
			} else if (curWidth > divWidth) {
				v.addElement(str.substring(preIndex, curIndex));
				curWidth = GCanvas.font.charWidth(curChar);
				preIndex = curIndex++;
			} else {
				curIndex++;
			}
		}
		// The remainder is always added, so text ending in a separator gives a final empty line,
		// and empty input gives one empty line.
		v.addElement(str.substring(preIndex, curIndex));
		int size = v.size();
		String[] divStr = new String[size];
		for (int i = 0; i < size; i++) {
			divStr[i] = (String) v.elementAt(i);
		}
		v.removeAllElements();
		// The shared vector is dropped after each call and created again by the next.
		v = null;
		System.gc();
		return divStr;
	}

	/**
	 * Removes every c from the elements of the given array in place and returns that same array.
	 * It stores in index where each c stood in the joined text after removal. For {"ab", "c|d|e"}
	 * index becomes 3 and 4, pointing at 'd' and 'e' in "abcde".
	 */
	public static String[] splitString(String str[], char c) {
		int len = str.length;
		int num = 0;
		int strCount = 0;
		for (int i = 0; i < len; i++) {
			strCount = str[i].length();
			Debug.print(str[i]);
			for (int j = 0; j < strCount; j++) {
				if (str[i].charAt(j) == c)
					num++;
			}
		}
		// Without any separator the array is returned unchanged, and index keeps its earlier
		// value.
		if (num > 0) {
			hasSepar = true;
		} else {
			hasSepar = false;
			return str;

		}
		index = new int[num];
		num = 0;
		int charsBefore = 0;
		for (int i = 0; i < len; i++) {
			strCount = str[i].length();
			for (int j = 0; j < strCount; j++) {
				if (str[i].charAt(j) == c) {
					for (int k = 0; k < i; k++) {
						charsBefore += str[k].length();
					}
					index[num] = j + charsBefore;
					num++;
					charsBefore = 0;
				}
			}

		}
		// Subtracting i accounts for the i separators removed before each position.
		for (int i = 0; i < index.length; i++) {
			index[i] = index[i] - i;
		}
		for (int i = 0; i < len; i++) {
			strCount = str[i].length();
			{
				int curIndex = str[i].indexOf(c);
				while (curIndex >= 0) {
					str[i] = str[i].substring(0, curIndex)
							+ str[i].substring(curIndex + 1, str[i].length());
					curIndex = str[i].indexOf(c);
				}
			}
			strCount = str[i].length();
		}
		return str;
	}

	// punctuation kept at the end of a line instead of starting the next one
	private static String strBiaoDian = ".,;。，；？！?!、)]}>）'`”";

	/**
	 * Like splitLines, but a listed punctuation char that would start the next line is pulled onto
	 * the current one, which may then exceed LinesWidth by that char.
	 */
	public static byte[] splitLinesBD(String str, int LinesWidth, int charWidth) {
		int tl = str.length();
		int nc = charWidth;
		int sc = 0;
		int lines = 0;
		byte[] charsperline = new byte[tl / charWidth + 2];
		while (tl > sc + nc) {
			if (GCanvas.font.substringWidth(str, sc, nc + 1) > LinesWidth) {
				if (sc + nc < tl && strBiaoDian.indexOf(str.charAt(sc + nc)) >= 0)
					nc++;
				lines++;
				charsperline[lines] = (byte) nc;
				sc = sc + nc;
				nc = charWidth;
			} else
				nc++;
		}
		// After a pulled punctuation char, nothing may remain, so no empty final line is counted.
		if (tl - sc != 0) {
			lines++;
			charsperline[lines] = (byte) (tl - sc);
		}

		charsperline[0] = (byte) lines;
		return charsperline;
	}

	/**
	 * Decoding failures are swallowed and give the empty string.
	 */
	public static String ByteToString(byte[] b1, int off, int len) {
		String str = "";
		try {
			str = new String(b1, off, len, "UTF-8");
		} catch (Exception ex) {

		}
		return str;
	}

	public static String ByteToString(byte[] b1) {
		String str = "";
		try {
			str = new String(b1, 0, b1.length, "UTF-8");
		} catch (Exception ex) {

		}
		return str;
	}

	/**
	 * Splits on every occurrence of the string c and drops empty pieces, so "a,,b," with "," gives
	 * "a" and "b"; c must be non-empty for the search to advance.
	 */
	public static String[] splitString(String str, String c) {
		Vector v = new Vector();
		v.removeAllElements();
		int preIndex = 0;
		int curIndex = str.indexOf(c);
		while (curIndex >= 0) {
			v.addElement(str.substring(preIndex, curIndex));
			preIndex = curIndex + c.length();
			curIndex = str.indexOf(c, preIndex);
		}
		if (preIndex < str.length()) {
			v.addElement(str.substring(preIndex, str.length()));
		}
		for (int i = v.size() - 1; i >= 0; i--) {
			if (v.elementAt(i).equals("")) {
				v.removeElementAt(i);
			}
		}
		String[] t = new String[v.size()];

		for (int i = 0; i < t.length; i++) {
			t[i] = (String) v.elementAt(i);
		}
		return t;
	}
}
