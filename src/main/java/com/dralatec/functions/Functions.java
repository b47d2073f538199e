/*
 * Static 2D drawing helpers, most of which draw through the shared GCanvas.g context; any helper
 * that narrows the clip resets it afterwards to the full UI.cw by UI.ch area. Clipped partial
 * drawing and rotated drawing both end in GCanvas.drawRoteFlip, and AddRF combines two orientation
 * codes in the range 0 to 7. fillRect draws from a 32-slot cache of 30 by 30 translucent tiles,
 * which initAlpha must set up first; the alpha strip images are built pixel by pixel from getRGB.
 * A fire effect keeps a heat buffer that permuteFireRGB advances on each drawFire call and maps
 * through the palette that loadColorTable builds. The stream readers transform each byte with XOR
 * 0x3a and a caller-supplied subtraction, then assemble the bytes big-endian.
 */
package com.dralatec.functions;

import com.dralatec.pub.Debug;
import com.dralatec.pub.GCanvas;
import com.dralatec.pub.Graphics;
import com.dralatec.pub.Image;
import com.dralatec.pub.UI;

import java.io.DataInputStream;

public class Functions {
	public static final int DONT_BURN = 0x0001;
	public static final int BURN_FADE = 0x0002;
	/**
	 * FIRE_HEIGHT sets the row count of the fire buffers, and permuteFireRGB uses it as the buffer
	 * height.
	 */
	public static final int FIRE_HEIGHT_OFFSET = -5;
	public static final int FIRE_HEIGHT = 70;

	/**
	 * Heat value for each fire pixel, stored row-major with width times FIRE_HEIGHT entries and
	 * allocated on the first permuteFireRGB call; row 69 is the bottom row, where new heat is
	 * seeded.
	 */
	private static byte[] splashRGB;
	/**
	 * Output colour for each fire pixel, in the same layout as splashRGB, and passed to drawRGB by
	 * drawFire.
	 */
	private static int[] color;

	/**
	 * Palette indexed by a heat byte; it stays null until loadColorTable runs.
	 */
	private static int[] colorTable = null;
	/**
	 * Narrows the fire buffer: its width is 240 minus three quarters of cheekWidth (integer), and
	 * it is read only when the buffers are first sized and on each draw.
	 */
	private static int cheekWidth;
	/**
	 * Cached tiles: slot i holds the 30 by 30 image for fillColor[i] and fillAlpha[i].
	 */
	private static Image[] imgAlpha = null;
	/**
	 * Scratch pixel buffer for one 30 by 30 tile, reused each time createImage runs.
	 */
	private static int[] rgbArray = null;
	private static int[] fillColor = null;
	private static int[] fillAlpha = null;
	/**
	 * alphaIndex and colorIndex always hold the same slot number, that of the tile used last; -1
	 * means no slot has been chosen since initAlpha.
	 */
	private static int alphaIndex = -1;
	private static int colorIndex = -1;
	/**
	 * Next slot to overwrite once no slot is free; it cycles from 0 to 31.
	 */
	private static int newestIndex = 0;


	/**
	 * Draws only the srcw by srch region at (srcx, srcy) of img. It clips to that region's screen
	 * rectangle and offsets the whole image so the region's corner lands on (x, y). Anchor bits
	 * shift the target first; for example, HCENTER with posx 100 and srcw 40 gives x 80. Any clip
	 * the caller had is replaced by the full screen afterwards.
	 */
	public static void drawPartImage(Image img,int posx,int posy,int srcx,int srcy,int srcw,int srch,int anchor){
		int x = posx;
		int y = posy;
		if((anchor & Graphics.RIGHT)==Graphics.RIGHT){
			x -= srcw;
		}
		if((anchor & Graphics.BOTTOM)==Graphics.BOTTOM){
			y -= srch;
		}
		if((anchor & Graphics.HCENTER)==Graphics.HCENTER){
			x -= srcw>>1;
		}
		if((anchor & Graphics.VCENTER)==Graphics.VCENTER){
			y -= srch>>1;
		}
		Graphics g = GCanvas.g;
		g.setClip(x,y,srcw,srch);
		g.drawImage(img,x-srcx,y-srcy , 0x14);
		g.setClip(0 , 0 , UI.cw , UI.ch);
		return;
	}

