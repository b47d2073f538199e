/*
 * Simulates a fixed pool of particles, each stored as a row of ints holding type, state, position,
 * per-axis speed and a countdown timer. init sizes the pool for a motion style and a window and
 * randomises each row with reset. Each frame, update moves the particles and paint draws them.
 * Only the firefly and bubble styles do anything; every other type, fireworks included, leaves
 * rows at zero and draws nothing. Random values come from GCanvas.NextInt and images from
 * GameMain's image banks.
 */
package com.dralatec.effect;

import com.dralatec.pub.GCanvas;
import com.dralatec.pub.Graphics;
import com.dralatec.pub.UI;

import st.GSPlay;
import st.GameMain;

/**
 * <p>
 * Title: Simple Particle System
 * </p>
 */

public class ParticleSystem {
	public static final int PARTICLE_MAX = 10;
	public static final int PARTICLE_SYSTEM_BASIC = 0;
	public static final int PARTICLE_SYSTEM_FIREWORKS = 1;
	public static final int PARTICLE_SYSTEM_BUBBLE = 2;
	public static final int PARTICLE_SYSTEM_FIREFLY = 3;

	/**
	 * Row slots 4 to 6, kept private next to public slots 0 to 3. PARTICLE_STRUCT_SIZE of 7 covers
	 * all seven slots.
	 */
	private static final int TIMER = 6;
	private static final int SPEED_Y = 5;
	private static final int SPEED_X = 4;

	public static final int PARTICLE_STRUCT_SIZE = 7;
	public static final int TYPE = 0;
	public static final int STATE = 1;
	public static final int X = 2;
	public static final int Y = 3;
	/**
	 * One row per particle, indexed by the slot constants. Update and paint skip rows whose STATE
	 * is -1; reset and update set STATE to 0.
	 */
	int mParticles[][];
	int mType;
	int mWindowX, mWindowY, mWindowW, mWindowH;
	GSPlay gs = null;

	public int getSize() {
		return mParticles.length;
	}

	/**
	 * property is a slot index such as X or Y. Neither index is checked, so one past the row or
	 * pool size throws ArrayIndexOutOfBoundsException.
	 */
	public int getProperty(int particle, int property) {
		return mParticles[particle][property];
	}

	public ParticleSystem() {
	}

	public ParticleSystem(GSPlay gs) {
		this.gs = gs;
	}

	public void destroy() {
		if (mParticles != null) {
			for (int i = 0; i < mParticles.length; i++) {
				mParticles[i] = null;
			}
			mParticles = null;
		}
	}

	public void init(int type) {
		// The default window is the whole canvas, UI.cw by UI.ch.
		init(type, PARTICLE_MAX, 0, 0, UI.cw, UI.ch);
	}

	public void init(int type, int size) {
		init(type, size, 0, 0, UI.cw, UI.ch);
	}

	/**
	 * The window is set before the resets because reset places particles inside it. Calling init
	 * again replaces the whole pool.
	 */
	public void init(int type, int size, int x, int y, int w, int h) {
		setWindowSize(x, y, w, h);
		this.mType = type;
		mParticles = new int[size][PARTICLE_STRUCT_SIZE];
		for (int i = 0; i < mParticles.length; i++) {
			reset(i);
		}
	}

	/**
	 * Both styles place a particle at a random point in the window and randomise speeds and timer.
	 * Bubbles get a negated SPEED_Y, which matches updateBubble recycling a bubble only past the
	 * left, right or top edge.
	 */
	public void reset(int i) {
		switch (mType) {
		default:
		case PARTICLE_SYSTEM_BASIC: {
		}
			break;
		case PARTICLE_SYSTEM_FIREFLY: {
			mParticles[i][TYPE] = GCanvas.NextInt(2);
			mParticles[i][STATE] = 0;
			mParticles[i][X] = mWindowX + GCanvas.NextInt(mWindowW);
			mParticles[i][Y] = mWindowY + GCanvas.NextInt(mWindowH);
			mParticles[i][SPEED_X] = (GCanvas
					.NextInt(1) == 0) ? GCanvas
					.NextInt(1)
					: -GCanvas
							.NextInt(1);
			mParticles[i][SPEED_Y] = (GCanvas
					.NextInt(1) == 0) ? GCanvas
					.NextInt(1)
					: -GCanvas
							.NextInt(1);
			mParticles[i][TIMER] = GCanvas.NextInt(5, 15);
		}
			break;
		case PARTICLE_SYSTEM_BUBBLE: {
			mParticles[i][TYPE] = GCanvas.NextInt(2);
			mParticles[i][STATE] = 0;
			mParticles[i][X] = mWindowX + GCanvas.NextInt(mWindowW);
			mParticles[i][Y] = mWindowY + GCanvas.NextInt(mWindowH);
			mParticles[i][SPEED_X] = (GCanvas
					.NextInt(1) == 0) ? GCanvas
					.NextInt(4)
					: -GCanvas
							.NextInt(4);
			mParticles[i][SPEED_Y] = -GCanvas
					.NextInt(3, 4);
			mParticles[i][TIMER] = GCanvas.NextInt(10, 30);
		}
			break;
		}
	}

	/**
	 * deltaTime is unused by both styles: particles move a fixed step per call. Every path returns
	 * 0.
	 */
	public int update(int deltaTime) {
		int res = 0;
		switch (mType) {
		default:
		case PARTICLE_SYSTEM_BASIC: {
		}
			break;
		case PARTICLE_SYSTEM_FIREFLY: {
			res = updateFirefly(deltaTime);
		}
			break;
		case PARTICLE_SYSTEM_BUBBLE: {
			res = updateBubble(deltaTime);
		}
			break;
		}
		return res;
	}

