/*
 * Maps each movie picture name to a fixed integer. Eight names take -1 to -8, and the other 26
 * take 0 to 25 with no gaps, which _NumFile counts as 26.
 */
package com.dralatec.bin;

public class BZmovie
{
    /**
     * These negative values come before index 0 and are excluded from _NumFile, so an array of
     * _NumFile slots has no slot for them.
     */
    public static final int GOLDMINER_PICTURE_PIC_ZMOVIE_ZZZZZZMOVIE_01_PNG = -1;
    public static final int GOLDMINER_PICTURE_PIC_ZMOVIE_ZZZZZZMOVIE_02_PNG = -2;
    public static final int GOLDMINER_PICTURE_PIC_ZMOVIE_ZZZZZZMOVIE_03_PNG = -3;
    public static final int GOLDMINER_PICTURE_PIC_ZMOVIE_ZZZZZZMOVIE_04_PNG = -4;
    public static final int GOLDMINER_PICTURE_PIC_ZMOVIE_ZZZZZZMOVIE_05_PNG = -5;
    public static final int GOLDMINER_PICTURE_PIC_ZMOVIE_ZZZZZZMOVIE_06_PNG = -6;
    public static final int GOLDMINER_PICTURE_PIC_ZMOVIE_ZZZZZZMOVIE_07_PNG = -7;
    public static final int GOLDMINER_PICTURE_PIC_ZMOVIE_ZZZZZZMOVIE_08_PNG = -8;
    /**
     * Names are ordered as text, not as numbers: 1, then 10 through 19, then 2, so 2 gets index 11
     * rather than 1.
     */
    public static final int GOLDMINER_PICTURE_PIC_ZMOVIE_1_PNG = 0;
    public static final int GOLDMINER_PICTURE_PIC_ZMOVIE_10_PNG = 1;
    public static final int GOLDMINER_PICTURE_PIC_ZMOVIE_11_PNG = 2;
    public static final int GOLDMINER_PICTURE_PIC_ZMOVIE_12_PNG = 3;
    public static final int GOLDMINER_PICTURE_PIC_ZMOVIE_13_PNG = 4;
    public static final int GOLDMINER_PICTURE_PIC_ZMOVIE_14_PNG = 5;
    public static final int GOLDMINER_PICTURE_PIC_ZMOVIE_15_PNG = 6;
    public static final int GOLDMINER_PICTURE_PIC_ZMOVIE_16_PNG = 7;
    public static final int GOLDMINER_PICTURE_PIC_ZMOVIE_17_PNG = 8;
    public static final int GOLDMINER_PICTURE_PIC_ZMOVIE_18_PNG = 9;
    public static final int GOLDMINER_PICTURE_PIC_ZMOVIE_19_PNG = 10;
    public static final int GOLDMINER_PICTURE_PIC_ZMOVIE_2_PNG = 11;
    public static final int GOLDMINER_PICTURE_PIC_ZMOVIE_20_PNG = 12;
    public static final int GOLDMINER_PICTURE_PIC_ZMOVIE_21_PNG = 13;
    public static final int GOLDMINER_PICTURE_PIC_ZMOVIE_22_PNG = 14;
    /**
     * Numbers with no name here, such as 23 and 25 to 28, leave no hole in the values: 24 gets 15
     * and 29 gets 16.
     */
    public static final int GOLDMINER_PICTURE_PIC_ZMOVIE_24_PNG = 15;
    public static final int GOLDMINER_PICTURE_PIC_ZMOVIE_29_PNG = 16;
    public static final int GOLDMINER_PICTURE_PIC_ZMOVIE_3_PNG = 17;
    public static final int GOLDMINER_PICTURE_PIC_ZMOVIE_30_PNG = 18;
    public static final int GOLDMINER_PICTURE_PIC_ZMOVIE_31_PNG = 19;
    public static final int GOLDMINER_PICTURE_PIC_ZMOVIE_32_PNG = 20;
    public static final int GOLDMINER_PICTURE_PIC_ZMOVIE_33_PNG = 21;
    public static final int GOLDMINER_PICTURE_PIC_ZMOVIE_5_PNG = 22;
    public static final int GOLDMINER_PICTURE_PIC_ZMOVIE_7_PNG = 23;
    public static final int GOLDMINER_PICTURE_PIC_ZMOVIE_8_PNG = 24;
    public static final int GOLDMINER_PICTURE_PIC_ZMOVIE_9_PNG = 25;
    /**
     * One more than the last index, 25; keep it equal to the number of non-negative constants.
     */
    public static final int _NumFile = 26;
}
