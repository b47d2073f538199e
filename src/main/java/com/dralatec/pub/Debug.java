/*
 * Defines five log levels as byte codes, from DEBUG 0 to FATAL 4, each with a bracketed prefix
 * string, plus overloaded print and Assert methods for numbers, booleans, strings, exceptions,
 * arrays and memory figures. Every public method body shown is empty or returns null, so no call
 * writes output or changes state.
 */
package com.dralatec.pub;

public class Debug {
	/** 调试级别 */
	public static final byte DEBUG = 0;
	/** 提示级别 */
	public static final byte INFO = 1;
	/** 警告级别 */
	public static final byte WARN = 2;
	/** 错误级别 */
	public static final byte ERROR = 3;
	/** 失败级别 */
	public static final byte FATAL = 4;
	/** 日志级别前缀 */
	private static final String HEAD_DEBUG = "[DEBUG] ";
	/**
	 * Each prefix is eight characters, five letters in brackets plus a space, so prefixed lines
	 * would line up.
	 */
	private static final String HEAD_INFO = "[INFOM] ";
	private static final String HEAD_WARN = "[WARNI] ";
	private static final String HEAD_ERROR = "[ERROR] ";
	private static final String HEAD_FATAL = "[FATAL] ";



	/**
	 * Returns null for every level byte, including values outside 0 to 4.
	 */
	public static String getHead(byte p) {
		return null;
	}

	/** 过滤日志级别 */
	private static boolean isPrint(int p) {
		// Any value of 0 or above passes, so all five levels, DEBUG 0 through FATAL 4, count as
		// printable; only negative values are filtered out.
		return p >= 0;
	}

	/**
	 * The body is empty, so the value is discarded and nothing is written.
	 */
	public static void print(long m) {
	}

	public static void print(long m, byte p) {
	}

	public static void print(Exception e) {
	}

	public static void print(Exception e, byte p) {
	}

	public static void print(boolean m) {
	}

	public static void print(boolean m, byte p) {
	}

	public static void print(long m, int format) {
	}

	public static void print(long m, int format, byte p) {
	}

	public static void print(String m) {
	}

	public static void print(String m, byte p) {
	}

	public static void print(String title, long m, int format) {
	}

	public static void print(String title, long m, int format, byte p) {
	}

	public static void print(String title, long m) {
	}

	public static void print(String title, long m, byte p) {
	}

	public static void print(String title, boolean m) {
	}

	public static void print(String title, boolean m, byte p) {
	}

	public static void print(String title, String info) {
	}

	public static void print(String title, String info, byte p) {
	}

	public static void printFreeMemory() {
	}

	/**
	 * Draws nothing on g, and x and y are ignored.
	 */
	public static void showFreeMemory(Graphics g, int x, int y) {
	}

	public static void showUseMemory(Graphics g, int x, int y) {
	}

	public static void print(byte[] array, int format) {
	}

	public static void print(byte[] array, int format, byte p) {
	}

	public static void print(int[] array, int format) {
	}

	public static void print(int[] array, int format, byte p) {
	}

	public static void print(short[] array, int format) {
	}

	public static void print(short[] array, int format, byte p) {
	}

	/**
	 * The body is empty, so a false m raises nothing. The caller still evaluates the arguments
	 * before the call.
	 */
	public static void Assert(boolean m, long parameter) {
	}

	public static void Assert(boolean m, boolean parameter) {
	}

	public static void Assert(boolean m, long parameter, int format) {
	}

	public static void Assert(boolean m, String parameter) {
	}

	public static void Assert(boolean m, String title, long parameter,
			int format) {
	}

	public static void Assert(boolean m, String title, long parameter) {
	}

	public static void Assert(boolean m, String title, boolean parameter) {
	}

	public static void Assert(boolean m, String title, String parameter) {
	}

	
}
