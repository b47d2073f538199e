package st;

import com.cn.R;
import com.dralatec.bin.Bin;
import com.dralatec.effect.Digital_Alpha;
import com.dralatec.effect.ParticleSystem;
import com.dralatec.pub.Debug;
import com.dralatec.pub.GCanvas;
import com.dralatec.pub.Graphics;
import com.dralatec.pub.Image;
import com.dralatec.pub.Info;
import com.dralatec.pub.UI;

import java.util.Calendar;

/**
 * The in-level controller that GSPlay's mode 6 runs every frame (_changeMode, _keyPress,
 * _onTimerTick, _paint), and the player's data and the packs that the menus share.
 */
public class GameMain {
	/** GameMain's own modes: the level running, the pocket shop, the in-game menu, the result. */
	public static final int MODE_PLAY = 1, MODE_POCKET = 2, MODE_MENU = 3, MODE_RESULT = 4;

	public static int mode = 0;
	/**
	 * -1 means no mode is waiting. setMode only records the request, and _changeMode applies it.
	 */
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
	/**
	 * One flag per tip id, tips 20..23 included. While it is null, setTip shows nothing.
	 */
	public static int[] TishiValue;

	public static Hook ihook;
	public static int catchingType, count2;
	public static boolean showBomTip, showGetGoldEffects, showHitEffects;
	public static int ibush = 0;
	public static int[][] bushRect = new int[0][];
	public static Sprite[] bushSprite = new Sprite[0];
	public static Bubble bubb = null;
	public static Digital_Alpha digAlpha = null;

	public static Bin miscImgs, catchthingImgs, catchthingImgsAndroid, zBigMapImgs, binUI_And, binBigmap_And;
	public static Bin hookImgs, interfaceImgs, charImgs, bgBin, bgBinN5800, mapData, mapAttr;
	public static Bin binEffect_AndBin, binInterface_And, binFightonline;

	private static GSPlay gs;
	/** The result screen: won, and whether the win opened a new mission. */
	private static boolean won, newOpened;
	private static int goldEffect, goldEffectFrame, goldBarFlash;
	/** The bonus stage of a classic mission, and the gold it started with. */
	private static boolean bonus;
	private static int bonusStartGold;
	/**
	 * -1 means no butterfly is flying.
	 */
	private static int butterflyX = -1, butterflyY;
	private static ParticleSystem psys;
	/** Tips 20..23, which Data.infoTips doesn't hold. */
	private static final String[] powerTips = { "大力水和润滑油可以让钩子更快，在右下角的随身道具中使用。", "本关请购买金矿鉴定书，金矿价值翻倍。",
			"本关请装备激光瞄准钩，瞄准后再出钩。", "今天的每日礼物已经准备好了，请领取！" };

