package st;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.dralatec.bin.Bin;
import com.dralatec.group.map.Map;
import com.dralatec.pub.GCanvas;
import com.dralatec.pub.Image;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Packs and maps as the streams hand them over: keyed bytes, short reads, cells wider than high. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PacksTest {
	/**
	 * serve answers this id with the test pack and sends every other id to the app's resources.
	 */
	static final int PACK = 0x7f0ffff0;
	static final int RED = 0xffff0000, BLUE = 0xff0000ff;

	/** Serves the pack under the id PACK, and the app's own resources under every other id. */
	static void serve(final byte[] pack) throws Exception {
		final Resources base = RuntimeEnvironment.getApplication().getResources();
		// GCanvas.res is private static, so it is replaced by reflection with a Resources that
		// intercepts openRawResource.
		Field res = GCanvas.class.getDeclaredField("res");
		res.setAccessible(true);
		res.set(null, new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
			@Override
			public InputStream openRawResource(int id) {
				return id == PACK ? trickle(pack) : base.openRawResource(id);
			}
		});
	}

	/** A stream that hands over one byte per read, as a slow asset stream may. */
	static InputStream trickle(byte[] data) {
		return new FilterInputStream(new ByteArrayInputStream(data)) {
			@Override
			public int read(byte[] b, int off, int len) throws IOException {
				return super.read(b, off, Math.min(len, 1));
			}
		};
	}

	/** Bin's layout: the key, then the count, the offsets and the data, each stored plus the key. */
	static byte[] pack(int key, byte[]... entries) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeByte(key);
		// Stores the entry count plus 1 plus the key; one entry with key 7 stores 9.
		out.writeShort(entries.length + 1 + key);
		int offset = 0;
		for (int i = 0; i <= entries.length; i++) {
			// Offset i is stored plus key times i. With key 7 and a 100-byte first entry that
			// gives 0, then 107.
			out.writeInt(offset + key * i);
			if (i < entries.length) offset += entries[i].length;
		}
		for (byte[] e : entries) {
			// writeByte keeps the low 8 bits, so b + key wraps: a byte of -6 plus 7 is stored as
			// 1.
			for (byte b : e) out.writeByte(b + key);
		}
		return bytes.toByteArray();
	}

	static byte[] png(int argb) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The image is 2x2 so that pixel (1,1) exists.
		Bitmap.createBitmap(new int[] { argb, argb, argb, argb }, 2, 2, Bitmap.Config.ARGB_8888)
				.compress(Bitmap.CompressFormat.PNG, 100, out);
		return out.toByteArray();
	}

	static int colour(Image img) {
		return img.getBitMap().getPixel(1, 1);
	}

	@Test
	public void keyedPacksReadWholeFromShortReads() throws Exception {
		serve(pack(7, png(RED)));
		// Loaded by resource id, through serve.
		assertEquals(RED, colour(new Bin(PACK).loadRawTemp(0)));
		Bin preloaded = new Bin(new DataInputStream(trickle(pack(7, png(RED)))), 1, 1);
		assertEquals(RED, colour(preloaded.loadRawTemp(0)));
		Bin streamed = new Bin(new DataInputStream(trickle(pack(7, png(RED), png(BLUE)))), 1, 0);
		// The streamed Bin yields BLUE, the second entry.
		assertEquals(BLUE, colour(streamed.loadImageFromStream()));
	}

	/** A 48x48 map of 24x12 cells, all empty, with a small gold. */
	static byte[] tallCellsMap() throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeShort(1);
		out.writeShort(48);
		out.writeShort(48);
		out.writeInt(0);
		out.writeShort(0); // small gold
		out.writeByte(0);
		out.writeByte(0);
		out.writeByte(0);
		out.writeShort(30);
		out.writeShort(20);
		// 48 / 24 = 2 columns and 48 / 12 = 4 rows.
		out.writeShort(1); // cells: dense, 24 wide and 12 high
		out.writeByte(1);
		out.writeByte(24);
		out.writeByte(12);
		// 2 x 4 = 8 cells, all 0xffff.
		for (int i = 0; i < 8; i++) out.writeShort(0xffff);
		return bytes.toByteArray();
	}

	@Test
	public void mapsWithCellsWiderThanHighKeepTheirGrid() throws Exception {
		Host host = new Host();
		host.until(2, 400);
		serve(pack(0, tallCellsMap()));
		// mapData now reads the test pack, stored with key 0.
		GameMain.mapData = new Bin(PACK, 0, 0);
		MapManager mm = MapManager.getMapManager();
		mm.loadMap(0);
		assertEquals(2, mm.CellCols);
		assertEquals(4, mm.CellRows);
		Map map = new Map();
		map.setViewParam(0, 0, 800, 480);
		map.loadMapData(0);
		assertEquals(2, map.group.CellCols);
		assertEquals(4, map.group.CellRows);
		// There is no assert: this passes when moving the view completes with the non-square
		// cells.
		map.moveTo(24, 24); // rebuilds the map's cell buffer at the new place
	}
}
