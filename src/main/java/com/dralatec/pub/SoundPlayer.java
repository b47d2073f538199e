/*
 * Plays one sound, given as a raw resource id, through an Android MediaPlayer, either once or
 * looping. It can also stop the sound and set the music volume. Each playMedia call releases any
 * previous player and creates a new one from STA.sta and id, so STA must be created first. Volume
 * goes through the static AudioManager that STA sets up.
 */
package com.dralatec.pub;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.util.Log;

import com.dralatec.bin.Bin;

public class SoundPlayer extends Service implements
MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener,
MediaPlayer.OnPreparedListener{
	public static AudioManager mAudioManager=null;
	public MediaPlayer player=null;
	/**
	 * Only decides looping. Any value above 1 loops without end: loop() sets 5000 and play() sets
	 * 1.
	 */
	private int loopTimes;
	public int id=-1;
	public int volume=3;
	public SoundPlayer(int resource)throws Exception
        {
            this.id=resource;
        }
        /**
         * This constructor leaves id at -1.
         */
        public SoundPlayer(Bin buff)
        {
            
        }
        public SoundPlayer(String name)
        {
            // The name must be a decimal resource id, or parseInt throws NumberFormatException.
            id=Integer.parseInt(name);
        }
        public void playMedia() {
        	if (player != null) player.release();
        	// create returns a player that is already prepared, so start can follow straight away.
        	player = MediaPlayer.create(STA.sta, id);
        	player.setVolume(1,1);
        	player.setLooping(loopTimes>1);
        	player.start();
        }
        public void volume(int gain) {
            // gain is a percentage of the maximum music volume, using integer math. For example, a
            // maximum of 15 at gain 50 gives 750/100 = 7. Flag 0 means no volume UI is shown.
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                    mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * gain / 100, 0);
        }
        public boolean isPlaying()
	    {
	    	return (player==null)?false:player.isPlaying();
	    }
	public boolean init()throws Exception
	{
		return true;
	}
	public void stop()throws Exception
	{
		// Once player is null, further calls to stop or dispose return at once.
		if (player == null) return;
		player.stop();
		player.release();
		player = null;
	}
	public void dispose()throws Exception
	{
	    if (player == null) return;
	    player.stop();
	    player.release();
	    player = null;
	}
	public void setSoundGain()
	{
		this.volume(GCanvas.soundGain);
		System.out.println("GCanvas.soundGain==="+GCanvas.soundGain);
	}
	public boolean loop()throws Exception
	{
		loopTimes=5000;
		playMedia();
		return true;
	}
	public boolean play()throws Exception
	{
		loopTimes=1;
		playMedia();
		return true;
	}
	@Override
	public void onDestroy() {

        super.onDestroy();
        if (player != null) {
            player.stop();
            player.release();
        }
    }
	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
	    return false;
	}
	@Override
	public IBinder onBind(Intent arg0) {
	    return null;
	}
	@Override
	public void onCompletion(MediaPlayer arg0) {
	    Log.d("Media", "finished.");
	}
	@Override
	public void onPrepared(MediaPlayer mediaPlayer) {
		Log.d("Media", "prepared.");
		player.start();
	}
}
