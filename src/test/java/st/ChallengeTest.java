/*
 * Pays bill 1 so the game is activated, takes the challenge item from the main menu, and credits
 * one level's gold by hand. It plays until the level rises to 1 and then until the result screen.
 * It checks that the clock was above 55 seconds after levelling up, that ingots grew by exactly
 * getLevelIngot, and that record 3 is at least the challenge gold.
 */
package st;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Challenge rounds, open to an activated game: one levelled up, the next ended. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChallengeTest {
	@Test
	public void aRoundLevelsUpAndTheNextEndsTheChallenge() throws Exception {
		Host host = new Host();
		host.until(2, 400);
		host.pay(1);
		// The activation flag must be set before challenge is reachable.
		assertTrue(GSPlay.isActived);
		host.dismiss();
		host.key(19); // the next main-menu item: challenge
		host.frames(10);
		host.toLevel();
		assertTrue(GameMain.isGameModeChallenge());
		assertEquals(0, Level.getLevel());
		Hook.addGold(Level.getLevelUpGold()); // as a catch credits it
		assertTrue(host.playUntil(() -> Level.getLevel() == 1, 1200));
		assertEquals(GameMain.MODE_PLAY, GameMain.mode);
		// After levelling up, the clock holds more than 55 seconds' worth of frames.
		assertTrue(GameMain.time > 55 * Data.FPS);
		int ingot = GameMain.ingot;
		assertTrue(host.playUntil(() -> GameMain.mode == GameMain.MODE_RESULT, 1200));
		assertEquals(ingot + Level.getLevelIngot(), GameMain.ingot);
		assertTrue(Level.getMaxRecord(3) >= Level.getGold());
		// Key 12, the key Host uses to take an item, leads back from the result to the main menu.
		host.key(12);
		assertTrue(host.until(2, 200));
	}
}
