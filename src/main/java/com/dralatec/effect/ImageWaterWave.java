/*
 * Animates a water-wave wobble over one source image using the j2mearmyknife horizontal and
 * vertical wobble transformations. init loads the source into splashScreen and creates the
 * transformations. Each repaint advances a phase counter and renders a new lastFrame, and paint
 * draws it. Output images are allocated on the first repaint and then reused: before each reuse
 * the shared wrapper is bound to the image and cleared. Dispose destroys every image held here.
 */
package com.dralatec.effect;

import com.dralatec.pub.Graphics;
import com.dralatec.pub.Image;
import com.j2mearmyknife.image.sources.SmartImage;
import com.j2mearmyknife.image.transformations.ImageTransformationHorizontalWobble;
import com.j2mearmyknife.image.transformations.ImageTransformationVerticalWobble;
import com.j2mearmyknife.interfaces.AbstractImage;

public class ImageWaterWave {
	private AbstractImage buffer;
	private AbstractImage lastFrame;
	private SmartImage wrapper;

	private SmartImage splashScreen;
	private ImageTransformationHorizontalWobble hWobble;
	private ImageTransformationVerticalWobble vWobble;

	/**
	 * speed goes to setWobble, num to setWobbleCount and frequency to the per-repaint increase of
	 * count.
	 */
	private int speed;
	private int count;
	private int frequency;
	private int num;
	
	public ImageWaterWave() {
		
	}

	public void init(String img, int frequency, int speed, int num) {
		if (speed < 0 || frequency < 0) 
			throw new IllegalArgumentException();
		// A blank or whitespace-only path is treated the same as null.
		if (img == null || img.trim().equals("")) 
			throw new NullPointerException();
		try {
			this.count = 0;
			this.num = num;
			this.speed = speed;
			this.frequency = frequency;
			this.splashScreen = new SmartImage(img);
			this.wrapper = new SmartImage();
			this.hWobble = new ImageTransformationHorizontalWobble();
			this.vWobble = new ImageTransformationVerticalWobble();
		} catch (Exception ex) {
			System.out.println("init at ImageWaterWave error");
			ex.printStackTrace();
		}
	}
	
	public void init(Image img, int frequency, int speed, int num) {
		if (speed < 0 || frequency < 0) 
			throw new IllegalArgumentException();
		if (img == null) 
			throw new NullPointerException();
		try {
			this.count = 0;
			this.num = num;
			this.speed = speed;
			this.frequency = frequency;
			this.splashScreen = new SmartImage(img);
			this.wrapper = new SmartImage();
			this.hWobble = new ImageTransformationHorizontalWobble();
			this.vWobble = new ImageTransformationVerticalWobble();
		} catch (Exception ex) {
			System.out.println("init at ImageWaterWave error");
			ex.printStackTrace();
		}
	}

	public void repaint(int hw) {
		try {
			// count is the initial offset, reset only by init. For example, frequency 3 gives
			// offsets 3, 6, 9 and so on, which makes the wave move.
			count += frequency;
			// -1 renders vertically and 1 horizontally. 0 runs both passes in turn, and any other
			// value only advances count.
			if (hw == -1) { // vertical
				vWobble.setInitialOffset(count); 
				vWobble.setWobble(speed); 
				vWobble.setWobbleCount(num); 
				// On the first call process allocates the output image. Later calls render into
				// the same image, and it is cleared first so pixels the new frame leaves untouched
				// don't show the old frame.
				if (lastFrame == null) {
					lastFrame = vWobble.process(splashScreen);
				} else {
					// clear the previous frame before processing into it again
					wrapper.bindToAbstractImage(lastFrame);
					wrapper.fillRect(0, 0, wrapper.getWidth(), wrapper.getHeight(), 0);
					vWobble.process(splashScreen, lastFrame);
				}
			} else if (hw == 1) { // horizontal
				hWobble.setInitialOffset(count); 
				hWobble.setWobble(speed); 
				hWobble.setWobbleCount(num); 
				if (lastFrame == null) {
					lastFrame = hWobble.process(splashScreen);
				} else {
					wrapper.bindToAbstractImage(lastFrame);
					wrapper.fillRect(0, 0, wrapper.getWidth(), wrapper
							.getHeight(), 0);
					hWobble.process(splashScreen, lastFrame);
				}
			} else if (hw == 0) {
				hWobble.setInitialOffset(count); 
				hWobble.setWobble(speed); 
				hWobble.setWobbleCount(num); 
				
				vWobble.setInitialOffset(count); 
				vWobble.setWobble(speed); 
				vWobble.setWobbleCount(num); 
				
				// Combined mode chains the passes: the vertical result goes into buffer, then the
				// horizontal pass reads buffer into lastFrame, both using the same offset.
				if (buffer == null) {
					buffer = vWobble.process(splashScreen); 
				}
				else {
					wrapper.bindToAbstractImage(buffer);
					wrapper.fillRect(0, 0, wrapper.getWidth(), wrapper.getHeight(), 0);
					vWobble.process(splashScreen, buffer); 
				}
				
				if (lastFrame == null) {
					lastFrame = hWobble.process(buffer); 
				}
				else {
					wrapper.bindToAbstractImage(lastFrame);
					wrapper.fillRect(0, 0, wrapper.getWidth(), wrapper.getHeight(), 0);
					hWobble.process(buffer, lastFrame); 
				}
			}
		} catch (Exception e) {
			System.out.println("error at ImageWaterWave repaint");
			e.printStackTrace();
		}
	}
	
	/**
	 * Every released field is set to null, so repaint needs init again afterwards. The next
	 * repaint then allocates fresh output images.
	 */
	public void Dispose() {
		if (wrapper != null) {
			wrapper.destroy();
		}
		wrapper = null;
		if (splashScreen != null) {
			splashScreen.destroy();
		}
		splashScreen = null;
		if (lastFrame != null) {
			lastFrame.destroy();
		}
		lastFrame = null;
		hWobble = null;
		vWobble = null;
		if (buffer != null) {
			buffer.destroy();
		}
		buffer = null;
	}

	public void paint(Graphics g, int x, int y, int dir) {
		try {
			// Nothing is drawn until a repaint has produced lastFrame. dir and true are passed
			// straight to drawOnGraphics.
			if (lastFrame != null)
				lastFrame.drawOnGraphics(g, x, y, dir, true);
		} catch (Exception e) {
			System.out.println("ImageWaterWave paint error");
			e.printStackTrace();
		}
	}
}
