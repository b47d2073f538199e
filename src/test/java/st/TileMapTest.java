/*
 * Builds a one-row map of three 24-pixel cells by hand, draws it into an offscreen bitmap through
 * GCanvas.g and reads back one pixel per cell.
 */
package st;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.dralatec.group.map.Group;
import com.dralatec.group.map.Map;
import com.dralatec.pub.GCanvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The tile map of com.dralatec.group.map draws the cells it is handed, from the map pictures. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TileMapTest {
	@Test
	public void aSmallMapDrawsItsCells() throws Exception {
		Host host = new Host();
		host.until(2, 400);
		Map map = new Map();
		map.setViewParam(0, 0, 800, 480);
		Group grp = new Group(map, map);
		map.group = grp;
		grp.width = 72;
		grp.height = 24;
		// Three columns of 24 pixels match the group's width of 72, so the cells start at x 0, 24
		// and 48.
		grp.CellW = grp.CellH = 24;
		grp.CellCols = 3;
		grp.CellRows = 1;
		grp.CellNums = 3;
		grp.CellPic = new int[] { 0, -1, 3 }; // gold, nothing, stone
		grp.CellBin = new int[3];
		grp.CellFlip = new int[3];
		Bitmap bmp = Bitmap.createBitmap(100, 40, Bitmap.Config.ARGB_8888);
		// The shared graphics draws into the bitmap and is set back to null afterwards.
		GCanvas.g.setCanvas(new Canvas(bmp));
		map.draw(0, 0);
		GCanvas.g.setCanvas(null);
		assertEquals(0xfff0c020, bmp.getPixel(2, 2));
		// Pixel x 36 lies in the second cell, whose picture -1 leaves it fully transparent.
		assertEquals(0, bmp.getPixel(36, 12));
		assertEquals(0xff8a8a8a, bmp.getPixel(50, 2));
	}
}