	/**
	 * Draws a source region under orientation code rf. X and Y are chosen so that, once
	 * drawRoteFlip transforms the whole image, the region lands at (x, y). For example, with rf 2,
	 * image width 100, srcX 10, srcW 20 and x 50, X is 50 + 20 + 10 - 100 = -20. Codes 4 to 7 swap
	 * the region's width and height on screen.
	 */
	public static void drawPartImageRotate(Image img,int x,int y,int srcX,int srcY,int srcW,int srcH,int rf) {
		int X = x - srcX;
		int Y = y - srcY;
		int W = img.getWidth();
		int H = img.getHeight();
		boolean changeWH = false;

		switch (rf) {
		case 4:
			X = x - srcY;
			Y = y - srcX;
			changeWH = true;
			break;
		case 6:
			X = x - srcY;
			Y = y + srcX + srcW - W;
			changeWH = true;
			break;
		case 5:
			X = x + srcH + srcY - H;
			Y = y - srcX;
			changeWH = true;
			break;
		case 7:
			X = x + srcH + srcY - H;
			Y = y + srcW + srcX - W;
			changeWH = true;
			break;
		case 2:
			X = x + srcW + srcX - W;
			break;
		case 1:
			Y = y + srcH + srcY - H;
			break;
		case 3:
			X = x + srcW + srcX - W;
			Y = y + srcH + srcY - H;
			break;
		default:
			break;
		}

		Graphics g = GCanvas.g;
		// Only the unswapped codes trim the clip size to the screen edge and skip drawing when x
		// or y already lies past it; the swapped codes clip to srcH by srcW as given.
		if (!changeWH) {
			if (x + srcW > UI.cw) {
				srcW = UI.cw - x;
			}
			if (x > UI.cw) {
				return;
			}
			if (y + srcH > UI.ch) {
				srcH = UI.ch - y;
			}
			if (y > UI.ch) {
				return;
			}
			g.setClip(x, y, srcW, srcH);
		} else {
			g.setClip(x, y, srcH, srcW);
		}

		GCanvas.drawRoteFlip(img, X, Y, rf);

		g.setClip(0, 0, UI.cw, UI.ch);
		return;
	}


	/**
	 * 旋转部分图片或图片
	 *
	 * @param img
	 *            原图片
	 * @param xi
	 *            相对X的偏移
	 * @param yi
	 *            相对Y的偏移
	 * @param X
	 *            区域左上角X
	 * @param Y
	 *            区域左上角Y
	 * @param W
	 *            区域宽
	 * @param H
	 *            区域高
	 * @param old_rf
	 *            原始素材方向
	 * @param rf
	 *            目标方向
	 */
	public static void drawGroupRotate(Image img, int xi, int yi, int X, int Y, int W, int H, int old_rf, int rf) {
		// Places one piece image, at offset (xi, yi) inside the W by H group area at (X, Y), where
		// that piece ends up after the whole group is turned by rf. The piece is also drawn with
		// its own orientation combined with rf.
		int w = 0, h = 0;
		int x = 0, y = 0;
		x = X + xi;
		y = Y + yi;
		w = img.getWidth();
		h = img.getHeight();
		// Codes 4 to 7 swap the axes, so a piece already stored in one of those orientations
		// covers h by w on screen.
		switch (old_rf) {
		case 4:
		case 5:
		case 6:
		case 7:
			int tmp;
			tmp = w;// 改变宽高由于素材方向
			w = h;
			h = tmp;
			break;
		default:
			break;

		}
		int newRF = AddRF(old_rf, rf);
		// 根据旋转方向确定坐标
		switch (rf) {
		case 0:
			break;
		case 1:
			y = Y + H - yi - h;
			break;
		case 2:
			x = X + W - xi - w;
			break;
		case 3:
			x = X + W - xi - w;
			y = Y + H - yi - h;
			break;
		case 4:
			x = X + yi;
			y = Y + xi;
			break;
		case 5:
			x = X + H - yi - h;
			y = Y + xi;
			break;
		case 6:
			x = X + yi;
			y = Y + W - w - xi;
			break;
		case 7:
			x = X + H - yi - h;
			y = Y + W - xi - w;
			break;
		default:
			break;
		}
		GCanvas.drawRoteFlip(img, x, y, newRF);
	}
	/**
	 * Combines orientation IRF, applied first, with FRF into a single code by table lookup. A zero
	 * on either side returns the other code. Codes 1 to 3 combine among themselves to give the
	 * remaining one, for example AddRF(1, 2) = 3. Each of 1, 2, 3, 4 and 7 combined with itself
	 * gives 0, while 5 and 6 give 0 with each other.
	 */
	public static int AddRF(int IRF,int FRF){
		if(IRF!=0){
			if(FRF==0){
				return IRF;
			}else{
				switch(IRF){
				case 1:
					switch(FRF){
					case 1:
						return 0;
					case 2:
						return 3;
					case 3:
						return 2;
					case 4:
						return 5;
					case 5:
						return 4;
					case 6:
						return 7;
					case 7:
						return 6;
					}
					break;
				case 2:
					switch(FRF){
					case 1:
						return 3;
					case 2:
						return 0;
					case 3:
						return 1;
					case 4:
						return 6;
					case 5:
						return 7;
					case 6:
						return 4;
					case 7:
						return 5;
					}
					break;
				case 3:
					switch(FRF){
					case 1:
						return 2;
					case 2:
						return 1;
					case 3:
						return 0;
					case 4:
						return 7;
					case 5:
						return 6;
					case 6:
						return 5;
					case 7:
						return 4;
					}
					break;
				case 4:
					switch(FRF){
					case 1:
						return 6;
					case 2:
						return 5;
					case 3:
						return 7;
					case 4:
						return 0;
					case 5:
						return 2;
					case 6:
						return 1;
					case 7:
						return 3;
					}
					break;
				case 5:
					switch(FRF){
					case 1:
						return 7;
					case 2:
						return 4;
					case 3:
						return 6;
					case 4:
						return 1;
					case 5:
						return 3;
					case 6:
						return 0;
					case 7:
						return 2;
					}
					break;
				case 6:
					switch(FRF){
					case 1:
						return 4;
					case 2:
						return 7;
					case 3:
						return 5;
					case 4:
						return 2;
					case 5:
						return 0;
					case 6:
						return 3;
					case 7:
						return 1;
					}
					break;
				case 7:
					switch(FRF){
					case 1:
						return 5;
					case 2:
						return 6;
					case 3:
						return 4;
					case 4:
						return 3;
					case 5:
						return 1;
					case 6:
						return 2;
					case 7:
						return 0;
					}
					break;
				}
				FRF = IRF + FRF ;
			}
		}
		return FRF ;
	}

