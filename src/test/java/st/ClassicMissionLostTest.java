/*
 * Enters classic mission 0 and leaves the miner idle until the result screen appears. With no gold
 * taken, mission 0 is not passed and mission 1 stays closed. A key and a tap then move on from the
 * result to mode 13.
 */
package st;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** A classic mission whose clock runs out before the gold reaches the target. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClassicMissionLostTest {
	@Test
	public void aMissionWithTooLittleGoldIsLost() throws Exception {
		Host host = new Host();
		host.until(2, 400);
		host.toLevel();
		// At 70 ms a frame, the 1200-frame limit is 84 seconds of game time.
		for (int i = 0; i < 1200 && GameMain.mode != GameMain.MODE_RESULT; i++) host.frame();
		assertEquals(GameMain.MODE_RESULT, GameMain.mode);
		assertFalse(Mission.havePassed(0));
		assertFalse(Mission.haveOpened(1));
		host.frames(10);
		host.key(12);
		host.frames(10);
		host.tap(700, 450);
		assertTrue(host.until(13, 200));
	}
}
