/*
 * Declares eight picture constants numbered 01 to 08, each -1, plus a _NumFile of 0; as
 * compile-time constants their values are inlined into callers, so edits need those callers
 * recompiled.
 */
package com.dralatec.bin;

public class BZzzmovie
{
	public static final int	GOLDMINER_PICTURE_PIC_ZZZMOVIE_02_PNG	= -1;
	public static final int GOLDMINER_PICTURE_PIC_ZZZMOVIE_07_PNG	= -1;
	public static final int	GOLDMINER_PICTURE_PIC_ZZZMOVIE_03_PNG	= -1;
	public static final int GOLDMINER_PICTURE_PIC_ZZZMOVIE_08_PNG	= -1;
	public static final int	GOLDMINER_PICTURE_PIC_ZZZMOVIE_06_PNG	= -1;
	public static final int	GOLDMINER_PICTURE_PIC_ZZZMOVIE_01_PNG	= -1;
	public static final int	GOLDMINER_PICTURE_PIC_ZZZMOVIE_05_PNG	= -1;
	public static final int GOLDMINER_PICTURE_PIC_ZZZMOVIE_04_PNG	= -1;
	
	public static final int _NumFile = 0;
}