	/**
	 * A code of 0 draws the image directly; any other code goes through drawRoteFlip.
	 */
	public static void drawRotateImage(Image img,int x,int y,int rf) {
		if (rf == 0) {
			// 不需旋转
			GCanvas.g.drawImage(img,x,y,0x14);
		} else {
			GCanvas.drawRoteFlip(img,x,y,rf);
		}
	}

	/**
	 * Reads four bytes, XORs each with 0x3a, subtracts rand and truncates to a byte, then joins
	 * them with the first byte highest. EOF or stream errors from readByte propagate to the
	 * caller.
	 */
	public static int readInt(DataInputStream in , byte rand) throws Exception {
		byte a1 = (byte) ( (in.readByte() ^ 0x3a) - rand);
		byte a2 = (byte) ( (in.readByte() ^ 0x3a) - rand);
		byte a3 = (byte) ( (in.readByte() ^ 0x3a) - rand);
		byte a4 = (byte) ( (in.readByte() ^ 0x3a) - rand);

		return ( ( (a1 & 0xff) << 24) | ( (a2 & 0xff) << 16) |
					 ( (a3 & 0xff) << 8) | ( (a4 & 0xff) << 0));
	}

	/**
	 * Same per-byte transform on two bytes; the result keeps the sign of bit 15, so values above
	 * 0x7fff come back negative.
	 */
	public static short readShort(DataInputStream in , byte rand) throws Exception {
		byte a1 = (byte) ( (in.readByte() ^ 0x3a) - rand);
		byte a2 = (byte) ( (in.readByte() ^ 0x3a) - rand);

		return (short) ( ( (a1 & 0xff) << 8) | ( (a2 & 0xff) << 0));
	}

	/**
	 * Same two-byte transform as readShort, masked to the range 0 to 65535.
	 */
	public static int readUnsignedShort(DataInputStream in , byte rand) throws
		Exception {
		byte a1 = (byte) ( (in.readByte() ^ 0x3a) - rand);
		byte a2 = (byte) ( (in.readByte() ^ 0x3a) - rand);

		return ( ( ( (a1 & 0xff) << 8) | ( (a2 & 0xff) << 0)) & 0xffff);
	}

	public static byte readByte(DataInputStream in , byte rand) throws Exception {
		return (byte) ( (in.readByte() ^ 0x3a) - rand);
	}

	/**
	 * The subtraction can go below zero before the mask. For example, a raw 0x3a with rand 1 gives
	 * 0 - 1 = -1, which becomes 255.
	 */
	public static int readUnsignedByte(DataInputStream in , byte rand) throws
		Exception {
		return ( (in.readByte() ^ 0x3a) - rand) & 0xff;
	}

	/**
	 * Only the XOR is applied here; there is no subtraction.
	 */
	public static byte readByte(DataInputStream in ) throws Exception {
		return (byte) (in.readByte() ^ 0x3a);
	}

