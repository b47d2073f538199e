/*
 * Checks, on real pixels under Robolectric's native graphics, that the engine's Image and Graphics
 * follow the J2ME drawing rules for anchors, clipping, region transforms and RGB round trips. It
 * then checks the helpers built on them: palette swaps, a fade, a water wave, a cell buffer, image
 * scaling and a paged table. Each drawing test paints into a new Image from createImage, whose
 * untouched pixels read back white, and reads pixels through at, so every check compares whole
 * ARGB words. The tests share only the colour constants and the solid and at helpers, so they can
 * run in any order.
 */
package com.dralatec.pub;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import com.dralatec.effect.Digital_Alpha;
import com.dralatec.effect.ImageWaterWave;
import com.dralatec.functions.PalettedImage;
import com.dralatec.group.base.GroupBuffer;
import com.dralatec.group.map.Buffer;

import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The J2ME drawing rules the engine rests on, with real pixels. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawingTest {
	/**
	 * Full opaque ARGB words in the form getPixel returns, so they compare directly with at.
	 */
	static final int RED = 0xffff0000, BLUE = 0xff0000ff, GREEN = 0xff00ff00, WHITE = 0xffffffff;

	/**
	 * Fills all w*h pixels with one colour and builds the image with its alpha kept, because the
	 * last argument is true.
	 */
	static Image solid(int w, int h, int argb) {
		int[] rgb = new int[w * h];
		java.util.Arrays.fill(rgb, argb);
		return Image.createRGBImage(rgb, w, h, true);
	}

	/**
	 * Reads through the backing Android Bitmap, so the result is ARGB with alpha in the top byte.
	 */
	static int at(Image img, int x, int y) {
		return img.getBitMap().getPixel(x, y);
	}

	@Test
	public void anchorsPlaceTheImageAroundThePoint() {
		Image screen = Image.createImage(100, 100);
		Graphics g = screen.getGraphics();
		// HCENTER|VCENTER at (50,50) puts the 10x10 image at 50-10/2 = 45 through 54 on each axis,
		// so column 44 stays white. RIGHT|BOTTOM at (100,100) puts the blue image at 90 through
		// 99, so column 89 stays white.
		g.drawImage(solid(10, 10, RED), 50, 50, Graphics.HCENTER | Graphics.VCENTER);
		g.drawImage(solid(10, 10, BLUE), 100, 100, Graphics.RIGHT | Graphics.BOTTOM);
		assertEquals(RED, at(screen, 45, 45));
		assertEquals(RED, at(screen, 54, 54));
		assertEquals(WHITE, at(screen, 44, 50));
		assertEquals(BLUE, at(screen, 90, 90));
		assertEquals(WHITE, at(screen, 89, 95));
	}

	@Test
	public void setClipReplacesTheClipAndReportsIt() {
		Image screen = Image.createImage(100, 100);
		Graphics g = screen.getGraphics();
		// The second setClip must replace the first rather than intersect with it, because the two
		// rectangles do not overlap and an intersection would leave nothing to paint. The fill
		// then reaches only x 50..69 and y 50..59, so (60,55) turns green while (5,5) and (60,65)
		// stay white.
		g.setClip(0, 0, 10, 10);
		g.setClip(50, 50, 20, 10);
		// setColor takes RGB without alpha, yet the pixel reads back as opaque GREEN.
		g.setColor(0x00ff00);
		g.fillRect(0, 0, 100, 100);
		assertEquals(GREEN, at(screen, 60, 55));
		assertEquals(WHITE, at(screen, 5, 5));
		assertEquals(WHITE, at(screen, 60, 65));
		assertArrayEquals(new int[] { 50, 50, 20, 10 }, new int[] { g.getClipX(), g.getClipY(), g.getClipWidth(), g.getClipHeight() });
	}

	@Test
	public void drawRegionAppliesJ2meTransforms() {
		// The source row is red, blue, green, but only the 2x1 region is drawn, so green never
		// reaches the screen.
		Image src = Image.createRGBImage(new int[] { RED, BLUE, GREEN }, 3, 1, true);
		int[][] expect = { { RED, BLUE, GREEN }, { BLUE, RED, GREEN } };
		// The transform codes are those of J2ME: 2 mirror, 3 rotate 180, 5 rotate 90 clockwise, 6
		// rotate 270, and 1 mirror rotated 180.
		for (int t : new int[] { 2, 3, 5, 6, 1 }) {
			Image screen = Image.createImage(10, 10);
			screen.getGraphics().drawRegion(src, 0, 0, 2, 1, t, 0, 0, Graphics.TOP | Graphics.LEFT);
			// For codes 2 and 3 the region stays a row, and for 5 and 6 it becomes a column, so
			// the reads switch from x to y.
			switch (t) {
			case 2: case 3: // mirror, rotate 180
				assertArrayEquals(new int[] { BLUE, RED }, new int[] { at(screen, 0, 0), at(screen, 1, 0) });
				break;
			case 5: // 90 clockwise: the left pixel goes on top
				assertArrayEquals(new int[] { RED, BLUE }, new int[] { at(screen, 0, 0), at(screen, 0, 1) });
				break;
			case 6:
				assertArrayEquals(new int[] { BLUE, RED }, new int[] { at(screen, 0, 0), at(screen, 0, 1) });
				break;
			case 1: // mirror then 180 is a vertical flip: one row stays as it was
				// The third entry is the constant GREEN itself, so only the first two screen
				// pixels are checked against red and blue.
				assertArrayEquals(expect[0], new int[] { at(screen, 0, 0), at(screen, 1, 0), GREEN });
				break;
			}
		}
	}

	@Test
	public void rgbRoundTripKeepsAlphaOnlyWhenAsked() {
		// The first pixel is half-transparent red and the second is fully transparent. With alpha
		// kept, both come back unchanged. With the flag false, each alpha byte reads 0xff, giving
		// opaque RED and opaque black.
		int[] rgb = { 0x80ff0000, 0 };
		int[] back = new int[2];
		// The getRGB arguments follow J2ME: offset 0, scan length 2, then a region at (0,0) that
		// is 2 wide and 1 high.
		Image.createRGBImage(rgb, 2, 1, true).getRGB(back, 0, 2, 0, 0, 2, 1);
		assertArrayEquals(rgb, back);
		Image.createRGBImage(rgb, 2, 1, false).getRGB(back, 0, 2, 0, 0, 2, 1);
		assertArrayEquals(new int[] { RED, 0xff000000 }, back);
	}

	/**
	 * Encodes the image as PNG bytes, the form the PalettedImage calls take.
	 */
	static byte[] png(Image img) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		img.getBitMap().compress(Bitmap.CompressFormat.PNG, 100, out);
		return out.toByteArray();
	}

	@Test
	public void paletteSwapsColoursAndKeepsTransparency() {
		// The third pixel is 0, fully transparent, and each recolouring below must leave it 0.
		byte[] data = png(Image.createRGBImage(new int[] { RED, BLUE, 0 }, 3, 1, true));
		// The colours are given without alpha. Red becomes opaque green and blue is left alone.
		Image swapped = PalettedImage.getPalettedImage(data, 0xff0000, 0x00ff00);
		assertArrayEquals(new int[] { GREEN, BLUE, 0 }, new int[] { at(swapped, 0, 0), at(swapped, 1, 0), at(swapped, 2, 0) });
		Image single = PalettedImage.getSingleColorImage(data, 0x00ff00);
		assertArrayEquals(new int[] { GREEN, GREEN, 0 }, new int[] { at(single, 0, 0), at(single, 1, 0), at(single, 2, 0) });
		Image grey = PalettedImage.getGrayImage(data);
		int c = at(grey, 0, 0);
		// A grey pixel has equal red and blue channels. Only that equality is checked, not the
		// level.
		assertEquals((c >> 16) & 0xff, c & 0xff);
		assertEquals(0, at(grey, 2, 0));
	}

	@Test
	public void digitalAlphaFadesInAndKeepsTransparentPixels() {
		Image src = Image.createRGBImage(new int[] { RED, 0 }, 2, 1, true);
		Digital_Alpha fade = new Digital_Alpha();
		fade.initImage(src, 100, 100);
		// Starting from alpha 0, five paints bring getAlpha to 100.
		fade.Init(2, 1);
		fade.setAlpha(0);
		Image screen = Image.createImage(4, 4);
		for (int i = 0; i < 5; i++) fade.paint(screen.getGraphics(), 0, 0, 0);
		assertEquals(100, fade.getAlpha());
		// The transparent source pixel leaves the white screen pixel as it was.
		assertEquals(WHITE, at(screen, 1, 0));
		int c = at(screen, 0, 0);
		// Red stays full while blue drops below 0xff, so red was laid over the white pixel, which
		// had blue at 0xff.
		assertEquals(0xff, (c >> 16) & 0xff);
		assertEquals(true, (c & 0xff) < 0xff);
	}

	@Test
	public void waterWaveShiftsRowsAlongASine() {
		// Every row of the 20x8 image is red in columns 0..9 and blue in 10..19, so the edge lies
		// between x 9 and 10.
		int[] rgb = new int[20 * 8];
		for (int i = 0; i < rgb.length; i++) rgb[i] = (i % 20) < 10 ? RED : BLUE;
		ImageWaterWave wave = new ImageWaterWave();
		// Going by the check below, the second and third arguments are the 90-degree phase and the
		// amplitude of 3.
		wave.init(Image.createRGBImage(rgb, 20, 8, true), 90, 3, 1);
		wave.repaint(1);
		Image screen = Image.createImage(20, 8);
		wave.paint(screen.getGraphics(), 0, 0, Graphics.TOP | Graphics.LEFT);
		// phase 90 degrees, amplitude 3: row 0 moves 3 right, row 4 (half a wave on) 3 left
		assertEquals(RED, at(screen, 12, 0));
		// Moving row 0 right by 3 takes its edge from 9|10 to 12|13. Moving row 4 left by 3 puts
		// the edge at 6|7.
		assertEquals(BLUE, at(screen, 13, 0));
		assertEquals(RED, at(screen, 6, 4));
		assertEquals(BLUE, at(screen, 7, 4));
	}

	@Test
	public void bufferDrawsTheCellsUnderTheView() {
		// Cells index these RGB colours, so cell 2 is blue and cell 3 is yellow. setColor takes
		// them without alpha.
		final int[] colours = { 0xff0000, 0x00ff00, 0x0000ff, 0xffff00 };
		Buffer buffer = new Buffer(new GroupBuffer() {
			public void drawCell(Graphics g, int x, int y, int cell) {
				g.setColor(colours[cell]);
				g.fillRect(x, y, 10, 10);
			}
			public int[] getViewParams() { return new int[] { 0, 0, 20, 10 }; }
			public int[] getGroupParams() { return new int[] { 0, 10, 10, 2, 2 }; }
			public int getScreenX() { return 0; }
			public int getScreenY() { return 10; }
		});
		buffer.Buffer_Init(2, 2);
		buffer.Buffer_Refresh();
		Image screen = Image.createImage(20, 20);
		buffer.Buffer_Draw(screen.getGraphics(), 0, 0);
		// the view starts at the second row of the 2x2 map: cells 2 and 3
		assertEquals(BLUE, at(screen, 5, 5));
		assertEquals(0xffffff00, at(screen, 15, 5));
		// released, then loaded again: the cells are drawn anew at the same place
		buffer.DisposeBuffer();
		buffer.loadBuffer();
		// A new white screen ensures the blue comes from the reloaded buffer and not from the
		// earlier draw.
		screen = Image.createImage(20, 20);
		buffer.Buffer_Draw(screen.getGraphics(), 0, 0);
		assertEquals(BLUE, at(screen, 5, 5));
	}

	@Test
	public void imgScaleScalesByItsOwnFactorsEachTime() {
		// Each call gets its own new 10x10 image. Widths of 20 for factor 2 and 5 for factor 0.5
		// show the factor is applied to that image alone.
		assertEquals(20, GCanvas.imgScale(solid(10, 10, RED), 2, 2, 10, 10).getWidth());
		assertEquals(5, GCanvas.imgScale(solid(10, 10, RED), 0.5f, 0.5f, 10, 10).getWidth());
	}

	@Test
	public void tableDrawsOnePageAndScrollsWithTheSelection() {
		final java.util.List<String> cells = new java.util.ArrayList<String>();
		// By the checks below, 7 comes back as tableID, there are two columns, and there are 10
		// rows, since going up from row 0 lands on row 9.
		Table table = new Table(7, 10, 2, new ITable() {
			public void drawCell(int x, int y, int w, int h, int row, int col, boolean selected, int tableID, int data) {
				cells.add(row + "," + col + " " + x + "," + y + " " + w + "x" + h + (selected ? " sel" : "") + " " + tableID + ":" + data);
			}
		});
		// Each of the two columns is 200/2 = 100 wide. Three rows on a height of 90 are 30 each,
		// and the selected row gets 15 more. So row 0 is 45 high at y 20, row 1 starts at 65 and
		// row 2 at 95.
		table.setRect(10, 20, 200, 90);
		table.setRowsPerPage(3);
		table.setSelectedHeight(15);
		// Only cell (1,1) reports data 42, and every other cell reports 0.
		table.setCellData(1, 1, 42);
		table.draw();
		assertEquals(java.util.Arrays.asList("0,0 10,20 100x45 sel 7:0", "0,1 110,20 100x45 sel 7:0", "1,0 10,65 100x30 7:0",
				"1,1 110,65 100x30 7:42", "2,0 10,95 100x30 7:0", "2,1 110,95 100x30 7:0"), cells);
		// Four downs from row 0 select row 4. The page then starts at row 2, so rows 2..4 show
		// with the selection at the bottom.
		for (int i = 0; i < 4; i++) table.down(false);
		assertEquals(4, table.getSelectedIndex());
		assertEquals(2, table.Item_Start);
		table.setSelectedIndex(0);
		// Up from row 0 wraps to the last row, 9, and the page start moves to 7 so that rows 7..9
		// show.
		table.up(true);
		assertEquals(9, table.getSelectedIndex());
		assertEquals(7, table.Item_Start);
	}
}
