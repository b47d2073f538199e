package st;

import static org.junit.Assert.assertEquals;

import com.cn.R;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Losing the window's focus stops the music; getting it back restarts the same loop. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PauseResumeTest {
	static int music() throws Exception {
		Field f = GSPlay.class.getDeclaredField("curSoundFile");
		f.setAccessible(true);
		return f.getInt(null);
	}

	@Test
	public void focusStopsAndRestartsTheMusic() throws Exception {
		Host host = new Host();
		host.until(2, 400);
		host.frames(2);
		assertEquals(R.raw.title, music());
		host.view.onWindowFocusChanged(false);
		assertEquals(-1, music());
		host.view.onWindowFocusChanged(true);
		assertEquals(R.raw.title, music());
	}
}
