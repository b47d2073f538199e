/*
 * Declares six picture constants numbered 01 to 06, all -1, and a _NumFile of 0; as compile-time
 * constants, their values are copied into the classes that use them.
 */
package com.dralatec.bin;

public class BZzzmenu
{
	public static final int GOLDMINER_PICTURE_PIC_ZZZMENU_05_PNG = -1;
	public static final int	GOLDMINER_PICTURE_PIC_ZZZMENU_04_PNG = -1;
	public static final int GOLDMINER_PICTURE_PIC_ZZZMENU_02_PNG = -1;
	public static final int	GOLDMINER_PICTURE_PIC_ZZZMENU_03_PNG = -1;
	public static final int GOLDMINER_PICTURE_PIC_ZZZMENU_06_PNG = -1;
	public static final int	GOLDMINER_PICTURE_PIC_ZZZMENU_01_PNG = -1;
	
	public static final int _NumFile = 0;
}
