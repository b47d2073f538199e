/*
 * Maps each main-menu picture name to a fixed integer as compile-time constants, with no methods
 * and no state. The non-negative values run without gaps from 0 to 71, and _NumFile holds their
 * count, 72. That count can size an array or bound a loop over every non-negative index. Six
 * entries carry negative values instead, so they fall outside that range and are not counted in
 * _NumFile.
 */
package com.dralatec.bin;

public class BZmainmenu
{
    /**
     * Indices start at 0 and rise by one per line, so a constant's value equals its position among
     * the non-negative entries. Inserting a name in the middle shifts every later value and
     * changes _NumFile.
     */
    public static final int GOLDMINER_PICTURE_PIC_ZMAINMENU__2_PNG = 0;
    public static final int GOLDMINER_PICTURE_PIC_ZMAINMENU_03_PNG = 1;
    public static final int GOLDMINER_PICTURE_PIC_ZMAINMENU_04_PNG = 2;
    public static final int GOLDMINER_PICTURE_PIC_ZMAINMENU_05_PNG = 3;
    public static final int GOLDMINER_PICTURE_PIC_ZMAINMENU_06_PNG = 4;
    public static final int GOLDMINER_PICTURE_PIC_ZMAINMENU_07_PNG = 5;
    public static final int GOLDMINER_PICTURE_PIC_ZMAINMENU_08_PNG = 6;
    public static final int GOLDMINER_PICTURE_PIC_ZMAINMENU_09_PNG = 7;
    public static final int GOLDMINER_PICTURE_PIC_ZMAINMENU_10_PNG = 8;
    public static final int GOLDMINER_PICTURE_PIC_ZMAINMENU_11_PNG = 9;
    public static final int GOLDMINER_PICTURE_PIC_ZMAINMENU_12_PNG = 10;
    public static final int GOLDMINER_PICTURE_PIC_ZMAINMENU_13_PNG = 11;
    public static final int GOLDMINER_PICTURE_PIC_ZMAINMENU_14_PNG = 12;
    public static final int GOLDMINER_PICTURE_PIC_ZMAINMENU_15_PNG = 13;
    public static final int GOLDMINER_PICTURE_PIC_ZMAINMENU_16_PNG = 14;
    /**
     * The numbering of the names skips 17 and 20, but the values do not skip, so 18 gets 15 and 19
     * gets 16; a name's digits cannot be used to compute its index.
     */
    public static final int GOLDMINER_PICTURE_PIC_ZMAINMENU_18_PNG = 15;
    public static final int GOLDMINER_PICTURE_PIC_ZMAINMENU_19_PNG = 16;
    public static final int GOLDMINER_PICTURE_PIC_ZMAINMENU_21_PNG = 17;
    public static final int GOLDMINER_PICTURE_PIC_ZMAINMENU_22_PNG = 18;
    public static final int GOLDMINER_PICTURE_PIC_ZMAINMENU_23_PNG = 19;
    public static final int GOLDMINER_PICTURE_PIC_ZMAINMENU_24_PNG = 20;
    public static final int GOLDMINER_PICTURE_PIC_ZMAINMENU_25_PNG = 21;
    /**
     * From here the suffixes become words instead of numbers, yet the values continue the same
     * dense sequence, so BACK01 is 22 because it follows the twenty-two entries from 0 to 21.
     */
    public static final int GOLDMINER_PICTURE_PIC_ZMAINMENU_BACK01_PNG = 22;
    public static final int GOLDMINER_PICTURE_PIC_ZMAINMENU_BACK02_PNG = 23;
    public static final int GOLDMINER_PICTURE_PIC_ZMAINMENU_BACK03_PNG = 24;
    public static final int GOLDMINER_PICTURE_PIC_ZMAINMENU_C_PNG = 25;
    public static final int GOLDMINER_PICTURE_PIC_ZMAINMENU_COPYRIGHT_PNG = 26;
    public static final int GOLDMINER_PICTURE_PIC_ZMAINMENU_GONG_PNG = 27;
    public static final int GOLDMINER_PICTURE_PIC_ZMAINMENU_GONG01_PNG = 28;
    public static final int GOLDMINER_PICTURE_PIC_ZMAINMENU_GONG02_PNG = 29;
    public static final int GOLDMINER_PICTURE_PIC_ZMAINMENU_GONG03_PNG = 30;
    public static final int GOLDMINER_PICTURE_PIC_ZMAINMENU_HUANG_PNG = 31;
    public static final int GOLDMINER_PICTURE_PIC_ZMAINMENU_HUANG01_PNG = 32;
    public static final int GOLDMINER_PICTURE_PIC_ZMAINMENU_JIN_PNG = 33;
    public static final int GOLDMINER_PICTURE_PIC_ZMAINMENU_JIN01_PNG = 34;
    public static final int GOLDMINER_PICTURE_PIC_ZMAINMENU_KUANG_PNG = 35;
    public static final int GOLDMINER_PICTURE_PIC_ZMAINMENU_KUANG01_PNG = 36;
    public static final int GOLDMINER_PICTURE_PIC_ZMAINMENU_MUBAN_PNG = 37;
    public static final int GOLDMINER_PICTURE_PIC_ZMAINMENU_RENYI_PNG = 38;
    public static final int GOLDMINER_PICTURE_PIC_ZMAINMENU_STAR01_PNG = 39;
    public static final int GOLDMINER_PICTURE_PIC_ZMAINMENU_STAR02_PNG = 40;
    public static final int GOLDMINER_PICTURE_PIC_ZMAINMENU_TIP01_PNG = 41;
    public static final int GOLDMINER_PICTURE_PIC_ZMAINMENU_TIP02_PNG = 42;
    public static final int GOLDMINER_PICTURE_PIC_ZMAINMENU_TIP03_PNG = 43;
    public static final int GOLDMINER_PICTURE_PIC_ZMAINMENU_TIP04_PNG = 44;
    public static final int GOLDMINER_PICTURE_PIC_ZMAINMENU_TIP05_PNG = 45;
    public static final int GOLDMINER_PICTURE_PIC_ZMAINMENU_TIP06_PNG = 46;
    public static final int GOLDMINER_PICTURE_PIC_ZMAINMENU_TIP07_PNG = 47;
    public static final int GOLDMINER_PICTURE_PIC_ZMAINMENU_ZI_03_PNG = 48;
    public static final int GOLDMINER_PICTURE_PIC_ZMAINMENU_ZZ01_PNG = 49;
    public static final int GOLDMINER_PICTURE_PIC_ZMAINMENU_ZZ02_PNG = 50;
    public static final int GOLDMINER_PICTURE_PIC_ZMAINMENU_ZZ03_PNG = 51;
    public static final int GOLDMINER_PICTURE_PIC_ZMAINMENU_ZZ04_PNG = 52;
    public static final int GOLDMINER_PICTURE_PIC_ZMAINMENU_ZZ05_PNG = 53;
    public static final int GOLDMINER_PICTURE_PIC_ZMAINMENU_ZZ06_PNG = 54;
    /**
     * The two names here differ only in their 32 and 64 suffixes and get adjacent indices, 55 and
     * 56.
     */
    public static final int GOLDMINER_PICTURE_PIC_ZMAINMENU_ZZZBACK01_32_PNG = 55;
    public static final int GOLDMINER_PICTURE_PIC_ZMAINMENU_ZZZBACK01_64_PNG = 56;
    public static final int GOLDMINER_PICTURE_PIC_ZMAINMENU_ZZZZBACK01_PNG = 57;
    public static final int GOLDMINER_PICTURE_PIC_ZMAINMENU_ZZZZBACK02_PNG = 58;
    public static final int GOLDMINER_PICTURE_PIC_ZMAINMENU_ZZZZBACK03_PNG = 59;
    public static final int GOLDMINER_PICTURE_PIC_ZMAINMENU_ZZZZZ01_PNG = 60;
    public static final int GOLDMINER_PICTURE_PIC_ZMAINMENU_ZZZZZ02_PNG = 61;
    public static final int GOLDMINER_PICTURE_PIC_ZMAINMENU_ZZZZZ03_PNG = 62;
    public static final int GOLDMINER_PICTURE_PIC_ZMAINMENU_ZZZZZ04_PNG = 63;
    public static final int GOLDMINER_PICTURE_PIC_ZMAINMENU_ZZZZZZ01_PNG = 64;
    public static final int GOLDMINER_PICTURE_PIC_ZMAINMENU_ZZZZZZ02_PNG = 65;
    public static final int GOLDMINER_PICTURE_PIC_ZMAINMENU_ZZZZZZ03_PNG = 66;
    public static final int GOLDMINER_PICTURE_PIC_ZMAINMENU_ZZZZZZ04_PNG = 67;
    public static final int GOLDMINER_PICTURE_PIC_ZMAINMENU_ZZZZZZ05_PNG = 68;
    public static final int GOLDMINER_PICTURE_PIC_ZMAINMENU_ZZZZZZ09_PNG = 69;
    /**
     * These six constants take -1 to -6 instead of the next indices. They lie outside 0 to
     * _NumFile-1, so they can never index an array sized by _NumFile, and they do not add to its
     * count.
     */
    public static final int GOLDMINER_PICTURE_PIC_ZMAINMENU_ZZZZZZMENU_01_PNG = -1;
    public static final int GOLDMINER_PICTURE_PIC_ZMAINMENU_ZZZZZZMENU_02_PNG = -2;
    public static final int GOLDMINER_PICTURE_PIC_ZMAINMENU_ZZZZZZMENU_03_PNG = -3;
    public static final int GOLDMINER_PICTURE_PIC_ZMAINMENU_ZZZZZZMENU_04_PNG = -4;
    public static final int GOLDMINER_PICTURE_PIC_ZMAINMENU_ZZZZZZMENU_05_PNG = -5;
    public static final int GOLDMINER_PICTURE_PIC_ZMAINMENU_ZZZZZZMENU_06_PNG = -6;
    /**
     * The sequence resumes at 70 straight after 69 on the ZZZZZZ09 line, skipping nothing for the
     * six negative entries above, so MENU_07 is the seventy-first non-negative index.
     */
    public static final int GOLDMINER_PICTURE_PIC_ZMAINMENU_ZZZZZZMENU_07_PNG = 70;
    public static final int GOLDMINER_PICTURE_PIC_ZMAINMENU_ZZZZZZTUIJIAN_PNG = 71;
    /**
     * Equals the highest non-negative index, 71, plus one; any entry added with a new non-negative
     * value needs this raised to match.
     */
    public static final int _NumFile = 72;
}
