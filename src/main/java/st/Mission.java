/*
 * Keeps the player's progress for 50 missions in static state shared across the game: opened and
 * passed flags, best per-mission records, perfect-clear flags, gold amounts, two boolean flags and
 * a failure count, persisted through GCanvas record-store reads and writes. loadMission or
 * resetMission has to run before the per-mission arrays are used, because most of them start out
 * null. loadMission allocates any missing array and fills it from storage, while saveMission
 * writes the same keys back. Gold requirements are derived from mGold as percentages that rise
 * with the mission index.
 */
package st;

import com.dralatec.pub.GCanvas;

public class Mission {
	public static byte iFailTimes = 0;// 失败次数
	public static boolean missionCompleted =  false;
	
	/**
	 * Index of the mission most recently opened through openMission; stored as a single byte.
	 */
	public static int newMission = 0;
	/** 上次选择的关卡.*/
	public static int lastMission = 0; 
	
	/** 维护每个关卡的完美通关.*/
	public static boolean[] perfectLevel = new boolean[50];
	/** 一共有多少个金币数.*/
	public static int mGold;

	/** 一个关卡的花费恢复所需的金币数.*/
	public static int mBonusGold;

	// 设置金币
	public static void setGold(int gold) {
		mGold = gold;
	}

	public static int getGold() {
		return mGold;
	}
	// 设置一个关卡的恢复金币数
	public static void setBonusGold(int gold) {
		mBonusGold = gold;
	}

	public static int getBonusGold() {
		return mBonusGold;
	}

	// 获得关卡需要的金币 mission(0-49)
	public static int getNeedGold(int mission) {
		// Integer percentage of mGold: missions 0 to 4 start at 55 percent (45 when E.bSMALL is
		// true), later ones at 70 (60), plus half a point per mission rounded down. Example: mGold
		// 1000, mission 7, E.bSMALL false gives 7 * 5 / 10 = 3, so 1000 * 73 / 100 = 730.
		return mission < 5?mGold * ((E.bSMALL? 45: 55) + mission * 5 / 10) / 100:
			mGold * ((E.bSMALL? 60: 70) + mission * 5 / 10) / 100;
	}

	// 获得需要的恢复金币 mission(0-49)
	public static int getNeedBonusGold(int mission) {
		// mission * 10 / 10 is just mission, so the percentage is 79 (70 with E.bSMALL) plus one
		// point per mission; e.g. mGold 1000, mission 5 gives 1000 * 84 / 100 = 840.
		return mGold * ((E.bSMALL? 70: 79) + mission * 10 / 10) / 100;
	}


	public static void resetMission(){
		// Replaces every progress array with a fresh all-false or all-zero one and reopens only
		// mission 0; nothing is written to storage here, so the reset persists only once
		// saveMission runs.
		havePassed = new boolean[50];
		haveOpened = new boolean[50];
		haveOpened[0] = true;

		maxHits = new int[50];
		maxNormalGold = new int[50];
		maxBonusGold = new int[50];
		maxAllGold = new int[50];
		
		newMission = 0;
		lastMission = 0;
		perfectLevel = new boolean[50];
	}
	
	/**
	 * 是否全了完美.
	 */
	public static boolean isPerfectScene(int iSelScene) {
		// Scene n covers missions n*10 to n*10+9, so only scenes 0 to 4 fit the 50-entry array; a
		// larger index throws ArrayIndexOutOfBoundsException.
		for (int i = (iSelScene)*10; i <(iSelScene)*10+10; i++) {
			if (!perfectLevel[i]) {
				return false;
			}
		}
	
		return true;
	}
	
