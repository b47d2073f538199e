/*
 * Spawns and animates rising bubble images from a fixed pool of iBubCount (20) slots, where a null
 * slot is free. addPoom places a small group of bubbles into free slots. draw renders every
 * occupied slot and then calls logicPool, which moves each bubble up one step and frees its slot
 * once y goes below 0. The pool is static and every constructor replaces it, so creating a new
 * Bubble drops all bubbles made before.
 */
package st;

import com.dralatec.pub.Debug;
import com.dralatec.pub.GCanvas;
import com.dralatec.pub.Graphics;
import com.dralatec.pub.Image;

public class Bubble {

	private static final int iBubImgNum = 3;
	public static final int iBubCount = 20;
	public static final boolean bBubOpen = true;

	private Image[] imgBub = new Image[iBubImgNum];

	/**
	 * Shared by every instance; a null entry means a free slot.
	 */
	private static poom[] poomPool;
	private static int iBubNum = 0;
	private static final int iBubGroupCountMin = 2;
	private static final int iBubGroupCountMax = 4;
	private static final int iBubWRange = 30;
	private static final int iBubHRange = 55;
	private static int[] iSpeed = new int[] { 4, 5, 6 };
	private static int iRangShake = 1;
	

	public Bubble(Image img0, Image img1, Image img2) {
		imgBub[0] = img0;
		imgBub[1] = img1;
		imgBub[2] = img2;
		
		poomPool = new poom[iBubCount];
	}

	/**
	 * Asks GCanvas.NextInt for a group size, then takes the first null slot for each bubble. Each
	 * bubble's image and speed come from the same random index. Returns true if at least one
	 * bubble was placed, and false when the pool had no free slot.
	 */
	public boolean addPoom(int x, int y) {
		boolean fres = false;
		int posx = x;
		int posy = y;
		int count = GCanvas.NextInt(iBubGroupCountMin, iBubGroupCountMax);
		for (int j = 0; j < count; j++) {
			int index = GCanvas.NextInt(0, 2);
			for (int i = 0; i < iBubCount; i++) {

				if (poomPool[i] != null) {
					continue;
				}
				poomPool[i] = new poom(imgBub[index], posx, posy, iSpeed[index], iRangShake);

				// The offset applies to the next bubble in the group, and the added y only grows,
				// so later bubbles start lower on screen and rise after the earlier ones.
				posx += GCanvas.NextInt(-iBubWRange, iBubWRange);
				posy += GCanvas.NextInt(0, iBubHRange);
				fres = true;
				Debug.print("成功添加 一个气泡" + posx + ("y=" + posy));
				break;
			}
		}
		if (!fres)
			Debug.print("poomPool is full");
		return fres;
	}

	/**
	 * Moving happens inside draw, so each frame draws and then advances one step; calling
	 * logicPool elsewhere as well would move bubbles twice per frame.
	 */
	public void draw(Graphics g) {
		for (int i = 0; i < poomPool.length; i++) {
			if (poomPool[i] != null) {
				poomPool[i].drawPoom(g);
				Debug.print("x==" + poomPool[i].posX + ("y==" + poomPool[i].posY));
			}
		}
		logicPool();
	}

	public void logicPool() {
		for (int i = 0; i < poomPool.length; i++) {
			if (poomPool[i] != null) {
				poomPool[i].logicPoom();
				// A bubble starting at y 100 with speed 4 reaches 0 after 25 steps, which is not
				// yet below 0, and is freed on step 26 at -4.
				if (poomPool[i].posY < 0) {
					Debug.print("清除一个气泡 posy==" + poomPool[i].posY);
					poomPool[i] = null;
				}
			}
		}

	}

	public class poom {
		public Image img;
		public int posX;
		public int posY;
		public int speed;
		public int shake;

		public poom(Image img, int x, int y, int speed, int shake) {
			this.img = img;
			posX = x;
			posY = y;
			this.speed = speed;
			this.shake = shake;
		}

		public void clearPoom() {
			img = null;
		}

		public void drawPoom(Graphics g) {
			g.drawImage(img, posX, posY, 3);
		}

		public void logicPoom() {
			posY -= speed;
			// The sideways jitter reads the shared iRangShake, not this bubble's shake field.
			posX += GCanvas.NextInt(-iRangShake, iRangShake);
		}
	}

}
