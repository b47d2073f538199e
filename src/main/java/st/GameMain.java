package st;

import com.cn.R;
import com.dralatec.bin.Bin;
import com.dralatec.effect.Digital_Alpha;
import com.dralatec.pub.Debug;
import com.dralatec.pub.GCanvas;
import com.dralatec.pub.Graphics;
import com.dralatec.pub.Image;
import com.dralatec.pub.Info;
import com.dralatec.pub.UI;

/**
 * The in-level controller that GSPlay's mode 6 runs every frame (_changeMode, _keyPress,
 * _onTimerTick, _paint), and the player's data and the packs that the menus share.
 */
public class GameMain {
	/** GameMain's own modes: the level running, the in-game menu, the result of a round. */
	public static final int MODE_PLAY = 1, MODE_MENU = 3, MODE_RESULT = 4;

	public static int mode = 0;
	private static int nextMode = -1;
	/** 0 classic missions, 1 challenge rounds. */
	public static int gameMode = 0;
	/** scene * 10 + mission; in challenge mode it follows the level. */
	public static int stage = 0;
	/** The level's clock in ticks (Data.FPS a second), counting down. */
	public static int time = 0;
	public static boolean enableTimer = false;
	/** Set by MapManager.paint every frame: nothing collectible is left. */
	public static boolean gameOver = false;
	public static boolean canPause = true;
	public static boolean firstRun = true;
	public static boolean showPerfectScene = false;

	public static int ingot = 0;
	public static int[] POWERITEM_NUMBER = new int[4];
	public static String[] powerItemName = { "炸药", "大力水", "润滑油", "时光沙漏" };
	public static int isel = 0;
	/** Ticks left of the timed items: [0] faster drop and rise, [1] faster swing. */
	public static int[] timeStarPower = new int[2];
	public static int[] TishiValue;

	public static Hook ihook;
	public static int catchingType, count2;
	public static boolean showBomTip, showGetGoldEffects, showHitEffects;
	public static int ibush = 0;
	public static int[][] bushRect = new int[0][];
	public static Sprite[] bushSprite = new Sprite[0];
	public static Bubble bubb = null;
	public static Digital_Alpha digAlpha = null;

	public static Bin miscImgs, catchthingImgs, catchthingImgsAnroid, zBigMapImgs, binUI_And, binBigmap_And;
	public static Bin hookImgs, interfaceImgs, charImgs, bgBin, bgBinN5800, mapData, mapAttr;
	public static Bin binEffect_AndBin, binInterface_And, binFightonline;

	private static GSPlay gs;
	/** The result screen: won, the stage opened by the win, whether it is new. */
	private static boolean won, newOpened;
	private static int goldEffect, goldEffectFrame, goldBarFlash;

	public GameMain(GSPlay gs) {
		GameMain.gs = gs;
		try {
			hookImgs = new Bin(R.raw.hook, 42, 42);
			interfaceImgs = new Bin(R.raw.interfaces, 31, 31);
			charImgs = new Bin(R.raw.chars, 64, 64);
			mapData = new Bin(R.raw.mapdata, 0, 0);
		} catch (Exception e) {
			Debug.print(e);
		}
	}

	/** Reads the player's data from the RMS record GCanvas.LoadRMS has loaded. */
	public void loadGame() {
		firstRun = GCanvas.readRMSValue(RMS.KEY_firstRun, 0) == 0;
		ingot = GCanvas.readRMSValue(RMS.KEY_ingot, 0);
		for (int i = 0; i < POWERITEM_NUMBER.length; i++) {
			POWERITEM_NUMBER[i] = GCanvas.readRMSValue(RMS.KEY_powerCount, i);
		}
		Hook.hookType = (byte) GCanvas.readRMSValue(RMS.KEY_usedHookType, 0);
		for (int i = 1; i < Hook.usedPowerHook.length; i++) {
			Hook.usedPowerHook[i] = GCanvas.readRMSValue(RMS.KEY_unlockedHook, i) != 0;
		}
		GSPlay.isActived = GCanvas.readRMSValue(RMS.KEY_isActived, 0) != 0;
		GSPlay.getDownGift = GCanvas.readRMSValue(RMS.KEY_getDownGift, 0) != 0;
	}

