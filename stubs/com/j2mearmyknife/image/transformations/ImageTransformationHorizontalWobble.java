/*
 * Stand-in for the J2ME Army Knife image library (no registry serves it): shifts each
 * row sideways along a sine wave (see Wobble).
 */
package com.j2mearmyknife.image.transformations;

public class ImageTransformationHorizontalWobble extends Wobble {
	public ImageTransformationHorizontalWobble() {
		super(true);
	}
}