	public int updateFirefly(int deltaTime) {
		for (int i = 0; i < mParticles.length; i++) {
			// Edges are checked before the move, so a firefly can end up one step outside the
			// window before turning. Using abs rather than plain negation keeps it heading back
			// inward even if it stays outside for several frames.
			if (mParticles[i][STATE] != -1) {
				if (mParticles[i][X] < mWindowX) // out of horz bounds
				{
					mParticles[i][SPEED_X] = Math
							.abs(mParticles[i][SPEED_X]);
				}
				if (mParticles[i][X] > (mWindowX + mWindowW)) // out of horz
																// bounds
				{
					mParticles[i][SPEED_X] = -Math
							.abs(mParticles[i][SPEED_X]);
				}
				if (mParticles[i][Y] < mWindowY) // out of vert bounds
				{
					mParticles[i][SPEED_Y] = Math
							.abs(mParticles[i][SPEED_Y]);
				}
				if (mParticles[i][Y] > (mWindowY + mWindowH)) // out of vert
																// bounds
				{
					mParticles[i][SPEED_Y] = -Math
							.abs(mParticles[i][SPEED_Y]);
				}

				mParticles[i][STATE] = 0;
				mParticles[i][X] += mParticles[i][SPEED_X];
				mParticles[i][Y] += mParticles[i][SPEED_Y];
				// When the countdown reaches 0 it is refilled, and NextInt(3) picks whether the X
				// speed, the Y speed or both are re-rolled.
				mParticles[i][TIMER]--;
				if (mParticles[i][TIMER] == 0) {
					mParticles[i][TIMER] = GCanvas.NextInt(5,
							15);
					switch (GCanvas.NextInt(3)) {
					case 0:
						mParticles[i][SPEED_X] = (GCanvas
								.NextInt(1) == 0) ? GCanvas
								.NextInt(0, 1) : -GCanvas
								.NextInt(0, 1);
						break;
					case 1:
						mParticles[i][SPEED_Y] = (GCanvas
								.NextInt(1) == 0) ? GCanvas
								.NextInt(0, 1) : -GCanvas
								.NextInt(0, 1);
						break;
					case 2:
					default:
						mParticles[i][SPEED_X] = (GCanvas
								.NextInt(1) == 0) ? GCanvas
								.NextInt(0, 1) : -GCanvas
								.NextInt(0, 1);
						mParticles[i][SPEED_Y] = (GCanvas
								.NextInt(1) == 0) ? GCanvas
								.NextInt(0, 1) : -GCanvas
								.NextInt(0, 1);
						break;

					}

				}
			}
		}
		return 0;
	}

	public int updateBubble(int deltaTime) {
		for (int i = 0; i < mParticles.length; i++) {
			if (mParticles[i][STATE] != -1) {
				// Bubbles past the left, right or top edge are respawned by reset before this
				// frame's move. The bottom edge is not checked.
				if ((mParticles[i][X] < mWindowX) // out horz bounds
						|| (mParticles[i][X] > (mWindowX + mWindowW)) // out horz bounds
						|| (mParticles[i][Y] < mWindowY)) // out vert bounds
				{
					reset(i);
				}

				mParticles[i][STATE] = 0;
				mParticles[i][X] += mParticles[i][SPEED_X];
				mParticles[i][Y] += mParticles[i][SPEED_Y];
				mParticles[i][TIMER]--;
				// On timer expiry the drift and rise speeds are re-rolled in place, without moving
				// the bubble.
				if (mParticles[i][TIMER] == 0) {
					mParticles[i][TIMER] = GCanvas.NextInt(10,
							30);
					GCanvas.NextInt(2);
					mParticles[i][SPEED_X] = (GCanvas
							.NextInt(1) == 0) ? GCanvas
							.NextInt(0, 2) : -GCanvas
							.NextInt(0, 2);
					mParticles[i][SPEED_Y] = -GCanvas
							.NextInt(3, 4);
				}
			}
		}
		return 0;
	}

	public void paint(Graphics g, int offsetX, int offsetY) {
		switch (mType) {
		default:
		case PARTICLE_SYSTEM_BASIC: {
		}
			break;
		case PARTICLE_SYSTEM_FIREFLY: {
			paintFirefly(g, offsetX, offsetY);
		}
			break;
		case PARTICLE_SYSTEM_BUBBLE: {
			for (int i = 0; i < mParticles.length; i++) {
				if (mParticles[i][STATE] != -1) {
					GameMain.bgBin.loadRawTemp(mParticles[i][TYPE]-1);
					// Every live bubble is drawn with bgBin image 5, anchored by its top-left
					// corner (20) at X, Y.
					g.drawImage(GameMain.bgBin.loadRawTemp(5), mParticles[i][X],
							mParticles[i][Y], 20); // TOP | LEFT
				}
			}
		}
			break;
		}
	}
	
	/**
	 * Every live firefly draws the miscImgs image loaded by loadRawTemp(79) through imgImageTemp,
	 * with its top-left corner at the particle position.
	 */
	public void paintFirefly(Graphics g, int offsetX, int offsetY) {
			for (int i = 0; i < mParticles.length; i++) {
				if (mParticles[i][STATE] != -1) {
					GameMain.miscImgs.loadRawTemp(79);
	                g.drawImage(GameMain.miscImgs.imgImageTemp, mParticles[i][X], mParticles[i][Y],
	                		20); // TOP | LEFT
				}
			}
	}

	/**
	 * Only stores the bounds. Existing particles keep their positions until a bounce or reset
	 * moves them.
	 */
	public void setWindowSize(int x, int y, int width, int height) {
		mWindowX = x;
		mWindowY = y;
		mWindowW = width;
		mWindowH = height;
	}
}
