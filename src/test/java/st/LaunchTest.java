/*
 * Runs the logo and loading screens to the main menu and saves a screenshot. It then writes
 * achievement values 1..30, zeroes them, and reloads the save the way start-up does to check they
 * come back. It also checks that saving them leaves the tutorial flag under KEY_easyteach
 * unchanged.
 */
package st;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dralatec.pub.GCanvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchTest {
	@Test
	public void logoAndLoadingLeadToTheMainMenu() throws Exception {
		Host host = new Host();
		assertTrue(host.until(2, 400));
		host.frames(3);
		host.shot("menu");
		// the achievements are saved where the start-up reads them, beside the tutorial flags
		int teach = GCanvas.readRMSValue(RMS.KEY_easyteach, 0);
		for (int i = 0; i < 30; i++) GSPlay.iRMSChengJiu[i] = i + 1;
		GSPlay.saveChengJiu();
		// Zeroing the array means the values checked can only come from the save.
		java.util.Arrays.fill(GSPlay.iRMSChengJiu, 0);
		GCanvas.LoadRMS();
		GSPlay.loadChengJiu();
		assertEquals(30, GSPlay.iRMSChengJiu[29]);
		assertEquals(1, GSPlay.iRMSChengJiu[0]);
		assertEquals(teach, GCanvas.readRMSValue(RMS.KEY_easyteach, 0));
	}
}