	public GameMain(GSPlay gs) {
		GameMain.gs = gs;
		try {
			// If a pack fails to load, it and the packs after it stay null, and the error is only
			// printed.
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
		// saveGame writes 0 while firstRun is true, so the stored value is the inverse of the
		// flag.
		firstRun = GCanvas.readRMSValue(RMS.KEY_firstRun, 0) == 0;
		ingot = GCanvas.readRMSValue(RMS.KEY_ingot, 0);
		for (int i = 0; i < POWERITEM_NUMBER.length; i++) {
			POWERITEM_NUMBER[i] = GCanvas.readRMSValue(RMS.KEY_powerCount, i);
		}
		Hook.hookType = (byte) GCanvas.readRMSValue(RMS.KEY_usedHookType, 0);
		// Starts at 1: hook 0's slot is left as it is, here and in resetGame.
		for (int i = 1; i < Hook.usedPowerHook.length; i++) {
			Hook.usedPowerHook[i] = GCanvas.readRMSValue(RMS.KEY_unlockedHook, i) != 0;
		}
		GSPlay.isActived = GCanvas.readRMSValue(RMS.KEY_isActived, 0) != 0;
		GSPlay.getDownGift = GCanvas.readRMSValue(RMS.KEY_getDownGift, 0) != 0;
		GSPlay.lastGotGiftDate = GCanvas.readRMSValue(RMS.KEY_lastGotGiftDate, 0);
		Calendar today = Calendar.getInstance();
		// Calendar's month counts from 0, hence the + 1. Year, month and day pack into one decimal
		// yyyymmdd, so a later day is always the larger number.
		GSPlay.nowGotGiftDate = today.get(Calendar.YEAR) * 10000 + (today.get(Calendar.MONTH) + 1) * 100 + today.get(Calendar.DAY_OF_MONTH);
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
		return bonus;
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
		MapManager.getMapManager().loadMap(m);
		startRound(true, Data.GameTime);
	}

	public void nextMission() {
		// Capped at 49, the last of the fifty classic missions.
		startMission(Math.min(stage + 1, 49));
	}

	/** A challenge round at Level.getLevel(): a new field, and the gold carried on. */
	public void startLevel() {
		// Challenge levels past 49 reuse the classic fields: level 53 gives stage 3.
		stage = Level.getLevel() % 50;
		Level.setLevelGold(0);
		MapManager.getMapManager().initMap4Challenge(Level.getLevel());
		// Only the first challenge level clears the gold; later ones carry it on.
		startRound(Level.getLevel() == 0, Data.GameTimeChallenge);
		setTip(Data.TIP_REFILL_ITEM);
	}

	/** A clock of the given seconds, a fresh hook and the scene's loop for the map just built; reset also clears the gold. */
	private void startRound(boolean newGold, int seconds) {
		try {
			if (bgBin == null) bgBin = new Bin(R.raw.bg, 11, 11);
		} catch (Exception e) {
			Debug.print(e);
		}
		if (ihook == null) ihook = new Hook(gs);
		// reset also clears the gold, while resetHook keeps it.
		if (newGold) ihook.reset();
		else ihook.resetHook();
		bonus = false;
		startDecorations();
		// Seconds turn into ticks here, since the clock counts down once per tick.
		time = seconds * Data.FPS;
		gameOver = false;
		showGetGoldEffects = false;
		showHitEffects = false;
		enableTimer = true;
		mode = MODE_PLAY;
		// Drops any mode that was asked for before the round began.
		nextMode = -1;
		playRoundLoop();
	}

	/** The round's loop: the scene's, or the bonus stage's. */
	private static void playRoundLoop() {
		// stage / 10 % 5 is the scene 0..4: stage 23 plays "b2".
		GSPlay.SoundLoop(bonus ? "bonusbgm" : "b" + stage / 10 % 5);
	}

	public void _changeMode() {
		if (nextMode < 0) return;
		mode = nextMode;
		nextMode = -1;
		GCanvas.ClearBtn();
		if (mode == MODE_POCKET) {
			setTip(Data.TIP_ShopPocket);
			gs.easyTeach.setPic(CEasyTeach.iEasyTeachPocketShop1);
		} else if (mode == MODE_PLAY) {
			// the packs' pictures and the round's loop may have been let go in the menus
			startDecorations();
			playRoundLoop();
		}
	}

	/** Bubbles in the underwater scene, bushes in the last one. */
	private static void startDecorations() {
		// Scene 3 is the underwater one. Bubbles and particles are rebuilt on every return to
		// play.
		int scene = stage / 10 % 5;
		bubb = null;
		psys = null;
		if (scene == 3 && bgBin != null) {
			bubb = new Bubble(bgBin.loadRawTemp(5), bgBin.loadRawTemp(6), bgBin.loadRawTemp(7));
			if (Config.bEnablePsys) {
				psys = new ParticleSystem();
				psys.init(ParticleSystem.PARTICLE_SYSTEM_BUBBLE, 6, 0, UI.ch - 200, UI.cw, 200);
			}
		}
		bushRect = new int[0][];
		bushSprite = new Sprite[0];
		// Stages 40..49 make up the last scene; in challenge mode stage has already been reduced %
		// 50.
		if (stage % 50 >= 40 && E.USE_BUSH) {
			bushRect = new int[6][];
			bushSprite = new Sprite[6];
			for (int i = 0; i < 6; i++) {
				// three bushes on the left half, three on the right (Hook shakes them apart)
				bushRect[i] = new int[] { (i < 3 ? 40 : UI.cw / 2 + 60) + i % 3 * 110, UI.ch - 260 + i % 3 * 60, 60, 40 };
				bushSprite[i] = new Sprite();
				bushSprite[i].setSimpleGroup(1);
				bushSprite[i].setAction(Data.Action_Effects_Bush);
				// The sprite sits at the centre of its 60 by 40 box.
				bushSprite[i].setPos(bushRect[i][0] + 30, bushRect[i][1] + 20);
				bushSprite[i].setVisible(true);
			}
		}
	}

	/** The level runs only while playing, with no message or tutorial over it. */
	private boolean running() {
		return mode == MODE_PLAY && enableTimer && !Info.isShown() && !gs.easyTeach.bShow;
	}

	public void _keyPress() {
		int key = GCanvas.iKeyPress;
		if (Info.isKeyYes()) {
			// While smsStatus is 0, 2 or 3, a yes goes to setSmsTip and no pocket item is bought.
			if (GSPlay.smsStatus == 0 || GSPlay.smsStatus == 2) GSPlay.setSmsTip((byte) 1, GSPlay.smsIndex);
			else if (GSPlay.smsStatus == 3) GSPlay.setSmsTip((byte) 0, GSPlay.smsIndex);
			else if (mode == MODE_POCKET) buyPocketItem(Info.getValue());
			// The key is cleared so the answer is acted on only once.
			Info.clearKey();
		} else if (Info.isKeyNo()) {
			Info.clearKey();
		}
		// While a message or the tutorial is up, the level takes no keys.
		if (Info.isShown() || gs.easyTeach.bShow) return;
		switch (mode) {
		case MODE_PLAY:
			GCanvas.AddBtnAndRemoveOld(UI.KEY_NUM2, Hook.orgX + 20, Hook.orgY - 20, 80, 80);
			GCanvas.AddBtnAndRemoveOld(UI.KEY_SOFTKEY1, UI.cw - 120, 0, 120, 60);
			GCanvas.AddBtnAndRemoveOld(UI.KEY_PocketShop, UI.cw - 120, UI.ch - 60, 120, 60);
			// Touching anywhere below the hook's line acts as key 5.
			GCanvas.AddBtnAndRemoveOld(UI.KEY_NUM5, 0, Hook.orgY + 70, UI.cw, UI.ch - Hook.orgY - 70);
			if (key == UI.KEY_SOFTKEY1) {
				GSPlay.SoundPlay_Button();
				setMode(MODE_MENU);
			} else if (key == UI.KEY_PocketShop || key == UI.KEY_SOFTKEY2) {
				GSPlay.SoundPlay_Button();
				setMode(MODE_POCKET);
			} else if (enableTimer) {
				ihook._keyPressed(key);
			}
			break;
		case MODE_POCKET:
			pocketShopKeys(key);
			break;
		case MODE_MENU:
			for (int i = 0; i < 4; i++) {
				// Each menu row sends 2100 plus its index, which the switch below matches against
				// C.GM_*.
				GCanvas.AddBtnAndRemoveOld(2100 + i, (UI.cw >> 1) - 150, 110 + i * 80, 300, 60);
			}
			switch (key - 2100) {
			case C.GM_Continue:
				setMode(MODE_PLAY);
				break;
			case C.GM_Setting:
				gs.setMode(C.MODE_SETTING);
				break;
			case C.GM_Help:
				gs.setMode(C.MODE_HELP);
				break;
			case C.GM_Exit: // leave the level
				// Mode 0 is none of GameMain's modes, so running() is false from here on.
				mode = 0;
				gs.setMode(isGameModeChallenge() ? 2 : 13);
				break;
			}
			break;
		case MODE_RESULT:
			GCanvas.AddBtnAndRemoveOld(UI.KEY_SOFTKEY1, 0, UI.ch - 80, UI.cw >> 1, 80);
			GCanvas.AddBtnAndRemoveOld(UI.KEY_SOFTKEY2, UI.cw >> 1, UI.ch - 80, UI.cw >> 1, 80);
			if (key == UI.KEY_SOFTKEY1 || key == UI.KEY_NUM5 || key == UI.KEY_SOFTKEY2) {
				GSPlay.SoundPlay_Button();
				mode = 0;
				if (isGameModeChallenge()) {
					gs.setMode(C.MODE_MAINMENU);
				} else if (won && key != UI.KEY_SOFTKEY2 && stage < 49) {
					GSPlay.iSelScene = (stage + 1) / 10;
					GSPlay.iSelMission = (stage + 1) % 10;
					gs.toBigShop(true);
				} else if (won) {
					// The first argument is true only when the win opened the first mission of the
					// next scene. The second is the opened mission's place in its scene, or -1.
					gs.toBigMap((stage + 1) % 10 == 0 && newOpened, newOpened ? (stage + 1) % 10 : -1);
				} else {
					gs.setMode(C.MODE_BIGMAP);
				}
			}
			break;
		}
	}

	public void _onTimerTick() {
		// count2 counts even while paused, since it only paces the blinking in _paint.
		count2++;
		if (!running()) return;
		if (time > 0) time--;
		for (int i = 0; i < timeStarPower.length; i++) {
			if (timeStarPower[i] > 0) timeStarPower[i]--;
		}
		ihook.update();
		// Only the bush that bushHook picked is animated.
		if (ihook.getHookState() == Hook.BUSH) bushSprite[ibush].update();
		// The butterfly moves 8 pixels a tick and is gone once past the right edge.
		if (butterflyX >= 0) butterflyX = butterflyX > UI.cw ? -1 : butterflyX + 8;
		if (psys != null) psys.update(0);
		// && binds tighter than ||. When time runs out the round ends at once. When nothing is
		// left to collect, it waits for the hook to swing again, so a catch in flight still
		// counts.
		if (time <= 0 || gameOver && ihook.getHookState() == Hook.SWING) endRound();
	}

	/** Buys pocket item isel with ingots (too few: the SMS offer), or uses one. */
	private void pocketShopKeys(int key) {
		for (int i = 0; i < 4; i++) {
			// Each row has a buy button at 2200 + i and a use button at 2210 + i, at the same
			// boxes that _paint fills.
			GCanvas.AddBtnAndRemoveOld(2200 + i, 100, 100 + i * 70, 360, 60);
			GCanvas.AddBtnAndRemoveOld(2210 + i, 480, 100 + i * 70, 200, 60);
		}
		GCanvas.AddBtnAndRemoveOld(UI.KEY_SOFTKEY2, UI.cw - 120, UI.ch - 60, 120, 60);
		if (key >= 2200 && key < 2204) {
			isel = key - 2200;
			GSPlay.SoundPlay_Button();
			// On yes, the number picker's count comes back through Info.getValue in _keyPress,
			// which calls buyPocketItem.
			Info.setInfo("购买" + powerItemName[isel] + "，单价" + Data.POWERITEM_VALUE[isel] + "元宝", new String[] { "共需" }, 1, 9);
		} else if (key >= 2210 && key < 2214) {
			useItem(key - 2210);
		} else if (key == UI.KEY_SOFTKEY2) {
			GSPlay.SoundPlay_Button();
			setMode(MODE_PLAY);
		}
	}

	/** Called on the frame the number picker closed with yes. */
	private static void buyPocketItem(int n) {
		// A unit price of 5 and n = 3 cost 15 ingots.
		int price = Data.POWERITEM_VALUE[isel] * n;
		if (ingot >= price) {
			ingot -= price;
			POWERITEM_NUMBER[isel] += n;
			saveGame();
		} else {
			// With too few ingots, nothing is bought or charged, and the SMS offer is shown
			// instead.
			GSPlay.setSmsTip((byte) 0, (byte) 3);
		}
	}

	/** Items 1 and 2 speed the hook for Data.PowerTime seconds, 3 adds as many to the clock. */
	private static void useItem(int k) {
		// Dynamite, item 0, is never used from here, and its count is left alone.
		if (k == 0 || POWERITEM_NUMBER[k] <= 0) {
			GCanvas.ClearBtn();
			Info.setInfo(k == 0 ? "出钩后按2键或点击炸弹使用炸药。" : powerItemName[k] + "不足，请先购买。", -1);
			return;
		}
		POWERITEM_NUMBER[k]--;
		if (k == 3) {
			// Item 3 adds its seconds to the clock, counted in ticks.
			time += Data.PowerTime * Data.FPS;
		} else {
			Hook.usedPowerItem[k] = true;
			// Items 1 and 2 run timers 0 and 1.
			timeStarPower[k - 1] = Data.PowerTime * Data.FPS;
		}
		saveGame();
		GSPlay.SoundPlay_Button();
	}

	/** A classic mission is won when the gold reaches Mission.getNeedGold. */
	private void endRound() {
		// Gold caught but not yet added is banked before the result is judged.
		if (Hook.gotGold > 0) {
			Hook.addGold(Hook.gotGold);
			Hook.gotGold = 0;
		}
		if (isGameModeChallenge()) {
			endChallengeRound();
			return;
		}
		int gold = Hook.getGold();
		// Reaching the bonus threshold leads to the bonus stage first, and the mission is judged
		// when that stage ends.
		if (!bonus && gold >= Mission.getNeedBonusGold(stage)) {
			startBonus();
			return;
		}
		// A mission that reached its bonus stage is won whatever the gold.
		won = bonus || gold >= Mission.getNeedGold(stage);
		newOpened = false;
		if (won) {
			boolean perfectScene = Mission.isPerfectScene(stage / 10);
			Mission.passMission(stage);
			if (stage < 49) newOpened = Mission.openMission(stage + 1);
			else Mission.setMissionCompleted(true);
			// a mission that reached its bonus stage is perfect
			if (bonus) Mission.perfectLevel[stage] = true;
			showPerfectScene |= !perfectScene && Mission.isPerfectScene(stage / 10);
			Mission.saveMaxRecord(0, Hook.maxHits, stage);
			// With a bonus, record 1 holds the gold at the bonus start and record 2 the gold
			// earned during it.
			Mission.saveMaxRecord(1, bonus ? bonusStartGold : gold, stage);
			Mission.saveMaxRecord(2, bonus ? gold - bonusStartGold : 0, stage);
			Mission.saveMaxRecord(3, gold, stage);
			// the gold is exchanged for ingots, 100 for every Data.goldExchangeRate
			ingot += gold * 100 / Data.goldExchangeRate;
			Mission.saveMission();
			saveGame();
			GSPlay.SoundPlay("win");
		} else {
			setTip(Data.TIP_FAILD);
			GSPlay.SoundPlay("lose");
		}
		// Cleared so the next round starts as a normal one.
		bonus = false;
		enableTimer = false;
		mode = MODE_RESULT;
		GCanvas.ClearBtn();
	}

	/** 15 seconds of a field worth double, on the gold won so far. */
	private void startBonus() {
		bonus = true;
		bonusStartGold = Hook.getGold();
		// Only the field is replaced: resetHook keeps the gold won so far.
		MapManager.getMapManager().initMap4Bonus();
		ihook.resetHook();
		time = Data.GameTimeBonus * Data.FPS;
		gameOver = false;
		GSPlay.SoundPlay("bunos");
		playRoundLoop();
		setTip(Data.TIP_BONUS);
	}

	/** Enough gold for the level goes up a level on a new field; else the score turns to ingots. */
	private void endChallengeRound() {
		if (Level.getLevelGold() >= Level.getLevelUpGold()) {
			// levelUp comes first, so startLevel builds the new level's field with the level gold
			// at zero.
			Level.levelUp();
			setTip(Data.TIP_LEVELUP);
			GSPlay.SoundPlay("levelup");
			startLevel();
			return;
		}
		won = false;
		Level.saveMaxRecord(3, Level.getGold());
		Level.saveMaxRecord(0, Hook.maxHits);
		Level.saveRecord();
		// The score turns into ingots only after the records are saved.
		ingot += Level.getLevelIngot();
		saveGame();
		GSPlay.SoundPlay("lose");
		enableTimer = false;
		mode = MODE_RESULT;
		GCanvas.ClearBtn();
	}

	public void _paint(Graphics g) {
		MapManager mm = MapManager.getMapManager();
		if (bgBin != null && bgBin.loadRawTemp(stage / 10 % 5) != null) {
			// Anchor 20 is TOP | LEFT.
			g.drawImage(bgBin.imgImageTemp, 0, 0, 20);
		} else {
			GCanvas.clearScreen(mm.bgColor);
		}
		if (mode == MODE_PLAY) {
			mm.paint(g);
		} else {
			// Outside play, the items are drawn without mm.paint, so gameOver isn't updated while
			// the level waits.
			for (int i = 0; i < mm.getItemCount(); i++) {
				Item item = mm.getItem(i);
				if (item != null && item.getVisible()) item.paint(g, 0, 0, 20, 0);
			}
		}
		ihook._paint(g);
		for (int i = 0; i < bushSprite.length; i++) bushSprite[i].paint(g, 0, 0, 20, 0);
		if (psys != null) psys.paint(g, 0, 0);
		if (bubb != null) bubb.draw(g);
		if (butterflyX >= 0 && charImgs.loadRawTemp(3) != null) {
			// Anchor 3 is HCENTER | VCENTER. The butterfly bobs 6 pixels, two ticks up and two
			// down.
			g.drawImage(charImgs.imgImageTemp, butterflyX, butterflyY + (butterflyX / 8 % 4 < 2 ? 0 : 6), 3);
		}
		// goldBarFlash counts down every frame and shows white on even counts for 8 frames, then
		// stays gold.
		g.setColor(goldBarFlash-- > 0 && goldBarFlash % 2 == 0 ? 0xffffff : 0xffe070);
		if (isGameModeChallenge()) {
			g.drawString("金币 " + Level.getLevelGold() + " / " + Level.getLevelUpGold(), 10, 10, 20);
			g.drawString("等级 " + (Level.getLevel() + 1) + "  总分 " + Level.getGold(), 10, 90, 20);
		} else {
			g.drawString("金币 " + Hook.getGold() + " / " + Mission.getNeedGold(stage), 10, 10, 20);
			g.drawString("关卡 " + (stage / 10 + 1) + "-" + (stage % 10 + 1) + (bonus ? " 奖励关卡" : ""), 10, 90, 20);
		}
		// Ticks are rounded up to whole seconds, so a single tick left still shows 1.
		g.drawString("时间 " + (time + Data.FPS - 1) / Data.FPS, 10, 50, 20);
		// hits is -1 after a miss and 0 after the first catch, so only a run of two or more is
		// shown.
		if (Hook.hits >= 1) g.drawString("连击 " + Hook.hits, 10, 130, 20);
		// Blinks on for 4 ticks and off for 4.
		if (showBomTip && count2 / 4 % 2 == 0) {
			GSPlay.drawDCStr(g, "按2键炸掉", Hook.orgX + 60, Hook.orgY + 40, 20, 0xffffff, 0);
		}
		GSPlay.drawDCStr(g, "菜单", UI.cw - 10, 10, 24, 0xffffff, 0);
		GSPlay.drawDCStr(g, "道具", UI.cw - 10, UI.ch - 50, 24, 0xffffff, 0);
		if (mode == MODE_POCKET) {
			// Black at alpha 160 dims the level under the overlay.
			g.setAlpha(0, 160);
			g.fillRect(0, 0, UI.cw, UI.ch);
			GSPlay.drawDCStr(g, "随身道具  元宝 " + ingot, UI.cw >> 1, 40, 17, 0xffe070, 0);
			for (int i = 0; i < 4; i++) {
				g.setColor(0x3a7a9a);
				g.fillRect(100, 100 + i * 70, 360, 60);
				g.setColor(i == 0 ? 0x555555 : 0x3a9a5a);
				g.fillRect(480, 100 + i * 70, 200, 60);
				GSPlay.drawDCStr(g, powerItemName[i] + " x" + POWERITEM_NUMBER[i] + "  " + Data.POWERITEM_VALUE[i] + "元宝", 280, 115 + i * 70, 17, 0xffffff, 0);
				GSPlay.drawDCStr(g, i == 0 ? "出钩后用" : i < 3 && timeStarPower[i - 1] > 0 ? "使用中" : "使用", 580, 115 + i * 70, 17, 0xffffff, 0);
			}
			GSPlay.drawDCStr(g, "返回", UI.cw - 10, UI.ch - 50, 24, 0xffffff, 0);
		} else if (mode == MODE_MENU) {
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
			if (isGameModeChallenge()) {
				GSPlay.drawDCStr(g, "挑战结束", UI.cw >> 1, 150, 17, 0xffe070, 0);
				GSPlay.drawDCStr(g, "总分 " + Level.getGold() + "  获得元宝 " + Level.getLevelIngot(), UI.cw >> 1, 220, 17, 0xffffff, 0);
			} else {
				GSPlay.drawDCStr(g, won ? "过关成功！" : "过关失败", UI.cw >> 1, 150, 17, 0xffe070, 0);
				GSPlay.drawDCStr(g, "金币 " + Hook.getGold(), UI.cw >> 1, 220, 17, 0xffffff, 0);
			}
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
		// With canPause false, the level keeps running when the window loses focus.
		if (canPause && mode == MODE_PLAY) setMode(MODE_MENU);
	}

	/**
	 * Shows tip id once for the life of the save, when no other message is up. Once the shop's
	 * tip has been seen, the shop offers the daily gift there.
	 */
	public static void setTip(int id) {
		// The gift offer is made before the once-only check, so it can return on each visit to the
		// shop.
		if (id == Data.TIP_SHOP && TishiValue != null && TishiValue[id] != 0 && GSPlay.canGotGift()) {
			setPowerTip(Data.TIP_PowerGift);
		}
		// Ids from Data.TIP_PowerWater on are read from powerTips; the others from Data.infoTips.
		String text = id < Data.infoTips.length ? Data.infoTips[id] : powerTips[id - Data.TIP_PowerWater];
		if (TishiValue == null || TishiValue[id] != 0 || Info.isShown() || text == null || text.length() == 0) return;
		// The tip is marked and saved before it is shown, so it never comes twice, even if the
		// game is closed under it.
		TishiValue[id] = 1;
		GCanvas.writeRMSValue(1, RMS.KEY_enabletishi, id);
		GCanvas.SaveRMS();
		GCanvas.ClearBtn();
		Info.setInfo(text, -1);
	}

	/** Tips 20..22 as setTip; 23 offers today's gift, which the shop gives on yes. */
	public static void setPowerTip(int id) {
		if (id != Data.TIP_PowerGift) {
			setTip(id);
		} else if (!Info.isShown()) {
			// Today's date is stamped when the gift is offered, not when it is taken.
			GSPlay.lastGotGiftDate = GSPlay.nowGotGiftDate;
			GSPlay.canGotGift = true;
			GSPlay.tipsDlg.dlgIndex = Data.TIP_PowerGift;
			GCanvas.ClearBtn();
			Info.setInfo(powerTips[id - Data.TIP_PowerWater], "领取", "");
		}
	}

	public static void setGoldEffects(int gotGold) {
		goldEffect = gotGold;
		goldEffectFrame = 0;
		showGetGoldEffects = true;
	}

	/** "+N" rising over the hook for eight frames; the hook swings again when it ends. */
	public static void drawGetGoldEffects(Graphics g, int x, int y) {
		GSPlay.drawDCStr(g, "+" + goldEffect, x, y + 40 - goldEffectFrame * 3, 17, 0xffe070, 0);
		// The text rises 3 pixels a frame over 8 frames, from y + 40 to y + 19.
		if (++goldEffectFrame >= 8) showGetGoldEffects = false;
	}

	/** Counts catches in a row; a miss ends the row. */
	public static void setHitEffects(boolean caught) {
		if (caught) {
			Hook.hits++;
			if (Hook.hits > Hook.maxHits) Hook.maxHits = Hook.hits;
			// Runs after the increment, so hits is at least 1 here.
			if (Hook.hits >= 1) GSPlay.SoundPlay_Wav("combo");
		} else {
			if (Hook.hits >= 1) GSPlay.SoundPlay_Wav("miss");
			// -1, not 0: the next catch brings hits to 0, so a combo starts only with the second
			// catch in a row.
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
		bushSprite[i].setFrame(0);
	}

	public static void stopBush() {
		// Outside the last scene bushSprite is empty, and ibush may be left over from an earlier
		// round.
		if (ibush < bushSprite.length) bushSprite[ibush].setFrame(0);
	}

	/** A butterfly crosses the screen once, left to right. */
	public static void butterflyStart() {
		// Only one butterfly flies at a time; a call while one is flying does nothing.
		if (butterflyX < 0) {
			butterflyX = 0;
			// The height is drawn between Hook.orgY + 60 and UI.ch / 2.
			butterflyY = GCanvas.NextInt(Hook.orgY + 60, UI.ch / 2);
		}
	}
}
