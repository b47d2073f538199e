package st;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The pocket shop in a level: an item bought with ingots, then used. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PocketItemTest {
	@Test
	public void anItemIsBoughtAndUsed() throws Exception {
		Host host = new Host();
		host.until(2, 400);
		host.toLevel();
		int ingot = GameMain.ingot;
		// The same button at (740, 450) opens the pocket here and goes back to play at the end.
		host.tap(740, 450);
		host.frame();
		assertEquals(GameMain.MODE_POCKET, GameMain.mode);
		host.dismiss();
		host.tap(280, 200); // the second row: buy
		host.frames(8);
		host.key(12); // the picker's yes, with 1
		host.frames(8);
		// One item costs Data.POWERITEM_VALUE[1] ingots.
		assertEquals(ingot - Data.POWERITEM_VALUE[1], GameMain.ingot);
		assertEquals(1, GameMain.POWERITEM_NUMBER[1]);
		host.tap(580, 200); // the second row: use
		assertTrue(Hook.usedPowerItem[1]);
		// The power timer counts frames: PowerTime seconds times FPS.
		assertEquals(Data.PowerTime * Data.FPS, GameMain.timeStarPower[0]);
		assertEquals(0, GameMain.POWERITEM_NUMBER[1]);
		host.tap(740, 450);
		host.frame();
		assertEquals(GameMain.MODE_PLAY, GameMain.mode);
		host.frames(5);
		// The timer runs only in play, so it drops only after leaving the pocket.
		assertTrue(GameMain.timeStarPower[0] < Data.PowerTime * Data.FPS);
	}
}