	/**
	 * Returns a new image whose per-pixel alpha is scaled by alpha percent, clamped to the range 0
	 * to 100. For example, a pixel at 255 with alpha 50 becomes 127. Fully transparent pixels stay
	 * as they are, and null comes back for a null image or when getRGB or createRGBImage throws.
	 */
	public static Image getAlphaImage(Image img, int alpha) {
		if (img == null) {
			return null;
		} else {
			try {
				if (alpha < 0) {
					alpha = 0;
				}
				if (alpha > 100) {
					alpha = 100;
				}
				int w = img.getWidth();
				int h = img.getHeight();
				int[] rgb = new int[w * h];
				img.getRGB(rgb, 0, w, 0, 0, w, h);
				for (int i = 0; i < rgb.length; i++) {
					if (((rgb[i] >> 24) & 0xff) != 0) {
						int a = (rgb[i] >> 24) & 0xff;
						rgb[i] = (rgb[i] & 0xffffff);
						rgb[i] = rgb[i] | (((a * alpha) / 100) << 24);
					}
				}
				return Image.createRGBImage(rgb, w, h, true);
			} catch (Exception err) {
				Debug.print("create rgb img error : " + err.getMessage(),
						Debug.ERROR);
				return null;
			}
		}
	}

	/**
	 * Must run before fillRect, because SearchCache reads fillColor and fillAlpha. The arrays are
	 * allocated only once, so cached tiles survive later calls; resetting the indices to -1 makes
	 * the next fillRect search the cache.
	 */
	public static void initAlpha() {
		if (rgbArray == null) {
			rgbArray = new int[30 * 30];
		}
		if (imgAlpha == null) {
			imgAlpha = new Image[32];
			fillColor = new int[32];
			fillAlpha = new int[32];
		}
		alphaIndex = -1;
		colorIndex = -1;
		newestIndex = 0;
	}

	/**
	 * Makes colorIndex and alphaIndex point at a tile for (color, alpha). It keeps the current
	 * slot if that slot matches, then reuses a matching slot, then fills a slot whose colour is
	 * -1, and otherwise overwrites slots in turn. Checking colorIndex < 0 first stops the array
	 * reads at index -1.
	 */
	private static void SearchCache(int color, int alpha) {
		if (colorIndex < 0 || color != fillColor[colorIndex] || alpha != fillAlpha[alphaIndex]) {
			for (int i = 0; i < 32; i++) {
				if (fillColor[i] == color && fillAlpha[i] == alpha) //已经存在
				{
					colorIndex = i;
					alphaIndex = i;
					return;
				}
			}
			for (int i = 0; i < 32; i++) {
				if (fillColor[i] == -1) { //空位置
					fillAlpha[i] = alpha;
					fillColor[i] = color;
					colorIndex = i;
					alphaIndex = i;
					createImage();
					return;
				}
			}
			//没有空位，轮流覆盖
			fillAlpha[newestIndex] = alpha;
			fillColor[newestIndex] = color;
			colorIndex = newestIndex;
			alphaIndex = newestIndex;
			createImage();
			newestIndex++;
			newestIndex = newestIndex % 32;
		}
	}

	/**
	 * Fills the tile with the slot's colour and an alpha scaled from 0 to 100 up to 0 to 255; for
	 * example, 50 gives 127. Any colour bits above the low 24 are ORed with that alpha rather than
	 * replaced. If creation fails, the slot keeps its previous image.
	 */
	private static void createImage() {
		for (int i = 0; i < rgbArray.length; i++) {
			rgbArray[i] = fillColor[colorIndex] | ((fillAlpha[colorIndex] * 255 / 100) << 24);
		}
		Debug.print("create alpha image", Debug.INFO);
		try {
			imgAlpha[colorIndex] = Image.createRGBImage(rgbArray, 30, 30, true);
		} catch (Exception err) {
			Debug.print("create rgb img error : " + err.getMessage(),
						Debug.ERROR);
		}
	}


   /**
    * Covers the rectangle with cached 30 by 30 tiles, using the ceiling of w/30 columns by the
    * ceiling of h/30 rows and at least one of each. The clip cuts off the overhang; for example, w
    * 65 draws 3 columns and the clip stops them at 65. An alpha of 0 returns before the cache is
    * touched.
    */
   public static   void fillRect(int x,int y,int w,int h,int color,int alpha){
	   if(alpha == 0){
		   return;
	   }
		SearchCache(color, alpha);
		Graphics g = GCanvas.g;
		g.setClip(x, y, w, h);

		int cols = w / 30;
		if (w % 30 != 0) {
			cols++;
		}
		int rows = h / 30;
		if (h % 30 != 0) {
			rows++;
		}
		if (cols <= 0) {
			cols = 1;
		}

		if (rows <= 0) {
			rows = 1;
		}
		for (int c = 0; c < cols; c++) {
			for (int r = 0; r < rows; r++) {
				g.drawImage(imgAlpha[alphaIndex], c * 30 + x, r * 30 + y,
						0x14);
			}
		}
		g.setClip(0, 0, UI.cw, UI.ch);
		return;
	}
	/**
	 * Fills a parallelogram as two triangles, with its top edge from (0,0) to (w,0) and its bottom
	 * edge shifted right by offx.
	 */
	public static void fillQuad(Graphics g,int offx,int w,int h,int color){
		g.setColor(color);
		g.fillTriangle(0,0,offx,h,w,0);
		g.fillTriangle(offx,h,w,0,offx+w,h);
	}

