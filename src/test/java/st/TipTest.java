package st;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dralatec.pub.GCanvas;
import com.dralatec.pub.Image;
import com.dralatec.pub.Info;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** A tip shows once for the life of the save. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TipTest {
	@Test
	public void theMenuTipShowsOnceAndNotAfterARestart() throws Exception {
		Host host = new Host();
		host.until(2, 400);
		host.frames(2);
		assertTrue(Info.isShown());
		host.dismiss();
		host.frames(10);
		assertFalse(Info.isShown());
		// A value of 1 marks the start tip as already shown.
		assertEquals(1, GameMain.TishiValue[Data.TIP_START]);
		// the start-up loading's first step reads the save again
		GameMain.TishiValue = null;
		GCanvas.gs._loading(4);
		assertEquals(1, GameMain.TishiValue[Data.TIP_START]);
		// With the saved flag back, the tip must not show again.
		host.frames(10);
		assertFalse(Info.isShown());
		// a message of two pages: a key turns the page, and a key on the last page ends it
		Info.setInfo(new String[] { "1", "2" }, -1, 0x0FFFFFFF, new Image[0]);
		host.frames(8);
		host.key(12);
		host.frames(12);
		assertTrue(Info.isShown());
		host.key(12);
		// After the last page, the notice waits on a key.
		assertTrue(Info.isKeyInfo());
	}
}
