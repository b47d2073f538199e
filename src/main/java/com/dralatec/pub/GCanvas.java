/*
 * Runs the game's view: a RefreshHandler re-posts itself every TimerTick ms, calling run() and
 * then invalidating, so each frame reaches onDraw and _paint, which hands control to the pause
 * screens, the loading logo or gs._paint. Key and touch callbacks fill shared static state (iKey,
 * iKeyDown, iKeyUp and the key bitmasks), and _paint consumes and resets that state once per
 * frame. Touches are mapped back to 800x480 logical space and matched against a table of button
 * rectangles. Static helpers also keep one current SoundPlayer, and keep a save buffer held in
 * SharedPreferences as a comma-separated string.
 */
package com.dralatec.pub;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.io.DataInputStream;
import java.util.Random;

import st.GSPlay;
import st.PubCode;
import st.RMS;

public class GCanvas extends View{
	public static final String phoneBrand="Google";
	public static final String phoneType="GPhone";
	public static final int LineHeight=30;
	/**
	 * Milliseconds between frames, used as the delay for each re-posted refresh message.
	 */
	private static final long TimerTick = 70;
	/**
	 * Size of the button tables; the Add methods never fill slot 0, so 39 buttons fit.
	 */
	private static final int MaxNumberButton=40;
	public static Font font = new Font(30);
	public static Canvas ca=new Canvas();
	public static GSPlay gs;
	public static boolean ispointer=false;
	/**
	 * Reused by imgScale, so each call overwrites the previous scale factors.
	 */
	private static Matrix matrixScale = new Matrix();
	public static int iKeyList = 0;
	private static int cmdKey = UI.KEY_NONE;
	private static BitmapDrawable drawable = null;
	public static int soundGain = 100;
	public static String str = "";
	public static Graphics g =null;
	public static Paint p=null;
	public static long time1=0;
	public static long time2=0;
	public static long time=2;
	public static int pTime;
	/**
	 * Factors from logical coordinates to screen pixels, set by onDraw; onTouchEvent divides by
	 * them to map touches back.
	 */
	float fZoomX;
	float fZoomY;
	private  int w=0;
	private  int h=0;


	/**
	 * Off-screen 800x480 frame that onDraw renders into when the canvas is narrower than 800
	 * pixels.
	 */
	Image imgtmp=Image.createImage(800,480);
	private Bitmap newBitmapScale = Bitmap.createBitmap(800, 480, Bitmap.Config.ALPHA_8);
	boolean bEnableMove = false;

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {

		this.w=w;
		this.h=h;
	}
	public void setActivity(Activity activity) {
		GCanvas.activity = activity;
	}