	/**
	 * 返回一个样式为一段矩形的alpha图片
	 */
	public static Image getRectImage(int w,int h,int color) {
		// The image is 80 pixels wider than w so that 40 columns at each end can carry an alpha
		// ramp.
		int i,j;
		int imgWidth = w + 80; // 两端做alpha渐变
		Image img = Image.createImage(imgWidth, h);
		Graphics g = img.getGraphics();
		g.setColor(color);
		g.fillRect(0, 0, imgWidth, h);
		int[] rgb = new int[imgWidth * h];
		img.getRGB(rgb, 0, imgWidth, 0, 0, imgWidth, h);
		for(i=0;i<h;i++){
			for(j=0;j<imgWidth;j++){
				// After the alpha is stripped, only pixels whose RGB is non-zero get an alpha, so
				// a colour of 0 produces a fully transparent image.
				rgb[i*imgWidth+j] &= 0x00ffffff;
				if((rgb[i*imgWidth+j] & 0x00ffffff) != 0){
					// The left ramp is j*2, so column 10 gets 20; the right ramp falls from 78 to
					// 2 at the last column; the middle is fixed at 0x78.
					if(j<40){
						rgb[i*imgWidth+j] |= (j*2)<<24;
					}else if(j>imgWidth-40){
						rgb[i*imgWidth+j] |= (80-(j-(imgWidth-40))*2)<<24;
					}else{
						rgb[i*imgWidth+j] |= 0x78<<24;
					}
				}
			}
		}
		return Image.createRGBImage(rgb, imgWidth, h, true);
	}
	public static Image getQuadImage(int offX,int w,int h,int color,int w_jianbian,int color_o) {
		int i,j;
		int W = w_jianbian;
		int imgWidth = w + offX; // 两端做alpha渐变
		Image img = Image.createImage(imgWidth, h);
		Graphics g = img.getGraphics();
		// The black background is left with zero alpha by the loop below, so only the
		// parallelogram stays visible.
		g.setColor(0);
		g.fillRect(0, 0, imgWidth, h);
		fillQuad(g,offX,imgWidth-offX,h,color);
		int[] rgb = new int[imgWidth * h];
		img.getRGB(rgb, 0, imgWidth, 0, 0, imgWidth, h);
		int tx=0;
		// tx counts the coloured pixels met so far in the row, so the alpha ramps follow the
		// slanted shape rather than the image columns.
		for(i=0;i<h;i++){
			tx=0;
			for(j=0;j<imgWidth;j++){
				rgb[i*imgWidth+j] &= 0x00ffffff;
				if((rgb[i*imgWidth+j] & 0x00ffffff) != 0){
					if(tx<W/2){
						rgb[i*imgWidth+j] |= (tx*2)<<24;
					}else if(tx>imgWidth-offX-W/2){
						rgb[i*imgWidth+j] |= (imgWidth-offX-tx)*2<<24;
					}else if((tx>W/2+10)&&(tx<W/2+10+10)){
						rgb[i*imgWidth+j] |= 0x50<<24;
					}else{
						rgb[i*imgWidth+j] |= (color_o>0?color_o:0)<<24;
					}
					tx++;
				}
			}
		}
		return Image.createRGBImage(rgb, imgWidth, h, true);
	}
	private static void permuteFireRGB()
	{
		// For example, a cheekWidth of 0 gives width 240, and 40 gives 240 - 30 = 210.
		int     width = 240 - (cheekWidth - (cheekWidth >> 2));
		int     height = FIRE_HEIGHT;
		int     heightDiv4 = height >> 2;
		// Both buffers are sized only on the first call, from the cheekWidth at that time.
		if (splashRGB == null)
		{
			splashRGB=new byte[width * height];
			color=new int[width * height];
		}
		int     index = 0;
		int     x = 0;
		int     y = 0;
		int     currentline = 0;

		int     line = 0;
		int     data = 0;
		int     r = 0;
		// Because firsttime flips on each call, new random heat is seeded only on every other
		// frame.
		if (firsttime)
		{
			for (x = 0; x < width; x++)
			{
				if ((x & 3) == 0) // Every 4th pixel pick another random number
				{
					r = GCanvas.NextInt();
				}
				else
				{
					r = r >> 8;
				}
				// Row 69 gets random heat and row 68 the same heat minus 4, floored at 0; these
				// are the last two rows of the 70-row buffer.
				splashRGB[ (width * (69)) + x] = (byte) (r & 0xff);
				splashRGB[ (width * (68)) + x] = (byte) Math.max(0,
								(splashRGB[ (width * (69)) + x] & 0xff) - 4);

				firsttime = false;
			}
		}
		else
		{
			firsttime = true;
		}
		// Each pixel's new heat is written one row up, so heat rises by one row per call. Within a
		// row, x-1 and x+1 wrap into the neighbouring rows, and because y runs from 1 to 68 every
		// index stays inside the buffer.
		for (y = 1; y < 69; y++) // for all lines except the first and the last
		{
			line = y * width;
			for (x = 0; x < width; x++)
			{
				currentline = x + line;

				// average over neighbors
				data = (splashRGB[currentline] & 0xff);

				data += (splashRGB[ (currentline) + width] & 0xff); // fetch pixel0
				// Rows below the top quarter (y > 17) average four samples: itself, the pixel
				// below, the left pixel and the right pixel. The top rows average only two, and
				// the -2 that follows cools every pixel.
				if (y > heightDiv4)
				{
					data += (splashRGB[ (currentline) + 1] & 0xff); // fetch pixel1
					data = (data + (splashRGB[ (currentline) - 1] & 0xff)) >> 2;
				}
				else
				{
					data = (data >> 1);
				}
				data -= 2;

				if (data < 0)
				{
					data = 0;
				}

				splashRGB[ (currentline) - width] = (byte) data; // store the new value
			}
		}

		index = 0;
		for (y = 0; y < height; y++)
		{
			for (x = 0; x < width; x++)
			{
				// Each heat byte from 0 to 255 indexes colorTable, so loadColorTable has to have
				// run first.
				int paletteIndex = Math.max (splashRGB[index] & 0xff, 0);
				color[index] = colorTable[paletteIndex];
				index++;
			}
		}
	}
	/**
	 * Advances the fire by one step and draws it at y 255, starting at x 0 for the left side or x
	 * 95 otherwise. The drawn width is one less than the scanline; a cheekWidth of 0, for example,
	 * draws 239 of 240 columns over 70 rows, without alpha.
	 */
	public static void drawFire(Graphics g,boolean left){

		permuteFireRGB();

		int xPos = 0;
		if (left)
		{
			xPos = 0;
		}
		else
		{
			xPos = 95;
		}
		int yPos = 255;
		if (left)
		{
			graphicsDrawRGB(g, color, 0,
							240 - (cheekWidth - (cheekWidth >> 2)), xPos, yPos,
							 240 - (cheekWidth - (cheekWidth >> 2) + 1),
							70, false);
		}
		else
		{
			graphicsDrawRGB(g, color, 0,
							240 - (cheekWidth - (cheekWidth >> 2)), xPos, yPos,
							 240 - (cheekWidth - (cheekWidth >> 2) + 1),
							70, false);
		}
	}
	private static void graphicsDrawRGB(Graphics g, int[] pixels, int offset, int scanline, int x, int y, int width, int height, boolean processAlpha) {
        graphicsDrawRGBStatic(g, pixels, offset, scanline, x, y, width, height, processAlpha);
    }
	private static void graphicsDrawRGBStatic(Graphics g, int[] pixels, int offset, int scanline, int x, int y, int width, int height, boolean processAlpha)
    {
        g.drawRGB(pixels, offset, scanline, x, y, width, height, processAlpha);
    }

