/*
 * Pays four bills in turn on the started game and checks what each adds to the static game state.
 * It then clears those statics and reloads the save, so every good must have been written there.
 */
package st;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dralatec.pub.GCanvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** A test's own paid results give each bill's goods, saved over a restart. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaidPurchaseTest {
	@Test
	public void eachBillGivesItsGoods() throws Exception {
		Host host = new Host();
		host.until(2, 400);
		int ingot = GameMain.ingot;
		host.pay(1);
		assertTrue(GSPlay.isActived);
		assertEquals(ingot + 500, GameMain.ingot);
		assertEquals(2, GameMain.POWERITEM_NUMBER[0]);
		host.pay(2);
		// The second bill alone adds 4000 ingots: 500 from the first plus 4000 gives 4500.
		assertEquals(ingot + 4500, GameMain.ingot);
		GameMain.isel = 2;
		host.pay(3);
		assertEquals(101, GameMain.POWERITEM_NUMBER[2]);
		host.pay(4);
		assertTrue(Hook.usedPowerHook[6]);

		// These values are zeroed first, so the asserts after loadGame can only pass on saved
		// values.
		GSPlay.isActived = false;
		GameMain.ingot = 0;
		GameMain.POWERITEM_NUMBER = new int[4];
		Hook.usedPowerHook[6] = false;
		GCanvas.LoadRMS();
		GSPlay.gmain.loadGame();
		assertTrue(GSPlay.isActived);
		assertEquals(ingot + 4500, GameMain.ingot);
		assertEquals(101, GameMain.POWERITEM_NUMBER[2]);
		assertTrue(Hook.usedPowerHook[6]);
	}
}