	/**
	 * A canvas at least 800 wide is drawn at 1:1. A narrower one is rendered into imgtmp and
	 * shrunk by fixed factors, so 800x480 becomes 480x320 (800*0.6, 480*2/3). In that branch g is
	 * replaced by imgtmp's graphics, and it stays that way for later code.
	 */
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if(canvas.getWidth()>=800){
			fZoomX=1.0f;
			fZoomY=1.0f;
			g.setCanvas(canvas);
			_paint();
			g.setCanvas(null);
		}else{
			fZoomX=0.6f;
			fZoomY=2.0f/3.0f;
			g = imgtmp.getGraphics();
			_paint();
			Matrix matrixScale = new Matrix();
			matrixScale.postScale(fZoomX, fZoomY);
			canvas.drawBitmap(imgtmp.getBitMap(), matrixScale, null);
		}
	}
	/**
	 * matrixScale is shared; setScale replaces its factors, so each call scales by its own x and y.
	 */
	public static Image imgScale(Image img, float x, float y,int w, int h){
		matrixScale.setScale(x, y);
		Bitmap newBitmap = Bitmap.createBitmap(img.getBitMap(), 0, 0, img
				.getWidth(), img.getHeight(), matrixScale,true);
		return new Image(newBitmap);
	}
	public static Image imgScaleALL(Image img, float x, float y,int w, int h) {
		Matrix matrix = new Matrix();
		matrix.postScale(x, y);
		Bitmap newBitmap = Bitmap.createBitmap(img.getBitMap(), 0, 0, img
				.getWidth(), img.getHeight(), matrix,true);
		return new Image(newBitmap);
	}
	/**
	 * Builds a two-button confirmation dialog. The positive button finishes STA.sta; the negative
	 * one only closes the dialog.
	 */
	protected void  dialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(STA.sta);
		builder.setMessage("确定要退出吗?");
		builder.setTitle("提示");
		builder.setPositiveButton("确认",
				new android.content.DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						STA.sta.finish();
					}
				});
		builder.setNegativeButton("取消",
				new android.content.DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		builder.create().show();
	}

	/**
	 * Back is consumed here and opens the exit dialog. Other keys are recorded through keyDown and
	 * still passed on to View.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			dialog();
			return true;
		} else {
			keyDown(keyCode);
			return super.onKeyDown(keyCode, event);
		}

	}

	@SuppressWarnings("static-access")
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		keyRelease(keyCode);

		return super.onKeyUp(keyCode, event);
	}

	/**
	 * Regaining focus resumes the game and any looping sound; losing focus forwards hideNotify to
	 * gs.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		if (hasWindowFocus)
			continueGame();
		else
			hideNotify();
		System.out.println("onWindowFocusChanged :::: " + hasWindowFocus);
		super.onWindowFocusChanged(hasWindowFocus);
	}

	private static long mLastMove;
	public static boolean actionMove=false;
	public static boolean actionDown=false;
	public static boolean actionUp=false;
	public static int moveX=0;
	public static int moveY=0;
	public static int downX=0;
	public static int downY=0;
	public static int upX=0;
	public static int upY=0;
	/**
	 * Coordinates are divided by the zoom factors first. For example, x=240 on a 0.6 canvas
	 * becomes 400. The three action flags record only the latest phase, and ACTION_CANCEL is
	 * treated as a release.
	 */
	public boolean onTouchEvent(MotionEvent ev) {
		boolean result = true;
		int x = (int) ev.getX();
		int y = (int) ev.getY();
		x=(int)(x/fZoomX);
		y=(int)(y/fZoomY);
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			pointerPressed(x, y);
			this.actionMove=false;
			this.actionUp=false;
			downX=x;
			downY=y;
			this.actionDown=true;
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
			pointerDragged(x, y);
			this.actionMove=true;
			this.actionDown=false;
			moveX=x;
			moveY=y;
		} else if (ev.getAction() == MotionEvent.ACTION_UP
				|| ev.getAction() == MotionEvent.ACTION_CANCEL) {
			pointerReleased(x, y);
			upX=x;
			upY=y;
			this.actionDown=false;
			this.actionMove=false;
			this.actionUp=true;
		} else {
			result = super.onTouchEvent(ev);
		}

		return result;
	}

	/**
	 * iKey is the one key that the next frame acts on. The *List fields are bitmasks indexed by
	 * gs.getKeyID.
	 */
	public static int iKeyDown, iKeyUp, iKeyMove, iKeyPress;
	private static int iKey;
	public static int KeyList, KeyPressedList, KeyDownList, KeyUpList;
	public static int PointerX, PointerY;
	public static int moveXL,moveYL;
	public static int moveXP,moveYP;
	public static int iKeyRepeat;
	/**
	 * A getKeyID result of -1 means the key is unmapped, and only the raw codes are stored. Key id
	 * 3 sets bit value 8 in both KeyList and KeyDownList.
	 */
	private void keyDown(int keyCode) {
		iKey = keyCode;
		iKeyDown = keyCode;
		iKeyRepeat = 0;
		int key=gs.getKeyID(keyCode);
		if (key > -1){
			KeyList |= (1 << key);
			KeyDownList |= (1 << key);
		}
	}
	/**
	 * Only KeyUpList is marked here; _paint later clears the matching bits in both KeyUpList and
	 * KeyDownList.
	 */
	private void keyRelease(int keyCode) {
		iKeyUp = keyCode;
		gs._keyReleased(keyCode);
		int key=gs.getKeyID(keyCode);
		if (key > -1){
			KeyUpList |= (1 << key);
		}
	}
	/**
	 * Empties every button slot and the pressed and down masks. KeyList and KeyUpList are left as
	 * they are.
	 */
	public static void ClearBtn() {
		for (int b=0;b<MaxNumberButton;b++) btnID[b]= UI.KEY_NONE;
		iKeyDown = UI.KEY_NONE;
		iKeyPress = UI.KEY_NONE;
		System.out.println("ClearBtnClearBtnClearBtnClearBtnClearBtnClearBtn");
		KeyDownList = 0;
		KeyPressedList = 0;
	}
	/**
	 * Removes only the first slot holding id.
	 */
	public static void ClearBtn(int id) {
		for (int b=0;b<MaxNumberButton;b++) {
			if (btnID[b] == id) {
				btnID[b]= UI.KEY_NONE;
				break;
			}
		}
	}
	/**
	 * Hit tests use inclusive edges, so a button at x=10 with w=20 covers 10 to 30. The first
	 * matching slot sets iKeyDown. iKey is cleared, so the action itself is chosen on release.
	 */
	protected void pointerPressed(int x, int y) {

		iKeyRepeat = 0;
		PointerX = x;
		PointerY = y;
		iKey = UI.KEY_NONE;
		iKeyDown = UI.KEY_NONE;
		for (int b=0;b<MaxNumberButton;b++) {
			Debug.print("b=="+b+"key=="+btnID[b]);
			if (btnID[b]!= UI.KEY_NONE && x>=btnX[b] && y>=btnY[b] && x<=(btnX[b]+btnW[b]) && y<=(btnY[b]+btnH[b])) {
				iKeyDown = btnID[b];
				break;
			}
		}
		Debug.print(iKey);
	}
	/**
	 * moveXL and moveYL hold the step since the previous drag point, and _paint zeroes them each
	 * frame.
	 */
	protected void pointerDragged(int x, int y) {
		PointerX = x;
		PointerY = y;
		moveXL=x-moveXP;
		moveYL=y-moveYP;
		moveXP=x;
		moveYP=y;
	}
	/**
	 * Three passes. The last matching slot sets iKeyUp; a drag longer than 100 on either axis
	 * becomes a d-pad key on the dominant axis, with ties going vertical; and a release within 100
	 * on both axes acts as a tap on the first matching slot. dx=150, dy=-40 gives RIGHT. A
	 * distance of exactly 100 on one axis, with under 100 on the other, gives neither a swipe nor
	 * a tap.
	 */
	protected void pointerReleased(int x, int y) {
		for (int b=0;b<MaxNumberButton;b++) {
			if (btnID[b]!= UI.KEY_NONE && x>=btnX[b] && y>=btnY[b] && x<=(btnX[b]+btnW[b]) && y<=(btnY[b]+btnH[b])) {
				iKeyUp = btnID[b];
			}
		}
		int mx=x-downX;
		int my=y-downY;
		if(actionMove){
			// a long swipe is turned into a d-pad key
			if(Math.abs(my)>100||Math.abs(mx)>100){
				if(Math.abs(mx)>Math.abs(my)){
					if(mx>0){
						iKeyMove=KeyEvent.KEYCODE_DPAD_RIGHT;
						iKey=KeyEvent.KEYCODE_DPAD_RIGHT;			
					}else{
						iKeyMove=KeyEvent.KEYCODE_DPAD_LEFT;
						iKey=KeyEvent.KEYCODE_DPAD_LEFT;
					}
				}else{
					if(my>0){
						iKeyMove=KeyEvent.KEYCODE_DPAD_DOWN;
						iKey=KeyEvent.KEYCODE_DPAD_DOWN;
					}else{
						iKeyMove=KeyEvent.KEYCODE_DPAD_UP;
						iKey=KeyEvent.KEYCODE_DPAD_UP;
					}
				}
			}
			Debug.print("滑动 iKey==="+iKey);
		}
		if(Math.abs(my)<100&&Math.abs(mx)<100){
			for (int b=0;b<MaxNumberButton;b++) {
				if (btnID[b]!= UI.KEY_NONE && x>=btnX[b] && y>=btnY[b] && x<=(btnX[b]+btnW[b]) && y<=(btnY[b]+btnH[b])) {
					iKey = btnID[b];
					iKeyUp = btnID[b];
					Debug.print("press iKey==="+iKey);
					break;
				}
			} 
		}
	}
	/**
	 * Slot 0 is never used by the Add methods; if id is already registered its bounds are updated,
	 * otherwise the first free slot (UI.KEY_NONE) takes it. Returns the slot, or -2 when all 39 are
	 * taken.
	 */
	public static int AddBtnAndRemoveOld(int id, int x, int y, int w, int h) {
		for (int b=1;b<MaxNumberButton;b++) {
			if (btnID[b]== id) {
				btnX[b]=(short) x;
				btnY[b]=(short) y;
				btnW[b]=(short) w;
				btnH[b]=(short) h;
				return b;
			}
		}
		for (int b=1;b<MaxNumberButton;b++) {
			if (btnID[b]== UI.KEY_NONE) {
				btnID[b]=id;
				btnX[b]=(short) x;
				btnY[b]=(short) y;
				btnW[b]=(short) w;
				btnH[b]=(short) h;
				return b;
			}
		}
		Debug.print("Warning","按钮数量已经超过最大量。");
		return -2;
	}

	/**
	 * Writes straight into a chosen slot, replacing whatever is there. An index outside 1 to 39
	 * returns -2 and changes nothing.
	 */
	public static int AddBtn(int index, int id, int x, int y, int w, int h) {
		if (index<1 || index>=MaxNumberButton) index=-2;
		else {
			btnID[index]=id;
			btnX[index]=(short) x;
			btnY[index]=(short) y;
			btnW[index]=(short) w;
			btnH[index]=(short) h;
		}
		return index;
	}
	/**
	 * An id that is already registered returns -1 without updating its bounds. Otherwise the first
	 * free slot is used, or -2 is returned when none is free.
	 */
	public static int AddBtn(int id, int x, int y, int w, int h) {
		for (int b=1;b<MaxNumberButton;b++) {
			if (btnID[b]== id) {
				return -1;
			}
		}

		for (int b=1;b<MaxNumberButton;b++) {
			if (btnID[b]== UI.KEY_NONE) {
				btnID[b]=id;
				btnX[b]=(short) x;
				btnY[b]=(short) y;
				btnW[b]=(short) w;
				btnH[b]=(short) h;
				return b;
			}
		}
		Debug.print("Warning","按钮数量已经超过最大量。");
		return -2;
	}


	public static void ClearCommand() {
	}

	/**
	 * Clips to a srcw by srch window at (posx, posy) and offsets the image, so that source point
	 * (srcx, srcy) lands at the window corner. Afterwards the clip is reset to the full UI.cw by
	 * UI.ch area.
	 */
	public static void drawPartImage(Image img, int posx, int posy, int srcx, int srcy, int srcw, int srch) {
		g.setClip(posx, posy, srcw, srch);
		g.drawImage(img, posx - srcx, posy - srcy, 20);
		g.setClip(0, 0, UI.cw, UI.ch);
	}
	public static void clearScreen(int bgcolor) {
		g.setColor(bgcolor);
		g.fillRect(0,0,UI.cw,UI.ch);
	}
	/**
	 * dx and dy start at the image centre, and the anchor's HCENTER, RIGHT, VCENTER and BOTTOM
	 * cases shift it. With w=40 and x=100, HCENTER gives dx=120-20=100, so the image is centred on
	 * x. save and restore keep the mirror and rotation from affecting later drawing.
	 */
	public static void drawRoteFlip(Image img, int x, int y, int anchor, int rf) {
		int w=img.getWidth();
		int h=img.getHeight();
		int dx = x + w/2;
		int dy = y + h/2;
		switch (anchor & 0xd)
		{
		case Graphics.HCENTER:
			dx -= (w >> 1);
			break;
		case Graphics.RIGHT:
			dx -= w;
			break;
		}
		switch (anchor & 0x32)
		{
		case Graphics.VCENTER:
			dy -= (h >> 1);
			break;
		case Graphics.BOTTOM:
			dy -= h;
			break;
		}
		// transforms 1, 2, 4 and 7 are mirrored horizontally
		int iFlipX=1;
		switch (rf) {
		case 2:
		case 1:
		case 4:
		case 7:
			iFlipX=-1;
			break;
		}
		// rf=1 combines a mirror with a 180-degree turn, which draws the image flipped top to
		// bottom. Values outside 0 to 7 draw it unchanged.
		int degree = 0;
		switch (rf) {
		case 0:
		case 2:
			degree=0;
			break;
		case 3:
		case 1:
			degree=180;
			break;
		case 6:
		case 4:
			degree=270;
			break;
		case 5:
		case 7:
			degree=90;
			break;
		}
		drawable=img.getDrawable();
		g.getCanvas().save();
		g.getCanvas().scale(iFlipX, 1,dx,dy);
		g.getCanvas().rotate(degree, dx, dy);
		drawable.setBounds(dx-w/2, dy-h/2, w/2+dx, h/2+dy);
		drawable.draw(g.getCanvas());
		g.getCanvas().restore();
		drawable=null;
	}
	public static void drawRoteFlip(Image img, int x, int y, int rf) {
		drawRoteFlip(img,x,y,20 ,rf);
	}
	public static void drawFlipHORIZONTAL(Image img, int x, int y, int anchor) {
		drawRoteFlip(img,x,y,anchor,2);
	}
	public static void drawFlipVERTICAL(Image img, int x, int y, int anchor) {
		drawRoteFlip(img,x,y,anchor,1);
	}

	/**
	 * Records that curPlayer was started looping, so that resuming restarts it.
	 */
	private static boolean bLoop = false;
	public static SoundPlayer curPlayer=null;
	/**
	 * Does nothing while muted. curPlayer is set only when both init and loop succeed, and any
	 * exception leaves no current player.
	 */
	public static void SoundLoop(SoundPlayer snd) {
		if (soundGain == 0) return;
		SoundStop();
		if (snd != null) {
			try {
				if (snd.init()) {
					if (snd.loop()) {
						curPlayer = snd;
						bLoop = true;
					}
				}
			}
			catch (Exception e) {}
		}
	}
	private static void SoundReLoop() {
		if (soundGain == 0) return;
		if (curPlayer!=null && bLoop) SoundLoop(curPlayer);
	}
	/**
	 * The volume is applied before the wait check. When WaitForOtherSnd is set and the current
	 * player still has a player object, the new sound is skipped. A null snd stops the current
	 * sound and plays nothing.
	 */
	public static void SoundPlay(SoundPlayer snd, boolean WaitForOtherSnd) {
		if (soundGain == 0) return;
		try {
			snd.volume(soundGain);
		}
		catch (Exception e) {
			str = e.toString();
		}

		if (WaitForOtherSnd && curPlayer != null && curPlayer.player != null) return;
		SoundStop();
		if (snd != null) {
			try {
				if (snd.init()) {
					if (snd.play()) {
						curPlayer = snd;
					}
				}
			}
			catch (Exception e) {
			}

		}
	}
	public static boolean isSoundPlaying() {
		if(curPlayer==null) return false;
		return curPlayer.isPlaying();
	}
	public static void SoundStop() {
		if (curPlayer != null) {
			try {
				System.out.println("GCanvas.SoundStop()!");
				curPlayer.stop();
			}
			catch(Exception e) {}
			curPlayer = null;
		}
		bLoop = false;
	}
	/**
	 * Toggles soundGain between 0 and 100. Turning it on plays sndon, if one is given.
	 */
	public static void SoundSwitch(SoundPlayer sndon, boolean WaitForOtherSnd) {
		soundGain = (soundGain == 0?100:0);
		if (soundGain == 0) SoundStop();
		else {
			if (sndon != null) SoundPlay(sndon, WaitForOtherSnd);
		}
	}

	/**
	 * Inclusive range: start 3 and end 5 give tmp%3+3, which is 3, 4 or 5.
	 */
	public static int NextInt(int start, int end) {
		int tmp=Math.abs(rand.nextInt());
		return tmp%(end - start + 1) + start;
	}
	public static int NextInt() {
		return Math.abs(rand.nextInt());
	}
	/**
	 * Masks rather than taking a remainder: 7 gives 0 to 7, but 5 gives only 0, 1, 4 or 5.
	 */
	public static int NextInt(int endnum) {
		return Math.abs(rand.nextInt()) & endnum;
	}
	/**
	 * With cursel 2 and numopt 3, the result is 0 when looping and 2 when not.
	 */
	public static int nextOption(int cursel, int numopt, boolean bloop) {
		int i = cursel + 1;
		if (i >= numopt) if (bloop) i = 0; else i = numopt - 1;
		return i;
	}
	public static int prevOption(int cursel, int numopt, boolean bloop) {
		int i = cursel - 1;
		if (i < 0) if (bloop) i = numopt - 1; else i = 0;
		return i;
	}
	public GCanvas(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initGCanvas();
	}
	public GCanvas(Context context, AttributeSet attrs) {
		super(context, attrs);
		initGCanvas();
	}
	public void init(){
	}
	
	/**
	 * Resets all shared static input state, creates a new GSPlay and reallocates the button tables
	 * on each construction. enableSysPause(true) also resumes if bPause is already set.
	 */
	private void initGCanvas() {
		setFocusable(true);
		if (image == null) image = Image.createImage(UI.cw, UI.ch);
		if (g == null) g = image.getGraphics();
		if (p == null) {
			p=new Paint();
			p.setTextSize(font.getHeight());
		}
		res=getResources();
		gs = new GSPlay(this);
		iKeyPress = UI.KEY_NONE; iKeyDown = UI.KEY_NONE; iKeyUp = UI.KEY_NONE; iKey = UI.KEY_NONE;
		moveXL = 0;
		moveYL = 0;
		iKeyRepeat = 0;
		KeyPressedList = 0; KeyDownList = 0; KeyList = 0; KeyUpList = 0;
		bQuit = false;
		btnID = new int[MaxNumberButton];
		btnX = new short[MaxNumberButton];
		btnY = new short[MaxNumberButton];
		btnW = new short[MaxNumberButton];
		btnH = new short[MaxNumberButton];
		ClearBtn();

		rand = new Random(System.currentTimeMillis());
		enableSysPause(true);
	}
	
	private static Activity activity;
	private static Resources res;
	/**
	 * bSysPause enables the system pause screen, bSelfPause routes frames to gs.paintPauseBySelf,
	 * and bQuit stops the refresh loop.
	 */
	private static boolean bSysPause = false, bQuit, bSelfPause;
	public static boolean bPause;
	private Image image = null;
	private RefreshHandler mRedrawHandler = new RefreshHandler();
	private static int cntGC;
	public static int[] btnID;
	public static short[] btnX;
	public static short[] btnY;
	public static short[] btnW;
	public static short[] btnH;
	private static byte[] rms;
	private static android.content.SharedPreferences recordstore;
	private static Random rand;
	public static void Quit() {
		bQuit = true;
	}
	/**
	 * Looping sound is restarted only when the game was actually paused.
	 */
	protected static void continueGame() {
		if (bPause) SoundReLoop();
		bPause = false;
		if (gs != null) {
			gs.showNotify();
		}
	}
	public static void enableSysPause(boolean able) {
		bSysPause = able;
		if (bPause) continueGame();
	}
	public static void enableSelfPause(boolean able) {
		bSelfPause = able;
	}
	public void hideNotify() {
		if (gs != null) {
			gs.hideNotify();
		}
	}

	public static String sbtnOK = null;
	public static String sbtnBack = null;

	/**
	 * sleep drops any pending message before posting, so at most one frame is queued at a time.
	 */
	class RefreshHandler extends Handler {
		public void handleMessage(Message msg) {
			run();
			invalidate();
		}

		public void sleep(long delayMillis) {
			this.removeMessages(0);
			sendMessageDelayed(obtainMessage(0), delayMillis);
		}
	};

	/**
	 * After Quit, no further message is posted and the activity set through setActivity is
	 * finished, which ends the loop.
	 */
	public void run() {
		long now = System.currentTimeMillis();
		if (now - mLastMove > TimerTick)
			mLastMove = now;
		if (!bQuit) mRedrawHandler.sleep(TimerTick);
		else activity.finish();
	}

	/**
	 * In normal play, iKey is moved into iKeyPress for exactly one frame. KeyList is copied into
	 * KeyPressedList and its low 20 bits are cleared, so KeyPressedList holds the keys pressed
	 * since the last frame. cntGC cycles from 0 to 139. While loading, only the logo is drawn and
	 * key taps are dropped.
	 */
	private void _paint() {
		g.setFont(font);
		if (bPause && bSysPause) {										//system pause
			PubCode.paintSysPause();
			// The left soft key resumes from the system pause screen.
			if (iKey == UI.KEY_SOFTKEY1) {
				ClearBtn(UI.KEY_SOFTKEY1); continueGame();
			}
			// Input given on the pause screen is discarded so it does not act after resuming.
			iKeyUp = iKeyDown = iKey=UI.KEY_NONE;
		}
		else if (bSelfPause) {										//app pause
			iKeyPress = iKey; iKey = UI.KEY_NONE;
			gs.paintPauseBySelf();
			iKeyRepeat++;
			if (iKeyUp != UI.KEY_NONE) {
				iKeyUp = iKeyDown = UI.KEY_NONE;
			}
		}
		else {														//normal
			if (PubCode.iLoading < 0) {				//loading finished
				gs._changeMode();
				iKeyPress = iKey; iKey = UI.KEY_NONE;
				KeyPressedList = KeyList;
				for (int i=0;i<20;i++) KeyList &= ~(1 << i);
				gs._paint(g);
				iKeyRepeat++;
				if (iKeyUp != UI.KEY_NONE) {
					iKeyUp = iKeyDown = UI.KEY_NONE;
				}
				// keys released this frame are no longer held down
				for (int i=0;i<20;i++) {
					if (((KeyUpList >> i) & 1) > 0) {
						KeyUpList &= ~(1 << i);
						KeyDownList &= ~(1 << i);
					}
				}
				cntGC++; cntGC %= 140;
			}
			else {
				try {
					PubCode.drawLogo();
				}
				catch (Exception e) {
					Debug.print("Loading Err @ " + PubCode.iLoading); Debug.print(e);
				}
				iKey = UI.KEY_NONE;
			}
			moveYL=0;
			moveXL = 0;
		}
	}
	/**
	 * res is set in initGCanvas, so this works only after a GCanvas has been constructed.
	 */
	public static Bitmap getPicFromRes(int id) {
		return BitmapFactory.decodeResource(res,id);
	}
	public static DataInputStream getDataInputStream(int id) {
		return new DataInputStream(res.openRawResource(id));
	}

	public static void CloseRMS(boolean bsave){
		if(bsave)SaveRMS();
		rms = null;
	}
	/**
	 * Writes the buffer as signed decimals under key "v", so {1,-2,3} is stored as "1,-2,3".
	 * Errors are only logged.
	 */
	public static void SaveRMS() {
		try {
			recordstore =activity.getSharedPreferences("newgoldminer_v2.01", android.content.Context.MODE_PRIVATE);
			String v="";
			for(int i=0; i<rms.length; i++){
				v+=rms[i]+",";
			}
			if(v.endsWith(",")) v=v.substring(0, v.length()-1);
			android.content.SharedPreferences.Editor editor = recordstore.edit();
			editor.putString("v", v);
			editor.commit();
		}
		catch (Exception err) {
			Debug.print("save record error."+err);
		}
	}

	/**
	 * Always allocates a fresh zeroed buffer of RMS.DataLen bytes. Stored data is used only when
	 * its field count matches; otherwise the buffer stays zero. A parse error partway through
	 * leaves the earlier bytes filled.
	 */
	public static void LoadRMS() {
		try {
			recordstore =activity.getSharedPreferences("newgoldminer_v2.01", android.content.Context.MODE_PRIVATE);
			rms=null; rms=new byte[RMS.DataLen];
			String[] t=null;
			String v=recordstore.getString("v", "");
			if(v.equals("")){
				t=null;
				Debug.print("RMS ---- LoadData: FirstRun");
			}else {
				t=v.split(",");
				if(t.length!=RMS.DataLen){
					t=null;
					Debug.print("RMS ---- LoadData: not compatible");
				}
			}
			if(t!=null){
				Debug.print("begin to analyze data...");
				for(int i=0;i<t.length;i++){
					rms[i]=Byte.parseByte(t[i]);
				}
				Debug.print("analyze data end.");
			}
		}
		catch (Exception err) {
			Debug.print("get record error. "+err);
		}
	}

	/**
	 * A key packs a byte offset in its upper bits (key>>4) and a field length in its low 4 bits;
	 * key 0x53 reads offset 5.
	 */
	public static byte readRMSByte(int key) {
		int off = key>>4;
		if (off < RMS.DataLen) return rms[off]; else return 0;
	}
	/**
	 * Reads len bytes, low byte first. Key 0x52 with index 3 gives len 2 and offset 5+6=11, so
	 * rms[11] is the low byte and rms[12] the high one. Bytes past DataLen count as zero.
	 */
	public static int readRMSValue(int key, int index) {
		int v=0;
		int len=(key&0xf);
		int off=(key>>4);
		off += index*len;
		if (off >= RMS.DataLen) return 0;
		for (int b=off, c=0; b < RMS.DataLen && c < len; c++, b++) {
			v|=(rms[b]&0xff)<<(c<<3);
		}
		return v;
	}
	public static void writeRMSByte(byte value, int key) {
		int off = key>>4;
		if (off < RMS.DataLen) rms[off] = value;
	}
	/**
	 * Stores only the low len bytes, and bytes that would fall past DataLen are dropped. With len
	 * 2, the value 70000 (0x11170) stores 0x70 and 0x11 and reads back as 4464.
	 */
	public static void writeRMSValue(int value, int key, int index) {
		int len=(key&0xf);
		int off=(key>>4);
		off += index*len;
		if (off >= RMS.DataLen) return;
		for (int b=off, c=0; b < RMS.DataLen && c < len; c++, b++) {
			rms[b]=(byte)(value&0xff);
			value>>=8;
		}
	}

}