	/**
	 * 用于将没压缩的colortable转换为colortable样式
	 */
	private static byte[] colorTabletemp= new byte[]{
	0    ,0    ,0    ,
	0    ,0    ,0    ,
	1    ,0    ,1    ,
	2    ,0    ,1    ,
	2    ,0    ,2    ,
	3    ,0    ,2    ,
	4    ,1    ,3    ,
	5    ,1    ,4    ,
	5    ,1    ,4    ,
	6    ,1    ,5    ,
	7    ,1    ,5    ,
	8    ,2    ,6    ,
	8    ,2    ,7    ,
	9    ,2    ,7    ,
	10   ,2    ,8    ,
	11   ,3    ,9    ,
	12   ,3    ,9    ,
	12   ,4    ,8    ,
	13   ,4    ,8    ,
	14   ,4    ,8    ,
	15   ,4    ,8    ,
	16   ,5    ,8    ,
	16   ,5    ,8    ,
	17   ,5    ,8    ,
	18   ,5    ,8    ,
	19   ,6    ,7    ,
	20   ,6    ,7    ,
	20   ,6    ,7    ,
	21   ,6    ,7    ,
	22   ,7    ,7    ,
	23   ,7    ,7    ,
	24   ,7    ,7    ,
	25   ,7    ,7    ,
	25   ,8    ,6    ,
	26   ,8    ,6    ,
	27   ,8    ,6    ,
	28   ,8    ,6    ,
	29   ,9    ,6    ,
	29   ,9    ,6    ,
	30   ,9    ,6    ,
	31   ,9    ,6    ,
	32   ,10   ,5    ,
	33   ,10   ,5    ,
	33   ,10   ,5    ,
	34   ,11   ,5    ,
	35   ,11   ,5    ,
	36   ,11   ,5    ,
	37   ,11   ,5    ,
	37   ,12   ,5    ,
	38   ,12   ,4    ,
	39   ,12   ,4    ,
	40   ,12   ,4    ,
	41   ,13   ,4    ,
	41   ,13   ,4    ,
	42   ,13   ,4    ,
	43   ,13   ,4    ,
	44   ,14   ,4    ,
	45   ,14   ,3    ,
	45   ,14   ,3    ,
	46   ,14   ,3    ,
	47   ,15   ,3    ,
	48   ,15   ,3    ,
	49   ,15   ,3    ,
	50   ,15   ,3    ,
	50   ,16   ,3    ,
	51   ,16   ,2    ,
	52   ,16   ,2    ,
	53   ,16   ,2    ,
	54   ,17   ,2    ,
	54   ,17   ,2    ,
	55   ,17   ,2    ,
	56   ,17   ,2    ,
	57   ,18   ,1    ,
	58   ,18   ,1    ,
	58   ,18   ,1    ,
	59   ,18   ,1    ,
	60   ,19   ,1    ,
	61   ,19   ,1    ,
	62   ,19   ,1    ,
	63   ,20   ,0    ,
	63   ,21   ,0    ,
	63   ,21   ,0    ,
	63   ,22   ,0    ,
	63   ,22   ,0    ,
	63   ,23   ,0    ,
	63   ,24   ,0    ,
	63   ,24   ,0    ,
	63   ,25   ,0    ,
	63   ,25   ,0    ,
	63   ,26   ,0    ,
	63   ,26   ,0    ,
	63   ,27   ,0    ,
	63   ,27   ,0    ,
	63   ,28   ,0    ,
	63   ,28   ,0    ,
	63   ,29   ,0    ,
	63   ,29   ,0    ,
	63   ,30   ,0    ,
	63   ,30   ,0    ,
	63   ,31   ,0    ,
	63   ,31   ,0    ,
	63   ,32   ,0    ,
	63   ,32   ,0    ,
	63   ,33   ,0    ,
	63   ,33   ,0    ,
	63   ,34   ,0    ,
	63   ,34   ,0    ,
	63   ,35   ,0    ,
	63   ,35   ,0    ,
	63   ,36   ,0    ,
	63   ,36   ,0    ,
	63   ,37   ,0    ,
	63   ,38   ,0    ,
	63   ,38   ,0    ,
	63   ,39   ,0    ,
	63   ,39   ,0    ,
	63   ,40   ,0    ,
	63   ,40   ,0    ,
	63   ,41   ,0    ,
	63   ,41   ,0    ,
	63   ,42   ,0    ,
	63   ,42   ,0    ,
	63   ,43   ,0    ,
	63   ,43   ,0    ,
	63   ,44   ,0    ,
	63   ,44   ,0    ,
	63   ,45   ,0    ,
	63   ,45   ,0    ,
	63   ,46   ,0    ,
	63   ,46   ,0    ,
	63   ,47   ,0    ,
	63   ,47   ,0    ,
	63   ,48   ,0    ,
	63   ,48   ,0    ,
	63   ,49   ,0    ,
	63   ,49   ,0    ,
	63   ,50   ,0    ,
	63   ,50   ,0    ,
	63   ,51   ,0    ,
	63   ,52   ,0    ,
	63   ,52   ,0    ,
	63   ,52   ,0    ,
	63   ,52   ,0    ,
	63   ,52   ,0    ,
	63   ,53   ,0    ,
	63   ,53   ,0    ,
	63   ,53   ,0    ,
	63   ,53   ,0    ,
	63   ,54   ,0    ,
	63   ,54   ,0    ,
	63   ,54   ,0    ,
	63   ,54   ,0    ,
	63   ,54   ,0    ,
	63   ,55   ,0    ,
	63   ,55   ,0    ,
	63   ,55   ,0    ,
	63   ,55   ,0    ,
	63   ,56   ,0    ,
	63   ,56   ,0    ,
	63   ,56   ,0    ,
	63   ,56   ,0    ,
	63   ,57   ,0    ,
	63   ,57   ,0    ,
	63   ,57   ,0    ,
	63   ,57   ,0    ,
	63   ,57   ,0    ,
	63   ,58   ,0    ,
	63   ,58   ,0    ,
	63   ,58   ,0    ,
	63   ,58   ,0    ,
	63   ,59   ,0    ,
	63   ,59   ,0    ,
	63   ,59   ,0    ,
	63   ,59   ,0    ,
	63   ,60   ,0    ,
	63   ,60   ,0    ,
	63   ,60   ,0    ,
	63   ,60   ,0    ,
	63   ,60   ,0    ,
	63   ,61   ,0    ,
	63   ,61   ,0    ,
	63   ,61   ,0    ,
	63   ,61   ,0    ,
	63   ,62   ,0    ,
	63   ,62   ,0    ,
	63   ,62   ,0    ,
	63   ,62   ,0    ,
	63   ,63   ,0    ,
	63   ,63   ,1    ,
	63   ,63   ,2    ,
	63   ,63   ,3    ,
	63   ,63   ,4    ,
	63   ,63   ,5    ,
	63   ,63   ,6    ,
	63   ,63   ,7    ,
	63   ,63   ,8    ,
	63   ,63   ,9    ,
	63   ,63   ,10   ,
	63   ,63   ,10   ,
	63   ,63   ,11   ,
	63   ,63   ,12   ,
	63   ,63   ,13   ,
	63   ,63   ,14   ,
	63   ,63   ,15   ,
	63   ,63   ,16   ,
	63   ,63   ,17   ,
	63   ,63   ,18   ,
	63   ,63   ,19   ,
	63   ,63   ,20   ,
	63   ,63   ,21   ,
	63   ,63   ,21   ,
	63   ,63   ,22   ,
	63   ,63   ,23   ,
	63   ,63   ,24   ,
	63   ,63   ,25   ,
	63   ,63   ,26   ,
	63   ,63   ,27   ,
	63   ,63   ,28   ,
	63   ,63   ,29   ,
	63   ,63   ,30   ,
	63   ,63   ,31   ,
	63   ,63   ,31   ,
	63   ,63   ,32   ,
	63   ,63   ,33   ,
	63   ,63   ,34   ,
	63   ,63   ,35   ,
	63   ,63   ,36   ,
	63   ,63   ,37   ,
	63   ,63   ,38   ,
	63   ,63   ,39   ,
	63   ,63   ,40   ,
	63   ,63   ,41   ,
	63   ,63   ,42   ,
	63   ,63   ,42   ,
	63   ,63   ,43   ,
	63   ,63   ,44   ,
	63   ,63   ,45   ,
	63   ,63   ,46   ,
	63   ,63   ,47   ,
	63   ,63   ,48   ,
	63   ,63   ,49   ,
	63   ,63   ,50   ,
	63   ,63   ,51   ,
	63   ,63   ,52   ,
	63   ,63   ,52   ,
	63   ,63   ,53   ,
	63   ,63   ,54   ,
	63   ,63   ,55   ,
	63   ,63   ,56   ,
	63   ,63   ,57   ,
	63   ,63   ,58   ,
	63   ,63   ,59   ,
	63   ,63   ,60   ,
	63   ,63   ,61   ,
	63   ,63   ,62   ,
	63   ,63   ,63} ;

