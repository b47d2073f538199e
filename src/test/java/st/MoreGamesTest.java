/*
 * Takes main-menu item 3 and checks that the next started activity is an ACTION_VIEW intent whose
 * data uses the http scheme, as recorded by Robolectric's shadow of the activity.
 */
package st;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** More games opens the portal in the browser. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MoreGamesTest {
	@Test
	public void moreGamesOpensTheBrowser() throws Exception {
		Host host = new Host();
		host.until(2, 400);
		host.menu(3);
		Intent started = shadowOf(host.sta).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals("http", started.getData().getScheme());
	}
}
