package st;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Help and About from the main menu: the text scrolls with keys and touch, back returns. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HelpTest {
	static int line() throws Exception {
		// iCurLine is private, so it is read by reflection from the GSPlay instance GCanvas.gs.
		Field f = GSPlay.class.getDeclaredField("iCurLine");
		f.setAccessible(true);
		return f.getInt(com.dralatec.pub.GCanvas.gs);
	}

	@Test
	public void helpScrollsAndBackReturnsThenAbout() throws Exception {
		Host host = new Host();
		host.until(2, 400);
		// Item 4 is help, which is mode 3.
		host.menu(4);
		assertTrue(host.until(3, 20));
		host.frames(2);
		host.key(20); // down
		assertEquals(1, line());
		host.tap(400, 400); // the lower half scrolls down too
		assertEquals(2, line());
		host.tap(400, 150); // the upper half up
		assertEquals(1, line());
		// The lower right corner is back.
		host.tap(780, 460); // back
		assertTrue(host.until(2, 20));
		host.menu(1); // from help (item 4) to about (item 5)
		// About is mode 15.
		assertTrue(host.until(15, 20));
		host.tap(780, 460);
		assertTrue(host.until(2, 20));
	}
}