	public static boolean isMissionCompleted()
	{	
		return missionCompleted;
	}
	public static void setMissionCompleted(boolean b)
	{	
		missionCompleted = b;
		// Unlike the other setters, this persists at once, as byte 1 or 0.
		GCanvas.writeRMSByte((byte) (missionCompleted?1:0), RMS.KEY_missionCompleted);
	}
	// 加载关卡
	public static void loadMission() {
		if (havePassed == null) {
			havePassed = new boolean[50];
		}
		if (haveOpened == null) {
			haveOpened = new boolean[50];
		}
		if (maxHits == null) {
			maxHits = new int[50];
		}
		if (maxNormalGold == null) {
			maxNormalGold = new int[50];
		}
		if (maxBonusGold == null) {
			maxBonusGold = new int[50];
		}
		if (maxAllGold == null) {
			maxAllGold = new int[50];
		}

		// Masking with 0xff turns the signed stored byte back into 0 to 255.
		newMission = GCanvas.readRMSByte(RMS.KEY_newMission) & 0xff;
		lastMission = GCanvas.readRMSByte(RMS.KEY_lastMission)&0xff;
		missionCompleted = 1 == GCanvas.readRMSByte(RMS.KEY_missionCompleted);
				
		for (int i = 0; i < 50; i++) {
			// Each mission's stored state packs opened in bit 0 and passed in bit 1, matching
			// saveMission; mission 0 is forced open whatever was stored.
			haveOpened[i] = i == 0 ? true : (GCanvas.readRMSValue(RMS.KEY_missionState, i) & 1) == 1;
			havePassed[i] = ((GCanvas.readRMSValue(RMS.KEY_missionState, i) >> 1) & 1) == 1;
		}
		for (int i = 0; i < 50; i++) {
			maxHits[i] = GCanvas.readRMSValue(RMS.KEY_maxHits, i);
		}
		for (int i = 0; i < 50; i++) {
			maxNormalGold[i] = GCanvas.readRMSValue(RMS.KEY_maxNormalGold, i);
		}
		for (int i = 0; i < 50; i++) {
			maxBonusGold[i] = GCanvas.readRMSValue(RMS.KEY_maxBonusGold, i);
		}
		for (int i = 0; i < 50; i++) {
			maxAllGold[i] = GCanvas.readRMSValue(RMS.KEY_maxAllGold, i);
		}

		// Only the lowest bit of each stored byte is used for these two flags.
		hasBuy = (GCanvas.readRMSByte(14385) & 1) == 1;
		hasbuy2 = (GCanvas.readRMSByte(14401) & 1) == 1;
		for (int i = 0; i < perfectLevel.length; i++) {
			// Only a stored value of exactly 1 counts as perfect.
			perfectLevel[i] =  GCanvas.readRMSValue(RMS.KEY_perfectLevel, i)==1 ? true :false;
		}
		
		iFailTimes = GCanvas.readRMSByte(16036);
	}

	// 保存关卡
	public static void saveMission() {
		GCanvas.writeRMSByte((byte)newMission, RMS.KEY_newMission);
		GCanvas.writeRMSByte((byte)lastMission, RMS.KEY_lastMission);		
		GCanvas.writeRMSByte((byte)(missionCompleted?1:0), RMS.KEY_missionCompleted);
		

		for (int i = 0; i < 50; i++) {
			// 第0位：已开启，第1位：已通关
			GCanvas.writeRMSValue(((haveOpened[i] ? 1 : 0) | (havePassed[i] ? 1 : 0) << 1), RMS.KEY_missionState, i);
		}
		for (int i = 0; i < 50; i++) {
			GCanvas.writeRMSValue(maxHits[i], RMS.KEY_maxHits, i);
		}
		for (int i = 0; i < 50; i++) {
			GCanvas.writeRMSValue(maxNormalGold[i], RMS.KEY_maxNormalGold, i);
		}
		for (int i = 0; i < 50; i++) {
			GCanvas.writeRMSValue(maxBonusGold[i], RMS.KEY_maxBonusGold, i);
		}
		for (int i = 0; i < 50; i++) {
			GCanvas.writeRMSValue(maxAllGold[i], RMS.KEY_maxAllGold, i);
		}
	
		for (int i = 0; i < perfectLevel.length; i++) {
			GCanvas.writeRMSValue(perfectLevel[i] ? 1 : 0, RMS.KEY_perfectLevel, i);
		}
		
	}

	/** 开启关卡 */
	public static boolean openMission(int mission) {
		boolean isNew = false;
		// Out-of-range indices are ignored and return false, leaving newMission unchanged.
		if (mission >= 0 && mission < 50) {
			newMission = mission;
			if (mission % 10 == 0) {
				int j = mission / 10;
				for (int i = 1; i <= j && i<=3; i++) {
				}
			}
			// True only the first time a mission is opened, so callers can tell a newly unlocked
			// mission from a repeat.
			isNew = !haveOpened[mission];

			haveOpened[mission] = true;
		}
		return isNew;
	}

