package st;

import static org.junit.Assert.assertTrue;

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
	}
}
