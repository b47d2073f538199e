package st;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.cn.R;
import com.dralatec.pub.GCanvas;
import com.dralatec.pub.Info;
import com.dralatec.pub.STA;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The host's part for STA under Robolectric: the 800x480 screen, touches, keys and the 70 ms
 * clock. Each frame runs the game's tick and draws the GCanvas view once.
 */
public class Host {
	public final ActivityController<STA> controller;
	public final STA sta;
	public final GCanvas view;
	/**
	 * Every frame draws into this bitmap, and shot saves it.
	 */
	public final Bitmap screen = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);

	public Host() {
		// the host's sound device: every track plays, ten minutes long
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
		// setup takes the activity through create, start and resume, so its view exists.
		controller = Robolectric.buildActivity(STA.class).setup();
		sta = controller.get();
		view = (GCanvas) sta.findViewById(R.id.GCanvas);
	}

	public void frame() {
		// Advances the main looper by 70 ms, running the tasks due, then draws once.
		ShadowLooper.idleMainLooper(70, MILLISECONDS);
		view.draw(new Canvas(screen));
	}

	/** Runs frames until the loading threads have let go of each step, at most n frames. */
	public void frames(int n) {
		for (int i = 0; i < n; i++) {
			frame();
			// While iLoading is -1 or above, except -100, a loader thread may still run. The
			// looper's clock does not move it, so a real 5 ms sleep gives it time.
			if (PubCode.iLoading >= -1 && PubCode.iLoading != -100) sleepForLoader();
		}
	}

	private static void sleepForLoader() {
		try {
			Thread.sleep(5);
		} catch (InterruptedException e) {
			// Restores the interrupt flag rather than swallowing it.
			Thread.currentThread().interrupt();
		}
	}

	/** Frames until GSPlay reaches mode m, at most n; true when it did. */
	public boolean until(int m, int n) {
		// Each step goes through frames(1), so the loader wait applies. This returns false rather
		// than failing.
		for (int i = 0; i < n && GSPlay.mode != m; i++) frames(1);
		return GSPlay.mode == m;
	}

	/** Plays the menus as a person would, taking the tips and tutorials, until GSPlay is in mode m. */
	public void toMode(int m) {
		// At most 400 rounds of 8 frames; it ends without failing, so callers check the mode
		// themselves.
		for (int i = 0; i < 400 && GSPlay.mode != m; i++) {
			if (Info.isShown()) {
				tap(200, 240); // inside a message, on the yes half of a question
			} else if (GSPlay.mode == 2 || GSPlay.mode == 13 || GCanvas.gs.easyTeach.bShow) {
				// Key 12 moves modes 2 and 13 and any tutorial forward.
				key(12);
			} else if (GSPlay.mode == 14) {
				// In mode 14, a tap at the lower left moves on.
				tap(30, 460);
			}
			frames(8);
		}
	}

	public void toLevel() {
		toMode(6);
	}

	/** Takes the messages and tutorials on screen. */
	public void dismiss() {
		// At most 20 rounds.
		for (int i = 0; i < 20 && (Info.isShown() || GCanvas.gs.easyTeach.bShow); i++) {
			if (Info.isShown()) tap(200, 240);
			else key(12);
			frames(8);
		}
	}

	/** Turns the main menu's carousel to item n (0 classic .. 6 exit) and takes it. */
	public void menu(int n) {
		dismiss();
		for (int i = 0; i < n; i++) {
			key(19);
			frames(6);
		}
		key(12);
		frames(2);
	}

	/** Frames until done holds, taking any message that pauses the level; at most n frames. */
	public boolean playUntil(BooleanSupplier done, int n) {
		for (int i = 0; i < n && !done.getAsBoolean(); i++) {
			// A message would pause the level and keep done from ever holding.
			if (Info.isShown()) dismiss();
			frame();
		}
		return done.getAsBoolean();
	}

	/** The test's own paid result for bill 1..4: the offer sent, then RESULT_OK for it. */
	public void pay(int bill) {
		// The offer is recorded first so that the result which follows is matched to this bill.
		GSPlay.setSmsTip((byte) 1, (byte) bill);
		shadowOf(sta).receiveResult(STA.intent, Activity.RESULT_OK, new Intent());
		frame();
	}

	/** Waits for the hook to swing straight down, then drops it. */
	public void dropStraightDown() {
		// Gives up after 200 frames and drops the hook anyway.
		for (int i = 0; i < 200 && !(Hook.hook[Hook.STATE] == Hook.SWING && Math.abs(Hook.hook[Hook.ANGLE]) <= 3); i++) {
			frame();
		}
		key(12);
	}

	/** The music loop GSPlay plays, -1 for none. */
	public static int music() throws Exception {
		// The field is private static, so it is read with a null receiver.
		Field f = GSPlay.class.getDeclaredField("curSoundFile");
		f.setAccessible(true);
		return f.getInt(null);
	}

	public void tap(int x, int y) {
		long t = SystemClock.uptimeMillis();
		// DOWN and UP come at the same point, 50 ms apart, as one tap.
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
		frame();
	}

	public void key(int code) {
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
		frame();
	}

	public File shot(String name) throws Exception {
		// The path is relative to the working directory; mkdirs creates target/shots when it is
		// missing.
		File f = new File("target/shots/" + name + ".png");
		f.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(f)) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return f;
	}
}
