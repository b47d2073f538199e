package st;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dralatec.pub.GCanvas;
import com.dralatec.pub.Info;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Settings from the main menu: the sound switch and volume, and a reset that clears the progress. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsTest {
	@Test
	public void soundAndResetWork() throws Exception {
		Host host = new Host();
		host.until(2, 400);
		// Progress is saved first, so the reset has something to clear both in memory and in the
		// save.
		Mission.openMission(5);
		Mission.saveMission();
		GameMain.ingot = 300;
		GameMain.saveGame();
		host.menu(2);
		// Mode 8 is the settings screen; this fails if it takes more than 20 frames.
		assertTrue(host.until(8, 20));
		host.tap(400, 120); // the sound switch
		// The first tap turns sound off (gain 0) and the second turns it back on at 100.
		assertEquals(0, GCanvas.soundGain);
		host.tap(400, 120);
		assertEquals(100, GCanvas.soundGain);
		host.key(22); // volume up at the top stays there
		assertEquals(100, GCanvas.soundGain);
		host.key(21); // volume down on the sound row
		// One volume step is 20, so the gain goes from 100 to 80.
		assertEquals(80, GCanvas.soundGain);
		host.tap(400, 300); // reset, asked first
		host.frames(8);
		assertTrue(Info.isShown());
		host.tap(200, 240);
		host.frames(8);
		assertTrue(Info.isShown()); // "reset done"
		assertFalse(Mission.haveOpened(5));
		assertEquals(0, GameMain.ingot);
		// Reloading from the store shows that the reset was written, not only cleared in memory.
		GCanvas.LoadRMS();
		Mission.loadMission();
		GSPlay.gmain.loadGame();
		assertFalse(Mission.haveOpened(5));
		assertEquals(0, GameMain.ingot);
		host.dismiss();
		host.tap(780, 460); // back
		// Mode 2 is the main menu again.
		assertTrue(host.until(2, 20));
	}
}
