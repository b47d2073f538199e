/*
 * Checks both ways out of the title screen. The Back key opens an Android dialog that No closes,
 * and the menu's exit prompt either keeps the game on No or finishes the activity on Yes.
 */
package st;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.dralatec.pub.Info;

import org.robolectric.shadows.ShadowAlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Quitting asks first: no stays, yes finishes; the Back key opens the exit dialog. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuitTest {
	@Test
	public void exitAsksThenFinishes() throws Exception {
		Host host = new Host();
		host.until(2, 400);
		// Back opens a platform AlertDialog rather than the game's own Info message, so it is read
		// through ShadowAlertDialog.
		host.key(KeyEvent.KEYCODE_BACK);
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		host.frame();
		assertFalse(dialog.isShowing());
		host.menu(6);
		host.frames(8);
		assertTrue(Info.isShown());
		host.tap(600, 240); // no
		host.frames(8);
		// Refusing leaves the game in mode 2 with the activity still running.
		assertEquals(2, GSPlay.mode);
		assertFalse(host.sta.isFinishing());
		host.key(12); // exit again
		host.frames(8);
		assertTrue(Info.isShown());
		host.frames(8);
		host.tap(200, 240); // yes
		host.frames(3);
		// Three frames after Yes are enough for the activity to be finishing.
		assertTrue(host.sta.isFinishing());
	}
}