	/** Writes the player's data into the RMS record and commits it. */
	public static void saveGame() {
		GCanvas.writeRMSValue(firstRun ? 0 : 1, RMS.KEY_firstRun, 0);
		GCanvas.writeRMSValue(ingot, RMS.KEY_ingot, 0);
		for (int i = 0; i < POWERITEM_NUMBER.length; i++) {
			GCanvas.writeRMSValue(POWERITEM_NUMBER[i], RMS.KEY_powerCount, i);
		}
		GCanvas.writeRMSValue(Hook.hookType, RMS.KEY_usedHookType, 0);
		for (int i = 0; i < Hook.usedPowerHook.length; i++) {
			GCanvas.writeRMSValue(Hook.usedPowerHook[i] ? 1 : 0, RMS.KEY_unlockedHook, i);
		}
		GCanvas.writeRMSValue(GSPlay.isActived ? 1 : 0, RMS.KEY_isActived, 0);
		GCanvas.SaveRMS();
	}

	/** The player's data as on a first run; the caller saves it. */
	public static void resetGame() {
		ingot = 0;
		POWERITEM_NUMBER = new int[4];
		Hook.hookType = 0;
		for (int i = 1; i < Hook.usedPowerHook.length; i++) {
			Hook.usedPowerHook[i] = false;
		}
		firstRun = true;
	}

	/** Drops the books, items and timers bought for one level; the stock stays. */
	public static void resetPowerItems() {
		for (int i = 0; i < Hook.usedPowerBook.length; i++) Hook.usedPowerBook[i] = false;
		for (int i = 0; i < Hook.usedPowerItem.length; i++) Hook.usedPowerItem[i] = false;
		for (int i = 0; i < timeStarPower.length; i++) timeStarPower[i] = 0;
	}

	public void setGameMode(int gm) {
		gameMode = gm;
	}

	public static boolean isGameModeChallenge() {
		return gameMode == 1;
	}

	public static boolean isGameModeBonus() {
		return false;
	}

	public static boolean isGameOver() {
		return time <= 0 || gameOver;
	}

	/** Asks for GameMain mode m; the next _changeMode applies it. */
	public void setMode(int m) {
		nextMode = m;
	}

	public static void enableTimer(boolean enable) {
		enableTimer = enable;
	}

	/** Starts classic mission m (scene m / 10). */
	public void startMission(int m) {
		stage = m;
		Mission.lastMission = m;
		try {
			if (bgBin == null) bgBin = new Bin(R.raw.bg, 11, 11);
		} catch (Exception e) {
			Debug.print(e);
		}
		MapManager.getMapManager().loadMap(m);
		startRound(true);
		GSPlay.SoundLoop("b" + stage / 10 % 5);
	}

	public void nextMission() {
		startMission(Math.min(stage + 1, 49));
	}

	public void startLevel() {
		startMission(0);
	}

	/** A fresh clock and hook for the map just built; reset also clears the gold. */
	private void startRound(boolean newGold) {
		if (ihook == null) ihook = new Hook(gs);
		if (newGold) ihook.reset();
		else ihook.resetHook();
		time = Data.GameTime * Data.FPS;
		gameOver = false;
		showGetGoldEffects = false;
		showHitEffects = false;
		enableTimer = true;
		mode = MODE_PLAY;
		nextMode = -1;
	}

	public void _changeMode() {
		if (nextMode < 0) return;
		mode = nextMode;
		nextMode = -1;
		GCanvas.ClearBtn();
	}

	/** The level runs only while playing, with no message or tutorial over it. */
	private boolean running() {
		return mode == MODE_PLAY && enableTimer && !Info.isShown() && !gs.easyTeach.bShow;
	}

