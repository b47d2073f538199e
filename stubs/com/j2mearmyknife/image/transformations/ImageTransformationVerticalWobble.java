/*
 * Stand-in for the J2ME Army Knife image library (no registry serves it): shifts each
 * column up or down along a sine wave (see Wobble).
 */
package com.j2mearmyknife.image.transformations;

public class ImageTransformationVerticalWobble extends Wobble {
	public ImageTransformationVerticalWobble() {
		super(false);
	}
}
