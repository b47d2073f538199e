/*
 * From a classic level, taps the top-right button to open the in-game menu. It checks that the
 * clock holds and the level's music loop stays while the menu is open, goes into settings (mode 8)
 * and back, and continues. It then checks that losing window focus opens the menu again and that
 * Exit leads to mode 13. Items are tapped at y = 110 + item*80 + 30, which is 30 pixels into each
 * 80-pixel row below 110.
 */
package st;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dralatec.pub.Info;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The in-game menu: settings from a level and back, a pause when the window loses focus. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InGameMenuTest {
	@Test
	public void settingsAndBackThenAPauseThenTheMap() throws Exception {
		Host host = new Host();
		host.until(2, 400);
		host.toLevel();
		host.tap(740, 30);
		host.frame();
		assertEquals(GameMain.MODE_MENU, GameMain.mode);
		int time = GameMain.time;
		host.frames(10);
		// Ten frames go by without the clock moving, so the open menu pauses it.
		assertEquals(time, GameMain.time);
		int loop = Host.music();
		assertEquals(com.cn.R.raw.b0, loop);
		host.tap(400, 110 + C.GM_Setting * 80 + 30);
		assertTrue(host.until(8, 20));
		// Settings switches to a loop other than the level's.
		assertTrue(Host.music() != loop);
		host.tap(400, 300); // reset, refused while a level waits
		host.frames(8);
		// The yes half of the question is tapped, and a message is expected instead of a reset.
		host.tap(200, 240);
		host.frames(8);
		assertTrue(Info.isShown());
		host.dismiss();
		host.tap(780, 460); // back
		assertTrue(host.until(6, 20));
		assertEquals(GameMain.MODE_MENU, GameMain.mode);
		host.tap(400, 110 + C.GM_Continue * 80 + 30);
		host.frame();
		assertEquals(GameMain.MODE_PLAY, GameMain.mode);
		assertEquals(loop, Host.music());
		host.frames(3);
		// After Continue, the clock counts down again.
		assertTrue(GameMain.time < time);

		// Losing focus alone opens the menu within one frame, and regaining focus keeps the
		// level's loop.
		host.view.onWindowFocusChanged(false);
		host.frame();
		assertEquals(GameMain.MODE_MENU, GameMain.mode);
		host.view.onWindowFocusChanged(true);
		assertEquals(loop, Host.music());
		host.tap(400, 110 + C.GM_Exit * 80 + 30);
		assertTrue(host.until(13, 200));
	}
}
