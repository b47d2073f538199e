package st;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the game (STA under Robolectric) and runs the steps given in -Dsteps, separated by ';':
 * "wait N" (N frames of 70 ms), "tap X Y" (800x480 screen), "key CODE", "shot NAME" (the screen
 * as target/shots/NAME.png). After each step it prints GSPlay.mode and GameMain.mode.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Play {
	@Test
	public void play() throws Exception {
		Host host = new Host();
		// Without -Dsteps, the run waits 200 frames and saves a shot named start.
		for (String step : System.getProperty("steps", "wait 200;shot start").split(";")) {
			// Extra spaces between words are allowed, but a step missing its numbers throws an
			// index error.
			String[] w = step.trim().split("\\s+");
			switch (w[0]) {
			case "wait":
				host.frames(Integer.parseInt(w[1]));
				break;
			case "tap":
				host.tap(Integer.parseInt(w[1]), Integer.parseInt(w[2]));
				break;
			case "key":
				host.key(Integer.parseInt(w[1]));
				break;
			case "shot":
				host.shot(w[1]);
				break;
			default:
				// An unknown word fails the run instead of being skipped.
				throw new IllegalArgumentException("unknown step: " + step);
			}
			System.out.println("step [" + step.trim() + "] GSPlay.mode=" + GSPlay.mode + " GameMain.mode=" + GameMain.mode);
		}
	}
}
