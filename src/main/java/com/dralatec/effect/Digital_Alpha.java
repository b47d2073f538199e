/*
 * Fades a snapshot of an image in and out by rewriting the alpha byte of its pixels each frame.
 * initImage must run before Init, which copies the pixels into dataArray once. Each paint call
 * then sets every pixel's alpha from the current alpha, draws the array inside a clip, restores
 * the full-screen clip and finally steps alpha. Pixels that were fully transparent in the source
 * are tagged so every frame keeps them invisible.
 */
package com.dralatec.effect;

import com.dralatec.pub.Graphics;
import com.dralatec.pub.Image;

public class Digital_Alpha {	
	private int imgW;
	private int imgH;
	private int sw, sh;
	private int[] dataArray;
	private Image image;
	
	/**
	 * With the three-argument paint, alpha bounces between 2 and 60 in steps of 2. Rising from 2
	 * takes 29 frames to reach 60 and another 29 to fall back.
	 */
	private final int maxAlpha = 60;
	private final int minAlpha = 2;
	private final int stepAlpha = 2;
	private int alpha;
	private boolean alphaRising;
	
	public Digital_Alpha() {
	}
	
	public void setAlpha(int x) {
		this.alpha = x;
	}
	
	public int getAlpha() {
		return this.alpha;
	}
	
	public void Clear() {
		image = null;
		dataArray = null;
	}
	
	public void initImage(Image img, int sw, int sh) {
		if (img == null) {
			throw new NullPointerException();
		}
		if (sw <= 0 || sh <= 0) {
			throw new IllegalArgumentException();
		}
		this.image = img;
		this.sw = sw;
		this.sh = sh;
	}
				
	/**
	 * Reads image, so initImage must come first. A region of w by h pixels is copied from the
	 * image's top-left corner.
	 */
	public void Init(int w, int h) {
		if (w < 0 || h < 0) 
			throw new IllegalArgumentException();
		this.imgW = w;
		this.imgH = h;
		dataArray = new int[imgW * imgH];
		image.getRGB(dataArray, 0, imgW, 0, 0, imgW, imgH);	
		for (int i = 0; i < dataArray.length; i++) {
			int al = (dataArray[i] >> 24) & 0xff;
			if (al == 0) {
				// mark fully transparent pixels so they stay transparent
				dataArray[i] = 0x000202;
			}
		}
	}
	
	public void paint(Graphics g, int x, int y) {
		g.setClip(x, y, imgW, imgH);
		imageAlpha();
		g.drawRGB(dataArray, 0, imgW, x, y, imgW, imgH, true);
		g.setClip(0, 0, sw, sh);
		logic();
	}
	
	int clo = 0xf825c4;
	
	public void paint(Graphics g, int x, int y, int only) {
		g.setClip(x, y, imgW, imgH);
		imageAlpha();
		g.drawRGB(dataArray, 0, imgW, x, y, imgW, imgH, true);
		g.setClip(0, 0, sw, sh);
		logic(only);
	}
	
	private void imageAlpha() {
		for (int i = 0; i < dataArray.length; i++) {
			int r = (dataArray[i] >> 16) & 0xff;
			int g = (dataArray[i] >> 8) & 0xff;
			int b = (dataArray[i]) & 0xff;
			// The whole int is compared, so only a zero top byte with colour 0x000202 matches.
			// Tagged pixels look exactly like that after Init and after every pass here, so they
			// stay at alpha 0 on every frame.
			dataArray[i] = (((dataArray[i] == 0x000202) ? 0x00 : alpha) << 24) | (r << 16) | (g << 8) | b;
		}
	}
	
	private void logic() {
		if (alphaRising) {
			alpha += stepAlpha;
			if (alpha >= maxAlpha) {
				alpha = maxAlpha;
				alphaRising = !alphaRising;
			}
		} else {
			alpha -= stepAlpha;
			if (alpha <= minAlpha) {
				alpha = minAlpha;
				alphaRising = !alphaRising;
			}
		}
	}
	
	/**
	 * Only raises alpha, capped at 100. Mode 0 adds 25 and mode 1 adds 5, so from 2, mode 0 gives
	 * 27, 52, 77 and then 100. Any other value leaves alpha unchanged.
	 */
	private void logic(int only) {
		switch (only) {
		case 0: {
			alpha += 25;
			if (alpha >= 100) {
				alpha = 100;
			}
		}
			break;
		case 1: {
			alpha += 5;
			if (alpha >= 100) {
				alpha = 100;
			}
		}
			break;
		}
	}
	
	
}
