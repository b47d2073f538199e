package st;

import com.cn.R;
import com.dralatec.bin.Bin;
import com.dralatec.effect.ParticleSystem;
import com.dralatec.group.base.GroupBin;
import com.dralatec.group.role.SimpleGroups;
import com.dralatec.pub.GCanvas;
import com.dralatec.pub.Graphics;
import com.dralatec.pub.Image;
import com.dralatec.pub.Info;
import com.dralatec.pub.UI;

public class GSPlay implements GroupBin {
	public static GameMain gmain;
	public static Bin zmainmenuImgs;
	public static boolean bToBigMapSmall = false;
	private static int ArrowUDCount = 0;
	private static int ArrowUDFX = 1;

	public static void drawArrowUD(Graphics g, Image arrowImg, int xc, int yUp,
			int yDown, int rotUp, int rotDown) {
		yDown += 5;
		GCanvas.drawRoteFlip(arrowImg, xc, yUp - ArrowLRCount, rotUp, 5);
		GCanvas.drawRoteFlip(arrowImg, xc, yDown + ArrowLRCount, rotDown, 7);

		if (!Info.isShown()) {
			// Touch areas extend 8 pixels past each side of the arrow image. Ids 19 and 20 replace
			// the previous frame's buttons, and they are only registered while Info is not shown.
			GCanvas.AddBtnAndRemoveOld(19, xc - 8, yUp - 8, arrowImg
					.getWidth() + 16, arrowImg.getHeight() + 16);
			GCanvas.AddBtnAndRemoveOld(20, xc - 8, yDown - 8,
					arrowImg.getWidth() + 16, arrowImg.getHeight() + 16);
		}
		ArrowUDCount += ArrowUDFX;
		// The counter bounces between -1 and 4: it flips direction once it passes 3 or drops below
		// 0, and the step taken that frame still applies.
		if (ArrowUDCount > 3 || ArrowUDCount < 0) {
			ArrowUDFX = -ArrowUDFX;
		}
	}

	private static int ArrowLRCount = 0;

	public static int iSelScene = 0, iSelMission = 0;

	private static int cy = 0;

	private int MapLevelIndex;
	private ParticleSystem psys;
	private boolean doUnlock, doUnlockScene;
	private int unlockFrame;
	private int unlockSceneFrame;
	private SimpleGroups startGroups, unlockGroups;
	private int newMission;
	private SimpleGroups menuGroups;
	private int[][] scenePreviewAction;

	// Loads the big-map resources in stages, one stage per ten loading steps.
	public void iLoadingBigMap(int cntLoading) throws Exception {
		// Each stage covers ten counter values, so a cntLoading of 35 runs stage 3. Stages 0, 1, 5
		// and 7 load nothing.
		switch (cntLoading / 10) {
		case 2:
			if (menuGroups != null) {
				menuGroups.close();
				menuGroups = null;
			}
			zmainmenuImgs.clearCache();
			gmain.clearCache();
			break;
		case 3:
			// Destroy the previous particle system before replacing it, so repeated loading does
			// not leave the old one running.
			if (psys != null) {
				psys.destroy();
			}
			psys = new ParticleSystem();
			// The shift binds after the subtraction, so x is (UI.cw - 160) / 2 and the 160-wide
			// area is centred horizontally.
			psys.init(2, 4, UI.cw - 160 >> 1, cy - 50, 160, 100);
			// startGroups is only created when JarSize exceeds 250, yet stage 9 calls it without a
			// check.
			if (E.JarSize > 250) {
				startGroups = new SimpleGroups(this, R.raw.zbigmapdata, 30);
			}
			unlockGroups = new SimpleGroups(this, R.raw.effects, 248);
			unlockFrame = 0;
			unlockSceneFrame = 0;
			break;
		case 4:
			GameMain.zBigMapImgs.loadRawTemp(30);
			GameMain.zBigMapImgs.loadRawTemp(31);
			GameMain.zBigMapImgs.loadRawTemp(32);
			GameMain.zBigMapImgs.loadRawTemp(41);
			GameMain.zBigMapImgs.loadRawTemp(37);
			GameMain.zBigMapImgs.loadRawTemp(1);
			GameMain.zBigMapImgs.loadRawTemp(11);
			GameMain.zBigMapImgs.loadRawTemp(12);
			break;
		case 6:
			GameMain.zBigMapImgs.loadRawTemp(38);
			GameMain.zBigMapImgs.loadRawTemp(1);
			GameMain.zBigMapImgs.loadRawTemp(39);
			GameMain.zBigMapImgs.loadRawTemp(40);
			GameMain.zBigMapImgs.loadRawTemp(13);
			GameMain.zBigMapImgs.loadRawTemp(15);
			GameMain.zBigMapImgs.loadRawTemp(14);
			GameMain.zBigMapImgs.loadRawTemp(14, (byte) 100);
			GameMain.zBigMapImgs.loadRawTemp(40);
			break;
		case 8:
			for (int i = 0; i < 5; i++) {
				GameMain.zBigMapImgs.loadRawTemp(i + 16);
				GameMain.zBigMapImgs.loadRawTemp(i % 5 + 4);
			}
			GameMain.zBigMapImgs.loadRawTemp(9);
			GameMain.zBigMapImgs.loadRawTemp(10);
			break;
		case 9:
			startGroups.loadRawGroup(0); // 动画先加载着先
			for (int id = 0, i = 0; i < 5; i++) { // 依次对5张图加载角色group
				// The do-while always loads at least one group per scene, even when the stored
				// count is 1 or less.
				do {
					startGroups.loadRawGroup(scenePreviewAction[i][0] + (id++));
				} while (id < scenePreviewAction[i][1]);
				id = 0;
			}
			break;
		default:
			break;
		}
	}

	public void resetBigMapSelection() {
		MapLevelIndex = 0;
		iSelMission = 0;
		// The mission number packs scene * 10 + mission, so 23 selects scene 2, mission 3.
		iSelScene = Mission.newMission / 10;
		iSelMission = Mission.newMission % 10;
		if (iSelMission > 9) {
			MapLevelIndex = 10;
		}
	}

	public void toBigMap(boolean newScene, int newMission) {
		this.newMission = newMission;
		doUnlock = false;
		// A negative mission number means no unlock animation is played.
		if (newMission >= 0) {
			doUnlock = true;
		}
		bToBigMapSmall = true;
		doUnlockScene = newScene;
		setMode(13);
	}

}
