/*
 * Keeps the current level number, the gold counters and the best records in static fields shared
 * by the whole game. loadLevel reads the bests from RMS storage, and saveLevel or saveRecord write
 * them back. saveMaxRecord only raises the values held in memory. It also computes each level's
 * gold target and the level-up reward.
 */
package st;

import com.dralatec.pub.GCanvas;

public class Level {

    private static int smLevel;
    private static int smGold;
    private static int smGoldMax;
    private static int smHitsMax;
    /**
     * A separate counter from smLevelGold; only this one feeds the level-up reward.
     */
    private static int smRealLevelGold;
    private static int smLevelGold;

    public Level() {
    }

    public static void loadLevel() {
        // The bests are read from the keys saveLevel and saveRecord write: 14260 gold, 14324 hits.
        smGoldMax = GCanvas.readRMSValue(RMS.KEY_smGoldMax, 0);
        smHitsMax = GCanvas.readRMSValue(RMS.KEY_smHitsMax, 0);
    }

    public static void saveLevel() {
        GCanvas.writeRMSValue(smGoldMax, RMS.KEY_smGoldMax, 0);
        GCanvas.writeRMSValue(smHitsMax, RMS.KEY_smHitsMax, 0);
        GCanvas.SaveRMS();
    }

    /**
     * Id 0 gives the hits best and id 3 the gold best. Ids 1 and 2 report Integer.MAX_VALUE, and
     * any other id gives 0.
     */
    public static int getMaxRecord(int id) {
        switch (id) {
            case 0:
                return smHitsMax;

            case 3:
                return smGoldMax;

            case 1:
            case 2:
                return 0x7fffffff;
        }
        return 0;
    }

    /**
     * Keeps the larger value and ignores other ids; nothing is stored until saveLevel or
     * saveRecord runs.
     */
    public static void saveMaxRecord(int id, int record) {
        switch (id) {
            case 0:
                smHitsMax = record <= smHitsMax ? smHitsMax : record;
                break;

            case 3:
                smGoldMax = record <= smGoldMax ? smGoldMax : record;
                break;
        }
    }

    /**
     * Clears only the values in memory; stored records change at the next save.
     */
    public static void resetLevel() {
        smGoldMax = 0;
        smHitsMax = 0;
    }

    public static void saveRecord() {
        GCanvas.writeRMSValue(smGoldMax, RMS.KEY_smGoldMax, 0);
        GCanvas.writeRMSValue(smHitsMax, RMS.KEY_smHitsMax, 0);
        GCanvas.SaveRMS();
    }

    public static void addLevelGold(int g) {
        smLevelGold += g;
    }

    public static void setLevelGold(int g) {
        smLevelGold = g;
    }

    public static int getLevelGold() {
        return smLevelGold;
    }

    public static int getLevelGoldReal() {
        return smRealLevelGold;
    }

    public static void setLevelGoldReal(int g) {
        smRealLevelGold = g;
    }

    public static void addLevelGoldReal(int g) {
        smRealLevelGold += g;
    }

    public static int getGold() {
        return smGold;
    }

    public static void setGold(int g) {
        smGold = g;
    }

    public static void addGold(int g) {
        smGold += g;
    }

    public static int getLevelIngot() {
        // Level squared: level 7 gives 49.
        return getLevel() * getLevel();
    }

    public static int getLevel() {
        return smLevel;
    }

    public static void setLevel(int lev) {
        smLevel = lev;
    }

    public static void levelUp() {
        smLevel++;
    }

    public static final int getExpectLevelGold(int level) {
        // Below level 49 the target is (level + 1) * 200 + 100, so level 0 gives 300 and level 10
        // gives 2300. From level 49 it is random, so repeated calls differ.
        return level >= 49 ? GCanvas.NextInt(5000, 9900) : (level + 1) * 0xc8 + 100;
    }

    public static int getLevelUpGold() {
        // The percentage is 2 * level + 52, capped at 200 (reached at level 74). Level 10 gives
        // 72%, so 1000 real gold yields 720, with integer division.
        int p = getLevel() * 2 + 50 + 2;
        if (p >= 100 + 100) {
            p = 100 + 100;
        }
        return getLevelGoldReal() * p / 100;
    }

    public static int getLevelUpGold(int level) {
        // Same calculation, but for the level passed in instead of the current one.
        int p = level * 2 + 50 + 2;
        if (p >= 100 + 100) {
            p = 100 + 100;
        }
        return getLevelGoldReal() * p / 100;
    }
}
