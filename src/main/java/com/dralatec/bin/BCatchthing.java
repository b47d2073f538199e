/*
 * Holds only compile-time int constants: one count, _NumFile, and one id for each name ending in
 * _PNG, with no methods or state. The ids fall into two separate ranges. The 96 non-negative ids
 * run without gaps from 0 to 95, which matches _NumFile. The 83 negative ids run without gaps from
 * -1 to -83. No value is used twice, so each id maps back to exactly one name. Because every field
 * is a static final primitive set from a literal, Java inlines the values into the classes that
 * read them, so those classes must be recompiled whenever a value here changes.
 */
package com.dralatec.bin;

/**
 * Everything in the class is static, so it only groups names and never needs an instance. The
 * count currently equals the highest non-negative id plus one (95 + 1 = 96), and new ids keep both
 * ranges gap-free only if they take the next free value at the end of their range.
 */
public class BCatchthing
{
	/**
	 * Counts only the non-negative ids, 0 through 95, and not the negative ones. An array of this
	 * length indexed by id accepts BAG_1 (0) through Z91 (95), but using any negative id directly
	 * as an index would throw ArrayIndexOutOfBoundsException.
	 */
	public static final int _NumFile = 96;
	/**
	 * The negative range is numbered group by group, with the base name first and its suffixed
	 * entries after it: ANDROID_01 is -1, then _01_1 to _01_4 take -2 to -5. The declarations list
	 * each base last, so reading top to bottom does not follow the numbering.
	 */
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_ANDROID_01_1_PNG = -2;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_ANDROID_01_2_PNG = -3;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_ANDROID_01_3_PNG = -4;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_ANDROID_01_4_PNG = -5;
	/**
	 * Zero belongs to BAG_1 in the other range, so this range starts at -1, and both 0 and -1 are
	 * real ids.
	 */
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_ANDROID_01_PNG = -1;
	/**
	 * Group 02 repeats the pattern one group on: base -6, then suffixed entries -7 to -10. A group
	 * with four suffixes therefore spans five values.
	 */
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_ANDROID_02_1_PNG = -7;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_ANDROID_02_2_PNG = -8;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_ANDROID_02_3_PNG = -9;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_ANDROID_02_4_PNG = -10;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_ANDROID_02_PNG = -6;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_ANDROID_03_1_PNG = -12;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_ANDROID_03_2_PNG = -13;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_ANDROID_03_3_PNG = -14;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_ANDROID_03_4_PNG = -15;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_ANDROID_03_PNG = -11;
	/**
	 * Group 04 has only three suffixed entries, so it spans four values, base -16 and suffixes -17
	 * to -19, and group 05 starts at -20 rather than -21.
	 */
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_ANDROID_04_1_PNG = -17;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_ANDROID_04_2_PNG = -18;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_ANDROID_04_3_PNG = -19;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_ANDROID_04_PNG = -16;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_ANDROID_05_1_PNG = -21;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_ANDROID_05_2_PNG = -22;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_ANDROID_05_3_PNG = -23;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_ANDROID_05_4_PNG = -24;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_ANDROID_05_PNG = -20;
	/**
	 * Group 06 also has three suffixes, covering -25 to -28.
	 */
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_ANDROID_06_1_PNG = -26;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_ANDROID_06_2_PNG = -27;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_ANDROID_06_3_PNG = -28;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_ANDROID_06_PNG = -25;
	/**
	 * Group 07 has only two suffixes, covering -29 to -31, so group 08 starts at -32.
	 */
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_ANDROID_07_1_PNG = -30;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_ANDROID_07_2_PNG = -31;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_ANDROID_07_PNG = -29;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_ANDROID_08_1_PNG = -33;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_ANDROID_08_2_PNG = -34;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_ANDROID_08_3_PNG = -35;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_ANDROID_08_4_PNG = -36;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_ANDROID_08_PNG = -32;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_ANDROID_09_1_PNG = -38;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_ANDROID_09_2_PNG = -39;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_ANDROID_09_3_PNG = -40;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_ANDROID_09_4_PNG = -41;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_ANDROID_09_PNG = -37;
	/**
	 * Group 10 has three suffixes, covering -42 to -45, so group 11 starts at -46.
	 */
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_ANDROID_10_1_PNG = -43;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_ANDROID_10_2_PNG = -44;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_ANDROID_10_3_PNG = -45;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_ANDROID_10_PNG = -42;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_ANDROID_11_1_PNG = -47;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_ANDROID_11_2_PNG = -48;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_ANDROID_11_3_PNG = -49;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_ANDROID_11_4_PNG = -50;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_ANDROID_11_PNG = -46;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_ANDROID_12_1_PNG = -52;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_ANDROID_12_2_PNG = -53;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_ANDROID_12_3_PNG = -54;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_ANDROID_12_4_PNG = -55;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_ANDROID_12_PNG = -51;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_ANDROID_13_1_PNG = -57;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_ANDROID_13_2_PNG = -58;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_ANDROID_13_3_PNG = -59;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_ANDROID_13_4_PNG = -60;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_ANDROID_13_PNG = -56;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_ANDROID_14_1_PNG = -62;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_ANDROID_14_2_PNG = -63;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_ANDROID_14_3_PNG = -64;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_ANDROID_14_4_PNG = -65;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_ANDROID_14_PNG = -61;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_ANDROID_15_1_PNG = -67;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_ANDROID_15_2_PNG = -68;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_ANDROID_15_3_PNG = -69;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_ANDROID_15_4_PNG = -70;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_ANDROID_15_PNG = -66;
	/**
	 * Names 16 through 23 have no suffixed entries, so each takes one value, -71 through -78.
	 */
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_ANDROID_16_PNG = -71;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_ANDROID_17_PNG = -72;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_ANDROID_18_PNG = -73;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_ANDROID_19_PNG = -74;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_ANDROID_20_PNG = -75;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_ANDROID_21_PNG = -76;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_ANDROID_22_PNG = -77;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_ANDROID_23_PNG = -78;
	/**
	 * Group 24 has two suffixed entries and no plain base constant, so _24_1 and _24_2 take -79
	 * and -80 with nothing reserved for a base.
	 */
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_ANDROID_24_1_PNG = -79;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_ANDROID_24_2_PNG = -80;
	/**
	 * The three Z entries end the negative range at -83, so the next free negative id is -84.
	 */
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_ANDROID_Z01_PNG = -81;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_ANDROID_Z02_PNG = -82;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_ANDROID_Z03_PNG = -83;
	/**
	 * The non-negative range starts here at 0 and puts each item's numbered entries before its
	 * MAIN entry: BAG_1 to BAG_4 are 0 to 3 and BAG_MAIN is 4. This is the reverse of the negative
	 * range, where the base comes first.
	 */
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_BAG_1_PNG = 0;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_BAG_2_PNG = 1;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_BAG_3_PNG = 2;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_BAG_4_PNG = 3;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_BAG_MAIN_PNG = 4;
	/**
	 * BOMB_L_MAIN is 5 and BOMBBOX_MAIN is 6, so these two declarations appear in the opposite
	 * order to their values. Neither item has numbered entries.
	 */
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_BOMBBOX_MAIN_PNG = 6;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_BOMB_L_MAIN_PNG = 5;
	/**
	 * BOTTLE follows the BAG pattern: four numbered entries, 7 to 10, then MAIN at 11.
	 */
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_BOTTLE_1_PNG = 7;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_BOTTLE_2_PNG = 8;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_BOTTLE_3_PNG = 9;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_BOTTLE_4_PNG = 10;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_BOTTLE_MAIN_PNG = 11;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_BOX_1_PNG = 12;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_BOX_2_PNG = 13;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_BOX_3_PNG = 14;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_BOX_4_PNG = 15;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_BOX_MAIN_PNG = 16;
	/**
	 * The three COLOR entries have no MAIN entry and take 17 to 19.
	 */
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_COLOR_BLUE_PNG = 17;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_COLOR_RED_PNG = 18;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_COLOR_YELLOW_PNG = 19;
	/**
	 * DIAMOND has three numbered entries, 20 to 22, before MAIN at 23.
	 */
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_DIAMOND_1_PNG = 20;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_DIAMOND_2_PNG = 21;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_DIAMOND_3_PNG = 22;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_DIAMOND_MAIN_PNG = 23;
	/**
	 * The three GOLD sizes differ in their number of entries. L has four (24 to 27, MAIN 28), M
	 * has three (29 to 31, MAIN 32) and S has two (33 to 34, MAIN 35).
	 */
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_GOLD_L_1_PNG = 24;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_GOLD_L_2_PNG = 25;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_GOLD_L_3_PNG = 26;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_GOLD_L_4_PNG = 27;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_GOLD_L_MAIN_PNG = 28;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_GOLD_M_1_PNG = 29;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_GOLD_M_2_PNG = 30;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_GOLD_M_3_PNG = 31;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_GOLD_M_MAIN_PNG = 32;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_GOLD_S_1_PNG = 33;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_GOLD_S_2_PNG = 34;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_GOLD_S_MAIN_PNG = 35;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_HAT_1_PNG = 36;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_HAT_2_PNG = 37;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_HAT_3_PNG = 38;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_HAT_4_PNG = 39;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_HAT_MAIN_PNG = 40;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_IRONCASE_1_PNG = 41;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_IRONCASE_2_PNG = 42;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_IRONCASE_3_PNG = 43;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_IRONCASE_4_PNG = 44;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_IRONCASE_MAIN_PNG = 45;
	/**
	 * LIGHT_A and LIGHT_B have five numbered entries each and no MAIN, covering 46 to 50 and 51 to
	 * 55.
	 */
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_LIGHT_A_1_PNG = 46;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_LIGHT_A_2_PNG = 47;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_LIGHT_A_3_PNG = 48;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_LIGHT_A_4_PNG = 49;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_LIGHT_A_5_PNG = 50;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_LIGHT_B_1_PNG = 51;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_LIGHT_B_2_PNG = 52;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_LIGHT_B_3_PNG = 53;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_LIGHT_B_4_PNG = 54;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_LIGHT_B_5_PNG = 55;
	/**
	 * PEARL has three numbered entries, 56 to 58, with MAIN at 59.
	 */
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_PEARL_1_PNG = 56;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_PEARL_2_PNG = 57;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_PEARL_3_PNG = 58;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_PEARL_MAIN_PNG = 59;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_PERSON_1_PNG = 60;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_PERSON_2_PNG = 61;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_PERSON_3_PNG = 62;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_PERSON_4_PNG = 63;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_PERSON_MAIN_PNG = 64;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_SHELL_1_PNG = 65;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_SHELL_2_PNG = 66;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_SHELL_3_PNG = 67;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_SHELL_4_PNG = 68;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_SHELL_MAIN_PNG = 69;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_SKULL_1_PNG = 70;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_SKULL_2_PNG = 71;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_SKULL_3_PNG = 72;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_SKULL_4_PNG = 73;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_SKULL_MAIN_PNG = 74;
	/**
	 * Unlike the GOLD sizes, the three STONE sizes have only a MAIN entry each, 75 to 77.
	 */
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_STONE_L_MAIN_PNG = 75;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_STONE_M_MAIN_PNG = 76;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_STONE_S_MAIN_PNG = 77;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_STONECASE_1_PNG = 78;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_STONECASE_2_PNG = 79;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_STONECASE_3_PNG = 80;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_STONECASE_4_PNG = 81;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_STONECASE_MAIN_PNG = 82;
	/**
	 * SWIRL is numbered from 00 rather than 1, so SWIRL_00 is 83 and SWIRL_04 is 87, giving five
	 * entries with no MAIN.
	 */
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_SWIRL_00_PNG = 83;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_SWIRL_01_PNG = 84;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_SWIRL_02_PNG = 85;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_SWIRL_03_PNG = 86;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_SWIRL_04_PNG = 87;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_TREACASE_1_PNG = 88;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_TREACASE_2_PNG = 89;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_TREACASE_3_PNG = 90;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_TREACASE_4_PNG = 91;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_TREACASE_MAIN_PNG = 92;
	/**
	 * Z89 to Z91 end the range at 95, which is why _NumFile is 96. A new non-negative id would be
	 * 96, and the count would then have to be 97 to stay equal to the highest id plus one.
	 */
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_Z89_PNG = 93;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_Z90_PNG = 94;
	public static final int GOLDMINER_PICTURE_PIC_CATCHTHING_Z91_PNG = 95;
	
}