	public void _keyPress() {
		int key = GCanvas.iKeyPress;
		if (Info.isKeyYes()) {
			if (GSPlay.smsStatus == 0 || GSPlay.smsStatus == 2) GSPlay.setSmsTip((byte) 1, GSPlay.smsIndex);
			else if (GSPlay.smsStatus == 3) GSPlay.setSmsTip((byte) 0, GSPlay.smsIndex);
			Info.clearKey();
		} else if (Info.isKeyNo()) {
			Info.clearKey();
		}
		if (Info.isShown() || gs.easyTeach.bShow) return;
		switch (mode) {
		case MODE_PLAY:
			GCanvas.AddBtnAndRemoveOld(9, Hook.orgX + 20, Hook.orgY - 20, 80, 80);
			GCanvas.AddBtnAndRemoveOld(-6, UI.cw - 120, 0, 120, 60);
			GCanvas.AddBtnAndRemoveOld(12, 0, Hook.orgY + 70, UI.cw, UI.ch - Hook.orgY - 70);
			if (key == -6) {
				GSPlay.SoundPlay_Button();
				setMode(MODE_MENU);
			} else if (enableTimer) {
				ihook._keyPressed(key);
			}
			break;
		case MODE_MENU:
			for (int i = 0; i < 4; i++) {
				GCanvas.AddBtnAndRemoveOld(2100 + i, (UI.cw >> 1) - 150, 110 + i * 80, 300, 60);
			}
			switch (key) {
			case 2100: // continue
				setMode(MODE_PLAY);
				break;
			case 2101:
				gs.setMode(8);
				break;
			case 2102:
				gs.setMode(3);
				break;
			case 2103: // leave the level
				mode = 0;
				gs.setMode(isGameModeChallenge() ? 2 : 13);
				break;
			}
			break;
		case MODE_RESULT:
			GCanvas.AddBtnAndRemoveOld(-6, 0, UI.ch - 80, UI.cw >> 1, 80);
			GCanvas.AddBtnAndRemoveOld(-7, UI.cw >> 1, UI.ch - 80, UI.cw >> 1, 80);
			if (key == -6 || key == 12 || key == -7) {
				GSPlay.SoundPlay_Button();
				mode = 0;
				if (won && key != -7 && stage < 49) {
					GSPlay.iSelScene = (stage + 1) / 10;
					GSPlay.iSelMission = (stage + 1) % 10;
					gs.toBigShop(true);
				} else if (won) {
					gs.toBigMap((stage + 1) % 10 == 0 && newOpened, newOpened ? (stage + 1) % 10 : -1);
				} else {
					gs.setMode(13);
				}
			}
			break;
		}
	}

	public void _onTimerTick() {
		count2++;
		if (!running()) return;
		if (time > 0) time--;
		for (int i = 0; i < timeStarPower.length; i++) {
			if (timeStarPower[i] > 0) timeStarPower[i]--;
		}
		ihook.update();
		if (time <= 0 || gameOver && ihook.getHookState() == Hook.SWING) endRound();
	}

	/** A classic mission is won when the gold reaches Mission.getNeedGold. */
	private void endRound() {
		if (Hook.gotGold > 0) {
			Hook.addGold(Hook.gotGold);
			Hook.gotGold = 0;
		}
		int gold = Hook.getGold();
		won = gold >= Mission.getNeedGold(stage);
		newOpened = false;
		if (won) {
			Mission.passeMission(stage);
			if (stage < 49) newOpened = Mission.openMission(stage + 1);
			else Mission.setMissionCompleted(true);
			Mission.saveMaxRecord(0, Hook.maxHits, stage);
			Mission.saveMaxRecord(1, gold, stage);
			Mission.saveMaxRecord(3, gold, stage);
			ingot += gold * 100 / Data.goldExchangeRate;
			Mission.saveMission();
			saveGame();
			GSPlay.SoundPlay("win");
		} else {
			setTip(Data.TIP_FAILD);
			GSPlay.SoundPlay("lose");
		}
		enableTimer = false;
		mode = MODE_RESULT;
		GCanvas.ClearBtn();
	}

