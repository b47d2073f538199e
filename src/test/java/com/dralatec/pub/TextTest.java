/*
 * Checks how Text handles a colour-change character when splitting lines, centred two-colour
 * drawing, and an icon placed before text. It also checks reading a text pack through a stream
 * that gives one byte per read. drawText and drawTextIcon take no Graphics, so each drawing test
 * first points GCanvas.g at a new image. span then finds the columns where red or blue pixels
 * landed.
 */
package com.dralatec.pub;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.FilterInputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Text's colour markers, alignment and icon lines, in real pixels, and its text pack. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextTest {
	/** The left- and rightmost columns where the colour (0xff0000 or 0x0000ff) shows, or -1. */
	static int[] span(Image img, boolean red) {
		// The scan runs column by column from the left, so s[0] is the first and s[1] the last
		// matching column. A pixel matches only when the wanted channel is above 200 and the other
		// is below 120, which skips blended edge pixels.
		int[] s = { -1, -1 };
		for (int x = 0; x < img.getWidth(); x++) {
			for (int y = 0; y < img.getHeight(); y++) {
				int c = img.getBitMap().getPixel(x, y);
				int hi = red ? (c >> 16) & 0xff : c & 0xff, lo = red ? c & 0xff : (c >> 16) & 0xff;
				if (hi > 200 && lo < 120) {
					if (s[0] < 0) s[0] = x;
					s[1] = x;
				}
			}
		}
		return s;
	}

	static Text text(String s) {
		Text t = new Text();
		t.setColor(0xff0000, 0x0000ff);
		t.setColorChar('|');
		t.setText(s);
		// Splits the text into lines within a 300x90 area.
		t.splitByRect(300, 90);
		return t;
	}

	@Test
	public void coloursSwitchAtTheirMarkersOnLaterLines() {
		Text t = text("ab\nc|d");
		// The marker character is dropped from the stored line. location then holds a single
		// entry, 3.
		assertEquals("cd", t.getString(1));
		assertArrayEquals(new int[] { 3 }, t.location);
	}

	@Test
	public void centredColouredTextMeetsAtTheCentre() {
		Image screen = Image.createImage(300, 40);
		GCanvas.g = screen.getGraphics();
		text("MMM|MMM").drawText(150, 0, null, 0, Graphics.HCENTER | Graphics.TOP);
		// The text is centred on x 150. Red must end by column 152 and blue must start from column
		// 148, a 2-pixel margin on each side of the centre.
		assertTrue(span(screen, true)[1] <= 152);
		assertTrue(span(screen, false)[0] >= 148);
	}

	@Test
	public void anIconLineSetsItsTextRightAfterTheIcon() {
		Image screen = Image.createImage(300, 90);
		GCanvas.g = screen.getGraphics();
		int[] green = new int[20 * 20];
		java.util.Arrays.fill(green, 0xff00ff00);
		text("#img0#MM").drawTextIcon(new Image[] { Image.createRGBImage(green, 20, 20, true) }, 150, 0, null, 0,
				Graphics.HCENTER | Graphics.TOP);
		int iconLeft = 0;
		while (screen.getBitMap().getPixel(iconLeft, 5) != 0xff00ff00) iconLeft++;
		int textLeft = span(screen, true)[0];
		// The text must start after the icon's 20 columns and within 12 pixels of its right edge.
		assertTrue(textLeft >= iconLeft + 20 && textLeft < iconLeft + 32);
	}

	@Test
	public void aPackReadInShortReadsKeepsAllItsText() throws Exception {
		// The reader below hands over at most one byte per read call. Both strings come out whole
		// only if Text keeps reading until each part is complete.
		byte[] pack = { 0, 2, 2, 3, 0, 0, 0, 5, 'a', 'b', 'c', 'd', 'e' };
		Text t = new Text(new DataInputStream(new FilterInputStream(new ByteArrayInputStream(pack)) {
			@Override
			public int read(byte[] b, int off, int len) throws IOException {
				return super.read(b, off, Math.min(len, 1));
			}
		}));
		assertEquals("ab", t.getString(0));
		assertEquals("cde", t.getString(1));
	}
}
