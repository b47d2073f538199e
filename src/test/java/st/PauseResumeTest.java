package st;

import static org.junit.Assert.assertEquals;

import com.cn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Losing the window's focus stops the music; getting it back restarts the same loop. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PauseResumeTest {
	@Test
	public void focusStopsAndRestartsTheMusic() throws Exception {
		Host host = new Host();
		host.until(2, 400);
		host.frames(2);
		assertEquals(R.raw.title, Host.music());
		host.view.onWindowFocusChanged(false);
		assertEquals(-1, Host.music());
		host.view.onWindowFocusChanged(true);
		assertEquals(R.raw.title, Host.music());
	}
}