	// 开启全部关卡
	public static void openMissionAll() {
		// As a side effect newMission ends as 49, the last index opened.
		for (int i = 0; i < 50; i++) {
			openMission(i);
		}
	}

	// 通关
	public static void passMission(int mission) {
		if (mission >= 0 && mission < 50) {
			havePassed[mission] = true;
		}
	}

	public static boolean hasBuy;
	public static boolean hasbuy2;
	// 已开启/已通关
	public static boolean[] haveOpened;
	public static boolean[] havePassed;

	public static int[] maxHits;
	public static int[] maxNormalGold;
	public static int[] maxBonusGold;
	public static int[] maxAllGold;

	// 是否开启
	public static boolean haveOpened(int mission) {
		// Mission 0 is reported open without reading the array, so it answers even before loading.
		if (mission == 0) {
			return true;
		} else {
			return haveOpened[mission];
		}
	}

	// 是否通关
	public static boolean havePassed(int mission) {
		// No range check: an index outside 0 to 49 throws, as in the getters below.
		return havePassed[mission];
	}

	// 最大连锁数
	public static int getMaxHits(int mission) {
		return maxHits[mission];
	}

	// 获得最大引发金币
	public static int getMaxNormalGold(int mission) {
		return maxNormalGold[mission];
	}

	// 获得途中恢复的金币最大值
	public static int getMaxBonusGold(int mission) {
		return maxBonusGold[mission];
	}

	// 获得最大总金币
	public static int getMaxAllGold(int mission) {
		return maxAllGold[mission];
	}

	// maxId 0:连锁 1:引动 2:恢复 3:所有
	public static int getMaxRecord(int maxId, int mission) {
		// An unknown maxId returns 0.
		int max = 0;
		switch (maxId) {
		case 0:
			max = maxHits[mission];
			break;
		case 1:
			max = maxNormalGold[mission];
			break;
		case 2:
			max = maxBonusGold[mission];
			break;
		case 3:
			max = maxAllGold[mission];
			break;
		default:
			break;
		}

		return max;
	}

	// 记录最大值 MaxHits normalGold BonusGold AllGold
	public static void saveMaxRecord(int maxId, int record, int mission) {
		switch (maxId) {
		case 0:
			// Only raises a record: a lower value leaves the stored maximum unchanged, and an
			// unknown maxId does nothing.
			maxHits[mission] = record > maxHits[mission] ? record
					: maxHits[mission];
			break;
		case 1:
			maxNormalGold[mission] = record > maxNormalGold[mission] ? record
					: maxNormalGold[mission];
			break;
		case 2:
			maxBonusGold[mission] = record > maxBonusGold[mission] ? record
					: maxBonusGold[mission];
			break;
		case 3:
			maxAllGold[mission] = record > maxAllGold[mission] ? record
					: maxAllGold[mission];
			break;
		default:
			break;
		}
	}

	// 设置最大连锁数
	public static void setMaxHits(int mission, int hits) {
		// Overwrites unconditionally, so unlike saveMaxRecord this can lower a record.
		maxHits[mission] = hits;
	}

	// 设置某关获得的最大引发金币数
	public static void setMaxNormalGold(int mission, int hits) {
		maxNormalGold[mission] = hits;
	}

	// 设置最大恢复金币数
	public static void setMaxBonusGold(int mission, int hits) {
		maxBonusGold[mission] = hits;
	}

	// 设置最大所有获得金币
	public static void setMaxAllGold(int mission, int hits) {
		maxAllGold[mission] = hits;
	}
	/**
	 * 取得当前星评级信息.
	 */
	public static int getMissionLevel(int level) {
		// Rounds (level + 1) / 5 up: levels 0 to 4 give 1 and 5 to 9 give 2; e.g. level 5 gives 6
		// / 5 = 1, plus 1 for the remainder, so 2.
		return (level + 1) / 5 + ((level + 1) % 5 != 0 ? 1 : 0);
	}
}
