/*
 * Constant keys for the fields of one saved byte record of DataLen bytes, each key paired with a
 * REP_ count. Decoded as the DataLen comment describes, and with each REP_ value read as a count
 * of entries, the fields cover bytes 0 to 1129 with no gap or overlap, so changing one key or
 * count means shifting its neighbours.
 */
package st;

public class RMS {

	public static final String GameName = "newgoldminer_v2.01";
	
	/**
	 * 1332 = 83 << 4 | 4, so 50 four-byte entries fill bytes 83 to 282; KEY_maxNormalGold then
	 * starts at 283, and each later gold table starts 200 bytes after the one before.
	 */
	public static final int KEY_maxHits = 1332;
	public static final int REP_maxHits = 50;

	public static final int KEY_maxNormalGold = 4532;
	public static final int REP_maxNormalGold = 50;

	public static final int KEY_maxBonusGold = 7732;
	public static final int REP_maxBonusGold = 50;

	public static final int KEY_maxAllGold = 10932;
	public static final int REP_maxAllGold = 50;

	/**
	 * Width-1 keys: 481 = 30 << 4 | 1 makes this byte 30, and KEY_lastMission is byte 31.
	 */
	public static final int KEY_newMission = 481;
	public static final int REP_newMission = 1;
	
	public static final int KEY_lastMission = 497;
	public static final int REP_lastMission = 1;

	/**
	 * Starts at byte 32 with 50 one-byte entries, ending at 81, just before KEY_missionCompleted
	 * at 82.
	 */
	public static final int KEY_missionState = 513;
	public static final int REP_missionState = 50;

	public static final int KEY_missionCompleted = 1313;
	public static final int REP_missionCompleted = 1;
	
	public static final int KEY_hasbuy = 14385;
	public static final int REP_hasbuy = 1;
	
	public static final int KEY_hasbuy2 = 14401;
	public static final int REP_hasbuy2 = 1;

	public static final int KEY_iFailTimes = 16036;
	public static final int REP_iFailTimes = 1;
	
	public static final int KEY_iSms_Level = 15201;
	public static final int REP_iSms_Level = 1;
	
	public static final int KEY_getDownGift = 15217;
	public static final int REP_getDownGift = 1;
	
	public static final int KEY_enabletishi = 14417;
	public static final int REP_enabletishi = 32;
	
	public static final int KEY_chengjiu = 16164;
	public static final int REP_chengjiu = 30;
	
	public static final int KEY_easyteach = 14929;
	public static final int REP_easyteach = 16;
		
	public static final int KEY_perfectLevel = 15233;
	public static final int REP_perfectLevel = 50;
	
	public static final int KEY_isActived = 15185;
	public static final int REP_isActived = 1;
	
	/**
	 * The four sm* fields are single four-byte values at 883, 887, 891 and 895, between the end of
	 * KEY_maxAllGold's table and KEY_hasbuy at 899.
	 */
	public static final int KEY_smLevel = 14132;
	public static final int REP_smLevel = 1;
	
	public static final int KEY_smGold = 14196;
	public static final int REP_smGold = 1;
	
	public static final int KEY_smGoldMax = 14260;
	public static final int REP_smGoldMax = 1;
	
	public static final int KEY_smHitsMax = 14324;
	public static final int REP_smHitsMax = 1;
	
	/**
	 * 36 = 2 << 4 | 4, so this takes bytes 2 to 5, after KEY_firstrumn at 0 and KEY_firstRun at 1.
	 */
	public static final int KEY_ingot = 36;
	public static final int REP_ingot = 1;

	public static final int KEY_lastGotGiftDate = 16100;
	public static final int REP_lastGotGiftDate = 1;
	
	
	public static final int KEY_firstRun = 17;
	public static final int REP_firstRun = 1;
	
	
	
	public static final int KEY_unlockedHook = 369;
	public static final int REP_unlockedHook = 7;
	
	public static final int KEY_usedHookType = 353;
	public static final int REP_usedHookType = 1;
	
	public static final int KEY_firstrumn = 1;
	public static final int REP_firstrumn = 1;
	
	/**
	 * 100 = 6 << 4 | 4 with 4 entries covers bytes 6 to 21, up to KEY_usedHookType at 22.
	 */
	public static final int KEY_powerCount = 100;
	public static final int REP_powerCount = 4;

	
	
	
	/**
	 * The saved record's length in bytes. A key is its byte offset shifted left by 4 with its
	 * width in the low 4 bits, so KEY_chengjiu (16164) starts at byte 1010.
	 */
	public static final int DataLen = 1130;
}
