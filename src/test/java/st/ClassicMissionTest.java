package st;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dralatec.pub.GCanvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Classic mode from the main menu through the intro, the map and the shop to a mission won. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClassicMissionTest {
	@Test
	public void aMissionWonOpensTheNextAndIsSaved() throws Exception {
		Host host = new Host();
		host.until(2, 400);
		host.toLevel();
		// Mode 6 is the level, and stage 0 is the first mission.
		assertEquals(6, GSPlay.mode);
		assertEquals(GameMain.MODE_PLAY, GameMain.mode);
		assertEquals(0, GameMain.stage);
		host.shot("level");
		// the large gold and the diamond lie straight below the miner
		host.dropStraightDown();
		host.dropStraightDown();
		for (int i = 0; i < 1200 && GameMain.mode != GameMain.MODE_RESULT; i++) host.frame();
		host.shot("won");
		assertTrue(Hook.getGold() >= Mission.getNeedGold(0));
		assertTrue(Mission.havePassed(0));
		assertTrue(Mission.haveOpened(1));
		int ingot = GameMain.ingot;
		// Winning pays more than 100 ingots.
		assertTrue(ingot > 100);

		// the progress comes back from the save as the start-up loading reads it
		Mission.resetMission();
		GameMain.ingot = 0;
		// The save is read first, then the game and mission state, in that order.
		GCanvas.LoadRMS();
		GSPlay.gmain.loadGame();
		Mission.loadMission();
		assertTrue(Mission.haveOpened(1));
		assertEquals(ingot, GameMain.ingot);

		// next mission: the shop, then mission 2 of the first scene
		host.key(12);
		// Key 12 on the result screen leads to the shop, mode 14.
		assertTrue(host.until(14, 200));
		host.toLevel();
		assertEquals(1, GameMain.stage);
	}
}
