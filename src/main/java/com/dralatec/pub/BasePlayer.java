package com.dralatec.pub;

/**
 * 播放器的基础接口
 * 
 */
public interface BasePlayer {
	/**
	 * 空格式
	 */
	static final int FORMAT_NONE = 0;
	/**
	 * WAVE格式
	 */
	static final int FORMAT_WAVE = 1;
	/**
	 * MIDI格式
	 */
	static final int FORMAT_MIDI = 2;
	/**
	 * OTT格式
	 */
	static final int FORMAT_OTT = 4;
	/**
	 * MMF格式
	 */
	static final int FORMAT_MMF = 8;
	/**
	 * AMR格式
	 */
	static final int FORMAT_AMR = 16;
	/**
	 * MP3格式
	 */
	static final int FORMAT_MP3 = 32;
	/**
	 * 加载资源
	 * 
	 * @return 成功返回true，失败返回false
	 * @exception 异常
	 */
	public boolean init() throws Exception;

	/**
	 * 播放资源
	 * 
	 * @return 成功返回true，失败返回false
	 * @exception 异常
	 */
	public boolean play() throws Exception;

	/**
	 * 停止播放
	 * 
	 * @exception 异常
	 */
	public void stop() throws Exception;

	/**
	 * 资源被加载完毕后使用该函数实现循环播放
	 * 
	 * @return 成功返回true，失败返回false
	 * @exception 异常
	 */
	public boolean loop() throws Exception;

}
