package st;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;

import com.cn.R;
import com.dralatec.pub.SoundPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Losing the window's focus stops the music; getting it back restarts the same loop. A sound lets
 * its players go.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PauseResumeTest {
	@Test
	public void focusStopsAndRestartsTheMusic() throws Exception {
		Host host = new Host();
		host.until(2, 400);
		// The music is checked only after two more frames on the menu.
		host.frames(2);
		assertEquals(R.raw.title, Host.music());
		host.view.onWindowFocusChanged(false);
		// Host.music() is expected to give -1 while no music plays.
		assertEquals(-1, Host.music());
		host.view.onWindowFocusChanged(true);
		assertEquals(R.raw.title, Host.music());
		// a sound played again lets its last player go; stopped, it can be asked and stopped again
		SoundPlayer sound = new SoundPlayer(R.raw.win);
		sound.play();
		// The first player is kept so the test can check that the second play released it (END in
		// Robolectric's shadow).
		MediaPlayer first = sound.player;
		sound.play();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
		sound.stop();
		assertFalse(sound.isPlaying());
		// A second stop on a stopped sound must not throw.
		sound.stop();
		sound.dispose();
	}
}