	/**
	 * Flipped by each permuteFireRGB call so that seeding happens on alternate calls.
	 */
	private static boolean firsttime = true;





	/**
	 * Packs each triple of colorTabletemp into one int with shifts of 18, 10 and 2, so a value of
	 * 63 in a triple becomes 0xFC in its byte.
	 */
	public static void loadColorTable(){
		colorTable = new int[colorTabletemp.length/3];
		int j=0;
		for(int i=0;i<colorTabletemp.length;i+=3){
			colorTable[j] = ((colorTabletemp[i]<<18)|(colorTabletemp[i+1]<<10)|(colorTabletemp[i+2]<<2));
			j++;
		}

	}


	//对于一个给定的image图片，当水平宽度width大于图片实际宽度时，会从x开始重复绘制该图片
	public static void drawImageByScroll( Image img , int x , int y , int width ){

		// Repeats the image rightwards from x in steps of its own width until x + width is
		// covered, clipped to width by the image height. For example, width 250 with a 100-wide
		// image draws at x, x+100 and x+200, and the last copy is cut to 50.
		int w = img.getWidth();
		int h = img.getHeight();
		GCanvas.g.setClip(x, y, width, h);
		for( int px = x ; px<x+width ; px+=w ){
			GCanvas.g.drawImage(img, px, y, 0x14);
		}
		GCanvas.g.setClip(0 , 0 , UI.cw , UI.ch);

	}

	public static void drawStringWithColorfulBorder( Graphics g , String txt , int x , int y , int anchor , int foreColor , int bgColor ){

		// The four diagonal copies in bgColor go down first so that the foreColor text drawn last
		// sits on top of its one-pixel outline.
		g.setColor(bgColor);
		g.drawString(txt, x+1, y+1, anchor);
		g.setColor(bgColor);
		g.drawString(txt, x-1, y+1, anchor);
		g.setColor(bgColor);
		g.drawString(txt, x+1, y-1, anchor);
		g.setColor(bgColor);
		g.drawString(txt, x-1, y-1, anchor);
		g.setColor(foreColor);
		g.drawString(txt, x, y, anchor);

	}

}
