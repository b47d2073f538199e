/*
 * Plays short sounds on its own polling thread: play stores a name and raises a flag, and run
 * checks that flag every 100 ms until quit clears the volatile bRunning.
 */
package st;

public class SoundThread implements Runnable {
	private boolean bPlay = false;
	private volatile boolean bRunning = true;
	private String snd = "";

	public void play(String sound) {
		setSound(sound);
		setPlay(true);
	}

	public synchronized String getSound() {
		return snd;
	}

	public synchronized void setSound(String sound) {
		snd = sound;
	}

	public synchronized boolean getPlay() {
		return bPlay;
	}

	public synchronized void setPlay(boolean playing) {
		bPlay = playing;
	}

	public void quit() {
		bRunning = false;
	}

	@Override
	public void run() {
		while (bRunning) {
			if (getPlay()) {
				// Clearing the flag before playing means several play calls within one 100 ms poll
				// play only the last sound stored.
				setPlay(false);
				GSPlay.SoundPlayShortByThread(getSound(), false);
			}
			try {
				Thread.sleep(100);
			} catch (Exception err) {
				err.printStackTrace();
			}
		}
	}
}
