/*
 * Opens the shop, mode 14, and waits while tapping away the shop's own tip until the tips dialog
 * shows the power gift. Taking it clears canGotGift, sets gotGift and writes nowGotGiftDate under
 * KEY_lastGotGiftDate. The message it shows then closes.
 */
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

/** The shop offers today's gift once; taking it gives an item and keeps the date. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DailyGiftTest {
	@Test
	public void todaysGiftIsTakenInTheShop() throws Exception {
		Host host = new Host();
		host.until(2, 400);
		host.dismiss();
		host.toMode(14);
		// The wait is at most ten rounds of 8 frames each.
		for (int i = 0; i < 10 && GSPlay.tipsDlg.dlgIndex != Data.TIP_PowerGift; i++) {
			if (Info.isShown()) host.tap(200, 240); // the shop's tip first
			host.frames(8);
		}
		assertTrue(GSPlay.canGotGift);
		host.frames(8);
		// (200,240) is the point Host taps to accept a message.
		host.tap(200, 240); // take it
		host.frames(3);
		assertFalse(GSPlay.canGotGift);
		assertTrue(GSPlay.gotGift >= 0);
		assertTrue(Info.isShown());
		// The stored date is read with 0 as the default, so a missing entry fails the check.
		assertEquals(GSPlay.nowGotGiftDate, GCanvas.readRMSValue(RMS.KEY_lastGotGiftDate, 0));
		host.dismiss();
		host.frames(20);
		assertFalse(Info.isShown());
	}
}
