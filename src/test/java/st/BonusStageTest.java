/*
 * Drives the game through Host into classic mission 0 and credits the bonus target's gold by hand.
 * It then plays until the bonus stage starts and on to the result screen. Finally it checks that
 * mission 0 is passed and perfect, and that the gold held before the bonus was kept as mission 0's
 * best normal gold.
 */
package st;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** A classic mission whose gold reaches the bonus target goes on to the bonus stage, then wins. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BonusStageTest {
	@Test
	public void theBonusStageFollowsAndIsPerfect() throws Exception {
		Host host = new Host();
		host.until(2, 400);
		host.toLevel();
		Hook.addGold(Mission.getNeedBonusGold(0));
		int gold = Hook.getGold();
		assertTrue(host.playUntil(GameMain::isGameModeBonus, 1200));
		// On entering the bonus stage, the clock holds no more than GameTimeBonus seconds' worth
		// of frames.
		assertTrue(GameMain.time <= Data.GameTimeBonus * Data.FPS);
		assertEquals(GameMain.MODE_PLAY, GameMain.mode);
		assertTrue(host.playUntil(() -> GameMain.mode == GameMain.MODE_RESULT, 400));
		// The result screen must come within 400 frames of the bonus stage starting.
		assertTrue(Mission.havePassed(0));
		assertTrue(Mission.perfectLevel[0]);
		assertEquals(gold, Mission.getMaxNormalGold(0));
	}
}