	public void _paint(Graphics g) {
		MapManager mm = MapManager.getMapManager();
		if (bgBin != null && bgBin.loadRawTemp(stage / 10 % 5) != null) {
			g.drawImage(bgBin.imgImageTemp, 0, 0, 20);
		} else {
			GCanvas.clearScreen(mm.bgColor);
		}
		if (mode == MODE_PLAY) {
			mm.paint(g);
		} else {
			for (int i = 0; i < mm.getItemCount(); i++) {
				if (mm.getItem(i).getVisible()) mm.getItem(i).paint(g, 0, 0, 20, 0);
			}
		}
		ihook._paint(g);
		g.setColor(goldBarFlash-- > 0 && goldBarFlash % 2 == 0 ? 0xffffff : 0xffe070);
		g.drawString("金币 " + Hook.getGold() + " / " + Mission.getNeedGold(stage), 10, 10, 20);
		g.drawString("时间 " + (time + Data.FPS - 1) / Data.FPS, 10, 50, 20);
		g.drawString("关卡 " + (stage / 10 + 1) + "-" + (stage % 10 + 1), 10, 90, 20);
		GSPlay.drawDCStr(g, "菜单", UI.cw - 10, 10, 24, 0xffffff, 0);
		if (mode == MODE_MENU) {
			String[] items = { "继续游戏", "系统设置", "游戏帮助", "退出关卡" };
			g.setAlpha(0, 160);
			g.fillRect(0, 0, UI.cw, UI.ch);
			for (int i = 0; i < 4; i++) {
				g.setColor(0x3a7a9a);
				g.fillRect((UI.cw >> 1) - 150, 110 + i * 80, 300, 60);
				GSPlay.drawDCStr(g, items[i], UI.cw >> 1, 125 + i * 80, 17, 0xffffff, 0);
			}
		} else if (mode == MODE_RESULT) {
			g.setAlpha(0, 160);
			g.fillRect(0, 0, UI.cw, UI.ch);
			GSPlay.drawDCStr(g, won ? "过关成功！" : "过关失败", UI.cw >> 1, 150, 17, 0xffe070, 0);
			GSPlay.drawDCStr(g, "金币 " + Hook.getGold(), UI.cw >> 1, 220, 17, 0xffffff, 0);
			GSPlay.drawDCStr(g, won && stage < 49 ? "下一关" : "返回地图", UI.cw >> 2, UI.ch - 60, 17, 0xffffff, 0);
			GSPlay.drawDCStr(g, "返回地图", UI.cw * 3 >> 2, UI.ch - 60, 17, 0xffffff, 0);
		}
	}

	/** Lets go of the level's pictures while the menus load theirs. */
	public void clearCache() {
		if (bgBin != null) bgBin.clearCache();
		if (charImgs != null) charImgs.clearCache();
	}

	/** The window lost focus in the middle of a level: the level waits in the in-game menu. */
	public void hideNotify() {
		if (canPause && mode == MODE_PLAY) setMode(MODE_MENU);
	}

	/** Shows tip id once for the life of the save, when no other message is up. */
	public static void setTip(int id) {
		if (TishiValue == null || TishiValue[id] != 0 || Info.isShown()) return;
		if (id >= Data.infoTips.length || Data.infoTips[id] == null || Data.infoTips[id].length() == 0) return;
		TishiValue[id] = 1;
		GCanvas.writeRMSValue(1, RMS.KEY_enabletishi, id);
		GCanvas.SaveRMS();
		GCanvas.ClearBtn();
		Info.setInfo(Data.infoTips[id], -1);
	}

	public static void setPowerTip(int id) {
		setTip(id);
	}

	public static void setGoldEffects(int gotGold) {
		goldEffect = gotGold;
		goldEffectFrame = 0;
		showGetGoldEffects = true;
	}

	/** "+N" rising over the hook for eight frames; the hook swings again when it ends. */
	public static void drawGetGoldEffects(Graphics g, int x, int y) {
		GSPlay.drawDCStr(g, "+" + goldEffect, x, y + 40 - goldEffectFrame * 3, 17, 0xffe070, 0);
		if (++goldEffectFrame >= 8) showGetGoldEffects = false;
	}

	public static void setHitEffects(boolean caught) {
		if (caught) {
			Hook.hits++;
			if (Hook.hits > Hook.maxHits) Hook.maxHits = Hook.hits;
		} else {
			Hook.hits = -1;
		}
		showHitEffects = caught && Hook.hits >= 1;
	}

	public static void startGoldBarFlashEffect() {
		goldBarFlash = 8;
	}

	public static void drawNumber(Image img, int num, int cells, int row, int x, int y, int anchor) {
		GUtils.drawNumber(img, num, cells, 1, row, x, y, anchor);
	}

	public static void drawNumber2(Image img, int num, int cells, int row, int x, int y, int anchor) {
		GUtils.drawNumber2(img, num, cells, 1, row, x, y, anchor);
	}

	public static void bushHook(int i) {
		ibush = i;
	}

	public static void stopBush() {
	}

	public static void butterflyStart() {
	}
}
