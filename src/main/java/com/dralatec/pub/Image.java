package com.dralatec.pub;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;
import java.io.InputStream;

/**
 * J2ME's Image over an android Bitmap. Images made by size are mutable and start white, as in
 * J2ME; decoded images can't be drawn into.
 */
public class Image {
	private final Bitmap bitmap;

	public Image(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public static Image createImage(int width, int height) {
		Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		// J2ME's mutable images start white, and a fresh ARGB bitmap would be transparent.
		b.eraseColor(Color.WHITE);
		return new Image(b);
	}

	public static Image createImage(byte[] data, int offset, int length) {
		Bitmap b = BitmapFactory.decodeByteArray(data, offset, length);
		// decodeByteArray returns null on bad data, so no Image ever wraps a null bitmap.
		if (b == null) throw new IllegalArgumentException("image data can't be decoded");
		return new Image(b);
	}

	/** Reads a PNG from the class path, as J2ME reads one from the jar. */
	public static Image createImage(String name) throws IOException {
		InputStream in = Image.class.getResourceAsStream(name);
		if (in == null) throw new IOException(name + " not found");
		try {
			Bitmap b = BitmapFactory.decodeStream(in);
			if (b == null) throw new IOException(name + " can't be decoded");
			return new Image(b);
		} finally {
			// The stream is closed whether decoding succeeds or throws.
			in.close();
		}
	}

	public static Image createRGBImage(int[] rgb, int width, int height, boolean processAlpha) {
		int[] pixels = rgb;
		// With processAlpha the caller's array is passed in as it is. Without it, an opaque copy
		// is made and the caller's array is left untouched.
		if (!processAlpha) {
			// rgb must hold at least width * height pixels.
			pixels = new int[width * height];
			for (int i = 0; i < pixels.length; i++) pixels[i] = rgb[i] | 0xff000000;
		}
		return new Image(Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888));
	}

	public void getRGB(int[] rgb, int offset, int scanlength, int x, int y, int width, int height) {
		bitmap.getPixels(rgb, offset, scanlength, x, y, width, height);
	}

	public Graphics getGraphics() {
		// Android's Canvas refuses an immutable bitmap, so decoded images are turned away here
		// first.
		if (!bitmap.isMutable()) throw new IllegalStateException("image is immutable");
		return new Graphics(new android.graphics.Canvas(bitmap));
	}

	public Bitmap getBitMap() {
		return bitmap;
	}

	public BitmapDrawable getDrawable() {
		return new BitmapDrawable(null, bitmap);
	}

	public int getWidth() {
		return bitmap.getWidth();
	}

	public int getHeight() {
		return bitmap.getHeight();
	}

	/** Frees the pixels; the image must not be drawn afterwards. */
	public void dispose() {
		// Once recycled, drawing or reading this bitmap throws.
		bitmap.recycle();
	}
}
